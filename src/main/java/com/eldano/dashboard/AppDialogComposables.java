/*
 * Holds ready-made Compose content for the app's screens and dialogs. It covers German text labels
 * and button contents for login, logout, start password, invitation and app-data deletion, an OK
 * button that clears the stored invitation link, a row pairing a progress spinner with a
 * pending-send message, a login screen wired to a callback that ignores its input, and the themed
 * main screen. Every piece is a Function2 or Function3 stored in a public static field during
 * class initialization and shared by all callers; the instance getters only return those fields.
 * Each lambda first asks the Composer whether its body must run and jumps to the group end if not;
 * otherwise it emits its content between two blocks guarded by ComposerKt.j(). Function3 lambdas
 * take a leading scope argument they ignore, and they test their change bits with mask 17 instead
 * of 3. Two lambdas keep callbacks in the composer's remembered slots, so the same object survives
 * recomposition.
 */
package com.eldano.dashboard;

import androidx.compose.ui.Alignment;
import unnamed.Arrangement;
import unnamed.ButtonKt;
import unnamed.ComposableLambdaKt;
import unnamed.ComposablesKt;
import unnamed.ComposeUiNode;
import unnamed.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import unnamed.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import unnamed.Dp;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.InvitationLinkStore;
import unnamed.MaterialTheme;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import unnamed.ProgressIndicatorKt;
import unnamed.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import unnamed.SizeKt;
import unnamed.TestTagKt;
import unnamed.TextKt;
import unnamed.ThemaKt;
import kotlin.Unit;
import unnamed.Updater;

/**
 * Has no state besides static lambda fields and the singleton below; its instance members are
 * getters for those fields, so no object carries data of its own.
 */
public final class AppDialogComposables {

    /**
     * Single shared instance through which the getters are reached; because the fields are static,
     * any instance would return the same lambda objects.
     */
    public static final AppDialogComposables instance = new AppDialogComposables();

    /**
     * Content wrapped by appThemeWrapper: it shows the main screen through AuthScreenKt and emits
     * nothing else.
     */
    public static Function2 screenContent = ComposableLambdaKt.b(-879621486, false, (Function2) (composerArg, changedArg) -> {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The low two bits of changed carry what the caller knows about this call. When they read
        // binary 10 (changed = 2 gives 2 & 3 = 2), the caller reports nothing new, so
        // shouldExecute may let the body be skipped. Bit 0 is passed separately and, when set,
        // asks for the body to run regardless.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Skipping moves the composer past this group's recorded content, so whatever the
            // previous run emitted stays on screen unchanged.
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.j()) {
                ComposerKt.m(-879621486, changed, -1, "com.eldano.dashboard.ComposableSingletons$HauptAktivitaetKt.lambda$-879621486.<anonymous> (HauptAktivitaet.kt:146)");
            }

            // Passes null for the two leading arguments; the main screen is all this lambda emits.
            AuthScreenKt.showMainScreen(null, null, composer, 0, 3);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        }

