/*
 * Byte-array cipher contract: paired encrypt and decrypt operations plus a reset call.
 */
package unnamed;

public interface Cipher2 {
    byte[] encrypt(byte[] input);
    byte[] decrypt(byte[] input);
    void reset();

}
