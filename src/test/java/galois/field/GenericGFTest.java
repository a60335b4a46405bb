/*
 * Checks GenericGF field arithmetic and GenericGFPoly operations against hand-worked values;
 * addition in these fields is XOR.
 */
package galois.field;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GenericGFTest {

    /**
     * 2 times 128 is x times x^7, that is x^8, which the modulus turns into x^4 + x^3 + x^2 + 1,
     * or 0x1D, which is 29.
     */
    @Test
    public void fieldArithmetic() {
        // QR codes reduce by x^8 + x^4 + x^3 + x^2 + 1 (0x11D) with generator base 0.
        assertEquals(29, GenericGF.QR_CODE_FIELD.multiply(2, 128));
        assertEquals(0, GenericGF.DEFAULT_FIELD.generatorBase);
        for (int a = 1; a < 256; a++) {
            assertEquals(1, GenericGF.QR_CODE_FIELD.multiply(a, GenericGF.QR_CODE_FIELD.inverse(a)));
        }
        assertEquals(1, GenericGF.FIELD_4096.multiply(77, GenericGF.FIELD_4096.inverse(77)));
        assertArrayEquals(new int[]{7, 0, 0, 0}, GenericGF.QR_CODE_FIELD.buildMonomial(3, 7).coefficients);
        assertEquals("GF(0x11d,256)", GenericGF.QR_CODE_FIELD.toString());
    }

    @Test
    public void polynomialArithmetic() {
        // Leading zeros drop: x + 1 over the field, with x = 3 meaning coefficient 3.
        GenericGFPoly p = new GenericGFPoly(GenericGF.QR_CODE_FIELD, new int[]{0, 0, 3, 1});
        assertArrayEquals(new int[]{3, 1}, p.coefficients);
        assertEquals(1, p.evaluateAt(0));
        assertEquals(2, p.evaluateAt(1));
        // At x = 2 the value is 3*2 XOR 1; 3*2 is 6 with no reduction, so 6 XOR 1 = 7.
        assertEquals(7, p.evaluateAt(2));
        // 3*3 is 5 here and the two 3x cross terms XOR to 0, so (3x + 1)^2 is 5x^2 + 1.
        assertArrayEquals(new int[]{5, 0, 1}, p.multiplyPoly(p).coefficients);
        assertTrue(p.addOrSubtract(p).isZero());
        assertArrayEquals(new int[]{6, 2, 0}, p.multiplyByMonomial(1, 2).coefficients);
    }
}
