/*
 * decodeRow clears the reused buffer, and decodeMiddle then reads two digits starting at the end
 * of extensionStartRange. The result carries those digits, points at the middle of the start range
 * and at the decoded end, and ISSUE_NUMBER metadata when exactly two digits were read. counters
 * and the buffer are instance fields reused by every call, so one instance should not decode two
 * rows at once.
 */
package unnamed;

import java.util.EnumMap;
import java.util.Map;

/**
 * <p>Decodes the two-digit extension that follows the main UPC/EAN barcode in a row.</p>
 */
public final class UpcEanExtensionReader {
  /**
   * Returns null unless the string has exactly two characters; otherwise the parsed value is
   * stored, so "05" is stored as 5.
   */
  public static Map issueNumberHints(String issueNumberString) {
    if (issueNumberString.length() != 2) {
      return null;
    }
    Map result = new EnumMap<>(ResultMetadataType.class);
    result.put(ResultMetadataType.ISSUE_NUMBER, Integer.valueOf(issueNumberString));
    return result;
  }

  public final int[] counters = new int[4];
  public final StringBuilder decodeRowStringBuffer = new StringBuilder();

  public Result2 decodeRow(int rowNumber, BitArray row, int[] extensionStartRange)
      throws FormatException {
    StringBuilder result = decodeRowStringBuffer;
    result.setLength(0);
    int end = decodeMiddle(row, extensionStartRange, result);
    String resultString = result.toString();
    Map extensionData = issueNumberHints(resultString);
    // The left point's x is the midpoint of the start range, so [100, 110] gives 105.0.
    ResultPoint resultPointLeft = new ResultPoint((extensionStartRange[0] + extensionStartRange[1]) / 2.0f, rowNumber);
    ResultPoint resultPointRight = new ResultPoint(end, rowNumber);
    Result2 extensionResult =
        new Result2(resultString, null, new ResultPoint[] { resultPointLeft, resultPointRight }, BarcodeFormat.UPC_EAN_EXTENSION);
    if (extensionData != null) {
      extensionResult.putAllMetadata(extensionData);
    }
    return extensionResult;
  }

  /**
   * Each digit is matched against EAN_2_DIGIT_PATTERNS. bestMatch % 10 is the digit, and a match
   * of 10 or more sets parity bit 1 for the first digit or bit 0 for the second. The offset then
   * advances by the widths in counters, and the separator is skipped after the first digit. The
   * two digits' value modulo 4 must equal the parity bits. Example: "34" gives 2, so only the
   * first digit may have matched at 10 or above. The offset after the last digit is returned.
   */
  public final int decodeMiddle(BitArray row, int[] startRange, StringBuilder result)
      throws FormatException {

    int[] counters = this.counters;
    // counters are cleared before any digit is decoded.
    counters[0] = 0;
    counters[1] = 0;
    counters[2] = 0;
    counters[3] = 0;
    int rowSize = row.size();
    int rowOffset = startRange[1];
    
    int checkParity = 0;

    // The loop stops early if the offset reaches the row end, and the length check below rejects
    // the result.
    for (int i = 0; i < 2 && rowOffset < rowSize; i++) {
      int bestMatch =
          UpcEanReader.decodeDigit(row, counters, rowOffset, UpcEanReader.EAN_2_DIGIT_PATTERNS);
      result.append((char) ('0' + bestMatch % 10));
      for (int counter : counters) {
        rowOffset += counter;
      }
      if (bestMatch >= 10) {
        checkParity |= 1 << (1 - i);
      }
      if (i != 1) {
        // Read off separator if not last
        rowOffset = row.nextUnset(row.nextSet(rowOffset));
      }
    }
    
    if (result.length() != 2) {
      throw FormatException.getInstance();
    }
    if (Integer.parseInt(result.toString()) % 4 != checkParity) {
      throw FormatException.getInstance();
    }

    return rowOffset;
  }

}
