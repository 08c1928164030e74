/*
 * Records node-tree edits instead of performing them, then replays them onto a real applier. Each
 * call writes an opcode plus any int arguments to intOps, and any object arguments to objOps.
 * replay reads intOps front to back and takes objects from objOps in the same order, so both
 * buffers must stay in step. After a full replay both buffers are cleared; after a failure they
 * are kept and handed to the thrown exception.
 */
package unnamed;


import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
public final class RecordingApplier implements NodeApplier {
    public final static Companion Companion=new Companion(null);
    public final static int $stable=8;
    /**
     * Returned by getCurrent. down and up only record, and leave this field unchanged.
     */
    public Object current;

    /**
     * Holds opcodes with their int arguments. For example, remove(3, 2) then down(n) stores 2, 3,
     * 2, 1 here and n in objOps.
     */
    public final IntOpList intOps = new IntOpList(0, 1, null);

    public final ObjectOpList objOps = new ObjectOpList(0, 1, null);

    public RecordingApplier(final Object current) {
        this.current = current;
    }

    @Override
    public Object getCurrent() {
        return this.current;
    }

    @Override
    public void remove(final int index, final int count) {
        final IntOpList intOps = this.intOps;
        intOps.add(2);
        intOps.add(index);
        intOps.add(count);
    }

    @Override
    public void insertTopDown(final int index, final Object instance) {
        final IntOpList intOps = this.intOps;
        intOps.add(5);
        intOps.add(index);
        this.objOps.add(instance);
    }

    @Override
    public void clear() {
        this.intOps.add(4);
    }

    @Override
    public void down(final Object node) {
        final IntOpList intOps = this.intOps;
        intOps.add(1);
        this.objOps.add(node);
    }

    @Override
    public void up() {
        this.intOps.add(8);
    }

    @Override
    public void move(final int from, final int to, final int count) {
        final IntOpList intOps = this.intOps;
        intOps.add(3);
        intOps.add(from);
        intOps.add(to);
        intOps.add(count);
    }

    @Override
    public void reuse() {
        this.intOps.add(0);
    }

    @Override
    public void insertBottomUp(final int index, final Object instance) {
        final IntOpList intOps = this.intOps;
        intOps.add(6);
        intOps.add(index);
        this.objOps.add(instance);
    }

    @Override
    public void apply(final Function2 suspendFunction2, final Object o) {
        final IntOpList intOps = this.intOps;
        // Stores the function and its argument as two consecutive objects, which replay consumes
        // as a pair.
        intOps.add(7);
        this.objOps.add(suspendFunction2);
        this.objOps.add(o);
    }

    public final void recordRemoveAll() {
        this.intOps.add(9);
    }

    public final void replay(final NodeApplier applier, final LifecycleCollector groupCollector) {

        final IntOpList intOps = this.intOps;
        final int opSize = intOps.size;
        final ObjectOpList objOps = this.objOps;

        int obj = 0;
        final ObjectOpList trackedObjects = new ObjectOpList(0, 1, null);

        // onBeginChanges is paired with onEndChanges in the finally block, so the target applier
        // is closed even when replay fails.
        applier.onBeginChanges();

        // i points past the last int read, so a failure is reported at i - 1
        int i = 0;
        try {
            while (i < opSize) {
                // Opcodes mirror the recording methods. For objects, 1, 5 and 6 consume one, 7
                // consumes two, and the rest consume none. For ints, 2 reads two, 3 reads three,
                // and 5 and 6 read one.
                switch (intOps.get(i++)) {
                    case 0: {
                        applier.reuse();
                        break;
                    }
                    case 1: {
                        applier.down(objOps.get(obj));
                        ++obj;
                        break;
                    }
                    case 2: {
                        final int index = intOps.get(i++);
                        applier.remove(index, intOps.get(i++));
                        break;
                    }
                    case 3: {
                        final int from = intOps.get(i++);
                        final int to = intOps.get(i++);
                        applier.move(from, to, intOps.get(i++));
                        break;
                    }
                    case 4: {
                        applier.clear();
                        break;
                    }
                    case 5: {
                        final int index = intOps.get(i++);
                        applier.insertTopDown(index, objOps.get(obj));
                        ++obj;
                        break;
                    }
                    case 6: {
                        final int index = intOps.get(i++);
                        applier.insertBottomUp(index, objOps.get(obj));
                        ++obj;
                        break;
                    }
                    case 7: {
                        final Object block = objOps.get(obj);
                        // getClass() throws NullPointerException on a null function, which the
                        // catch below turns into a ReplayException.
                        block.getClass();
                        final Function2 function = (Function2) TypeChecks.asFunctionOfArity(block, 2);
                        applier.apply(function, objOps.get(obj + 1));
                        obj += 2;
                        break;
                    }
                    case 8: {
                        // Before moving up, the target's current node goes to groupCollector if it
                        // implements NodeLifecycleCallback. It is also kept in trackedObjects for
                        // the error report.
                        final Object currentNode = applier.getCurrent();
                        if (currentNode instanceof NodeLifecycleCallback) {
                            groupCollector.collect((NodeLifecycleCallback) currentNode);
                        }
                        trackedObjects.add(currentNode);
                        applier.up();
                        break;
                    }
                    // Any other opcode, including the 9 written by recordRemoveAll, is skipped
                    // without a call.
                    default:
                        break;
                }
            }
            // Every recorded object must have been consumed. For example, after remove(3, 2) and
            // down(n), obj ends at 1 for one stored object.
            if (obj != objOps.getSize()) {
                ComposerKt.runtimeError("Applier operation size mismatch");
            }
            objOps.clear();
            intOps.clear();
        } catch (Exception cause) {
            // Only Exception is wrapped; an Error passes through unwrapped, though onEndChanges
            // still runs.
            throw new ReplayException(objOps, trackedObjects, intOps, i - 1, cause);
        } finally {
            applier.onEndChanges();
        }
    }

    public static final class Companion
    {
        public Companion(final DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
