/*
 * Holds the log tag "CXCP"; format returns its argument unchanged, so TAG equals that text.
 */
package unnamed;

public final class CxcpTag {
    public static final CxcpTag INSTANCE;
    public static final String TAG;

    static {
        INSTANCE = new CxcpTag();
        TAG = INSTANCE.format("CXCP");
    }

    public final String format(String tag) {
        return tag;
    }

    public static final String getTag() {
        return CxcpTag.TAG;
    }
}
