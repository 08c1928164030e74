/*
 * Concrete buffer that passes its value and size straight to AbstractBuffer and adds nothing else.
 */
package unnamed;

public final class SizedBuffer extends AbstractBuffer implements BufferApi {
    public SizedBuffer(Value value, int size) {
        super(value, size);
    }
}
