// Stand-in for SnackProgressBar's SnackProgressBar, which is not served here.
package com.tingyik90.snackprogressbar;

/** What one bar shows: a message, and for the progress types a progress bar. */
public class SnackProgressBar {

    public static final int TYPE_NORMAL = 100;
    public static final int TYPE_HORIZONTAL = 200;
    public static final int TYPE_CIRCULAR = 300;

    private final int type;
    private String message;
    private boolean isIndeterminate;
    private int progressMax = 100;

    public SnackProgressBar(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public SnackProgressBar setMessage(String message) {
        this.message = message;
        return this;
    }

    public boolean isIndeterminate() {
        return isIndeterminate;
    }

    public SnackProgressBar setIsIndeterminate(boolean isIndeterminate) {
        this.isIndeterminate = isIndeterminate;
        return this;
    }

    public int getProgressMax() {
        return progressMax;
    }

    public SnackProgressBar setProgressMax(int progressMax) {
        this.progressMax = progressMax;
        return this;
    }
}
