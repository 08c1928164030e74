package unnamed;


import androidx.compose.material.icons.Icons.Outlined;
import androidx.compose.ui.graphics.vector.ImageVector;
public abstract class LayersIcons {
    public static ImageVector cachedLayers;

    /**
     * Built once and kept in a static field. Without synchronization, concurrent first calls may
     * each build one and the last write wins. icons is not read.
     */
    public static final ImageVector getLayers(Outlined icons) {
        ImageVector value = cachedLayers;
        if (value != null) {
            return value;
        }
        // 24 by 24 size and viewport.
        ImageVector.a builder = new ImageVector.a("Outlined.Layers", h44.j((float) 24.0), h44.j((float) 24.0), (float) 24.0, (float) 24.0, 0L, 0, false, 96, null);
        int pathFillType = e4e.a();
        ojb brush = new ojb(jz1.b.a(), null);
        int strokeCap = vtb.a.a();
        int strokeJoin = wtb.a.a();
        xz8 pathBuilder = new xz8();
        pathBuilder.j((float) 11.99, (float) 18.54);
        pathBuilder.i((float) -7.37, (float) -5.73);
        pathBuilder.h((float) 3.0, (float) 14.07);
        pathBuilder.i((float) 9.0, (float) 7.0);
        pathBuilder.i((float) 9.0, (float) -7.0);
        pathBuilder.i((float) -1.63, (float) -1.27);
        pathBuilder.b();
        pathBuilder.j((float) 12.0, (float) 16.0);
        pathBuilder.i((float) 7.36, (float) -5.73);
        pathBuilder.h((float) 21.0, (float) 9.0);
        pathBuilder.i((float) -9.0, (float) -7.0);
        pathBuilder.i((float) -9.0, (float) 7.0);
        pathBuilder.i((float) 1.63, (float) 1.27);
        pathBuilder.h((float) 12.0, (float) 16.0);
        pathBuilder.b();
        pathBuilder.j((float) 12.0, (float) 4.53);
        pathBuilder.h((float) 17.74, (float) 9.00);
        pathBuilder.h((float) 12.0, (float) 13.47);
        pathBuilder.h((float) 6.26, (float) 9.0);
        pathBuilder.h((float) 12.0, (float) 4.53);
        pathBuilder.b();
        ImageVector.a withPath = ImageVector.a.d(builder, pathBuilder.e(), pathFillType, "", brush, (float) 1.0, null, (float) 1.0, (float) 1.0, strokeCap, strokeJoin, (float) 1.0, (float) 0.0, (float) 0.0, (float) 0.0, 14336, null);
        value = withPath.f();
        cachedLayers = value;
        return value;
    }
}
