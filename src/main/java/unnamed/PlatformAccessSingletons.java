/*
 * Holds fourteen prebuilt composable content blocks as static singletons, each created once by
 * ComposableLambdaFactory.composableLambda around a static body method, so callers reuse one
 * lambda object instead of building a new one on every composition. Two shapes exist:
 * SuspendFunction2 takes a Composer and a changed mask, and ComposableFunction3 takes a SlotScope
 * before those two. Every body follows the same order: test the changed mask through
 * Composer.shouldExecute and call skipToGroupEnd when it declines, otherwise open a trace event if
 * tracing is on, emit one text or icon button, close the trace, and return Unit.INSTANCE. The
 * shared INSTANCE exposes the fields through plain getters.
 */
package unnamed;


import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.icons.Icons.Outlined;
import androidx.compose.material.icons.outlined.ContentCopyKt;
public final class PlatformAccessSingletons {
    /**
     * Single shared instance; it holds no state of its own, and its getters only read the static
     * fields below.
     */
    public static final PlatformAccessSingletons INSTANCE = new PlatformAccessSingletons();
    /**
     * The integer passed to composableLambda equals the number in the field name, with a leading
     * underscore standing for a minus sign: lambda$1677755104 uses 1677755104 and
     * lambda$_311402062 uses -311402062. The false flag is the same for every field. The wrapped
     * lambda casts its arguments back to Composer and Integer and forwards them to the static body
     * with the matching key. These fields are public and not final, so an assignment elsewhere
     * changes what the getters return.
     */
    public static Function2 lambda$1677755104 = ComposableLambdaFactory.composableLambda(1677755104, false,
            (Function2) (composer, changed) -> lambda$1677755104$lambda$3((Composer) composer, (Integer) changed));
    public static Function2 lambda$_311402062 = ComposableLambdaFactory.composableLambda(-311402062, false,
            (Function2) (composer, changed) -> lambda$_311402062$lambda$4((Composer) composer, (Integer) changed));
    public static Function2 lambda$_806646116 = ComposableLambdaFactory.composableLambda(-806646116, false,
            (Function2) (composer, changed) -> lambda$_806646116$lambda$5((Composer) composer, (Integer) changed));
    /**
     * ComposableFunction3 fields forward three arguments, a SlotScope first, and their bodies use
     * a different mask in the skip test than the two-argument ones.
     */
    public static Function3 lambda$1383993057 = ComposableLambdaFactory.composableLambda(1383993057, false,
            (Function3) (scope, composer, changed) -> lambda$1383993057$lambda$10((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 lambda$_368607606 = ComposableLambdaFactory.composableLambda(-368607606, false,
            (Function3) (scope, composer, changed) -> lambda$_368607606$lambda$11((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function2 lambda$_1023550165 = ComposableLambdaFactory.composableLambda(-1023550165, false,
            (Function2) (composer, changed) -> lambda$_1023550165$lambda$12((Composer) composer, (Integer) changed));
    public static Function2 lambda$_374570056 = ComposableLambdaFactory.composableLambda(-374570056, false,
            (Function2) (composer, changed) -> lambda$_374570056$lambda$13((Composer) composer, (Integer) changed));
    public static Function2 lambda$417214178 = ComposableLambdaFactory.composableLambda(417214178, false,
            (Function2) (composer, changed) -> lambda$417214178$lambda$14((Composer) composer, (Integer) changed));
    public static Function2 lambda$257272335 = ComposableLambdaFactory.composableLambda(257272335, false,
            (Function2) (composer, changed) -> lambda$257272335$lambda$15((Composer) composer, (Integer) changed));
    public static Function2 lambda$_387110125 = ComposableLambdaFactory.composableLambda(-387110125, false,
            (Function2) (composer, changed) -> lambda$_387110125$lambda$16((Composer) composer, (Integer) changed));
    public static Function2 lambda$_1889737846 = ComposableLambdaFactory.composableLambda(-1889737846, false,
            (Function2) (composer, changed) -> lambda$_1889737846$lambda$17((Composer) composer, (Integer) changed));
    public static Function2 lambda$995980323 = ComposableLambdaFactory.composableLambda(995980323, false,
            (Function2) (composer, changed) -> lambda$995980323$lambda$18((Composer) composer, (Integer) changed));
    public static Function3 lambda$_954993458 = ComposableLambdaFactory.composableLambda(-954993458, false,
            (Function3) (scope, composer, changed) -> lambda$_954993458$lambda$19((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 lambda$_178703963 = ComposableLambdaFactory.composableLambda(-178703963, false,
            (Function3) (scope, composer, changed) -> lambda$_178703963$lambda$20((RowScope) scope, (Composer) composer, (Integer) changed));

    /**
     * Getters are instance methods but read the static fields, so going through INSTANCE or
     * reading the field directly yields the same object.
     */
    public final Function2 getLambda$1677755104() {
        return lambda$1677755104;
    }

    public final Function2 getLambda$_311402062() {
        return lambda$_311402062;
    }

    public final Function2 getLambda$_806646116() {
        return lambda$_806646116;
    }

    public final Function3 getLambda$1383993057() {
        return lambda$1383993057;
    }

    public final Function3 getLambda$_368607606() {
        return lambda$_368607606;
    }

    public final Function2 getLambda$_1023550165() {
        return lambda$_1023550165;
    }

    public final Function2 getLambda$_374570056() {
        return lambda$_374570056;
    }

    public final Function2 getLambda$417214178() {
        return lambda$417214178;
    }

    public final Function2 getLambda$257272335() {
        return lambda$257272335;
    }

    public final Function2 getLambda$_387110125() {
        return lambda$_387110125;
    }

    public final Function2 getLambda$_1889737846() {
        return lambda$_1889737846;
    }

    public final Function2 getLambda$995980323() {
        return lambda$995980323;
    }

    public final Function3 getLambda$_954993458() {
        return lambda$_954993458;
    }

    public final Function3 getLambda$_178703963() {
        return lambda$_178703963;
    }

    public static final Unit lambda$1677755104$lambda$3(Composer $composer, int $changed) {
        // Two-argument bodies pass shouldExecute whether ($changed & 3) != 2, plus the low bit
        // $changed & 1. With $changed = 2 the first value is false and the bit is 0. With $changed
        // = 3 the first value is true and the bit is 1. When shouldExecute returns false,
        // skipToGroupEnd runs and nothing is emitted.
        if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            // Trace start and trace end each sit behind their own isTraceInProgress check, and the
            // event key equals the lambda's own key, here 1677755104.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1677755104, $changed, -1, "com.example.dashboard.tore.ComposableSingletons$PlattformZugangAnsichtKt.lambda$1677755104.<anonymous> (PlattformZugangAnsicht.kt:224)");
            }
            // Emits an icon button with the copy icon from ClipboardIconsKt and the label
            // Benutzername kopieren; the trailing 48 and 12 are identical in every icon button
            // call in this class.
            MailIconKt.icon(ContentCopyKt.getContentCopy(Outlined.INSTANCE), "Benutzername kopieren", null, 0L, $composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Unit.INSTANCE is returned on both the skip path and the emit path, which matches the
        // Unit result type of both function interfaces.
        return Unit.INSTANCE;
    }

    /**
     * Same structure as the previous body, but with key -311402062 and the label Passwort
     * kopieren.
     */
    public static final Unit lambda$_311402062$lambda$4(Composer $composer, int $changed) {
        if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-311402062, $changed, -1, "com.example.dashboard.tore.ComposableSingletons$PlattformZugangAnsichtKt.lambda$-311402062.<anonymous> (PlattformZugangAnsicht.kt:235)");
            }
            MailIconKt.icon(ContentCopyKt.getContentCopy(Outlined.INSTANCE), "Passwort kopieren", null, 0L, $composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static final Unit lambda$_806646116$lambda$5(Composer $composer, int $changed) {
        if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-806646116, $changed, -1, "com.example.dashboard.tore.ComposableSingletons$PlattformZugangAnsichtKt.lambda$-806646116.<anonymous> (PlattformZugangAnsicht.kt:360)");
            }
            // Emits the single word Konto through MailText.text, with every optional argument left
            // at a null, zero or false value; the same 6, 0, 262142 tail recurs in every text call
            // here.
            MailText.text("Konto", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static final Unit lambda$1383993057$lambda$10(RowScope TextButton, Composer $composer, int $changed) {
        // Three-argument bodies test mask 17 against 16 instead of 3 against 2. With $changed = 16
        // or 18, the masked value is 16, so false is passed. With $changed = 17, the masked value
        // is 17, so true is passed and the low bit is 1.
        if (!$composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1383993057, $changed, -1, "com.example.dashboard.tore.ComposableSingletons$PlattformZugangAnsichtKt.lambda$1383993057.<anonymous> (PlattformZugangAnsicht.kt:402)");
            }
            // Label text Konto hinzufügen for the body whose receiver parameter is named
            // TextButton.
            MailText.text("Konto hinzufügen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static final Unit lambda$_368607606$lambda$11(RowScope OutlinedButton, Composer $composer, int $changed) {
        if (!$composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-368607606, $changed, -1, "com.example.dashboard.tore.ComposableSingletons$PlattformZugangAnsichtKt.lambda$-368607606.<anonymous> (PlattformZugangAnsicht.kt:404)");
            }
            // Label text Neues Konto verwerfen for the body whose receiver parameter is named
            // OutlinedButton.
            MailText.text("Neues Konto verwerfen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static final Unit lambda$_1023550165$lambda$12(Composer $composer, int $changed) {
        if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1023550165, $changed, -1, "com.example.dashboard.tore.ComposableSingletons$PlattformZugangAnsichtKt.lambda$-1023550165.<anonymous> (PlattformZugangAnsicht.kt:442)");
            }
            // Text for the optional label field; the body keyed -374570056 supplies the hint that
            // goes with it.
            MailText.text("Bezeichnung (optional)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static final Unit lambda$_374570056$lambda$13(Composer $composer, int $changed) {
        if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-374570056, $changed, -1, "com.example.dashboard.tore.ComposableSingletons$PlattformZugangAnsichtKt.lambda$-374570056.<anonymous> (PlattformZugangAnsicht.kt:443)");
            }
            // The longer hint is passed as one literal; this call applies no wrapping or length
            // limit, and all layout arguments stay at the same null or zero values as the short
            // labels.
            MailText.text("Nur eine Bezeichnung für dich und die Person – kein Benutzername, kein Passwort.", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static final Unit lambda$417214178$lambda$14(Composer $composer, int $changed) {
        if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(417214178, $changed, -1, "com.example.dashboard.tore.ComposableSingletons$PlattformZugangAnsichtKt.lambda$417214178.<anonymous> (PlattformZugangAnsicht.kt:451)");
            }
            // Label for the field holding the user name on the platform.
            MailText.text("Benutzername auf der Plattform", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static final Unit lambda$257272335$lambda$15(Composer $composer, int $changed) {
        if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(257272335, $changed, -1, "com.example.dashboard.tore.ComposableSingletons$PlattformZugangAnsichtKt.lambda$257272335.<anonymous> (PlattformZugangAnsicht.kt:457)");
            }
            // Label Passwort; unlike the copy bodies keyed -311402062 and -387110125, this body
            // emits only text.
            MailText.text("Passwort", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static final Unit lambda$_387110125$lambda$16(Composer $composer, int $changed) {
        if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-387110125, $changed, -1, "com.example.dashboard.tore.ComposableSingletons$PlattformZugangAnsichtKt.lambda$-387110125.<anonymous> (PlattformZugangAnsicht.kt:463)");
            }
            // Same copy-password button as the body keyed -311402062, with identical arguments but
            // registered under its own key.
            MailIconKt.icon(ContentCopyKt.getContentCopy(Outlined.INSTANCE), "Passwort kopieren", null, 0L, $composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static final Unit lambda$_1889737846$lambda$17(Composer $composer, int $changed) {
        if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1889737846, $changed, -1, "com.example.dashboard.tore.ComposableSingletons$PlattformZugangAnsichtKt.lambda$-1889737846.<anonymous> (PlattformZugangAnsicht.kt:466)");
            }
            // Takes its icon from CasinoIconHolder instead of ClipboardIconsKt, with the label Neu
            // erzeugen; all other arguments match the copy buttons.
            MailIconKt.icon(CasinoIconHolder.getCasinoIcon(Outlined.INSTANCE), "Neu erzeugen", null, 0L, $composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static final Unit lambda$995980323$lambda$18(Composer $composer, int $changed) {
        if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(995980323, $changed, -1, "com.example.dashboard.tore.ComposableSingletons$PlattformZugangAnsichtKt.lambda$995980323.<anonymous> (PlattformZugangAnsicht.kt:470)");
            }
            // Label asking for the link to the sign-in page; it is display text only, and nothing
            // in this body checks or parses an address.
            MailText.text("Link zur Anmeldeseite (https://…)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static final Unit lambda$_954993458$lambda$19(RowScope OutlinedButton, Composer $composer, int $changed) {
        if (!$composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-954993458, $changed, -1, "com.example.dashboard.tore.ComposableSingletons$PlattformZugangAnsichtKt.lambda$-954993458.<anonymous> (PlattformZugangAnsicht.kt:555)");
            }
            // Label Abbrechen for the body whose receiver parameter is named OutlinedButton, keyed
            // -954993458.
            MailText.text("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    public static final Unit lambda$_178703963$lambda$20(RowScope AlertDialog, Composer $composer, int $changed) {
        if (!$composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-178703963, $changed, -1, "com.example.dashboard.tore.ComposableSingletons$PlattformZugangAnsichtKt.lambda$-178703963.<anonymous> (PlattformZugangAnsicht.kt:568)");
            }
            // Title text for the body whose receiver parameter is named AlertDialog; it uses the
            // same 17-against-16 skip test as the other SlotScope bodies.
            MailText.text("Plattform-Zugangsdaten …", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
