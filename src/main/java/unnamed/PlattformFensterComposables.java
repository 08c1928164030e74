/*
 * Supplies eight fixed pieces of Compose UI as lambdas stored in static fields and read through
 * instance getters on the single INSTANCE. Each field is built once, when the class loads, by
 * passing s32.b an integer key, false and a lambda that forwards to a static content method. Five
 * are Function3 and take a RowScope, so they fit in a row such as a button's content; the other
 * three are Function2 and take only a composer. Every content method either renders one text or
 * icon or makes the composer skip its group, and always returns Unit.
 */
package unnamed;


import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.material.icons.Icons.Outlined;
import unnamed.ComposerKt;
public final class PlattformFensterComposables {
    public static final PlattformFensterComposables INSTANCE = new PlattformFensterComposables();

    /**
     * The key passed to s32.b is the same number handed to ComposerKt.m inside
     * wechselnUndAbmeldenContent, and each lambda here pairs its own key this way. The cast lambda
     * unboxes its Integer argument into an int, so a null there throws NullPointerException.
     */
    public static Function3 wechselnUndAbmelden = s32.b(-1151250519, false,
            (Function3) (scope, composer, i) -> wechselnUndAbmeldenContent((RowScope) scope, (Composer) composer, (Integer) i));

    public static Function2 geraetWarnung = s32.b(-1166406607, false,
            (Function2) (composer, i) -> geraetWarnungContent((Composer) composer, (Integer) i));

    public static Function2 reiterSchliessen = s32.b(-1178600210, false,
            (Function2) (composer, i) -> reiterSchliessenContent((Composer) composer, (Integer) i));

    public static Function2 andereKonto = s32.b(-1965981136, false,
            (Function2) (composer, i) -> andereKontoContent((Composer) composer, (Integer) i));

    public static Function3 eintragen = s32.b(160474755, false,
            (Function3) (scope, composer, i) -> eintragenContent((RowScope) scope, (Composer) composer, (Integer) i));

    public static Function3 fertig = s32.b(1863170688, false,
            (Function3) (scope, composer, i) -> fertigContent((RowScope) scope, (Composer) composer, (Integer) i));

    /**
     * abbrechenDialog and abbrechenForm render the same "Abbrechen" label but are separate lambdas
     * with different keys and content methods, so changing one leaves the other untouched.
     */
    public static Function3 abbrechenDialog = s32.b(447898539, false,
            (Function3) (scope, composer, i) -> abbrechenDialogContent((RowScope) scope, (Composer) composer, (Integer) i));

    public static Function3 abbrechenForm = s32.b(632814401, false,
            (Function3) (scope, composer, i) -> abbrechenFormContent((RowScope) scope, (Composer) composer, (Integer) i));

    public static Unit abbrechenDialogContent(RowScope scope, Composer composer, int i) {
        // Throws on a null RowScope; the scope is otherwise unused.
        scope.getClass();
        // The first argument is false only when bit 16 of i is set and bit 1 is clear: i = 16
        // gives 16 & 17 = 16, so false, while i = 0 or i = 17 give true. The second argument
        // passes bit 1 on its own.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            // ComposerKt.m with this lambda's key runs before the text and ComposerKt.l after it,
            // both only when ComposerKt.j() returns true.
            if (ComposerKt.j()) {
                ComposerKt.m(447898539, i, -1, "com.eldano.dashboard.plattform.ComposableSingletons$PlattformFensterKt.lambda$447898539.<anonymous> (PlattformFenster.kt:650)");
            }
            MailText.text("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            // When the body is not run, skipToGroupEnd moves the composer past this group without
            // rendering the label.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit abbrechenFormContent(RowScope scope, Composer composer, int i) {
        scope.getClass();
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(632814401, i, -1, "com.eldano.dashboard.plattform.ComposableSingletons$PlattformFensterKt.lambda$632814401.<anonymous> (PlattformFenster.kt:638)");
            }
            MailText.text("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit andereKontoContent(Composer composer, int i) {
        // Function2 lambdas get no scope, so the test masks i with 3 instead of 17: it is false
        // only when i & 3 is 2, e.g. i = 2 or i = 6.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-1965981136, i, -1, "com.eldano.dashboard.plattform.ComposableSingletons$PlattformFensterKt.lambda$-1965981136.<anonymous> (PlattformFenster.kt:647)");
            }
            // Title text asking whether to open another account.
            MailText.text("Anderes Konto öffnen?", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same shape as abbrechenDialogContent, with the "Eintragen" label and its own key.
     */
    public static Unit eintragenContent(RowScope scope, Composer composer, int i) {
        scope.getClass();
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(160474755, i, -1, "com.eldano.dashboard.plattform.ComposableSingletons$PlattformFensterKt.lambda$160474755.<anonymous> (PlattformFenster.kt:637)");
            }
            MailText.text("Eintragen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same shape again, rendering "Fertig".
     */
    public static Unit fertigContent(RowScope scope, Composer composer, int i) {
        scope.getClass();
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1863170688, i, -1, "com.eldano.dashboard.plattform.ComposableSingletons$PlattformFensterKt.lambda$1863170688.<anonymous> (PlattformFenster.kt:675)");
            }
            MailText.text("Fertig", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Renders one long warning text; the whole message is a single literal, so a wording change is
     * made here only.
     */
    public static Unit geraetWarnungContent(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-1166406607, i, -1, "com.eldano.dashboard.plattform.ComposableSingletons$PlattformFensterKt.lambda$-1166406607.<anonymous> (PlattformFenster.kt:648)");
            }
            MailText.text("Dieses Gerät kann die Anmeldungen verschiedener Konten nicht getrennt halten. Beim Wechsel werden alle Webseiten-Anmeldungen in der App gelöscht – das bisherige Konto UND die E-Mail (Webmail) werden abgemeldet.", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit reiterSchliessenContent(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-1178600210, i, -1, "com.eldano.dashboard.plattform.ComposableSingletons$PlattformFensterKt.lambda$-1178600210.<anonymous> (PlattformFenster.kt:687)");
            }
            // Unlike the other content methods this draws an icon: px1.a receives Icons.Outlined,
            // and "Reiter schließen" is passed as the second argument.
            MailIconKt.icon(px1.a(Outlined.INSTANCE), "Reiter schließen", null, 0L, composer, 48, 12);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Button-row label for switching accounts and signing out, with the same RowScope check and
     * 17-mask test as the other Function3 bodies.
     */
    public static Unit wechselnUndAbmeldenContent(RowScope scope, Composer composer, int i) {
        scope.getClass();
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-1151250519, i, -1, "com.eldano.dashboard.plattform.ComposableSingletons$PlattformFensterKt.lambda$-1151250519.<anonymous> (PlattformFenster.kt:649)");
            }
            MailText.text("Wechseln und abmelden", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The getters return the current static field values, so they give the same lambdas as reading
     * the fields on the class directly.
     */
    public final Function3 getWechselnUndAbmelden() {
        return wechselnUndAbmelden;
    }

    public final Function2 getGeraetWarnung() {
        return geraetWarnung;
    }

    public final Function2 getReiterSchliessen() {
        return reiterSchliessen;
    }

    public final Function2 getAndereKonto() {
        return andereKonto;
    }

    public final Function3 getEintragen() {
        return eintragen;
    }

    public final Function3 getFertig() {
        return fertig;
    }

    public final Function3 getAbbrechenDialog() {
        return abbrechenDialog;
    }

    public final Function3 getAbbrechenForm() {
        return abbrechenForm;
    }
}
