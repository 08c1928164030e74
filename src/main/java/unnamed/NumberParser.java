/*
 * Checks and converts numeric text. isValidFloatLiteral scans a string by hand for the shape of a
 * Java floating-point literal, and parseDoubleOrNull calls Double.parseDouble only after that
 * check passes. parse builds on both to turn user-typed euro amounts into whole cents. Text with
 * the wrong shape is rejected before parseDouble is tried.
 */
package unnamed;

public abstract class NumberParser {
    // Checks that the trimmed string has the shape of a decimal or hexadecimal floating-point literal.
    public static final boolean isValidFloatLiteral(String str) {
        // str must be non-null, since length() is called on it directly. An empty or all-blank
        // string leaves the loop without returning and yields false.
        int end = str.length() - 1;
        int start = 0;
        // The body returns once it meets the first non-blank character, so the loop only repeats
        // while skipping leading whitespace.
        while (start <= end) {
            // skip leading whitespace
            if (str.charAt(start) <= ' ') {
                start++;
                continue;
            }
            // skip trailing whitespace
            for (; end > start && str.charAt(end) <= ' '; end--) {}
            // At most one sign is consumed; "+-1" then fails because the '-' counts as neither a
            // digit nor a point.
            if (str.charAt(start) == '+' || str.charAt(start) == '-') {
                start++;
            }
            if (start > end) {
                return false;
            }
            boolean hex;
            if (str.charAt(start) == '0') {
                int next = start + 1;
                // A lone "0", with or without a sign, is accepted at once.
                if (next > end) {
                    return true;
                }
                // 120 is 'x'
                if ((str.charAt(next) | 0x20) == 120) {
                    start += 2;
                    int pos;
                    for (pos = start; pos <= end; pos++) {
                        char c = str.charAt(pos);
                        // Subtracting and masking to 16 bits makes characters below the range wrap
                        // to large values, so one unsigned comparison checks both bounds. The scan
                        // stops at the first character that is neither 0-9 nor a-f in either case.
                        if ((c - 48 & 0xffff) >= 10 && ((c | 0x20) - 97 & 0xffff) >= 6) {
                            break;
                        }
                    }
                    boolean hasIntDigits = start != pos;
                    if (pos <= end) {
                        boolean hasFracDigits;
                        if (str.charAt(pos) == '.') {
                            pos++;
                            for (start = pos; start <= end; start++) {
                                char c = str.charAt(start);
                                if ((c - 48 & 0xffff) >= 10 && ((c | 0x20) - 97 & 0xffff) >= 6) {
                                    break;
                                }
                            }
                            hasFracDigits = pos != start;
                        } else {
                            start = pos;
                            hasFracDigits = false;
                        }
                        // A hex mantissa needs at least one digit before or after the point, so
                        // "0x.p1" fails.
                        if (!hasIntDigits && !hasFracDigits) {
                            start = -1;
                        }
                    } else {
                        start = -1;
                    }
                    // When start is past end, the hex mantissa ends the string with no 'p'
                    // exponent, so it is rejected. "0x1.8" fails here, while "0x1.8p1" continues.
                    if (start == -1 || start > end) {
                        return false;
                    }
                    hex = true;
                } else {
                    hex = false;
                }
            } else {
                hex = false;
            }
            if (!hex) {
                int pos;
                // Decimal mantissa: digits, then an optional '.' and more digits. Reaching the end
                // here, as with "12" or "3.5", accepts the string at once.
                for (pos = start; pos <= end && (str.charAt(pos) - 48 & 0xffff) < 10; pos++) {}
                boolean hasIntDigits = start != pos;
                if (pos > end) {
                    start = pos;
                } else {
                    boolean hasFracDigits;
                    if (str.charAt(pos) == '.') {
                        pos++;
                        for (start = pos; start <= end && (str.charAt(start) - 48 & 0xffff) < 10; start++) {}
                        hasFracDigits = pos != start;
                    } else {
                        start = pos;
                        hasFracDigits = false;
                    }
                    if (!hasIntDigits && !hasFracDigits) {
                        String special;
                        // With no mantissa digits, only NaN or Infinity can follow, and the
                        // remaining length picks which word to test. When ptb.e0 returns start,
                        // start jumps past end and the string is accepted.
                        if (end == start + 2) {
                            special = "NaN";
                        } else if (end == start + 7) {
                            special = "Infinity";
                        } else {
                            special = null;
                        }
                        if (special != null && ptb.e0(str, special, start, false) == start) {
                            start = end + 1;
                        } else {
                            start = -1;
                        }
                    }
                }
                if (start == -1) {
                    return false;
                }
                if (start > end) {
                    return true;
                }
            }
            // What remains after the mantissa is either a single f/d suffix that closes a decimal
            // literal, such as "2.5f", or an exponent marker.
            int next = start + 1;
            int marker = str.charAt(start) | 0x20;
            // exponent marker: 112 is 'p', 101 is 'e'
            if (marker != (hex ? 112 : 101)) {
                // type suffix: 102 is 'f', 100 is 'd'
                return !hex && (marker == 102 || marker == 100) && next > end;
            }
            if (next > end) {
                return false;
            }
            // The exponent may carry one sign, but at least one more character must follow it.
            if (str.charAt(next) == '+' || str.charAt(next) == '-') {
                next = start + 2;
                if (next > end) {
                    return false;
                }
            }
            // Exponent digits may be closed by one f or d as the very last character, so "1e5d"
            // passes and "1e5x" fails.
            while (next <= end) {
                if ((str.charAt(next) - 48 & 0xffff) < 10) {
                    next++;
                    continue;
                }
                if (next == end) {
                    int suffix = str.charAt(next) | 0x20;
                    return suffix == 102 || suffix == 100;
                }
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns null when the shape check fails. The catch also maps any NumberFormatException from
     * parseDouble to null, and blanks around the number are accepted because parseDouble trims
     * them.
     */
    public static final Double parseDoubleOrNull(String str) {
        Double d;
        try {
            if (isValidFloatLiteral(str)) {
                d = Double.valueOf(Double.parseDouble(str));
            } else {
                d = null;
            }
            return d;
        } catch (NumberFormatException unused) {
            return null;
        }
    }

    /** The shared parser of typed amounts (InvoiceForm). */
    public static final NumberParser INSTANCE = new NumberParser() {};

    /**
     * Reads a typed euro amount as whole cents, as the invoice form asks for it: at most two
     * decimals after a comma or point, points as thousands marks ("1.234,56"), at most
     * 10.000.000 €: "12,50" gives 1250. Anything else gives null.
     */
    public final Number parse(String raw) {
        String text = raw.trim();
        // Thousands form: a head of 1-3 digits, groups of three after points, and comma decimals
        // only. "1.234,56" becomes "1234,56", and "1.234" also matches here and means 1234, not
        // 1.234.
        if (text.matches("\\d{1,3}(\\.\\d{3})+(,\\d{1,2})?")) {
            text = text.replace(".", "");
        } else if (!text.matches("\\d+([.,]\\d{1,2})?")) {
            return null;
        }
        // The comma is turned into a point so parseDoubleOrNull sees Java syntax. The limit test
        // is inclusive, so exactly 10000000 still passes.
        Double d = parseDoubleOrNull(text.replace(',', '.'));
        if (d == null || d.doubleValue() > 10_000_000.0) return null;
        // Math.round absorbs binary error: "0,29" gives 0.29 * 100 = 28.999999999999996, which
        // rounds to 29.
        return Long.valueOf(Math.round(d.doubleValue() * 100.0));
    }
}
