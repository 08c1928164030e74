package unnamed;

/**
 * Carries no cause; the message is always "Mutation interrupted".
 */
public final class MutationInterruptedException extends BaseException {

	public MutationInterruptedException() {
		super("Mutation interrupted");
	}
}
