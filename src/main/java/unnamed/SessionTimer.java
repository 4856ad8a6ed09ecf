/*
 * Holds process-wide session counters and timestamps as static fields.
 */
package unnamed;

import android.os.SystemClock;

public class SessionTimer {

    public static long sessionStartTime=System.currentTimeMillis();
    public static String sessionId=StringDecoder.decode("");
    public static long uptimeBase=0;
    public static int pageCount=0;
    public static int eventCount=0;
    public static long totalDuration=0;
    public static int lastState=-1;

    /**
     * Logs one event, then restarts the session clock by setting uptimeBase from
     * SystemClock.uptimeMillis and sessionStartTime from wall time; pageCount, eventCount,
     * totalDuration and lastState are left as they are.
     */
    public static void resetSession(){
        String sessionId=StringDecoder.decode("");
        String eventStr=StringDecoder.decode("");
        LogUtils.info(sessionId,eventStr);

        uptimeBase= SystemClock.uptimeMillis();
        sessionStartTime=System.currentTimeMillis();
    }
}
