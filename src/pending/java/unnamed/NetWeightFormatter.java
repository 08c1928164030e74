/*
 * Splits values at 10000: 9876 stays 9876 with prefix (3202), while 12345 becomes 2345 with prefix
 * (3203).
 */
package unnamed;

public final class NetWeightFormatter extends BaseWeightFormatter {
  public NetWeightFormatter(FormatConfig config) {
    super(config);
  }

  @Override
  public int normalizeValue(int value) {
    return (value < 10000) ? value : (value - 10000);
  }

  @Override
  public void appendAiPrefix(StringBuilder out, int value) {
    if (value < 10000) {
      out.append("(3202)");
    } else {
      out.append("(3203)");
    }
  }
}
