/*
 * Always throws IllegalArgumentException. Its message joins the four arguments in order with no
 * separators, so any spacing must be inside the passed text.
 */
package unnamed;

public final class ArgumentErrors {
    public static void throwIllegalArgument(String firstDescription, int index, Object secondDescription,
            int thirdDescription) {
        throw new IllegalArgumentException(new StringBuilder(firstDescription).append(index)
                .append(secondDescription).append(thirdDescription).toString());
    }
}
