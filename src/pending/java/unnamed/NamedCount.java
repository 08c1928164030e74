/*
 * Name and count pair that round-trips through an Android Bundle, stored under keys derived from
 * the indices 0 and 1.
 */
package unnamed;

import android.os.Bundle;

public final class NamedCount implements BundleConvertible {
    public static final String KEY_NAME = TimeUtil.intToStringKey(0);
    public static final String KEY_COUNT = TimeUtil.intToStringKey(1);

    public final String name;
    public final int count;

    public NamedCount(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public static NamedCount fromBundle(Bundle bundle) {
        // The name must be present, because checkNotNull rejects a null, while a missing count
        // reads as 0, the default of Bundle.getInt.
        return new NamedCount(Checks.checkNotNull(bundle.getString(KEY_NAME)), bundle.getInt(KEY_COUNT));
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_NAME, name);
        bundle.putInt(KEY_COUNT, count);
        return bundle;
    }
}
