/*
 * Declares a node modifier element that receives UI events through onEvent.
 */
package unnamed;

public interface EventListener extends NodeModifier.Element {
    void onEvent(UiEvent event);
}
