/*
 * Builds sixteen composable lambdas once, in static fields, by wrapping a static render method in
 * ComposableLambdaKt.composableLambdaInstance with a fixed integer key, and exposes each through a
 * getter on INSTANCE. When a lambda is invoked, its wrapper casts the arguments, unboxes the
 * trailing Integer and forwards to the render method, returning that method's Unit. Six are
 * Function3 whose first argument is a RowScope or LazyItemScope; ten are Function2 taking only a
 * Composer and flags. Each render method asks the composer whether to run, brackets its body with
 * optional tracing and emits one fixed text or header, otherwise skipping the group.
 */
package unnamed;


import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
// Cached composable lambdas for the Leistung screen.
public final class VtLeistungSingletons {
    /**
     * The getters are instance methods that return static fields, so every call through this one
     * instance hands out the same lambda objects.
     */
    public static final VtLeistungSingletons INSTANCE = new VtLeistungSingletons();

    /**
     * Key 765246077 matches the digits in the field name (other names use n for a minus sign) and
     * is reused as the trace key in renderLeistungsUebersichten. If one of the two changes, they
     * no longer agree. The wrapper casts its arguments to LazyItemScope, Composer and Integer, so
     * other types throw ClassCastException and a null third argument throws NullPointerException
     * at intValue.
     */
    public static Function3 lambda_765246077 =
            ComposableLambdaKt.composableLambdaInstance(765246077, false, new Function3() {
                @Override
                public final Object invoke(Object obj, Object obj2, Object obj3) {
                    Unit renderLeistungsUebersichten;
                    renderLeistungsUebersichten = VtLeistungSingletons.renderLeistungsUebersichten((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
                    return renderLeistungsUebersichten;
                }
            });
    /**
     * Key -1932282704. As a Function2, this wrapper casts only a Composer and an Integer, because
     * renderMonatLabel takes no scope.
     */
    public static Function2 lambda_n1932282704 =
            ComposableLambdaKt.composableLambdaInstance(-1932282704, false, new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit renderMonatLabel;
                    renderMonatLabel = VtLeistungSingletons.renderMonatLabel((Composer) obj, ((Integer) obj2).intValue());
                    return renderMonatLabel;
                }
            });
    /**
     * Key -1305000305. The first argument is cast to RowScope, which renderBereitstellen receives
     * but never reads.
     */
    public static Function3 lambda_n1305000305 =
            ComposableLambdaKt.composableLambdaInstance(-1305000305, false, new Function3() {
                @Override
                public final Object invoke(Object obj, Object obj2, Object obj3) {
                    Unit renderBereitstellen;
                    renderBereitstellen = VtLeistungSingletons.renderBereitstellen((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
                    return renderBereitstellen;
                }
            });
    /**
     * Key -9400947. This is one of three Function3 lambdas, with those at 1883624844 and
     * -896917348, that show the same Abbrechen text under different keys.
     */
    public static Function3 lambda_n9400947 =
            ComposableLambdaKt.composableLambdaInstance(-9400947, false, new Function3() {
                @Override
                public final Object invoke(Object obj, Object obj2, Object obj3) {
                    Unit renderAbbrechen;
                    renderAbbrechen = VtLeistungSingletons.renderAbbrechen((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
                    return renderAbbrechen;
                }
            });
    /**
     * Key 133718827. renderMonatLabelInSheet shows the same text as renderMonatLabel, but its own
     * key keeps it a separate lambda instance.
     */
    public static Function2 lambda_133718827 =
            ComposableLambdaKt.composableLambdaInstance(133718827, false, new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit renderMonatLabelInSheet;
                    renderMonatLabelInSheet = VtLeistungSingletons.renderMonatLabelInSheet((Composer) obj, ((Integer) obj2).intValue());
                    return renderMonatLabelInSheet;
                }
            });
    /**
     * Key -876550815. Like every Function2 here, the second argument arrives boxed and is unboxed
     * with intValue before renderVonLabel runs.
     */
    public static Function2 lambda_n876550815 =
            ComposableLambdaKt.composableLambdaInstance(-876550815, false, new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit renderVonLabel;
                    renderVonLabel = VtLeistungSingletons.renderVonLabel((Composer) obj, ((Integer) obj2).intValue());
                    return renderVonLabel;
                }
            });
    /**
     * Key 855366552. It is built like lambda_n876550815, differing only in key and in the text its
     * render method shows.
     */
    public static Function2 lambda_855366552 =
            ComposableLambdaKt.composableLambdaInstance(855366552, false, new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit renderBisLabel;
                    renderBisLabel = VtLeistungSingletons.renderBisLabel((Composer) obj, ((Integer) obj2).intValue());
                    return renderBisLabel;
                }
            });
    /**
     * Key -1986212830, wrapping renderAnmerkungLabel, which takes no scope and reads only the
     * Composer and flags.
     */
    public static Function2 lambda_n1986212830 =
            ComposableLambdaKt.composableLambdaInstance(-1986212830, false, new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit renderAnmerkungLabel;
                    renderAnmerkungLabel = VtLeistungSingletons.renderAnmerkungLabel((Composer) obj, ((Integer) obj2).intValue());
                    return renderAnmerkungLabel;
                }
            });
    /**
     * Key -360933554. renderBereitstellenAlt shows the same text as renderBereitstellen, but under
     * this separate key.
     */
    public static Function3 lambda_n360933554 =
            ComposableLambdaKt.composableLambdaInstance(-360933554, false, new Function3() {
                @Override
                public final Object invoke(Object obj, Object obj2, Object obj3) {
                    Unit renderBereitstellenAlt;
                    renderBereitstellenAlt = VtLeistungSingletons.renderBereitstellenAlt((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
                    return renderBereitstellenAlt;
                }
            });
    /**
     * Key 1883624844, the second of the three lambdas showing Abbrechen.
     */
    public static Function3 lambda_1883624844 =
            ComposableLambdaKt.composableLambdaInstance(1883624844, false, new Function3() {
                @Override
                public final Object invoke(Object obj, Object obj2, Object obj3) {
                    Unit renderAbbrechenAlt;
                    renderAbbrechenAlt = VtLeistungSingletons.renderAbbrechenAlt((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
                    return renderAbbrechenAlt;
                }
            });
    /**
     * Key 376827748, wrapping renderEinheitenLabel.
     */
    public static Function2 lambda_376827748 =
            ComposableLambdaKt.composableLambdaInstance(376827748, false, new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit renderEinheitenLabel;
                    renderEinheitenLabel = VtLeistungSingletons.renderEinheitenLabel((Composer) obj, ((Integer) obj2).intValue());
                    return renderEinheitenLabel;
                }
            });
    /**
     * Key -941121587, wrapping renderVerguetungLabel.
     */
    public static Function2 lambda_n941121587 =
            ComposableLambdaKt.composableLambdaInstance(-941121587, false, new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit renderVerguetungLabel;
                    renderVerguetungLabel = VtLeistungSingletons.renderVerguetungLabel((Composer) obj, ((Integer) obj2).intValue());
                    return renderVerguetungLabel;
                }
            });
    /**
     * Key -1591146355, wrapping renderUebertragVormonatLabel.
     */
    public static Function2 lambda_n1591146355 =
            ComposableLambdaKt.composableLambdaInstance(-1591146355, false, new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit renderUebertragVormonatLabel;
                    renderUebertragVormonatLabel = VtLeistungSingletons.renderUebertragVormonatLabel((Composer) obj, ((Integer) obj2).intValue());
                    return renderUebertragVormonatLabel;
                }
            });
    /**
     * Key -1125104970, wrapping renderGuthabenLabel.
     */
    public static Function2 lambda_n1125104970 =
            ComposableLambdaKt.composableLambdaInstance(-1125104970, false, new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit renderGuthabenLabel;
                    renderGuthabenLabel = VtLeistungSingletons.renderGuthabenLabel((Composer) obj, ((Integer) obj2).intValue());
                    return renderGuthabenLabel;
                }
            });
    /**
     * Key -393606200, wrapping renderUebertragFolgemonatLabel.
     */
    public static Function2 lambda_n393606200 =
            ComposableLambdaKt.composableLambdaInstance(-393606200, false, new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit renderUebertragFolgemonatLabel;
                    renderUebertragFolgemonatLabel = VtLeistungSingletons.renderUebertragFolgemonatLabel((Composer) obj, ((Integer) obj2).intValue());
                    return renderUebertragFolgemonatLabel;
                }
            });
    /**
     * Key -896917348, the third Abbrechen lambda; like the other two, it takes a RowScope first.
     */
    public static Function3 lambda_n896917348 =
            ComposableLambdaKt.composableLambdaInstance(-896917348, false, new Function3() {
                @Override
                public final Object invoke(Object obj, Object obj2, Object obj3) {
                    Unit renderAbbrechenThird;
                    renderAbbrechenThird = VtLeistungSingletons.renderAbbrechenThird((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
                    return renderAbbrechenThird;
                }
            });

    /**
     * Returns whatever the static field holds at the time of the call and creates nothing. Every
     * getter below follows this same form, and the getters are listed alphabetically rather than
     * in field order.
     */
    public final Function3 getAbbrechenAltLambda() {
        return lambda_1883624844;
    }

    /**
     * Hands out the lambda keyed -9400947.
     */
    public final Function3 getAbbrechenLambda() {
        return lambda_n9400947;
    }

    /**
     * Hands out the lambda keyed -896917348.
     */
    public final Function3 getAbbrechenThirdLambda() {
        return lambda_n896917348;
    }

    public final Function2 getAnmerkungLabelLambda() {
        return lambda_n1986212830;
    }

    public final Function3 getBereitstellenAltLambda() {
        return lambda_n360933554;
    }

    public final Function3 getBereitstellenLambda() {
        return lambda_n1305000305;
    }

    public final Function2 getBisLabelLambda() {
        return lambda_855366552;
    }

    public final Function2 getEinheitenLabelLambda() {
        return lambda_376827748;
    }

    public final Function2 getGuthabenLabelLambda() {
        return lambda_n1125104970;
    }

    /**
     * The only getter whose lambda expects a LazyItemScope rather than a RowScope or no scope.
     */
    public final Function3 getLeistungsUebersichtenLambda() {
        return lambda_765246077;
    }

    /**
     * Hands out the lambda keyed 133718827, not the one keyed -1932282704 returned by
     * getMonatLabelLambda.
     */
    public final Function2 getMonatLabelInSheetLambda() {
        return lambda_133718827;
    }

    public final Function2 getMonatLabelLambda() {
        return lambda_n1932282704;
    }

    public final Function2 getUebertragFolgemonatLabelLambda() {
        return lambda_n393606200;
    }

    public final Function2 getUebertragVormonatLabelLambda() {
        return lambda_n1591146355;
    }

    public final Function2 getVerguetungLabelLambda() {
        return lambda_n941121587;
    }

    public final Function2 getVonLabelLambda() {
        return lambda_n876550815;
    }

    /**
     * Emits the literal text Abbrechen through TextKt.Text, with the remaining arguments fixed as
     * written, and returns Unit.INSTANCE for the Function3 wrapper. The scope parameter is never
     * read.
     */
    public static final Unit renderAbbrechen(RowScope scope, Composer composer, int i) {
        // The first argument to shouldExecute is false only when bit 4 of i is set and bit 0 is
        // clear: i = 16 gives false, while i = 0 or 17 gives true. Bit 0 is also passed on
        // separately as i & 1.
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            // traceEventStart and traceEventEnd are each guarded by isTraceInProgress, and the key
            // -9400947 ties the trace to this lambda.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-9400947, i, -1, "com.example.dashboard.verwaltung.team.ComposableSingletons$VTLeistungKt.lambda$-9400947.<anonymous> (VTLeistung.kt:253)");
            }
            TextKt.Text("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When shouldExecute returns false, the body is not run and skipToGroupEnd skips the
            // rest of this group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same body as renderAbbrechen apart from the trace key 1883624844 and its label string, so a
     * change to the text must be made in all three Abbrechen methods.
     */
    public static final Unit renderAbbrechenAlt(RowScope scope, Composer composer, int i) {
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1883624844, i, -1, "com.example.dashboard.verwaltung.team.ComposableSingletons$VTLeistungKt.lambda$1883624844.<anonymous> (VTLeistung.kt:394)");
            }
            TextKt.Text("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Third copy of the Abbrechen body, traced under key -896917348.
     */
    public static final Unit renderAbbrechenThird(RowScope scope, Composer composer, int i) {
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-896917348, i, -1, "com.example.dashboard.verwaltung.team.ComposableSingletons$VTLeistungKt.lambda$-896917348.<anonymous> (VTLeistung.kt:532)");
            }
            TextKt.Text("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Takes no scope, so its skip check looks only at the low two bits of i.
     */
    public static final Unit renderAnmerkungLabel(Composer composer, int i) {
        // The first argument is false only when i & 3 equals 2: i = 2 or 6 gives false, while i =
        // 0, 1 or 3 gives true.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1986212830, i, -1, "com.example.dashboard.verwaltung.team.ComposableSingletons$VTLeistungKt.lambda$-1986212830.<anonymous> (VTLeistung.kt:328)");
            }
            TextKt.Text("Anmerkung (freiwillig, erscheint in der Übersicht)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the literal text Bereitstellen; the RowScope argument is not read.
     */
    public static final Unit renderBereitstellen(RowScope scope, Composer composer, int i) {
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1305000305, i, -1, "com.example.dashboard.verwaltung.team.ComposableSingletons$VTLeistungKt.lambda$-1305000305.<anonymous> (VTLeistung.kt:240)");
            }
            TextKt.Text("Bereitstellen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same body as renderBereitstellen, differing only in the trace key -360933554 and its label.
     */
    public static final Unit renderBereitstellenAlt(RowScope scope, Composer composer, int i) {
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-360933554, i, -1, "com.example.dashboard.verwaltung.team.ComposableSingletons$VTLeistungKt.lambda$-360933554.<anonymous> (VTLeistung.kt:393)");
            }
            TextKt.Text("Bereitstellen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the Bis label text, using the same (i & 3) != 2 skip check as the other Function2
     * methods.
     */
    public static final Unit renderBisLabel(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(855366552, i, -1, "com.example.dashboard.verwaltung.team.ComposableSingletons$VTLeistungKt.lambda$855366552.<anonymous> (VTLeistung.kt:275)");
            }
            TextKt.Text("Bis (JJJJ-MM-TT)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the Einheiten label text under trace key 376827748.
     */
    public static final Unit renderEinheitenLabel(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(376827748, i, -1, "com.example.dashboard.verwaltung.team.ComposableSingletons$VTLeistungKt.lambda$376827748.<anonymous> (VTLeistung.kt:414)");
            }
            TextKt.Text("Einheiten (IN)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the Guthaben label text. The € sign sits in the string literal, so the file's encoding
     * must keep it intact.
     */
    public static final Unit renderGuthabenLabel(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1125104970, i, -1, "com.example.dashboard.verwaltung.team.ComposableSingletons$VTLeistungKt.lambda$-1125104970.<anonymous> (VTLeistung.kt:422)");
            }
            TextKt.Text("Guthaben (abrechenbar, €)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The only render method that calls TeamScreensKt.teamHeader rather than TextKt.Text. It
     * passes a title string, a longer description string, null and fixed integer arguments, and
     * never reads the LazyItemScope.
     */
    public static final Unit renderLeistungsUebersichten(LazyItemScope scope, Composer composer, int i) {
        // Uses the same 0x11 mask as the other Function3 methods, so i = 16 skips and i = 17 runs.
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(765246077, i, -1, "com.example.dashboard.verwaltung.team.ComposableSingletons$VTLeistungKt.lambda$765246077.<anonymous> (VTLeistung.kt:201)");
            }
            TeamScreensKt.teamHeader("Leistungsübersichten", "Je Freelancer und Monat bis zum 5. des Folgemonats bereitstellen (§ 7 Rahmenvertrag). Der Freelancer sieht sie unter Unterlagen.", null, composer, 54, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the Monat label text under trace key -1932282704.
     */
    public static final Unit renderMonatLabel(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1932282704, i, -1, "com.example.dashboard.verwaltung.team.ComposableSingletons$VTLeistungKt.lambda$-1932282704.<anonymous> (VTLeistung.kt:209)");
            }
            TextKt.Text("Monat (JJJJ-MM)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same text as renderMonatLabel, but traced under key 133718827 so that the two lambdas stay
     * distinct.
     */
    public static final Unit renderMonatLabelInSheet(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(133718827, i, -1, "com.example.dashboard.verwaltung.team.ComposableSingletons$VTLeistungKt.lambda$133718827.<anonymous> (VTLeistung.kt:259)");
            }
            TextKt.Text("Monat (JJJJ-MM)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the Übertrag in Folgemonat text, which also depends on the file's encoding for the Ü
     * and € characters.
     */
    public static final Unit renderUebertragFolgemonatLabel(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-393606200, i, -1, "com.example.dashboard.verwaltung.team.ComposableSingletons$VTLeistungKt.lambda$-393606200.<anonymous> (VTLeistung.kt:426)");
            }
            TextKt.Text("Übertrag in Folgemonat (€)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the Übertrag aus Vormonat text under trace key -1591146355.
     */
    public static final Unit renderUebertragVormonatLabel(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1591146355, i, -1, "com.example.dashboard.verwaltung.team.ComposableSingletons$VTLeistungKt.lambda$-1591146355.<anonymous> (VTLeistung.kt:420)");
            }
            TextKt.Text("Übertrag aus Vormonat (€)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the Vergütung label text under trace key -941121587.
     */
    public static final Unit renderVerguetungLabel(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-941121587, i, -1, "com.example.dashboard.verwaltung.team.ComposableSingletons$VTLeistungKt.lambda$-941121587.<anonymous> (VTLeistung.kt:416)");
            }
            TextKt.Text("Vergütung (€)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the Von label text. It follows the Function2 pattern: check (i & 3) != 2, trace if
     * active, show the text, otherwise skip to the group end.
     */
    public static final Unit renderVonLabel(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-876550815, i, -1, "com.example.dashboard.verwaltung.team.ComposableSingletons$VTLeistungKt.lambda$-876550815.<anonymous> (VTLeistung.kt:274)");
            }
            TextKt.Text("Von (JJJJ-MM-TT)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
