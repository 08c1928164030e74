/*
 * An abstract base whose constructor always passes null to ContextBase.
 */
package unnamed;

public abstract class ExtensibleBase extends ContextBase {
    protected ExtensibleBase() {
        super(null);
    }
}
