/*
 * Presents a rectangle of a row-major, one-byte-per-pixel luminance buffer to ZXing without
 * copying at construction. getMatrix and getRow copy the cropped pixels out on request. toBitmap
 * renders the crop as an opaque greyscale bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

public final class CroppedLuminanceSource extends LuminanceSource {

    public final byte[] data;

    public final int dataWidth;

    public final int dataHeight;

    public final int left;

    public final int top;

    public CroppedLuminanceSource(byte[] data, int dataWidth, int dataHeight, int left, int top, int width, int height) {
        super(width, height);
        // Only the right and bottom edges are checked: with dataWidth 640, left 100 and width 540
        // fit, while width 541 throws.
        if (left + width <= dataWidth && top + height <= dataHeight) {
            this.data = data;
            this.dataWidth = dataWidth;
            this.dataHeight = dataHeight;
            this.left = left;
            this.top = top;
            return;
        } else {
            throw new IllegalArgumentException("Crop rectangle does not fit within image data.");
        }
    }

    @Override
    public byte[] getMatrix() {
        int width = getWidth();
        int height = getHeight();
        // An uncropped source hands back its own backing array, so writes to the result change
        // this source.
        if (width == this.dataWidth && height == this.dataHeight) {
            return this.data;
        }
        int area = width * height;
        byte[] matrix = new byte[area];
        int inputOffset = this.top * this.dataWidth + this.left;
        // A full-width crop occupies contiguous rows, so a single copy suffices.
        if (width == this.dataWidth) {
            System.arraycopy(this.data, inputOffset, matrix, 0, area);
            return matrix;
        }
        byte[] yuv = this.data;
        // Otherwise each row is copied separately, stepping the input by dataWidth; with dataWidth
        // 640, top 10 and left 20, copying starts at offset 6420.
        for (int y = 0; y < height; y++) {
            int outputOffset = y * width;
            System.arraycopy(yuv, inputOffset, matrix, outputOffset, width);
            inputOffset += this.dataWidth;
        }
        return matrix;
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        if (y < 0 || y >= this.getHeight()) {
            throw new IllegalArgumentException("Requested row is outside the image: " + y);
        } else {
            int width = this.getWidth();
            // A caller's buffer is reused when it is long enough, so the returned array may be
            // longer than width.
            if (row == null || row.length < width) {
                row = new byte[width];
            }
            int offset = (y + this.top) * this.dataWidth + this.left;
            System.arraycopy(this.data, offset, row, 0, width);
            return row;
        }
    }

    public Bitmap toBitmap() {
        int width = this.getWidth();
        int height = this.getHeight();
        int[] pixels = new int[width * height];
        byte[] yuv = this.data;
        int inputOffset = this.top * this.dataWidth + this.left;
        for (int y = 0; y < height; y++) {
            int outputOffset = y * width;
            try {
                for (int x = 0; x < width; x++) {
                    int grey = yuv[inputOffset + x] & 0xff;
                    // Multiplying by 0x010101 copies the grey byte into red, green and blue, and
                    // full alpha is added, e.g. 0x80 gives 0xFF808080.
                    pixels[outputOffset + x] = 0xFF000000 | (grey * 0x00010101);
                }
            } catch (Exception e) {
                // stop filling rows on error
                break;
            }
            inputOffset += this.dataWidth;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
