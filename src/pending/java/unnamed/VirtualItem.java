/*
 * Positioned item that stands in for a source item at a shifted index. Its id joins the source id
 * with a random UUID, so each instance is distinct. The offset set by setOffset is subtracted from
 * the inherited index before IndexUtils.normalize, and the start position is the adjusted index
 * for start 0.
 */
package unnamed;

import java.util.UUID;

public class VirtualItem extends PositionedItem {

    public final String virtualId;

    public int offset;


    public VirtualItem(ItemSource source) {
        super(source);
        // The random suffix makes two virtual items from the same source get different ids.
        this.virtualId = "virtual-" + source.getId() + "-" + UUID.randomUUID().toString();
    }

    @Override
    public int adjustedIndex(int start) {
        // The offset is applied after the parent's adjustment and before normalizing; changing it
        // through setOffset moves getStartPosition too.
        return IndexUtils.normalize(super.adjustedIndex(start) - offset);
    }

    public void setOffset(int value) {
        this.offset = value;
    }

    @Override
    public int getStartPosition() {
        return adjustedIndex(0);
    }

    @Override
    public String getVirtualId() {
        return virtualId;
    }
}
