/*
 * Chooses a SpanRenderer by platform version: from SDK 34 it returns a RandomProvider, and below
 * that the base class's renderer. The version is read once, by reflection, into
 * SdkVersionHolder.sdkInt.
 */
package unnamed;

public class SdkVersionGate extends BaseSdkGate {
    @Override // unnamed.BaseSdkGate
    public SpanRenderer createSpanRenderer() {
        return isAtLeastSdk(34) ? new RandomProvider() : super.createSpanRenderer();
    }

    public final boolean isAtLeastSdk(int sdk) {
        Integer version = SdkVersionHolder.sdkInt;
        // An unknown version counts as new enough. Example: sdkInt 33 fails isAtLeastSdk(34),
        // while null passes every check.
        return version == null || version.intValue() >= sdk;
    }

    public static final class SdkVersionHolder {

        public static final SdkVersionHolder instance = new SdkVersionHolder();
        public static final Integer sdkInt;

        static {
            Integer valueOf = null;
            Integer val;
            try {
                // Reading the field by reflection keeps the class loadable where android.os.Build
                // is absent; any failure leaves the value null.
                Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
                val = obj instanceof Integer ? (Integer) obj : null;
            } catch (Throwable th) {
                val = null;
            }
            // Zero and negative values are treated as unknown.
            if (val != null && val.intValue() > 0) {
                valueOf = val;
            }
            sdkInt = valueOf;
        }
    }
}
