/*
 * Orders pairs by the start of the Selection in their second component and breaks ties by its end;
 * Float.compare gives a total order even for NaN.
 */
package unnamed;

import java.util.Comparator;
import kotlin.Pair;

public final class PositionComparator implements Comparator<Pair> {
	public static final PositionComparator INSTANCE = new PositionComparator();

	@Override
	public int compare(Pair a, Pair b) {
		int startComparison = Float.compare(((Selection) a.getSecond()).getStart(), ((Selection) b.getSecond()).getStart());
		return startComparison != 0 ? startComparison : Float.compare(((Selection) a.getSecond()).getEnd(), ((Selection) b.getSecond()).getEnd());
	}
}
