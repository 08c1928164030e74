/*
 * Holds one reusable Compose lambda for each fixed piece of the chat list UI: labels, button
 * texts, icons, section headers, confirmation prompts and one hand-built layout node. Each public
 * static field is built once, at class initialisation, by passing an integer key, false and a
 * lambda to s32.b. The lambda casts its untyped arguments and forwards them to a static render
 * method that passes the same key to ComposerKt.m. Every render method has the same shape: it asks
 * the composer whether its body may run, brackets the body with the ComposerKt.j/m/l calls, passes
 * fixed content to the composable calls, and otherwise calls skipToGroupEnd; it returns
 * Unit.INSTANCE either way. Function2 fields take (Composer, changed), while Function3 fields
 * first take a RowScope or LazyItemScope that no body reads.
 */
package unnamed;


import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.icons.Icons.Outlined;
import unnamed.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.ComposerKt;
import unnamed.SizeKt;
import unnamed.TextKt;
/**
 * Composable lambda singletons used by the chat list screen.
 */
public final class ChatListComposables {

    /**
     * Created before the static fields that follow, because static initialisers run in declaration
     * order; the implicit constructor reads none of those fields, so their still-null state at
     * this moment does not matter.
     */
    public static final ChatListComposables INSTANCE = new ChatListComposables();

