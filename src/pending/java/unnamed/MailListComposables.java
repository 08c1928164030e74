package unnamed;

// Compose lambda singletons for the mail list screen.
public final class MailListComposables {
    /**
     * This single instance exists only for the getters below. All the lambdas are static and are
     * created once, in field order, when the class loads.
     */
    public static final MailListComposables instance = new MailListComposables();
    /**
     * The integer is the key that the matching content method also passes to o03.m. Change both
     * together. The (Integer) cast unboxes into the int parameter, so a null changed value throws
     * NullPointerException.
     */
    public static a85 doneButtonLambda = s32.b(129304500, false, (a85) (scope, composer, changed) -> doneButtonContent((x9a) scope, (l03) composer, (Integer) changed));
    public static a85 selectButtonLambda = s32.b(234710150, false, (a85) (scope, composer, changed) -> selectButtonContent((x9a) scope, (l03) composer, (Integer) changed));
    public static y75 allMailsLabelLambda = s32.b(-24242609, false, (y75) (composer, changed) -> allMailsLabelContent((l03) composer, (Integer) changed));
    public static y75 openInBrowserLambda = s32.b(-1240213562, false, (y75) (composer, changed) -> openInBrowserLabelContent((l03) composer, (Integer) changed));
    /**
     * Field and content names cross here: openIconLambda renders mailIconContent, while
     * mailIconLambda renders openIconContent. Go by the method called, not by the field name.
     */
    public static y75 openIconLambda = s32.b(1678847177, false, (y75) (composer, changed) -> mailIconContent((l03) composer, (Integer) changed));
    public static y75 searchLabelLambda = s32.b(749581115, false, (y75) (composer, changed) -> searchLabelContent((l03) composer, (Integer) changed));
    public static y75 searchIconLambda = s32.b(759351676, false, (y75) (composer, changed) -> searchIconContent((l03) composer, (Integer) changed));
    public static y75 clearSearchLambda = s32.b(-295818442, false, (y75) (composer, changed) -> clearSearchContent((l03) composer, (Integer) changed));
    /**
     * markRowLambda and markIconLambda take an iv6 scope, while the other scoped lambdas take x9a.
     * Both iv6 methods use the 17 mask check as well.
     */
    public static a85 markRowLambda = s32.b(1083763613, false, (a85) (scope, composer, changed) -> markRowContent((iv6) scope, (l03) composer, (Integer) changed));
    public static a85 markIconLambda = s32.b(701679617, false, (a85) (scope, composer, changed) -> markIconContent((iv6) scope, (l03) composer, (Integer) changed));
    public static y75 noFilterLambda = s32.b(-1473135906, false, (y75) (composer, changed) -> noFilterLabelContent((l03) composer, (Integer) changed));
    public static a85 markSelectedLambda = s32.b(1478389329, false, (a85) (scope, composer, changed) -> markSelectedContent((x9a) scope, (l03) composer, (Integer) changed));
    public static y75 markReadLabelLambda = s32.b(1662779092, false, (y75) (composer, changed) -> markReadLabelContent((l03) composer, (Integer) changed));
    public static y75 readStatusIconLambda = s32.b(129742615, false, (y75) (composer, changed) -> readStatusIconContent((l03) composer, (Integer) changed));
    public static y75 markUnreadLabelLambda = s32.b(273769675, false, (y75) (composer, changed) -> markUnreadLabelContent((l03) composer, (Integer) changed));
    public static y75 flagIconLambda = s32.b(199497806, false, (y75) (composer, changed) -> flagIconContent((l03) composer, (Integer) changed));
    public static y75 markTextLambda = s32.b(-727286196, false, (y75) (composer, changed) -> markTextContent((l03) composer, (Integer) changed));
    public static y75 deleteIconLambda = s32.b(-801558065, false, (y75) (composer, changed) -> deleteIconContent((l03) composer, (Integer) changed));
    public static y75 unmarkTextLambda = s32.b(-1728342067, false, (y75) (composer, changed) -> unmarkTextContent((l03) composer, (Integer) changed));
    public static y75 unmarkIconLambda = s32.b(-1802613936, false, (y75) (composer, changed) -> unmarkIconContent((l03) composer, (Integer) changed));
    public static a85 moveTextLambda = s32.b(720146827, false, (a85) (scope, composer, changed) -> moveTextContent((x9a) scope, (l03) composer, (Integer) changed));
    public static y75 editDraftLambda = s32.b(1526604779, false, (y75) (composer, changed) -> editDraftContent((l03) composer, (Integer) changed));
    public static y75 openBrowserIconLambda = s32.b(128325934, false, (y75) (composer, changed) -> openBrowserIconContent((l03) composer, (Integer) changed));
    public static y75 replyTextLambda = s32.b(-1138056688, false, (y75) (composer, changed) -> replyTextContent((l03) composer, (Integer) changed));
    public static y75 replyIconLambda = s32.b(-1033584877, false, (y75) (composer, changed) -> replyIconContent((l03) composer, (Integer) changed));
    public static y75 replyAllTextLambda = s32.b(881590498, false, (y75) (composer, changed) -> replyAllTextContent((l03) composer, (Integer) changed));
    public static y75 moveIconLambda = s32.b(1460384101, false, (y75) (composer, changed) -> moveIconContent((l03) composer, (Integer) changed));
    public static y75 forwardTextLambda = s32.b(-57570873, false, (y75) (composer, changed) -> forwardTextContent((l03) composer, (Integer) changed));
    public static y75 forwardIconLambda = s32.b(1555591690, false, (y75) (composer, changed) -> forwardIconContent((l03) composer, (Integer) changed));
    public static y75 moveMailTextLambda = s32.b(-1125976121, false, (y75) (composer, changed) -> moveMailTextContent((l03) composer, (Integer) changed));
    /**
     * This renders openIconContent, the xx4 icon. The vo9 icon is mailIconContent, which
     * openIconLambda uses.
     */
    public static y75 mailIconLambda = s32.b(487186442, false, (y75) (composer, changed) -> openIconContent((l03) composer, (Integer) changed));
    public static y75 pageIconLambda = s32.b(546407179, false, (y75) (composer, changed) -> pageIconContent((l03) composer, (Integer) changed));
    public static y75 archiveTextLambda = s32.b(-1007534647, false, (y75) (composer, changed) -> archiveTextContent((l03) composer, (Integer) changed));
    public static y75 archiveActionIconLambda = s32.b(605627916, false, (y75) (composer, changed) -> archiveActionIconContent((l03) composer, (Integer) changed));

