/*
 * Computes, for int and for long, the last element that an arithmetic progression from start with
 * a nonzero step reaches without passing end. It is built on a remainder that is never negative
 * for a positive divisor.
 */
package unnamed;

public abstract class ProgressionMath {
    public static final int mod(int i, int i2) {
        int i3 = i % i2;
        // Java's % keeps the dividend's sign, so a negative remainder is lifted: mod(-7, 3) is 2
        // rather than -1.
        return i3 >= 0 ? i3 : i3 + i2;
    }

    public static final int differenceModulo(int i, int i2, int i3) {
        return mod(mod(i, i3) - mod(i2, i3), i3);
    }

    public static final int lastElement(int i, int i2, int i3) {
        if (i3 > 0) {
            if (i < i2) {
                // Example: lastElement(1, 10, 4) computes differenceModulo(10, 1, 4) = (2 - 1) mod
                // 4 = 1 and returns 9, the last value of 1, 5, 9.
                return i2 - differenceModulo(i2, i, i3);
            }
        } else if (i3 >= 0) {
            by0.a("Step is zero.");
            return 0;
        } else if (i > i2) {
            return i2 + differenceModulo(i, i2, -i3);
        }
        // Reached when start already lies at or past end in the step's direction; end itself is
        // returned.
        return i2;
    }

    public static final long modLong(long j, long j2) {
        long j3 = j % j2;
        return j3 >= 0 ? j3 : j3 + j2;
    }

    public static final long differenceModuloLong(long j, long j2, long j3) {
        return modLong(modLong(j, j3) - modLong(j2, j3), j3);
    }

    public static final long lastElementLong(long j, long j2, long j3) {
        if (j3 > 0) {
            if (j < j2) {
                return j2 - differenceModuloLong(j2, j, j3);
            }
        } else if (j3 >= 0) {
            by0.a("Step is zero.");
            return 0L;
        } else if (j > j2) {
            return j2 + differenceModuloLong(j, j2, -j3);
        }
        return j2;
    }
}
