/*
 * Holds five prebuilt Compose content lambdas: one refresh icon and four text labels for original
 * reload, zoom reset and two done buttons. Each field wraps an anonymous Function2 or Function3 in
 * ComposableLambdaFactory.create with a fixed key. Its invoke unboxes the changed-flags Integer
 * and delegates to a static content method. Each content method either draws its icon or text,
 * wrapped in optional composition tracing, or calls skipToGroupEnd when the composer reports it
 * may skip. The INSTANCE singleton's getters return the static fields.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.RefreshKt;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
public final class ChatComposables {

    /**
     * Shared instance through which the getters are reached; the lambdas themselves live in static
     * fields.
     */
    public static final ChatComposables INSTANCE = new ChatComposables();

    /**
     * The key given to create is the same key that photoReloadContent passes to traceStart; the
     * second invoke argument is the boxed changed-flags mask.
     */
    public static Function2 photoReloadButton = ComposableLambdaFactory.create(-1099439788, false, new Function2() {
        @Override
        public final Object invoke(Object given0, Object given1) {
            return photoReloadContent((Composer) given0, ((Integer) given1).intValue());
        }
    });

    /**
     * Three-argument form: the RowScope receiver comes first, then the composer, then the changed
     * mask; the key again matches the one traced by the content method.
     */
    public static Function3 originalReloadButton = ComposableLambdaFactory.create(1349002764, false, new Function3() {
        @Override
        public final Object invoke(Object given0, Object given1, Object given2) {
            return originalReloadContent((RowScope) given0, (Composer) given1, ((Integer) given2).intValue());
        }
    });

    public static Function3 doneButton = ComposableLambdaFactory.create(148655854, false, new Function3() {
        @Override
        public final Object invoke(Object given0, Object given1, Object given2) {
            return doneButtonContent((RowScope) given0, (Composer) given1, ((Integer) given2).intValue());
        }
    });

    public static Function3 zoomResetButton = ComposableLambdaFactory.create(-628077325, false, new Function3() {
        @Override
        public final Object invoke(Object given0, Object given1, Object given2) {
            return zoomResetContent((RowScope) given0, (Composer) given1, ((Integer) given2).intValue());
        }
    });

    /**
     * Renders the same label, color and flags as doneButton, but under its own key, so it is a
     * separate lambda instance.
     */
    public static Function3 doneButtonSecond = ComposableLambdaFactory.create(-282752326, false, new Function3() {
        @Override
        public final Object invoke(Object given0, Object given1, Object given2) {
            return doneButtonSecondContent((RowScope) given0, (Composer) given1, ((Integer) given2).intValue());
        }
    });

    /**
     * Getters return whatever the static fields hold at call time, since the fields are public and
     * not final.
     */
    public final Function2 getPhotoReloadButton() {
        return photoReloadButton;
    }

    public final Function3 getDoneButtonSecond() {
        return doneButtonSecond;
    }

    public final Function3 getZoomResetButton() {
        return zoomResetButton;
    }

    public final Function3 getOriginalReloadButton() {
        return originalReloadButton;
    }

    public final Function3 getDoneButton() {
        return doneButton;
    }

    /**
     * The body runs only if shouldExecute agrees, given whether bits 0 and 1 of i differ from 2
     * and given bit 0 of i; otherwise the group is skipped and Unit returned.
     */
    public static Unit photoReloadContent(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            // traceStart and traceEnd are each guarded by the same isTracing check; both exit
            // paths return Unit.INSTANCE.
            if (CompositionTrace.isTracing()) {
                CompositionTrace.traceStart(-1099439788, i, -1, "com.example.dashboard.chat.ComposableSingletons$BlasenKt.lambda$-1099439788.<anonymous> (Blasen.kt:461)");
            }
            // Draws the filled refresh icon with its content-description label and the shared
            // content color, using fixed trailing flag values.
            MailIconKt.icon(RefreshKt.getRefresh(Icons.Filled.INSTANCE), "Foto neu laden", null, IdGenerator.shared.contentColor(), composer, 3120, 4);
            if (CompositionTrace.isTracing()) {
                CompositionTrace.traceEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    public static Unit originalReloadContent(RowScope columnScope, Composer composer, int i) {
        // Dereferences the receiver so that a null scope throws NullPointerException; the scope is
        // not otherwise used.
        columnScope.getClass();
        // With the scope parameter present, the skip test compares bits 0 and 4 of i against 16,
        // instead of bits 0 and 1 against 2.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (CompositionTrace.isTracing()) {
                CompositionTrace.traceStart(1349002764, i, -1, "com.example.dashboard.chat.ComposableSingletons$BlasenKt.lambda$1349002764.<anonymous> (Blasen.kt:614)");
            }
            // Text label with the color argument left at 0L, unlike the zoom and done labels,
            // which pass contentColor and different flag values.
            MailText.text("Original neu laden", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (CompositionTrace.isTracing()) {
                CompositionTrace.traceEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    public static Unit zoomResetContent(RowScope columnScope, Composer composer, int i) {
        columnScope.getClass();
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (CompositionTrace.isTracing()) {
                CompositionTrace.traceStart(-628077325, i, -1, "com.example.dashboard.chat.ComposableSingletons$BlasenKt.lambda$-628077325.<anonymous> (Blasen.kt:618)");
            }
            // Passes the shared content color as the third argument, with flag values 390 and
            // 262138.
            MailText.text("Zoom zurücksetzen", null, IdGenerator.shared.contentColor(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138);
            if (CompositionTrace.isTracing()) {
                CompositionTrace.traceEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    public static Unit doneButtonContent(RowScope columnScope, Composer composer, int i) {
        columnScope.getClass();
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (CompositionTrace.isTracing()) {
                CompositionTrace.traceStart(148655854, i, -1, "com.example.dashboard.chat.ComposableSingletons$BlasenKt.lambda$148655854.<anonymous> (Blasen.kt:616)");
            }
            // Same call as in zoomResetContent except for the label text.
            MailText.text("Fertig", null, IdGenerator.shared.contentColor(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138);
            if (CompositionTrace.isTracing()) {
                CompositionTrace.traceEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    public static Unit doneButtonSecondContent(RowScope columnScope, Composer composer, int i) {
        columnScope.getClass();
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (CompositionTrace.isTracing()) {
                CompositionTrace.traceStart(-282752326, i, -1, "com.example.dashboard.chat.ComposableSingletons$BlasenKt.lambda$-282752326.<anonymous> (Blasen.kt:648)");
            }
            // Identical to doneButtonContent except for the trace key.
            MailText.text("Fertig", null, IdGenerator.shared.contentColor(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138);
            if (CompositionTrace.isTracing()) {
                CompositionTrace.traceEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
