/*
 * Wraps one volatile value that is updated through a static AtomicReferenceFieldUpdater, and
 * reports writes to an Observer as short text. compareAndSet reports only when the swap succeeds,
 * getAndSet and setValue report on every call, and getValue reads without reporting. The NoOp
 * observer is checked by identity, so no text is built when tracing is off.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.internal.DefaultConstructorMarker;
/**
 * Atomic reference that reports each update to its tracer.
 */
public final class TracedAtomicRef {

  public static final Companion Companion = new Companion(null);

  /**
   * The updater finds the field by the name "b", so renaming that field or changing its type makes
   * newUpdater throw when the class initializes.
   */
  public static final AtomicReferenceFieldUpdater VALUE_UPDATER =
      AtomicReferenceFieldUpdater.newUpdater(TracedAtomicRef.class, Object.class,
          // Name of the field holding the value
          "b");

  public final Observer tracer;
  /**
   * Must stay volatile and of type Object, or the updater above will not accept it.
   */
  public volatile Object b;

  public TracedAtomicRef(Object initialValue, Observer tracer) {
    tracer.getClass();
    this.tracer = tracer;
    this.b = initialValue;
  }

  public boolean compareAndSet(Object expect, Object update) {
    boolean bl = VALUE_UPDATER.compareAndSet(this, expect, update);
    if (bl) {
      Observer observer = this.tracer;
      // A failed swap reaches neither this check nor the trace; only the result is returned.
      if (observer != Observer.NoOp.INSTANCE) {
        observer.trace(("CAS(" + expect + ", " + update + ')'));
      }
    }
    return bl;
  }

  public Object getAndSet(Object update) {
    Object prev = VALUE_UPDATER.getAndSet(this, update);
    Observer observer = this.tracer;
    if (observer != Observer.NoOp.INSTANCE) {
      observer.trace(("getAndSet(" + update + "):" + prev));
    }
    return prev;
  }

  public Object getValue() {
    return b;
  }

  public void setValue(Object value) {
    this.b = value;
    Observer observer = this.tracer;
    if (observer != Observer.NoOp.INSTANCE) {
      observer.trace(("set(" + value + ")"));
    }
  }

  @Override
  public String toString() {
    return String.valueOf(b);
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public Companion() { }
  }
}
