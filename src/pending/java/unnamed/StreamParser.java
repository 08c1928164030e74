/*
 * Splits an elementary video byte stream into samples. consume passes every byte to the
 * SampleOutput at once, then scans for three-byte start code prefixes to find where samples begin
 * and end. Until the format is known, StartCodeBuffer collects the header that begins at code 179,
 * and parseSequenceHeader turns it into a TrackFormat and a frame duration. Codes 0 and 179 close
 * the pending sample, whose time, flag and size are then written; finish writes the last one. With
 * a UserDataConsumer, units starting at code 178 are collected, unescaped and handed over with the
 * current frame time. createTracks must run before consume.
 */
package unnamed;

import android.util.Pair;

import java.util.Arrays;
import java.util.Collections;

/** Parses a continuous MPEG-2 byte stream and extract individual frames. */
public final class StreamParser implements ElementaryStreamReader {
  /**
   * Indexed by the frame-rate code minus one; codes outside 1 to 8 leave the frame duration at 0.
   */
  public static final double[] FRAME_RATES =
      new double[] {
        24000.0 / 1001, 24.0, 25.0, 30000.0 / 1001, 30.0, 50.0, 60000.0 / 1001, 60.0
      };

  /**
   * Match state that is passed to findStartCode on each call and kept between consume calls; reset
   * clears it.
   */
  public final boolean[] startCodeState;

  public final StartCodeBuffer sequenceHeader;

  /**
   * Present only when a UserDataConsumer is given, like userDataBuffer; otherwise both stay null
   * and every use is guarded by the null check on userDataReader.
   */
  public final TargetBuffer userDataReader;

  public final ByteParser userDataBuffer;

  public final String language;

  public final UserDataConsumer userDataOutput;

  public String streamId;

  public SampleOutput output;

  public boolean formatReady;

  public boolean gopStarted;

  public boolean lastWasPicture;

  public boolean hasSequenceStart;

  public long frameDurationUs;

  /**
   * Both time fields use -9223372036854775807 to mean unset.
   */
  public long pendingTimeUs;

  public long frameTimeUs;

  /**
   * bytesRead counts every byte consumed since reset, and lastFrameOffset holds its value where
   * the current sample began, so the sample size follows from their difference.
   */
  public long bytesRead;

  public long lastFrameOffset;

  public StreamParser(String language) {
    this(/* userDataOutput= */ null, language);
  }

  public StreamParser(UserDataConsumer userDataOutput, String language) {
    this.userDataOutput = userDataOutput;
    this.language = language;
    startCodeState = new boolean[4];
    sequenceHeader = new StartCodeBuffer(/* capacity= */ 128);

    if (userDataOutput != null) {
      userDataReader = new TargetBuffer(178, 128);
      userDataBuffer = new ByteParser();
    } else {
      userDataReader = null;
      userDataBuffer = null;
    }

    pendingTimeUs = -9223372036854775807L;
    frameTimeUs = -9223372036854775807L;
  }

  @Override
  public void reset() {
    // Clears the scanning and timing state; formatReady and frameDurationUs are kept, so the
    // stream keeps its format after a reset.
    StartCodeUtil.clearPrefixFlags(startCodeState);
    sequenceHeader.reset();
    if (userDataReader != null) {
      userDataReader.reset();
    }
    bytesRead = 0;
    hasSequenceStart = false;
    pendingTimeUs = -9223372036854775807L;
    frameTimeUs = -9223372036854775807L;
  }

  @Override
  public void createTracks(TrackFactory extractorOutput, PayloadReader.IdGenerator idGenerator) {
    // A new id is generated before the format and track ids are read; output is set here, and
    // consume and finish assert that it exists.
    idGenerator.generateNewId();
    streamId = idGenerator.getFormatId();
    output = extractorOutput.track(idGenerator.getTrackId(), 2);

    if (userDataOutput != null) {
      userDataOutput.createTracks(extractorOutput, idGenerator);
    }
  }

  @Override
  public void onTimestamp(long pesTimeUs, int flags) {
    // Only stored; it becomes the time of the next sample started by code 0 or 179.
    pendingTimeUs = pesTimeUs;
  }

