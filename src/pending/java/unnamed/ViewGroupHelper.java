/*
 * Wraps the given ViewGroup in a new DefaultViewAdapter on each call.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class ViewGroupHelper {

    public static final ViewAdapter createAdapter(ViewGroup viewGroup) {
        return new DefaultViewAdapter(viewGroup);
    }
}
