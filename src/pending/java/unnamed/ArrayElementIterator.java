package unnamed;

public final class ArrayElementIterator extends itc {
    // Advances two slots per returned element.
    @Override
    public Object next() {
        // Reads the slot at g() before advancing, so the slot after it is never returned.
        t12.a(h());
        Object obj = e()[g()];
        p(g() + 2);
        return obj;
    }
}
