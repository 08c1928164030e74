package unnamed;


import androidx.compose.material.icons.Icons.Outlined;
public abstract class BluetoothIconKt {

    public static ImageVector bluetoothIcon;

    /**
     * Builds the icon on the first call and stores it in bluetoothIcon, so every later call
     * returns that same instance without rebuilding it.
     */
    public static final ImageVector getBluetooth(Outlined icons) {
        ImageVector imageVector = bluetoothIcon;
        if (imageVector != null) {
            return imageVector;
        }
        // The viewport is 24 by 24 units, and the path coordinates below are in that space.
        ImageVector.Builder builder = new ImageVector.Builder("Outlined.Bluetooth", h44.j(24.0f), h44.j(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, null);
        int fillType = e4e.a();
        SolidColor solidColor = new SolidColor(Color.b.a(), null);
        int strokeCap = vtb.a.a();
        int strokeJoin = wtb.a.a();
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.j(17.71f, 7.71f);
        pathBuilder.h(12.0f, 2.0f);
        pathBuilder.g(-1.0f);
        pathBuilder.o(7.59f);
        pathBuilder.h(6.41f, 5.0f);
        pathBuilder.h(5.0f, 6.41f);
        pathBuilder.h(10.59f, 12.0f);
        pathBuilder.h(5.0f, 17.59f);
        pathBuilder.h(6.41f, 19.0f);
        pathBuilder.h(11.0f, 14.41f);
        pathBuilder.h(11.0f, 22.0f);
        pathBuilder.g(1.0f);
        pathBuilder.i(5.71f, -5.71f);
        pathBuilder.i(-4.3f, -4.29f);
        pathBuilder.i(4.3f, -4.29f);
        pathBuilder.b();
        pathBuilder.j(13.0f, 5.83f);
        pathBuilder.i(1.88f, 1.88f);
        pathBuilder.h(13.0f, 9.59f);
        pathBuilder.h(13.0f, 5.83f);
        pathBuilder.b();
        pathBuilder.j(14.88f, 16.29f);
        pathBuilder.h(13.0f, 18.17f);
        pathBuilder.o(-3.76f);
        pathBuilder.i(1.88f, 1.88f);
        pathBuilder.b();
        ImageVector icon = ImageVector.Builder.d(builder, pathBuilder.e(), fillType, "", solidColor, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).f();
        // The icon is cached only after the path is fully built.
        bluetoothIcon = icon;
        return icon;
    }
}
