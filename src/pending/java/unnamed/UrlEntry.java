/*
 * Names a URL with an optional title under a key from BaseEntry, with value equality over key,
 * title and url.
 */
package unnamed;

import java.util.Objects;

public final class UrlEntry extends BaseEntry {
    public final String title;
    public final String url;

    public UrlEntry(String key, String title, String url) {
        super(key);
        this.title = title;
        this.url = url;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UrlEntry.class != obj.getClass()) {
            return false;
        }
        UrlEntry urlEntry = (UrlEntry) obj;
        // key is dereferenced, so it must be non-null; title and url may be null and still match a
        // null on the other side.
        return this.key.equals(urlEntry.key) && Objects.equals(this.title, urlEntry.title) && Objects.equals(this.url, urlEntry.url);
    }

    @Override
    public int hashCode() {
        // 527 is 17 times 31; with a null title and url the result is (key hash + 527) * 31 * 31.
        int iHashCode = ((this.key.hashCode() + 527) * 31) + (this.title != null ? this.title.hashCode() : 0);
        int iHashCode2 = (iHashCode * 31) + (this.url != null ? this.url.hashCode() : 0);
        return iHashCode2;
    }

    @Override
    public String toString() {
        // The title is left out of this text.
        return this.key + ": url=" + this.url;
    }
}
