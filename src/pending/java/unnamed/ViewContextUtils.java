/*
 * Finds the nearest Activity, InputMethodService or Application behind a view's context and
 * derives a window size from it. It uses window metrics in pixels when such a context exists, and
 * otherwise the configuration's screen size in dp.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.inputmethodservice.InputMethodService;
import android.view.View;

public abstract class ViewContextUtils {
    public static final Context findActivity(Context context) {
        Context current = context;
        // Unwraps base contexts one level at a time; a null base, or a context that is not a
        // ContextWrapper, ends the search with null.
        while(current instanceof ContextWrapper) {
            if(current instanceof Activity) {
                return current;
            }
            if(current instanceof InputMethodService) {
                return current;
            }
            if(current instanceof Application) {
                return current;
            }
            current = ((ContextWrapper)current).getBaseContext();
            if(current == null) {
                return null;
            }
        }
        return null;
    }

    public static final WindowSize computeWindowBounds(View view) {
        Context context = view.getContext();
        Context baseContext = ViewContextUtils.findActivity(context);
        if(baseContext != null) {
            WindowMetrics windowMetrics = WindowMetricsHolder.Companion.getCalculator().computeMetrics(baseContext);
            // Width in the high 32 bits, height in the low 32 bits.
            return WindowSize.Companion.fromPixels(IntSizeKt.pack(((long)windowMetrics.getBounds().width()) << 0x20 | windowMetrics.getBounds().height() & 0xFFFFFFFFL), ContextDensity.of(baseContext));
        }
        // Fallback when no such context is found: uses the configuration's screen size in dp with
        // the density of the view's own context.
        Configuration configuration = context.getResources().getConfiguration();
        Density density = ContextDensity.of(context);
        return WindowSize.Companion.fromDp(DpSize.of(DpKt.dp(configuration.screenWidthDp), DpKt.dp(configuration.screenHeightDp)), density);
    }
}
