/*
 * Builds a 24 by 24 outlined chevron vector icon on the first request and keeps it in a static
 * field for later calls.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.material.icons.Icons.Outlined;

public abstract class ExpandMoreIcon {
	public static ImageVector _expandMore;

	/**
	 * Returns the stored vector when _expandMore is set; otherwise it builds the icon, stores it
	 * and returns it.
	 */
	public static final ImageVector getExpandMoreIcon(Outlined mailIcons) {
		if (_expandMore != null) {
			ImageVector cached = _expandMore;
			return cached;
		}

		ImageVector.Builder builder = VectorIcons.builder("Outlined.ExpandMore", h44.j(24.0f), h44.j(24.0f), 24.0f, 24.0f,
				0L, 0, false, 96, null);
		int fillType = VectorKt.getDefaultFillType();
		SolidColor solidColor = VectorIcons.solidColor(VectorIcons.black(), null);
		int cap = VectorIcons.butt();
		int join = VectorIcons.bevel();
		PathBuilder path = new PathBuilder();
		// Traces a downward chevron from (16.59, 8.59) to the tip at (12, 13.17), up to (7.41,
		// 8.59) and out to (6, 10); relative steps then reach (12, 16), (18, 10) and (16.59, 8.59)
		// before closing, which gives a band about 1.41 units thick.
		path.moveTo(16.59f, 8.59f);
		path.lineTo(12.0f, 13.17f);
		path.lineTo(7.41f, 8.59f);
		path.lineTo(6.0f, 10.0f);
		path.lineToRelative(6.0f, 6.0f);
		path.lineToRelative(6.0f, -6.0f);
		path.lineToRelative(-1.41f, -1.41f);
		path.close();
		// static call on the glue holder (addPath$default)
		ImageVector.Builder withPath = VectorIcons.addPath(builder, path.getNodes(), fillType,
				"", solidColor, 1.0f, null, 1.0f, 1.0f, cap, join, 1.0f, 0.0f, 0.0f, 0.0f,
				14336, null);
		ImageVector icon = withPath.build();
		_expandMore = icon;
		return icon;
	}
}
