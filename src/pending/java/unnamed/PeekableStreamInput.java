/*
 * Declares a byte input that has both a position and a separate peek position, with read, peek,
 * skip and advance operations over them. Every byte-moving method declares the same checked
 * exceptions, led by EOFException and InterruptedIOException. getLength, the two position getters
 * and resetPeekPosition declare none.
 */
package unnamed;

import java.io.EOFException;
import java.io.InterruptedIOException;

public interface PeekableStreamInput extends uc3 {
    void advancePeekPosition(int length) throws EOFException, InterruptedIOException, gz5, mxc.a, nt9.a, s43.a, vp4.a, x10.a;

    /**
     * The variants that take allowEndOfInput return a boolean, while their plain counterparts
     * return void or an int count, so callers of these variants must check the result.
     */
    boolean advanceIfPossible(int length, boolean allowEndOfInput) throws EOFException, InterruptedIOException, gz5, mxc.a, nt9.a, s43.a, vp4.a, x10.a;

    long getLength();

    long getPeekPosition();

    long getPosition();

    boolean peekBytesOrEnd(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws EOFException, InterruptedIOException, gz5, mxc.a, nt9.a, s43.a, vp4.a, x10.a;

    int peekBytes(byte[] buffer, int offset, int length) throws EOFException, InterruptedIOException, gz5, mxc.a, nt9.a, s43.a, vp4.a, x10.a;

    void peekFully(byte[] buffer, int offset, int length) throws EOFException, InterruptedIOException, gz5, mxc.a, nt9.a, s43.a, vp4.a, x10.a;

    /**
     * Redeclares read from uc3 with the full exception list.
     */
    @Override // unnamed.uc3
    int read(byte[] buffer, int offset, int length) throws EOFException, InterruptedIOException, gz5, mxc.a, nt9.a, s43.a, vp4.a, x10.a;

    boolean readBytesOrEnd(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws EOFException, InterruptedIOException, gz5, mxc.a, nt9.a, s43.a, vp4.a, x10.a;

    void readFully(byte[] buffer, int offset, int length) throws EOFException, InterruptedIOException, gz5, mxc.a, nt9.a, s43.a, vp4.a, x10.a;

    void resetPeekPosition();

    boolean skipFullyAllowEnd(int length, boolean allowEndOfInput) throws EOFException, InterruptedIOException, gz5, mxc.a, nt9.a, s43.a, vp4.a, x10.a;

    void skipFully(int length) throws EOFException, InterruptedIOException, gz5, mxc.a, nt9.a, s43.a, vp4.a, x10.a;

    int skipSome(int length) throws EOFException, InterruptedIOException, gz5, mxc.a, nt9.a, s43.a, vp4.a, x10.a;
}
