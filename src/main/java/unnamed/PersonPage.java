/*
 * Holds one page of a person list: the entries and a next value that may be null. equals, hashCode
 * and toString are all value-based over both fields.
 */
package unnamed;

import java.util.List;

/**
 * Eine Seite der Personen-Liste.
 */
public final class PersonPage {

  public final List entries;
  public final String next;

  public PersonPage(List entries, String next) {
    // Rejects a null entries list immediately; next may be null.
    entries.getClass();
    this.entries = entries;
    this.next = next;
  }

  public final List getEntries() {
    return entries;
  }

  public final String getNext() {
    return next;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PersonPage)) {
      return false;
    }
    PersonPage other = (PersonPage) o;
    if (!ObjectUtils.safeEquals(entries, other.entries)) {
      return false;
    }
    if (!ObjectUtils.safeEquals(next, other.next)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int hash = entries.hashCode();
    String next = this.next;
    // A null next adds 0. For example, entries hashing to h with no next gives 31 * h.
    hash = 31 * hash + ((next == null) ? 0 : next.hashCode());
    return hash;
  }

  @Override
  public String toString() {
    List entries = this.entries;
    String next = this.next;
    return "PersonenSeite(eintraege=" + entries + ", weiter=" + next + ")";
  }
}
