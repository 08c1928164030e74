/*
 * Holds an array of entries and a presentation time in microseconds. The entries-only constructors
 * use -9223372036854775807 for the time, and toString leaves that value out.
 * copyWithPresentationTimeUs and appendEntries return this when nothing would change, and
 * otherwise return a new Metadata. Lookups scan the entries in order, filtering by class and
 * optionally by a predicate through filterEntry.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * A collection of {@linkplain Entry metadata entries}.
 */
public final class Metadata {

  public final long presentationTimeUs;
  public final Metadata.Entry[] entries;

  /**
   * Converts the list to an array and delegates to the varargs constructor.
   */
  public Metadata(long presentationTimeUs, List list) {
    this(presentationTimeUs, (Metadata.Entry[]) list.toArray(new Metadata.Entry[0]));
  }

  public Metadata(long presentationTimeUs, Metadata.Entry... list) {
    this.presentationTimeUs = presentationTimeUs;
    // The given array is stored without copying.
    entries = list;
  }

  public Metadata(List list) {
    this((Metadata.Entry[]) list.toArray(new Metadata.Entry[0]));
  }

  /**
   * The time is set to the same value that toString treats as absent.
   */
  public Metadata(Metadata.Entry... entries) {
    this(-9223372036854775807L, entries);
  }

  public Metadata copyWithPresentationTimeUs(long presentationTimeUs) {
    // An unchanged time returns this instance rather than a copy.
    if (this.presentationTimeUs == presentationTimeUs) {
      return this;
    }
    return new Metadata(presentationTimeUs, entries);
  }

  public Metadata appendMetadata(Metadata metadata) {
    if (metadata == null) {
      return this;
    }
    return appendEntries(metadata.entries);
  }

  public Metadata appendEntries(Metadata.Entry... entries) {
    // Empty input returns this. Otherwise the current array and the new entries are combined with
    // TimeUtil.concatArrays, and the current time is kept.
    if (entries.length == 0) {
      return this;
    }
    return new Metadata(presentationTimeUs, (Metadata.Entry[]) TimeUtil.concatArrays(this.entries,
        entries));
  }

  public final Metadata.Entry filterEntry(Metadata.Entry entry,
      Class clazz, Predicate2 predicate2) {
    // isAssignableFrom also accepts subclasses of clazz. Returns null when either the type test or
    // the predicate fails.
    if (clazz.isAssignableFrom(entry.getClass())) {
      Metadata.Entry entry2 = (Metadata.Entry) clazz.cast(entry);
      if (predicate2.apply(entry2)) {
        return entry2;
      }
    }
    return null;
  }

  public Metadata.Entry getFirstOf(Class clazz) {
    // Predicates.alwaysTrue accepts any entry, so this returns the first entry of the given type,
    // or null if there is none.
    return getFirstMatching(clazz, Predicates.alwaysTrue());
  }

  public Metadata.Entry getFirstMatching(Class clazz,
      Predicate2 predicate2) {
    Metadata.Entry[] entryArray = entries;
    // Returns at the first match, so an earlier entry wins over a later entry of the same type.
    for (Metadata.Entry entry : entryArray) {
      Metadata.Entry it = filterEntry(entry, clazz, predicate2);
      if (it != null) {
        return it;
      }
    }

    return null;
  }

  public ImmutableList getAllOf(Class clazz) {
    ImmutableList.Builder builder = ImmutableList.builder();
    Metadata.Entry[] entryArray = entries;
    for (Metadata.Entry entry : entryArray) {
      // Uses the same type test as filterEntry, without a predicate.
      if (clazz.isAssignableFrom(entry.getClass())) {
        builder.add((Metadata.Entry) clazz.cast(entry));
      }
    }

    return builder.build();
  }

  public ImmutableList getAllMatching(Class clazz,
      Predicate2 predicate2) {
    ImmutableList.Builder builder = ImmutableList.builder();
    Metadata.Entry[] entryArray = entries;
    for (Metadata.Entry entry : entryArray) {
      Metadata.Entry it = filterEntry(entry, clazz, predicate2);
      if (it != null) {
        builder.add(it);
      }
    }

    return builder.build();
  }

  public Metadata.Entry getEntry(int index) {
    // Throws ArrayIndexOutOfBoundsException for an index outside 0 to size() - 1.
    return entries[index];
  }

  public int size() {
    return entries.length;
  }

  public String toString() {
    String entriesText = "entries=" + Arrays.toString(entries);
    String timeText =
        presentationTimeUs == -9223372036854775807L ? "" :
            ", presentationTimeUs=" + presentationTimeUs;
    return entriesText + timeText;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // Requires exactly the Metadata class, then compares the entries element by element and the
    // time, consistent with hashCode.
    if (other != null && Metadata.class == other.getClass()) {
      Metadata m = (Metadata) other;
      return Arrays.equals(entries, m.entries) &&
          presentationTimeUs == m.presentationTimeUs;
    }
    return false;
  }

  public int hashCode() {
    return Arrays.hashCode(entries) * 31 + LongUtil.hash(presentationTimeUs);
  }

  public static interface Entry {

    /**
     * These defaults return null or do nothing, so an entry overrides only what it actually
     * carries.
     */
    default TrackFormat getWrappedFormat() {
      return null;
    }

    default void populateMediaMetadata(MediaMetadata.Builder builder) { }

    public default byte[] getWrappedMetadataBytes() {
      return null;
    }

  }
}
