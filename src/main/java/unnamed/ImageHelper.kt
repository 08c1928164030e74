/*
 * Draws a circular avatar in Compose: the picture loaded asynchronously from ImageRepository when
 * one is available, otherwise a fixed logo badge or gradient initials. The loaded bitmap lives in
 * a remembered MutableState that a LaunchedEffect fills, and reading it during composition makes
 * the circle recompose once the load finishes.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.io.ByteArrayInputStream
import kotlin.math.max

/** Round header image: the loaded picture, else a logo placeholder or the initials of [fullName]. */
@Composable
fun drawHeaderImage(
    fullName: String,
    imageUrl: String = "",
    imageKey: String = "",
    size: Dp = 40.dp,
    showLogo: Boolean = false,
    modifier: Modifier = Modifier
) {
  val colors = LocalAppColors.current
  // Keyed on URL and key so a new image source starts from null and the previous picture is not
  // shown while the new one loads.
  val state = remember(imageUrl, imageKey) { mutableStateOf<ImageBitmap?>(null) }

  // Restarts, cancelling any load in flight, whenever the source or ImageRepository.version
  // changes; a null result puts the placeholder back.
  LaunchedEffect(imageUrl, imageKey, ImageRepository.version) {
    writeState(state, ImageRepository.loadImage(imageUrl, imageKey))
  }

  val bmp = readState(state)

  if (bmp != null) {
    Image(bitmap = bmp, contentDescription = null, modifier = modifier.size(size).clip(CircleShape), contentScale = ContentScale.Crop)
  } else if (showLogo) {
    Box(modifier = modifier.size(size).clip(CircleShape).background(Color(0xFF1D5FE0)), contentAlignment = Alignment.Center) {
      // Font size scales with the circle, e.g. a size of 40.dp gives 12 sp.
      Text(text = "XYZ", fontWeight = FontWeight.ExtraBold, fontSize = (size.value * 0.3f).sp, color = Color.White)
    }
  } else {
    // Takes the first letter of the first two non-blank words, so "anna maria schmidt" gives "AM",
    // repeated spaces are skipped and a blank name gives an empty string.
    val initials = fullName.split(" ").filter { it.isNotBlank() }.let { n ->
      "${n.getOrNull(0)?.take(1) ?: ""}${n.getOrNull(1)?.take(1) ?: ""}"
    }.uppercase()
    val baseColor = colorForName(fullName, colors.accent)
    val brush = Brush.linearGradient(listOf(baseColor.copy(alpha = 0.95f), baseColor.copy(alpha = 0.7f)))
    Box(modifier = modifier.size(size).clip(CircleShape).background(brush), contentAlignment = Alignment.Center) {
      Text(text = initials, fontWeight = FontWeight.Bold, fontSize = (size.value * 0.38f).sp, color = Color.White)
    }
  }
}

private fun readState(state: MutableState<ImageBitmap?>) = state.value

private fun writeState(state: MutableState<ImageBitmap?>, value: ImageBitmap?) {
  state.value = value
}
