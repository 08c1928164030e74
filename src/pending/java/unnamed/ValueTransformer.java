/*
 * Declares a modifier element that transforms a value using the given Density.
 */
package unnamed;

public interface ValueTransformer extends Modifier2.Element
{
    Object transform(final Density density, final Object value);
}
