/*
 * Builds a finite field of a given size from a primitive value, with exponent and log tables that
 * turn multiplication and inversion into table reads. The constructor fills both tables once.
 * GenericGFPoly then uses the field's shared zero and one, and calls multiply for its coefficient
 * arithmetic.
 */
package galois.field;

public final class GenericGF {
    public static final GenericGF FIELD_4096 = new GenericGF(0x1069, 4096, 1);
    public static final GenericGF FIELD_1024 = new GenericGF(0x0409, 1024, 1);
    public static final GenericGF FIELD_64 = new GenericGF(0x0043, 64, 1);
    public static final GenericGF FIELD_16 = new GenericGF(0x0013, 16, 1);
    public static final GenericGF FIELD_256_NO_B = new GenericGF(0x011D, 256, 0);
    public static final GenericGF QR_CODE_FIELD = FIELD_256_NO_B;
    public static final GenericGF DEFAULT_FIELD = QR_CODE_FIELD;
    public static final GenericGF AZTEC_FIELD = FIELD_64;
    public final int[] expTable;
    public final int[] logTable;
    public final GenericGFPoly zero;
    public final GenericGFPoly one;
    public final int size;
    public final int primitive;
    public final int generatorBase;

    public GenericGF(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1; // x = x * 2; we're assuming the generator alpha is 2
            // Doubling past the size folds the value back by XOR with primitive and a mask of size
            // - 1; for FIELD_16 (0x13), expTable[4] becomes (16 ^ 0x13) & 15 = 3.
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        // In FIELD_16, expTable[15] comes back to 1, so stopping at size - 2 keeps logTable[1] at
        // 0.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        // logTable[0] == 0 but this should never be used
        zero = new GenericGFPoly(this, new int[]{0});
        one = new GenericGFPoly(this, new int[]{1});
    }

    public GenericGFPoly buildMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return zero;
        }
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new GenericGFPoly(this, coefficients);
    }

    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // For FIELD_16, inverse(2) reads expTable[16 - 1 - 1] = 9, and multiply(2, 9) gives 1.
        return expTable[size - logTable[a] - 1];
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Logs are added modulo size - 1; in FIELD_16, 8 times 3 is expTable[(3 + 4) % 15] =
        // expTable[7] = 11.
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    @Override
    public String toString() {
        return "GF(0x" + Integer.toHexString(primitive) + ',' + size + ')';
    }
}
