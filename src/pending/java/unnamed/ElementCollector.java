/*
 * Walks indexed readers and cursors backwards and searches them forwards. The collect methods step
 * back from a start index through prevIndex until they reach a negative index. At each index they
 * pass a key or depth, the stored value or the Slots.Empty value, the flags, and a value carried
 * over from the previous step to a ChildListBuilder, then return its children. The find methods
 * open a Reader from a Source and close it in a finally block. searchIndex scans spans
 * depth-first, recursing into any slot that has children.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
public abstract class ElementCollector {

    public static final List collectEntries(Reader mapTo) {
        // An empty reader returns an empty list without creating a builder.
        if (mapTo.isEmpty() || mapTo.size() == 0) {
            return CollectionsKt.emptyList();
        }

        ChildListBuilder destination = new ForwardListBuilder(mapTo);
        int endIndex = mapTo.lastIndex();
        // The carried value starts as the root value. After each step it becomes that step's
        // previous value, so each call receives the value left by the step before it.
        Object tailAfterSibling = mapTo.getRootValue();

        int lastIndex2 = endIndex;

        while (lastIndex2 >= 0) {
            Object readData;


            if (mapTo.hasValue(lastIndex2)) {
                Object data = mapTo.getValue(lastIndex2);
                readData = data;
            } else {
                // A slot without a value still passes a placeholder, so addIfNeeded always gets an
                // argument.
                readData = Slots.Empty.getValue();
            }
            Object crossinline = readData;
            int metadataVersion = mapTo.getMetadata().getFlags(lastIndex2);
            destination.addIfNeeded(mapTo.getKey(lastIndex2), crossinline, metadataVersion, tailAfterSibling);
            tailAfterSibling = mapTo.getPreviousValue(lastIndex2);
            lastIndex2 = mapTo.prevIndex(lastIndex2);
        }
        return destination.getChildren();
    }

    public static final List collectFrom(Cursor2 mapTo, Object obj, int i, Integer num) {
        if (mapTo.isEmpty() || mapTo.size() == 0) {
            return CollectionsKt.emptyList();
        }

        ChildListBuilder destination = new ReverseListBuilder(mapTo);


        // An explicit num wins. Otherwise the last index is used, or prevIndex(i) when the last
        // index is negative.
        int intValue = num != null ? num.intValue() : mapTo.getLastIndex() < 0 ? mapTo.prevIndex(i) : mapTo.getLastIndex();


        if (obj == null) {
            obj = mapTo.getRootValue(i);
        }


        int depth2;
        // When i has no depth, the walk starts at the predecessor index instead, and the
        // predecessor moves one more step back.
        if (!mapTo.hasDepth(i)) {
            int i2 = intValue >= 0 ? mapTo.prevIndex(intValue) : intValue;
            depth2 = mapTo.getDepth(intValue);
            i = intValue;
            intValue = i2;
        } else {
            depth2 = mapTo.getDepth(i);
        }

        int currentIndex = i;

        while (currentIndex >= 0) {
            Object readData;

            if (mapTo.hasValue(currentIndex)) {
                Object data = mapTo.getValue(currentIndex);
                readData = data;
            } else {
                readData = Slots.Empty.getValue();
            }
            Object crossinline = readData;
            int metadataVersion = mapTo.getFlags(currentIndex);
            destination.addIfNeeded(depth2, crossinline, metadataVersion, obj);
            // The parent value of the index just handled is carried to the next step.
            obj = mapTo.getParentValue(currentIndex);
            if (intValue >= 0) {
                int nextIndex = mapTo.prevIndex(intValue);
                depth2 = mapTo.getDepth(intValue);
                currentIndex = intValue;
                intValue = nextIndex;
                continue;
            }
            // With no predecessor left, currentIndex turns negative and the loop ends.
            currentIndex = intValue;
        }
        return destination.getChildren();
    }

    public static final Integer findFirstIndex(Source source, Context2 context) {
        Reader mapTo = source.getReader();
        try {
            // Searches the whole range from 0 to size. The reader is closed even if the search
            // throws.
            Integer numSearchIndex = searchIndex(mapTo, context, 0, mapTo.size());
            return numSearchIndex;
        } finally {
            mapTo.close();
        }
    }

    public static final Match findFirstMatch(Source source, Transformer matcher) {
        Reader reader = source.getReader();

        try {
            int currentIndex = 0;

            // The loop bound comes from the Source's count, not from the reader's size.
            while (currentIndex < source.getCount()) {
                // A slot's own marked value is tested before its children. A null child index
                // means the slot itself matched. Example: if child 2 of slot 3 matches first, the
                // result is Match(3, 2).
                if (reader.isMarked(currentIndex) && (Boolean) matcher.apply2(reader.getMarkedValue(currentIndex))) {
                    return new Match(currentIndex, null);
                }
                int childCount = reader.getChildCount(currentIndex);
                for (int indexNum = 0; indexNum < childCount; indexNum++) {
                    Object obj = reader.getChild(currentIndex, indexNum);
                    if ((Boolean) matcher.apply2(obj)) {
                        return new Match(currentIndex, Integer.valueOf(indexNum));
                    }
                }
                currentIndex++;
            }
            Unit unit = Unit.INSTANCE;
        } finally {
            reader.close();
        }
        return null;
    }

    public static final Integer searchIndex(Reader sliceTable, Context2 key, int startIndex, int endIndex) {
        int currentIndex = startIndex;

        while (currentIndex < endIndex) {
            // Marks the exclusive end of this slot's span. Example: index 4 with span 3 puts the
            // next sibling at 7 and the children at 5 and 6.
            int currentSize = sliceTable.getSpan(currentIndex) + currentIndex;
            // Only a tagged slot with key 206 and a value equal to ComposerKeys.getKey() is
            // examined. It matches when its first child wraps a Tag.Key equal to the given key.
            if (sliceTable.isTagged(currentIndex) && sliceTable.getKey(currentIndex) == 206 && ObjectUtils.safeEquals(sliceTable.getValue(currentIndex), ComposerKeys.getKey())) {


                Object obj = sliceTable.getChild(currentIndex, 0);
                Object obj2 = obj instanceof Wrapper ? (Wrapper) obj : null;
                Value rawValue = obj2 != null ? ((Wrapper) obj2).getValue() : null;

                Object obj1 = rawValue instanceof Tag.Key ? (Tag.Key) rawValue : null;
                if (obj1 != null && ObjectUtils.safeEquals(((Tag.Key) obj1).getKey(), key)) {
                    return Integer.valueOf(currentIndex);
                }
            }
            // Recursing before moving to the next sibling makes the search depth-first, in
            // pre-order, and the first match wins.
            if (sliceTable.hasChildren(currentIndex)) {

                Integer numSearchIndex = searchIndex(sliceTable, key, currentIndex + 1, currentSize);
                if (numSearchIndex != null) {
                    return numSearchIndex;
                }
            }
            currentIndex = currentSize;
        }
        return null;
    }

    /**
     * Bit 1 clears obj, bit 2 replaces i with the cursor's current index, and bit 4 clears num.
     * Example: mask 3 gives obj null and i set to the current index.
     */
    public static List collectFromDefault(Cursor2 cursor, Object obj, int i, Integer num, int i2, Object obj2) {
        if ((i2 & 1) != 0) {
            obj = null;
        }

        if ((i2 & 2) != 0) {
            i = cursor.getCurrentIndex();
        }

        if ((i2 & 4) != 0) {
            num = null;
        }
        return collectFrom(cursor, obj, i, num);
    }

    /**
     * Works like collectEntries but starts at a given index with a given carried value. Each later
     * index receives the previous value of the index handled before it.
     */
    public static final List collectChain(Reader reader, int paramIndex, Object paramParentValue) {
        ChildListBuilder forwardListBuilder = new ForwardListBuilder(reader);
        int nextIndex = reader.prevIndex(paramIndex);
        Object nextParentValue = reader.getPreviousValue(paramIndex);
        
        int currentIndex = paramIndex;
        Object currentParentValue = paramParentValue;
        
        while (currentIndex >= 0) {
            Object privateSavedValue = reader.hasValue(currentIndex) ? reader.getValue(currentIndex) : Slots.Empty.getValue();

            forwardListBuilder.addIfNeeded(
                reader.getKey(currentIndex),
                privateSavedValue,
                reader.getMetadata().getFlags(currentIndex),
                currentParentValue
            );
            
            // The next index and its previous value are read one step ahead, so each iteration
            // already holds what the following one needs.
            if (nextIndex >= 0) {
                Object nextNextParentValue = reader.getPreviousValue(nextIndex);
                int nextNextIndex = reader.prevIndex(nextIndex);
                
                currentParentValue = nextParentValue;
                nextParentValue = nextNextParentValue;
                currentIndex = nextIndex;
                nextIndex = nextNextIndex;
            } else {
                currentParentValue = nextParentValue;
                currentIndex = nextIndex;
            }
        }
        
        return forwardListBuilder.getChildren();
    }
}
