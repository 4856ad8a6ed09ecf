/*
 * Represents a polynomial whose coefficients are elements of a GenericGF field, stored highest
 * degree first, with arithmetic built on that field's element operations: add, multiply, scale,
 * shift and evaluate. Operations return a new or existing instance rather than changing one. The
 * constructor normalizes leading zeros, so degree and zero checks only need the first array entry.
 * Binary operations throw IllegalArgumentException unless both operands have an equal field.
 */
package unnamed;

public final class GenericGFPoly {
    public final GenericGF field;
    /**
     * Index 0 holds the highest-degree coefficient; after construction it is non-zero unless the
     * array is exactly {0}.
     */
    public final int[] coefficients;

    public GenericGFPoly(GenericGF field, int[] coefficients) {
        // An empty array has no degree, so it is rejected; the zero polynomial must be passed as
        // at least one 0.
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int coefficientsLength = coefficients.length;
        // Leading zeros are stripped: {0,0,3,1} becomes {3,1} with degree 1, and an all-zero array
        // such as {0,0} collapses to {0}.
        if ((coefficientsLength > 1) && (coefficients[0] == 0)) {
            // Leading term must be non-zero for anything except the constant polynomial "0"
            int firstNonZero = 1;
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == coefficientsLength) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[coefficientsLength - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            }
        } else {
            // Without leading zeros the caller's array itself is kept rather than copied, so later
            // writes to that array change this polynomial.
            this.coefficients = coefficients;
        }
    }

    public int getCoefficient(int degree) {
        // Because coefficients run highest first, degree d sits d places from the end: for {3,1},
        // degree 0 reads index 1 (value 1) and degree 1 reads index 0 (value 3).
        return coefficients[coefficients.length - 1 - degree];
    }

    public int getDegree() {
        return coefficients.length - 1;
    }

    public boolean isZero() {
        // Relies on constructor normalization: only the constant zero polynomial has a zero first
        // entry.
        return coefficients[0] == 0;
    }

    /**
     * 多项式相加减
     *
     * @param other the other
     * @return the generic gf poly
     */
    public GenericGFPoly addOrSubtract(GenericGFPoly other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        // A zero operand returns the other instance itself, not a copy.
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] smallerCoefficients = coefficients;
        int[] largerCoefficients = other.coefficients;
        if (smallerCoefficients.length > largerCoefficients.length) {
            smallerCoefficients = other.coefficients;
            largerCoefficients = coefficients;
        }
        int[] sumDiff = new int[largerCoefficients.length];
        // The shorter array is aligned to the low-degree end. For lengths 5 and 3, lengthDiff is
        // 2, so sumDiff[0..1] are copied from the larger array and indices 2..4 combine larger[i]
        // with smaller[i-2].
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        // Copy high-order terms only found in higher-degree polynomial's coefficients
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
        for (int i = lengthDiff; i < largerCoefficients.length; i++) {
            int d = smallerCoefficients[i - lengthDiff];
            int l = largerCoefficients[i];
            int a = GenericGF.addOrSubtract(d, l);
            sumDiff[i] = a;
        }
        // If the combination leaves leading zeros, the constructor trims them and lowers the
        // degree.
        return new GenericGFPoly(field, sumDiff);
    }

    public GenericGFPoly multiply(GenericGFPoly other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (isZero() || other.isZero()) {
            return field.getZero();
        }
        int[] aCoefficients = coefficients;
        int aLength = aCoefficients.length;
        int[] bCoefficients = other.coefficients;
        int bLength = bCoefficients.length;
        // The product's degree is the sum of the two degrees, so its length is aLength + bLength -
        // 1. Because both arrays are highest first, a[i] times b[j] lands at index i + j.
        int[] product = new int[aLength + bLength - 1];
        for (int i = 0; i < aLength; i++) {
            int aCoeff = aCoefficients[i];
            for (int j = 0; j < bLength; j++) {
                int m = field.multiply(aCoeff, bCoefficients[j]);
                int a = product[i + j];
                product[i + j] = GenericGF.addOrSubtract(a, m);
            }
        }
        return new GenericGFPoly(field, product);
    }

    public GenericGFPoly multiplyByScalar(int scalar) {
        // Scalar 0 gives the field's zero polynomial, and scalar 1 returns this instance without
        // building a new array.
        if (scalar == 0) {
            return field.getZero();
        }
        if (scalar == 1) {
            return this;
        }
        int size = coefficients.length;
        int[] product = new int[size];
        for (int i = 0; i < size; i++) {
            product[i] = field.multiply(coefficients[i], scalar);
        }
        return new GenericGFPoly(field, product);
    }

    /**
     * 项式左移degree位，乘以x^degree,同时乘以系数coefficient
     *
     * @param degree      次数
     * @param coefficient 系数
     * @return {@link GenericGFPoly}
     */
    public GenericGFPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return field.getZero();
        }
        int size = coefficients.length;
        // The extra degree slots at the end stay 0, which multiplies by x^degree. For example,
        // {3,1} with degree 2 becomes {3c,1c,0,0}, where each entry is field.multiply with
        // coefficient.
        int[] product = new int[size + degree];
        for (int i = 0; i < size; i++) {
            product[i] = field.multiply(coefficients[i], coefficient);
         }
        return new GenericGFPoly(field, product);
    }

    /**
     * 多项式代入某个值，求出多项式的值
     * @param a 代入的值
     * @return 结果
     */
    public int evaluateAt(int a) {
        if (a == 0) {
            // Just return the x^0 coefficient
            return getCoefficient(0);
        }
        int size = coefficients.length;
        if (a == 1) {
            // Just the sum of the coefficients
            int result = 0;
            for (int i = 0; i < size; i++) {
                int coefficient = coefficients[i];
                result = GenericGF.addOrSubtract(result, coefficient);
            }
            return result;
        }
        // Horner's rule from the highest coefficient down: for {c0,c1,c2} it computes (c0·a +
        // c1)·a + c2 with field.multiply and GenericGF.addOrSubtract.
        int result = coefficients[0];
        for (int i = 1; i < size; i++) {
            int j = field.multiply(a, result);
            result = GenericGF.addOrSubtract(j, coefficients[i]);
        }
        return result;
    }

    @Override
    public String toString() {
        if (isZero()) {
            return "0";
        }
        // Writes terms from the highest degree down and skips zero coefficients. Each shown
        // coefficient is written as a power of a via field.log, and it is left out when it is 1 on
        // a non-constant term; for example, {1,0,1} prints "x^2 + 1" when field.log(1) is 0.
        StringBuilder result = new StringBuilder(8 * getDegree());
        for (int degree = getDegree(); degree >= 0; degree--) {
            int coefficient = getCoefficient(degree);
            if (coefficient != 0) {
                // A negative coefficient is negated before field.log and shown with a minus sign,
                // which is a bare "-" only on the leading term.
                if (coefficient < 0) {
                    if (degree == getDegree()) {
                        result.append("-");
                    } else {
                        result.append(" - ");
                    }
                    coefficient = -coefficient;
                } else {
                    if (result.length() > 0) {
                        result.append(" + ");
                    }
                }
                if (degree == 0 || coefficient != 1) {
                    int alphaPower = field.log(coefficient);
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
