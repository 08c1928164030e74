package unnamed;

/** An element that knows its owner and its position within it. */
public interface IndexedSlot {

    SlotOwner getParent();

    /**
     * Parent and index are set through separate calls. The interface does not tie them together.
     */
    void attachParent(SlotOwner parent);

    int getIndex();

    void setIndex(int index);
}
