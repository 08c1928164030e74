/*
 * Merges, interpolates and resolves qy8 style values field by field. a overlays arguments onto a
 * style, b blends two styles by a fraction, c and d handle the nullable p59 part, and e fills
 * defaults using a direction.
 */
package unnamed;

public abstract class ry8 {
    /**
     * The fallback height that e uses when a style's vgc.f(e()) is 0.
     */
    public static final long a = vgc.b.a();

    public static final qy8 a(qy8 style, int i, int i2, long j, rdc indent, p59 platform, c47 heightStyle, int i3, int i4, jfc motion) {
        w5c.a alignCompanion = w5c.b;
        // A new qy8 is built only if at least one argument passes neither its check against the
        // companion value nor its check against style's own value. Otherwise style itself is
        // returned.
        if ((!w5c.k(i, alignCompanion.g()) && !w5c.k(i, style.h())) || ((vgc.f(j) != 0 && !vgc.e(j, style.e())) || ((indent != null && !ed6.c(indent, style.j())) || ((!m8c.j(i2, m8c.b.f()) && !m8c.j(i2, style.i())) || ((platform != null && !ed6.c(platform, style.g())) || ((heightStyle != null && !ed6.c(heightStyle, style.f())) || ((!z37.f(i3, z37.b_3.b()) && !z37.f(i3, style.d())) || ((!tz5.g(i4, tz5.b.c()) && !tz5.g(i4, style.c())) || (motion != null && !ed6.c(motion, style.k())))))))))) {
            // Each field falls back to style's value: a zero height, a null indent, heightStyle or
            // motion, and values matching the companion defaults.
            long height = vgc.f(j) == 0 ? style.e() : j;
            if (indent == null) {
                indent = style.j();
            }
            rdc resolvedIndent = indent;
            if (w5c.k(i, alignCompanion.g())) {
                i = style.h();
            }
            int align = i;
            if (m8c.j(i2, m8c.b.f())) {
                i2 = style.i();
            }
            // The p59 part is merged through d rather than taken directly.
            return new qy8(align, i2, height, resolvedIndent, d(style, platform), heightStyle == null ? style.f() : heightStyle, z37.f(i3, z37.b_3.b()) ? style.d() : i3, tz5.g(i4, tz5.b.c()) ? style.c() : i4, motion == null ? style.k() : motion, null);
        }
        return style;
    }

    public static final qy8 b(qy8 style, qy8 other, float f) {
        rdc startIndent = style.j();
        rdc endIndent = other.j();
        // Every field goes through gkb.e or gkb.g at fraction f. Null indents are first replaced
        // by rdc.c.a(), and the p59 part goes through c.
        return new qy8(((w5c) gkb.e(w5c.h(style.h()), w5c.h(other.h()), f)).n(), ((m8c) gkb.e(m8c.g(style.i()), m8c.g(other.i()), f)).m(), gkb.g(style.e(), other.e(), f), sdc.a(startIndent == null ? rdc.c.a() : startIndent, endIndent == null ? rdc.c.a() : endIndent, f), c(style.g(), other.g(), f), (c47) gkb.e(style.f(), other.f(), f), ((z37) gkb.e(z37.c(style.d()), z37.c(other.d()), f)).l(), ((tz5) gkb.e(tz5.d(style.c()), tz5.d(other.c()), f)).j(), (jfc) gkb.e(style.k(), other.k(), f), null);
    }

    public static final p59 c(p59 start, p59 end, float f) {
        // Both null gives null. A single null side is replaced by p59.c.a() before fi.b.
        if (start == null) {
            if (end == null) {
                return null;
            }
            start = p59.c.a();
        }
        if (end == null) {
            end = p59.c.a();
        }
        return fi.b(start, end, f);
    }

    public static final p59 d(qy8 style, p59 platform) {
        if (style.g() == null) {
            return platform;
        }
        // If either side is null, the other is returned. Otherwise style.g().d(platform) combines
        // them.
        return platform == null ? style.g() : style.g().d(platform);
    }

    public static final qy8 e(qy8 style, mr6 direction) {
        w5c.a alignCompanion = w5c.b;
        z37.a breakCompanion = z37.b_3;
        tz5.a hyphensCompanion = tz5.b;
        rdc indent = style.j();
        jfc motion = style.k();
        // Resolves defaults: the companion g() alignment becomes f(), i goes through kgc.e with
        // the direction, a zero height becomes a, and null indent or motion gets its companion
        // default.
        return new qy8(w5c.k(style.h(), alignCompanion.g()) ? alignCompanion.f() : style.h(), kgc.e(direction, style.i()),
                vgc.f(style.e()) == 0L ? a : style.e(), indent == null ? rdc.c.a() : indent, style.g(), style.f(),
                z37.f(style.d(), breakCompanion.b()) ? breakCompanion.a() : style.d(),
                tz5.g(style.c(), hyphensCompanion.c()) ? hyphensCompanion.b() : style.c(), motion == null ? jfc.c.a() : motion, null);
    }
}
