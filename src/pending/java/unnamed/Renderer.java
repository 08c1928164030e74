/*
 * Exposes a spec and takes a listener; Builder evaluates inputs and creates renderers.
 */
package unnamed;

public interface Renderer extends oi3 {
    d36 getSpec();

    void setListener(ri3 listener);

    public interface Builder {
        int evaluate(nz4 input);

        Renderer build();
    }
}
