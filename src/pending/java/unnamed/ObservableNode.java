/*
 * Base for nodes with one optional Transformer observer: notifyObserver hands this node to the
 * observer's getComponentCount and does nothing while no observer is set. Subclasses supply
 * onUpdate.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
public abstract class ObservableNode {
    public Transformer observer;

    public ObservableNode(DefaultConstructorMarker marker) {
        this();
    }

    public Transformer getObserver() {
        return this.observer;
    }

    public final void notifyObserver() {
        Transformer transformer = this.getObserver();
        if(transformer != null) {
            transformer.getComponentCount(this);
        }
    }

    public abstract void onUpdate(ObservableUpdate update);

    public void setObserver(Transformer transformer) {
        this.observer = transformer;
    }

    public ObservableNode() {
    }
}
