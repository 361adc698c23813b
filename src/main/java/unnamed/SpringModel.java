/*
 * Steps a damped spring from a starting value and velocity over a given time, writing the new
 * value and velocity into one MotionState that update reuses and returns on each call.
 */
package unnamed;

/**
 * A damped spring toward finalPosition. update steps a value and velocity forward by a number of
 * milliseconds with the closed-form solution for the over-, critically or under-damped case.
 */
public final class SpringModel {
    public double finalPosition;
    public double stiffness = 1500.0;
    public double dampingRatio = 0.5;
    public float velocityThreshold = 1.0F;
    public float valueThreshold = 0.01F;
    /**
     * update overwrites and returns this same object each time, so a caller must read value and
     * velocity before calling update again.
     */
    private final MotionState state = new MotionState();

    public SpringModel(double finalPosition) {
        this.finalPosition = finalPosition;
    }

    public MotionState update(float lastValue, float lastVelocity, long elapsedMillis) {
        // Mass is taken as 1, so the undamped angular frequency is the square root of stiffness:
        // about 38.7 rad/s at the default 1500.
        double naturalFreq = Math.sqrt(stiffness);
        // Milliseconds become seconds: 16 ms gives 0.016.
        double deltaT = elapsedMillis / 1000.0;
        // The solutions work on displacement from finalPosition, which is added back at the end.
        double displacementStart = lastValue - finalPosition;
        double displacement;
        double velocity;
        if (dampingRatio > 1.0) {
            // Over-damped: both gammas are negative real decay rates, and coeffA plus coeffB
            // equals the starting displacement.
            double root = naturalFreq * Math.sqrt(dampingRatio * dampingRatio - 1.0);
            double gammaPlus = -dampingRatio * naturalFreq + root;
            double gammaMinus = -dampingRatio * naturalFreq - root;
            double coeffB = (gammaMinus * displacementStart - lastVelocity) / (gammaMinus - gammaPlus);
            double coeffA = displacementStart - coeffB;
            displacement = coeffA * Math.exp(gammaMinus * deltaT) + coeffB * Math.exp(gammaPlus * deltaT);
            velocity = coeffA * gammaMinus * Math.exp(gammaMinus * deltaT) + coeffB * gammaPlus * Math.exp(gammaPlus * deltaT);
        } else if (dampingRatio == 1.0) {
            // Critically damped: displacement is (A + B·t)·e^(−ω·t).
            double coeffA = displacementStart;
            double coeffB = lastVelocity + naturalFreq * displacementStart;
            double decay = Math.exp(-naturalFreq * deltaT);
            displacement = (coeffA + coeffB * deltaT) * decay;
            velocity = (coeffA + coeffB * deltaT) * decay * -naturalFreq + coeffB * decay;
        } else {
            // Under-damped: oscillates at the damped frequency, about 33.5 rad/s at the default
            // ratio 0.5.
            double dampedFreq = naturalFreq * Math.sqrt(1.0 - dampingRatio * dampingRatio);
            double cosCoeff = displacementStart;
            double sinCoeff = (dampingRatio * naturalFreq * displacementStart + lastVelocity) / dampedFreq;
            double decay = Math.exp(-dampingRatio * naturalFreq * deltaT);
            displacement = decay * (cosCoeff * Math.cos(dampedFreq * deltaT) + sinCoeff * Math.sin(dampedFreq * deltaT));
            velocity = displacement * -naturalFreq * dampingRatio
                    + decay * (-dampedFreq * cosCoeff * Math.sin(dampedFreq * deltaT) + dampedFreq * sinCoeff * Math.cos(dampedFreq * deltaT));
        }
        state.value = (float) (displacement + finalPosition);
        state.velocity = (float) velocity;
        return state;
    }
}
