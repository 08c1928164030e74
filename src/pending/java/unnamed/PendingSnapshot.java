/*
 * An immutable SnapshotQueue.Entry that holds a JPEG quality, a rotation in degrees and the
 * completer to notify. Equality is by those three values against any Entry. A null completer is
 * rejected at construction.
 */
package unnamed;

public final class PendingSnapshot extends SnapshotQueue.Entry {
    public final FutureAdapter.Completer completer;
    public final int jpegQuality;
    public final int rotationDegrees;

    public PendingSnapshot(int jpegQuality, int rotationDegrees, FutureAdapter.Completer completer) {
        this.jpegQuality = jpegQuality;
        this.rotationDegrees = rotationDegrees;
        // If throwNull ever returned, throw null would still raise a NullPointerException. So
        // completer is never stored as null, and equals and hashCode can dereference it.
        if (completer == null) {
            NullChecks.throwNull("Null completer");
            throw null;
        }
        this.completer = completer;
    }

    @Override
    public FutureAdapter.Completer getCompleter() {
        return this.completer;
    }

    @Override
    public int getJpegQuality() {
        return this.jpegQuality;
    }

    @Override
    public int getRotationDegrees() {
        return this.rotationDegrees;
    }

    @Override
    public String toString() {
        return "PendingSnapshot{jpegQuality=" + this.jpegQuality + ", rotationDegrees=" + this.rotationDegrees + ", completer=" + this.completer + "}";
    }

    @Override
    public boolean equals(Object that) {
        if (that == this) {
            return true;
        }
        if (!(that instanceof SnapshotQueue.Entry)) {
            return false;
        }
        SnapshotQueue.Entry other = (SnapshotQueue.Entry) that;
        return this.jpegQuality == other.getJpegQuality() && this.rotationDegrees == other.getRotationDegrees() && this.completer.equals(other.getCompleter());
    }

    @Override
    public int hashCode() {
        // Mixes the values with the multiplier 1000003 in int arithmetic, which wraps on overflow.
        // For example, quality 0 and rotation 0 give completer.hashCode() ^ (1000003 * 1000003 *
        // 1000003).
        return this.completer.hashCode() ^ ((((this.jpegQuality ^ 1000003) * 1000003) ^ this.rotationDegrees) * 1000003);
    }
}
