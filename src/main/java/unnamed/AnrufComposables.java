/*
 * Supplies fixed pieces of the call screen as prebuilt Compose content lambdas, held in static
 * fields on a singleton. Each field wraps an anonymous Function2 or Function3 in
 * LambdaRegistry.create under a fixed integer key. Its invoke casts the raw arguments and forwards
 * them to a static ...Content method, which returns Unit.INSTANCE. Every content method has the
 * same shape: ask composer.shouldExecute whether to run, open a trace section under the same key
 * when Tracing is enabled, make its fixed calls, and close the trace, or else call skipToGroupEnd.
 * No field depends on another, and the getters at the end only return the static fields.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PersonAddKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextFieldLabelScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
/**
 * Fixed composable content lambdas used by the call screen's dialogs and buttons.
 */
public final class AnrufComposables {
    /**
     * Sole instance of the class. The getters below are instance methods, so Java callers go
     * through INSTANCE, while the static fields can also be read directly.
     */
    public static final AnrufComposables INSTANCE = new AnrufComposables();
    /**
     * The key passed to LambdaRegistry.create, here -403159969, is the same number okTextContent
     * passes to Tracing.start. Every entry in this class keeps that pairing, so a trace section
     * can be matched to its field; changing only one of the two numbers loses the match. The
     * second argument is false for every entry.
     */
    public static Function3 okText = LambdaRegistry.create(-403159969, false, (Function3) new Function3() {
        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            Unit result;
            // The scope is cast to RowScope and the change flags are unboxed from Integer before
            // the content method runs. A scope of another type throws ClassCastException, and a
            // null flags value throws NullPointerException, before anything is emitted. The scope
            // itself is never read by any content method.
            result = AnrufComposables.okTextContent((RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    /**
     * Function2 entries take only the composer and the flags, with no scope. Their content methods
     * test (i & 3) != 2, instead of the (i & 17) != 16 used by the Function3 entries.
     */
    public static Function2 failedTitle = LambdaRegistry.create(2002354982, false, (Function2) new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.failedTitleContent((Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    /**
     * Unlike the plain labels, this entry's content reads a value from the composition, so its
     * output can differ between runs without its key or arguments changing.
     */
    public static Function3 connectAnywayText = LambdaRegistry.create(-1709889161, false, (Function3) new Function3() {
        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.connectAnywayTextContent((RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    /**
     * This label, "Abbrechen", is shared with five other entries: closeRoomCancelText,
     * closeRoomForAllCancelText, searchPersonCancelText, admitCancelText and addPersonCancelText.
     * Each has its own key and its own content method, so editing one label leaves the others as
     * they are.
     */
    public static Function3 securityCancelText = LambdaRegistry.create(-1580024583, false, (Function3) new Function3() {
        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.securityCancelTextContent((RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    public static Function2 securityNumberChangedTitle = LambdaRegistry.create(524679742, false, (Function2) new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.securityNumberChangedTitleContent((Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    /**
     * Like every label here, the string is a literal inside its content method, so changing the
     * wording means editing that method.
     */
    public static Function3 addText = LambdaRegistry.create(1309439779, false, (Function3) new Function3() {
        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.addTextContent((RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    public static Function3 declineText = LambdaRegistry.create(-658365147, false, (Function3) new Function3() {
        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.declineTextContent((RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    /**
     * One of the entries that pass a color along with the text. The color comes from
     * UiColor.CONSTANTS.standard().
     */
    public static Function3 whoMayEnterText = LambdaRegistry.create(863175960, false, (Function3) new Function3() {
        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.whoMayEnterTextContent((RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    /**
     * closeRoomText and closeRoomConfirmText have identical content methods: same string, same
     * color source and same flags. They differ only in key, so they remain separate groups.
     */
    public static Function3 closeRoomText = LambdaRegistry.create(872946521, false, (Function3) new Function3() {
        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.closeRoomTextContent((RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    public static Function3 closeRoomConfirmText = LambdaRegistry.create(-966119898, false, (Function3) new Function3() {
        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.closeRoomConfirmTextContent((RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    public static Function3 closeRoomCancelText = LambdaRegistry.create(14834916, false, (Function3) new Function3() {
        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.closeRoomCancelTextContent((RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    /**
     * closeRoomTitle and closeRoomForAllTitle emit the same question with the same arguments. Only
     * their keys differ.
     */
    public static Function2 closeRoomTitle = LambdaRegistry.create(792696127, false, (Function2) new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.closeRoomTitleContent((Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    public static Function3 undoText = LambdaRegistry.create(-159315133, false, (Function3) new Function3() {
        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.undoTextContent((RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    /**
     * The only entry whose content makes three calls: an icon, a call sized with 6.0f, and a
     * label.
     */
    public static Function3 addPersonButton = LambdaRegistry.create(1868995594, false, (Function3) new Function3() {
        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.addPersonButtonContent((RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    /**
     * laterText and joinText are the only entries that pass a font size, 13 sp in both. joinText
     * also passes a weight.
     */
    public static Function3 laterText = LambdaRegistry.create(1552428661, false, (Function3) new Function3() {
        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.laterTextContent((RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    public static Function3 joinText = LambdaRegistry.create(873237585, false, (Function3) new Function3() {
        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.joinTextContent((RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    public static Function3 closeRoomForAllCancelText = LambdaRegistry.create(847539905, false, (Function3) new Function3() {
        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.closeRoomForAllCancelTextContent((RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    public static Function2 closeRoomForAllTitle = LambdaRegistry.create(-989384356, false, (Function2) new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.closeRoomForAllTitleContent((Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    public static Function3 searchPersonCancelText = LambdaRegistry.create(548879125, false, (Function3) new Function3() {
        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.searchPersonCancelTextContent((RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    /**
     * searchPersonTitle and admitSearchPersonText both emit "Person suchen" with identical
     * arguments. Only their keys differ.
     */
    public static Function2 searchPersonTitle = LambdaRegistry.create(-2029898007, false, (Function2) new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.searchPersonTitleContent((Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    public static Function3 applyText = LambdaRegistry.create(1942399025, false, (Function3) new Function3() {
        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.applyTextContent((RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    public static Function3 admitCancelText = LambdaRegistry.create(-421442637, false, (Function3) new Function3() {
        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.admitCancelTextContent((RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    public static Function2 whoMayEnterRoomTitle = LambdaRegistry.create(-1587465992, false, (Function2) new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.whoMayEnterRoomTitleContent((Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    public static Function2 admitSearchPersonText = LambdaRegistry.create(1152201607, false, (Function2) new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.admitSearchPersonTextContent((Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    public static Function3 addPersonCancelText = LambdaRegistry.create(1138544667, false, (Function3) new Function3() {
        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.addPersonCancelTextContent((RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    public static Function2 addPersonTitle = LambdaRegistry.create(673500322, false, (Function2) new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.addPersonTitleContent((Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    /**
     * A Function2 like the titles, so it is called with no scope.
     */
    public static Function2 searchNameText = LambdaRegistry.create(1453499633, false, (Function2) new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.searchNameTextContent((Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    /**
     * This entry casts its scope to TextFieldLabelScope, not ButtonRowScope. A caller that hands it a
     * ButtonRowScope, or hands a ButtonRowScope-based entry a TextFieldLabelScope, gets a
     * ClassCastException.
     */
    public static Function3 searchProgress = LambdaRegistry.create(-2105321296, false, (Function3) new Function3() {
        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.searchProgressContent((TextFieldLabelScope) scope, (Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    /**
     * A Function3 with a RowScope, like the other button labels. Its text is passed with default
     * arguments only.
     */
    public static Function3 retryText = LambdaRegistry.create(888505686, false, (Function3) new Function3() {
        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.retryTextContent((RowScope) scope, (Composer) composer, ((Integer) changed).intValue());
            return result;
        }
    });

    /**
     * The scope parameter is unused. The method's result comes only from the composer calls it
     * makes, and it returns Unit.INSTANCE whichever branch runs.
     */
    public static Unit okTextContent(RowScope TextButton, Composer composer, int i) {
        // The first argument is false only when bits 0 and 4 of i match the pattern 16. For
        // example, i = 16 gives 16 & 17 = 16 and so false, while i = 17 gives 17 and i = 0 gives
        // 0, both true. The second argument is bit 0 alone. When shouldExecute returns false, the
        // else branch runs and nothing new is emitted.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (Tracing.isEnabled()) {
                // The string names the source lambda so that trace output shows where the content
                // comes from. The key matches the one given to LambdaRegistry.create for okText.
                Tracing.start(-403159969, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$-403159969.<anonymous> (AnrufOberflaeche.kt:171)");
            }
            // Hands the literal "OK" and the composer to TextKt.h. Every other slot holds null,
            // 0L, 0 or false. The three trailing ints are 6, 0 and 262142, the combination every
            // label without extra arguments uses.
            TextKt.h("OK", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            // end is guarded by the same isEnabled check as start, so sections open and close in
            // pairs as long as tracing stays on for the whole call.
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            // When the body is not run, skipToGroupEnd moves the composer past this group's
            // earlier output instead of rebuilding it. The previously emitted content therefore
            // stays in place.
            composer.skipToGroupEnd();
        }
        // Both branches reach this return, so invoke always has Unit.INSTANCE to hand back as the
        // lambda's result.
        return Unit.INSTANCE;
    }

    public static Unit failedTitleContent(Composer composer, int i) {
        // Flags check for a scope-less entry. i = 2 gives 2 & 3 = 2 and so false; i = 3 gives 3
        // and i = 0 gives 0, both true. As in the Function3 methods, bit 0 is passed separately.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(2002354982, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$2002354982.<anonymous> (AnrufOberflaeche.kt:170)");
            }
            // Same argument pattern as the "OK" label: only the string differs, and the trailing
            // ints stay 6, 0 and 262142.
            TextKt.h("Ging nicht", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Also a RowScope entry, with the same (i & 17) check as the other Function3 content methods.
     */
    public static Unit connectAnywayTextContent(RowScope AlertDialog, Composer composer, int i) {
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(-1709889161, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$-1709889161.<anonymous> (AnrufOberflaeche.kt:178)");
            }
            // The color is read from the current theme through composer.consume on every render,
            // so it follows theme changes. This is the only call in this class that takes its
            // color this way. The mask 262138 is 4 less than the default 262142, and the third
            // argument, the color, is the one supplied here. If the color goes back to 0L, the
            // mask should go back as well.
            TextKt.h("Trotzdem verbinden", null, ((ThemeColors) composer.consume(ThemeLocals.colors())).emphasisColor(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262138);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit securityCancelTextContent(RowScope TextButton, Composer composer, int i) {
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(-1580024583, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$-1580024583.<anonymous> (AnrufOberflaeche.kt:179)");
            }
            // The first of the six identical "Abbrechen" bodies. Changing its arguments does not
            // affect the others.
            TextKt.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit securityNumberChangedTitleContent(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(524679742, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$524679742.<anonymous> (AnrufOberflaeche.kt:176)");
            }
            // A title entry, using the Function2 form and the (i & 3) check.
            TextKt.h("Sicherheitsnummer geändert", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit addTextContent(RowScope TextButton, Composer composer, int i) {
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(1309439779, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$1309439779.<anonymous> (AnrufOberflaeche.kt:186)");
            }
            // Plain label with default slots. Its key 1309439779 matches the one in the addText
            // field.
            TextKt.h("Hinzufügen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit declineTextContent(RowScope TextButton, Composer composer, int i) {
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(-658365147, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$-658365147.<anonymous> (AnrufOberflaeche.kt:187)");
            }
            // Plain label with the same trailing ints, 6, 0 and 262142, as "OK".
            TextKt.h("Ablehnen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit whoMayEnterTextContent(RowScope Button, Composer composer, int i) {
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(863175960, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$863175960.<anonymous> (AnrufOberflaeche.kt:359)");
            }
            // Passes a color in the third slot. The last int drops to 262142 − 4 = 262138, and the
            // fourth-from-last flag becomes 390, which is 6 + 384, instead of the 6 used by plain
            // labels.
            TextKt.h("Wer darf rein", null, UiColor.CONSTANTS.standard(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit closeRoomTextContent(RowScope Button, Composer composer, int i) {
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(872946521, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$872946521.<anonymous> (AnrufOberflaeche.kt:360)");
            }
            // The color is read through AppColors.closeRoomTextColor() each time the body runs.
            // The flags 390 and 262138 follow the same color pattern as "Wer darf rein".
            TextKt.h("Raum schließen", null, AppColors.closeRoomTextColor(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit closeRoomConfirmTextContent(RowScope Button, Composer composer, int i) {
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(-966119898, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$-966119898.<anonymous> (AnrufOberflaeche.kt:364)");
            }
            // Identical to closeRoomTextContent apart from the trace key. Keeping the two in sync
            // is up to whoever edits them.
            TextKt.h("Raum schließen", null, AppColors.closeRoomTextColor(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit closeRoomCancelTextContent(RowScope TextButton, Composer composer, int i) {
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(14834916, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$14834916.<anonymous> (AnrufOberflaeche.kt:365)");
            }
            // Another "Abbrechen" label with the default trailing ints.
            TextKt.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit closeRoomTitleContent(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(792696127, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$792696127.<anonymous> (AnrufOberflaeche.kt:363)");
            }
            // Same string and arguments as closeRoomForAllTitleContent further down. Only the key
            // separates them.
            TextKt.h("Den Raum für alle schließen?", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit undoTextContent(RowScope TextButton, Composer composer, int i) {
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(-159315133, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$-159315133.<anonymous> (AnrufOberflaeche.kt:378)");
            }
            // Plain label. Unlike the close-room texts, it passes no color.
            TextKt.h("Zurücknehmen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit addPersonButtonContent(RowScope Button, Composer composer, int i) {
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(1868995594, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$1868995594.<anonymous> (AnrufOberflaeche.kt:385)");
            }
            // The icon is taken from the filled Material icon set.
            ImageVector icon = PersonAddKt.getPersonAdd(Icons.Filled.INSTANCE);
            // Held in a local so that the icon and the label receive the same standard() color.
            UiColor.Constants colors = UiColor.CONSTANTS;
            // Passes the icon, a null where a description could go, and the shared color to
            // IconKt.d, with flags 3120 and 4.
            IconKt.d(icon, null, null, colors.standard(), composer, 3120, 4);
            // Modifier.Companion is sized through SizeKt.w with h44.j(6.0f) and handed to bkb.a.
            // Because the composer records calls by position, moving this call before the icon or
            // after the label changes the group's layout.
            bkb.a(SizeKt.w(Modifier.Companion, h44.j(6.0f)), composer, 6);
            // Label with the shared color. It uses the same 390 and 262138 values as the other
            // color-carrying labels.
            TextKt.h("Person hinzufügen", null, colors.standard(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit laterTextContent(RowScope TextButton, Composer composer, int i) {
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(1552428661, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$1552428661.<anonymous> (AnrufOberflaeche.kt:473)");
            }
            // Passes TextUnits.sp(13) in the fifth slot. The last int becomes 262142 − 16 =
            // 262126, and the flag becomes 24582, which is 6 + 24576.
            TextKt.h("Später", null, 0L, null, TextUnits.sp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 262126);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit joinTextContent(RowScope TextButton, Composer composer, int i) {
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(873237585, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$873237585.<anonymous> (AnrufOberflaeche.kt:476)");
            }
            // Adds a weight in the seventh slot on top of the 13 sp size. The last int becomes
            // 262142 − 16 − 64 = 262062, and the flag becomes 24582 + 1572864 = 1597446.
            TextKt.h("Beitreten", null, 0L, null, TextUnits.sp(13), null, TextWeight.weights.emphasized(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0, 262062);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit closeRoomForAllCancelTextContent(RowScope TextButton, Composer composer, int i) {
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(847539905, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$847539905.<anonymous> (AnrufOberflaeche.kt:630)");
            }
            // Plain "Abbrechen" label, identical in arguments to the other cancel labels.
            TextKt.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit closeRoomForAllTitleContent(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(-989384356, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$-989384356.<anonymous> (AnrufOberflaeche.kt:628)");
            }
            // Duplicates closeRoomTitleContent exactly apart from its key and trace string.
            TextKt.h("Den Raum für alle schließen?", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit searchPersonCancelTextContent(RowScope TextButton, Composer composer, int i) {
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(548879125, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$548879125.<anonymous> (AnrufOberflaeche.kt:703)");
            }
            // Plain "Abbrechen" label with the default trailing ints.
            TextKt.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit searchPersonTitleContent(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(-2029898007, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$-2029898007.<anonymous> (AnrufOberflaeche.kt:682)");
            }
            // Emits the same string as admitSearchPersonTextContent. Editing one leaves the other
            // unchanged.
            TextKt.h("Person suchen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit applyTextContent(RowScope TextButton, Composer composer, int i) {
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(1942399025, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$1942399025.<anonymous> (AnrufOberflaeche.kt:759)");
            }
            // Plain label with default slots.
            TextKt.h("Übernehmen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit admitCancelTextContent(RowScope TextButton, Composer composer, int i) {
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(-421442637, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$-421442637.<anonymous> (AnrufOberflaeche.kt:761)");
            }
            // Plain "Abbrechen" label, like the other five.
            TextKt.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit whoMayEnterRoomTitleContent(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(-1587465992, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$-1587465992.<anonymous> (AnrufOberflaeche.kt:734)");
            }
            // Title entry using the Function2 flags check.
            TextKt.h("Wer darf in den Raum", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit admitSearchPersonTextContent(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(1152201607, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$1152201607.<anonymous> (AnrufOberflaeche.kt:739)");
            }
            // Same string and arguments as searchPersonTitleContent, but under its own key.
            TextKt.h("Person suchen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit addPersonCancelTextContent(RowScope TextButton, Composer composer, int i) {
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(1138544667, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$1138544667.<anonymous> (AnrufOberflaeche.kt:818)");
            }
            // Last of the six "Abbrechen" labels.
            TextKt.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit addPersonTitleContent(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(673500322, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$673500322.<anonymous> (AnrufOberflaeche.kt:791)");
            }
            // Same text as the addPersonButton label, but with no color and the default trailing
            // ints.
            TextKt.h("Person hinzufügen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit searchNameTextContent(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(1453499633, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$1453499633.<anonymous> (AnrufOberflaeche.kt:795)");
            }
            // Scope-less label passed with default slots.
            TextKt.h("Name suchen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits only a progress indicator and no text. The scope arrives as a TextFieldLabelScope and is never
     * read.
     */
    public static Unit searchProgressContent(TextFieldLabelScope OutlinedTextField, Composer composer, int i) {
        // Uses the (i & 17) check like the RowScope entries, even though its scope has a different
        // type.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(-2105321296, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$-2105321296.<anonymous> (AnrufOberflaeche.kt:800)");
            }
            // The only content method that does not call TextKt.h. It passes Modifier.Companion
            // sized by SizeKt.r with h44.j(12.0f) to zm9.t, together with zero and default values
            // and flags 6 and 62.
            zm9.t(SizeKt.r(Modifier.Companion, h44.j(12.0f)), 0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit retryTextContent(RowScope Button, Composer composer, int i) {
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(888505686, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$888505686.<anonymous> (AnrufOberflaeche.kt:803)");
            }
            // Plain label with the default trailing ints. The entry is a Function3 like the other
            // button labels.
            TextKt.h("Erneut versuchen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each getter returns the current value of its public static field. Because the fields are not
     * final, a reassignment made elsewhere is what the getter returns.
     */
    public final Function3 getOkText() {
        return okText;
    }

    /**
     * Returns the Function2 field, which callers invoke with a composer and flags only.
     */
    public final Function2 getFailedTitle() {
        return failedTitle;
    }

    public final Function3 getConnectAnywayText() {
        return connectAnywayText;
    }

    public final Function3 getSecurityCancelText() {
        return securityCancelText;
    }

    public final Function2 getSecurityNumberChangedTitle() {
        return securityNumberChangedTitle;
    }

    public final Function3 getAddText() {
        return addText;
    }

    public final Function3 getDeclineText() {
        return declineText;
    }

    public final Function3 getWhoMayEnterText() {
        return whoMayEnterText;
    }

    public final Function3 getCloseRoomText() {
        return closeRoomText;
    }

    public final Function3 getCloseRoomConfirmText() {
        return closeRoomConfirmText;
    }

    public final Function3 getCloseRoomCancelText() {
        return closeRoomCancelText;
    }

    public final Function2 getCloseRoomTitle() {
        return closeRoomTitle;
    }

    public final Function3 getUndoText() {
        return undoText;
    }

    /**
     * Returns the entry whose content makes the icon, bkb.a and label calls.
     */
    public final Function3 getAddPersonButton() {
        return addPersonButton;
    }

    public final Function3 getLaterText() {
        return laterText;
    }

    public final Function3 getJoinText() {
        return joinText;
    }

    public final Function3 getCloseRoomForAllCancelText() {
        return closeRoomForAllCancelText;
    }

    public final Function2 getCloseRoomForAllTitle() {
        return closeRoomForAllTitle;
    }

    public final Function3 getSearchPersonCancelText() {
        return searchPersonCancelText;
    }

    public final Function2 getSearchPersonTitle() {
        return searchPersonTitle;
    }

    public final Function3 getApplyText() {
        return applyText;
    }

    public final Function3 getAdmitCancelText() {
        return admitCancelText;
    }

    public final Function2 getWhoMayEnterRoomTitle() {
        return whoMayEnterRoomTitle;
    }

    public final Function2 getAdmitSearchPersonText() {
        return admitSearchPersonText;
    }

    public final Function3 getAddPersonCancelText() {
        return addPersonCancelText;
    }

    public final Function2 getAddPersonTitle() {
        return addPersonTitle;
    }

    public final Function2 getSearchNameText() {
        return searchNameText;
    }

    /**
     * Returns the entry whose invoke casts its scope to TextFieldLabelScope.
     */
    public final Function3 getSearchProgress() {
        return searchProgress;
    }

    /**
     * Last getter. Like the others, it adds no logic beyond returning the field.
     */
    public final Function3 getRetryText() {
        return retryText;
    }
}
