package unnamed;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * <p>QR codes encode data in a sequence of segments, typically encoding data of a single segment type.
 * This class holds constants and code which is used for the sequential decoding of the different
 * segment types.</p>
 *
 */
public abstract class QrDataDecoder {

    /**
     * Each character value in the alphanumeric mode maps to an ASCII value in the array below.
     */
    public static final char[] ALPHANUMERIC_CHARS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J',
            'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T',
            'U', 'V', 'W', 'X', 'Y', 'Z', ' ', '$', '%', '*',
            '+', '-', '.', '/', ':'
    };

    /**
     *
     * @param bytes data block bytes
     * @param version version of the QR code
     * @param ecLevel error correction level used in this QR code
     * @param hints decoding hints used when guessing a byte segment's charset
     * @return the decoded result
     * @throws FormatException2 if error occurs
     */
    public static DecodeResult decode(byte[] bytes,
                                      QrVersion version,
                                      EcLevel ecLevel,
                                      Map hints)
            throws FormatException2 {
        BitReader bits = new BitReader(bytes);
        StringBuilder result = new StringBuilder(50);
        List byteSegments = new ArrayList<>(1);
        // -1 marks that no structured-append header was read.
        int symbolSequence = -1;
        int parityData = -1;
        boolean fc1FirstPosition = false;
        boolean fc1SecondPosition = false;
        Eci currentCharacterSetECI = null;

        try {
            boolean fc1InEffect = false;
            SegmentMode mode;
            do {
                // While still another segment to read...
                if (bits.available() < 4) {
                    // OK, assume we're done. Really, a TERMINATOR mode should have been recorded here
                    mode = SegmentMode.TERMINATOR;
                } else {
                    mode = SegmentMode.forBits(bits.readBits(4)); // mode is encoded by 4 bits
                }
                switch (mode) {
                    case TERMINATOR:
                        break;
                    case FNC1_FIRST_POSITION:
                        // We do little with FNC1 except alter the parsed result a bit
                        fc1InEffect = true;
                        fc1FirstPosition = true;
                        break;
                    case FNC1_SECOND_POSITION:
                        fc1InEffect = true;
                        fc1SecondPosition = true;
                        break;
                    case STRUCTURED_APPEND:
                        // The header needs 8 bits of sequence and 8 bits of parity. Checking first
                        // turns a short read into a format error.
                        if (bits.available() < 16) {
                            throw FormatException2.getFormatInstance();
                        }
                        // Read next 8 bits (symbol sequence #) and 8 bits (parity data), then continue
                        symbolSequence = bits.readBits(8);
                        parityData = bits.readBits(8);
                        break;
                    case ECI:
                        // Count doesn't apply to ECI
                        int value = readEci(bits);
                        // An unknown ECI value is rejected. A known one sets the charset for all
                        // byte segments that follow.
                        currentCharacterSetECI = Eci.fromValue(value);
                        if (currentCharacterSetECI == null) {
                            throw FormatException2.getFormatInstance();
                        }
                        break;
                    case HANZI:
                        // First handle Hanzi mode which does not start with character count
                        // Chinese mode contains a sub set indicator right after mode indicator
                        int subset = bits.readBits(4);
                        // The Hanzi character-count width depends on the version, just as it does
                        // for the other modes.
                        int countHanzi = bits.readBits(mode.getCharacterCountBits(version));
                        // subset 1 is GB2312
                        if (subset == 1) {
                            decodeHanzi(bits, result, countHanzi);
                        }
                        break;
                    default:
                        // "Normal" QR code modes:
                        // How many characters will follow, encoded in this mode?
                        int count = bits.readBits(mode.getCharacterCountBits(version));
                        switch (mode) {
                            case NUMERIC:
                                decodeNumeric(bits, result, count);
                                break;
                            case ALPHANUMERIC:
                                decodeAlphanumeric(bits, result, count, fc1InEffect);
                                break;
                            case BYTE:
                                decodeByte(bits, result, count, currentCharacterSetECI, byteSegments, hints);
                                break;
                            case KANJI:
                                decodeKanji(bits, result, count);
                                break;
                            default:
                                throw FormatException2.getFormatInstance();
                        }
                        break;
                }
            } while (mode != SegmentMode.TERMINATOR);
        } catch (IllegalArgumentException iae) {
            // from readBits() calls
            throw FormatException2.getFormatInstance();
        }

        // Symbology modifier depends on ECI presence and FNC1 position
        int symbologyModifier = 1;
        if (currentCharacterSetECI != null) {
            if (fc1FirstPosition) {
                symbologyModifier = 4;
            } else if (fc1SecondPosition) {
                symbologyModifier = 6;
            } else {
                symbologyModifier = 2;
            }
        } else if (fc1FirstPosition) {
            symbologyModifier = 3;
        } else if (fc1SecondPosition) {
            symbologyModifier = 5;
        }

        return new DecodeResult(bytes,
                result.toString(),
                byteSegments.isEmpty() ? null : byteSegments,
                ecLevel == null ? null : ecLevel.toString(),
                symbolSequence,
                parityData,
                symbologyModifier);
    }

    public static void decodeHanzi(BitReader bits, StringBuilder result, int count) throws FormatException2 {
        // GB2312 may not be supported in some environments
        if (TextEncodings.gb2312Charset == null) {
            throw FormatException2.getFormatInstance();
        }
        // Don't crash trying to read more bits than we have available.
        if (count * 13 > bits.available()) {
            throw FormatException2.getFormatInstance();
        }

        // Each character will require 2 bytes. Read the characters as 2-byte pairs
        // and decode as GB2312 afterwards
        byte[] buffer = new byte[2 * count];
        int offset = 0;
        while (count > 0) {
            // Each 13 bits encodes a 2-byte character
            int twoBytes = bits.readBits(13);
            // The value is 0x60 × high + low. For example, 0 gives 0xA1A1, and 960 (0x0A00) falls
            // in the upper branch and gives 0xB0A1.
            int assembledTwoBytes = (twoBytes / 0x060) << 8 | (twoBytes % 0x060);
            if (assembledTwoBytes < 0x00A00) {
                // In the 0xA1A1 to 0xAAFE range
                assembledTwoBytes += 0x0A1A1;
            } else {
                // In the 0xB0A1 to 0xFAFE range
                assembledTwoBytes += 0x0A6A1;
            }
            // Masking keeps just the low 8 bits of each half.
            buffer[offset] = (byte) ((assembledTwoBytes >> 8) & 0xFF);
            buffer[offset + 1] = (byte) (assembledTwoBytes & 0xFF);
            offset += 2;
            count--;
        }

        result.append(new String(buffer, TextEncodings.gb2312Charset));
    }

    public static void decodeKanji(BitReader bits, StringBuilder result, int count) throws FormatException2 {
        // Shift_JIS may not be supported in some environments:
        if (TextEncodings.kanjiCharset == null) {
            throw FormatException2.getFormatInstance();
        }
        // Don't crash trying to read more bits than we have available.
        if (count * 13 > bits.available()) {
            throw FormatException2.getFormatInstance();
        }

        // Each character will require 2 bytes. Read the characters as 2-byte pairs
        // and decode as Shift_JIS afterwards
        byte[] buffer = new byte[2 * count];
        int offset = 0;
        while (count > 0) {
            // Each 13 bits encodes a 2-byte character
            int twoBytes = bits.readBits(13);
            // The value is 0xC0 × high + low. For example, 0 gives 0x8140, and 5952 (0x1F00) takes
            // the second branch and gives 0xE040.
            int assembledTwoBytes = (twoBytes / 0x0C0) << 8 | (twoBytes % 0x0C0);
            if (assembledTwoBytes < 0x01F00) {
                // In the 0x8140 to 0x9FFC range
                assembledTwoBytes += 0x08140;
            } else {
                // In the 0xE040 to 0xEBBF range
                assembledTwoBytes += 0x0C140;
            }
            // The byte casts keep only the low 8 bits, which splits the value into lead and trail
            // bytes.
            buffer[offset] = (byte) (assembledTwoBytes >> 8);
            buffer[offset + 1] = (byte) assembledTwoBytes;
            offset += 2;
            count--;
        }
        result.append(new String(buffer, TextEncodings.kanjiCharset));
    }

    public static void decodeByte(BitReader bits,
                                  StringBuilder result,
                                  int count,
                                  Eci currentCharacterSetECI,
                                  Collection byteSegments, Map hints)
            throws FormatException2 {
        // Don't crash trying to read more bits than we have available.
        if (8 * count > bits.available()) {
            throw FormatException2.getFormatInstance();
        }

        byte[] readBytes = new byte[count];
        for (int i = 0; i < count; i++) {
            readBytes[i] = (byte) bits.readBits(8);
        }
        // An ECI seen earlier wins. Otherwise the charset is guessed from the bytes and the hints.
        Charset charset =
                currentCharacterSetECI == null ? TextEncodings.guessEncoding(readBytes, hints) : currentCharacterSetECI.getCharset();

        result.append(new String(readBytes, charset));
        // The raw bytes are kept as well as the decoded text, so callers can decode them again.
        byteSegments.add(readBytes);
    }

    public static char toAlphanumericChar(int value) throws FormatException2 {
        // 11 bits hold up to 2047, and 2047 / 45 = 45, one past the end of the table. Values like
        // that are rejected here.
        if (value >= ALPHANUMERIC_CHARS.length) {
            throw FormatException2.getFormatInstance();
        }
        return ALPHANUMERIC_CHARS[value];
    }

    public static void decodeAlphanumeric(BitReader bits,
                                          StringBuilder result,
                                          int count,
                                          boolean fc1InEffect) throws FormatException2 {
        int start = result.length();
        // Each 11-bit value encodes a pair as 45 × first + second. For example, "AC" is 10 × 45 +
        // 12 = 462.
        while (count > 1) {
            if (bits.available() < 11) {
                throw FormatException2.getFormatInstance();
            }
            int nextTwoCharsBits = bits.readBits(11);
            result.append(toAlphanumericChar(nextTwoCharsBits / 45));
            result.append(toAlphanumericChar(nextTwoCharsBits % 45));
            count -= 2;
        }
        if (count == 1) {
            // special case: one character left
            if (bits.available() < 6) {
                throw FormatException2.getFormatInstance();
            }
            result.append(toAlphanumericChar(bits.readBits(6)));
        }
        // Only characters appended by this call are rewritten. "%%" collapses to "%", and a lone
        // "%" becomes 0x1D, so "%%%" yields "%" followed by 0x1D.
        if (fc1InEffect) {
            // We need to massage the result a bit if in an FC1 or FC2 mode:
            for (int i = start; i < result.length(); i++) {
                if (result.charAt(i) == '%') {
                    if (i < result.length() - 1 && result.charAt(i + 1) == '%') {
                        // %% is rendered as %
                        result.deleteCharAt(i + 1);
                    } else {
                        // In alpha mode, % should be converted to FNC1 separator 0x1D
                        result.setCharAt(i, (char) 0x1D);
                    }
                }
            }
        }
    }

    public static void decodeNumeric(BitReader bits, StringBuilder result, int count) throws FormatException2 {
        while (count >= 3) {
            // Each 10 bits encodes three digits
            if (bits.available() < 10) {
                throw FormatException2.getFormatInstance();
            }
            int threeDigitsBits = bits.readBits(10);
            // 10 bits can reach 1023, so 1000 and above are not valid three-digit groups. Digits
            // come from the first ten table entries.
            if (threeDigitsBits >= 1000) {
                throw FormatException2.getFormatInstance();
            }
            result.append(toAlphanumericChar(threeDigitsBits / 100));
            result.append(toAlphanumericChar(threeDigitsBits / 10 % 10));
            result.append(toAlphanumericChar(threeDigitsBits % 10));
            count -= 3;
        }
        if (count == 2) {
            // Two digits left over to read, encoded in 7 bits
            if (bits.available() < 7) {
                throw FormatException2.getFormatInstance();
            }
            int twoDigitsBits = bits.readBits(7);
            // 7 bits can reach 127, but only 0–99 are valid.
            if (twoDigitsBits >= 100) {
                throw FormatException2.getFormatInstance();
            }
            result.append(toAlphanumericChar(twoDigitsBits / 10));
            result.append(toAlphanumericChar(twoDigitsBits % 10));
        } else if (count == 1) {
            // One digit left over to read
            if (bits.available() < 4) {
                throw FormatException2.getFormatInstance();
            }
            int digitBits = bits.readBits(4);
            // 4 bits can reach 15, but only 0–9 are valid.
            if (digitBits >= 10) {
                throw FormatException2.getFormatInstance();
            }
            result.append(toAlphanumericChar(digitBits));
        }
    }

    /**
     * The leading bits 0, 10 and 110 select 1, 2 or 3 bytes, which carry values up to 0x7F, 0x3FFF
     * or 0x1FFFFF. A first byte starting with 111 is a format error.
     */
    public static int readEci(BitReader bits) throws FormatException2 {
        int firstByte = bits.readBits(8);
        if ((firstByte & 0x80) == 0) {
            // just one byte
            return firstByte & 0x7F;
        }
        if ((firstByte & 0xC0) == 0x80) {
            // two bytes
            int secondByte = bits.readBits(8);
            return ((firstByte & 0x3F) << 8) | secondByte;
        }
        if ((firstByte & 0xE0) == 0xC0) {
            // three bytes
            int secondThirdBytes = bits.readBits(16);
            return ((firstByte & 0x1F) << 16) | secondThirdBytes;
        }
        throw FormatException2.getFormatInstance();
    }
}
