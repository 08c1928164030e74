/*
 * A base decoder that passes each input buffer's byte array to the subclass's decodeBytes, then
 * stores the result in an output buffer with the input's timestamps. It is set up with two input
 * and two output buffers, and inputs start at 1024 bytes. Output buffers hand themselves back to
 * their decoder when released. Decode failures come back as return values rather than thrown
 * exceptions.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class AbstractDecoder extends BaseDecoder implements Decoder2 {
	public final String label;

	public AbstractDecoder(String label) {
		super(new InputBuffer[2], new OutputBuffer[2]);
		this.label = label;
		this.setInitialInputBufferSize(1024);
	}

	public static void releaseOutput(AbstractDecoder decoder, DecoderOutput output) {
		decoder.releaseOutputBuffer(output);
	}

	@Override
	public final DecodeException createUnexpectedDecodeException(Throwable error) {
		return new DecodeException("Unexpected decode error", error);
	}

	/**
	 * Passes data.limit() as the length because the backing array can be longer than the bytes
	 * written. A DecodeException from decodeBytes becomes the return value, and null means
	 * success.
	 */
	public final DecodeException decodeInput(InputBuffer in, OutputBuffer out, boolean reset) {
		try {
			// Keeps the catch clause legal for the checked exception
			if (false) {
				throw (DecodeException) null;
			}
			ByteBuffer data = (ByteBuffer) Checks.checkNotNull(in.data);
			DecodedData result = decodeBytes(data.array(), data.limit(), reset);
			out.setContent(in.timeUs, result, in.offsetUs);
			// Marks the output as holding real content, because a buffer that is used again may
			// still be marked as skipped.
			out.skipped = false;
			return null;
		} catch (DecodeException e) {
			return e;
		}
	}

	@Override
	public DecoderResult decode(BaseInputBuffer inputBuffer, DecoderOutput output, boolean reset) {
		return decodeInput((InputBuffer) inputBuffer, (OutputBuffer) output, reset);
	}

	public abstract DecodedData decodeBytes(byte[] data, int length, boolean reset);

	@Override
	public final InputBuffer createInputBuffer() {
		return new InputBuffer();
	}

	@Override
	public final OutputBuffer createOutputBuffer() {
		return new OutputBuffer() {
			@Override
			public void release() {
				AbstractDecoder.releaseOutput(AbstractDecoder.this, this);
			}
		};
	}

	@Override
	public void setPositionUs(long positionUs) {
	}
}
