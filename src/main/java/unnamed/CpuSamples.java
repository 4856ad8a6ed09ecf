package unnamed;

/**
 * One reading of every core's current, minimum and maximum frequency (kHz).
 */
public class CpuSamples {
    public final int[] curFreqs;
    public final int[] minFreqs;
    public final int[] maxFreqs;

    public CpuSamples(int coreCount) {
        curFreqs = new int[coreCount];
        minFreqs = new int[coreCount];
        maxFreqs = new int[coreCount];
    }
}
