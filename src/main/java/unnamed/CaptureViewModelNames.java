package unnamed;

public final class CaptureViewModelNames {

    /**
     * Fully qualified class name of the CaptureViewModel.
     */
    public static String getCaptureViewModelName() {
        // Built by joining two literals, and the same name is returned on every call.
        return "com.lenovo" + ".serviceit.zxing.activity.CaptureViewModel";
    }
}
