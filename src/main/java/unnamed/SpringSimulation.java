/*
 * Computes the exact state of a damped spring with unit mass, measured relative to finalPosition.
 * The spring is stored as its natural frequency, the square root of stiffness, plus a damping
 * ratio. updateState takes the last position, velocity and elapsed milliseconds, picks the
 * overdamped, critically damped or underdamped solution by that ratio and returns the new position
 * and velocity packed into one long.
 */
package unnamed;

public final class SpringSimulation {
    public float finalPosition;
    public double naturalFrequency;
    public float dampingRatio;

    public SpringSimulation(float finalPosition) {
        this.finalPosition = finalPosition;
        // Square root of the default stiffness 50.
        this.naturalFrequency = 7.0710678118654755;
        this.dampingRatio = 1.0f;
    }

    public final float getDampingRatio() {
        return this.dampingRatio;
    }

    /**
     * Squares the stored frequency back, so after setStiffness(400) stores 20 this returns 400.
     */
    public final float getStiffness() {
        double naturalFrequency = this.naturalFrequency;
        return (float) (naturalFrequency * naturalFrequency);
    }

    public final void setDampingRatio(float dampingRatio) {
        if (dampingRatio < 0.0f) {
            Precondition.fail("Damping ratio must be non-negative");
        }
        this.dampingRatio = dampingRatio;
    }

    public final void setFinalPosition(float finalPosition) {
        this.finalPosition = finalPosition;
    }

    public final void setStiffness(float stiffness) {
        if (stiffness <= 0.0f) {
            Precondition.fail("Spring stiffness constant must be positive.");
        }
        this.naturalFrequency = Math.sqrt(stiffness);
    }

    public final long updateState(float lastDisplayPosition, float lastDisplayVelocity, long timeElapsedMillis) {
        // All three solutions work on the displacement from finalPosition and add finalPosition
        // back when packing the result.
        float displacement = lastDisplayPosition - this.finalPosition;
        double deltaT = timeElapsedMillis / 1000.0;
        float dampingRatio = this.dampingRatio;
        double dampingRatioSquared = (double) dampingRatio * dampingRatio;
        double naturalFreq = this.naturalFrequency;
        double decay = -dampingRatio * naturalFreq;
        double currentPosition;
        double currentVelocity;
        // The branches compare with 1.0f exactly, so only a ratio of exactly 1 takes the
        // critically damped form.
        if (dampingRatio > 1.0f) {
            // Overdamped
            double root = naturalFreq * Math.sqrt(dampingRatioSquared - 1.0);
            double gammaPlus = decay + root;
            double gammaMinus = decay - root;
            double start = displacement;
            // coeffA and coeffB solve coeffA + coeffB = displacement and coeffA·gammaMinus +
            // coeffB·gammaPlus = initial velocity, so with zero elapsed time the inputs come back
            // unchanged.
            double coeffB = (gammaMinus * start - lastDisplayVelocity) / (gammaMinus - gammaPlus);
            double coeffA = start - coeffB;
            double minusExponent = gammaMinus * deltaT;
            double minusTerm = Math.exp(minusExponent) * coeffA;
            double plusExponent = deltaT * gammaPlus;
            currentPosition = minusTerm + Math.exp(plusExponent) * coeffB;
            currentVelocity = coeffA * gammaMinus * Math.exp(minusExponent) + coeffB * gammaPlus * Math.exp(plusExponent);
        } else if (dampingRatio == 1.0f) {
            // Critically damped
            double start = displacement;
            double coeffB = lastDisplayVelocity + naturalFreq * start;
            double exponent = -naturalFreq * deltaT;
            double position = start + deltaT * coeffB;
            currentPosition = position * Math.exp(exponent);
            currentVelocity = position * Math.exp(exponent) * -this.naturalFrequency + coeffB * Math.exp(exponent);
        } else {
            // Underdamped
            double dampedFreq = naturalFreq * Math.sqrt(1.0 - dampingRatioSquared);
            double start = displacement;
            // sinCoeff makes the velocity at zero elapsed time equal lastDisplayVelocity: with
            // deltaT 0 the velocity formula reduces to decay·start + (−decay·start + velocity).
            double sinCoeff = 1.0 / dampedFreq * (-decay * start + lastDisplayVelocity);
            double angle = dampedFreq * deltaT;
            double exponent = deltaT * decay;
            currentPosition = Math.exp(exponent) * (Math.cos(angle) * start + Math.sin(angle) * sinCoeff);
            currentVelocity = decay * currentPosition + Math.exp(exponent) * (-dampedFreq * start * Math.sin(angle) + dampedFreq * sinCoeff * Math.cos(angle));
        }
        // Packs position (high 32 bits) and velocity (low 32 bits) as float bits.
        return ((long) Float.floatToRawIntBits((float) (currentPosition + this.finalPosition)) << 32
                | Float.floatToRawIntBits((float) currentVelocity) & 0xffffffffL);
    }
}