    public static hzc moveTextContent(x9a $this$TextButton, l03 $composer, int $changed) {
        // getClass() throws NullPointerException on a null receiver, so a null scope fails before
        // anything is emitted. The receiver is not used for anything else.
        $this$TextButton.getClass();
        // The scoped variants test mask 17 (bits 0 and 4) instead of 3. $changed = 16 masks to 16,
        // so D gets false and the else branch calls B. $changed = 17 masks to 17 and $changed = 0
        // masks to 0; both give true and the label is emitted.
        if ($composer.D((($changed & 17) != 16), $changed & 1)) {
            if (o03.j()) {
                // This key must equal the first argument given to s32.b for moveTextLambda. Every
                // content method repeats its own field's key here. The o03.m call is matched by
                // o03.l at the end of the same branch, and both sit behind o03.j(), so neither may
                // be moved out of its guard alone.
                o03.m(720146827, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$720146827.<anonymous> (MailListe.kt:196)");
            }
            // The final 262142 is 2^18 − 2, which sets bits 1 through 17. That is one bit for each
            // of the seventeen arguments after the label, all passed as null, 0, 0L or false. Bit
            // 0 stays clear because the label is given. The 6 sets bits 1 and 2, the pattern used
            // for the literal label. Adding or removing an argument shifts both numbers.
            hec.h("Bewegen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            $composer.B();
        }

        // Every content method returns hzc.a on both branches. The emit path and the B path end
        // the same way.
        return hzc.a;
    }

    public static hzc clearSearchContent(l03 $composer, int $changed) {
        // D's first argument is false only when the low two bits equal exactly 2. $changed = 2
        // takes the else branch and calls B; 0, 1 and 3 all emit the icon. The low bit is also
        // passed to D on its own as the second argument.
        if ($composer.D((($changed & 3) != 2), $changed & 1)) {
            if (o03.j()) {
                o03.m(-295818442, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$-295818442.<anonymous> (MailListe.kt:102)");
            }
            // In the 48, bits 4 and 5 mark the second argument, here the literal "Suche leeren".
            // The 12 sets bits 2 and 3 for the trailing null and 0L, which are left unspecified.
            // Bits 0 and 1 stay clear because the image and the description are both passed.
            j06.d(px1.a(p06.a), "Suche leeren", null, 0L, $composer, 48, 12);
            if (o03.j()) {
                o03.l();
            }
        } else {
            $composer.B();
        }

        return hzc.a;
    }

    public static hzc pageIconContent(l03 $composer, int $changed) {
        if ($composer.D((($changed & 3) != 2), $changed & 1)) {
            if (o03.j()) {
                o03.m(546407179, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$546407179.<anonymous> (MailListe.kt:286)");
            }
            // Same call shape as clearSearchContent, but the second argument is null. The masks 48
            // and 12 are unchanged, so a null description still counts as a supplied argument.
            j06.d(u3a.a(p06.a), null, null, 0L, $composer, 48, 12);
            if (o03.j()) {
                o03.l();
            }
        } else {
            $composer.B();
        }

        return hzc.a;
    }

    public static hzc forwardIconContent(l03 $composer, int $changed) {
        if ($composer.D((($changed & 3) != 2), $changed & 1)) {
            if (o03.j()) {
                o03.m(1555591690, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$1555591690.<anonymous> (MailListe.kt:272)");
            }
            j06.d(s25.a(m06.a), null, null, 0L, $composer, 48, 12);
            if (o03.j()) {
                o03.l();
            }
        } else {
            $composer.B();
        }

        return hzc.a;
    }

    public static hzc searchLabelContent(l03 $composer, int $changed) {
        if ($composer.D((($changed & 3) != 2), $changed & 1)) {
            if (o03.j()) {
                o03.m(749581115, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$749581115.<anonymous> (MailListe.kt:100)");
            }
            hec.h("Suchen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            $composer.B();
        }

        return hzc.a;
    }

    public static hzc replyIconContent(l03 $composer, int $changed) {
        if ($composer.D((($changed & 3) != 2), $changed & 1)) {
            if (o03.j()) {
                o03.m(-1033584877, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$-1033584877.<anonymous> (MailListe.kt:269)");
            }
            j06.d(r3a.a(m06.a), null, null, 0L, $composer, 48, 12);
            if (o03.j()) {
                o03.l();
            }
        } else {
            $composer.B();
        }

        return hzc.a;
    }

    public static hzc mailIconContent(l03 $composer, int $changed) {
        if ($composer.D((($changed & 3) != 2), $changed & 1)) {
            if (o03.j()) {
                o03.m(1678847177, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$1678847177.<anonymous> (MailListe.kt:94)");
            }
            j06.d(vo9.a(p06.a), null, null, 0L, $composer, 48, 12);
            if (o03.j()) {
                o03.l();
            }
        } else {
            $composer.B();
        }

        return hzc.a;
    }

    public static hzc searchIconContent(l03 $composer, int $changed) {
        if ($composer.D((($changed & 3) != 2), $changed & 1)) {
            if (o03.j()) {
                o03.m(759351676, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$759351676.<anonymous> (MailListe.kt:101)");
            }
            j06.d(bua.a(p06.a), null, null, 0L, $composer, 48, 12);
            if (o03.j()) {
                o03.l();
            }
        } else {
            $composer.B();
        }

        return hzc.a;
    }

    public static hzc allMailsLabelContent(l03 $composer, int $changed) {
        if ($composer.D((($changed & 3) != 2), $changed & 1)) {
            if (o03.j()) {
                o03.m(-24242609, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$-24242609.<anonymous> (MailListe.kt:90)");
            }
            // All labels in this class are German string literals in the code, not looked up
            // elsewhere. Changing the wording means editing each call.
            hec.h("Alle E-Mails", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            $composer.B();
        }

        return hzc.a;
    }

    public static hzc markSelectedContent(x9a $this$TextButton, l03 $composer, int $changed) {
        $this$TextButton.getClass();
        if ($composer.D((($changed & 17) != 16), $changed & 1)) {
            if (o03.j()) {
                o03.m(1478389329, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$1478389329.<anonymous> (MailListe.kt:186)");
            }
            // The same literal "Markieren" is also emitted by markTextContent. This copy takes a
            // TextButton scope and the other takes none, so editing one label leaves the other
            // unchanged.
            hec.h("Markieren", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            $composer.B();
        }

        return hzc.a;
    }

    public static hzc moveIconContent(l03 $composer, int $changed) {
        if ($composer.D((($changed & 3) != 2), $changed & 1)) {
            if (o03.j()) {
                o03.m(1460384101, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$1460384101.<anonymous> (MailListe.kt:271)");
            }
            j06.d(q3a.a(m06.a), null, null, 0L, $composer, 48, 12);
            if (o03.j()) {
                o03.l();
            }
        } else {
            $composer.B();
        }

        return hzc.a;
    }

    public static hzc markUnreadLabelContent(l03 $composer, int $changed) {
        if ($composer.D((($changed & 3) != 2), $changed & 1)) {
            if (o03.j()) {
                o03.m(273769675, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$273769675.<anonymous> (MailListe.kt:189)");
            }
            hec.h("Als ungelesen markieren", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            $composer.B();
        }

        return hzc.a;
    }

    public static hzc archiveActionIconContent(l03 $composer, int $changed) {
        if ($composer.D((($changed & 3) != 2), $changed & 1)) {
            if (o03.j()) {
                o03.m(605627916, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$605627916.<anonymous> (MailListe.kt:288)");
            }
            j06.d(l00.a(p06.a), null, null, 0L, $composer, 48, 12);
            if (o03.j()) {
                o03.l();
            }
        } else {
            $composer.B();
        }

        return hzc.a;
    }

    public static hzc archiveTextContent(l03 $composer, int $changed) {
        if ($composer.D((($changed & 3) != 2), $changed & 1)) {
            if (o03.j()) {
                o03.m(-1007534647, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$-1007534647.<anonymous> (MailListe.kt:288)");
            }
            hec.h("E-Mail archivieren", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            $composer.B();
        }

        return hzc.a;
    }

    public static hzc openIconContent(l03 $composer, int $changed) {
        if ($composer.D((($changed & 3) != 2), $changed & 1)) {
            if (o03.j()) {
                o03.m(487186442, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$487186442.<anonymous> (MailListe.kt:282)");
            }
            j06.d(xx4.a(p06.a), null, null, 0L, $composer, 48, 12);
            if (o03.j()) {
                o03.l();
            }
        } else {
            $composer.B();
        }

        return hzc.a;
    }

    public static hzc replyTextContent(l03 $composer, int $changed) {
        if ($composer.D((($changed & 3) != 2), $changed & 1)) {
            if (o03.j()) {
                o03.m(-1138056688, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$-1138056688.<anonymous> (MailListe.kt:269)");
            }
            hec.h("Antworten", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            $composer.B();
        }

        return hzc.a;
    }

    public static hzc openBrowserIconContent(l03 $composer, int $changed) {
        if ($composer.D((($changed & 3) != 2), $changed & 1)) {
            if (o03.j()) {
                o03.m(128325934, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$128325934.<anonymous> (MailListe.kt:268)");
            }
            j06.d(ka4.a(p06.a), null, null, 0L, $composer, 48, 12);
            if (o03.j()) {
                o03.l();
            }
        } else {
            $composer.B();
        }

        return hzc.a;
    }

    public static hzc doneButtonContent(x9a $this$TextButton, l03 $composer, int $changed) {
        $this$TextButton.getClass();
        if ($composer.D((($changed & 17) != 16), $changed & 1)) {
            if (o03.j()) {
                o03.m(129304500, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$129304500.<anonymous> (MailListe.kt:84)");
            }
            // This is the one label call that passes a seventh argument, wy4.s.d(), so both masks
            // differ from the other labels. 262078 is 262142 minus 64, which clears bit 6 for that
            // supplied argument. 1572870 is the usual 6 plus 1572864, which sets bits 19 and 20.
            // That is the same two-bit pattern the 6 sets for the first argument, moved to the
            // seventh argument's position (1 + 3 × 6 = 19).
            hec.h("Fertig", null, 0L, null, 0L, null, wy4.s.d(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 1572870, 0, 262078);
            if (o03.j()) {
                o03.l();
            }
        } else {
            $composer.B();
        }

        return hzc.a;
    }

    public static hzc noFilterLabelContent(l03 $composer, int $changed) {
        if ($composer.D((($changed & 3) != 2), $changed & 1)) {
            if (o03.j()) {
                o03.m(-1473135906, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$-1473135906.<anonymous> (MailListe.kt:166)");
            }
            hec.h("Kein Filter", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            $composer.B();
        }

        return hzc.a;
    }

    public static hzc markReadLabelContent(l03 $composer, int $changed) {
        if ($composer.D((($changed & 3) != 2), $changed & 1)) {
            if (o03.j()) {
                o03.m(1662779092, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$1662779092.<anonymous> (MailListe.kt:188)");
            }
            hec.h("Als gelesen markieren", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            $composer.B();
        }

        return hzc.a;
    }

    public static hzc moveMailTextContent(l03 $composer, int $changed) {
        if ($composer.D((($changed & 3) != 2), $changed & 1)) {
            if (o03.j()) {
                o03.m(-1125976121, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$-1125976121.<anonymous> (MailListe.kt:282)");
            }
            hec.h("E-Mail bewegen …", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            $composer.B();
        }

        return hzc.a;
    }

    public static hzc readStatusIconContent(l03 $composer, int $changed) {
        if ($composer.D((($changed & 3) != 2), $changed & 1)) {
            if (o03.j()) {
                o03.m(129742615, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$129742615.<anonymous> (MailListe.kt:188)");
            }
            j06.d(n44.a(p06.a), null, null, 0L, $composer, 48, 12);
            if (o03.j()) {
                o03.l();
            }
        } else {
            $composer.B();
        }

        return hzc.a;
    }

    public static hzc selectButtonContent(x9a $this$TextButton, l03 $composer, int $changed) {
        $this$TextButton.getClass();
        if ($composer.D((($changed & 17) != 16), $changed & 1)) {
            if (o03.j()) {
                o03.m(234710150, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$234710150.<anonymous> (MailListe.kt:86)");
            }
            hec.h("Auswählen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            $composer.B();
        }

        return hzc.a;
    }

    public static hzc unmarkIconContent(l03 $composer, int $changed) {
        if ($composer.D((($changed & 3) != 2), $changed & 1)) {
            if (o03.j()) {
                o03.m(-1802613936, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$-1802613936.<anonymous> (MailListe.kt:191)");
            }
            j06.d(ku8.a(p06.a), null, null, 0L, $composer, 48, 12);
            if (o03.j()) {
                o03.l();
            }
        } else {
            $composer.B();
        }

        return hzc.a;
    }

    public static hzc deleteIconContent(l03 $composer, int $changed) {
        if ($composer.D((($changed & 3) != 2), $changed & 1)) {
            if (o03.j()) {
                o03.m(-801558065, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$-801558065.<anonymous> (MailListe.kt:190)");
            }
            j06.d(ss4.a(p06.a), null, null, 0L, $composer, 48, 12);
            if (o03.j()) {
                o03.l();
            }
        } else {
            $composer.B();
        }

        return hzc.a;
    }

    public static hzc flagIconContent(l03 $composer, int $changed) {
        if ($composer.D((($changed & 3) != 2), $changed & 1)) {
            if (o03.j()) {
                o03.m(199497806, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$199497806.<anonymous> (MailListe.kt:189)");
            }
            j06.d(yr7.a(p06.a), null, null, 0L, $composer, 48, 12);
            if (o03.j()) {
                o03.l();
            }
        } else {
            $composer.B();
        }

        return hzc.a;
    }

    public static hzc markTextContent(l03 $composer, int $changed) {
        if ($composer.D((($changed & 3) != 2), $changed & 1)) {
            if (o03.j()) {
                o03.m(-727286196, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$-727286196.<anonymous> (MailListe.kt:190)");
            }
            hec.h("Markieren", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            $composer.B();
        }

        return hzc.a;
    }

    public static hzc markRowContent(iv6 $this$Card, l03 $composer, int $changed) {
        $this$Card.getClass();
        if ($composer.D((($changed & 17) != 16), $changed & 1)) {
            if (o03.j()) {
                o03.m(1083763613, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$1083763613.<anonymous> (MailListe.kt:129)");
            }
            // Emits a padded, centered box node holding a single fixed-size child.
            m78 boxModifier = kx8.m(gfb.h(m78.a_4, 0.0F, 1, null), h44.j(12.0F));
            // The false passed with r7.a_4.e() is the same for every call. measurePolicy is
            // computed before the node opens and is written to it by the updater below.
            it7 measurePolicy = gw0.h(r7.a_4.e(), false);
            // Long.hashCode folds the 64-bit value into 32 bits as (int)(x ^ (x >>> 32)). For
            // example, 0x1_0000_0002 becomes 1 ^ 2 = 3.
            int compositeKeyHash = Long.hashCode(hz2.b($composer, 0));
            q13 localMap = $composer.H();
            m78 modifier = k03.e($composer, boxModifier);
            e03.a factory = e03.e_2;
            i75 factory2 = factory.b();
            // hz2.d() is called only when $composer.u() returns null. The r() call below is made
            // without any further check.
            if ($composer.u() == null) {
                hz2.d();
            }

            // This r() opens the node that the S() at the end closes. Every path between them must
            // reach S(), or the composer is left with an open node.
            $composer.r();
            // Exactly one of l(factory2) and J() runs on each pass, chosen by m(). The updater
            // calls below run after either one.
            if ($composer.m()) {
                $composer.l(factory2);
            } else {
                $composer.J();
            }

            // The updater writes, in order, the measure policy, the local map, the key hash, the
            // j5d.d step and the modifier last. The modifier is the value built from boxModifier
            // by k03.e, not boxModifier itself.
            l03 updater = j5d.b($composer);
            j5d.e(updater, measurePolicy, factory.d());
            j5d.e(updater, localMap, factory.f());
            j5d.e(updater, compositeKeyHash, factory.c());
            j5d.d(updater, factory.a());
            j5d.e(updater, modifier, factory.e());
            nw0 boxScope = nw0.a;
            // The only child is sized 22 and sits inside the box built from the 12 passed to
            // h44.j. The 6 and 62 are the masks for this call.
            zm9.t(gfb.r(m78.a_4, h44.j(22.0F)), 0L, 0.0F, 0L, 0, 0.0F, $composer, 6, 62);
            $composer.S();
            if (o03.j()) {
                o03.l();
            }
        } else {
            $composer.B();
        }

        return hzc.a;
    }

    public static hzc markIconContent(iv6 $this$Card, l03 $composer, int $changed) {
        $this$Card.getClass();
        if ($composer.D((($changed & 17) != 16), $changed & 1)) {
            if (o03.j()) {
                o03.m(701679617, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$701679617.<anonymous> (MailListe.kt:135)");
            }
            // The card icon is sized 24, larger than the 22 child in markRowContent.
            bkb.a(gfb.i(m78.a_4, h44.j(24.0F)), $composer, 6);
            if (o03.j()) {
                o03.l();
            }
        } else {
            $composer.B();
        }

        return hzc.a;
    }

    public static hzc unmarkTextContent(l03 $composer, int $changed) {
        if ($composer.D((($changed & 3) != 2), $changed & 1)) {
            if (o03.j()) {
                o03.m(-1728342067, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$-1728342067.<anonymous> (MailListe.kt:191)");
            }
            hec.h("Markierung entfernen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            $composer.B();
        }

        return hzc.a;
    }

    public static hzc editDraftContent(l03 $composer, int $changed) {
        if ($composer.D((($changed & 3) != 2), $changed & 1)) {
            if (o03.j()) {
                o03.m(1526604779, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$1526604779.<anonymous> (MailListe.kt:268)");
            }
            hec.h("Entwurf bearbeiten", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            $composer.B();
        }

        return hzc.a;
    }

    public static hzc openInBrowserLabelContent(l03 $composer, int $changed) {
        if ($composer.D((($changed & 3) != 2), $changed & 1)) {
            if (o03.j()) {
                o03.m(-1240213562, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$-1240213562.<anonymous> (MailListe.kt:94)");
            }
            hec.h("Im Browser öffnen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            $composer.B();
        }

        return hzc.a;
    }

    public static hzc replyAllTextContent(l03 $composer, int $changed) {
        if ($composer.D((($changed & 3) != 2), $changed & 1)) {
            if (o03.j()) {
                o03.m(881590498, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$881590498.<anonymous> (MailListe.kt:271)");
            }
            hec.h("Allen antworten", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            $composer.B();
        }

        return hzc.a;
    }

    public static hzc forwardTextContent(l03 $composer, int $changed) {
        if ($composer.D((($changed & 3) != 2), $changed & 1)) {
            if (o03.j()) {
                o03.m(-57570873, $changed, -1, "com.samplefirm.dashboard.mail.ComposableSingletons$MailListeKt.lambda$-57570873.<anonymous> (MailListe.kt:272)");
            }
            hec.h("Weiterleiten", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            $composer.B();
        }

        return hzc.a;
    }

    /**
     * The getters read the public static fields at call time, so a later assignment to a field
     * changes what the getter returns.
     */
    public final y75 getClearSearchLambda() {
        return clearSearchLambda;
    }

    public final y75 getArchiveTextLambda() {
        return archiveTextLambda;
    }

    public final y75 getReplyIconLambda() {
        return replyIconLambda;
    }

    public final y75 getMoveMailTextLambda() {
        return moveMailTextLambda;
    }

    public final y75 getReplyTextLambda() {
        return replyTextLambda;
    }

    public final y75 getOpenInBrowserLambda() {
        return openInBrowserLambda;
    }

    public final y75 getNoFilterLambda() {
        return noFilterLambda;
    }

    public final y75 getUnmarkTextLambda() {
        return unmarkTextLambda;
    }

    public final y75 getUnmarkIconLambda() {
        return unmarkIconLambda;
    }

    public final y75 getAllMailsLabelLambda() {
        return allMailsLabelLambda;
    }

    public final y75 getForwardTextLambda() {
        return forwardTextLambda;
    }

    public final y75 getMarkTextLambda() {
        return markTextLambda;
    }

    public final y75 getDeleteIconLambda() {
        return deleteIconLambda;
    }

    public final a85 getMarkRowLambda() {
        return markRowLambda;
    }

    public final y75 getOpenBrowserIconLambda() {
        return openBrowserIconLambda;
    }

    public final a85 getDoneButtonLambda() {
        return doneButtonLambda;
    }

    public final y75 getReadStatusIconLambda() {
        return readStatusIconLambda;
    }

    public final y75 getMoveIconLambda() {
        return moveIconLambda;
    }

    public final a85 getMarkSelectedLambda() {
        return markSelectedLambda;
    }

    public final y75 getEditDraftLambda() {
        return editDraftLambda;
    }

    public final y75 getForwardIconLambda() {
        return forwardIconLambda;
    }

    public final y75 getMarkReadLabelLambda() {
        return markReadLabelLambda;
    }

    public final y75 getOpenIconLambda() {
        return openIconLambda;
    }

    public final y75 getFlagIconLambda() {
        return flagIconLambda;
    }

    public final a85 getSelectButtonLambda() {
        return selectButtonLambda;
    }

    public final y75 getMarkUnreadLabelLambda() {
        return markUnreadLabelLambda;
    }

    public final y75 getMailIconLambda() {
        return mailIconLambda;
    }

    public final y75 getPageIconLambda() {
        return pageIconLambda;
    }

    public final y75 getArchiveActionIconLambda() {
        return archiveActionIconLambda;
    }

    public final a85 getMarkIconLambda() {
        return markIconLambda;
    }

    public final a85 getMoveTextLambda() {
        return moveTextLambda;
    }

    public final y75 getSearchLabelLambda() {
        return searchLabelLambda;
    }

    public final y75 getSearchIconLambda() {
        return searchIconLambda;
    }

    public final y75 getReplyAllTextLambda() {
        return replyAllTextLambda;
    }
}
