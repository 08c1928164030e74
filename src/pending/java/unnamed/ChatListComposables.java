package unnamed;

/**
 * Composable lambda singletons used by the chat list screen.
 */
public final class ChatListComposables {

    /**
     * Each field below wraps one static render method through s32.b with a fixed int key, and the
     * same key reappears as the first argument of o03.m inside that method and in its trace
     * string. Keep all three in step when copying or renaming an entry. The lambdas refer only to
     * static methods, never to other fields, so the fields can be reordered without changing what
     * any of them holds after class initialization.
     */
    public static final ChatListComposables INSTANCE = new ChatListComposables();

    /**
     * y75 entries take (composer, changed); a85 entries further down take a scope object first.
     * The Integer argument is unboxed into the int parameter, so a null there would throw
     * NullPointerException before the body runs. Several entries render identical content yet stay
     * separate fields with separate keys, so editing one leaves the others unchanged.
     */
    public static y75 backButton = s32.b(-1025273474, false,
            (y75) (given0, given1) -> renderBackButton((l03) given0, (Integer) given1));
    public static y75 moreButton = s32.b(1422584001, false,
            (y75) (given0, given1) -> renderMoreButton((l03) given0, (Integer) given1));
    public static y75 profileSoundNotice = s32.b(-1655410081, false,
            (y75) (given0, given1) -> renderProfileSoundNotice((l03) given0, (Integer) given1));
    public static y75 profileSettingsIcon = s32.b(1499822908, false,
            (y75) (given0, given1) -> renderProfileSettingsIcon((l03) given0, (Integer) given1));
    public static y75 openRoomButton = s32.b(-16499356, false,
            (y75) (given0, given1) -> renderOpenRoomButton((l03) given0, (Integer) given1));
    public static y75 fileIcon = s32.b(1222219265, false,
            (y75) (given0, given1) -> renderFileIcon((l03) given0, (Integer) given1));
    public static y75 writeToAllButton = s32.b(1260744397, false,
            (y75) (given0, given1) -> renderWriteToAllButton((l03) given0, (Integer) given1));
    public static y75 writeToAllIcon = s32.b(1963398186, false,
            (y75) (given0, given1) -> renderWriteToAllIcon((l03) given0, (Integer) given1));
    public static y75 searchButton = s32.b(1610092503, false,
            (y75) (given0, given1) -> renderSearchButton((l03) given0, (Integer) given1));
    public static y75 searchIcon = s32.b(1151456984, false,
            (y75) (given0, given1) -> renderSearchIcon((l03) given0, (Integer) given1));
    public static y75 clearButton = s32.b(1303282706, false,
            (y75) (given0, given1) -> renderClearButton((l03) given0, (Integer) given1));
    public static a85 openButton = s32.b(2042728585, false,
            (a85) (given0, given1, given2) -> renderOpenButton((x9a) given0, (l03) given1, (Integer) given2));
    public static a85 okButton = s32.b(1052421933, false,
            (a85) (given0, given1, given2) -> renderOkButton((x9a) given0, (l03) given1, (Integer) given2));
    public static a85 verificationNotice = s32.b(247577502, false,
            (a85) (given0, given1, given2) -> renderVerificationNotice((iv6) given0, (l03) given1, (Integer) given2));
    public static a85 sendNowButton = s32.b(-812816887, false,
            (a85) (given0, given1, given2) -> renderSendNowButton((x9a) given0, (l03) given1, (Integer) given2));
    public static a85 backToChatsButton = s32.b(2132933375, false,
            (a85) (given0, given1, given2) -> renderBackToChatsButton((x9a) given0, (l03) given1, (Integer) given2));
    public static a85 pinnedLabel = s32.b(-1980407300, false,
            (a85) (given0, given1, given2) -> renderPinnedLabel((iv6) given0, (l03) given1, (Integer) given2));
    public static y75 logoBanner = s32.b(1946756665, false,
            (y75) (given0, given1) -> renderLogoBanner((l03) given0, (Integer) given1));
    public static y75 noteSymbol = s32.b(1902821896, false,
            (y75) (given0, given1) -> renderNoteSymbol((l03) given0, (Integer) given1));
    public static a85 newGroupButton = s32.b(1816265199, false,
            (a85) (given0, given1, given2) -> renderNewGroupButton((x9a) given0, (l03) given1, (Integer) given2));
    public static a85 chatsLabel = s32.b(-169672782, false,
            (a85) (given0, given1, given2) -> renderChatsLabel((iv6) given0, (l03) given1, (Integer) given2));
    public static a85 morePeopleLabel = s32.b(-2042886319, false,
            (a85) (given0, given1, given2) -> renderMorePeopleLabel((iv6) given0, (l03) given1, (Integer) given2));
    public static a85 dividerSpacer = s32.b(378867440, false,
            (a85) (given0, given1, given2) -> renderDividerSpacer((iv6) given0, (l03) given1, (Integer) given2));
    public static a85 abortButton = s32.b(485918031, false,
            (a85) (given0, given1, given2) -> renderAbortButton((x9a) given0, (l03) given1, (Integer) given2));
    public static y75 clearChatPrompt = s32.b(-1170188204, false,
            (y75) (given0, given1) -> renderClearChatPrompt((l03) given0, (Integer) given1));
    public static y75 historyNotice = s32.b(-997774123, false,
            (y75) (given0, given1) -> renderHistoryNotice((l03) given0, (Integer) given1));
    public static a85 cancelButton = s32.b(783323769, false,
            (a85) (given0, given1, given2) -> renderCancelButton((x9a) given0, (l03) given1, (Integer) given2));
    public static y75 clearGroupPrompt = s32.b(-1658889474, false,
            (y75) (given0, given1) -> renderClearGroupPrompt((l03) given0, (Integer) given1));
    public static y75 messagesDisappearNotice = s32.b(-956954881, false,
            (y75) (given0, given1) -> renderMessagesDisappearNotice((l03) given0, (Integer) given1));
    public static a85 cancelAction = s32.b(-745961489, false,
            (a85) (given0, given1, given2) -> renderCancelAction((x9a) given0, (l03) given1, (Integer) given2));
    public static y75 deleteNotesPrompt = s32.b(-1111938124, false,
            (y75) (given0, given1) -> renderDeleteNotesPrompt((l03) given0, (Integer) given1));
    public static y75 irreversibleWarningText = s32.b(-1935619595, false,
            (y75) (given0, given1) -> renderIrreversibleWarningText((l03) given0, (Integer) given1));
    public static a85 dismissButton = s32.b(-1491626274, false,
            (a85) (given0, given1, given2) -> renderDismissButton((x9a) given0, (l03) given1, (Integer) given2));
    public static y75 muteButton = s32.b(1630015927, false,
            (y75) (given0, given1) -> renderMuteButton((l03) given0, (Integer) given1));
    public static y75 emptyContent = s32.b(1929286448, false,
            (y75) (given0, given1) -> renderEmptyContent((l03) given0, (Integer) given1));
    public static y75 emptyPlaceholder = s32.b(-531910618, false,
            (y75) (given0, given1) -> renderEmptyPlaceholder((l03) given0, (Integer) given1));
    public static y75 archiveIcon = s32.b(-1861774338, false,
            (y75) (given0, given1) -> renderArchiveIcon((l03) given0, (Integer) given1));
    public static y75 notificationsOffIcon = s32.b(2097621173, false,
            (y75) (given0, given1) -> renderNotificationsOffIcon((l03) given0, (Integer) given1));
    public static y75 forwardIcon = s32.b(-249615690, false,
            (y75) (given0, given1) -> renderForwardIcon((l03) given0, (Integer) given1));
    public static y75 accentIcon = s32.b(707670786, false,
            (y75) (given0, given1) -> renderAccentIcon((l03) given0, (Integer) given1));
    public static y75 notificationsOffIconAlt = s32.b(-1845962659, false,
            (y75) (given0, given1) -> renderNotificationsOffIconAlt((l03) given0, (Integer) given1));
    public static y75 secondaryIcon = s32.b(1763041849, false,
            (y75) (given0, given1) -> renderSecondaryIcon((l03) given0, (Integer) given1));
    public static a85 acceptButton = s32.b(26938473, false,
            (a85) (given0, given1, given2) -> renderAcceptButton((x9a) given0, (l03) given1, (Integer) given2));
    public static a85 releaseWithIconButton = s32.b(1190942100, false,
            (a85) (given0, given1, given2) -> renderReleaseWithIconButton((x9a) given0, (l03) given1, (Integer) given2));
    public static a85 releaseButton = s32.b(591290031, false,
            (a85) (given0, given1, given2) -> renderReleaseButton((x9a) given0, (l03) given1, (Integer) given2));
    public static a85 cancelReleaseButton = s32.b(-1130712655, false,
            (a85) (given0, given1, given2) -> renderCancelReleaseButton((x9a) given0, (l03) given1, (Integer) given2));
    public static y75 releaseCaseNotice = s32.b(-1591879881, false,
            (y75) (given0, given1) -> renderReleaseCaseNotice((l03) given0, (Integer) given1));

