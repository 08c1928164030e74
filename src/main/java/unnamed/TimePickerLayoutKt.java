/*
 * Picks the time picker layout from the current Configuration: horizontal when the screen is wider
 * than it is tall, otherwise vertical.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
public abstract class TimePickerLayoutKt {
    public static final int defaultLayoutType(Composer $composer, int $changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-721362352, $changed, -1, "androidx.compose.material3.defaultTimePickerLayoutType (TimePicker.android.kt:26)");
        }
        Configuration config = (Configuration) $composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
        // The comparison is strict: 400 dp tall by 800 wide gives horizontal, while a square 600
        // by 600 screen gives vertical.
        int i = config.screenHeightDp < config.screenWidthDp ? TimePickerLayoutTypes.INSTANCE.getHorizontal() : TimePickerLayoutTypes.INSTANCE.getVertical();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return i;
    }
}
