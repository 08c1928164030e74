/*
 * Declares a readable byte source that extends ujb and ReadableByteChannel. It offers reads of
 * bytes, shorts, ints and strings, along with skipping, peeking, count checks and an InputStream
 * view. I1, L1, k0 and k1 are the only members declaring EOFException.
 */
package unnamed;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface ry0 extends ujb, ReadableByteChannel {
    int B1(lt8 choices);

    String D(long count);

    String G0(Charset charset);

    h01 H(long count);

    void I1(long count) throws EOFException;

    long L1() throws EOFException;

    InputStream O1();

    long X0(h01 target);

    boolean Y0(long count);

    ey0 a();

    boolean b0();

    String k0(long limit) throws EOFException;

    String k1() throws EOFException;

    ry0 peek();

    byte readByte();

    int readInt();

    short readShort();

    void skip(long count);

    boolean y0(long offset, h01 target);
}
