package unnamed;

/**
 * Holds constant values that are computed once at class load; a() returns b and b() returns e.
 */
public final class ry {
    public static final ry a = new ry();
    public static final float b = h44.j(120.0F);
    public static final bwc c = bwc.TitleMedium;
    public static final bwc d = bwc.DisplaySmall;
    public static final float e = h44.j(152.0F);

    public final float a() {
        return b;
    }

    public final float b() {
        return e;
    }
}
