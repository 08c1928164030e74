package unnamed;

public final class AnimationResult {
    public final nk endState;
    public final fk endReason;

    public AnimationResult(nk endState, fk endReason) {
        this.endState = endState;
        this.endReason = endReason;
    }

    @Override
    public String toString() {
        // Lists endReason before endState, the reverse of the constructor's order.
        return "AnimationResult(endReason=" + endReason + ", endState=" + endState + ")";
    }
}