    /**
     * The cast to Function2 gives the lambda its target type. Inside, given0 is cast to Composer
     * and given1 to Integer, which is then unboxed into renderBackButton's int parameter, so a
     * null second argument throws NullPointerException and a non-Integer one throws
     * ClassCastException. The first argument to s32.b, -1025273474, is the same key that
     * renderBackButton passes to ComposerKt.m; every field below keeps this pairing, so change
     * both together.
     */
    public static Function2 backButton = s32.b(-1025273474, false,
            (Function2) (given0, given1) -> renderBackButton((Composer) given0, (Integer) given1));
    /**
     * Wraps the icon call that passes the string "Mehr"; it is a Function2, so it takes no scope.
     */
    public static Function2 moreButton = s32.b(1422584001, false,
            (Function2) (given0, given1) -> renderMoreButton((Composer) given0, (Integer) given1));
    /**
     * Text-only lambda; its render method uses mask 3 in the skip test because it has no scope
     * parameter.
     */
    public static Function2 profileSoundNotice = s32.b(-1655410081, false,
            (Function2) (given0, given1) -> renderProfileSoundNotice((Composer) given0, (Integer) given1));
    /**
     * Icon counterpart to profileSoundNotice, kept under its own key.
     */
    public static Function2 profileSettingsIcon = s32.b(1499822908, false,
            (Function2) (given0, given1) -> renderProfileSettingsIcon((Composer) given0, (Integer) given1));
    /**
     * Plain text label, composed without a scope, like writeToAllButton and searchButton.
     */
    public static Function2 openRoomButton = s32.b(-16499356, false,
            (Function2) (given0, given1) -> renderOpenRoomButton((Composer) given0, (Integer) given1));
    /**
     * Icon-only lambda whose render method passes null as the icon call's second argument.
     */
    public static Function2 fileIcon = s32.b(1222219265, false,
            (Function2) (given0, given1) -> renderFileIcon((Composer) given0, (Integer) given1));
    /**
     * A Function2 despite its button-like name; callers invoke it with only a Composer and an
     * Integer.
     */
    public static Function2 writeToAllButton = s32.b(1260744397, false,
            (Function2) (given0, given1) -> renderWriteToAllButton((Composer) given0, (Integer) given1));
    public static Function2 writeToAllIcon = s32.b(1963398186, false,
            (Function2) (given0, given1) -> renderWriteToAllIcon((Composer) given0, (Integer) given1));
    /**
     * Text half of a search pair; searchIcon, next, wraps the matching icon under a different key.
     */
    public static Function2 searchButton = s32.b(1610092503, false,
            (Function2) (given0, given1) -> renderSearchButton((Composer) given0, (Integer) given1));
    public static Function2 searchIcon = s32.b(1151456984, false,
            (Function2) (given0, given1) -> renderSearchIcon((Composer) given0, (Integer) given1));
    /**
     * One of three icon lambdas that pass a string as the icon call's second argument, here
     * "Leeren".
     */
    public static Function2 clearButton = s32.b(1303282706, false,
            (Function2) (given0, given1) -> renderClearButton((Composer) given0, (Integer) given1));
    /**
     * First of the Function3 fields, which take three arguments: a scope, the Composer and the
     * Integer flags. The scope is cast and passed on even though the render method ignores it, so
     * a wrong scope type still fails with ClassCastException before anything is composed.
     */
    public static Function3 openButton = s32.b(2042728585, false,
            (Function3) (given0, given1, given2) -> renderOpenButton((RowScope) given0, (Composer) given1, (Integer) given2));
    public static Function3 okButton = s32.b(1052421933, false,
            (Function3) (given0, given1, given2) -> renderOkButton((RowScope) given0, (Composer) given1, (Integer) given2));
    /**
     * Cast to LazyItemScope rather than RowScope, so it must be invoked with a lazy-list item
     * scope; the notice text is passed to ChatListKt.listenHinweis, not to TextKt.h.
     */
    public static Function3 verificationNotice = s32.b(247577502, false,
            (Function3) (given0, given1, given2) -> renderVerificationNotice((LazyItemScope) given0, (Composer) given1, (Integer) given2));
    public static Function3 sendNowButton = s32.b(-812816887, false,
            (Function3) (given0, given1, given2) -> renderSendNowButton((RowScope) given0, (Composer) given1, (Integer) given2));
    /**
     * Emits an icon call and then a text call, in that order, from a single lambda.
     */
    public static Function3 backToChatsButton = s32.b(2132933375, false,
            (Function3) (given0, given1, given2) -> renderBackToChatsButton((RowScope) given0, (Composer) given1, (Integer) given2));
    /**
     * One of three LazyItemScope lambdas that differ only in the header text they pass to
     * ChatListKt.sectionHeader.
     */
    public static Function3 pinnedLabel = s32.b(-1980407300, false,
            (Function3) (given0, given1, given2) -> renderPinnedLabel((LazyItemScope) given0, (Composer) given1, (Integer) given2));
    /**
     * Delegates to ImageHelper.drawHeaderImage rather than to TextKt.h or IconKt.d.
     */
    public static Function2 logoBanner = s32.b(1946756665, false,
            (Function2) (given0, given1) -> renderLogoBanner((Composer) given0, (Integer) given1));
    public static Function2 noteSymbol = s32.b(1902821896, false,
            (Function2) (given0, given1) -> renderNoteSymbol((Composer) given0, (Integer) given1));
    /**
     * Same icon-then-text shape as backToChatsButton, with a different icon reference and text.
     */
    public static Function3 newGroupButton = s32.b(1816265199, false,
            (Function3) (given0, given1, given2) -> renderNewGroupButton((RowScope) given0, (Composer) given1, (Integer) given2));
    public static Function3 chatsLabel = s32.b(-169672782, false,
            (Function3) (given0, given1, given2) -> renderChatsLabel((LazyItemScope) given0, (Composer) given1, (Integer) given2));
    public static Function3 morePeopleLabel = s32.b(-2042886319, false,
            (Function3) (given0, given1, given2) -> renderMorePeopleLabel((LazyItemScope) given0, (Composer) given1, (Integer) given2));
    /**
     * The only lambda here whose render method builds a layout node itself instead of delegating
     * to a single call.
     */
    public static Function3 dividerSpacer = s32.b(378867440, false,
            (Function3) (given0, given1, given2) -> renderDividerSpacer((LazyItemScope) given0, (Composer) given1, (Integer) given2));
    public static Function3 abortButton = s32.b(485918031, false,
            (Function3) (given0, given1, given2) -> renderAbortButton((RowScope) given0, (Composer) given1, (Integer) given2));
    /**
     * First of several confirmation prompt texts; historyNotice, clearGroupPrompt,
     * messagesDisappearNotice, deleteNotesPrompt and irreversibleWarningText wrap the other prompt
     * and notice texts.
     */
    public static Function2 clearChatPrompt = s32.b(-1170188204, false,
            (Function2) (given0, given1) -> renderClearChatPrompt((Composer) given0, (Integer) given1));
    public static Function2 historyNotice = s32.b(-997774123, false,
            (Function2) (given0, given1) -> renderHistoryNotice((Composer) given0, (Integer) given1));
    /**
     * Renders "Abbrechen", as cancelAction, dismissButton, abortButton and cancelReleaseButton
     * also do; each has its own key, so editing one leaves the others unchanged.
     */
    public static Function3 cancelButton = s32.b(783323769, false,
            (Function3) (given0, given1, given2) -> renderCancelButton((RowScope) given0, (Composer) given1, (Integer) given2));
    public static Function2 clearGroupPrompt = s32.b(-1658889474, false,
            (Function2) (given0, given1) -> renderClearGroupPrompt((Composer) given0, (Integer) given1));
    public static Function2 messagesDisappearNotice = s32.b(-956954881, false,
            (Function2) (given0, given1) -> renderMessagesDisappearNotice((Composer) given0, (Integer) given1));
    public static Function3 cancelAction = s32.b(-745961489, false,
            (Function3) (given0, given1, given2) -> renderCancelAction((RowScope) given0, (Composer) given1, (Integer) given2));
    public static Function2 deleteNotesPrompt = s32.b(-1111938124, false,
            (Function2) (given0, given1) -> renderDeleteNotesPrompt((Composer) given0, (Integer) given1));
    public static Function2 irreversibleWarningText = s32.b(-1935619595, false,
            (Function2) (given0, given1) -> renderIrreversibleWarningText((Composer) given0, (Integer) given1));
    public static Function3 dismissButton = s32.b(-1491626274, false,
            (Function3) (given0, given1, given2) -> renderDismissButton((RowScope) given0, (Composer) given1, (Integer) given2));
    public static Function2 muteButton = s32.b(1630015927, false,
            (Function2) (given0, given1) -> renderMuteButton((Composer) given0, (Integer) given1));
    /**
     * Both emptyContent and emptyPlaceholder wrap render methods whose bodies pass nothing to the
     * composer apart from the trace calls.
     */
    public static Function2 emptyContent = s32.b(1929286448, false,
            (Function2) (given0, given1) -> renderEmptyContent((Composer) given0, (Integer) given1));
    public static Function2 emptyPlaceholder = s32.b(-531910618, false,
            (Function2) (given0, given1) -> renderEmptyPlaceholder((Composer) given0, (Integer) given1));
    /**
     * Shares its icon reference, xp9.a(Outlined.INSTANCE), with accentIcon below.
     */
    public static Function2 archiveIcon = s32.b(-1861774338, false,
            (Function2) (given0, given1) -> renderArchiveIcon((Composer) given0, (Integer) given1));
    /**
     * Shares uk8.a(Outlined.INSTANCE) with notificationsOffIconAlt; the two lambdas differ only in
     * key.
     */
    public static Function2 notificationsOffIcon = s32.b(2097621173, false,
            (Function2) (given0, given1) -> renderNotificationsOffIcon((Composer) given0, (Integer) given1));
    /**
     * Shares l00.a(Outlined.INSTANCE) with secondaryIcon.
     */
    public static Function2 forwardIcon = s32.b(-249615690, false,
            (Function2) (given0, given1) -> renderForwardIcon((Composer) given0, (Integer) given1));
    public static Function2 accentIcon = s32.b(707670786, false,
            (Function2) (given0, given1) -> renderAccentIcon((Composer) given0, (Integer) given1));
    public static Function2 notificationsOffIconAlt = s32.b(-1845962659, false,
            (Function2) (given0, given1) -> renderNotificationsOffIconAlt((Composer) given0, (Integer) given1));
    public static Function2 secondaryIcon = s32.b(1763041849, false,
            (Function2) (given0, given1) -> renderSecondaryIcon((Composer) given0, (Integer) given1));
    /**
     * Text-only RowScope label; the release lambdas that follow use the same word in two forms.
     */
    public static Function3 acceptButton = s32.b(26938473, false,
            (Function3) (given0, given1, given2) -> renderAcceptButton((RowScope) given0, (Composer) given1, (Integer) given2));
    /**
     * Icon built from uyc.a(m06.a) followed by the text "Freigeben", passed with the default third
     * argument 0L.
     */
    public static Function3 releaseWithIconButton = s32.b(1190942100, false,
            (Function3) (given0, given1, given2) -> renderReleaseWithIconButton((RowScope) given0, (Composer) given1, (Integer) given2));
    /**
     * Same word as releaseWithIconButton but with no icon, and ChatColors.INSTANCE.getAccent()
     * passed in place of 0L.
     */
    public static Function3 releaseButton = s32.b(591290031, false,
            (Function3) (given0, given1, given2) -> renderReleaseButton((RowScope) given0, (Composer) given1, (Integer) given2));
    public static Function3 cancelReleaseButton = s32.b(-1130712655, false,
            (Function3) (given0, given1, given2) -> renderCancelReleaseButton((RowScope) given0, (Composer) given1, (Integer) given2));
    /**
     * Last field initialised; by the time class initialisation ends, every field above holds the
     * value returned by its s32.b call.
     */
    public static Function2 releaseCaseNotice = s32.b(-1591879881, false,
            (Function2) (given0, given1) -> renderReleaseCaseNotice((Composer) given0, (Integer) given1));

