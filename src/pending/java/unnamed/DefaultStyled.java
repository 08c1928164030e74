/*
 * Adds to FocusModifier a default style, the shared EmptyStyle instance, which implementers may
 * override.
 */
package unnamed;

public interface DefaultStyled extends FocusModifier {
    default Style defaultStyle() {
        return EmptyStyle.INSTANCE;
    }
}
