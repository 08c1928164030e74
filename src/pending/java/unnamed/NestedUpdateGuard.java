/*
 * A context element that records the mutex held by one update and links to the guard of the
 * enclosing update, forming a chain from inner to outer. checkNested walks this chain recursively
 * from the innermost guard outward. It throws IllegalStateException as soon as any guard's mutex
 * is the same object as the candidate, which marks a nested update on the same store. The
 * Options.Element methods delegate to their default implementations, and getKey returns the single
 * Key instance.
 */
package unnamed;

import unnamed.NestedUpdateGuard.Companion.Key;

import kotlin.jvm.internal.DefaultConstructorMarker;
public final class NestedUpdateGuard implements Options.Element {

    public static final Companion Companion = new Companion(null);

    public static final String NESTED_UPDATE_MESSAGE;

    public final SignatureImpl mutex;

    /**
     * Null for the outermost update, which ends the walk in checkNested.
     */
    public final NestedUpdateGuard parent;

    static {
        NESTED_UPDATE_MESSAGE = "Calling updateData inside updateData on the same DataStore instance is not supported\nsince updates made in the parent updateData call will not be visible to the nested\nupdateData call. See https://issuetracker.google.com/issues/241760537 for details.";
    }

    public NestedUpdateGuard(NestedUpdateGuard parent, SignatureImpl mutex) {
        this.parent = parent;
        this.mutex = mutex;
    }

    @Override
    public Options.Element get(Options.Key key) {
        return Options.Element.DefaultImpls.get(this, key);
    }

    @Override
    public Options.Key getKey() {
        return Key.INSTANCE;
    }

    @Override
    public Options minusKey(Options.Key key) {
        return Options.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public Options plus(Options context) {
        return Options.Element.DefaultImpls.plus(this, context);
    }

    @Override
    public Object fold(Object initial, FoldOperation operation) {
        return Options.Element.DefaultImpls.fold(this, initial, operation);
    }

    // Fails when the candidate is already being updated by this guard or any enclosing one.
    public final void checkNested(DocumentSigner candidate) {
        // Compares by identity, not equals, so only the very same object is rejected.
        if (this.mutex == candidate) {
            throw new IllegalStateException(NESTED_UPDATE_MESSAGE.toString());
        }
        NestedUpdateGuard parent = this.parent;
        if (parent != null) {
            parent.checkNested(candidate);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        /**
         * Single key instance under which every guard is stored in a context.
         */
        public static final class Key implements Options.Key {
            public static final Key INSTANCE = new Key();
        }
    }
}
