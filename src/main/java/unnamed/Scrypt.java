/*
 * Derives a key with scrypt. A one-iteration PBKDF2-HMAC-SHA256 first expands password and salt
 * into p blocks of 128*r bytes. Each block then runs through a mix that fills an n-entry table,
 * held in a direct little-endian buffer, and reads it back at data-dependent positions. A second
 * PBKDF2 pass, with the mixed bytes as salt, yields the output. blockMix and salsa20Core work in
 * place on int arrays that deriveKey allocates once and reuses, and a caller callback is polled
 * during mixing to allow cancellation.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.CancellationException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class Scrypt {

    /**
     * Bad parameters raise KeyFileException before anything is allocated. A true result from
     * callback ends the work with CancellationException. Once the try is entered, the finally
     * block runs on every exit, passing b, x, y and z to e10 and zeroing v.
     */
    public final byte[] deriveKey(
            final byte[] password,
            final byte[] salt,
            final int n,
            final int r,
            final int p,
            final int outputSize,
            final kotlin.jvm.functions.Function0 callback
    ) throws InvalidKeyException, NoSuchAlgorithmException, KeyFileException {

        password.getClass();
        salt.getClass();
        callback.getClass();
        // N muss eine Zweierpotenz >= 2 sein, r, p und die Ausgabelänge mindestens 1
        if (n < 2 || (n & (n - 1)) != 0 || r < 1 || p < 1 || outputSize < 1 || p * (long) r >= (1L << 30))
            throw new KeyFileException();

        // Ints per block: 128*r bytes are 32*r ints, so r = 8 gives 256.
        final int blockSize = 32 * r;
        // Bytes for the n-entry table, computed in long so it can be checked against the int size
        // limit of allocateDirect; n = 16384 with r = 8 needs 16,777,216 bytes.
        final long bufferSize = (128L * r) * n;

        // For example, n = 2^24 with r = 1 needs 2^31 bytes, one more than Integer.MAX_VALUE, and
        // is rejected.
        if (bufferSize > Integer.MAX_VALUE)

            throw new KeyFileException();

        byte[] b = pbkdf2HmacSha256(password, salt, 128 * p * r);


        // x is the working block, y the output area of blockMix and z its 16-int salsa state; all
        // three are reused for each of the p blocks.
        int[] x = new int[blockSize];
        int[] y = new int[blockSize];
        int[] z = new int[16];
        IntBuffer v =
                ByteBuffer.allocateDirect((int) bufferSize).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer();


        try {
            for (int i = 0; i < p; i++) {

                int bIdx = 128 * r * i;
                for (int j = 0; j < blockSize; j++) {
                    int k = bIdx + j * 4;
                    // Joins four bytes little-endian, so bytes 01 02 00 00 become 0x0201 = 513.
                    x[j] =  b[k] & 0xff | (b[ k+1] & 0xff) << 8 | (b[k+ 2] & 0xff) << 16 | (b[k+ 3] & 0xff) << 24;
                }

                for (int round = 0; round < n; round++) {
                    // Polls only at rounds 0, 4096, 8192 and so on, keeping callback cost low.
                    if ((round & 0xfff) == 0 && (Boolean) callback.invoke()) {
                        throw new CancellationException("scrypt abgebrochen");
                    }
                    int vOffset = round * blockSize;
                    for (int w = 0; w < blockSize; w++) {
                        v.put(vOffset + w, x[w]);
                    }
                    blockMix(x, y, z, r);
                }

                for (int round = 0; round < n; round++) {

                    if ((round & 0xfff) == 0 && (Boolean) callback.invoke()) {
                        throw new CancellationException("scrypt abgebrochen");
                    }
                    // Takes the first int of the last 64-byte sub-block of x, at index (2r-1)*16,
                    // and masks it with n-1. This works as a modulo only because n is a power of
                    // two, and it also clears the sign of a negative int: with n = 1024, any value
                    // maps to 0..1023. Multiplying by blockSize gives that entry's int offset in
                    // v.
                    int j2 = (x[((r * 2) - 1) * 16] & (n - 1)) * blockSize;

                    for (int xorIdx = 0; xorIdx < blockSize; xorIdx++) {
                        x[xorIdx] ^= v.get(j2 + xorIdx);
                    }
                    blockMix(x, y, z, r);
                }


                int cIdx = bIdx;
                for (int m = 0; m < blockSize; m++) {
                    int word = x[m];
                    b[cIdx + (m << 2) ] = ((byte) word );
                    b[cIdx + (m << 2) + 1] = ((byte) (word >>> 8));
                    b[cIdx + (m << 2) + 2] = ((byte) (word >>> 16));
                    b[cIdx + (m << 2) + 3] = ((byte) (word >>> 24));
                }
            }
            // The mixed b is the salt of the final one-iteration PBKDF2, under the same password.
            return pbkdf2HmacSha256(password, b, outputSize);

        } finally {
            e10.A(b, (byte) 0, 0, 0, 6, null);
            e10.B(x, 0, 0, 0, 6, null);
            e10.B(y, 0, 0, 0, 6, null);
            e10.B(z, 0, 0, 0, 6, null);
            ((Buffer) v).clear();

            // clear() resets only position and limit, so each int is overwritten by index.
            for (int wipeIdx = 0; wipeIdx < v.capacity(); wipeIdx++) {
                v.put(wipeIdx, 0);
            }
        }
    }


    public static final class KeyFileException extends Exception {
        public KeyFileException() {
            super("Die Schlüsseldatei hat ungewöhnliche Werte und wird nicht geöffnet.");
        }
    }


    /**
     * Mixes the 2r sub-blocks of b in place. A 16-int state starts as the last sub-block, absorbs
     * each sub-block by XOR, passes through salsa20Core, and is stored in y at that sub-block's
     * position. y is then copied back to b, with the even results in the first half and the odd
     * results in the second.
     */
    public final void blockMix(int[] b, int[] y, int[] x, int r) {


        int blockSize = 2 * r;

        // Shift binds looser than subtraction, so the offset is (2r-1)*16; r = 1 gives 16.
        System.arraycopy(b, blockSize  - 1 << 4, x, 0, 16);



        for (int i = 0; i < blockSize; i++) {
            int off = i << 4;
            for (int j = 0; j < 16; j++) {
                int inout = j;
                x[inout] = x[inout] ^ b[off + j];
            }
            salsa20Core(x);
            System.arraycopy(x, 0, y, off, 16);
        }

        for (int k = 0; k < r; k++) {
            // Result 2k goes to sub-block k and result 2k+1 to sub-block r+k, so with r = 2 the
            // order in b becomes y0, y2, y1, y3.
            System.arraycopy(y,    k <<5, b, k << 4, 16);
            System.arraycopy(y, (k << 1) + 1 << 4, b, r + k << 4, 16);
        }
    }



    /**
     * One-iteration PBKDF2: block i is HMAC(password, salt followed by i as a 4-byte big-endian
     * int), and the blocks are concatenated up to dkLen. dkLen = 100 uses blocks 1 to 4, copying
     * 32, 32, 32 and 4 bytes.
     */
    public final byte[] pbkdf2HmacSha256(byte[] password, byte[] salt, int dkLen) throws InvalidKeyException, NoSuchAlgorithmException {

        password.getClass();
        salt.getClass();
        Mac mac = Mac.getInstance("HmacSHA256");

        // SecretKeySpec rejects an empty key array, so an empty password is swapped for a new
        // 64-byte array.
        mac.init(new SecretKeySpec(password.length == 0 ? new byte[64] : password, "HmacSHA256"));
        byte[] dk = new byte[dkLen];

        int offset = 0;
        int blockNum = 1;
        byte[] blockNumBytes;

        while (offset < dkLen) {
            blockNumBytes = new byte[]{
                    (byte) (blockNum >>> 24),
                    (byte) (blockNum >>> 16),
                    (byte) (blockNum >>> 8),
                    (byte) blockNum
            };
            mac.update(salt);
            // doFinal resets the Mac to its initialized key, so one instance serves every block.
            byte[] colBytes = mac.doFinal(blockNumBytes);
            int toCopyLen = Math.min(colBytes.length, dkLen - offset);
            System.arraycopy(colBytes, 0, dk, offset, toCopyLen);
            e10.A(colBytes, (byte) 0, 0, 0, 6, null);
            offset += toCopyLen;
            blockNum++;
        }
        return dk;
    }


    /**
     * Salsa20/8 core on 16 ints. The state is copied to locals, and four double rounds run on
     * them, each a column round then a row round, with rotations 7, 9, 13 and 18. The results are
     * then added word by word to the still-unchanged input in x, with int overflow wrapping modulo
     * 2^32.
     */
    public final void salsa20Core(int[] x) {

        int x0 = x[0];
        int x1 = x[1];
        int x2 = x[2];
        int x3 = x[3];
        int x4 = x[4];
        int x5 = x[5];
        int x6 = x[6];
        int x7 = x[7];
        int x8 = x[8];
        int x9 = x[9];
        int x10 = x[10];
        int x11 = x[11];
        int x12 = x[12];
        int x13 = x[13];
        int x14 = x[14];
        int x15 = x[15];

        int i = 0;
        while (i < 4) {
            int a = x4 ^ Integer.rotateLeft(x0 + x12, 7);
            int b = x8 ^ Integer.rotateLeft(a + x0, 9);
            int c = x12 ^ Integer.rotateLeft(b + a, 13);
            int d = x0 ^ Integer.rotateLeft(c + b, 18);

            int z5 = x9 ^ Integer.rotateLeft(x5 + x1, 7);
            int z10 = x13 ^ Integer.rotateLeft(z5 + x5, 9);
            int z15 = x1 ^ Integer.rotateLeft(z10 + z5, 13);
            int z0 = x5 ^ Integer.rotateLeft(z15 + z10, 18);

            int z10_a = x14 ^ Integer.rotateLeft(x10 + x6, 7);
            int z10_b = x2 ^ Integer.rotateLeft(z10_a + x10, 9);
            int z10_c = x6 ^ Integer.rotateLeft(z10_b + z10_a, 13);
            int z10_d = x10 ^ Integer.rotateLeft(z10_c + z10_b, 18);

            int z15_a = x3 ^ Integer.rotateLeft(x15 + x11, 7);
            int z15_b = x7 ^ Integer.rotateLeft(z15_a + x15, 9);
            int z15_c = x11 ^ Integer.rotateLeft(z15_b + z15_a, 13);
            int z15_d = x15 ^ Integer.rotateLeft(z15_c + z15_b, 18);

            // --- Zeilenrunde ---

            int z1 = z15 ^ Integer.rotateLeft(d + z15_a, 7);
            int z2 = z10_b ^ Integer.rotateLeft(z1 + d, 9);
            int z3 = z15_a ^ Integer.rotateLeft(z2 + z1, 13);
            int z0_new = d ^ Integer.rotateLeft(z3 + z2, 18);

            int z6_new = z10_c ^ Integer.rotateLeft(z0 + a, 7);
            int z7_new = z15_b ^ Integer.rotateLeft(z6_new + z0, 9);
            int z4_new = a ^ Integer.rotateLeft(z7_new + z6_new, 13);
            int z5_new = z0 ^ Integer.rotateLeft(z4_new + z7_new, 18);

            int z11_a = z15_c ^ Integer.rotateLeft(z10_d + z5, 7);
            int z8 = b ^ Integer.rotateLeft(z11_a + z10_d, 9);
            int z9 = z5 ^ Integer.rotateLeft(z8 + z11_a, 13);
            int z10_new = z10_d ^ Integer.rotateLeft(z9 + z8, 18);

            int z12_a = c ^ Integer.rotateLeft(z15_d + z10_a, 7);
            int z13 = z10 ^ Integer.rotateLeft(z12_a + z15_d, 9);
            int z14_new = z10_a ^ Integer.rotateLeft(z13 + z12_a, 13);
            int z15_new = z15_d ^ Integer.rotateLeft(z14_new + z13, 18);

            x1 = z1;
            x2 = z2;
            x3 = z3;
            x0 = z0_new;
            x6 = z6_new;
            x7 = z7_new;
            x4 = z4_new;
            x5 = z5_new;
            x11 = z11_a;
            x8 = z8;
            x9 = z9;
            x10 = z10_new;
            x12 = z12_a;
            x13 = z13;
            x14 = z14_new;
            x15 = z15_new;

            i += 1;
        }


        x[0] = x[0] + x0;
        x[1] = x[1] + x1;
        x[2] = x[2] + x2;
        x[3] = x[3] + x3;
        x[4] = x[4] + x4;
        x[5] = x[5] + x5;
        x[6] = x[6] + x6;
        x[7] = x[7] + x7;
        x[8] = x[8] + x8;
        x[9] = x[9] + x9;
        x[10] = x[10] + x10;
        x[11] = x[11] + x11;
        x[12] = x[12] + x12;
        x[13] = x[13] + x13;
        x[14] = x[14] + x14;
        x[15] = x[15] + x15;
    }


    public static final Scrypt INSTANCE = new Scrypt();
}
