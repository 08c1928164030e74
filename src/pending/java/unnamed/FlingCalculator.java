/*
 * Models a decelerating fling from a start velocity. At construction it derives a deceleration
 * from the screen density. computeLogDeceleration feeds velocity and friction times deceleration
 * into a spline logarithm, and both distance and duration are exponentials of that value scaled by
 * the deceleration rate r. getFlingInfo packs velocity, distance and duration into a FlingInfo,
 * which then returns position and velocity at any play time through spline coefficients.
 */
package unnamed;

/**
 * Berechnet Strecke und Dauer einer Wisch-Bewegung aus Startgeschwindigkeit, Reibung und Bildschirmdichte.
 */
public final class FlingCalculator {
    public final float friction;
    public final Density density;
    public final float deceleration;

    public FlingCalculator(float friction, Density density) {
        this.friction = friction;
        this.density = density;
        // Computed only once, so a Density whose value changes later does not affect an existing
        // calculator.
        this.deceleration = computeDeceleration(density);
    }

    public final float computeDeceleration(Density density) {
        return FlingMath.computeFriction(0.84F, density.getDensity());
    }

    public final float getPositionAt(float velocity) {
        double l = computeLogDeceleration(velocity);
        double decelMinusOne = FlingMath.getDecelerationRate() - 1.0;
        // distance = friction * deceleration * exp(r / (r - 1) * l), where r is
        // FlingMath.getDecelerationRate() and l is the spline logarithm of the velocity.
        return (float) (friction * deceleration
                * Math.exp(FlingMath.getDecelerationRate() / decelMinusOne * l));
    }

    public final long getDuration(float velocity) {
        double l = computeLogDeceleration(velocity);
        double decelMinusOne = FlingMath.getDecelerationRate() - 1.0;
        // duration in ms = 1000 * exp(l / (r - 1)); the fractional part is cut off by the cast to
        // long.
        return (long) (1000.0 * Math.exp(l / decelMinusOne));
    }

    /** Startgeschwindigkeit, Strecke und Dauer der Bewegung für [velocity]. */
    public final FlingInfo getFlingInfo(float velocity) {
        // Computes l once and reuses it for both distance and duration; the formulas must stay in
        // step with getPositionAt and getDuration.
        double l = computeLogDeceleration(velocity);
        double decelMinusOne = FlingMath.getDecelerationRate() - 1.0;
        float positionAt = (float) (friction * deceleration
                * Math.exp(FlingMath.getDecelerationRate() / decelMinusOne * l));
        long duration = (long) (1000.0 * Math.exp(l / decelMinusOne));
        return new FlingInfo(velocity, positionAt, duration);
    }

    public final double computeLogDeceleration(float velocity) {
        return SplineMath.INSTANCE.splineLog(velocity, friction * deceleration);
    }

    /** Startgeschwindigkeit, Strecke und Dauer (ms) einer Wisch-Bewegung. */
    public static final class FlingInfo {
        public final float initialVelocity;
        public final float distance;
        public final long duration;

        public FlingInfo(float initialVelocity, float distance, long duration) {
            this.initialVelocity = initialVelocity;
            this.distance = distance;
            this.duration = duration;
        }

        /**
         * Position nach [playTime] ms. Bei Dauer null sitzt die Bewegung am Ziel.
         */
        public final float getPositionAt(long playTime) {
            // The play time is turned into a fraction t of the total duration; for example, 125 ms
            // of a 250 ms fling gives t = 0.5.
            float t = duration > 0 ? ((float) playTime / (float) duration) : 1.0F;
            // distance is taken as a magnitude, and the sign of the start velocity sets the
            // direction; a zero velocity gives position 0.
            float sign = (float) Math.signum(initialVelocity);
            return sign * distance * SplineMath.INSTANCE.getSplineInfo(t).getPositionCoefficient();
        }

        /** Momentan-Geschwindigkeit pro Sekunde nach [playTime] ms. */
        public final float getVelocityAt(long playTime) {
            float t = duration > 0 ? ((float) playTime / (float) duration) : 1.0F;
            // The coefficient is scaled by distance per ms and then by 1000 to give units per
            // second; for example, coefficient 1, distance 500 and duration 250 give 500 / 250 *
            // 1000 = 2000.
            return SplineMath.INSTANCE.getSplineInfo(t).getVelocityCoefficient()
                    * Math.signum(initialVelocity) * distance / duration * 1000.0F;
        }

        @Override public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof FlingInfo)) return false;
            FlingInfo rhs = (FlingInfo) other;
            if (Float.compare(initialVelocity, rhs.initialVelocity) != 0) return false;
            if (Float.compare(distance, rhs.distance) != 0) return false;
            return duration == rhs.duration;
        }

        @Override public int hashCode() {
            int r = Float.hashCode(initialVelocity);
            r = 31 * r + Float.hashCode(distance);
            // The long duration is folded into an int by XOR-ing its high and low 32 bits.
            return 31 * r + (int) (duration ^ (duration >>> 32));
        }

        @Override public String toString() {
            return "FlingInfo(initialVelocity=" + initialVelocity + ", distance=" + distance
                    + ", duration=" + duration + ")";
        }
    }

}
