package unnamed;

import java.util.Iterator;

public final class SourceIterable implements Iterable, MappedMarker {

    public final Callback source;

    public SourceIterable(Callback source) {
        source.getClass();
        this.source = source;
    }

    @Override
    public Iterator iterator() {
        // source is invoked again on every iterator() call; its result must be an Iterator.
        return new WrappedIterator((Iterator) source.invoke());
    }
}
