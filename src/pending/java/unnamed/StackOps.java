/*
 * Removes and returns the element at the last index of a MutableStack, throwing
 * NoSuchElementException when the stack is empty.
 */
package unnamed;

import java.util.NoSuchElementException;

public abstract class StackOps {
	public static final Object pop(MutableStack stack) {
		if ((stack).isEmpty()) {
			throw new NoSuchElementException("List is empty.");
		} else {
			int lastIndex = (stack).size() - 1;
			Object last = (stack).get(lastIndex);
			(stack).removeAt(lastIndex);
			return last;
		}
	}
}
