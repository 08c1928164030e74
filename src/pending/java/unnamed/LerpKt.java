package unnamed;

public abstract class LerpKt {
    /**
     * Returns the first state unchanged when both states have the same color and enabled flag;
     * otherwise the color is interpolated and the flag switches at the halfway point.
     */
    public static final ColorState lerpTint(ColorState colorState, ColorState colorState2, float fraction) {
        return colorState.getColor() == colorState2.getColor() && colorState.isEnabled() == colorState2.isEnabled() ? colorState : new ColorState(((jz1)Interpolator.interpolate(jz1.fromLong(colorState.getColor()), jz1.fromLong(colorState2.getColor()), fraction)).toLong(), ((Boolean)Interpolator.interpolate(Boolean.valueOf(colorState.isEnabled()), Boolean.valueOf(colorState2.isEnabled()), fraction)).booleanValue(), null);
    }

    /**
     * Always returns the first transition; the second one and the fraction are ignored.
     */
    public static final Transition lerpKeep(Transition transition, Transition transition2, float fraction) {
        return transition;
    }

    public static final TransitionState createTransitionState(Transition transition, ColorState colorState) {
        return new TransitionState(transition, colorState);
    }
}