  @Override
  public void consume(ByteParser data) {
    Assertions.checkNotNull(output);

    int offset = data.getPosition();
    int limit = data.limit();
    byte[] dataArray = data.getData();
    // All bytes reach the output before the scan, so sample boundaries are expressed afterwards
    // only through sizes and offsets in sampleMetadata.
    bytesRead += data.bytesLeft();
    output.sampleData(data, data.bytesLeft());

    while (true) {
      int nextStartCodeOffset =
          StartCodeUtil.findStartCode(dataArray, offset, limit, startCodeState);
      if (nextStartCodeOffset == limit) {
        break;
      }

      // The byte after the three-byte prefix is the start code value.
      int startCodeValue = dataArray[nextStartCodeOffset + 3] & 0xFF;
      int lengthToStartCode = nextStartCodeOffset - offset;

      if (!formatReady) {
        if (lengthToStartCode > 0) {
          sequenceHeader.append(dataArray, offset, nextStartCodeOffset);
        }
        // A negative distance means the prefix began in data already appended, so onStartCode
        // removes those bytes from the buffer again.
        int bytesAlreadyPassed = lengthToStartCode < 0 ? -lengthToStartCode : 0;
        // True once the header is complete; it is parsed only once, because formatReady then stays
        // true.
        if (sequenceHeader.onStartCode(startCodeValue, bytesAlreadyPassed)) {
          Pair<TrackFormat, Long> headerInfo =
              parseSequenceHeader(
                  sequenceHeader, (String) Assertions.checkNotNull(streamId), language);
          output.format(headerInfo.first);
          frameDurationUs = headerInfo.second;
          formatReady = true;
        }
      }

      if (userDataReader != null) {
        int bytesAlreadyPassed = lengthToStartCode < 0 ? -lengthToStartCode : 0;
        if (lengthToStartCode > 0) {
          userDataReader.append(dataArray, offset, nextStartCodeOffset);
        }
        if (userDataReader.end(bytesAlreadyPassed)) {
          int unescapedLength =
              StartCodeUtil.unescapeStream(userDataReader.data, userDataReader.length);

          ((ByteParser) TimeUtil.castNonNull(userDataBuffer))
              .reset(userDataReader.data, unescapedLength);
          ((UserDataConsumer) TimeUtil.castNonNull(userDataOutput))
              .consume(frameTimeUs, userDataBuffer);
        }

        // Collection starts at code 178 only when the byte just before the value is 1.
        if (startCodeValue == 178
            && data.getData()[nextStartCodeOffset + 2] == 1) {
          userDataReader.start(startCodeValue);
        }
      }

      // Example: with bytesRead 5000, lastFrameOffset 1000 and 200 bytes from the start code to
      // the end of the chunk, the closed sample has size 5000 - 1000 - 200 = 3800. The 200 bytes
      // already written after the code are passed as the offset, because they belong to the next
      // sample.
      if (startCodeValue == 0 || startCodeValue == 179) {
        int bytesWrittenPastStartCode = limit - nextStartCodeOffset;
        if (lastWasPicture && formatReady && frameTimeUs != -9223372036854775807L) {
          int size = (int) (bytesRead - lastFrameOffset) - bytesWrittenPastStartCode;
          output.sampleMetadata(frameTimeUs, gopStarted ? 1 : 0, size,
              bytesWrittenPastStartCode, null);
        }
        // A new sample starts at the first code and at any code following a picture; a 179
        // followed by a 0 therefore puts the header and the picture into one sample.
        if (!hasSequenceStart || lastWasPicture) {
          lastFrameOffset = bytesRead - bytesWrittenPastStartCode;
          // The time comes from the pending PES time when one is set, otherwise from the previous
          // time plus the frame duration (40,000 plus 40,000 gives 80,000), otherwise it stays
          // unset.
          frameTimeUs =
              pendingTimeUs == -9223372036854775807L
                  ? (frameTimeUs == -9223372036854775807L
                      ? -9223372036854775807L
                      : frameTimeUs + frameDurationUs)
                  : pendingTimeUs;
          gopStarted = false;
          pendingTimeUs = -9223372036854775807L;
          hasSequenceStart = true;
        }

        lastWasPicture = startCodeValue == 0;
      } else if (startCodeValue == 184) {
        gopStarted = true;
      }

      // Resumes the scan just past the prefix.
      offset = nextStartCodeOffset + 3;
    }
    // Bytes after the last code are kept for the next call; both buffers store only while they are
    // collecting.
    if (!formatReady) {
      sequenceHeader.append(dataArray, offset, limit);
    }
    if (userDataReader != null) {
      userDataReader.append(dataArray, offset, limit);
    }
  }

  @Override
  public void finish() {
    Assertions.checkNotNull(output);

    // Writes the open sample with every byte since its start and offset 0; nothing is written when
    // its time is unset.
    if (frameTimeUs != -9223372036854775807L) {
      int size = (int) (bytesRead - lastFrameOffset);
      output.sampleMetadata(
          frameTimeUs, gopStarted ? 1 : 0, size, 0, null);
    }
  }

