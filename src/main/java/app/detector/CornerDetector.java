package app.detector;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.detector.MathUtils;

/**
 * Finds four corner points of a dark shape. It grows a box from a starting square until every
 * border line is free of black pixels, then searches inward from each corner of the box.
 */
public final class CornerDetector {
    public final BitMatrix image;
    public final int height;                // height of image
    public final int width;                // width of image
    public final int left;                // left border of desired area
    public final int right;                // right border of desired area
    public final int top;                // top border of desired area
    public final int bottom;                // bottom border of desired area

    public CornerDetector(BitMatrix image) throws NotFoundException {
        // Starts from a size-10 square centred on the image. For example, a 100x80 image gives
        // left 45, right 55, top 35, bottom 45.
        this(image, 10, image.getWidth() / 2, image.getHeight() / 2);
    }

    public CornerDetector(BitMatrix image, int size, int centerX, int centerY) throws NotFoundException {
        this.image = image;

        height = image.getHeight();
        width = image.getWidth();

        // The square spans halfsize pixels on each side of (centerX, centerY), inclusive. Sizes 10
        // and 11 both give an 11-pixel span.
        int halfsize = size / 2;
        left = centerX - halfsize;
        top = centerY - halfsize;
        right = centerX + halfsize;
        bottom = centerY + halfsize;

        // The starting square must lie wholly inside the image, or construction fails.
        if (left < 0 || top < 0 || right >= width || bottom >= height) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    /**
     * <p>Grows the starting square until all four of its borders are free of black
     * pixels and returns the black points found near its corners.</p>
     *
     * @return the four corner points
     * @throws NotFoundException if the square reaches the image border or no black point is found
     */

    public final ResultPoint[] findCorners() throws NotFoundException {
        int left = this.left;
        int right = this.right;
        int top = this.top;
        int bottom = this.bottom;
        boolean expanded = true, sizeExceeded = false, found = false,
                rightFound = false, bottomFound = false,
                leftFound = false, topFound = false;

        // Passes over the four sides repeat while any side moved because it met black. A pass in
        // which all four borders are already clear ends the loop.
        while (expanded) {
            expanded = false;

            boolean rightHasBlack = true;
            // Until this side has met black once, it keeps stepping outward over blank lines.
            // After that it moves only while its current line holds black, and it stops on the
            // first clear line.
            while ((rightHasBlack || !rightFound) && right < width) {
                rightHasBlack = hasBlackAlongRange(top, bottom, right, false);
                if (rightHasBlack) {
                    right++;
                    rightFound = true;
                    expanded = true;
                } else if (!rightFound) {
                    right++;
                }
            }

            // A side that reaches the image edge aborts the whole search with an exception. The
            // other three sides are not tried.
            if (right >= width) {
                sizeExceeded = true;
                break;
            }

            boolean bottomHasBlack = true;
            while ((bottomHasBlack || !bottomFound) && bottom < height) {
                // This row check spans the right border as it now stands, so the sides must be
                // grown in this order.
                bottomHasBlack = hasBlackAlongRange(left, right, bottom, true);
                if (bottomHasBlack) {
                    bottom++;
                    bottomFound = true;
                    expanded = true;
                } else if (!bottomFound) {
                    bottom++;
                }
            }

            if (bottom >= height) {
                sizeExceeded = true;
                break;
            }

            boolean leftHasBlack = true;
            while ((leftHasBlack || !leftFound) && left >= 0) {
                leftHasBlack = hasBlackAlongRange(top, bottom, left, false);
                if (leftHasBlack) {
                    left--;
                    leftFound = true;
                    expanded = true;
                } else if (!leftFound) {
                    left--;
                }
            }

            if (left < 0) {
                sizeExceeded = true;
                break;
            }

            boolean topHasBlack = true;
            while ((topHasBlack || !topFound) && top >= 0) {
                topHasBlack = hasBlackAlongRange(left, right, top, true);
                if (topHasBlack) {
                    top--;
                    topFound = true;
                    expanded = true;
                } else if (!topFound) {
                    top--;
                }
            }

            if (top < 0) {
                sizeExceeded = true;
                break;
            }

            if (expanded) {
                found = true;
            }
        }

        if (sizeExceeded || !found) {
            throw NotFoundException.getNotFoundInstance();
        }

        int stepSize = 1;
        ResultPoint bottomLeft = null, topLeft = null, topRight = null, bottomRight = null;
        // The box width bounds the diagonals for all four corners. Diagonals grow from length 1 up
        // to maxSize - 1.
        int maxSize = right - left;

        // Each step casts a diagonal across the bottom-left corner, from (left, bottom - step) to
        // (left + step, bottom). The first hit is therefore the black pixel nearest that corner.
        while (bottomLeft == null && stepSize < maxSize) {
            bottomLeft = findBlackPointOnLine(left, bottom - stepSize, left + stepSize,
                    bottom);
            stepSize++;
        }

        if (bottomLeft == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        stepSize = 1;

        // Same search across the top-left corner.
        while (topLeft == null && stepSize < maxSize) {
            topLeft = findBlackPointOnLine(left, top + stepSize, left + stepSize,
                    top);
            stepSize++;
        }

        if (topLeft == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        stepSize = 1;

        // Same search across the top-right corner, stepping leftward from the right border.
        while (topRight == null && stepSize < maxSize) {
            topRight = findBlackPointOnLine(right, top + stepSize, right - stepSize,
                    top);
            stepSize++;
        }

        if (topRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        stepSize = 1;

        // Same search across the bottom-right corner.
        while (bottomRight == null && stepSize < maxSize) {
            bottomRight = findBlackPointOnLine(right, bottom - stepSize,
                    right - stepSize, bottom);
            stepSize++;
        }

        if (bottomRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        // Numbers the corners: 1 is bottom-right, 2 bottom-left, 3 top-right and 4 top-left.
        float x1 = bottomRight.getX(), y1 = bottomRight.getY();
        float x2 = bottomLeft.getX(), y2 = bottomLeft.getY();
        float x3 = topRight.getX(), y3 = topRight.getY();
        float x4 = topLeft.getX(), y4 = topLeft.getY();

        // The result order is top-left, bottom-left, top-right, bottom-right. Each point shifts
        // one pixel on both axes, and which way it shifts depends on whether the bottom-right
        // point lies left of the image's horizontal middle.
        if (x1 < width / 2.0f) {
            return new ResultPoint[]{new ResultPoint(x4 - 1, y4 + 1),
                    new ResultPoint(x2 + 1, y2 + 1), new ResultPoint(x3 - 1, y3 - 1),
                    new ResultPoint(x1 + 1, y1 - 1),};
        } else {
            return new ResultPoint[]{new ResultPoint(x4 + 1, y4 + 1),
                    new ResultPoint(x2 + 1, y2 - 1), new ResultPoint(x3 - 1, y3 + 1),
                    new ResultPoint(x1 - 1, y1 - 1),};
        }
    }

    /**
     * <p>Finds a black point on the line between two points.</p>
     *
     * @param x1 x of the line's start
     * @param y1 y of the line's start
     * @param x2 x of the line's end
     * @param y2 y of the line's end
     * @return the first black point found, or {@code null}
     */

    public final ResultPoint findBlackPointOnLine(float x1, float y1, float x2, float y2) {
        float dx = x1 - x2;
        float dy = y1 - y2;
        // length is the rounded line length. For example, (45,60) to (47,58) has length 2.83, which
        // gives length = 3 and steps of 2/3 pixel per axis. The end point itself is never sampled.
        int length = MathUtils.round((float) Math.sqrt((dx * dx) + (dy * dy)));
        float interX = (x2 - x1) / length;
        float interY = (y2 - y1) / length;

        // When the length rounds to 0, the steps above are non-finite. The loop then never runs
        // and null is returned.
        for (int step = 0; step < length; step++) {
            int px = MathUtils.round((step * interX) + x1);
            int py = MathUtils.round((step * interY) + y1);

            if (image.get(px, py)) {
                return new ResultPoint(px, py);
            }
        }

        return null;
    }

    /**
     * <p>Checks whether a range of pixels contains at least one black pixel.</p>
     *
     * @param offsetA start offset of the range
     * @param offsetB end offset of the range
     * @param offsetC fixed row or column of the range
     * @param horizontal if true the range runs along row offsetC,
     *                   if false along column offsetC
     * @return {@code true} if the range contains at least one black pixel
     */

    public final boolean hasBlackAlongRange(int offsetA, int offsetB, int offsetC,
                                       boolean horizontal) {
        // Both offsets are inclusive. If offsetA > offsetB, nothing is read and the result is
        // false. No bounds are checked here, so callers keep the range and offsetC inside the
        // image.
        if (horizontal) {
            for (int i = offsetA; i <= offsetB; i++) {
                if (image.get(i, offsetC)) {
                    return true;
                }
            }
        } else {
            for (int i = offsetA; i <= offsetB; i++) {
                if (image.get(offsetC, i)) {
                    return true;
                }
            }
        }

        return false;
    }
}
