/*
 * Turns a supplier of iterators into an Iterable; each iterator() call invokes the source again
 * and wraps the result.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function0;

public final class SourceIterable implements Iterable, MappedMarker {

    public final Function0 source;

    public SourceIterable(Function0 source) {
        source.getClass();
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        return new WrappedIterator((Iterator) source.invoke());
    }
}
