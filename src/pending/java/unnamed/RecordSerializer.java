/*
 * Writes a record's name, value, time, id and data into one reusable buffer and returns a copy of
 * its bytes. On an IOException it reports the error and returns null.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Serializes a Record into bytes: two zero-terminated strings, two longs and the raw data.
 */

public final class RecordSerializer {

    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream(512);

    public final DataOutputStream out = new DataOutputStream(this.buffer);

    /**
     * writeBytes keeps only the low byte of each char, and the trailing zero byte marks the end of
     * the string.
     */
    public static void writeCString(final DataOutputStream s, String text) throws IOException {
        s.writeBytes(text);
        s.writeByte(0);
    }

    public byte[] serialize(final Record record) {
        this.buffer.reset();

        try {
            writeCString(this.out, record.name);
            String action = record.value;
            // A null value is written as just the terminator.
            if (action == null) {
                action = "";
            }
            writeCString(this.out, action);
            this.out.writeLong(record.time);
            this.out.writeLong(record.id);
            this.out.write(record.data);
            this.out.flush();
            return this.buffer.toByteArray();
        } catch (IOException e) {
            ErrorLog.report(e);
            return null;
        }
    }
}
