/*
 * Holds one presentation time in microseconds as a z28.a entry. equals requires the exact same
 * class and the same time, and hashCode adds fa7.c of that time to a fixed seed, so equal
 * instances hash alike.
 */
package unnamed;

public final class ThumbnailMetadata implements z28.a {
    public final long presentationTimeUs;

    public ThumbnailMetadata(long presentationTimeUs) {
        this.presentationTimeUs = presentationTimeUs;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && ThumbnailMetadata.class == other.getClass()) {
            ThumbnailMetadata metadata = (ThumbnailMetadata) other;
            if (presentationTimeUs == metadata.presentationTimeUs) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 527 + fa7.c(presentationTimeUs);
    }

    @Override
    public String toString() {
        return "ThumbnailMetadata: presentationTimeUs=" + presentationTimeUs;
    }
}
