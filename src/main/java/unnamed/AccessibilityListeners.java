/*
 * Casts an untyped listener object to the platform's accessibility services state listener type;
 * an object of any other type throws ClassCastException.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;

public abstract class AccessibilityListeners {
    public static final AccessibilityManager.AccessibilityServicesStateChangeListener asServicesStateListener(Object listener) {
        return (AccessibilityManager.AccessibilityServicesStateChangeListener)listener;
    }
}
