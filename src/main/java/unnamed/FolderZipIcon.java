/*
 * Builds the outlined zipped-folder vector icon on a 24 by 24 viewport on the first call and
 * returns the cached ImageVector afterwards. The path is filled solid black and made of three
 * closed subpaths: the folder outline, a zipper strip at the right edge and the inner area whose
 * notched right edge meets the zipper teeth.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.material.icons.Icons.Outlined;

/**
 * Ordner mit Reißverschluss ("Outlined.FolderZip"), beim ersten Abruf
 * gebaut und danach zwischengespeichert.
 */
public abstract class FolderZipIcon {

    /**
     * Null until the first call, after which every call returns this same instance.
     */
    public static ImageVector cachedIcon;

    /**
     * The Outlined argument is not read; it only lets the getter be reached through
     * Icons.Outlined.
     */
    public static final ImageVector getFolderZip(Outlined icons) {
        ImageVector cached = cachedIcon;
        if (cached != null) {
            return cached;
        }
        ImageVector.Builder builder = VectorIcons.builder(
            "Outlined.FolderZip",
            h44.j(24.0F),
            h44.j(24.0F),
            24.0F,
            24.0F,
            0L,
            0,
            false,
            96,
            null
        );
        int fillType = VectorKt.getDefaultFillType();
        SolidColor fill = VectorIcons.solidColor(VectorIcons.black(), null);
        int cap = VectorIcons.butt();
        int join = VectorIcons.bevel();
        PathBuilder path = new PathBuilder();
        // Outer folder: from (20,6) the top edge runs left, the tab slope rises to (4,4), and
        // rounded corners lead down the left side to the bottom at y 20 and back up the right side
        // at x 22.
        path.moveTo(20.0F, 6.0F);
        path.horizontalLineToRelative(-8.0F);
        path.lineToRelative(-2.0F, -2.0F);
        path.horizontalLineTo(4.0F);
        path.curveTo(2.9F, 4.0F, 2.01F, 4.9F, 2.01F, 6.0F);
        path.lineTo(2.0F, 18.0F);
        path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
        path.horizontalLineToRelative(16.0F);
        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
        path.verticalLineTo(8.0F);
        path.curveTo(22.0F, 6.9F, 21.1F, 6.0F, 20.0F, 6.0F);
        path.close();
        // Zipper strip from x 16 to 20 and y 8 to 18; its left edge zigzags between x 16 and 18
        // every 2 units, through (18,16), (18,14), (16,14), (16,12), (18,12), (18,10) and (16,10).
        path.moveTo(16.0F, 16.0F);
        path.horizontalLineToRelative(2.0F);
        path.verticalLineToRelative(-2.0F);
        path.horizontalLineToRelative(-2.0F);
        path.verticalLineToRelative(-2.0F);
        path.horizontalLineToRelative(2.0F);
        path.verticalLineToRelative(-2.0F);
        path.horizontalLineToRelative(-2.0F);
        path.verticalLineTo(8.0F);
        path.horizontalLineToRelative(4.0F);
        path.verticalLineToRelative(10.0F);
        path.horizontalLineToRelative(-4.0F);
        path.verticalLineTo(16.0F);
        path.close();
        // Inner area from x 4 to 16 and y 6 to 18, with the tab step from (9.17,6) to (11.17,8);
        // its right edge alternates between x 14 and 16 so it interlocks with the zipper teeth.
        path.moveTo(16.0F, 16.0F);
        path.horizontalLineToRelative(-2.0F);
        path.verticalLineToRelative(2.0F);
        path.horizontalLineTo(4.0F);
        path.verticalLineTo(6.0F);
        path.horizontalLineToRelative(5.17F);
        path.lineToRelative(2.0F, 2.0F);
        path.horizontalLineTo(14.0F);
        path.verticalLineToRelative(2.0F);
        path.horizontalLineToRelative(2.0F);
        path.verticalLineToRelative(2.0F);
        path.horizontalLineToRelative(-2.0F);
        path.verticalLineToRelative(2.0F);
        path.horizontalLineToRelative(2.0F);
        path.verticalLineTo(16.0F);
        path.close();
        ImageVector icon = VectorIcons.addPath(
            builder,
            path.getNodes(),
            fillType,
            "",
            fill,
            1.0F,
            null,
            1.0F,
            1.0F,
            cap,
            join,
            1.0F,
            0.0F,
            0.0F,
            0.0F,
            14336,
            null
        ).build();
        // The cache is written only after build has finished.
        cachedIcon = icon;
        return icon;
    }
}
