/*
 * Tracks whether a context menu is closed or open at a packed offset. The status lives in an
 * observable mutable state, so readers of getStatus see changes made through setStatus. Open
 * refuses an unspecified offset when it is built, and Closed is a shared singleton. The holder's
 * equality, hash and text all follow its current status.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
public final class ContextMenuState {

    public static abstract class Status {

        public static final class Open extends Status {
            public final long offset;

            public Open(long offset) {
                super(null);
                this.offset = offset;
                // An unspecified offset has both packed coordinates set to NaN
                if((offset & 0x7fffffff7fffffffL) == 9205357640488583168L) {
                    Requirements.fail("ContextMenuState.Status should never be open with an unspecified offset. Use ContextMenuState.Status.Closed instead.");
                }
            }

            public Open(long offset, DefaultConstructorMarker marker) {
                this(offset);
            }

            public final long getOffset() {
                return this.offset;
            }

            @Override
            public boolean equals(Object other) {
                if(this == other) {
                    return true;
                }
                if(!(other instanceof ContextMenuState.Status.Open)) {
                    return false;
                }
                // Offsets are compared through Offset.areEqual on the packed value, not through a
                // separate field-by-field check.
                return Offset.areEqual(this.offset, ((ContextMenuState.Status.Open)other).offset);
            }

            @Override
            public int hashCode() {
                return Offset.hashCodeOf(this.offset);
            }

            @Override
            public String toString() {
                return "Open(offset=" + Offset.toText(this.offset) + ")";
            }
        }

        public static final class Closed extends Status {
            /**
             * Closed keeps identity equality, so two Closed objects are equal only when they are
             * the same object.
             */
            public static final Closed INSTANCE = new Closed();

            public Closed() {
                super(null);
            }

            @Override
            public String toString() {
                return "Closed";
            }
        }

        public Status() {
        }

        public Status(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final MutableState2 statusState;

    public ContextMenuState(Status status) {
        this.statusState = StateFactory.mutableStateOf(status, null, 2, null);
    }

    public ContextMenuState(Status status, int mask, DefaultConstructorMarker marker) {
        // When bit 1 of mask is set, the status argument was omitted and the holder starts Closed.
        this((mask & 1) != 0 ? Status.Closed.INSTANCE : status);
    }

    public final Status getStatus() {
        return (Status)this.statusState.getValue();
    }

    public final void setStatus(Status status) {
        this.statusState.setValue(status);
    }

    @Override
    public boolean equals(Object other) {
        return other == this || other instanceof ContextMenuState && ObjectUtils.safeEquals(((ContextMenuState)other).getStatus(), this.getStatus());
    }

    @Override
    public int hashCode() {
        // The hash follows the mutable status, so a holder kept in a hash-based collection cannot
        // be found there after its status changes.
        return this.getStatus().hashCode();
    }

    @Override
    public String toString() {
        return "ContextMenuState(status=" + this.getStatus() + ")";
    }
}