  public static Pair<TrackFormat, Long> parseSequenceHeader(
      StartCodeBuffer sequenceHeader, String streamId, String language) {
    // The copy is both parsed and stored as initialization data, so later reuse of the buffer
    // cannot change the format.
    byte[] sequenceHeaderDataCopy =
        Arrays.copyOf(sequenceHeader.buffer, sequenceHeader.size);

    // Width takes 12 bits from byte 4 and the top nibble of byte 5, height the low nibble of byte
    // 5 and byte 6: bytes 2D 02 40 give width 720 and height 576.
    int width = (sequenceHeaderDataCopy[4] & 0xFF) << 4;
    width |= (sequenceHeaderDataCopy[5] & 0xFF) >> 4;
    int height = (sequenceHeaderDataCopy[5] & 0xF) << 8;
    height |= (sequenceHeaderDataCopy[6] & 0xFF);
    float pixelWidthHeightRatio = 1;
    int aspectRatioCode = (sequenceHeaderDataCopy[7] & 0xF0) >> 4;
    // Codes 2, 3 and 4 turn a display ratio into a pixel ratio, and any other code keeps 1; for
    // 720 by 576 with code 2 the result is 576 * 4 / (720 * 3) = 1.0667.
    switch (aspectRatioCode) {
      case 2:
        pixelWidthHeightRatio = (height * 4.0f) / (width * 3);
        break;
      case 3:
        pixelWidthHeightRatio = (height * 16.0f) / (width * 9);
        break;
      case 4:
        pixelWidthHeightRatio = (height * 121.0f) / (width * 100);
        break;
      default:
        break;
    }
    TrackFormat format =
        new TrackFormat.Builder()
            .setId(streamId)
            .setLanguage(language)
            .setSampleMimeType("video/mpeg2")
            .setWidth(width)
            .setHeight(height)
            .setPixelWidthHeightRatio(pixelWidthHeightRatio)
            .setInitializationData(Collections.singletonList(sequenceHeaderDataCopy))
            .build();

    long frameDurationUs = 0;

    int frameRateCodeMinusOne = (sequenceHeaderDataCopy[7] & 0xF) - 1;
    if (frameRateCodeMinusOne >= 0 && frameRateCodeMinusOne < FRAME_RATES.length) {
      double frameRate = FRAME_RATES[frameRateCodeMinusOne];
      // markerCount is the buffer offset where the prefix of code 181 was placed, or 0 when no
      // such code arrived; byte 9 from there gives n in bits 5 and 6 and d in bits 0 to 4.
      int extensionDataLength = sequenceHeaderDataCopy[sequenceHeader.markerCount + 9];
      int frameRateExtensionN = (extensionDataLength & 0x60) >> 5;
      int frameRateExtensionD = extensionDataLength & 0x1F;
      if (frameRateExtensionN != frameRateExtensionD) {
        // Equal n and d leave the rate unchanged; otherwise it is scaled by (n + 1) / (d + 1), so
        // 30 with n 1 and d 0 becomes 60.
        frameRate *= (frameRateExtensionN + 1.0) / (frameRateExtensionD + 1.0);
      }
      // 25 frames per second give 1,000,000 / 25 = 40,000 µs.
      frameDurationUs = (long) (1000000L / frameRate);
    }

    return Pair.create(format, frameDurationUs);
  }

  /**
   * Collects bytes from code 179 up to the first later code other than a first 181, appending
   * again the three-byte prefix that the scanner passes over.
   */
  public static final class StartCodeBuffer {

    public static final byte[] START_CODE = new byte[] {0, 0, 1};

    public byte[] buffer;
    public boolean searching;
    public int size;

    public int markerCount;

    public StartCodeBuffer(int capacity) {
      buffer = new byte[capacity];
    }

    public void reset() {
      searching = false;
      size = 0;
      markerCount = 0;
    }

    /**
     * Returns true when collection ends, after the bytes of the ending code already appended have
     * been removed; in every other case the prefix is appended and false is returned.
     */
    public boolean onStartCode(int startCodeValue, int bytesAlreadyPassed) {
      if (searching) {
        size -= bytesAlreadyPassed;
        if (markerCount == 0 && startCodeValue == 181) {
          markerCount = size;
        } else {
          searching = false;
          return true;
        }
      } else if (startCodeValue == 179) {
        searching = true;
      }

      append(START_CODE, 0, START_CODE.length);
      return false;
    }

    public void append(byte[] dataArray, int startOffset, int endOffset) {
      if (!searching) {
        return;
      }

      int lengthToAppend = endOffset - startOffset;
      if (buffer.length < size + lengthToAppend) {
        // Grows the buffer to twice the needed size, so repeated appends copy it only rarely.
        buffer = Arrays.copyOf(buffer, (size + lengthToAppend) * 2);
      }
      System.arraycopy(dataArray, startOffset, buffer, size, lengthToAppend);
      size += lengthToAppend;
    }
  }
}
