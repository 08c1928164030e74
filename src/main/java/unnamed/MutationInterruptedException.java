/*
 * A CancellationException carrying the fixed message "Mutation interrupted".
 */
package unnamed;

public final class MutationInterruptedException extends java.util.concurrent.CancellationException {

	public MutationInterruptedException() {
		super("Mutation interrupted");
	}
}
