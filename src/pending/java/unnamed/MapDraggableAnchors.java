/*
 * Answers anchor queries over a map from anchor keys to float positions: the extreme positions,
 * one anchor's position or presence, and the anchor nearest a position, with or without a
 * direction. Both nearest-anchor searches scan all entries once in the map's iteration order, so
 * that order decides the answer on ties or when no anchor qualifies. Equality and hashing depend
 * only on the map.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapDraggableAnchors<T> implements m54<T> {
    public final Map<T, Float> anchors;

    public MapDraggableAnchors(Map<T, Float> anchors) {
        super();
        this.anchors = anchors;
    }

    // Largest anchor position, NaN without anchors.
    @Override
    public float a() {
        Float value = iz1.y0(anchors.values());
        return value == null ? Float.NaN : (float) value;
    }

    // Smallest anchor position, NaN without anchors.
    @Override
    public float f() {
        Float value = iz1.w0(anchors.values());
        return value == null ? Float.NaN : (float) value;
    }

    // Position of the given anchor, NaN if it is unknown.
    @Override
    public float d(T anchor) {
        Float value = anchors.get(anchor);
        return value == null ? Float.NaN : (float) value;
    }

    @Override
    public boolean e(T anchor) {
        return anchors.containsKey(anchor);
    }

    // Anchor closest to the given position in either direction.
    @Override
    public T c(float position) {
        Map.Entry result;
        Map.Entry closest;
        Iterator iterator = anchors.entrySet().iterator();
        // An empty map yields null, and a single entry is returned without computing any distance.
        if (!iterator.hasNext()) {
            result = null;
            closest = result;
        } else {
            Map.Entry minEntry = (Map.Entry) iterator.next();
            if (!iterator.hasNext()) {
                result = minEntry;
                closest = result;
            } else {
                Map.Entry first = minEntry;
                float firstPosition = (float) first.getValue();
                float minDistance = Math.abs(position - firstPosition);
                do {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    float entryPosition = (float) entry.getValue();
                    float distance = Math.abs(position - entryPosition);
                    // Only a strictly smaller distance replaces the current best, so ties keep the
                    // earlier entry. Example: with A at 0 and B at 100, position 40 gives
                    // distances 40 and 60, so A wins; position 50 is a tie and keeps whichever
                    // entry comes first.
                    if (Float.compare(minDistance, distance) > 0) {
                        minEntry = entry;
                        minDistance = distance;
                    }
                } while (iterator.hasNext());
                closest = minEntry;
            }
        }
        result = closest;
        if (result != null) {
            return (T) result.getKey();
        }
        return null;
    }

    // Closest anchor lying ahead of the position in the given direction.
    @Override
    public T b(float position, boolean forward) {
        Map.Entry minEntry;
        Map.Entry closest;
        Iterator iterator = anchors.entrySet().iterator();
        if (!iterator.hasNext()) {
            minEntry = null;
            closest = minEntry;
        } else {
            minEntry = (Map.Entry) iterator.next();
            if (!iterator.hasNext()) {
                closest = minEntry;
            } else {
                Map.Entry first = minEntry;
                float firstPosition = (float) first.getValue();
                // Anchors behind the position get infinite distance. An anchor exactly at the
                // position gets 0 and still counts as ahead.
                float minDistance = forward ? firstPosition - position : position - firstPosition;
                if (minDistance < 0.0f) {
                    minDistance = Float.POSITIVE_INFINITY;
                }
                do {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    float entryPosition = (float) entry.getValue();
                    float offset = forward ? entryPosition - position : position - entryPosition;
                    float distance = offset < 0.0f ? Float.POSITIVE_INFINITY : offset;
                    // If every anchor lies behind, no distance beats infinity and the first entry
                    // is returned even though it lies behind; a single-entry map also returns its
                    // entry whatever the direction. Example: with A at 0, B at 100 and C at 200,
                    // position 150 gives C forward and B backward.
                    if (Float.compare(minDistance, distance) > 0) {
                        minEntry = entry;
                        minDistance = distance;
                    }
                } while (iterator.hasNext());
                closest = minEntry;
            }
        }
        minEntry = closest;
        if (minEntry != null) {
            return (T) minEntry.getKey();
        }
        return null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other instanceof MapDraggableAnchors == false) {
            return false;
        }

        return ObjectUtils.safeEquals(anchors, ((MapDraggableAnchors) other).anchors);
    }

    @Override
    public int hashCode() {
        // Consistent with equals, which compares only the maps.
        return anchors.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "MapDraggableAnchors(" + anchors + ")";
    }
}
