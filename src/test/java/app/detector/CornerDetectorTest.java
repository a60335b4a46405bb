/*
 * Checks CornerDetector against synthetic BitMatrix images. A filled square must give its four
 * corners in a fixed order. A blank image must throw NotFoundException, and an image too small for
 * the detector's start square must throw when the detector is constructed.
 */
package app.detector;

import static org.junit.Assert.assertEquals;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

import org.junit.Test;

public class CornerDetectorTest {

    @Test
    public void findsTheCornersOfABlackSquare() throws NotFoundException {
        BitMatrix image = new BitMatrix(100, 100);
        image.setRegion(30, 30, 40, 40);
        ResultPoint[] corners = new CornerDetector(image).findCorners();
        // setRegion(30, 30, 40, 40) fills pixels 30 through 69, and the corners come back one
        // pixel inside, at 31 and 68, in this order.
        float[][] expected = {{31, 31}, {31, 68}, {68, 31}, {68, 68}};
        for (int i = 0; i < 4; i++) {
            assertEquals(expected[i][0], corners[i].getX(), 0f);
            assertEquals(expected[i][1], corners[i].getY(), 0f);
        }
    }

    @Test(expected = NotFoundException.class)
    public void blankImageHasNoCorners() throws NotFoundException {
        new CornerDetector(new BitMatrix(100, 100)).findCorners();
    }

    @Test(expected = NotFoundException.class)
    public void startSquareMustFitTheImage() throws NotFoundException {
        // Only the constructor is called, so the exception must come from construction alone.
        new CornerDetector(new BitMatrix(8, 8));
    }
}
