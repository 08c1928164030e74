/*
 * Static helpers that read an Android Bundle by key and copy all of a bundle's entries into a map.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public abstract class BundleUtils {
    public static final boolean hasKey(Bundle bundle, String key) {
        // Calling getClass on the key throws NullPointerException for a null key before the bundle
        // is asked.
        key.getClass();
        return bundle.containsKey(key);
    }

    public static final Bundle getRequiredBundle(Bundle bundle, String key) {
        key.getClass();
        Bundle value = bundle.getBundle(key);
        if (value != null) {
            return value;
        }
        // A null from getBundle, whether the key is absent or its value is not a Bundle, is
        // reported through SavedStateReaderKt.keyOrValueNotFoundError.
        androidx.savedstate.SavedStateReaderKt.keyOrValueNotFoundError(key);
        NothingGuard.fail();
        return null;
    }

    public static final Bundle getBundleOrNull(Bundle bundle, String key) {
        key.getClass();
        // Returns null when the key is absent or holds something other than a Bundle.
        return bundle.getBundle(key);
    }

    public static final List getStringList(Bundle bundle, String key) {
        key.getClass();
        return bundle.getStringArrayList(key);
    }

    public static final boolean isEmptyBundle(Bundle bundle) {
        return bundle.isEmpty();
    }

    public static final Map toMap(Bundle bundle) {
        // The map is presized to the entry count. Each value comes from Bundle.get unchanged, so a
        // key that holds null maps to null.
        Map mutableMap = JsonMapFactory.createWithCapacity(bundle.size());
        for (String key : bundle.keySet()) {
            key.getClass();
            mutableMap.put(key, bundle.get(key));
        }
        return JsonMapFactory.build(mutableMap);
    }

    public static Bundle checkBundle(Bundle bundle) {
        // Throws NullPointerException for a null bundle and otherwise returns the same object.
        bundle.getClass();
        return bundle;
    }
}
