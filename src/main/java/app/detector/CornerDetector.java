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

    public CornerDetector(BitMatrix image, int size, int vx, int vy) throws NotFoundException {
        this.image = image;

        height = image.getHeight();
        width = image.getWidth();

        // The square spans halfsize pixels on each side of (vx, vy), inclusive. Sizes 10 and 11
        // both give an 11-pixel span.
        int halfsize = size / 2;
        left = vx - halfsize;
        top = vy - halfsize;
        right = vx + halfsize;
        bottom = vy + halfsize;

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
                right_found = false, bottom_found = false,
                left_found = false, top_found = false;

        // Passes over the four sides repeat while any side moved because it met black. A pass in
        // which all four borders are already clear ends the loop.
        while (expanded) {
            expanded = false;

            boolean right_check = true;
            // Until this side has met black once, it keeps stepping outward over blank lines.
            // After that it moves only while its current line holds black, and it stops on the
            // first clear line.
            while ((right_check || !right_found) && right < width) {
                right_check = hasBlackAlongRange(top, bottom, right, false);
                if (right_check) {
                    right++;
                    right_found = true;
                    expanded = true;
                } else if (!right_found) {
                    right++;
                }
            }

            // A side that reaches the image edge aborts the whole search with an exception. The
            // other three sides are not tried.
            if (right >= width) {
                sizeExceeded = true;
                break;
            }

            boolean bottom_check = true;
            while ((bottom_check || !bottom_found) && bottom < height) {
                // This row check spans the right border as it now stands, so the sides must be
                // grown in this order.
                bottom_check = hasBlackAlongRange(left, right, bottom, true);
                if (bottom_check) {
                    bottom++;
                    bottom_found = true;
                    expanded = true;
                } else if (!bottom_found) {
                    bottom++;
                }
            }

            if (bottom >= height) {
                sizeExceeded = true;
                break;
            }

            boolean left_check = true;
            while ((left_check || !left_found) && left >= 0) {
                left_check = hasBlackAlongRange(top, bottom, left, false);
                if (left_check) {
                    left--;
                    left_found = true;
                    expanded = true;
                } else if (!left_found) {
                    left--;
                }
            }

            if (left < 0) {
                sizeExceeded = true;
                break;
            }

            boolean top_check = true;
            while ((top_check || !top_found) && top >= 0) {
                top_check = hasBlackAlongRange(left, right, top, true);
                if (top_check) {
                    top--;
                    top_found = true;
                    expanded = true;
                } else if (!top_found) {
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
        ResultPoint p1 = null, p2 = null, p3 = null, p4 = null;
        // The box width bounds the diagonals for all four corners. Diagonals grow from length 1 up
        // to maxSize - 1.
        int maxSize = right - left;

        // Each step casts a diagonal across the bottom-left corner, from (left, bottom - step) to
        // (left + step, bottom). The first hit is therefore the black pixel nearest that corner.
        while (p1 == null && stepSize < maxSize) {
            p1 = findBlackPointOnLine(left, bottom - stepSize, left + stepSize,
                    bottom);
            stepSize++;
        }

        if (p1 == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        stepSize = 1;

        // Same search across the top-left corner.
        while (p2 == null && stepSize < maxSize) {
            p2 = findBlackPointOnLine(left, top + stepSize, left + stepSize,
                    top);
            stepSize++;
        }

        if (p2 == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        stepSize = 1;

        // Same search across the top-right corner, stepping leftward from the right border.
        while (p3 == null && stepSize < maxSize) {
            p3 = findBlackPointOnLine(right, top + stepSize, right - stepSize,
                    top);
            stepSize++;
        }

        if (p3 == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        stepSize = 1;

        // Same search across the bottom-right corner.
        while (p4 == null && stepSize < maxSize) {
            p4 = findBlackPointOnLine(right, bottom - stepSize,
                    right - stepSize, bottom);
            stepSize++;
        }

        if (p4 == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        // Renames the points: 1 is bottom-right (p4), 2 is bottom-left (p1), 3 is top-right (p3),
        // and 4 is top-left (p2).
        float x1 = p4.getX(), y1 = p4.getY();
        float x2 = p1.getX(), y2 = p1.getY();
        float x3 = p3.getX(), y3 = p3.getY();
        float x4 = p2.getX(), y4 = p2.getY();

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
        // i is the rounded line length. For example, (45,60) to (47,58) has length 2.83, which
        // gives i = 3 and steps of 2/3 pixel per axis. The end point itself is never sampled.
        int i = MathUtils.round((float) Math.sqrt((dx * dx) + (dy * dy)));
        float interX = (x2 - x1) / i;
        float interY = (y2 - y1) / i;

        // When the length rounds to 0, the steps above are non-finite. The loop then never runs
        // and null is returned.
        for (int x = 0; x < i; x++) {
            int px = MathUtils.round((x * interX) + x1);
            int py = MathUtils.round((x * interY) + y1);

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
     * @param v       - if true the range runs along row offsetC,
     *                if false along column offsetC
     * @return {@code true} if the range contains at least one black pixel
     */

    public final boolean hasBlackAlongRange(int offsetA, int offsetB, int offsetC,
                                       boolean v) {
        // Both offsets are inclusive. If offsetA > offsetB, nothing is read and the result is
        // false. No bounds are checked here, so callers keep the range and offsetC inside the
        // image.
        int ai = offsetA, bi = offsetB;

        if (v) {
            for (; ai <= bi; ai++) {
                if (image.get(ai, offsetC)) {
                    return true;
                }
            }
        } else {
            for (; ai <= bi; ai++) {
                if (image.get(offsetC, ai)) {
                    return true;
                }
            }
        }

        return false;
    }
}
