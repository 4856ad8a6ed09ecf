package unnamed;

/**
 * Told how many bytes of an upload have been written.
 */
public interface ProgressListener {
    void onProgress(long written, long total, boolean done);
}
