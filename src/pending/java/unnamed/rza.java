package unnamed;

/**
 * Declares nine methods taking zva items, long ids, or a kr6 layout with positions, a twa
 * adjustment and boolean flags.
 */
public interface rza {
    void a(zva item);

    void b(long id);

    long c();

    zva d(zva item);

    void e(kr6 layout, long position, twa adjustment, boolean first);

    void f();

    l97 g();

    boolean h(kr6 layout, long newPosition, long previousPosition, boolean first, twa adjustment, boolean second);

    void i(long id);
}