    /**
     * Passes the fixed sentence "Das lässt sich nicht rückgängig machen." (this cannot be undone)
     * to TextKt.h. Apart from the text and composer, the arguments match those of every other
     * plain TextKt.h call in this class, including the trailing 6, 0 and 262142.
     */
    public static Unit renderIrreversibleWarningText(Composer composer, int changed) {
        // The first argument is false only when the low two bits of changed equal 2. For example,
        // changed = 2 gives 2 & 3 = 2, so shouldExecute receives false and may let the composer
        // skip; changed = 0, 1 or 3 gives true. Bit 0 of changed is passed as the second argument.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // ComposerKt.j() is tested before and after the body, so the m call (with this
            // method's key, the flags and a descriptive string) and the l call are both made or
            // both left out, as long as j() returns the same value both times.
            if (ComposerKt.j()) {
                ComposerKt.m(-1935619595, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$-1935619595.<anonymous> (ChatListe.kt:312)");
            }
            TextKt.h("Das lässt sich nicht rückgängig machen.", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            // Taken when shouldExecute returns false: skipToGroupEnd moves the composer past this
            // group and keeps what it composed before, so TextKt.h is not called again.
            composer.skipToGroupEnd();
        }
        // Both branches return Unit.INSTANCE, so the Function2 lambda in irreversibleWarningText
        // always has a value to hand back to its caller.
        return Unit.INSTANCE;
    }

    /**
     * Passes "Fixiert" (pinned) to ChatListKt.sectionHeader with 0, null and the flags 6, 6.
     * renderChatsLabel and renderMorePeopleLabel make the same call with other texts, so any
     * change to the header itself belongs in sectionHeader.
     */
    public static Unit renderPinnedLabel(LazyItemScope scope, Composer composer, int changed) {
        // Methods with a scope parameter use mask 0x11 (bits 0 and 4) and compare the result with
        // 16. changed = 16 gives 16 & 0x11 = 16, so the first argument is false; changed = 17
        // gives 17 and changed = 0 gives 0, both true. Bit 0 is still what is passed as the second
        // argument.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-1980407300, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$-1980407300.<anonymous> (ChatListe.kt:217)");
            }
            ChatListKt.sectionHeader("Fixiert", 0, null, composer, 6, 6);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Makes two calls in a fixed order, IconKt.d with zu1.a(Outlined.INSTANCE) and then TextKt.h
     * with "Zurück zu den Chats" (back to the chats), so the composer receives the icon before the
     * text.
     */
    public static Unit renderBackToChatsButton(RowScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(2132933375, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$2132933375.<anonymous> (ChatListe.kt:188)");
            }
            // Passes null as the second argument, unlike renderMoreButton, renderBackButton and
            // renderClearButton, which pass a string there. The trailing 48 and 12 are the same in
            // every IconKt.d call in this class.
            IconKt.d(zu1.a(Outlined.INSTANCE), null, null, 0L, composer, 48, 12);
            TextKt.h("Zurück zu den Chats", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Text "Öffnen" (open). Like every RowScope method here, it never reads scope, so its output
     * depends only on composer and changed.
     */
    public static Unit renderOpenButton(RowScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(2042728585, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$2042728585.<anonymous> (ChatListe.kt:172)");
            }
            TextKt.h("Öffnen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same sectionHeader call as renderPinnedLabel, with the text "Weitere Personen" (more
     * people).
     */
    public static Unit renderMorePeopleLabel(LazyItemScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-2042886319, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$-2042886319.<anonymous> (ChatListe.kt:269)");
            }
            ChatListKt.sectionHeader("Weitere Personen", 0, null, composer, 6, 6);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes the reference returned by t4.a(Outlined.INSTANCE) to IconKt.d, with null as the
     * second argument.
     */
    public static Unit renderProfileSettingsIcon(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1499822908, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$1499822908.<anonymous> (ChatListe.kt:129)");
            }
            IconKt.d(t4.a(Outlined.INSTANCE), null, null, 0L, composer, 48, 12);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Nothing sits between the two ComposerKt.j() checks, so when the body runs it passes nothing
     * to the composer apart from the m and l calls; renderEmptyContent has the same shape.
     */
    public static Unit renderEmptyPlaceholder(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-531910618, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$-531910618.<anonymous> (ChatListe.kt:385)");
            }
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Identical in shape to renderEmptyPlaceholder. Only the key 1929286448 and the descriptive
     * string differ, so merging the two would change what ComposerKt.m receives.
     */
    public static Unit renderEmptyContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1929286448, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$1929286448.<anonymous> (ChatListe.kt:366)");
            }
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Text "Annehmen" (accept). As a RowScope method it takes the 0x11 skip mask, even though it
     * draws nothing that depends on the scope.
     */
    public static Unit renderAcceptButton(RowScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(26938473, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$26938473.<anonymous> (ChatListe.kt:574)");
            }
            TextKt.h("Annehmen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes l00.a(Outlined.INSTANCE), the same reference renderSecondaryIcon uses; the two are
     * separate methods, so changing the icon in one leaves the other unchanged.
     */
    public static Unit renderForwardIcon(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-249615690, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$-249615690.<anonymous> (ChatListe.kt:503)");
            }
            IconKt.d(l00.a(Outlined.INSTANCE), null, null, 0L, composer, 48, 12);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Text "OK". With changed = 16 the skip test passes false, so the composer may skip; with
     * changed = 0 the first argument is true.
     */
    public static Unit renderOkButton(RowScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1052421933, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$1052421933.<anonymous> (ChatListe.kt:176)");
            }
            TextKt.h("OK", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Text "Jetzt senden" (send now), with the same argument pattern as the other plain labels.
     */
    public static Unit renderSendNowButton(RowScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-812816887, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$-812816887.<anonymous> (ChatListe.kt:183)");
            }
            TextKt.h("Jetzt senden", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes a sentence saying the messages disappear only for the current user while the other
     * members keep them.
     */
    public static Unit renderMessagesDisappearNotice(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-956954881, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$-956954881.<anonymous> (ChatListe.kt:306)");
            }
            TextKt.h("Die Nachrichten verschwinden nur bei dir; bei den anderen Mitgliedern bleiben sie stehen.", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Header text "Chats"; the third of the three sectionHeader callers, each passing 0, null, 6
     * and 6.
     */
    public static Unit renderChatsLabel(LazyItemScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-169672782, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$-169672782.<anonymous> (ChatListe.kt:265)");
            }
            ChatListKt.sectionHeader("Chats", 0, null, composer, 6, 6);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Question "Alle Notizen löschen?" (delete all notes?); renderIrreversibleWarningText holds
     * the follow-up sentence under its own key.
     */
    public static Unit renderDeleteNotesPrompt(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-1111938124, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$-1111938124.<anonymous> (ChatListe.kt:312)");
            }
            TextKt.h("Alle Notizen löschen?", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same l00.a(Outlined.INSTANCE) reference as renderForwardIcon, under the key 1763041849.
     */
    public static Unit renderSecondaryIcon(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1763041849, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$1763041849.<anonymous> (ChatListe.kt:548)");
            }
            IconKt.d(l00.a(Outlined.INSTANCE), null, null, 0L, composer, 48, 12);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes the release notice, which asks whether to release the case, says it then disappears,
     * and says it returns for all admins only with the freelancer's next message.
     */
    public static Unit renderReleaseCaseNotice(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-1591879881, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$-1591879881.<anonymous> (ChatListe.kt:588)");
            }
            TextKt.h("Diesen Fall freigeben? Du siehst ihn dann nicht mehr. Er kommt erst mit der nächsten Nachricht des Freelancers wieder – dann bei allen Admins.", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes xp9.a(Outlined.INSTANCE), the same reference renderAccentIcon uses.
     */
    public static Unit renderArchiveIcon(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-1861774338, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$-1861774338.<anonymous> (ChatListe.kt:498)");
            }
            IconKt.d(xp9.a(Outlined.INSTANCE), null, null, 0L, composer, 48, 12);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Calls ImageHelper.drawHeaderImage with a fixed text, null, null, h44.j(56.0F), true, null
     * and the flags 27654 and 38. renderNoteSymbol also passes h44.j(56.0F), so the two receive
     * the same value only while both literals stay 56.0F.
     */
    public static Unit renderLogoBanner(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1946756665, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$1946756665.<anonymous> (ChatListe.kt:225)");
            }
            ImageHelper.drawHeaderImage("ACME", null, null, h44.j(56.0F), true, null, composer, 27654, 38);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Question "Gruppe leeren?" (clear group?).
     */
    public static Unit renderClearGroupPrompt(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-1658889474, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$-1658889474.<anonymous> (ChatListe.kt:306)");
            }
            TextKt.h("Gruppe leeren?", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * IconKt.d with r6.a(Outlined.INSTANCE), then "Neue Gruppe" (new group); same two-call order
     * as renderBackToChatsButton.
     */
    public static Unit renderNewGroupButton(RowScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1816265199, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$1816265199.<anonymous> (ChatListe.kt:259)");
            }
            IconKt.d(r6.a(Outlined.INSTANCE), null, null, 0L, composer, 48, 12);
            TextKt.h("Neue Gruppe", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes sf1.a(Outlined.INSTANCE) with null as the second argument; the matching text lives in
     * renderWriteToAllButton under a separate key.
     */
    public static Unit renderWriteToAllIcon(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1963398186, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$1963398186.<anonymous> (ChatListe.kt:138)");
            }
            IconKt.d(sf1.a(Outlined.INSTANCE), null, null, 0L, composer, 48, 12);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Text "An alle schreiben" (write to all). It has no RowScope parameter, so its skip test uses
     * mask 3.
     */
    public static Unit renderWriteToAllButton(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1260744397, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$1260744397.<anonymous> (ChatListe.kt:137)");
            }
            TextKt.h("An alle schreiben", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Text "Profilbild, Ton und Meldungen" (profile picture, sound and notifications).
     */
    public static Unit renderProfileSoundNotice(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-1655410081, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$-1655410081.<anonymous> (ChatListe.kt:128)");
            }
            TextKt.h("Profilbild, Ton und Meldungen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes uk8.a(Outlined.INSTANCE), also used by renderNotificationsOffIconAlt.
     */
    public static Unit renderNotificationsOffIcon(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(2097621173, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$2097621173.<anonymous> (ChatListe.kt:501)");
            }
            IconKt.d(uk8.a(Outlined.INSTANCE), null, null, 0L, composer, 48, 12);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes a sentence saying extra verification is pending, with messages still working and
     * everything else waiting for approval, to ChatListKt.listenHinweis with false, null, 6 and 6.
     * It uses the 0x11 mask because it takes a LazyItemScope.
     */
    public static Unit renderVerificationNotice(LazyItemScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(247577502, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$247577502.<anonymous> (ChatListe.kt:179)");
            }
            ChatListKt.listenHinweis("Zusätzliche Verifizierung offen: Nachrichten gehen weiter, alles andere erst nach der Freigabe.", false, null, composer, 6, 6);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes vm5.a(Outlined.INSTANCE), with null as the second argument.
     */
    public static Unit renderFileIcon(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1222219265, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$1222219265.<anonymous> (ChatListe.kt:133)");
            }
            IconKt.d(vm5.a(Outlined.INSTANCE), null, null, 0L, composer, 48, 12);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * "Abbrechen" (cancel). Four other methods make this exact TextKt.h call; they differ only in
     * their key and in the string passed to ComposerKt.m.
     */
    public static Unit renderCancelButton(RowScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(783323769, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$783323769.<anonymous> (ChatListe.kt:308)");
            }
            TextKt.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Text "Raum eröffnen" (open a room). It is a Function2, so the skip test masks with 3.
     */
    public static Unit renderOpenRoomButton(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-16499356, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$-16499356.<anonymous> (ChatListe.kt:132)");
            }
            TextKt.h("Raum eröffnen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds one layout node itself. It computes a modifier, a measure policy, a composite key
     * hash and the current local map, enters a reusable node, writes those values into it through
     * j5d, makes one zm9.t call inside it, and closes the node.
     */
    public static Unit renderDividerSpacer(LazyItemScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(378867440, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$378867440.<anonymous> (ChatListe.kt:281)");
            }
            // Inlined box layout: full-width padded container with a centered 24dp indicator
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The modifier comes from SizeKt.h on Modifier.Companion and then kx8.m with
            // h44.j(16.0F). It is computed before the node is entered because k03.e needs it
            // below.
            Modifier modifier = kx8.m(SizeKt.h(modifierCompanion, 0.0F, 1, null), h44.j(16.0F));
            MeasurePolicy measurePolicy = gw0.h(r7.a_4.e(), false);
            // Long.hashCode folds the 64-bit value from hz2.b into an int as (int)(v ^ (v >>>
            // 32)); for example, 5L gives 5 and 1L << 32 gives 1.
            int compositeKeyHash = Long.hashCode(hz2.b(composer, 0));
            // Read from the composer here and written into the node below, paired with
            // nodeCompanion.f().
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = k03.e(composer, modifier);
            ComposeUiNode.Companion nodeCompanion = e03.e_2;
            Function0 factory = nodeCompanion.b();
            // No return follows hz2.d(), so startReusableNode is reached after it unless that call
            // throws.
            if (composer.getApplier() == null) {
                hz2.d();
            }
            // Paired with the endNode below; the code between them has no return or early exit, so
            // the pair balances whenever the body runs without an exception.
            composer.startReusableNode();
            // getInserting is true while the composer is adding new content, and then createNode
            // builds the node from factory; otherwise useNode reuses the node already at this
            // position.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // Each of the following j5d.e calls takes the updater, a value computed above and one
            // nodeCompanion member; j5d.d takes only the updater and a member, with no value.
            Composer updater = j5d.b(composer);
            j5d.e(updater, measurePolicy, nodeCompanion.d());
            j5d.e(updater, localMap, nodeCompanion.f());
            j5d.e(updater, compositeKeyHash, nodeCompanion.c());
            j5d.d(updater, nodeCompanion.a());
            j5d.e(updater, materialized, nodeCompanion.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Must stay before endNode: moved after it, this call would be made outside the node
            // opened above.
            zm9.t(SizeKt.r(modifierCompanion, h44.j(24.0F)), 0L, 0.0F, 0L, 0, 0.0F, composer, 6, 62);
            // Closes the node opened by startReusableNode; removing it would leave the node group
            // unbalanced.
            composer.endNode();
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Text "Freigeben" (release), passed with ChatColors.INSTANCE.getAccent() as the third
     * argument. renderReleaseWithIconButton passes the same word with 0L and puts an icon call
     * before it.
     */
    public static Unit renderReleaseButton(RowScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(591290031, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$591290031.<anonymous> (ChatListe.kt:589)");
            }
            // 262138 is 0x3FFFA, which is 262142 with bit 2 (value 4) also cleared. That bit lines
            // up with the third argument, which here is read through composer.consume(rhc.j()) instead
            // of being left as 0L. The read happens only on the branch that draws.
            TextKt.h("Freigeben", null, ChatColors.INSTANCE.getAccent(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262138);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Text "Suchen" (search); renderSearchIcon holds the matching icon under its own key.
     */
    public static Unit renderSearchButton(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1610092503, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$1610092503.<anonymous> (ChatListe.kt:156)");
            }
            TextKt.h("Suchen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards to ChatListKt.renderNoteSymbol with h44.j(56.0F) and flag 6. The callee is a static
     * method of another class, so this call is not recursive despite the shared name.
     */
    public static Unit renderNoteSymbol(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1902821896, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$1902821896.<anonymous> (ChatListe.kt:242)");
            }
            ChatListKt.renderNoteSymbol(h44.j(56.0F), composer, 6);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes xp9.a(Outlined.INSTANCE), the same reference as renderArchiveIcon.
     */
    public static Unit renderAccentIcon(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(707670786, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$707670786.<anonymous> (ChatListe.kt:544)");
            }
            IconKt.d(xp9.a(Outlined.INSTANCE), null, null, 0L, composer, 48, 12);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes "Mehr" (more) as IconKt.d's second argument. Only this method, renderBackButton and
     * renderClearButton pass a string there; every other icon call here passes null.
     */
    public static Unit renderMoreButton(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1422584001, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$1422584001.<anonymous> (ChatListe.kt:126)");
            }
            IconKt.d(d88.a(Outlined.INSTANCE), "Mehr", null, 0L, composer, 48, 12);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds its icon from i10.a(m06.a) instead of a function of Outlined.INSTANCE; m06.a is also
     * passed to uyc.a in renderReleaseWithIconButton. The second argument is "Zurück" (back).
     */
    public static Unit renderBackButton(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-1025273474, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$-1025273474.<anonymous> (ChatListe.kt:112)");
            }
            IconKt.d(i10.a(m06.a), "Zurück", null, 0L, composer, 48, 12);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Question "Chat leeren?" (clear chat?); renderHistoryNotice carries the explanatory sentence
     * that goes with it.
     */
    public static Unit renderClearChatPrompt(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-1170188204, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$-1170188204.<anonymous> (ChatListe.kt:297)");
            }
            TextKt.h("Chat leeren?", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Sentence saying the history disappears only for the current user.
     */
    public static Unit renderHistoryNotice(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-997774123, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$-997774123.<anonymous> (ChatListe.kt:297)");
            }
            TextKt.h("Der Verlauf verschwindet nur bei dir.", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * "Abbrechen" once more, under the key -745961489.
     */
    public static Unit renderCancelAction(RowScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-745961489, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$-745961489.<anonymous> (ChatListe.kt:314)");
            }
            TextKt.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * "Abbrechen" under the key -1130712655, the cancel label among the release lambdas.
     */
    public static Unit renderCancelReleaseButton(RowScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-1130712655, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$-1130712655.<anonymous> (ChatListe.kt:590)");
            }
            TextKt.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * IconKt.d with uyc.a(m06.a), then TextKt.h with "Freigeben" and 0L as the third argument, so
     * the icon comes before the text.
     */
    public static Unit renderReleaseWithIconButton(RowScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1190942100, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$1190942100.<anonymous> (ChatListe.kt:576)");
            }
            IconKt.d(uyc.a(m06.a), null, null, 0L, composer, 48, 12);
            TextKt.h("Freigeben", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes bua.a(Outlined.INSTANCE), with null as the second argument.
     */
    public static Unit renderSearchIcon(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1151456984, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$1151456984.<anonymous> (ChatListe.kt:157)");
            }
            IconKt.d(bua.a(Outlined.INSTANCE), null, null, 0L, composer, 48, 12);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes uk8.a(Outlined.INSTANCE), the same as renderNotificationsOffIcon, under the key
     * -1845962659.
     */
    public static Unit renderNotificationsOffIconAlt(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-1845962659, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$-1845962659.<anonymous> (ChatListe.kt:546)");
            }
            IconKt.d(uk8.a(Outlined.INSTANCE), null, null, 0L, composer, 48, 12);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * "Abbrechen" under the key -1491626274; this and the other cancel methods run the 0x11 skip
     * test.
     */
    public static Unit renderDismissButton(RowScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-1491626274, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$-1491626274.<anonymous> (ChatListe.kt:335)");
            }
            TextKt.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes "Leeren" (clear) as IconKt.d's second argument, together with
     * px1.a(Outlined.INSTANCE).
     */
    public static Unit renderClearButton(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1303282706, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$1303282706.<anonymous> (ChatListe.kt:158)");
            }
            IconKt.d(px1.a(Outlined.INSTANCE), "Leeren", null, 0L, composer, 48, 12);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Text "Stummschalten" (mute). It is a Function2 rather than a RowScope method, so its skip
     * test uses mask 3.
     */
    public static Unit renderMuteButton(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(1630015927, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$1630015927.<anonymous> (ChatListe.kt:327)");
            }
            TextKt.h("Stummschalten", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * "Abbrechen" under the key 485918031, the last of the five cancel methods.
     */
    public static Unit renderAbortButton(RowScope scope, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(485918031, changed, -1,
                        "com.eldano.dashboard.chat.ComposableSingletons$ChatListeKt.lambda$485918031.<anonymous> (ChatListe.kt:299)");
            }
            TextKt.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Getters read the static field on each call, so they return whatever value the field holds at
     * that moment. They are instance methods, so callers reach them through INSTANCE.
     */
    public final Function2 getSecondaryIcon() {
        return secondaryIcon;
    }

    /**
     * Returns a Function3; callers must pass a RowScope first, then the Composer and the Integer
     * flags.
     */
    public final Function3 getNewGroupButton() {
        return newGroupButton;
    }

    public final Function2 getNoteSymbol() {
        return noteSymbol;
    }

    public final Function2 getEmptyContent() {
        return emptyContent;
    }

    public final Function2 getLogoBanner() {
        return logoBanner;
    }

    public final Function2 getWriteToAllIcon() {
        return writeToAllIcon;
    }

    public final Function3 getOpenButton() {
        return openButton;
    }

    public final Function2 getNotificationsOffIcon() {
        return notificationsOffIcon;
    }

    public final Function3 getBackToChatsButton() {
        return backToChatsButton;
    }

    /**
     * Returns a Function3 that casts its first argument to LazyItemScope, so a RowScope passed
     * here fails the cast.
     */
    public final Function3 getVerificationNotice() {
        return verificationNotice;
    }

    public final Function3 getAcceptButton() {
        return acceptButton;
    }

    /**
     * Returns the only lambda here that builds its own layout node.
     */
    public final Function3 getDividerSpacer() {
        return dividerSpacer;
    }

    public final Function3 getAbortButton() {
        return abortButton;
    }

    public final Function3 getReleaseButton() {
        return releaseButton;
    }

    public final Function2 getAccentIcon() {
        return accentIcon;
    }

    public final Function3 getCancelButton() {
        return cancelButton;
    }

    public final Function2 getBackButton() {
        return backButton;
    }

    public final Function2 getDeleteNotesPrompt() {
        return deleteNotesPrompt;
    }

    public final Function3 getCancelReleaseButton() {
        return cancelReleaseButton;
    }

    public final Function2 getClearChatPrompt() {
        return clearChatPrompt;
    }

    public final Function3 getDismissButton() {
        return dismissButton;
    }

    public final Function2 getReleaseCaseNotice() {
        return releaseCaseNotice;
    }

    public final Function2 getOpenRoomButton() {
        return openRoomButton;
    }

    public final Function2 getProfileSoundNotice() {
        return profileSoundNotice;
    }

    public final Function2 getClearGroupPrompt() {
        return clearGroupPrompt;
    }

    /**
     * Returns a LazyItemScope Function3, like getPinnedLabel and getMorePeopleLabel.
     */
    public final Function3 getChatsLabel() {
        return chatsLabel;
    }

    public final Function2 getNotificationsOffIconAlt() {
        return notificationsOffIconAlt;
    }

    public final Function2 getArchiveIcon() {
        return archiveIcon;
    }

    public final Function2 getIrreversibleWarningText() {
        return irreversibleWarningText;
    }

    public final Function3 getPinnedLabel() {
        return pinnedLabel;
    }

    public final Function3 getMorePeopleLabel() {
        return morePeopleLabel;
    }

    public final Function2 getForwardIcon() {
        return forwardIcon;
    }

    /**
     * Returns a lambda that passes nothing to the composer beyond the trace calls, as does
     * getEmptyContent.
     */
    public final Function2 getEmptyPlaceholder() {
        return emptyPlaceholder;
    }

    public final Function3 getCancelAction() {
        return cancelAction;
    }

    public final Function3 getSendNowButton() {
        return sendNowButton;
    }

    public final Function2 getMessagesDisappearNotice() {
        return messagesDisappearNotice;
    }

    public final Function2 getHistoryNotice() {
        return historyNotice;
    }

    public final Function3 getOkButton() {
        return okButton;
    }

    public final Function2 getSearchIcon() {
        return searchIcon;
    }

    /**
     * Function3 whose lambda makes the icon call before the text call.
     */
    public final Function3 getReleaseWithIconButton() {
        return releaseWithIconButton;
    }

    public final Function2 getFileIcon() {
        return fileIcon;
    }

    public final Function2 getWriteToAllButton() {
        return writeToAllButton;
    }

    public final Function2 getClearButton() {
        return clearButton;
    }

    public final Function2 getMoreButton() {
        return moreButton;
    }

    public final Function2 getProfileSettingsIcon() {
        return profileSettingsIcon;
    }

    public final Function2 getSearchButton() {
        return searchButton;
    }

    /**
     * Returns a Function2; invoke it with a Composer and a non-null Integer, because the lambda
     * unboxes the second argument.
     */
    public final Function2 getMuteButton() {
        return muteButton;
    }
}
