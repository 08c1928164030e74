/*
 * Builds a 24 by 24 vector image named "Filled.Call" from one filled path and stores it in a
 * static field, so every later call to getCall returns that same ImageVector instead of rebuilding
 * it. The theme argument is not read.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.material.icons.Icons.Filled;


import kotlin.jvm.internal.DefaultConstructorMarker;
public abstract class FilledIconsKt {

  /**
   * Null until getCall first runs; once set, getCall returns it directly without building
   * anything.
   */
  public static ImageVector cachedCall;

  public static final ImageVector getCall(Filled theme) {
    ImageVector result = cachedCall;
    if (result != null) {
      return result;
    }

    // The viewport is 24 by 24 units, and every path coordinate below is expressed in those units.
    ImageVector.Builder builder =
        VectorIcons.builder("Filled.Call", h44.j(24.0f), h44.j(24.0f), 24.0f, 24.0f, 0L, 0, false, 96, (DefaultConstructorMarker) null);
    int fillType = VectorKt.getDefaultFillType();
    SolidColor fill = VectorIcons.solidColor(VectorIcons.black(), (DefaultConstructorMarker) null);
    int strokeCap = VectorIcons.butt();
    int strokeJoin = VectorIcons.bevel();
    // The path starts with an absolute moveTo, and each relative command after it is an offset
    // from the current point, so changing or dropping one command shifts every later point.
    PathBuilder path = new PathBuilder();
    path.moveTo(20.01f, 15.38f);
    path.curveToRelative(-1.23f, 0f, -2.42f, -0.2f, -3.53f, -0.56f);
    path.curveToRelative(-0.35f, -0.12f, -0.74f, -0.03f, -1.01f, 0.24f);
    path.lineToRelative(-1.57f, 1.97f);
    path.curveToRelative(-2.83f, -1.35f, -5.48f, -3.9f, -6.89f, -6.83f);
    path.lineToRelative(1.95f, -1.66f);
    path.curveToRelative(0.27f, -0.28f, 0.35f, -0.67f, 0.24f, -1.02f);
    path.curveToRelative(-0.37f, -1.11f, -0.56f, -2.3f, -0.56f, -3.53f);
    path.curveToRelative(0f, -0.54f, -0.45f, -0.99f, -0.99f, -0.99f);
    path.horizontalLineTo(4.19f);
    path.curveTo(3.65f, 3f, 3f, 3.24f, 3f, 3.99f);
    path.curveTo(3f, 13.28f, 10.73f, 21f, 20.01f, 21f);
    path.curveToRelative(0.71f, 0f, 0.99f, -0.63f, 0.99f, -1.18f);
    path.verticalLineToRelative(-3.45f);
    path.curveToRelative(0f, -0.54f, -0.45f, -0.99f, -0.99f, -0.99f);
    path.close();
    // Adds the path with the fill type, solid fill, cap and join prepared above, then builds the
    // image.
    ImageVector image = VectorIcons.addPath(builder, path.getNodes(), fillType, "", fill, 1.0f, null, 1.0f, 1.0f, strokeCap, strokeJoin, 1.0f, 0.0f, 0.0f, 0.0f, 14336, null).build();
    // Stored before returning so that the next call takes the early return at the top.
    cachedCall = image;
    return image;
  }
}
