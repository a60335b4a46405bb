/*
 * Represents a polynomial over a GenericGF as coefficients ordered from the highest degree down to
 * the constant term. The constructor strips leading zeros, so any non-zero polynomial starts with
 * a non-zero coefficient, and isZero and getCoefficient rely on that form. Addition and
 * subtraction are the same XOR, and coefficient products go through the field's multiply.
 */
package galois.field;

public final class GenericGFPoly {

    public final GenericGF field;
    /**
     * Highest degree first, so {5, 0, 3} is 5x^2 + 3; when nothing is stripped, the caller's array
     * is kept rather than copied.
     */
    public final int[] coefficients;

    public GenericGFPoly(GenericGF field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int coefficientsLength = coefficients.length;
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            // Leading term must be non-zero for anything except the constant polynomial "0"
            int firstNonZero = 1;
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            // An all-zero input collapses to the single-element {0}, the only zero form that
            // isZero recognizes.
            if (firstNonZero == coefficientsLength) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[coefficientsLength - firstNonZero];
                System.arraycopy(coefficients,
                    firstNonZero,
                    this.coefficients,
                    0,
                    this.coefficients.length);
            }
        } else {
            this.coefficients = coefficients;
        }
    }

    /**
     * @return true iff this polynomial is the monomial "0"
     */
    public boolean isZero() {
        // Holds only because the constructor leaves a leading 0 just for the zero polynomial.
        return coefficients[0] == 0;
    }

    /**
     * @return coefficient of x^degree term in this polynomial
     */
    public int getCoefficient(int degree) {
        // Counts from the end of the array: for {5, 0, 3}, degree 0 gives 3 and degree 2 gives 5,
        // and a degree above the polynomial's degree is out of bounds.
        return coefficients[coefficients.length - 1 - degree];
    }

    /**
     * @return evaluation of this polynomial at a given point
     */
    public int evaluateAt(int a) {
        if (a == 0) {
            // Just return the x^0 coefficient
            return getCoefficient(0);
        }
        if (a == 1) {
            // Just the sum of the coefficients
            int result = 0;
            for (int coefficient : coefficients) {
                // Field addition is XOR, so at x = 1 the value is the XOR of all coefficients.
                result ^= coefficient;
            }
            return result;
        }
        int result = coefficients[0];
        int size = coefficients.length;

        // Horner's rule: each step multiplies the running value by a and XORs in the next lower
        // coefficient, so in FIELD_16, {1, 2} at 3 gives multiply(3, 1) ^ 2 = 1.
        int i = 1;
        while (i < size) {
            result = field.multiply(a, result) ^ coefficients[i];
            i++;
        }
        return result;
    }

    public GenericGFPoly addOrSubtract(GenericGFPoly other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException(
                "GenericGFPolys do not have same GenericGF field");
        }
        if (isZero()) {
            // A zero operand returns the other polynomial object itself, not a copy.
            return other;
        }
        if (other.isZero()) {
            return this;
        }

        int[] largerCoefficients = coefficients;
        int[] smallerCoefficients = other.coefficients;
        if (largerCoefficients.length <= smallerCoefficients.length) {
            int[] temp = largerCoefficients;
            largerCoefficients = smallerCoefficients;
            smallerCoefficients = temp;
        }
        int[] sumDiff = new int[largerCoefficients.length];
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;

        // High-order terms missing from the shorter polynomial are copied unchanged and the rest
        // are XORed by degree, so {1, 2, 3} plus {4, 5} gives {1, 6, 6}; equal inputs cancel to
        // {0}.
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);

        int i = lengthDiff;
        while (i < largerCoefficients.length) {
            sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
            i++;
        }
        return new GenericGFPoly(field, sumDiff);
    }

    public GenericGFPoly multiplyPoly(GenericGFPoly other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException(
                "GenericGFPolys do not have same GenericGF field");
        }
        if (isZero() || other.isZero()) {
            return field.zero;
        }
        int[] aCoefficients = coefficients;
        int aLength = aCoefficients.length;
        int[] bCoefficients = other.coefficients;
        int bLength = bCoefficients.length;
        // Degrees add, so the product needs aLength + bLength - 1 slots, and each pair of terms is
        // XORed into slot i + j.
        int[] product = new int[aLength + bLength - 1];
        int i = 0;
        while (i < aLength) {
            int aCoeff = aCoefficients[i];
            int j = 0;
            while (j < bLength) {
                product[i + j] ^= field.multiply(aCoeff, bCoefficients[j]);
                j++;
            }
            i++;
        }
        return new GenericGFPoly(field, product);
    }

    public GenericGFPoly multiplyScalar(int scalar) {
        if (scalar == 0) {
            return field.zero;
        }
        if (scalar == 1) {
            return this;
        }
        int[] coefficients = new int[this.coefficients.length];

        int i = 0;
        while (i < coefficients.length) {
            coefficients[i] = field.multiply(this.coefficients[i], scalar);
            i++;
        }
        return new GenericGFPoly(field, coefficients);
    }

    public GenericGFPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return field.zero;
        }
        int size = coefficients.length;
        // Each coefficient is scaled, and degree low-order zeros are appended: {1, 2} times x^2
        // with coefficient 1 gives {1, 2, 0, 0}.
        int[] product = new int[size + degree];
        int i = 0;
        while (i < size) {
            product[i] = field.multiply(coefficients[i], coefficient);
            i++;
        }
        return new GenericGFPoly(field, product);
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(8 * (coefficients.length - 1));
        for (int degree = coefficients.length - 1; degree >= 0; degree--) {
            int coefficient = getCoefficient(degree);
            if (coefficient != 0) {
                if (coefficient < 0) {
                    result.append(" - ");
                    coefficient = -coefficient;
                } else {
                    if (result.length() > 0) {
                        result.append(" + ");
                    }
                }
                // Coefficients print as powers of alpha through the log table, and a 1 is left out
                // except on the constant term; in FIELD_16, {1, 0, 3} prints as x^2 + a^4.
                if (degree == 0 || coefficient != 1) {
                    if (coefficient == 0) {
                        throw new IllegalArgumentException();
                    }
                    int alphaPower = field.logTable[coefficient];
                    if (alphaPower == 0) {
                        result.append('1');
                    } else if (alphaPower == 1) {
                        result.append('a');
                    } else {
                        result.append("a^");
                        result.append(alphaPower);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }

}
