/*
 * Splits an AC-4 byte stream into sync frames using a three-state machine that can resume across
 * consume calls. State 0 scans for the sync word. State 1 gathers a 16-byte header, parses it for
 * format, frame size and duration, and writes it to the track. State 2 copies the rest of the
 * frame and then emits sample metadata at timeUs, advancing timeUs by one frame duration. init
 * must run before consume, and seek must supply a timestamp before the first frame completes, or
 * the checks throw.
 */
package unnamed;

public final class Ac4AudioReader implements StreamPayloadReader {
   public String formatId;
   public TrackSink output;
   public long frameDurationUs;
   public StreamFormat format;
   public int frameSize;
   /**
    * Both readers are built on the same 16-byte array: fillHeader writes through byteArray and
    * parseHeader reads bits through bitArray.
    */
   public final BitArrayReader bitArray = new BitArrayReader(new byte[16]);
   public final ByteArrayReader byteArray = new ByteArrayReader(bitArray.data);
   public int state = 0;
   public int bytesRead = 0;
   public boolean sawSyncByte = false;
   public boolean hasCrc = false;
   /**
    * This value marks that no timestamp is set yet. reset restores it, and state 2 refuses to emit
    * a sample while it holds.
    */
   public long timeUs = -9223372036854775807L;
   public final String trackId;
   public final int roleFlags;
   public final String label;

   public Ac4AudioReader(String label) {
      this(null, 0, label);
   }

   public Ac4AudioReader(String trackId, int roleFlags, String label) {
      this.trackId = trackId;
      this.roleFlags = roleFlags;
      this.label = label;
   }

   @Override
   public void init(TrackOutputProvider extractorOutput, PayloadReader.TrackIdSource idGenerator) {
      idGenerator.generateNewId();
      this.formatId = idGenerator.getFormatId();
      this.output = extractorOutput.track(idGenerator.getTrackId(), 1);
   }

   @Override
   public void seek(long timeUs, int flags) {
      // Only the timestamp is updated here; the parsing state and flags are left untouched.
      this.timeUs = timeUs;
   }

   @Override
   public void reset() {
      this.state = 0;
      this.bytesRead = 0;
      this.sawSyncByte = false;
      this.hasCrc = false;
      this.timeUs = -9223372036854775807L;
   }

   @Override
   public void consume(ByteArrayReader data) {
      Checks.checkNotNull(this.output);

      while (data.bytesLeft() > 0) {
         switch (this.state) {
            case 0:
               if (this.findSyncByte(data)) {
                  this.state = 1;
                  // The two sync bytes already consumed by findSyncByte are written back as 0xAC
                  // (-84 as a signed byte) followed by 0x40 or 0x41. This lets the parsed and
                  // emitted header begin with the sync word, and bytesRead starts at 2.
                  this.byteArray.getData()[0] = -84;
                  this.byteArray.getData()[1] = (byte) (this.hasCrc ? 65 : 64);
                  this.bytesRead = 2;
               }
               break;
            case 1:
               if (this.fillHeader(data, this.byteArray.getData(), 16)) {
                  this.parseHeader();
                  this.byteArray.setPosition(0);
                  // The header bytes count toward the frame, so bytesRead enters state 2 at 16.
                  // With frameSize 100, state 2 then copies 84 more bytes, possibly over several
                  // calls.
                  this.output.sampleData(this.byteArray, 16);
                  this.state = 2;
               }
               break;
            case 2:
               // The copy is capped by both the input left and the frame bytes still missing, so
               // no bytes from the next frame are taken.
               int length = Math.min(data.bytesLeft(), this.frameSize - this.bytesRead);
               this.output.sampleData(data, length);
               if ((this.bytesRead += length) == this.frameSize) {
                  Checks.checkState(this.timeUs != -9223372036854775807L);
                  this.output.sampleMetadata(this.timeUs, 1, this.frameSize, 0, null);
                  this.timeUs += this.frameDurationUs;
                  this.state = 0;
               }
               break;
         }
      }
   }

   // Looks for the sync word 0xAC followed by 0x40, or by 0x41 when a CRC is present.
   private boolean findSyncByte(ByteArrayReader data) {
      int value;
      while (true) {
         if (data.bytesLeft() <= 0) {
            return false;
         }

         if (!this.sawSyncByte) {
            // sawSyncByte persists between calls, so a sync word split across two input buffers is
            // still found.
            this.sawSyncByte = data.readUnsignedByte() == 172;
            continue;
         }

         value = data.readUnsignedByte();
         // A second 0xAC restarts the match, so the sequence AC AC 40 is accepted.
         this.sawSyncByte = value == 172;
         if (value == 64 || value == 65) {
            break;
         }
      }

      this.hasCrc = value == 65;
      return true;
   }

   private boolean fillHeader(ByteArrayReader data, byte[] target, int targetLength) {
      // Copying resumes at bytesRead, and the method returns true once targetLength bytes have
      // been collected.
      int length = Math.min(data.bytesLeft(), targetLength - this.bytesRead);
      data.readBytes(target, this.bytesRead, length);
      return (this.bytesRead += length) == targetLength;
   }

   private void parseHeader() {
      this.bitArray.setPosition(0);
      Ac4SyncFrames.FrameInfo frameInfo = Ac4SyncFrames.parseSyncFrameInfo(this.bitArray);
      StreamFormat current = this.format;
      // A new format is built and sent only on the first frame or when channel count, sample rate
      // or MIME type changes.
      if (current == null || frameInfo.channelCount != current.channelCount || frameInfo.sampleRate != current.sampleRate || !"audio/ac4".equals(current.sampleMimeType)) {
         StreamFormat updated = this.format = new StreamFormat.Builder().setLanguage(this.trackId).setLabel(this.label).setSampleMimeType("audio/ac4").setChannelCount(frameInfo.channelCount).setSampleRate(frameInfo.sampleRate).setId(this.formatId).setRoleFlags(this.roleFlags).build();
         this.output.format(updated);
      }

      this.frameSize = frameInfo.frameSize;
      // Integer division truncates the duration. For example, 2048 samples at 48000 Hz gives 42666
      // µs.
      this.frameDurationUs = frameInfo.sampleCount * 1000000L / this.format.sampleRate;
   }
}
