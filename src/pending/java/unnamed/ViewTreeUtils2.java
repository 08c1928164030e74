package unnamed;

import android.view.View;
import android.view.ViewParent;

public abstract class ViewTreeUtils2 {

    // Walks up the view hierarchy and returns the first owner stored as a tag.
    public static final gpe findOwner(View view) {
        while (view != null) {
            Object tag = view.getTag(yr9.a);
            gpe owner = tag instanceof gpe ? (gpe) tag : null;
            if (owner != null) {
                return owner;
            }

            // The walk stops at the first parent that is not a View. A null start view returns
            // null.
            ViewParent parent = ope.a(view);
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    /**
     * Uses the same tag key that findOwner reads. Storing null lets the lookup continue to the
     * ancestors.
     */
    public static final void setOwner(View view, gpe owner) {
        view.setTag(yr9.a, owner);
    }
}
