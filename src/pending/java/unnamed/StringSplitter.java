/*
 * Splits a character sequence into strings around separators. A separator is either any single
 * character a CharPredicate matches or a fixed multi-character string. The factories build a
 * SplittingStrategy whose SplitterIterator supplies separatorStart and separatorEnd. The shared
 * computeNext cuts pieces between separators, trims them, optionally drops empty ones and enforces
 * the piece limit. split drains that lazy iterator into an unmodifiable list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class StringSplitter {
    public final SplittingStrategy strategy;
    /**
     * Set from the constructor's omitEmptyStrings argument and copied into each iterator's
     * omitEmptyStrings, where it controls dropping empty pieces; trimming depends on trimmer
     * alone.
     */
    public final boolean trimResults;
    public final CharPredicate trimmer;
    public final int limit;

    public StringSplitter(SplittingStrategy strategy) {
        // Trims nothing, keeps empty pieces, and uses Integer.MAX_VALUE as a limit that ordinary
        // input never reaches.
        this(strategy, false, CharPredicate.none(), Integer.MAX_VALUE);
    }

    public static StringSplitter onChar(char separator) {
        return onMatcher(CharPredicate.is(separator));
    }

    public static StringSplitter onMatcher(final CharPredicate separatorMatcher) {
        Assertions.checkNotNull(separatorMatcher);
        return new StringSplitter(new SplittingStrategy() {
            @Override
            public SplitterIterator iterate(final StringSplitter splitter, CharSequence toSplit) {
                return new SplitterIterator(splitter, toSplit) {
                    @Override
                    public int separatorStart(int start) {
                        // Each matched character is a one-character separator, so separatorEnd is
                        // the match position plus one.
                        return separatorMatcher.indexIn(toSplit, start);
                    }

                    @Override
                    public int separatorEnd(int separatorPosition) {
                        return separatorPosition + 1;
                    }
                };
            }
        });
    }

    public static StringSplitter onString(final String separator) {
        Assertions.checkArgument(separator.length() != 0, "The separator may not be the empty string.");
        if (separator.length() == 1) {
            return onChar(separator.charAt(0));
        }
        return new StringSplitter(new SplittingStrategy() {
            @Override
            public SplitterIterator iterate(final StringSplitter splitter, CharSequence toSplit) {
                return new SplitterIterator(splitter, toSplit) {
                    @Override
                    public int separatorStart(int start) {
                        // Tries each candidate position from start to length minus separator
                        // length and returns the first full match, or -1. For example, "--" in
                        // "a--b" fails at p=0 and matches at p=1, so the piece ends at 1 and the
                        // next one starts at 3.
                        int separatorLength = separator.length();
                        int p = start;
                        int last = toSplit.length() - separatorLength;
                        label0:
                        while (p <= last) {
                            for (int i = 0; i < separatorLength; i++) {
                                if (toSplit.charAt(i + p) != separator.charAt(i)) {
                                    p++;
                                    continue label0;
                                }
                            }
                            return p;
                        }
                        return -1;
                    }

                    @Override
                    public int separatorEnd(int separatorPosition) {
                        return separatorPosition + separator.length();
                    }
                };
            }
        });
    }

    /**
     * For example, onChar(',') splits "a,b,,c" into ["a", "b", "", "c"] and "a," into ["a", ""],
     * because the default settings keep empty pieces between or after separators.
     */
    public List<String> split(CharSequence sequence) {
        Assertions.checkNotNull(sequence);
        Iterator<String> iterator = splittingIterator(sequence);
        List<String> result = new ArrayList<String>();
        while (iterator.hasNext()) {
            result.add(iterator.next());
        }
        return Collections.unmodifiableList(result);
    }

    public final Iterator<String> splittingIterator(CharSequence sequence) {
        return strategy.iterate(this, sequence);
    }

    public StringSplitter(SplittingStrategy strategy, boolean omitEmptyStrings, CharPredicate trimmer, int limit) {
        this.strategy = strategy;
        this.trimResults = omitEmptyStrings;
        this.trimmer = trimmer;
        this.limit = limit;
    }

    public abstract static class SplitterIterator extends ComputingIterator {

        public final CharSequence toSplit;
        public final CharPredicate trimmer;
        public final boolean omitEmptyStrings;

        public int offset = 0;
        /**
         * Each iterator copies the splitter's limit and counts it down, so reusing one splitter
         * starts every split with the full limit.
         */
        public int limit;

        public SplitterIterator(StringSplitter splitter, CharSequence toSplit) {
            this.trimmer = getTrimmer(splitter);
            this.omitEmptyStrings = isTrimResults(splitter);
            this.limit = getLimit(splitter);
            this.toSplit = toSplit;
        }

        public abstract int separatorStart(int start);

        public abstract int separatorEnd(int separatorPosition);

        @Override
        public String computeNext() {

            int start = offset;
            while (offset != -1) {
                int end;
                int separatorPosition = separatorStart(offset);
                // With no separator left, this is the final piece: it runs to the end of the
                // input, and offset -1 ends the loop on the next call.
                if (separatorPosition == -1) {
                    end = toSplit.length();
                    offset = -1;
                } else {
                    end = separatorPosition;
                    offset = separatorEnd(separatorPosition);
                }
                // an empty match at the current start is skipped by advancing one character
                if (offset == start) {
                    offset++;
                    if (offset > toSplit.length()) {
                        offset = -1;
                    }
                    continue;
                }

                // Trimming moves start forward and end backward over trimmer matches without
                // crossing, so a piece made only of such characters becomes empty.
                while (start < end && trimmer.matches(toSplit.charAt(start))) {
                    start++;
                }
                while (end > start && trimmer.matches(toSplit.charAt(end - 1))) {
                    end--;
                }

                if (omitEmptyStrings && start == end) {
                    // An empty piece is dropped by restarting from the next offset in the same
                    // call; if offset is already -1, the loop exits and iteration ends.
                    start = offset;
                    continue;
                }
                // the last allowed piece takes the rest of the input
                if (limit == 1) {
                    end = toSplit.length();
                    offset = -1;
                    while (end > start && trimmer.matches(toSplit.charAt(end - 1))) {
                        end--;
                    }
                } else {
                    limit--;
                }
                return toSplit.subSequence(start, end).toString();
            }
            return (String) endOfData();
        }
    }

    public interface SplittingStrategy {
        Iterator iterate(StringSplitter splitter, CharSequence toSplit);
    }

    public static CharPredicate getTrimmer(StringSplitter splitter) {
        return splitter.trimmer;
    }

    public static boolean isTrimResults(StringSplitter splitter) {
        return splitter.trimResults;
    }

    public static int getLimit(StringSplitter splitter) {
        return splitter.limit;
    }


}