        return Unit.INSTANCE;
    });

    /**
     * Top-level content: applies the app theme around screenContent, so the main screen renders
     * inside that theme.
     */
    public static Function2 appThemeWrapper = ComposableLambdaKt.b(-1925381465, false, (Function2) (composerArg, changedArg) -> {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.j()) {
                ComposerKt.m(-1925381465, changed, -1, "com.eldano.dashboard.ComposableSingletons$HauptAktivitaetKt.lambda$-1925381465.<anonymous> (HauptAktivitaet.kt:145)");
            }

            // screenContent is read from the static field each time this body runs, not captured
            // at class load. Reassigning that public field therefore changes what gets wrapped
            // here.
            ThemaKt.AppThema(screenContent, composer, 6);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        }

        return Unit.INSTANCE;
    });

    /**
     * Button content reading OK. Its first parameter, the scope handed in by the button, is not
     * used; logoutConfirmButton places this as its button's content.
     */
    public static Function3 okButton = ComposableLambdaKt.b(738046972, false, (Function3) (scope, composerArg, changedArg) -> {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // A Function3 gets one extra argument, so its change bits are tested with mask 17 (binary
        // 10001). Only changed = 16 (16 & 17 = 16), with bit 4 set and bit 0 clear, reports no
        // change and allows a skip; changed = 17 gives 17 and counts as changed.
        if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.j()) {
                ComposerKt.m(738046972, changed, -1, "com.eldano.dashboard.ComposableSingletons$HauptAktivitaetKt.lambda$738046972.<anonymous> (HauptAktivitaet.kt:185)");
            }

            TextKt.h("OK", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        }

        return Unit.INSTANCE;
    });

    /**
     * Stand-alone OK button whose click clears the stored invitation link through
     * clearInvitationLink.
     */
    public static Function2 logoutConfirmButton = ComposableLambdaKt.b(-629981415, false, (Function2) (composerArg, changedArg) -> {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.j()) {
                ComposerKt.m(-629981415, changed, -1, "com.eldano.dashboard.ComposableSingletons$HauptAktivitaetKt.lambda$-629981415.<anonymous> (HauptAktivitaet.kt:185)");
            }

            // Remembered click handler, created only on first composition
            Object onClick = composer.rememberedValue();
            // Composer.Companion.getEmpty() is the sentinel rememberedValue returns for a slot
            // never filled, so the handler is built only on the first composition at this spot.
            // Later runs get back the same Function0, and the button sees an unchanged argument.
            if (onClick == Composer.Companion.getEmpty()) {
                onClick = (Function0) () -> clearInvitationLink();
                // Storing the handler is what makes the next rememberedValue call at this position
                // return it; without this line a new lambda would be built on every run.
                composer.updateRememberedValue(onClick);
            }

            // The click handler comes from the remembered slot and the content is okButton, so the
            // button shows OK and a click runs clearInvitationLink.
            ButtonKt.i((Function0) onClick, null, false, null, null, null, null, null, null, okButton, composer, 805306374, 510);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        }

        return Unit.INSTANCE;
    });

    /**
     * Sets the link held by the InvitationLinkStore singleton to null. It returns Unit.INSTANCE so
     * the click lambda built from it satisfies Function0.
     */
    private static Unit clearInvitationLink() {
        InvitationLinkStore.INSTANCE.setLink(null);
        return Unit.INSTANCE;
    }

    /**
     * Text content reading "Einladungslink" (invitation link). As a Function2 without a scope
     * parameter, it fits content slots typed that way.
     */
    public static Function2 invitationLinkLabel = ComposableLambdaKt.b(1543937685, false, (Function2) (composerArg, changedArg) -> {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.j()) {
                ComposerKt.m(1543937685, changed, -1, "com.eldano.dashboard.ComposableSingletons$HauptAktivitaetKt.lambda$1543937685.<anonymous> (HauptAktivitaet.kt:183)");
            }

            TextKt.h("Einladungslink", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        }

        return Unit.INSTANCE;
    });

    /**
     * Text content reading "Benutzername" (user name).
     */
    public static Function2 usernameLabel = ComposableLambdaKt.b(1313546263, false, (Function2) (composerArg, changedArg) -> {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.j()) {
                ComposerKt.m(1313546263, changed, -1, "com.eldano.dashboard.ComposableSingletons$HauptAktivitaetKt.lambda$1313546263.<anonymous> (HauptAktivitaet.kt:310)");
            }

            TextKt.h("Benutzername", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        }

        return Unit.INSTANCE;
    });

    /**
     * Text content reading "Passwort" (password).
     */
    public static Function2 passwordLabel = ComposableLambdaKt.b(-1466551474, false, (Function2) (composerArg, changedArg) -> {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.j()) {
                ComposerKt.m(-1466551474, changed, -1, "com.eldano.dashboard.ComposableSingletons$HauptAktivitaetKt.lambda$-1466551474.<anonymous> (HauptAktivitaet.kt:316)");
            }

            TextKt.h("Passwort", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        }

        return Unit.INSTANCE;
    });

    /**
     * Button content reading "delete app data (app will be closed)". Only the text is emitted
     * here; no click action is attached in this lambda.
     */
    public static Function3 deleteAppDataButton = ComposableLambdaKt.b(-40560372, false, (Function3) (scope, composerArg, changedArg) -> {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.j()) {
                ComposerKt.m(-40560372, changed, -1, "com.eldano.dashboard.ComposableSingletons$HauptAktivitaetKt.lambda$-40560372.<anonymous> (HauptAktivitaet.kt:339)");
            }

            TextKt.h("App-Daten l\u00f6schen (App wird geschlossen)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        }

        return Unit.INSTANCE;
    });

    /**
     * Button content reading "delete permanently". It differs from the plain labels only in the
     * arguments it passes to TextKt.
     */
    public static Function3 permanentDeleteButton = ComposableLambdaKt.b(956862981, false, (Function3) (scope, composerArg, changedArg) -> {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.j()) {
                ComposerKt.m(956862981, changed, -1, "com.eldano.dashboard.ComposableSingletons$HauptAktivitaetKt.lambda$956862981.<anonymous> (HauptAktivitaet.kt:352)");
            }

            // Reads a value from MaterialTheme through the composer on every run and passes it
            // where the other labels pass 0L. The final int argument also differs from theirs.
            TextKt.h("Endg\u00fcltig l\u00f6schen", null, MaterialTheme.a.a(composer, 6).r(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262138);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        }

        return Unit.INSTANCE;
    });

    /**
     * Cancel label ("Abbrechen"). cancelDialogButton, cancelPasswordButton and cancelButton render
     * the same text but are separate lambda objects.
     */
    public static Function3 cancelDeleteButton = ComposableLambdaKt.b(84452419, false, (Function3) (scope, composerArg, changedArg) -> {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.j()) {
                ComposerKt.m(84452419, changed, -1, "com.eldano.dashboard.ComposableSingletons$HauptAktivitaetKt.lambda$84452419.<anonymous> (HauptAktivitaet.kt:354)");
            }

            TextKt.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        }

        return Unit.INSTANCE;
    });

    /**
     * Title text asking whether all app data should be deleted.
     */
    public static Function2 deleteAllConfirmation = ComposableLambdaKt.b(326071646, false, (Function2) (composerArg, changedArg) -> {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.j()) {
                ComposerKt.m(326071646, changed, -1, "com.eldano.dashboard.ComposableSingletons$HauptAktivitaetKt.lambda$326071646.<anonymous> (HauptAktivitaet.kt:343)");
            }

            TextKt.h("Alle App-Daten löschen?", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        }

        return Unit.INSTANCE;
    });

    /**
     * Warning body for the delete dialog. The text says the action immediately and irreversibly
     * removes stored logins and device keys of all accounts, cached messages and attachments, and
     * unsent messages and mails; the app then closes and a new login is required.
     */
    public static Function2 deleteWarningText = ComposableLambdaKt.b(2037350013, false, (Function2) (composerArg, changedArg) -> {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.j()) {
                ComposerKt.m(2037350013, changed, -1, "com.eldano.dashboard.ComposableSingletons$HauptAktivitaetKt.lambda$2037350013.<anonymous> (HauptAktivitaet.kt:344)");
            }

            // The only text in this class given a Modifier instead of null. That Modifier is built
            // from Modifier.Companion and the fixed string appDatenLoeschenWarnung, and the int
            // arguments after the composer also differ from the other labels'.
            TextKt.h("Das löscht sofort und unwiderruflich ALLE Daten dieser App auf diesem Gerät: gespeicherte Anmeldungen und Geräteschlüssel aller Zugänge, zwischengespeicherte Nachrichten und Anhänge sowie noch nicht versendete Nachrichten und Mails. Danach wird die App geschlossen und du musst dich neu anmelden.", TestTagKt.a(Modifier.Companion, "appDatenLoeschenWarnung"), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 54, 0, 262140);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        }

        return Unit.INSTANCE;
    });

    /**
     * Button content reading "redeem invitation"; no click action is attached here.
     */
    public static Function3 redeemInvitationButton = ComposableLambdaKt.b(208718029, false, (Function3) (scope, composerArg, changedArg) -> {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.j()) {
                ComposerKt.m(208718029, changed, -1, "com.eldano.dashboard.ComposableSingletons$HauptAktivitaetKt.lambda$208718029.<anonymous> (HauptAktivitaet.kt:366)");
            }

            TextKt.h("Einladung einlösen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        }

        return Unit.INSTANCE;
    });

    /**
     * Button content reading "log out"; as with the other button contents, the click behaviour
     * comes from whatever button hosts it.
     */
    public static Function3 logoutButton = ComposableLambdaKt.b(-902018791, false, (Function3) (scope, composerArg, changedArg) -> {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.j()) {
                ComposerKt.m(-902018791, changed, -1, "com.eldano.dashboard.ComposableSingletons$HauptAktivitaetKt.lambda$-902018791.<anonymous> (HauptAktivitaet.kt:381)");
            }

            TextKt.h("Abmelden", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        }

        return Unit.INSTANCE;
    });

    /**
     * Cancel label with the same text as cancelDeleteButton.
     */
    public static Function3 cancelDialogButton = ComposableLambdaKt.b(-413971685, false, (Function3) (scope, composerArg, changedArg) -> {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.j()) {
                ComposerKt.m(-413971685, changed, -1, "com.eldano.dashboard.ComposableSingletons$HauptAktivitaetKt.lambda$-413971685.<anonymous> (HauptAktivitaet.kt:382)");
            }

            TextKt.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        }

        return Unit.INSTANCE;
    });

    /**
     * Title text asking "log out?".
     */
    public static Function2 logoutQuestion = ComposableLambdaKt.b(1418771616, false, (Function2) (composerArg, changedArg) -> {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.j()) {
                ComposerKt.m(1418771616, changed, -1, "com.eldano.dashboard.ComposableSingletons$HauptAktivitaetKt.lambda$1418771616.<anonymous> (HauptAktivitaet.kt:379)");
            }

            TextKt.h("Abmelden?", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        }

        return Unit.INSTANCE;
    });

    /**
     * Text reading "logging out …"; the ellipsis is a single Unicode character within the literal.
     */
    public static Function2 logoutProgressText = ComposableLambdaKt.b(-169453438, false, (Function2) (composerArg, changedArg) -> {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.j()) {
                ComposerKt.m(-169453438, changed, -1, "com.eldano.dashboard.ComposableSingletons$HauptAktivitaetKt.lambda$-169453438.<anonymous> (HauptAktivitaet.kt:390)");
            }

            TextKt.h("Wird abgemeldet …", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        }

        return Unit.INSTANCE;
    });

    /**
     * Emits no UI between its guards, so any slot it fills stays empty while the change check and
     * skip still work as in the other lambdas.
     */
    public static Function2 emptyScreen = ComposableLambdaKt.b(1422743422, false, (Function2) (composerArg, changedArg) -> {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.j()) {
                ComposerKt.m(1422743422, changed, -1, "com.eldano.dashboard.ComposableSingletons$HauptAktivitaetKt.lambda$1422743422.<anonymous> (HauptAktivitaet.kt:397)");
            }

            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        }

        return Unit.INSTANCE;
    });

    /**
     * Row holding a progress spinner followed by the text "last attempt to send pending items". It
     * builds its layout node directly through the composer instead of calling a Row function.
     */
    public static Function2 pendingRetryColumn = ComposableLambdaKt.b(506239171, false, (Function2) (composerArg, changedArg) -> {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.j()) {
                ComposerKt.m(506239171, changed, -1, "com.eldano.dashboard.ComposableSingletons$HauptAktivitaetKt.lambda$506239171.<anonymous> (HauptAktivitaet.kt:392)");
            }

            // Inlined row layout: progress spinner next to the status text
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = Arrangement.a.o(Dp.j(12F));
            // Children are centred vertically against each other, so the spinner (sized from 24F)
            // and the single text line share a midline.
            Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            MeasurePolicy measurePolicy = RowKt.b(arrangement, alignment, composer, 54);
            // Long.hashCode folds the 64-bit key into an int by XOR-ing its high and low halves so
            // it can be handed on as an int. For example, 0x100000001L gives 1 ^ 1 = 0.
            int compositeKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            // The current composition locals are captured here so they can be written onto the
            // layout node below.
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.e(composer, modifierCompanion);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.e_2;
            Function0 constructor = nodeCompanion.b();
            if (composer.getApplier() == null) {
                ComposablesKt.d();
            }

            // Opens a reusable node group; every node operation up to endNode belongs to this row.
            composer.startReusableNode();
            // getInserting is true only while this part of the tree is first being built, so the
            // node is constructed once from the companion constructor. On later runs, useNode
            // takes the existing node instead of building another.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            // The updater writes the measure policy, locals, key hash and modifier onto the node
            // just created or reused, so these writes have to come after the branch above.
            Composer updater = Updater.b(composer);
            Updater.e(updater, measurePolicy, nodeCompanion.d());
            Updater.e(updater, localMap, nodeCompanion.f());
            Updater.e(updater, compositeKeyHash, nodeCompanion.c());
            Updater.d(updater, nodeCompanion.a());
            Updater.e(updater, modifier, nodeCompanion.e());
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // First child: the progress spinner, sized through SizeKt from modifierCompanion and
            // placed at the row's start.
            ProgressIndicatorKt.t(SizeKt.i(modifierCompanion, Dp.j(24F)), 0L, 0.0F, 0L, 0, 0.0F, composer, 6, 62);
            // Second child, placed after the spinner with the gap taken from 12F.
            TextKt.h("Letzter Versuch, Wartendes zu senden.", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            // Closes the node opened by startReusableNode, making both children above its
            // children. Omitting it would leave the composer's node groups unbalanced.
            composer.endNode();
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        }

        return Unit.INSTANCE;
    });

    /**
     * Button content reading "yes, start password".
     */
    public static Function3 confirmStartPasswordButton = ComposableLambdaKt.b(-1449028744, false, (Function3) (scope, composerArg, changedArg) -> {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.j()) {
                ComposerKt.m(-1449028744, changed, -1, "com.eldano.dashboard.ComposableSingletons$HauptAktivitaetKt.lambda$-1449028744.<anonymous> (HauptAktivitaet.kt:412)");
            }

            TextKt.h("Ja, Startpasswort", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        }

        return Unit.INSTANCE;
    });

    /**
     * Cancel label with the same text as the other cancel contents.
     */
    public static Function3 cancelPasswordButton = ComposableLambdaKt.b(-59734730, false, (Function3) (scope, composerArg, changedArg) -> {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.j()) {
                ComposerKt.m(-59734730, changed, -1, "com.eldano.dashboard.ComposableSingletons$HauptAktivitaetKt.lambda$-59734730.<anonymous> (HauptAktivitaet.kt:413)");
            }

            TextKt.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        }

        return Unit.INSTANCE;
    });

    /**
     * Title text reading "start password?".
     */
    public static Function2 startPasswordLabel = ComposableLambdaKt.b(-319199983, false, (Function2) (composerArg, changedArg) -> {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.j()) {
                ComposerKt.m(-319199983, changed, -1, "com.eldano.dashboard.ComposableSingletons$HauptAktivitaetKt.lambda$-319199983.<anonymous> (HauptAktivitaet.kt:405)");
            }

            TextKt.h("Startpasswort?", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        }

        return Unit.INSTANCE;
    });

    /**
     * Explanation text: login failed; if the password is a start password for a new or reset
     * account, it may be sent to the server once unencrypted, otherwise the user should cancel.
     */
    public static Function2 loginFailedMessage = ComposableLambdaKt.b(375447024, false, (Function2) (composerArg, changedArg) -> {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.j()) {
                ComposerKt.m(375447024, changed, -1, "com.eldano.dashboard.ComposableSingletons$HauptAktivitaetKt.lambda$375447024.<anonymous> (HauptAktivitaet.kt:407)");
            }

            // Unlike the other labels, passes 0 instead of 6 as the int right after the composer.
            TextKt.h("Die Anmeldung hat nicht geklappt. Ist das ein Startpasswort (neuer oder zurückgesetzter Zugang)? Dann darf es einmal unverschlüsselt an den Server gehen. Sonst bitte abbrechen.", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        }

        return Unit.INSTANCE;
    });

    /**
     * Cancel label, one more lambda with the same "Abbrechen" text.
     */
    public static Function3 cancelButton = ComposableLambdaKt.b(-1411047842, false, (Function3) (scope, composerArg, changedArg) -> {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.j()) {
                ComposerKt.m(-1411047842, changed, -1, "com.eldano.dashboard.ComposableSingletons$HauptAktivitaetKt.lambda$-1411047842.<anonymous> (HauptAktivitaet.kt:445)");
            }

            TextKt.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        }

        return Unit.INSTANCE;
    });

    /**
     * Label reading "Code".
     */
    public static Function2 codeLabel = ComposableLambdaKt.b(-2095542776, false, (Function2) (composerArg, changedArg) -> {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.j()) {
                ComposerKt.m(-2095542776, changed, -1, "com.eldano.dashboard.ComposableSingletons$HauptAktivitaetKt.lambda$-2095542776.<anonymous> (HauptAktivitaet.kt:432)");
            }

            TextKt.h("Code", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        }

        return Unit.INSTANCE;
    });

    /**
     * Label reading "Bestätigungscode" (confirmation code).
     */
    public static Function2 confirmationCodeLabel = ComposableLambdaKt.b(677286521, false, (Function2) (composerArg, changedArg) -> {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.j()) {
                ComposerKt.m(677286521, changed, -1, "com.eldano.dashboard.ComposableSingletons$HauptAktivitaetKt.lambda$677286521.<anonymous> (HauptAktivitaet.kt:427)");
            }

            TextKt.h("Bestätigungscode", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        }

        return Unit.INSTANCE;
    });

    /**
     * Shows the login screen with a logged-out state and a callback that ignores the submitted
     * user, password and flag, so submitting has no effect beyond noOpLogin's null checks.
     */
    public static Function2 outlinedTextField = ComposableLambdaKt.b(621963549, false, (Function2) (composerArg, changedArg) -> {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.j()) {
                ComposerKt.m(621963549, changed, -1, "com.eldano.dashboard.ComposableSingletons$HauptAktivitaetKt.lambda$621963549.<anonymous> (HauptAktivitaet.kt:452)");
            }

            // A new LoggedOut state is constructed each time this body runs; only the callback
            // below is kept across runs.
            LoginState.LoggedOut loggedOut = new LoginState.LoggedOut(null, false, false, false, null, 31, null);
            Object onLogin = composer.rememberedValue();
            if (onLogin == Composer.Companion.getEmpty()) {
                // The lambda unboxes flag to boolean, so a null Boolean throws
                // NullPointerException before noOpLogin runs.
                onLogin = (Function3) (user, password, flag) -> noOpLogin((String) user, (String) password, (Boolean) flag);
                composer.updateRememberedValue(onLogin);
            }

            // Hands the fresh state and the remembered callback to showLoginScreen; the int
            // arguments after the composer are passed as given.
            AuthScreenKt.showLoginScreen(loggedOut, (Function3) onLogin, null, composer, LoginState.LoggedOut.DEFAULT_FLAGS | 48, 4);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        }

        return Unit.INSTANCE;
    });

    // Login callback that ignores its input
    private static Unit noOpLogin(String user, String password, boolean flag) {
        // getClass() on a null reference throws NullPointerException, so these two lines reject a
        // null user or password even though the values are otherwise ignored. An empty string
        // passes.
        user.getClass();
        password.getClass();
        // Returns Unit.INSTANCE for any non-null input, matching the Function3 result the login
        // screen expects.
        return Unit.INSTANCE;
    }

    /**
     * Each getter returns the static field as it is at call time, so every caller shares one
     * lambda object. Because the fields are public and not final, a reassignment is seen by later
     * getter calls.
     */
    public final Function3 getCancelButton() {
        return cancelButton;
    }

    public final Function3 getConfirmStartPasswordButton() {
        return confirmStartPasswordButton;
    }

    public final Function2 getPasswordLabel() {
        return passwordLabel;
    }

    public final Function2 getLogoutProgressText() {
        return logoutProgressText;
    }

    public final Function2 getAppThemeWrapper() {
        return appThemeWrapper;
    }

    public final Function2 getCodeLabel() {
        return codeLabel;
    }

    public final Function2 getStartPasswordLabel() {
        return startPasswordLabel;
    }

    public final Function3 getDeleteAppDataButton() {
        return deleteAppDataButton;
    }

    public final Function3 getCancelDialogButton() {
        return cancelDialogButton;
    }

    public final Function3 getCancelPasswordButton() {
        return cancelPasswordButton;
    }

    public final Function2 getLogoutConfirmButton() {
        return logoutConfirmButton;
    }

    public final Function3 getLogoutButton() {
        return logoutButton;
    }

    public final Function2 getUsernameLabel() {
        return usernameLabel;
    }

    public final Function2 getLogoutQuestion() {
        return logoutQuestion;
    }

    public final Function2 getEmptyScreen() {
        return emptyScreen;
    }

    public final Function2 getInvitationLinkLabel() {
        return invitationLinkLabel;
    }

    public final Function2 getDeleteWarningText() {
        return deleteWarningText;
    }

    public final Function3 getRedeemInvitationButton() {
        return redeemInvitationButton;
    }

    public final Function2 getDeleteAllConfirmation() {
        return deleteAllConfirmation;
    }

    /**
     * Returns the lambda that shows the login screen with the no-op callback.
     */
    public final Function2 getOutlinedTextField() {
        return outlinedTextField;
    }

    /**
     * Returns the spinner-and-text row lambda.
     */
    public final Function2 getPendingRetryColumn() {
        return pendingRetryColumn;
    }

    public final Function2 getConfirmationCodeLabel() {
        return confirmationCodeLabel;
    }

    public final Function3 getCancelDeleteButton() {
        return cancelDeleteButton;
    }

    /**
     * Returns the "delete permanently" button content with its theme-derived argument.
     */
    public final Function3 getPermanentDeleteButton() {
        return permanentDeleteButton;
    }
}
