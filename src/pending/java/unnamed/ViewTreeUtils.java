/*
 * Finds the ancestor that serves as a view's root or owner, and stores or reads a TreeOwner on a
 * view through a weak-reference tag. findOwnerView climbs parents and stops at a depth from two
 * findTagDepth searches or at the first view holding an owner. setOwner and getStoredOwner share
 * the OwnerTag.KEY slot.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class ViewTreeUtils {
    public static boolean enabled = true;

    public static final boolean isEnabled() {
        return enabled;
    }

    public static final View findRoot(View child) {
        return findOwnerView(child);
    }

    public static final TreeOwner getOwnerOf(View child) {
        // Returns null when the walk stopped without reaching a stored owner, or when that owner
        // was collected.
        return getStoredOwner(findOwnerView(child));
    }

    // Walks up from the view until the tagged depth or a view holding an owner is reached.
    public static final View findOwnerView(View view) {
        if (view.isAttachedToWindow()) {
            if (!Flags.ENABLED) {
                return view;
            }
            // With neither tag present both searches return Integer.MAX_VALUE, so the depth check
            // never matches.
            int rootDepth = Math.min(findTagDepth(view, RootTag.KEY), findTagDepth(view, DepthTag.KEY));
            View previous = view;
            int depth = 0;
            View beforePrevious = previous;
            View next;
            for (; view != null; view = next) {
                if (depth == rootDepth) {
                    // At depth 0 previous is the start view itself, so that view is returned
                    // either way.
                    if (!(view.getParent() instanceof ViewGroup)) {
                        return previous;
                    }
                    return view;
                }
                if (getStoredOwner(view) != null) {
                    return view;
                }
                depth++;
                ViewParent parent = ViewParents.getParent(view);
                next = parent instanceof View ? (View) parent : null;
                beforePrevious = previous;
                previous = view;
            }
            // Reached only past the topmost view: for start A under B under top C, with no tags or
            // owners, this returns B.
            return beforePrevious;
        }
        return view;
    }

    public static final TreeOwner getStoredOwner(View view) {
        Object tag = view.getTag(OwnerTag.KEY);
        Reference reference = null;
        // A missing tag, a tag of another type or a cleared reference all give null.
        if (tag instanceof WeakReference) {
            reference = (WeakReference) tag;
        }
        return (TreeOwner) (reference != null ? reference.get() : null);
    }

    // Depth of the farthest ancestor carrying the tag; stops early when a different tag value is met.
    public static final int findTagDepth(View view, int tagKey) {
        int currentDepth = 0;
        int foundDepth = Integer.MAX_VALUE;
        Object located = null;
        while (view != null) {
            Object tag = view.getTag(tagKey);
            if (tag != null) {
                if (located == null) {
                    located = tag;
                } else if (!Equality.safeEquals(tag, located)) {
                    // E.g. tag X at depths 0 and 2 and Y at depth 3 returns 2.
                    return foundDepth;
                }
                foundDepth = currentDepth;
            }
            currentDepth++;
            ViewParent parent = ViewParents.getParent(view);
            if (parent instanceof View) {
                view = (View) parent;
                continue;
            }
            view = null;
        }
        return foundDepth;
    }

    public static final void setOwner(View view, TreeOwner owner) {
        view.setTag(OwnerTag.KEY, new WeakReference(owner));
    }
}
