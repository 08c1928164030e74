package unnamed;

/**
 * Reads ID3 tags from a stream and writes each complete tag to a track as one sample.
 */
public final class Id3Reader implements StreamReader {

  /**
   * Header length in bytes; a tag's total size is this plus the size stored in the header.
   */
  private static final int ID3_HEADER_LENGTH = 10;

  public final String formatId;
  public final ParsableBytes id3Header;

  public TrackOutput trackOutput;
  public boolean extracting;
  public int id3Size;
  public int tagBytesRead;
  public long sampleTimeUs;

  public Id3Reader(String formatId) {
    this.formatId = formatId;
    id3Header = new ParsableBytes(ID3_HEADER_LENGTH);
    // Sentinel for an unset time; finishPacket refuses to commit a sample while it is still set.
    sampleTimeUs = -9223372036854775807L;
  }

  @Override
  public void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
    idGenerator.generateNewId();
    trackOutput = extractorOutput.track(idGenerator.getTrackId(), 5);
    trackOutput.format(
        new TrackFormat.Builder()
            .setId(idGenerator.getFormatId())
            .setContainerMimeType(formatId)
            .setSampleMimeType("application/id3")
            .build());
  }

  @Override
  public void packetStarted(long pesTimeUs, int flags) {
    // Only packets with this flag bit start a new tag; other packets leave the current state
    // untouched.
    if ((flags & 4) == 0) {
      return;
    }
    extracting  = true;
    sampleTimeUs = pesTimeUs;
    id3Size  = 0;
    tagBytesRead  = 0;
  }

  @Override
  public void consume(ParsableBytes id3Payload) {
    Checks.checkStateNotNull(trackOutput);
    if (!extracting ) {
      return;
    }
    int bytesAvailable = id3Payload.bytesLeft();
    if (tagBytesRead  < ID3_HEADER_LENGTH) {
      // We're still reading the ID3 header.
      int headerBytesAvailable = Math.min(bytesAvailable, ID3_HEADER_LENGTH - tagBytesRead);
      // Read the remainder of the header into id3Header.
      System.arraycopy(
          /* src= */ id3Payload.getData(),
          /* srcPos= */ id3Payload.getPosition(),
          /* dest= */ id3Header.getData(),
          /* destPos= */ tagBytesRead,
          /* length= */ headerBytesAvailable);
      if (tagBytesRead + headerBytesAvailable == ID3_HEADER_LENGTH) {
        // We've finished reading the ID3 header. Validate it to determine the tag size and prepare
        // to write samples to the TrackOutput.
        id3Header.setPosition(0);
        // The three identifier bytes must match; otherwise extraction stops until the next flagged
        // packet.
        if (73 != id3Header.readUnsignedByte() || 68 != id3Header.readUnsignedByte() || 51 != id3Header.readUnsignedByte()) {
          Logger.warn("Id3Reader", "Discarding invalid ID3 tag");
          extracting  = false;
          return;
        }
        id3Header.skipBytes(3); // version and flags
        // The stored size excludes the header, so 10 is added back: a size field of 100 gives
        // id3Size 110.
        id3Size  = id3Header.readSynchSafeInt() + ID3_HEADER_LENGTH;
      }
    }
    int bytesToWrite = Math.min(bytesAvailable, id3Size - tagBytesRead);
    // The header copy above does not advance id3Payload, so the header bytes are written into the
    // sample too and count toward id3Size.
    trackOutput.sampleData(id3Payload, bytesToWrite);
    tagBytesRead  += bytesToWrite;
  }

  @Override
  public void finishPacket() {
    Checks.checkStateNotNull(trackOutput);
    // Commit only a complete tag; id3Size stays 0 until a full header has been read.
    if (!extracting || id3Size == 0 || tagBytesRead != id3Size) {
      return;
    }
    Checks.checkState(sampleTimeUs != -9223372036854775807L);
    trackOutput.sampleMetadata(
        sampleTimeUs, 1, id3Size, 0, null);
    // One sample per tag; later packets are ignored until a flagged packet starts another.
    extracting  = false;
  }

  @Override
  public void seek() {
    extracting  = false;
    sampleTimeUs = -9223372036854775807L;
  }
}
