/*
 * Reads a table from a little-endian buffer. getRootAs takes the int stored at the buffer's
 * current position as an offset relative to that position, then binds the table there. For
 * example, position 8 holding 16 binds at 24. After binding, the accessors read fields through the
 * inherited helpers.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class FlatBufferTable extends n2c {

    public FlatBufferTable() {
        super();
    }

    public static FlatBufferTable getRootAs(ByteBuffer bb) {
        return getRootAs(bb, new FlatBufferTable());
    }

    public static FlatBufferTable getRootAs(ByteBuffer bb, FlatBufferTable obj) {
        bb.order(ByteOrder.LITTLE_ENDIAN);
        return (obj).initAt(bb.getInt(bb.position()) + bb.position(), bb);
    }

    public FlatBufferTable initAt(int offset, ByteBuffer bb) {
        bind(offset, bb);
        return this;
    }

    public void bind(int i, ByteBuffer byteBuffer) {
        c(i, byteBuffer);
    }

    public g38 getElement(g38 obj, int j) {
        int o = b(6);
        return o != 0 ? obj.f(a(d(o) + j * 4), b) : null;
    }

    public int getValue() {
        int o = b(6);
        // Yields 0 instead of failing when the field slot is absent.
        return o != 0 ? e(o) : 0;
    }

    public int getIndex() {
        int o = b(4);
        return o != 0 ? b.getInt(o + a) : 0;
    }

}
