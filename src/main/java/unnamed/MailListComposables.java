/*
 * Builds, once when the class is initialised, a fixed set of reusable Compose content blocks for a
 * mail list screen, each emitting one call into TextKt.h, IconKt.d or Spacer, or one hand-built
 * layout node, and taking nothing from the caller but a scope, the composer and change flags. Each
 * public static field wraps a lambda, through s32.b with a numeric key and false, that casts and
 * unboxes its arguments and forwards to one static content method; every key equals the first
 * argument that method passes to ComposerKt.m. After any scope check, every content method runs
 * the same sequence. It asks the Composer through shouldExecute whether to run, brackets its
 * content with ComposerKt.j, m and l calls, or else calls skipToGroupEnd, then returns
 * Unit.INSTANCE. The instance getters return whatever the matching static field holds when called.
 */
package unnamed;


import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.icons.Icons.Outlined;
import unnamed.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.ComposerKt;
import unnamed.SizeKt;
import unnamed.TextKt;
// Compose lambda singletons for the mail list screen.
public final class MailListComposables {
    /**
     * Shared instance through which the non-static getters are reached; it is the first static
     * initialised, before any lambda field, and carries no state of its own.
     */
    public static final MailListComposables instance = new MailListComposables();
    /**
     * Function3 fields take a scope as first argument. This lambda casts it to RowScope, so any
     * other scope type throws ClassCastException, and unboxing a null Integer flag throws
     * NullPointerException. The key 129304500 is the same one doneButtonContent passes to
     * ComposerKt.m.
     */
    public static Function3 doneButtonLambda = s32.b(129304500, false, (Function3) (scope, composer, changed) -> doneButtonContent((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function3 selectButtonLambda = s32.b(234710150, false, (Function3) (scope, composer, changed) -> selectButtonContent((RowScope) scope, (Composer) composer, (Integer) changed));
    /**
     * Function2 fields take only the composer and the change flags. The lambda casts the composer,
     * unboxes the Integer and returns the target method's result, Unit.INSTANCE.
     */
    public static Function2 allMailsLabelLambda = s32.b(-24242609, false, (Function2) (composer, changed) -> allMailsLabelContent((Composer) composer, (Integer) changed));
    public static Function2 openInBrowserLambda = s32.b(-1240213562, false, (Function2) (composer, changed) -> openInBrowserLabelContent((Composer) composer, (Integer) changed));
    /**
     * Despite the field name, this lambda forwards to mailIconContent, which passes
     * vo9.a(Outlined.INSTANCE) to IconKt.d; getOpenIconLambda returns this field.
     */
    public static Function2 openIconLambda = s32.b(1678847177, false, (Function2) (composer, changed) -> mailIconContent((Composer) composer, (Integer) changed));
    public static Function2 searchLabelLambda = s32.b(749581115, false, (Function2) (composer, changed) -> searchLabelContent((Composer) composer, (Integer) changed));
    public static Function2 searchIconLambda = s32.b(759351676, false, (Function2) (composer, changed) -> searchIconContent((Composer) composer, (Integer) changed));
    public static Function2 clearSearchLambda = s32.b(-295818442, false, (Function2) (composer, changed) -> clearSearchContent((Composer) composer, (Integer) changed));
    /**
     * Casts its scope to LazyItemScope rather than RowScope, so callers must supply an item scope.
     * It forwards to markRowContent, the one method that emits a layout node itself.
     */
    public static Function3 markRowLambda = s32.b(1083763613, false, (Function3) (scope, composer, changed) -> markRowContent((LazyItemScope) scope, (Composer) composer, (Integer) changed));
    /**
     * Also casts to LazyItemScope and forwards to markIconContent, which emits a Spacer rather
     * than calling IconKt.d.
     */
    public static Function3 markIconLambda = s32.b(701679617, false, (Function3) (scope, composer, changed) -> markIconContent((LazyItemScope) scope, (Composer) composer, (Integer) changed));
    public static Function2 noFilterLambda = s32.b(-1473135906, false, (Function2) (composer, changed) -> noFilterLabelContent((Composer) composer, (Integer) changed));
    public static Function3 markSelectedLambda = s32.b(1478389329, false, (Function3) (scope, composer, changed) -> markSelectedContent((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function2 markReadLabelLambda = s32.b(1662779092, false, (Function2) (composer, changed) -> markReadLabelContent((Composer) composer, (Integer) changed));
    public static Function2 readStatusIconLambda = s32.b(129742615, false, (Function2) (composer, changed) -> readStatusIconContent((Composer) composer, (Integer) changed));
    public static Function2 markUnreadLabelLambda = s32.b(273769675, false, (Function2) (composer, changed) -> markUnreadLabelContent((Composer) composer, (Integer) changed));
    public static Function2 flagIconLambda = s32.b(199497806, false, (Function2) (composer, changed) -> flagIconContent((Composer) composer, (Integer) changed));
    public static Function2 markTextLambda = s32.b(-727286196, false, (Function2) (composer, changed) -> markTextContent((Composer) composer, (Integer) changed));
    public static Function2 deleteIconLambda = s32.b(-801558065, false, (Function2) (composer, changed) -> deleteIconContent((Composer) composer, (Integer) changed));
    public static Function2 unmarkTextLambda = s32.b(-1728342067, false, (Function2) (composer, changed) -> unmarkTextContent((Composer) composer, (Integer) changed));
    public static Function2 unmarkIconLambda = s32.b(-1802613936, false, (Function2) (composer, changed) -> unmarkIconContent((Composer) composer, (Integer) changed));
    /**
     * Unlike moveMailTextLambda, a Function2 whose method passes "E-Mail bewegen …", this lambda
     * takes a RowScope and forwards to moveTextContent with the shorter literal.
     */
    public static Function3 moveTextLambda = s32.b(720146827, false, (Function3) (scope, composer, changed) -> moveTextContent((RowScope) scope, (Composer) composer, (Integer) changed));
    public static Function2 editDraftLambda = s32.b(1526604779, false, (Function2) (composer, changed) -> editDraftContent((Composer) composer, (Integer) changed));
    public static Function2 openBrowserIconLambda = s32.b(128325934, false, (Function2) (composer, changed) -> openBrowserIconContent((Composer) composer, (Integer) changed));
    public static Function2 replyTextLambda = s32.b(-1138056688, false, (Function2) (composer, changed) -> replyTextContent((Composer) composer, (Integer) changed));
    public static Function2 replyIconLambda = s32.b(-1033584877, false, (Function2) (composer, changed) -> replyIconContent((Composer) composer, (Integer) changed));
    public static Function2 replyAllTextLambda = s32.b(881590498, false, (Function2) (composer, changed) -> replyAllTextContent((Composer) composer, (Integer) changed));
    public static Function2 moveIconLambda = s32.b(1460384101, false, (Function2) (composer, changed) -> moveIconContent((Composer) composer, (Integer) changed));
    public static Function2 forwardTextLambda = s32.b(-57570873, false, (Function2) (composer, changed) -> forwardTextContent((Composer) composer, (Integer) changed));
    public static Function2 forwardIconLambda = s32.b(1555591690, false, (Function2) (composer, changed) -> forwardIconContent((Composer) composer, (Integer) changed));
    public static Function2 moveMailTextLambda = s32.b(-1125976121, false, (Function2) (composer, changed) -> moveMailTextContent((Composer) composer, (Integer) changed));
    /**
     * Despite the field name, this forwards to openIconContent, which passes
     * xx4.a(Outlined.INSTANCE) to IconKt.d; getMailIconLambda returns this field.
     */
    public static Function2 mailIconLambda = s32.b(487186442, false, (Function2) (composer, changed) -> openIconContent((Composer) composer, (Integer) changed));
    public static Function2 pageIconLambda = s32.b(546407179, false, (Function2) (composer, changed) -> pageIconContent((Composer) composer, (Integer) changed));
    public static Function2 archiveTextLambda = s32.b(-1007534647, false, (Function2) (composer, changed) -> archiveTextContent((Composer) composer, (Integer) changed));
    public static Function2 archiveActionIconLambda = s32.b(605627916, false, (Function2) (composer, changed) -> archiveActionIconContent((Composer) composer, (Integer) changed));

    /**
     * Content for a scope-receiving lambda. The RowScope is checked but never read, and the change
     * mask differs from the Function2 methods because the scope has its own bit group in $changed.
     */
    public static Unit moveTextContent(RowScope $this$TextButton, Composer $composer, int $changed) {
        // getClass() is called only for its side effect: a null scope throws NullPointerException
        // here, before the composer is touched.
        $this$TextButton.getClass();
        // Mask 17 keeps bits 0 and 4 and ignores the scope's bits 1 to 3. For $changed 16 or 18
        // the masked value is 16, so the first argument is false and the composer may skip; for 0
        // or 17 it is true and the content runs. Bit 0 is also passed on its own as the second
        // argument.
        if ($composer.shouldExecute((($changed & 17) != 16), $changed & 1)) {
            // ComposerKt.m and ComposerKt.l each run only when their own ComposerKt.j() call
            // returns true. m receives the field's key, $changed, -1 and a descriptive string.
            if (ComposerKt.j()) {
                ComposerKt.m(720146827, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$720146827.<anonymous> (MailListe.kt:196)");
            }
            // The 6 puts the value 3 into bits 1 to 3, the group for the first argument, the
            // string literal. 262142 sets bits 1 to 17 and leaves bit 0 clear, one bit for each of
            // the seventeen arguments after the literal, all passed as null, zero or false.
            TextKt.h("Bewegen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            // Taken when shouldExecute returns false: the composer skips past this group's
            // previously recorded content instead of running TextKt.h again.
            $composer.skipToGroupEnd();
        }

        // The Function2 and Function3 interfaces need an object result, and Unit.INSTANCE is
        // Kotlin's single Unit value.
        return Unit.INSTANCE;
    }

    /**
     * Reached through clearSearchLambda. Function2 methods use mask 3: with $changed 2 the masked
     * value is 2 and the composer may skip, while 0, 1 or 3 make the content run.
     */
    public static Unit clearSearchContent(Composer $composer, int $changed) {
        if ($composer.shouldExecute((($changed & 3) != 2), $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-295818442, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$-295818442.<anonymous> (MailListe.kt:102)");
            }
            // Unlike the other icon calls, which pass null, this one passes "Suche leeren" as the
            // second argument. 48 is 3 shifted left by 4, the second argument's three-bit group.
            // 12 sets bits 2 and 3, matching the third and fourth arguments, null and 0L.
            IconKt.d(px1.a(Outlined.INSTANCE), "Suche leeren", null, 0L, $composer, 48, 12);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Reached through pageIconLambda; the icon comes from u3a.a applied to Outlined.INSTANCE, with
     * no description.
     */
    public static Unit pageIconContent(Composer $composer, int $changed) {
        if ($composer.shouldExecute((($changed & 3) != 2), $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(546407179, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$546407179.<anonymous> (MailListe.kt:286)");
            }
            IconKt.d(u3a.a(Outlined.INSTANCE), null, null, 0L, $composer, 48, 12);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Reached through forwardIconLambda. This method, replyIconContent and moveIconContent are the
     * three that build their icon from m06.a instead of Outlined.INSTANCE.
     */
    public static Unit forwardIconContent(Composer $composer, int $changed) {
        if ($composer.shouldExecute((($changed & 3) != 2), $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1555591690, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$1555591690.<anonymous> (MailListe.kt:272)");
            }
            IconKt.d(s25.a(m06.a), null, null, 0L, $composer, 48, 12);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Reached through searchLabelLambda; passes "Suchen" with the flags 6 and 262142, which every
     * text method except doneButtonContent uses.
     */
    public static Unit searchLabelContent(Composer $composer, int $changed) {
        if ($composer.shouldExecute((($changed & 3) != 2), $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(749581115, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$749581115.<anonymous> (MailListe.kt:100)");
            }
            TextKt.h("Suchen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Reached through replyIconLambda; r3a.a takes m06.a, and the flags 48 and 12 are the same as
     * in every icon method.
     */
    public static Unit replyIconContent(Composer $composer, int $changed) {
        if ($composer.shouldExecute((($changed & 3) != 2), $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-1033584877, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$-1033584877.<anonymous> (MailListe.kt:269)");
            }
            IconKt.d(r3a.a(m06.a), null, null, 0L, $composer, 48, 12);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Reached through openIconLambda, not mailIconLambda, so a change here shows wherever the
     * result of getOpenIconLambda is used.
     */
    public static Unit mailIconContent(Composer $composer, int $changed) {
        if ($composer.shouldExecute((($changed & 3) != 2), $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1678847177, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$1678847177.<anonymous> (MailListe.kt:94)");
            }
            IconKt.d(vo9.a(Outlined.INSTANCE), null, null, 0L, $composer, 48, 12);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Reached through searchIconLambda; icon from bua.a(Outlined.INSTANCE), with no description.
     */
    public static Unit searchIconContent(Composer $composer, int $changed) {
        if ($composer.shouldExecute((($changed & 3) != 2), $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(759351676, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$759351676.<anonymous> (MailListe.kt:101)");
            }
            IconKt.d(bua.a(Outlined.INSTANCE), null, null, 0L, $composer, 48, 12);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Reached through allMailsLabelLambda; emits only the literal "Alle E-Mails".
     */
    public static Unit allMailsLabelContent(Composer $composer, int $changed) {
        if ($composer.shouldExecute((($changed & 3) != 2), $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-24242609, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$-24242609.<anonymous> (MailListe.kt:90)");
            }
            TextKt.h("Alle E-Mails", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Reached through markSelectedLambda. It passes the same literal as markTextContent,
     * "Markieren", but receives a RowScope and so uses the 17 mask; editing one text leaves the
     * other unchanged.
     */
    public static Unit markSelectedContent(RowScope $this$TextButton, Composer $composer, int $changed) {
        $this$TextButton.getClass();
        if ($composer.shouldExecute((($changed & 17) != 16), $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1478389329, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$1478389329.<anonymous> (MailListe.kt:186)");
            }
            TextKt.h("Markieren", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Reached through moveIconLambda; q3a.a takes m06.a.
     */
    public static Unit moveIconContent(Composer $composer, int $changed) {
        if ($composer.shouldExecute((($changed & 3) != 2), $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1460384101, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$1460384101.<anonymous> (MailListe.kt:271)");
            }
            IconKt.d(q3a.a(m06.a), null, null, 0L, $composer, 48, 12);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Reached through markUnreadLabelLambda; passes "Als ungelesen markieren".
     */
    public static Unit markUnreadLabelContent(Composer $composer, int $changed) {
        if ($composer.shouldExecute((($changed & 3) != 2), $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(273769675, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$273769675.<anonymous> (MailListe.kt:189)");
            }
            TextKt.h("Als ungelesen markieren", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Reached through archiveActionIconLambda; icon from l00.a(Outlined.INSTANCE).
     */
    public static Unit archiveActionIconContent(Composer $composer, int $changed) {
        if ($composer.shouldExecute((($changed & 3) != 2), $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(605627916, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$605627916.<anonymous> (MailListe.kt:288)");
            }
            IconKt.d(l00.a(Outlined.INSTANCE), null, null, 0L, $composer, 48, 12);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Reached through archiveTextLambda; passes "E-Mail archivieren".
     */
    public static Unit archiveTextContent(Composer $composer, int $changed) {
        if ($composer.shouldExecute((($changed & 3) != 2), $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-1007534647, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$-1007534647.<anonymous> (MailListe.kt:288)");
            }
            TextKt.h("E-Mail archivieren", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Reached through mailIconLambda, not openIconLambda; icon from xx4.a(Outlined.INSTANCE).
     */
    public static Unit openIconContent(Composer $composer, int $changed) {
        if ($composer.shouldExecute((($changed & 3) != 2), $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(487186442, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$487186442.<anonymous> (MailListe.kt:282)");
            }
            IconKt.d(xx4.a(Outlined.INSTANCE), null, null, 0L, $composer, 48, 12);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Reached through replyTextLambda; passes "Antworten".
     */
    public static Unit replyTextContent(Composer $composer, int $changed) {
        if ($composer.shouldExecute((($changed & 3) != 2), $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-1138056688, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$-1138056688.<anonymous> (MailListe.kt:269)");
            }
            TextKt.h("Antworten", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Reached through openBrowserIconLambda; icon from ka4.a(Outlined.INSTANCE).
     */
    public static Unit openBrowserIconContent(Composer $composer, int $changed) {
        if ($composer.shouldExecute((($changed & 3) != 2), $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(128325934, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$128325934.<anonymous> (MailListe.kt:268)");
            }
            IconKt.d(ka4.a(Outlined.INSTANCE), null, null, 0L, $composer, 48, 12);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Reached through doneButtonLambda. It is the only text method with a non-default seventh
     * argument, FontWeight.Companion.getSemiBold(), and its RowScope is null-checked and otherwise
     * unused.
     */
    public static Unit doneButtonContent(RowScope $this$TextButton, Composer $composer, int $changed) {
        $this$TextButton.getClass();
        if ($composer.shouldExecute((($changed & 17) != 16), $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(129304500, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$129304500.<anonymous> (MailListe.kt:84)");
            }
            // The flags change with that argument. 1572870 is 6 plus 3 shifted left by 19, where
            // bit 19 starts the seventh three-bit group (1 + 3 × 6). 262078 is 262142 minus 64,
            // clearing bit 6, the bit that lines up with the seventh argument in the other text
            // calls' mask.
            TextKt.h("Fertig", null, 0L, null, 0L, null, FontWeight.Companion.getSemiBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 1572870, 0, 262078);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Reached through noFilterLambda; passes "Kein Filter".
     */
    public static Unit noFilterLabelContent(Composer $composer, int $changed) {
        if ($composer.shouldExecute((($changed & 3) != 2), $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-1473135906, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$-1473135906.<anonymous> (MailListe.kt:166)");
            }
            TextKt.h("Kein Filter", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Reached through markReadLabelLambda; passes "Als gelesen markieren".
     */
    public static Unit markReadLabelContent(Composer $composer, int $changed) {
        if ($composer.shouldExecute((($changed & 3) != 2), $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1662779092, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$1662779092.<anonymous> (MailListe.kt:188)");
            }
            TextKt.h("Als gelesen markieren", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Reached through moveMailTextLambda. The literal ends with a space and the single ellipsis
     * character, not three dots, so the source encoding must preserve it.
     */
    public static Unit moveMailTextContent(Composer $composer, int $changed) {
        if ($composer.shouldExecute((($changed & 3) != 2), $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-1125976121, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$-1125976121.<anonymous> (MailListe.kt:282)");
            }
            TextKt.h("E-Mail bewegen …", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Reached through readStatusIconLambda; icon from n44.a(Outlined.INSTANCE).
     */
    public static Unit readStatusIconContent(Composer $composer, int $changed) {
        if ($composer.shouldExecute((($changed & 3) != 2), $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(129742615, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$129742615.<anonymous> (MailListe.kt:188)");
            }
            IconKt.d(n44.a(Outlined.INSTANCE), null, null, 0L, $composer, 48, 12);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Reached through selectButtonLambda. Like doneButtonContent it takes a RowScope, but it uses
     * the plain flags 6 and 262142 and no font weight; the literal contains a non-ASCII letter.
     */
    public static Unit selectButtonContent(RowScope $this$TextButton, Composer $composer, int $changed) {
        $this$TextButton.getClass();
        if ($composer.shouldExecute((($changed & 17) != 16), $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(234710150, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$234710150.<anonymous> (MailListe.kt:86)");
            }
            TextKt.h("Auswählen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Reached through unmarkIconLambda; icon from ku8.a(Outlined.INSTANCE).
     */
    public static Unit unmarkIconContent(Composer $composer, int $changed) {
        if ($composer.shouldExecute((($changed & 3) != 2), $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-1802613936, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$-1802613936.<anonymous> (MailListe.kt:191)");
            }
            IconKt.d(ku8.a(Outlined.INSTANCE), null, null, 0L, $composer, 48, 12);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Reached through deleteIconLambda; icon from ss4.a(Outlined.INSTANCE).
     */
    public static Unit deleteIconContent(Composer $composer, int $changed) {
        if ($composer.shouldExecute((($changed & 3) != 2), $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-801558065, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$-801558065.<anonymous> (MailListe.kt:190)");
            }
            IconKt.d(ss4.a(Outlined.INSTANCE), null, null, 0L, $composer, 48, 12);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Reached through flagIconLambda; icon from yr7.a(Outlined.INSTANCE).
     */
    public static Unit flagIconContent(Composer $composer, int $changed) {
        if ($composer.shouldExecute((($changed & 3) != 2), $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(199497806, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$199497806.<anonymous> (MailListe.kt:189)");
            }
            IconKt.d(yr7.a(Outlined.INSTANCE), null, null, 0L, $composer, 48, 12);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Reached through markTextLambda; a scope-free twin of markSelectedContent with the same
     * literal.
     */
    public static Unit markTextContent(Composer $composer, int $changed) {
        if ($composer.shouldExecute((($changed & 3) != 2), $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-727286196, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$-727286196.<anonymous> (MailListe.kt:190)");
            }
            TextKt.h("Markieren", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Reached through markRowLambda with a LazyItemScope. Instead of one delegated call, it emits
     * a layout node by hand through the Composer and places the zm9.t call inside it. The node
     * calls must stay balanced: startReusableNode, then createNode or useNode, then endNode.
     */
    public static Unit markRowContent(LazyItemScope $this$Card, Composer $composer, int $changed) {
        $this$Card.getClass();
        if ($composer.shouldExecute((($changed & 17) != 16), $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1083763613, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$1083763613.<anonymous> (MailListe.kt:129)");
            }
            // Emits a padded, centered box node holding a single fixed-size child.
            Modifier boxModifier = kx8.m(SizeKt.h(Modifier.Companion, 0.0F, 1, null), h44.j(12.0F));
            // Built from r7.a_4.e() and false on each pass through this branch, then handed to the
            // node together with the other values below.
            MeasurePolicy measurePolicy = gw0.h(r7.a_4.e(), false);
            // Long.hashCode folds the long from hz2.b into an int as (int)(v ^ (v >>> 32)); for
            // example, 0x0000000100000005 gives 1 ^ 5 = 4.
            int compositeKeyHash = Long.hashCode(hz2.b($composer, 0));
            // Reads the composition locals in effect at this point so they can be attached to the
            // node.
            CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
            // k03.e receives the composer and boxModifier; its result, not boxModifier itself, is
            // the modifier given to the node.
            Modifier modifier = k03.e($composer, boxModifier);
            ComposeUiNode.Companion factory = e03.e_2;
            // The factory is fetched before the node is started, so it is ready if createNode
            // needs it.
            Function0 factory2 = factory.b();
            // hz2.d() is called only when getApplier() returns null, and always before
            // startReusableNode.
            if ($composer.getApplier() == null) {
                hz2.d();
            }

            $composer.startReusableNode();
            // getInserting() is true when this group is composed for the first time; then
            // createNode builds a new node from the factory, and otherwise useNode reuses the node
            // already recorded.
            if ($composer.getInserting()) {
                $composer.createNode(factory2);
            } else {
                $composer.useNode();
            }

            // j5d.b wraps the composer. Each j5d.e call pairs one value (measure policy, locals,
            // key hash, modifier) with its own factory member, and j5d.d passes factory.a() alone
            // between the key hash and the modifier.
            Composer updater = j5d.b($composer);
            j5d.e(updater, measurePolicy, factory.d());
            j5d.e(updater, localMap, factory.f());
            j5d.e(updater, compositeKeyHash, factory.c());
            j5d.d(updater, factory.a());
            j5d.e(updater, modifier, factory.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The node's only child: SizeKt.r with h44.j(22.0F). The 6 marks the first argument
            // group, and 62 sets bits 1 to 5, matching the five zero-valued arguments after the
            // modifier.
            zm9.t(SizeKt.r(Modifier.Companion, h44.j(22.0F)), 0L, 0.0F, 0L, 0, 0.0F, $composer, 6, 62);
            // Closes the node opened by startReusableNode; the child is emitted before this call,
            // so it lands inside the node.
            $composer.endNode();
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Reached through markIconLambda but emits only a Spacer sized by SizeKt.i with h44.j(24.0F);
     * the LazyItemScope is null-checked and otherwise unused.
     */
    public static Unit markIconContent(LazyItemScope $this$Card, Composer $composer, int $changed) {
        $this$Card.getClass();
        if ($composer.shouldExecute((($changed & 17) != 16), $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(701679617, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$701679617.<anonymous> (MailListe.kt:135)");
            }
            // 6 is 3 in bits 1 to 3, the group for Spacer's single modifier argument.
            SpacerKt.Spacer(SizeKt.i(Modifier.Companion, h44.j(24.0F)), $composer, 6);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Reached through unmarkTextLambda; passes "Markierung entfernen".
     */
    public static Unit unmarkTextContent(Composer $composer, int $changed) {
        if ($composer.shouldExecute((($changed & 3) != 2), $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-1728342067, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$-1728342067.<anonymous> (MailListe.kt:191)");
            }
            TextKt.h("Markierung entfernen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Reached through editDraftLambda; passes "Entwurf bearbeiten".
     */
    public static Unit editDraftContent(Composer $composer, int $changed) {
        if ($composer.shouldExecute((($changed & 3) != 2), $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1526604779, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$1526604779.<anonymous> (MailListe.kt:268)");
            }
            TextKt.h("Entwurf bearbeiten", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Reached through openInBrowserLambda; the literal "Im Browser öffnen" contains a non-ASCII
     * letter.
     */
    public static Unit openInBrowserLabelContent(Composer $composer, int $changed) {
        if ($composer.shouldExecute((($changed & 3) != 2), $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-1240213562, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$-1240213562.<anonymous> (MailListe.kt:94)");
            }
            TextKt.h("Im Browser öffnen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Reached through replyAllTextLambda; passes "Allen antworten".
     */
    public static Unit replyAllTextContent(Composer $composer, int $changed) {
        if ($composer.shouldExecute((($changed & 3) != 2), $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(881590498, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$881590498.<anonymous> (MailListe.kt:271)");
            }
            TextKt.h("Allen antworten", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Reached through forwardTextLambda; passes "Weiterleiten" with the same plain text flags.
     */
    public static Unit forwardTextContent(Composer $composer, int $changed) {
        if ($composer.shouldExecute((($changed & 3) != 2), $changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-57570873, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$-57570873.<anonymous> (MailListe.kt:272)");
            }
            TextKt.h("Weiterleiten", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    /**
     * Each getter reads its public, non-final static field at call time, so a reassignment of the
     * field also shows through the getter. Getters typed Function2 return the scope-free lambdas.
     */
    public final Function2 getClearSearchLambda() {
        return clearSearchLambda;
    }

    public final Function2 getArchiveTextLambda() {
        return archiveTextLambda;
    }

    public final Function2 getReplyIconLambda() {
        return replyIconLambda;
    }

    public final Function2 getMoveMailTextLambda() {
        return moveMailTextLambda;
    }

    public final Function2 getReplyTextLambda() {
        return replyTextLambda;
    }

    public final Function2 getOpenInBrowserLambda() {
        return openInBrowserLambda;
    }

    public final Function2 getNoFilterLambda() {
        return noFilterLambda;
    }

    public final Function2 getUnmarkTextLambda() {
        return unmarkTextLambda;
    }

    public final Function2 getUnmarkIconLambda() {
        return unmarkIconLambda;
    }

    public final Function2 getAllMailsLabelLambda() {
        return allMailsLabelLambda;
    }

    public final Function2 getForwardTextLambda() {
        return forwardTextLambda;
    }

    public final Function2 getMarkTextLambda() {
        return markTextLambda;
    }

    public final Function2 getDeleteIconLambda() {
        return deleteIconLambda;
    }

    /**
     * Typed Function3 because markRowLambda takes a LazyItemScope as its first argument.
     */
    public final Function3 getMarkRowLambda() {
        return markRowLambda;
    }

    public final Function2 getOpenBrowserIconLambda() {
        return openBrowserIconLambda;
    }

    /**
     * Function3 whose first argument must be a RowScope.
     */
    public final Function3 getDoneButtonLambda() {
        return doneButtonLambda;
    }

    public final Function2 getReadStatusIconLambda() {
        return readStatusIconLambda;
    }

    public final Function2 getMoveIconLambda() {
        return moveIconLambda;
    }

    public final Function3 getMarkSelectedLambda() {
        return markSelectedLambda;
    }

    public final Function2 getEditDraftLambda() {
        return editDraftLambda;
    }

    public final Function2 getForwardIconLambda() {
        return forwardIconLambda;
    }

    public final Function2 getMarkReadLabelLambda() {
        return markReadLabelLambda;
    }

    /**
     * Returns openIconLambda, which reaches mailIconContent.
     */
    public final Function2 getOpenIconLambda() {
        return openIconLambda;
    }

    public final Function2 getFlagIconLambda() {
        return flagIconLambda;
    }

    public final Function3 getSelectButtonLambda() {
        return selectButtonLambda;
    }

    public final Function2 getMarkUnreadLabelLambda() {
        return markUnreadLabelLambda;
    }

    /**
     * Returns mailIconLambda, which reaches openIconContent.
     */
    public final Function2 getMailIconLambda() {
        return mailIconLambda;
    }

    public final Function2 getPageIconLambda() {
        return pageIconLambda;
    }

    public final Function2 getArchiveActionIconLambda() {
        return archiveActionIconLambda;
    }

    /**
     * Function3 with a LazyItemScope first, although its target emits only a Spacer.
     */
    public final Function3 getMarkIconLambda() {
        return markIconLambda;
    }

    /**
     * Function3 with a RowScope first; getMoveMailTextLambda, by contrast, returns a Function2.
     */
    public final Function3 getMoveTextLambda() {
        return moveTextLambda;
    }

    public final Function2 getSearchLabelLambda() {
        return searchLabelLambda;
    }

    public final Function2 getSearchIconLambda() {
        return searchIconLambda;
    }

    /**
     * Returns replyAllTextLambda, which forwards to replyAllTextContent.
     */
    public final Function2 getReplyAllTextLambda() {
        return replyAllTextLambda;
    }
}
