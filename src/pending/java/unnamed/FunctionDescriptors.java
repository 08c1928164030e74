/*
 * Static helpers that render and hash a FunctionParameter's signature. toSignatureString lists
 * each element as "name: descriptorName" inside "name(...)". hashSignature folds the descriptor's
 * name, the given array, and the names and kinds of its elements into one hash built on
 * multiplication by 31.
 */
package unnamed;

import java.util.Arrays;

public abstract class FunctionDescriptors {
	public static CharSequence formatParameter(FunctionParameter fd, int index) {
		return fd.getElementName(index) + ": " + fd.getElementDescriptor(index).getName();
	}

	static public final int hashSignature(FunctionParameter fd, FunctionParameter[] name) {
		int index = 31 * fd.getName().hashCode() + Arrays.hashCode(name);
		Iterable elements = ParameterIterable.elements(fd);

		// Combined hash of the element names
		int namesHash = 1;
		for (Object element : elements) {
			String elementName = ((FunctionParameter) element).getName();
			namesHash = 31 * namesHash + (elementName != null ? elementName.hashCode() : 0);
		}

		// Combined hash of the element kinds
		int kindsHash = 1;
		for (Object element : elements) {
			ParameterKind kind = ((FunctionParameter) element).getKind();
			kindsHash = 31 * kindsHash + (kind != null ? kind.hashCode() : 0);
		}

		// Null element names and kinds contribute 0. Because names and kinds are folded in
		// separately, the same names paired with different kinds change kindsHash only.
		index = 31 * index + namesHash;
		index = 31 * index + kindsHash;
		return index;
	}

	static public final String toSignatureString(FunctionParameter fd) {
		// Joins indices 0 up to the element count, excluding the count. A function f with one
		// element x whose descriptor is named Int gives "f(x: Int)", and no elements give "f()".
		return CollectionOps.joinToString(RangeMath.until(0, fd.getElementCount()), ", ", fd.getName() + "(", ")", 0, null, (i) -> {
			return FunctionDescriptors.formatParameter(fd, (Integer) i);
		}, 24, null);
	}
}
