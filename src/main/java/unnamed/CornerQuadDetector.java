/*
 * Finds the four corners of a dark region in a ZXing BitMatrix. Starting from a small square
 * inside the image, findCorners pushes each side outward until every border line is all white,
 * then from each corner of that box walks ever-longer diagonals inward and takes the first black
 * pixel as the corner. A side reaching the image edge, or a corner not found, ends in
 * NotFoundException. expandCorners then shifts the four points by one pixel each before they are
 * returned.
 */
package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;

public final class CornerQuadDetector {

  public final BitMatrix image;
  public final int height;
  public final int width;
  public final int left;
  public final int right;
  public final int top;
  public final int bottom;

  public CornerQuadDetector(BitMatrix image) throws NotFoundException {
    // Starts from a 10-pixel square centred in the image.
    this(image, 10, image.getWidth() / 2, image.getHeight() / 2);
  }

  public BarcodePoint[] findCorners() throws NotFoundException {
    int left = this.left;
    int right = this.right;
    int top = this.top;
    int bottom = this.bottom;
    boolean sizeExceeded = false;
    boolean foundOnRight = false;
    boolean foundOnBottom = false;
    boolean foundOnLeft = false;
    boolean foundOnTop = false;

    // Grow the rectangle outward while any of its borders still touches a black point.
    boolean foundOnBorder = true;
    // The pass repeats because widening one side lengthens the others' borders; moving bottom
    // down, for example, can expose black on the right column, which the next pass rechecks.
    while (foundOnBorder) {
      foundOnBorder = false;

      boolean rightNotWhite = true;
      // Before the first black column is seen the side keeps moving through white; afterwards it
      // stops at the first all-white column, one past the last black one.
      while ((rightNotWhite || !foundOnRight) && right < this.width) {
        rightNotWhite = this.hasBlackInRange(top, bottom, right, false);
        if (rightNotWhite) {
          ++right;
          foundOnRight = true;
          foundOnBorder = true;
        } else if (!foundOnRight) {
          ++right;
        }
      }

      // A side that runs to the edge means the region is not enclosed by white, so detection fails
      // instead of returning a clipped box.
      if (right >= this.width) {
        sizeExceeded = true;
        break;
      }

      boolean bottomNotWhite = true;
      while ((bottomNotWhite || !foundOnBottom) && bottom < this.height) {
        bottomNotWhite = this.hasBlackInRange(left, right, bottom, true);
        if (bottomNotWhite) {
          ++bottom;
          foundOnBottom = true;
          foundOnBorder = true;
        } else if (!foundOnBottom) {
          ++bottom;
        }
      }

      if (bottom >= this.height) {
        sizeExceeded = true;
        break;
      }

      boolean leftNotWhite = true;
      while ((leftNotWhite || !foundOnLeft) && left >= 0) {
        leftNotWhite = this.hasBlackInRange(top, bottom, left, false);
        if (leftNotWhite) {
          --left;
          foundOnLeft = true;
          foundOnBorder = true;
        } else if (!foundOnLeft) {
          --left;
        }
      }

      if (left < 0) {
        sizeExceeded = true;
        break;
      }

      boolean topNotWhite = true;
      while ((topNotWhite || !foundOnTop) && top >= 0) {
        topNotWhite = this.hasBlackInRange(left, right, top, true);
        if (topNotWhite) {
          --top;
          foundOnBorder = true;
          foundOnTop = true;
        } else if (!foundOnTop) {
          --top;
        }
      }

      if (top < 0) {
        sizeExceeded = true;
        break;
      }
    }

    if (sizeExceeded) {
      throw NotFoundException.getNotFoundInstance();
    }

    // The final box width bounds the diagonal length tried for each corner.
    int maxSize = right - left;

    BarcodePoint leftBottom = null;
    for (int i = 1; leftBottom == null && i < maxSize; ++i) {
      // Diagonal i runs from i pixels up the left edge to i pixels along the bottom edge, so i=1
      // samples next to the corner and larger i move inward.
      leftBottom = this.findBlackAlongLine(left, bottom - i, left + i, bottom);
    }

    if (leftBottom == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    BarcodePoint leftTop = null;
    for (int i = 1; leftTop == null && i < maxSize; ++i) {
      leftTop = this.findBlackAlongLine(left, top + i, left + i, top);
    }

    if (leftTop == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    BarcodePoint rightTop = null;
    for (int i = 1; rightTop == null && i < maxSize; ++i) {
      rightTop = this.findBlackAlongLine(right, top + i, right - i, top);
    }

    if (rightTop == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    BarcodePoint rightBottom = null;
    for (int i = 1; rightBottom == null && i < maxSize; ++i) {
      rightBottom = this.findBlackAlongLine(right, bottom - i, right - i, bottom);
    }

    if (rightBottom == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    return this.expandCorners(rightBottom, leftBottom, rightTop, leftTop);
  }

  // Moves each corner one pixel outward, depending on which half the rectangle lies in.
  public final BarcodePoint[] expandCorners(BarcodePoint rightBottom, BarcodePoint leftBottom, BarcodePoint rightTop, BarcodePoint leftTop) {
    float rbX = rightBottom.getX();
    float rbY = rightBottom.getY();
    float lbX = leftBottom.getX();
    float lbY = leftBottom.getY();
    float rtX = rightTop.getX();
    float rtY = rightTop.getY();
    float ltX = leftTop.getX();
    float ltY = leftTop.getY();
    // Returned in the order leftTop, leftBottom, rightTop, rightBottom; which way each point
    // shifts on each axis depends on whether rightBottom's x lies left of the image's horizontal
    // middle.
    return rbX < this.width / 2.0F?new BarcodePoint[]{new BarcodePoint(ltX - 1.0F, ltY + 1.0F), new BarcodePoint(lbX + 1.0F, lbY + 1.0F), new BarcodePoint(rtX - 1.0F, rtY - 1.0F), new BarcodePoint(rbX + 1.0F, rbY - 1.0F)}:new BarcodePoint[]{new BarcodePoint(ltX + 1.0F, ltY + 1.0F), new BarcodePoint(lbX + 1.0F, lbY - 1.0F), new BarcodePoint(rtX - 1.0F, rtY + 1.0F), new BarcodePoint(rbX - 1.0F, rbY - 1.0F)};
  }

  /**
   * Both ends are inclusive; horizontal scans x from start to end on row fixed, otherwise y down
   * column fixed.
   */
  public final boolean hasBlackInRange(int start, int end, int fixed, boolean horizontal) {
    if(horizontal) {
      while(start <= end) {
        if(this.image.get(start, fixed)) {
          return true;
        }

        ++start;
      }
    } else {
      while(start <= end) {
        if(this.image.get(fixed, start)) {
          return true;
        }

        ++start;
      }
    }

    return false;
  }

  public final BarcodePoint findBlackAlongLine(float aX, float aY, float bX, float bY) {
    // Samples dist points from a toward b, b itself excluded; a one-pixel diagonal has distance
    // 1.414, which rounds to 1, so only a is tested. A zero distance tests nothing and returns
    // null.
    int dist = MathUtils.round(MathUtils.distance(aX, aY, bX, bY));
    float xStep = (bX - aX) / (float)dist;
    float yStep = (bY - aY) / (float)dist;

    for(int i = 0; i < dist; ++i) {
      int x = MathUtils.round((float)i * xStep + aX);
      int y = MathUtils.round((float)i * yStep + aY);

      if(this.image.get(x, y)) {
        return new BarcodePoint((float)x, (float)y);
      }
    }

    return null;
  }

  public CornerQuadDetector(BitMatrix image, int initSize, int x, int y) throws NotFoundException {
    this.image = image;
    this.height = image.getHeight();
    this.width = image.getWidth();
    // initSize is halved, so the default 10 gives a box from centre minus 5 to centre plus 5,
    // which must lie wholly inside the image or construction throws.
    initSize /= 2;
    this.left = x - initSize;
    this.right = x + initSize;
    this.top = y - initSize;
    this.bottom = y + initSize;
    if(this.top < 0 || this.left < 0 || this.bottom >= this.height || this.right >= this.width) {
      throw NotFoundException.getNotFoundInstance();
    }
  }
}
