/*
 * Kotlin-style string helpers for case-optional matching, replacement, repetition and char or byte
 * array conversion. Each $default wrapper resets ignoreCase when its mask bit is set, then calls
 * the full method. Without ignoreCase, the matching methods call the JDK String methods directly.
 * With it, startsWithAt, startsWithPrefix and endsWithIgnoreCase all go through
 * regionMatchesIgnoreCase. Most methods first call getClass() on their reference arguments, so a
 * null argument throws NullPointerException before any work. equalsMaybeIgnoreCase is the one that
 * accepts a null receiver.
 */
package unnamed;

import java.util.Comparator;

import kotlin.jvm.internal.StringCompanionObject;
public abstract class StringExtensionsKt extends jtb {
    /**
     * Every $default variant here defaults ignoreCase to false.
     */
    public static boolean endsWithIgnoreCase$default(String str, String suffix, boolean ignoreCase, int mask, Object marker) {
        // Here the default is chosen by bit 2 of mask, as in startsWithPrefix$default. The
        // four-argument variants below use bit 4.
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return endsWithIgnoreCase(str, suffix, ignoreCase);
    }

    public static String replaceChar$default(String str, char oldChar, char newChar, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return replaceChar(str, oldChar, newChar, ignoreCase);
    }

    public static String replaceFirst$default(String str, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return replaceFirst(str, oldValue, newValue, ignoreCase);
    }

    public static String replaceString$default(String str, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return replaceString(str, oldValue, newValue, ignoreCase);
    }

    public static boolean startsWithAt$default(String str, String prefix, int startIndex, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return startsWithAt(str, prefix, startIndex, ignoreCase);
    }

    public static boolean startsWithPrefix$default(String str, String prefix, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return startsWithPrefix(str, prefix, ignoreCase);
    }

    public static final String charsToString(char[] chars) {
        // getClass() serves only as a null check. A null array throws here instead of inside the
        // String constructor.
        chars.getClass();
        return new String(chars);
    }

    public static final String bytesToString(byte[] bytes) {
        bytes.getClass();
        // Decodes with the charset held in ml1.b, not the platform default.
        return new String(bytes, ml1.b);
    }

    public static final String repeatSequence(CharSequence sequence, int count) {
        sequence.getClass();
        // A negative count goes to f01.a. The null return is reached only if that returns.
        if (count >= 0) {
            // Zero repetitions give an empty string for any sequence, including an empty one.
            if (count == 0) {
                return "";
            }
            // A count of 1 returns sequence.toString() without building a new buffer.
            if (count != 1) {
                int length = sequence.length();
                // An empty sequence repeated any positive number of times falls through to return
                // "".
                if (length != 0) {
                    if (length != 1) {
                        // Capacity is the exact result length, e.g. "ab" with count 3 gives 6, and
                        // three appends produce "ababab".
                        StringBuilder sb = new StringBuilder(sequence.length() * count);
                        // current counts the appends made so far. The loop stops after the append
                        // that makes it equal count.
                        int current = 1;
                        if (1 <= count) {
                            while (true) {
                                sb.append(sequence);
                                if (current == count) {
                                    break;
                                }
                                current++;
                            }
                        }
                        return sb.toString();
                    }
                    // Single-character input fills a char array directly, e.g. "a" with count 3
                    // gives "aaa".
                    char cCharAt = sequence.charAt(0);
                    char[] cArr = new char[count];
                    for (int i = 0; i < count; i++) {
                        cArr[i] = cCharAt;
                    }
                    return new String(cArr);
                }
                return "";
            }
            return sequence.toString();
        }
        f01.a("Count 'n' must be non-negative, but was ", count, 46);
        return null;
    }

    public static final Comparator caseInsensitiveOrder(StringCompanionObject companion) {
        // getClass() only throws on a null companion; its value is never read.
        companion.getClass();
        // Always the JDK case-insensitive comparator. companion is only null-checked.
        Comparator<String> CASE_INSENSITIVE_ORDER = String.CASE_INSENSITIVE_ORDER;
        CASE_INSENSITIVE_ORDER.getClass();
        return CASE_INSENSITIVE_ORDER;
    }

    public static final String replaceChar(String $this$replace, char oldChar, char newChar, boolean ignoreCase) {
        $this$replace.getClass();
        // The case-sensitive path uses String.replace, which swaps every occurrence of oldChar.
        if (!ignoreCase) {
            String string = $this$replace.replace(oldChar, newChar);
            string.getClass();
            return string;
        }
        // The builder is sized to the input, because a char-for-char swap never changes the
        // length.
        StringBuilder sb = new StringBuilder($this$replace.length());
        for (int i = 0; i < $this$replace.length(); i++) {
            // With ignoreCase, every character matching oldChar under ll1.f becomes newChar.
            sb.append(ll1.f($this$replace.charAt(i), oldChar, ignoreCase) ? newChar : $this$replace.charAt(i));
        }
        return sb.toString();
    }

