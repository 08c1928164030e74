/*
 * Builds the outlined edit-note icon as a 24 by 24 vector the first time it is requested, then
 * keeps it in a static field that later calls return directly. The shape is one black-filled path
 * made of three horizontal bars and a pencil. The icons receiver parameter is not read.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.material.icons.Icons.Outlined;

public abstract class EditNoteIcon {
    public static ImageVector _editNote;

    public static final ImageVector getEditNote(Outlined icons) {
        // Cache hit: once built, the same ImageVector instance is returned on every call.
        ImageVector _editNote = EditNoteIcon._editNote;
        if (_editNote != null) {
            return _editNote;
        }
        // Default and viewport sizes are both 24, so path coordinates map one to one onto the
        // icon's units.
        ImageVector.Builder builder = VectorIcons.builder("Outlined.EditNote", h44.j(24.0F), h44.j(24.0F), 24.0F, 24.0F,
                0L, 0, false, 96, null);
        int fillType = VectorKt.getDefaultFillType();
        SolidColor fill = VectorIcons.solidColor(VectorIcons.black(), null);
        int cap = VectorIcons.butt();
        int join = VectorIcons.bevel();
        PathBuilder path = new PathBuilder();
        // First bar: a rectangle from x 3 to 14, y 10 to 12.
        path.moveTo(3.0F, 10.0F);
        path.horizontalLineToRelative(11.0F);
        path.verticalLineToRelative(2.0F);
        path.horizontalLineTo(3.0F);
        path.verticalLineTo(10.0F);
        path.close();
        // Second bar: the same width at y 6 to 8.
        path.moveTo(3.0F, 8.0F);
        path.horizontalLineToRelative(11.0F);
        path.verticalLineTo(6.0F);
        path.horizontalLineTo(3.0F);
        path.verticalLineTo(8.0F);
        path.close();
        // Third, shorter bar: x 3 to 10, y 14 to 16.
        path.moveTo(3.0F, 16.0F);
        path.horizontalLineToRelative(7.0F);
        path.verticalLineToRelative(-2.0F);
        path.horizontalLineTo(3.0F);
        path.verticalLineTo(16.0F);
        path.close();
        // Small piece with rounded corners at the upper right, starting at (18.01, 12.87).
        path.moveTo(18.01F, 12.87F);
        path.lineToRelative(0.71F, -0.71F);
        path.curveToRelative(0.39F, -0.39F, 1.02F, -0.39F, 1.41F, 0.0F);
        path.lineToRelative(0.71F, 0.71F);
        path.curveToRelative(0.39F, 0.39F, 0.39F, 1.02F, 0.0F, 1.41F);
        path.lineToRelative(-0.71F, 0.71F);
        path.lineTo(18.01F, 12.87F);
        path.close();
        // Slanted pencil body running from (17.3, 13.58) down to the bottom-left point at (12,
        // 21).
        path.moveTo(17.3F, 13.58F);
        path.lineToRelative(-5.3F, 5.3F);
        path.verticalLineTo(21.0F);
        path.horizontalLineToRelative(2.12F);
        path.lineToRelative(5.3F, -5.3F);
        path.lineTo(17.3F, 13.58F);
        path.close();
        // All subpaths are added as one path with an empty name and full fill and stroke alpha,
        // then the vector is built.
        ImageVector icon = VectorIcons.addPath(builder, path.getNodes(), fillType, "", fill, 1.0F, null, 1.0F,
                1.0F, cap, join, 1.0F, 0.0F, 0.0F, 0.0F, 14336, null).build();
        // Stores the result so the path is built only once per class load.
        EditNoteIcon._editNote = icon;
        return icon;
    }
}
