/*
 * Declares a FocusModifier that applies itself to a Holder with a context object.
 */
package unnamed;

public interface HolderModifier extends FocusModifier {
    Object apply(Holder holder, Object context);
}
