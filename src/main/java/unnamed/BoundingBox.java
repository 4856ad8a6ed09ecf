/*
 * Describes a rectangular region of a ZXing BitMatrix using four corner points and cached integer
 * bounds. The constructor fills in one missing side from the image edges. merge joins the left
 * side of one box with the right side of another, and addMissingRows stretches one side
 * vertically. Each of these returns a new box, since all fields are final.
 */
package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;

public final class BoundingBox {

    public final BitMatrix image;
    public final BarcodePoint topLeft;
    public final BarcodePoint bottomLeft;
    public final BarcodePoint topRight;
    public final BarcodePoint bottomRight;
    public final int minX;
    public final int maxX;
    public final int minY;
    public final int maxY;

    public BoundingBox(BitMatrix image, BarcodePoint topLeft, BarcodePoint bottomLeft, BarcodePoint topRight, BarcodePoint bottomRight)
        throws NotFoundException {

        // A side counts as missing if either of its two corners is null. At least one complete
        // side is required, otherwise NotFoundException is thrown.
        boolean leftUnspecified = topLeft == null || bottomLeft == null;
        boolean rightUnspecified = topRight == null || bottomRight == null;
        if (leftUnspecified && rightUnspecified) {
            throw NotFoundException.getNotFoundInstance();
        }
        // The missing side is placed on the image edge (x 0 on the left, width - 1 on the right)
        // at the heights of the known side. Example: width 100 with left corners (10,5) and
        // (12,40) gives right corners (99,5) and (99,40).
        if (leftUnspecified) {
            topLeft = new BarcodePoint(0, topRight.getY());
            bottomLeft = new BarcodePoint(0, bottomRight.getY());
        } else if (rightUnspecified) {
            topRight = new BarcodePoint(image.getWidth() - 1, topLeft.getY());
            bottomRight = new BarcodePoint(image.getWidth() - 1, bottomLeft.getY());
        }

        this.image = image;
        this.topLeft = topLeft;
        this.bottomLeft = bottomLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        // Each bound is the outer of the two relevant corners, truncated to int. Continuing the
        // example, this gives minX 10, maxX 99, minY 5 and maxY 40.
        this.minX = (int) Math.min(topLeft.getX(), bottomLeft.getX());
        this.maxX = (int) Math.max(topRight.getX(), bottomRight.getX());
        this.minY = (int) Math.min(topLeft.getY(), topRight.getY());
        this.maxY = (int) Math.max(bottomLeft.getY(), bottomRight.getY());
    }

    /**
     * Copies field by field. The corner points are shared references, not new points.
     */
    public BoundingBox(BoundingBox boundingBox) {
        this.image = boundingBox.image;
        this.topLeft = boundingBox.topLeft;
        this.bottomLeft = boundingBox.bottomLeft;
        this.topRight = boundingBox.topRight;
        this.bottomRight = boundingBox.bottomRight;
        this.minX = boundingBox.minX;
        this.maxX = boundingBox.maxX;
        this.minY = boundingBox.minY;
        this.maxY = boundingBox.maxY;
    }

    /**
     * If one box is null, the other is returned as is, so two nulls give null. Otherwise the image
     * and left corners come from leftBox and the right corners from rightBox, and the bounds are
     * recomputed.
     */
    public static BoundingBox merge(BoundingBox leftBox, BoundingBox rightBox) throws NotFoundException {
        if (leftBox == null) {
            return rightBox;
        }
        if (rightBox == null) {
            return leftBox;
        }
        return new BoundingBox(leftBox.image, leftBox.topLeft, leftBox.bottomLeft, rightBox.topRight, rightBox.bottomRight);
    }

    /**
     * Moves only the top and/or bottom corner on the chosen side and leaves the other side
     * untouched. A count of 0 or less changes nothing at that end. Building through the main
     * constructor recomputes all four bounds.
     */
    public BoundingBox addMissingRows(int missingStartRows, int missingEndRows, boolean isLeft)
        throws NotFoundException {
        BarcodePoint newTopLeft = topLeft;
        BarcodePoint newBottomLeft = bottomLeft;
        BarcodePoint newTopRight = topRight;
        BarcodePoint newBottomRight = bottomRight;

        if (missingStartRows > 0) {
            BarcodePoint top = isLeft ? topLeft : topRight;
            // Clamped at row 0: a top y of 3 with 5 missing rows becomes 0, not -2.
            int newMinY = (int) top.getY() - missingStartRows;
            if (newMinY < 0) {
                newMinY = 0;
            }
            BarcodePoint newTop = new BarcodePoint(top.getX(), newMinY);
            if (isLeft) {
                newTopLeft = newTop;
            } else {
                newTopRight = newTop;
            }
        }

        if (missingEndRows > 0) {
            BarcodePoint bottom = isLeft ? bottomLeft : bottomRight;
            // Clamped to the last row: a bottom y of 95 plus 10 rows in an image 100 high becomes
            // 99.
            int newMaxY = (int) bottom.getY() + missingEndRows;
            if (newMaxY >= image.getHeight()) {
                newMaxY = image.getHeight() - 1;
            }
            BarcodePoint newBottom = new BarcodePoint(bottom.getX(), newMaxY);
            if (isLeft) {
                newBottomLeft = newBottom;
            } else {
                newBottomRight = newBottom;
            }
        }

        return new BoundingBox(image,
            newTopLeft, newBottomLeft, newTopRight, newBottomRight);
    }

    public BarcodePoint getBottomLeft() {
        return bottomLeft;
    }

    public BarcodePoint getBottomRight() {
        return bottomRight;
    }

    public int getMaxX() {
        return maxX;
    }

    public int getMaxY() {
        return maxY;
    }

    public int getMinX() {
        return minX;
    }

    public int getMinY() {
        return minY;
    }

    public BarcodePoint getTopLeft() {
        return topLeft;
    }

    public BarcodePoint getTopRight() {
        return topRight;
    }

}
