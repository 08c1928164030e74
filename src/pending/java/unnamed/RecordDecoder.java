/*
 * Decodes a buffer's bytes into metadata holding one Record: two strings, two longs, then the
 * remaining bytes as payload, read in that order.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class RecordDecoder extends Decoder {
    @Override // unnamed.Decoder
    public Metadata decode(FormatInfo input, ByteBuffer buffer) {
        return new Metadata(new Metadata.Entry[]{this.readRecord(new ByteArrayReader(buffer.array(), buffer.limit()))});
    }

    public Record readRecord(ByteArrayReader reader) {
        String firstString = (String)Assertions.checkNotNull(reader.readString());
        String secondString = (String)Assertions.checkNotNull(reader.readString());
        long firstLong = reader.readLong();
        long secondLong = reader.readLong();
        // The payload copy starts at the reader's position, so it must follow the four reads; it
        // copies up to the reader's limit.
        return new Record(firstString, secondString, firstLong, secondLong, Arrays.copyOfRange(reader.getData(), reader.getPosition(), reader.getLimit()));
    }
}
