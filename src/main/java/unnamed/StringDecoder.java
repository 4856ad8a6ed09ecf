package unnamed;

/**
 * Stand-in for the code's hiding of its own strings: it hands the given text back unchanged.
 * No decoding is done here, on purpose.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String encoded) {
        return encoded;
    }
}
