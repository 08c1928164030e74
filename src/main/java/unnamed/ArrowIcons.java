/*
 * Builds the auto-mirrored outlined right-pointing keyboard arrow as a vector image on the first
 * call and keeps it in a static field, so later calls return that same object without rebuilding
 * it.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.material.icons.Icons;


import androidx.compose.ui.graphics.vector.ImageVector;
public abstract class ArrowIcons {

    /**
     * Stays null until the first getKeyboardArrowRight call fills it. It is public and non-final,
     * so code elsewhere can read or replace it.
     */
    public static ImageVector keyboardArrowRightIcon;

    // Erzeugt das Pfeil-Icon beim ersten Aufruf und speichert es zwischen.
    public static final ImageVector getKeyboardArrowRight(Icons.AutoMirrored.Outlined composer) {
        ImageVector imageVector = keyboardArrowRightIcon;
        if (imageVector == null) {
            // Passes the icon name, a 24 by 24 viewport and the remaining fixed arguments to
            // VectorIcons.builder.
            ImageVector.Builder imageVectorBuilder = VectorIcons.builder("AutoMirrored.Outlined.KeyboardArrowRight", h44.j(24.0f), h44.j(24.0f), 24.0f, 24.0f, 0L, 0, true, 96, null);
            int fillType = VectorKt.getDefaultFillType();
            SolidColor solidColor = VectorIcons.solidColor(VectorIcons.black(), null);
            int strokeCap = VectorIcons.butt();
            int strokeJoin = VectorIcons.bevel();
            PathBuilder pathBuilder = new PathBuilder();
            // Traces a chevron. It starts at (8.59,16.59), goes to the tip at (13.17,12), up to
            // (8.59,7.41) and to (10,6). The relative steps then reach (16,12), (10,18) and back
            // to (8.59,16.59) before close.
            pathBuilder.moveTo(8.59f, 16.59f);
            pathBuilder.lineTo(13.17f, 12.0f);
            pathBuilder.lineTo(8.59f, 7.41f);
            pathBuilder.lineTo(10.0f, 6.0f);
            pathBuilder.lineToRelative(6.0f, 6.0f);
            pathBuilder.lineToRelative(-6.0f, 6.0f);
            pathBuilder.lineToRelative(-1.41f, -1.41f);
            pathBuilder.close();
            ImageVector built = VectorIcons.addPath(imageVectorBuilder, pathBuilder.getNodes(), fillType, "", solidColor, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).build();
            // Storing the result before returning means the build runs only while the field is
            // still null.
            keyboardArrowRightIcon = built;
            imageVector = built;
        }
        return imageVector;
    }
}
