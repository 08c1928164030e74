/*
 * Reports whether an accessibility request comes from an accessibility tool. On API 34 and later
 * it asks the platform, and on older releases it answers true without querying anything.
 */
package unnamed;

import android.os.Build;
import android.view.accessibility.AccessibilityManager;

public abstract class AccessibilityHelper {
    // Before API 34 every request is treated as coming from an accessibility tool
    public static boolean isRequestFromAccessibilityTool(AccessibilityManager accessibilityManager) {
        if (Build.VERSION.SDK_INT >= 34) {
            // The API 34 call stays in the nested class and is reached only after the version
            // check passes.
            return Api34.isRequestFromTool(accessibilityManager);
        }
        return true;
    }

    public abstract static class Api34 {
        public static boolean isRequestFromTool(AccessibilityManager accessibilityManager) {
            return accessibilityManager.isRequestFromAccessibilityTool();
        }
    }
}