    public static hzc renderIrreversibleWarningText(l03 composer, int changed) {
        // The body runs only when composer.D returns true. Its first argument is false exactly
        // when the low two bits of changed are binary 10. For example, changed = 2 gives 2 & 3 =
        // 2, so false; changed = 3 gives 3 and changed = 0 gives 0, both true. Bit 0 is passed on
        // separately as changed & 1. When D returns false, composer.B() runs instead and nothing
        // is emitted.
        if (composer.D((changed & 3) != 2, changed & 1)) {
            // o03.m and the closing o03.l are guarded by the same o03.j() check, so they run as a
            // pair. Anything added between them stays inside the traced section, and any new early
            // return would have to close it too.
            if (o03.j()) {
                o03.m(-1935619595, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$-1935619595.<anonymous> (ChatListe.kt:312)");
            }
            // The trailing 262142 is 0x3FFFE: bits 1 through 17 set, bit 0 clear. Bit 0 lines up
            // with the text, the only real value among the 18 arguments; every other position
            // holds a placeholder (null, 0L, 0, false). Passing a real value at another position
            // goes with clearing its bit, as renderReleaseButton does.
            hec.h("Das lässt sich nicht rückgängig machen.", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderPinnedLabel(iv6 scope, l03 composer, int changed) {
        // Three-argument bodies test the mask 0x11 (bits 0 and 4) against 16 instead of the
        // two-argument test of 3 against 2. For example, changed = 16 gives 16, so false; changed
        // = 48 gives 48 & 17 = 16, also false; 17 and 0 give true. Bits outside 0 and 4 never
        // change the outcome.
        if (composer.D((changed & 0x11) != 16, changed & 1)) {
            if (o03.j()) {
                o03.m(-1980407300, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$-1980407300.<anonymous> (ChatListe.kt:217)");
            }
            // The trailing 6 sets bits 1 and 2, lining up with the 0 and null passed at positions
            // 1 and 2. The text at position 0 keeps its bit clear.
            ChatListKt.sectionHeader("Fixiert", 0, null, composer, 6, 6);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderBackToChatsButton(x9a scope, l03 composer, int changed) {
        if (composer.D((changed & 0x11) != 16, changed & 1)) {
            if (o03.j()) {
                o03.m(2132933375, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$2132933375.<anonymous> (ChatListe.kt:188)");
            }
            // The icon is emitted before the text, so it comes first inside the scope.
            // renderNewGroupButton and renderReleaseWithIconButton use the same order.
            j06.d(zu1.a(p06.a), null, null, 0L, composer, 48, 12);
            hec.h("Zurück zu den Chats", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderOpenButton(x9a scope, l03 composer, int changed) {
        if (composer.D((changed & 0x11) != 16, changed & 1)) {
            if (o03.j()) {
                o03.m(2042728585, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$2042728585.<anonymous> (ChatListe.kt:172)");
            }
            hec.h("Öffnen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderMorePeopleLabel(iv6 scope, l03 composer, int changed) {
        if (composer.D((changed & 0x11) != 16, changed & 1)) {
            if (o03.j()) {
                o03.m(-2042886319, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$-2042886319.<anonymous> (ChatListe.kt:269)");
            }
            ChatListKt.sectionHeader("Weitere Personen", 0, null, composer, 6, 6);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderProfileSettingsIcon(l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(1499822908, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$1499822908.<anonymous> (ChatListe.kt:129)");
            }
            // The trailing 12 sets bits 2 and 3, matching the null and 0L at positions 2 and 3.
            // Position 1 is passed directly in every j06.d call in this file, both where it is
            // null and where it is a string.
            j06.d(t4.a(p06.a), null, null, 0L, composer, 48, 12);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderEmptyPlaceholder(l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(-531910618, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$-531910618.<anonymous> (ChatListe.kt:385)");
            }
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderEmptyContent(l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(1929286448, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$1929286448.<anonymous> (ChatListe.kt:366)");
            }
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderAcceptButton(x9a scope, l03 composer, int changed) {
        if (composer.D((changed & 0x11) != 16, changed & 1)) {
            if (o03.j()) {
                o03.m(26938473, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$26938473.<anonymous> (ChatListe.kt:574)");
            }
            hec.h("Annehmen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderForwardIcon(l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(-249615690, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$-249615690.<anonymous> (ChatListe.kt:503)");
            }
            // renderSecondaryIcon draws the same l00.a icon under a different key.
            j06.d(l00.a(p06.a), null, null, 0L, composer, 48, 12);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderOkButton(x9a scope, l03 composer, int changed) {
        if (composer.D((changed & 0x11) != 16, changed & 1)) {
            if (o03.j()) {
                o03.m(1052421933, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$1052421933.<anonymous> (ChatListe.kt:176)");
            }
            hec.h("OK", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderSendNowButton(x9a scope, l03 composer, int changed) {
        if (composer.D((changed & 0x11) != 16, changed & 1)) {
            if (o03.j()) {
                o03.m(-812816887, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$-812816887.<anonymous> (ChatListe.kt:183)");
            }
            hec.h("Jetzt senden", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderMessagesDisappearNotice(l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(-956954881, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$-956954881.<anonymous> (ChatListe.kt:306)");
            }
            hec.h("Die Nachrichten verschwinden nur bei dir; bei den anderen Mitgliedern bleiben sie stehen.", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderChatsLabel(iv6 scope, l03 composer, int changed) {
        if (composer.D((changed & 0x11) != 16, changed & 1)) {
            if (o03.j()) {
                o03.m(-169672782, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$-169672782.<anonymous> (ChatListe.kt:265)");
            }
            ChatListKt.sectionHeader("Chats", 0, null, composer, 6, 6);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderDeleteNotesPrompt(l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(-1111938124, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$-1111938124.<anonymous> (ChatListe.kt:312)");
            }
            hec.h("Alle Notizen löschen?", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderSecondaryIcon(l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(1763041849, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$1763041849.<anonymous> (ChatListe.kt:548)");
            }
            j06.d(l00.a(p06.a), null, null, 0L, composer, 48, 12);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderReleaseCaseNotice(l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(-1591879881, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$-1591879881.<anonymous> (ChatListe.kt:588)");
            }
            hec.h("Diesen Fall freigeben? Du siehst ihn dann nicht mehr. Er kommt erst mit der nächsten Nachricht des Freelancers wieder – dann bei allen Admins.", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderArchiveIcon(l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(-1861774338, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$-1861774338.<anonymous> (ChatListe.kt:498)");
            }
            // renderAccentIcon draws the same xp9.a icon. The two remain separate entries with
            // their own keys.
            j06.d(xp9.a(p06.a), null, null, 0L, composer, 48, 12);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderLogoBanner(l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(1946756665, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$1946756665.<anonymous> (ChatListe.kt:225)");
            }
            // The trailing 38 is binary 100110, so bits 1, 2 and 5 are set; these match the three
            // nulls. The 56dp size at position 3 and true at position 4 keep their bits clear.
            // renderNoteSymbol uses its own 56dp value, so changing one size leaves the other
            // alone.
            ImageHelper.drawHeaderImage("ACME", null, null, h44.j(56.0F), true, null, composer, 27654, 38);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderClearGroupPrompt(l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(-1658889474, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$-1658889474.<anonymous> (ChatListe.kt:306)");
            }
            hec.h("Gruppe leeren?", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderNewGroupButton(x9a scope, l03 composer, int changed) {
        if (composer.D((changed & 0x11) != 16, changed & 1)) {
            if (o03.j()) {
                o03.m(1816265199, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$1816265199.<anonymous> (ChatListe.kt:259)");
            }
            j06.d(r6.a(p06.a), null, null, 0L, composer, 48, 12);
            hec.h("Neue Gruppe", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderWriteToAllIcon(l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(1963398186, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$1963398186.<anonymous> (ChatListe.kt:138)");
            }
            j06.d(sf1.a(p06.a), null, null, 0L, composer, 48, 12);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderWriteToAllButton(l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(1260744397, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$1260744397.<anonymous> (ChatListe.kt:137)");
            }
            hec.h("An alle schreiben", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderProfileSoundNotice(l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(-1655410081, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$-1655410081.<anonymous> (ChatListe.kt:128)");
            }
            hec.h("Profilbild, Ton und Meldungen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderNotificationsOffIcon(l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(2097621173, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$2097621173.<anonymous> (ChatListe.kt:501)");
            }
            // renderNotificationsOffIconAlt draws the same uk8.a icon under a different key.
            j06.d(uk8.a(p06.a), null, null, 0L, composer, 48, 12);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderVerificationNotice(iv6 scope, l03 composer, int changed) {
        if (composer.D((changed & 0x11) != 16, changed & 1)) {
            if (o03.j()) {
                o03.m(247577502, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$247577502.<anonymous> (ChatListe.kt:179)");
            }
            // The same mask of 6 as sectionHeader, here covering the false and null at positions 1
            // and 2.
            ChatListKt.listenHinweis("Zusätzliche Verifizierung offen: Nachrichten gehen weiter, alles andere erst nach der Freigabe.", false, null, composer, 6, 6);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderFileIcon(l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(1222219265, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$1222219265.<anonymous> (ChatListe.kt:133)");
            }
            j06.d(vm5.a(p06.a), null, null, 0L, composer, 48, 12);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    /**
     * Five separate entries render the same "Abbrechen" text: cancelButton, cancelAction,
     * cancelReleaseButton, dismissButton and abortButton. Changing the wording means editing each
     * body.
     */
    public static hzc renderCancelButton(x9a scope, l03 composer, int changed) {
        if (composer.D((changed & 0x11) != 16, changed & 1)) {
            if (o03.j()) {
                o03.m(783323769, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$783323769.<anonymous> (ChatListe.kt:308)");
            }
            hec.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderOpenRoomButton(l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(-16499356, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$-16499356.<anonymous> (ChatListe.kt:132)");
            }
            hec.h("Raum eröffnen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    /**
     * This is the only body here that builds a layout node itself instead of calling a single
     * helper. The steps below have to keep their order.
     */
    public static hzc renderDividerSpacer(iv6 scope, l03 composer, int changed) {
        if (composer.D((changed & 0x11) != 16, changed & 1)) {
            if (o03.j()) {
                o03.m(378867440, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$378867440.<anonymous> (ChatListe.kt:281)");
            }
            // Inlined box layout: full-width padded container with a centered 24dp indicator
            m78.a modifierCompanion = m78.a_4;
            // In gfb.h, the 1 has only bit 0 set, lining up with the single 0.0F argument. This
            // follows the same pattern as the trailing masks elsewhere in this file.
            m78 modifier = kx8.m(gfb.h(modifierCompanion, 0.0F, 1, null), h44.j(16.0F));
            // The measure policy, local map, key hash and materialized modifier are all computed
            // before composer.r() opens the node. The updater calls further down only write these
            // values.
            it7 measurePolicy = gw0.h(r7.a_4.e(), false);
            // Long.hashCode folds the 64-bit value into an int as (int)(v ^ (v >>> 32)). For
            // example, 0x0000_0001_0000_0002L becomes 1 ^ 2 = 3, so distinct long values can share
            // a hash.
            int compositeKeyHash = Long.hashCode(hz2.b(composer, 0));
            q13 localMap = composer.H();
            m78 materialized = k03.e(composer, modifier);
            e03.a nodeCompanion = e03.e_2;
            i75 factory = nodeCompanion.b();
            // This check runs before composer.r(), so it sees the composer before this node is
            // opened.
            if (composer.u() == null) {
                hz2.d();
            }
            // composer.r() and composer.S() bracket the node. Everything emitted between them,
            // including the 24dp child, belongs to it. Each path through this block has to reach
            // S() once.
            composer.r();
            // The factory is passed on only when composer.m() is true; the other branch calls
            // composer.J() and never uses the factory.
            if (composer.m()) {
                composer.l(factory);
            } else {
                composer.J();
            }
            // Four writes go through j5d.e with a value and a setter from nodeCompanion; the
            // key-hash write sits between two of them. j5d.d takes only a setter. The updater
            // comes from the same composer that opened the node.
            l03 updater = j5d.b(composer);
            j5d.e(updater, measurePolicy, nodeCompanion.d());
            j5d.e(updater, localMap, nodeCompanion.f());
            j5d.e(updater, compositeKeyHash, nodeCompanion.c());
            j5d.d(updater, nodeCompanion.a());
            j5d.e(updater, materialized, nodeCompanion.e());
            nw0 boxScope = nw0.a;
            // The trailing 62 is binary 111110, so bits 1 through 5 are set. These match the five
            // placeholder values after the modifier, which alone keeps its bit clear.
            zm9.t(gfb.r(modifierCompanion, h44.j(24.0F)), 0L, 0.0F, 0L, 0, 0.0F, composer, 6, 62);
            composer.S();
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderReleaseButton(x9a scope, l03 composer, int changed) {
        if (composer.D((changed & 0x11) != 16, changed & 1)) {
            if (o03.j()) {
                o03.m(591290031, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$591290031.<anonymous> (ChatListe.kt:589)");
            }
            // 262138 is 0x3FFFA, which is 262142 with bit 2 (value 4) also cleared. That bit lines
            // up with the third argument, which here is read through composer.A(rhc.j()) instead
            // of being left as 0L. The read happens only on the branch that draws.
            hec.h("Freigeben", null, ((kx5) composer.A(rhc.j())).m(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262138);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderSearchButton(l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(1610092503, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$1610092503.<anonymous> (ChatListe.kt:156)");
            }
            hec.h("Suchen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderNoteSymbol(l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(1902821896, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$1902821896.<anonymous> (ChatListe.kt:242)");
            }
            // This 56dp matches the logo banner size but is a separate literal.
            ChatListKt.renderNoteSymbol(h44.j(56.0F), composer, 6);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderAccentIcon(l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(707670786, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$707670786.<anonymous> (ChatListe.kt:544)");
            }
            j06.d(xp9.a(p06.a), null, null, 0L, composer, 48, 12);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderMoreButton(l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(1422584001, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$1422584001.<anonymous> (ChatListe.kt:126)");
            }
            // This entry, renderBackButton and renderClearButton are the only icon-only bodies
            // that pass a string at position 1. The other icons pass null there, and the mask of
            // 12 is the same in both cases.
            j06.d(d88.a(p06.a), "Mehr", null, 0L, composer, 48, 12);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderBackButton(l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(-1025273474, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$-1025273474.<anonymous> (ChatListe.kt:112)");
            }
            j06.d(i10.a(m06.a), "Zurück", null, 0L, composer, 48, 12);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderClearChatPrompt(l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(-1170188204, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$-1170188204.<anonymous> (ChatListe.kt:297)");
            }
            hec.h("Chat leeren?", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderHistoryNotice(l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(-997774123, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$-997774123.<anonymous> (ChatListe.kt:297)");
            }
            hec.h("Der Verlauf verschwindet nur bei dir.", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderCancelAction(x9a scope, l03 composer, int changed) {
        if (composer.D((changed & 0x11) != 16, changed & 1)) {
            if (o03.j()) {
                o03.m(-745961489, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$-745961489.<anonymous> (ChatListe.kt:314)");
            }
            hec.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderCancelReleaseButton(x9a scope, l03 composer, int changed) {
        if (composer.D((changed & 0x11) != 16, changed & 1)) {
            if (o03.j()) {
                o03.m(-1130712655, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$-1130712655.<anonymous> (ChatListe.kt:590)");
            }
            hec.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderReleaseWithIconButton(x9a scope, l03 composer, int changed) {
        if (composer.D((changed & 0x11) != 16, changed & 1)) {
            if (o03.j()) {
                o03.m(1190942100, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$1190942100.<anonymous> (ChatListe.kt:576)");
            }
            // This uses m06.a as the icon source, as renderBackButton does, while the other icons
            // here use p06.a. The two are not interchangeable.
            j06.d(uyc.a(m06.a), null, null, 0L, composer, 48, 12);
            hec.h("Freigeben", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderSearchIcon(l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(1151456984, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$1151456984.<anonymous> (ChatListe.kt:157)");
            }
            j06.d(bua.a(p06.a), null, null, 0L, composer, 48, 12);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderNotificationsOffIconAlt(l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(-1845962659, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$-1845962659.<anonymous> (ChatListe.kt:546)");
            }
            j06.d(uk8.a(p06.a), null, null, 0L, composer, 48, 12);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderDismissButton(x9a scope, l03 composer, int changed) {
        if (composer.D((changed & 0x11) != 16, changed & 1)) {
            if (o03.j()) {
                o03.m(-1491626274, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$-1491626274.<anonymous> (ChatListe.kt:335)");
            }
            hec.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderClearButton(l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(1303282706, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$1303282706.<anonymous> (ChatListe.kt:158)");
            }
            j06.d(px1.a(p06.a), "Leeren", null, 0L, composer, 48, 12);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderMuteButton(l03 composer, int changed) {
        if (composer.D((changed & 3) != 2, changed & 1)) {
            if (o03.j()) {
                o03.m(1630015927, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$1630015927.<anonymous> (ChatListe.kt:327)");
            }
            hec.h("Stummschalten", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    public static hzc renderAbortButton(x9a scope, l03 composer, int changed) {
        if (composer.D((changed & 0x11) != 16, changed & 1)) {
            if (o03.j()) {
                o03.m(485918031, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$485918031.<anonymous> (ChatListe.kt:299)");
            }
            hec.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (o03.j()) {
                o03.l();
            }
        } else {
            composer.B();
        }
        return hzc.a;
    }

    /**
     * Each getter returns the static field of the same name, read at call time. A getter therefore
     * returns the field's current value, not the one from class initialization.
     */
    public final y75 getSecondaryIcon() {
        return secondaryIcon;
    }

    public final a85 getNewGroupButton() {
        return newGroupButton;
    }

    public final y75 getNoteSymbol() {
        return noteSymbol;
    }

    public final y75 getEmptyContent() {
        return emptyContent;
    }

    public final y75 getLogoBanner() {
        return logoBanner;
    }

    public final y75 getWriteToAllIcon() {
        return writeToAllIcon;
    }

    public final a85 getOpenButton() {
        return openButton;
    }

    public final y75 getNotificationsOffIcon() {
        return notificationsOffIcon;
    }

    public final a85 getBackToChatsButton() {
        return backToChatsButton;
    }

    public final a85 getVerificationNotice() {
        return verificationNotice;
    }

    public final a85 getAcceptButton() {
        return acceptButton;
    }

    public final a85 getDividerSpacer() {
        return dividerSpacer;
    }

    public final a85 getAbortButton() {
        return abortButton;
    }

    public final a85 getReleaseButton() {
        return releaseButton;
    }

    public final y75 getAccentIcon() {
        return accentIcon;
    }

    public final a85 getCancelButton() {
        return cancelButton;
    }

    public final y75 getBackButton() {
        return backButton;
    }

    public final y75 getDeleteNotesPrompt() {
        return deleteNotesPrompt;
    }

    public final a85 getCancelReleaseButton() {
        return cancelReleaseButton;
    }

    public final y75 getClearChatPrompt() {
        return clearChatPrompt;
    }

    public final a85 getDismissButton() {
        return dismissButton;
    }

    public final y75 getReleaseCaseNotice() {
        return releaseCaseNotice;
    }

    public final y75 getOpenRoomButton() {
        return openRoomButton;
    }

    public final y75 getProfileSoundNotice() {
        return profileSoundNotice;
    }

    public final y75 getClearGroupPrompt() {
        return clearGroupPrompt;
    }

    public final a85 getChatsLabel() {
        return chatsLabel;
    }

    public final y75 getNotificationsOffIconAlt() {
        return notificationsOffIconAlt;
    }

    public final y75 getArchiveIcon() {
        return archiveIcon;
    }

    public final y75 getIrreversibleWarningText() {
        return irreversibleWarningText;
    }

    public final a85 getPinnedLabel() {
        return pinnedLabel;
    }

    public final a85 getMorePeopleLabel() {
        return morePeopleLabel;
    }

    public final y75 getForwardIcon() {
        return forwardIcon;
    }

    public final y75 getEmptyPlaceholder() {
        return emptyPlaceholder;
    }

    public final a85 getCancelAction() {
        return cancelAction;
    }

    public final a85 getSendNowButton() {
        return sendNowButton;
    }

    public final y75 getMessagesDisappearNotice() {
        return messagesDisappearNotice;
    }

    public final y75 getHistoryNotice() {
        return historyNotice;
    }

    public final a85 getOkButton() {
        return okButton;
    }

    public final y75 getSearchIcon() {
        return searchIcon;
    }

    public final a85 getReleaseWithIconButton() {
        return releaseWithIconButton;
    }

    public final y75 getFileIcon() {
        return fileIcon;
    }

    public final y75 getWriteToAllButton() {
        return writeToAllButton;
    }

    public final y75 getClearButton() {
        return clearButton;
    }

    public final y75 getMoreButton() {
        return moreButton;
    }

    public final y75 getProfileSettingsIcon() {
        return profileSettingsIcon;
    }

    public final y75 getSearchButton() {
        return searchButton;
    }

    public final y75 getMuteButton() {
        return muteButton;
    }
}
