/*
 * Keeps text edits in two singly linked stacks of Node, where undoHead holds the history newest
 * first and redoHead holds the undone edits. totalLength adds the text length of each pushed
 * entry, moves with undo and redo, and triggers trim once it passes maxLength. record filters by
 * time: an edit within the merge interval after the last recorded one is dropped unless
 * keepMerging was called, and push resets that flag.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public final class UndoStack {
    public final int maxLength;
    public Node undoHead;
    public Node redoHead;
    public int totalLength;
    public Long lastChangeTime;
    public boolean mergeNext;

    public UndoStack(int maxLength) {
        this.maxLength = maxLength;
    }

    public UndoStack(int maxLength, int mask, DefaultConstructorMarker marker) {
        // When bit 1 of the mask is set, the limit defaults to 100000.
        this((mask & 1) != 0 ? 100000 : maxLength);
    }

    public final void keepMerging() {
        this.mergeNext = true;
    }

    public final void push(TextEdit newEdit) {
        this.mergeNext = false;
        Node head = this.undoHead;
        // An edit equal to the current head is ignored completely.
        if (!Intrinsics.areEqual(newEdit, head != null ? head.getEdit() : null)) {
            String newText = newEdit.getText();
            Node current = this.undoHead;
            TextEdit currentEdit;
            String currentText;
            if (current != null && (currentEdit = current.getEdit()) != null) {
                currentText = currentEdit.getText();
            } else {
                currentText = null;
            }
            boolean sameText = Intrinsics.areEqual(newText, currentText);
            Node previous = this.undoHead;
            // When the text matches the newest entry, the head's edit is replaced in place and
            // totalLength does not change.
            if (sameText) {
                // Same text as the newest entry: replace that entry instead of adding one.
                if (previous != null) {
                    previous.setEdit(newEdit);
                    return;
                }
            } else {
                // A new entry makes the redo history unreachable, so a later redo returns null.
                this.undoHead = new Node(previous, newEdit);
                this.redoHead = null;
                // trim drops only the single oldest entry on each push that goes over the limit.
                if ((this.totalLength += newEdit.getText().length()) > this.maxLength) {
                    this.trim();
                }
            }
        }
    }

    public final TextEdit undo() {
        Node head = this.undoHead;
        if (head != null) {
            Node next = head.getPrevious();
            // At least two entries are needed, so the oldest entry is never undone. With A, B, C
            // (C newest), undo moves C onto the redo stack and returns B, the edit to restore.
            if (next != null) {
                this.undoHead = next;
                this.totalLength -= head.getEdit().getText().length();
                TextEdit undoneEdit = head.getEdit();
                head = new Node(this.redoHead, undoneEdit);
                this.redoHead = head;
                return next.getEdit();
            }
        }
        return null;
    }

    public final TextEdit redo() {
        Node head = this.redoHead;
        if (head != null) {
            // Continuing the example, redo pops C, pushes it back on top of B, adds its length
            // again and returns C.
            this.redoHead = head.getPrevious();
            TextEdit redoEdit = head.getEdit();
            this.undoHead = new Node(this.undoHead, redoEdit);
            this.totalLength += head.getEdit().getText().length();
            return head.getEdit();
        }
        return null;
    }

    /** Drops the oldest entry of the undo history. */
    public final void trim() {
        // With fewer than two entries nothing is dropped. With A, B, C the walk stops at B, whose
        // older neighbour A has nothing older, and cuts B's link so A is dropped.
        Node node = this.undoHead;
        if ((node != null ? node.getPrevious() : null) != null) {
            while (true) {
                Node previous;
                Node beforePrevious;
                if (node != null && (previous = node.getPrevious()) != null) {
                    beforePrevious = previous.getPrevious();
                } else {
                    beforePrevious = null;
                }
                if (beforePrevious == null) {
                    break;
                }
                node = node.getPrevious();
            }
            if (node != null) {
                node.setPrevious(null);
            }
        }
    }

    /** Records the edit unless it follows the previous one within the merge interval. */
    public final void record(TextEdit edit, long time) {
        if (!this.mergeNext) {
            Long lastChangeTime = this.lastChangeTime;
            // With no earlier change the reference time is 0. A dropped edit does not update
            // lastChangeTime, so edits keep being dropped until the interval has passed since the
            // last recorded one.
            if (time <= (lastChangeTime != null ? lastChangeTime.longValue() : 0L) + UndoTiming.mergeIntervalMillis()) {
                return;
            }
        }

        this.lastChangeTime = time;
        this.push(edit);
    }

    public static void record$default(UndoStack stack, TextEdit edit, long time, int mask, Object unused) {
        /**
         * When bit 2 of the mask is set, the current time from Clock is used instead of the given
         * time.
         */
        stack.record(edit, (mask & 2) != 0 ? Clock.currentTimeMillis() : time);
    }

    /**
     * Each node links to the next older entry of its stack, and a null previous marks the bottom.
     */
    public static final class Node {
        public Node previous;
        public TextEdit edit;

        public Node(Node previous, TextEdit edit) {
            this.previous = previous;
            this.edit = edit;
        }

        public final Node getPrevious() {
            return this.previous;
        }

        public final TextEdit getEdit() {
            return this.edit;
        }

        public final void setPrevious(Node newPrevious) {
            this.previous = newPrevious;
        }

        public final void setEdit(TextEdit newEdit) {
            this.edit = newEdit;
        }
    }
}
