package unnamed;

import android.content.Context;
import android.os.Build;

public interface DensityScaleProvider {
    /**
     * Companion is the single Factory instance, so createForDevice is reachable without
     * constructing a Factory.
     */
    Factory Companion = Factory.INSTANCE;


    float getFontScale(Context context);

    public static final class Factory {
        public static final Factory INSTANCE = new Factory();

        // Picks the provider matching the device's API level (34 and above or older).
        public final DensityScaleProvider createForDevice() {
            if (Build.VERSION.SDK_INT >= 34) {
                return ApiLevel34Provider.INSTANCE;
            }
            return LegacyProvider.INSTANCE;
        }
    }
}
