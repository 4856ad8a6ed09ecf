package unnamed;

/**
 * A SimpleQueue that also answers requestFusion, taking an int mode and returning an int.
 */
public interface FusionSource<T> extends SimpleQueue<T> {
    int requestFusion(int mode);
}
