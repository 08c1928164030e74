/*
 * Converts PCM buffers in several integer and floating encodings into 4-byte float samples.
 * configure accepts a supported input format. It returns the same rate and channel count with
 * encoding 4, or UNSET when the input is already encoding 4. convertToFloat then reads every
 * sample between the input's position and limit and writes one float per sample into a buffer from
 * allocateOutput. Afterwards it consumes the input and flips the output for reading.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class PcmFloatConverter extends BufferProcessor {
    // Scales a signed 32-bit sample to [-1, 1] and writes its float bits
    public static void putFloatSample(int sample, ByteBuffer out) {
        // The factor is 1/(2^31 − 1), so Integer.MAX_VALUE maps to 1.0 and 2^30 maps to about 0.5.
        float g = (float) (sample * 4.656612875245797E-10d);
        out.putInt(Float.isNaN(g) ? 0 : Float.floatToIntBits(g));
    }

    @Override
    public void convertToFloat(ByteBuffer inBuf) {
        int ip = inBuf.position();
        int il = inBuf.limit();
        int remaining = il - ip;
        ByteBuffer output;
        // Cases are the input's PCM encoding constants
        switch (inputFormat.encoding) {
            case 2:
                // Two-byte samples: each short is shifted into the top 16 bits, so the output
                // needs twice the input size; 6 input bytes give three floats, or 12 bytes.
                output = allocateOutput(remaining << 1);
                for (; ip < il; ip += 2) {
                    putFloatSample(inBuf.getShort(ip) << 16, output);
                }
                break;
            case 3:
                output = allocateOutput(remaining << 2);
                for (; ip < il; ip++) {
                    // One-byte samples are read as unsigned values, and subtracting 128 centres
                    // them: byte 0 becomes -128 << 24, and byte 128 becomes 0.
                    putFloatSample(((inBuf.get(ip) & 0xff) - 128) << 24, output);
                }
                break;
            case 21:
                // Three-byte samples grow to four bytes: 9 input bytes give 9 / 3 << 2 = 12 output
                // bytes. This case and case 1342177280 hand the same three bytes to packBytes in
                // opposite order, with a zero byte last.
                output = allocateOutput(remaining / 3 << 2);
                for (; ip < il; ip += 3) {
                    putFloatSample(ByteUtilKt.packBytes(inBuf.get(ip + 2), inBuf.get(ip + 1), inBuf.get(ip), (byte) 0), output);
                }
                break;
            case 22:
                output = allocateOutput(remaining);
                for (; ip < il; ip += 4) {
                    putFloatSample(inBuf.getInt(ip), output);
                }
                break;
            case 268435456:
                output = allocateOutput(remaining << 1);
                for (; ip < il; ip += 2) {
                    // Same as case 2, but the bytes of each short are first swapped relative to
                    // the buffer's own order.
                    putFloatSample(Short.reverseBytes(inBuf.getShort(ip)) << 16, output);
                }
                break;
            case 1342177280:
                output = allocateOutput(remaining / 3 << 2);
                for (; ip < il; ip += 3) {
                    putFloatSample(ByteUtilKt.packBytes(inBuf.get(ip), inBuf.get(ip + 1), inBuf.get(ip + 2), (byte) 0), output);
                }
                break;
            case 1610612736:
                output = allocateOutput(remaining);
                for (; ip < il; ip += 4) {
                    putFloatSample(Integer.reverseBytes(inBuf.getInt(ip)), output);
                }
                break;
            case 1879048192:
                output = allocateOutput(remaining / 2);
                for (; ip < il; ip += 8) {
                    // Eight-byte doubles shrink to four-byte floats, so the output is half the
                    // input size; the narrowing cast can lose precision.
                    output.putFloat((float) inBuf.getDouble(ip));
                }
                break;
            case 1895825408:
                output = allocateOutput(remaining);
                for (; ip < il; ip += 4) {
                    // The int is byte-swapped and its bits are read back as a float; floating
                    // input gets no scaling.
                    output.putFloat(Float.intBitsToFloat(Integer.reverseBytes(inBuf.getInt(ip))));
                }
                break;
            case 1912602624:
                output = allocateOutput(remaining / 2);
                for (; ip < il; ip += 8) {
                    output.putFloat((float) Double.longBitsToDouble(Long.reverseBytes(inBuf.getLong(ip))));
                }
                break;
            default:
                // Any other encoding calls SpecialKt.fail and returns without moving the input
                // position or flipping any output.
                SpecialKt.fail();
                return;
        }
        // Both steps must follow the loop: the first marks all input as consumed, and without the
        // flip the written floats could not be read from position 0.
        inBuf.position(inBuf.limit());
        output.flip();
    }

    @Override
    public AudioProcessing.FormatSpec configure(AudioProcessing.FormatSpec format) throws AudioProcessing.FormatException {
        int encoding = format.encoding;
        if (!FormatUtilKt.isSupported(encoding)) {
            throw new AudioProcessing.FormatException(format);
        }
        // Only encodings accepted by FormatUtilKt.isSupported reach this point; any other encoding
        // raises a FormatException carrying the input format.
        if (encoding != 4) {
            return new AudioProcessing.FormatSpec(format.sampleRate, format.channelCount, 4);
        }
        return AudioProcessing.FormatSpec.UNSET;
    }
}