    public static final String replaceString(String $this$replace, String oldValue, String newValue, boolean ignoreCase) {
        $this$replace.getClass();
        oldValue.getClass();
        newValue.getClass();
        int index = 0;
        // The first search starts at index 0. Without a match, the receiver itself is returned and
        // no builder is allocated.
        int occurrenceIndex = ptb.e0($this$replace, oldValue, 0, ignoreCase);
        if (occurrenceIndex < 0) {
            return $this$replace;
        }
        int oldValueLength = oldValue.length();
        int searchStep = jt9.e(oldValueLength, 1);
        // Capacity assumes a single replacement, e.g. length 5, old 2, new 4 gives 7. A negative
        // result means the int sum overflowed, which is reported as OutOfMemoryError.
        int bufferLength = ($this$replace.length() - oldValueLength) + newValue.length();
        if (bufferLength < 0) {
            throw new OutOfMemoryError();
        }
        StringBuilder sb = new StringBuilder(bufferLength);
        while (true) {
            // Each pass copies the text between the end of the previous match and the current
            // match, then newValue. For example, "aXb" with "X" to "YY" first appends "a" and
            // "YY", then sets index to 2.
            sb.append($this$replace, index, occurrenceIndex).append(newValue);
            index = occurrenceIndex + oldValueLength;
            // Stops once a match sits at the end of the string or no later match is found. The
            // next search starts searchStep past the current match.
            if (occurrenceIndex >= $this$replace.length() || (occurrenceIndex = ptb.e0($this$replace, oldValue, occurrenceIndex + searchStep, ignoreCase)) <= 0) {
                break;
            }
        }
        // Appends the text after the last replaced match.
        sb.append($this$replace, index, $this$replace.length());
        return sb.toString();
    }

    public static final String replaceFirst(String $this$replaceFirst, String oldValue, String newValue, boolean ignoreCase) {
        $this$replaceFirst.getClass();
        oldValue.getClass();
        newValue.getClass();
        // Replaces only the first match. Without a match, the receiver is returned unchanged.
        int foundIndex = ptb.i0($this$replaceFirst, oldValue, 0, ignoreCase, 2, null);
        if (foundIndex < 0) {
            return $this$replaceFirst;
        }
        // The span from foundIndex up to foundIndex plus oldValue's length is passed to ptb.H0
        // with newValue. For "a-b-c" and "-", that span is 1 to 2.
        return ptb.H0($this$replaceFirst, foundIndex, oldValue.length() + foundIndex, newValue).toString();
    }

    public static final String charsRangeToString(char[] chars, int startIndex, int endIndex) {
        chars.getClass();
        // The range is checked against chars.length before building the string. endIndex is
        // exclusive.
        g1.r.a(startIndex, endIndex, chars.length);
        // The character count is endIndex minus startIndex, e.g. 2 to 5 copies three characters.
        return new String(chars, startIndex, endIndex - startIndex);
    }

    public static final boolean endsWithIgnoreCase(String $this$endsWith, String suffix, boolean ignoreCase) {
        $this$endsWith.getClass();
        suffix.getClass();
        if (!ignoreCase) {
            // The case-sensitive path is plain String.endsWith, so an empty suffix always matches.
            return $this$endsWith.endsWith(suffix);
        }
        // A suffix longer than the string gives a negative start, which String.regionMatches
        // answers with false.
        return regionMatchesIgnoreCase($this$endsWith, $this$endsWith.length() - suffix.length(), suffix, 0, suffix.length(), true);
    }

    public static final boolean regionMatchesIgnoreCase(String $this$regionMatches, int startIndex, String other, int otherOffset, int length, boolean ignoreCase) {
        $this$regionMatches.getClass();
        other.getClass();
        if (!ignoreCase) {
            // String.regionMatches returns false rather than throwing when either offset is
            // negative or the region runs past the end of a string.
            return $this$regionMatches.regionMatches(startIndex, other, otherOffset, length);
        }
        // This branch always receives true for ignoreCase, so comparison follows the JDK's
        // per-character case folding.
        return $this$regionMatches.regionMatches(ignoreCase, startIndex, other, otherOffset, length);
    }

    public static final boolean startsWithAt(String $this$startsWith, String other, int startIndex, boolean ignoreCase) {
        $this$startsWith.getClass();
        other.getClass();
        if (!ignoreCase) {
            // String.startsWith with an offset returns false for a negative startIndex or one
            // beyond the length.
            return $this$startsWith.startsWith(other, startIndex);
        }
        // The whole of other is compared, starting at startIndex in the receiver and at 0 in
        // other.
        return regionMatchesIgnoreCase($this$startsWith, startIndex, other, 0, other.length(), ignoreCase);
    }

    public static final boolean equalsMaybeIgnoreCase(String $this$equals, String another, boolean ignoreCase) {
        // A null receiver equals only a null argument.
        if ($this$equals == null) {
            return another == null;
        }
        if (!ignoreCase) {
            return $this$equals.equals(another);
        }
        // equalsIgnoreCase returns false for a null another, so only the null-receiver case above
        // can match a null.
        return $this$equals.equalsIgnoreCase(another);
    }

    public static final boolean startsWithPrefix(String $this$startsWith, String prefix, boolean ignoreCase) {
        $this$startsWith.getClass();
        prefix.getClass();
        if (!ignoreCase) {
            return $this$startsWith.startsWith(prefix);
        }
        // Comparing prefix.length() characters from index 0 of both strings matches the
        // case-sensitive startsWith, apart from case.
        return regionMatchesIgnoreCase($this$startsWith, 0, prefix, 0, prefix.length(), ignoreCase);
    }
}
