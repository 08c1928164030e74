/*
 * Reads a byte array as a stream of bits. Within each byte the bits are taken from the lowest
 * upward. The cursor is a whole-byte index plus a bit offset from 0 to 7. Every read moves the
 * cursor through skipBits, which then asserts that the cursor lies inside the array or exactly at
 * its end.
 */
package unnamed;

public final class BitReader {
    public int bytePosition;
    public int bitOffset;
    public final byte[] data;
    public final int limit;

    public BitReader(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public final void checkBounds() {
        boolean is_within_bounds = false;
        if (this.bytePosition >= 0) {
            int i10 = this.bytePosition;
            int var2 = this.limit;
            // The cursor may sit exactly at the end only on a byte boundary; with limit 4, byte 4
            // bit 0 passes but byte 4 bit 1 fails.
            if (i10 < var2 || (i10 == var2 && this.bitOffset == 0)) {
                is_within_bounds = true;
            }
        }
        androidx.media3.common.util.Assertions.checkState(is_within_bounds);
    }

    public final int getBitPosition() {
        return (this.bytePosition << 3) + this.bitOffset;
    }

    public final boolean readBit() {
        boolean readBit = (((this.data[this.bytePosition] & 255) >> this.bitOffset) & 1) == 1;
        skipBits(1);
        return readBit;
    }

    // Reads bits least significant first.
    public final int readBits(int numBits) {
        int inc = this.bytePosition;
        // required first counts the bits taken from the current byte; with bitOffset 5 and numBits
        // 10 it is 3, and the loop then adds the next byte at shift 3.
        int required = Math.min(numBits, 8 - this.bitOffset);

        int value = ((this.data[inc++] & 255) >> this.bitOffset) & (255 >> (8 - required));

        while (required < numBits) {
            value |= ((this.data[inc++] & 255) << required);
            required += 8;
        }
        skipBits(numBits);
        // The loop can gather more bits than were asked for, so this mask keeps only the low
        // numBits; numBits 32 shifts by 0 and keeps all bits.
        return (-1 >>> (32 - numBits)) & value;
    }

    public final void skipBits(int numBits) {
        this.bytePosition += (numBits / 8);
        // Adds the remainder of numBits modulo 8, and an offset above 7 carries one byte; offset 6
        // plus 3 bits gives the next byte at offset 1.
        this.bitOffset += numBits - ((numBits / 8) << 3);
        if (this.bitOffset > 7) {
            this.bytePosition++;
            this.bitOffset -= 8;
        }
        checkBounds();
    }
}
