package unnamed;

import com.lenovo.serviceit.HelpApp;

/**
 * Where the microphone test keeps its recording (AudioRecordTask writes it, PlayService plays it).
 */
public class UtilsHardware {

    public static String getRecordDir() {
        return HelpApp.getInstance().getFilesDir().getAbsolutePath() + "/record";
    }

    public static String getRecordFilePath() {
        return getRecordDir() + "/recordFile.3gp";
    }
}
