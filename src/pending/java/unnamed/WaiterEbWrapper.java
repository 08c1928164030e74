/*
 * Holds one ere value in a final field and prints it as WaiterEB(...) in toString.
 */
package unnamed;

public final class WaiterEbWrapper {
    public final ere wrapped;
    
    public WaiterEbWrapper(ere waiter) {
        super();
        this.wrapped = waiter;
    }

    @Override
    public String toString() {
        return "WaiterEB(" + wrapped + ")";
    }
}
