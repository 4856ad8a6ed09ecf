package unnamed;

/**
 * Wraps a {@code tj} binarizer and caches the {@code bk} matrix it produces.
 */
public final class BinarizedBitmap {
    public final tj binarizer;
    public bk blackMatrix;

    /**
     * Wrap a {@link tj} object with convenience methods.
     *
     * @param binarizer The {@link tj} to wrap. Must not be {@code null}
     */
    public BinarizedBitmap(tj binarizer) {
        if (binarizer == null) {
            throw new IllegalArgumentException(
                    "Binarizer must be non-null."
            );
        }
        this.binarizer = binarizer;
    }

    /**
     * Returns one row of the bitmap as produced by the binarizer.
     *
     * @param y   The row to fetch
     * @param row An optional preallocated row, passed on to the binarizer.
     * @return The row as returned by the binarizer.
     */
    public zj getBlackRow(int y, zj row) {
        return binarizer.c(y, row);
    }

    /**
     * Returns the black matrix, converting it on first use and caching it afterwards.
     *
     * @return Returns the black matrix
     * @throws c42 when the conversion fails
     */
    public bk getBlackMatrix() throws c42 {
        // The binarizer converts only on the first call; later calls reuse the cached matrix. If
        // b() returns null, the conversion runs again next time.
        if (blackMatrix == null) {
            blackMatrix = binarizer.b();
        }
        return blackMatrix;
    }


    /**
     * Whether cropping is possible depends on the source the binarizer wraps, not on this wrapper.
     */
    public boolean isCropSupported() {
        return binarizer.e().e();
    }

    /**
     * Returns a new wrapper, so the cropped bitmap starts with an empty matrix cache.
     */
    public BinarizedBitmap crop() {
        uo1 source = binarizer.e();
        uo1 newSource = source.f();
        return new BinarizedBitmap(binarizer.a(newSource));
    }

    /**
     * @return The width of this bitmap.
     */
    public int getWidth() {
        return binarizer.d();
    }

    /**
     * @return The height of this bitmap.
     */
    public int getHeight() {
        return binarizer.f();
    }

    @Override
    public String toString() {
        // A failed conversion yields an empty string, so toString never throws c42.
        try {
            return getBlackMatrix().toString();
        } catch (c42 e) {
            return "";
        }
    }
}
