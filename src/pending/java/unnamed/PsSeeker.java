/*
 * For each probe position, seekFrom peeks at up to 20,000 bytes and findTimestamp scans them for
 * the start code 442. At each match it reads a clock value with ScrReader and converts it through
 * the shared TimestampAdjuster. The result tells BinarySeeker whether the target lies before, near
 * or after that point. skipPackets then moves past the data following the match, so the scan
 * resumes at the next candidate.
 */
package unnamed;

import java.io.EOFException;
import java.io.InterruptedIOException;

/**
 * A {@link BinarySeeker} implementation for PS (Program Stream) files.
 */
public final class PsSeeker extends BinarySeeker {

  public PsSeeker(
      TimestampAdjuster scrTimeUs, long streamStartPosition, long streamEndPosition) {
    super(
        new BinarySeeker.IdentityTimeMapper(),
        new PsTimestampFinder(scrTimeUs),
        streamStartPosition,
        0L,
        streamStartPosition + 1L,
        0L,
        streamEndPosition,
        188L,
        1000);
  }

  public static int readBigEndianInt(byte[] input, int offset) {
    return readBigEndianIntAt(input, offset);
  }

  /**
   * Assembles four bytes from offset onward with the most significant byte first; bytes 0x00 0x00
   * 0x01 0xBB give 443. offset + 3 must lie inside the array, otherwise an
   * ArrayIndexOutOfBoundsException is thrown.
   */
  public static int readBigEndianIntAt(byte[] input, int offset) {
    return ((input[offset] & 0xFF) << 24)
        | ((input[offset + 1] & 0xFF) << 16)
        | ((input[offset + 2] & 0xFF) << 8)
        | (input[offset + 3] & 0xFF);
  }

  public static final class PsTimestampFinder implements BinarySeeker.SeekReader {

    public final TimestampAdjuster timestampAdjuster;
    public final ByteParser buffer;

    public PsTimestampFinder(TimestampAdjuster pcrTimeUs) {
      this.timestampAdjuster = pcrTimeUs;
      buffer = new ByteParser();
    }

    /**
     * Skips the pack header and the packets that follow it. If the data ends too early, moves
     * the buffer to its limit.
     */
    public static void skipPackets(ByteParser buffer) {
      // Each early return sets the position to the limit, leaving no bytes, so the scan loop in
      // findTimestamp stops.
      int packetStartPosition = buffer.limit();
      if (buffer.bytesLeft() < 10) {
        buffer.setPosition(packetStartPosition);
        return;
      }
      // Skips nine bytes, then the low three bits of the tenth byte give how many further bytes to
      // skip; a tenth byte of 0xFA yields 2.
      buffer.skipBytes(9);
      int stuffingLength = buffer.readUnsignedByte() & 0x07;
      if (buffer.bytesLeft() < stuffingLength) {
        buffer.setPosition(packetStartPosition);
        return;
      }
      buffer.skipBytes(stuffingLength);
      if (buffer.bytesLeft() < 4) {
        buffer.setPosition(packetStartPosition);
        return;
      }
      int nextCode = readBigEndianInt(buffer.getData(), buffer.getPosition());
      // An optional block introduced by code 443 is skipped whole using its two-byte length.
      if (nextCode == 443) {
        buffer.skipBytes(4);
        int systemHeaderLength = buffer.readUnsignedShort();
        if (buffer.bytesLeft() < systemHeaderLength) {
          buffer.setPosition(packetStartPosition);
          return;
        }
        buffer.skipBytes(systemHeaderLength);
      }
      while (buffer.bytesLeft() >= 4) {
        nextCode = readBigEndianInt(buffer.getData(), buffer.getPosition());
        // Stops at codes 442 and 441 and at any word not beginning 00 00 01; other units are
        // skipped by their two-byte length, clamped to the limit.
        if (nextCode == 442
            || nextCode == 441
            || nextCode >>> 8 != 0x01) {
          break;
        }
        buffer.skipBytes(4);
        if (buffer.bytesLeft() < 2) {
          buffer.setPosition(packetStartPosition);
          return;
        }
        int length = buffer.readUnsignedShort();
        int limit = buffer.limit();
        buffer.setPosition(Math.min(limit, buffer.getPosition() + length));
      }
    }

    @Override
    public BinarySeeker.SeekResult seekFrom(
        PeekableStreamInput input, long targetTimeUs)
        throws EOFException, InterruptedIOException, StreamFormatException, SinkFailures.Failure,
        SourceFailures.Failure, SessionFailures.Failure, ExtractorFailures.Failure,
        DecoderFailures.Failure {
      long positionBeforeSeeking = input.getPosition();
      // Reads 20,000 bytes, or fewer when less than that remains before the end of the input.
      int bytesToSearch =
          (int) Math.min(20000L, input.getLength() - positionBeforeSeeking);
      buffer.reset(bytesToSearch);
      input.peekFully(buffer.getData(), 0, bytesToSearch);
      return findTimestamp(buffer, targetTimeUs, positionBeforeSeeking);
    }

    @Override
    public void release() {
      // Swaps in an empty array so the parser no longer refers to the peeked bytes.
      buffer.reset(TimeUtil.EMPTY_BYTE_ARRAY);
    }

    public final BinarySeeker.SeekResult findTimestamp(
        ByteParser buffer, long targetTimestampUs, long inputPosition) {
      int startOfLastCompletePacket = -1;
      int startOfLastPacket = -1;
      // -9223372036854775807, which is Long.MIN_VALUE + 1, marks a missing clock both from
      // ScrReader and for the last match seen.
      long timestampOfLastPacket = -9223372036854775807L;

      while (buffer.bytesLeft() >= 4) {
        int nextStartCode = readBigEndianInt(buffer.getData(), buffer.getPosition());
        if (nextStartCode != 442) {
          // Without a match the scan advances a single byte, so codes are found at any alignment.
          buffer.skipBytes(1);
          continue;
        }

        buffer.skipBytes(4);
        long scrValue = ScrReader.readScrValue(buffer);
        if (scrValue != -9223372036854775807L) {
          long scrTimeUs = timestampAdjuster.toTimeUs(scrValue);
          // A clock past the target returns an upper bound when no earlier clock was seen,
          // otherwise the position recorded after the previous clock. A clock less than 100,000 µs
          // before the target is found at the current position; for example, a target of 5,000,000
          // and a clock of 4,950,000. Any other clock is remembered and the scan continues.
          if (scrTimeUs > targetTimestampUs) {
            if (timestampOfLastPacket == -9223372036854775807L) {
              return BinarySeeker.SeekResult.upperBoundResult(scrTimeUs, inputPosition);
            } else {
              return BinarySeeker.SeekResult.foundResult(inputPosition + startOfLastPacket);
            }
          } else if (100_000L + scrTimeUs > targetTimestampUs) {
            return BinarySeeker.SeekResult.foundResult(inputPosition + buffer.getPosition());
          }

          startOfLastPacket = buffer.getPosition();
          timestampOfLastPacket = scrTimeUs;
        }

        skipPackets(buffer);
        startOfLastCompletePacket = buffer.getPosition();
      }

      // Reaching the end without passing the target gives a lower bound at the last clock,
      // positioned after the last skipped run; with no clock at all the result is UNSET.
      return timestampOfLastPacket != -9223372036854775807L
          ? BinarySeeker.SeekResult.lowerBoundResult(
              timestampOfLastPacket, inputPosition + startOfLastCompletePacket)
          : BinarySeeker.SeekResult.UNSET;
    }
  }
}
