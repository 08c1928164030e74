/*
 * Supplies fixed pieces of a settings screen as composable bodies: text labels for buttons and
 * dialogs, longer hint paragraphs, icon-plus-text button rows, a sized progress element and a
 * switch that is always on. No body takes input beyond the composer and its change flags. So the
 * static block wraps each body once through s32.b, keyed by the same integer the body hands to
 * ComposerKt.m, and stores it in a public static field that the getters on INSTANCE return. Bodies
 * that take a scope are stored as Function3, the rest as Function2, and secureHintContent nests
 * another stored body by passing hideInSwitcherToggleLambda into AccountScreens.Abschnitt2.
 */
package unnamed;


import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.icons.Icons.Outlined;
import unnamed.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.ComposerKt;
import unnamed.SizeKt;
import unnamed.TextKt;
/**
 * All state lives in static fields; INSTANCE serves as the receiver for the getters, which are the
 * only instance methods here.
 */
public final class SignalSettingsComposables {
   public static final SignalSettingsComposables INSTANCE = new SignalSettingsComposables();
   /**
    * These twenty fields are public, static and not final; the static block at the end of the
    * class is the only place shown that assigns them, and it fills every one.
    */
   public static Function3 dismissButtonLambda;
   public static Function3 offlineHintLambda;
   public static Function3 blockHintLambda;
   public static Function3 releaseButtonLambda;
   public static Function3 hideInSwitcherToggleLambda;
   public static Function3 secureHintLambda;
   public static Function3 resetButtonLambda;
   public static Function3 displayHintLambda;
   public static Function3 taxInfoHintLambda;
   public static Function3 pairDeviceLambda;
   public static Function3 progressIndicatorLambda;
   public static Function3 pairButtonLambda;
   public static Function3 cancelPairLambda;
   /**
    * Function2 entries hold bodies without a scope receiver, called with just the composer and the
    * change flags; the Function3 entries take the scope first.
    */
   public static Function2 pairBrowserQuestionLambda;
   public static Function2 optionalNameLambda;
   public static Function3 cancelDialogLambda;
   public static Function2 browserLogoutWarningLambda;
   public static Function3 securitySettingsLambda;
   public static Function3 retryButtonLambda;
   public static Function3 unlockButtonLambda;

   // The switch is always on, so its change callback does nothing.
   public static final Unit ignoreHideInSwitcherChange(boolean checked) {
      return Unit.INSTANCE;
   }

   /**
    * Draws the text "Abbrechen" (cancel) inside a button row; the RowScope receiver is not read.
    */
   public static Unit dismissButtonContent(RowScope $this$MailActionSheetButton, Composer $composer, int $changed) {
      // Bits 0 and 4 of $changed decide whether to run. With $changed = 16, 16 & 17 is 16, so
      // false is passed and the composer may skip; with 0 or 17 the test gives true and the body
      // runs. Bit 0 is also passed on its own as the second argument.
      if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
         // When ComposerKt.j() holds, the body is bracketed by ComposerKt.m, given this body's key
         // and a label string, and by ComposerKt.l after the content; both checks must stay in the
         // same branch so that every m is paired with its l.
         if (ComposerKt.j()) {
            ComposerKt.m(1692902671, $changed, -1, "com.eldano.dashboard.einstellungen.ComposableSingletons$SignalEinstellungenKt.lambda$1692902671.<anonymous> (SignalEinstellungen.kt:94)");
         }

         // Only the string and the composer vary; the nulls, zeros and trailing 6, 0, 262142 are
         // the same in every TextKt.h call in this class, so a new label changes just the first
         // argument.
         TextKt.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         // Skipping leaves the content this group drew before in place instead of running the body
         // again.
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Shows the hint "Ändern geht nur mit Internet." (changing needs an internet connection)
    * through SignalSettingsKt.HinweisText, inside a lazy list item.
    */
   public static Unit offlineHintContent(LazyItemScope $this$AccountCard, Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(1365291773, $changed, -1, "com.eldano.dashboard.einstellungen.ComposableSingletons$SignalEinstellungenKt.lambda$1365291773.<anonymous> (SignalEinstellungen.kt:138)");
         }

         SignalSettingsKt.HinweisText("Ändern geht nur mit Internet.", $composer, 6);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Builds a button row of icon, spacer and the label "Neues Gerät koppeln" (pair new device);
    * the order of the three calls is the order they appear in the row.
    */
   public static Unit pairDeviceContent(RowScope $this$MailActionSheetButton, Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(1848454677, $changed, -1, "com.eldano.dashboard.einstellungen.ComposableSingletons$SignalEinstellungenKt.lambda$1848454677.<anonymous> (SignalEinstellungen.kt:352)");
         }

         IconKt.d(cq9.a(Outlined.INSTANCE), null, null, 0L, $composer, 48, 12);
         // The spacer separates the icon from the text; its width modifier is built from 8.0F.
         SpacerKt.Spacer(SizeKt.w(Modifier.Companion, h44.j(8.0F)), $composer, 6);
         TextKt.h("Neues Gerät koppeln", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Produces a titled section through AccountScreens.Abschnitt2, with the always-on switch body
    * as its content.
    */
   public static Unit secureHintContent(LazyItemScope $this$AccountCard, Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(-1659872845, $changed, -1, "com.eldano.dashboard.einstellungen.ComposableSingletons$SignalEinstellungenKt.lambda$-1659872845.<anonymous> (SignalEinstellungen.kt:176)");
         }

         // hideInSwitcherToggleLambda is read when this body runs, not when the class loads, so it
         // holds the object from the static block; the explanation states that screen-capture
         // protection (FLAG_SECURE) cannot be turned off.
         AccountScreens.Abschnitt2("Im App-Umschalter verstecken", "Immer an: Die App verbietet Bildschirmfotos und Aufnahmen und zeigt im App-Umschalter keinen Inhalt (FLAG_SECURE). Das lässt sich nicht ausschalten.", hideInSwitcherToggleLambda, $composer, 438, 0);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Explains the notification display option; the text says the server sends only identifiers,
    * that the default shows nothing, and that unread reminders repeat after two hours.
    */
   public static Unit displayHintContent(LazyItemScope $this$AccountCard, Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(1315179659, $changed, -1, "com.eldano.dashboard.einstellungen.ComposableSingletons$SignalEinstellungenKt.lambda$1315179659.<anonymous> (SignalEinstellungen.kt:259)");
         }

         SignalSettingsKt.HinweisText("„Anzeigen“: Was eine Meldung zeigt. Der Server schickt dafür nur Kennungen, nie Namen oder Text; Namen und Inhalt setzt dieses Gerät selbst ein. Vorgabe „Nichts“, weil die Kennungen sonst bei Google sichtbar wären. Ungelesene Erinnerungen melden sich nach 2 Stunden noch einmal, wenn eine Nachricht ungelesen blieb.", $composer, 6);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Title text "Browser koppeln?" (pair browser?) for a dialog, taking no scope receiver.
    */
   public static Unit pairBrowserQuestionContent(Composer $composer, int $changed) {
      // Without a scope only bits 0 and 1 are tested: $changed = 2 gives 2 & 3 = 2 and passes
      // false, while 0 or 3 passes true.
      if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(576976359, $changed, -1, "com.eldano.dashboard.einstellungen.ComposableSingletons$SignalEinstellungenKt.lambda$576976359.<anonymous> (SignalEinstellungen.kt:378)");
         }

         TextKt.h("Browser koppeln?", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Hint on blocking: blocked people cannot write or call and the reverse holds too, group
    * messages from them are not delivered, and the administration cannot be blocked.
    */
   public static Unit blockHintContent(LazyItemScope $this$AccountCard, Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(635973229, $changed, -1, "com.eldano.dashboard.einstellungen.ComposableSingletons$SignalEinstellungenKt.lambda$635973229.<anonymous> (SignalEinstellungen.kt:151)");
         }

         SignalSettingsKt.HinweisText("Blockierte Personen können dir nicht schreiben und dich nicht anrufen – und du ihnen nicht. In Gruppen bekommst du ihre Nachrichten nicht. Blockieren geht im Chat über das Menü oben rechts. Die Verwaltung lässt sich nicht blockieren.", $composer, 6);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Hint that tax details and the invoice number appear here only once the user writes invoices
    * personally.
    */
   public static Unit taxInfoHintContent(LazyItemScope $this$AccountCard, Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(104382584, $changed, -1, "com.eldano.dashboard.einstellungen.ComposableSingletons$SignalEinstellungenKt.lambda$104382584.<anonymous> (SignalEinstellungen.kt:319)");
         }

         SignalSettingsKt.HinweisText("Steuerangaben und Rechnungsnummer erscheinen hier, sobald du deine Rechnungen selbst schreibst. Pflegt die Verwaltung sie für dich, gibt es hier nichts einzustellen.", $composer, 6);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Label "Erneut versuchen" (try again) for a button row.
    */
   public static Unit retryButtonContent(RowScope $this$MailActionSheetButton, Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(-310126167, $changed, -1, "com.eldano.dashboard.einstellungen.ComposableSingletons$SignalEinstellungenKt.lambda$-310126167.<anonymous> (SignalEinstellungen.kt:443)");
         }

         TextKt.h("Erneut versuchen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Sized progress element for a button slot; its receiver is typed LazyItemScope, and the cast
    * in the static block uses that same type.
    */
   public static Unit progressIndicatorContent(LazyItemScope $this$MailActionSheetButton, Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(-1764426742, $changed, -1, "com.eldano.dashboard.einstellungen.ComposableSingletons$SignalEinstellungenKt.lambda$-1764426742.<anonymous> (SignalEinstellungen.kt:361)");
         }

         // Only the modifier, built from SizeKt.r and 24.0F, and the composer carry values; the
         // other arguments are zero and the trailing 6, 62 are passed as they stand.
         zm9.t(SizeKt.r(Modifier.Companion, h44.j(24.0F)), 0L, 0.0F, 0L, 0, 0.0F, $composer, 6, 62);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Label "Abbrechen" for the pairing dialog, kept under its own key so it stays separate from
    * the other two cancel labels.
    */
   public static Unit cancelPairContent(RowScope $this$MailActionSheetButton, Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(-1873543604, $changed, -1, "com.eldano.dashboard.einstellungen.ComposableSingletons$SignalEinstellungenKt.lambda$-1873543604.<anonymous> (SignalEinstellungen.kt:395)");
         }

         TextKt.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Warning text for unpairing a browser: the browser is logged out at once and needs a new
    * pairing before it can open messages and mail again.
    */
   public static Unit browserLogoutWarningContent(Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(-134551397, $changed, -1, "com.eldano.dashboard.einstellungen.ComposableSingletons$SignalEinstellungenKt.lambda$-134551397.<anonymous> (SignalEinstellungen.kt:401)");
         }

         TextKt.h("Der Browser wird sofort abgemeldet und kann Nachrichten und E-Mails erst nach einer neuen Kopplung wieder öffnen.", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Icon, spacer and the label "Entsperren" (unlock), built the same way as pairDeviceContent but
    * with the icon from q87.a.
    */
   public static Unit unlockButtonContent(RowScope $this$MailActionSheetButton, Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(-462861392, $changed, -1, "com.eldano.dashboard.einstellungen.ComposableSingletons$SignalEinstellungenKt.lambda$-462861392.<anonymous> (SignalEinstellungen.kt:445)");
         }

         IconKt.d(q87.a(Outlined.INSTANCE), null, null, 0L, $composer, 48, 12);
         SpacerKt.Spacer(SizeKt.w(Modifier.Companion, h44.j(8.0F)), $composer, 6);
         TextKt.h("Entsperren", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Same icon, spacer and text row with the label "Sicherheitseinstellungen" (security settings)
    * and the icon from h4b.a.
    */
   public static Unit securitySettingsContent(RowScope $this$MailActionSheetButton, Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(-876005593, $changed, -1, "com.eldano.dashboard.einstellungen.ComposableSingletons$SignalEinstellungenKt.lambda$-876005593.<anonymous> (SignalEinstellungen.kt:438)");
         }

         IconKt.d(h4b.a(Outlined.INSTANCE), null, null, 0L, $composer, 48, 12);
         SpacerKt.Spacer(SizeKt.w(Modifier.Companion, h44.j(8.0F)), $composer, 6);
         TextKt.h("Sicherheitseinstellungen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Label "Koppeln" (pair) for a button row.
    */
   public static Unit pairButtonContent(RowScope $this$MailActionSheetButton, Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(-1042889970, $changed, -1, "com.eldano.dashboard.einstellungen.ComposableSingletons$SignalEinstellungenKt.lambda$-1042889970.<anonymous> (SignalEinstellungen.kt:393)");
         }

         TextKt.h("Koppeln", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Label "Name (optional)" as a Function2 body with no scope.
    */
   public static Unit optionalNameContent(Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(169744118, $changed, -1, "com.eldano.dashboard.einstellungen.ComposableSingletons$SignalEinstellungenKt.lambda$169744118.<anonymous> (SignalEinstellungen.kt:382)");
         }

         TextKt.h("Name (optional)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Label "Freigeben" (release) for a button row.
    */
   public static Unit releaseButtonContent(RowScope $this$MailActionSheetButton, Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(-680805696, $changed, -1, "com.eldano.dashboard.einstellungen.ComposableSingletons$SignalEinstellungenKt.lambda$-680805696.<anonymous> (SignalEinstellungen.kt:161)");
         }

         TextKt.h("Freigeben", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Third "Abbrechen" label, kept under its own key 535801749.
    */
   public static Unit cancelDialogContent(RowScope $this$MailActionSheetButton, Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(535801749, $changed, -1, "com.eldano.dashboard.einstellungen.ComposableSingletons$SignalEinstellungenKt.lambda$535801749.<anonymous> (SignalEinstellungen.kt:403)");
         }

         TextKt.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * The scope is typed ColumnScope, which no other entry uses. The cast in the static block must match.
    */
   public static Unit hideInSwitcherToggleContent(ColumnScope $this$AccountCard, Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(-1958896386, $changed, -1, "com.eldano.dashboard.einstellungen.ComposableSingletons$SignalEinstellungenKt.lambda$-1958896386.<anonymous> (SignalEinstellungen.kt:177)");
         }

         // Remembered change callback, created once and stored in the composition
         Object it$iv = $composer.rememberedValue();
         // An empty slot has never been filled, so the callback is built on the first composition
         // only; later runs get the same object back, which keeps the callback argument to
         // Schalter unchanged between recompositions.
         if (it$iv == Composer.Companion.getEmpty()) {
            // The boxed Boolean is unboxed into ignoreHideInSwitcherChange, so the value the
            // switch reports is accepted and dropped.
            it$iv = (Function1) checked -> ignoreHideInSwitcherChange((Boolean) checked);
            $composer.updateRememberedValue(it$iv);
         }

         // The checked state is the literal true, with the fixed tag "schalterUmschalter" and a
         // false flag; nothing passed here changes from one run to the next.
         AccountScreens.Schalter("Inhalte im App-Umschalter verstecken", true, "schalterUmschalter", false, (Function1) it$iv, $composer, 28086, 0);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Label "Zurücksetzen" (reset) for a button row.
    */
   public static Unit resetButtonContent(RowScope $this$MailActionSheetButton, Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(1864581323, $changed, -1, "com.eldano.dashboard.einstellungen.ComposableSingletons$SignalEinstellungenKt.lambda$1864581323.<anonymous> (SignalEinstellungen.kt:206)");
         }

         TextKt.h("Zurücksetzen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Each getter returns its field as it is; hideInSwitcherToggleLambda has no getter and within
    * this class is read only by secureHintContent.
    */
   public final Function3 getDismissButtonLambda$app_debug() {
      return dismissButtonLambda;
   }

   public final Function3 getOfflineHintLambda$app_debug() {
      return offlineHintLambda;
   }

   public final Function3 getBlockHintLambda$app_debug() {
      return blockHintLambda;
   }

   public final Function3 getReleaseButtonLambda$app_debug() {
      return releaseButtonLambda;
   }

   public final Function3 getSecureHintLambda$app_debug() {
      return secureHintLambda;
   }

   public final Function3 getResetButtonLambda$app_debug() {
      return resetButtonLambda;
   }

   public final Function3 getDisplayHintLambda$app_debug() {
      return displayHintLambda;
   }

   public final Function3 getTaxInfoHintLambda$app_debug() {
      return taxInfoHintLambda;
   }

   public final Function3 getPairDeviceLambda$app_debug() {
      return pairDeviceLambda;
   }

   public final Function3 getProgressIndicatorLambda$app_debug() {
      return progressIndicatorLambda;
   }

   public final Function3 getPairButtonLambda$app_debug() {
      return pairButtonLambda;
   }

   public final Function3 getCancelPairLambda$app_debug() {
      return cancelPairLambda;
   }

   public final Function2 getBrowserLogoutWarningLambda$app_debug() {
      return browserLogoutWarningLambda;
   }

   public final Function3 getSecuritySettingsLambda$app_debug() {
      return securitySettingsLambda;
   }

   public final Function3 getRetryButtonLambda$app_debug() {
      return retryButtonLambda;
   }

   public final Function3 getUnlockButtonLambda$app_debug() {
      return unlockButtonLambda;
   }

   public final Function2 getPairBrowserQuestionLambda$app_debug() {
      return pairBrowserQuestionLambda;
   }

   public final Function2 getOptionalNameLambda$app_debug() {
      return optionalNameLambda;
   }

   public final Function3 getCancelDialogLambda$app_debug() {
      return cancelDialogLambda;
   }

   static {
      // Each line wraps a lambda that casts its arguments and calls one body method, passing s32.b
      // the same integer key that the body gives ComposerKt.m, plus false; all twenty keys differ,
      // and a key edited here must be edited in the body too to keep them equal.
      dismissButtonLambda = s32.b(1692902671, false, (Function3) (scope, composer, changed) -> dismissButtonContent((RowScope) scope, (Composer) composer, (Integer) changed));
      offlineHintLambda = s32.b(1365291773, false, (Function3) (scope, composer, changed) -> offlineHintContent((LazyItemScope) scope, (Composer) composer, (Integer) changed));
      blockHintLambda = s32.b(635973229, false, (Function3) (scope, composer, changed) -> blockHintContent((LazyItemScope) scope, (Composer) composer, (Integer) changed));
      releaseButtonLambda = s32.b(-680805696, false, (Function3) (scope, composer, changed) -> releaseButtonContent((RowScope) scope, (Composer) composer, (Integer) changed));
      // Assigned before secureHintLambda, though that order does not matter for it, since
      // secureHintContent reads this field only when it runs.
      hideInSwitcherToggleLambda = s32.b(-1958896386, false, (Function3) (scope, composer, changed) -> hideInSwitcherToggleContent((ColumnScope) scope, (Composer) composer, (Integer) changed));
      secureHintLambda = s32.b(-1659872845, false, (Function3) (scope, composer, changed) -> secureHintContent((LazyItemScope) scope, (Composer) composer, (Integer) changed));
      resetButtonLambda = s32.b(1864581323, false, (Function3) (scope, composer, changed) -> resetButtonContent((RowScope) scope, (Composer) composer, (Integer) changed));
      displayHintLambda = s32.b(1315179659, false, (Function3) (scope, composer, changed) -> displayHintContent((LazyItemScope) scope, (Composer) composer, (Integer) changed));
      taxInfoHintLambda = s32.b(104382584, false, (Function3) (scope, composer, changed) -> taxInfoHintContent((LazyItemScope) scope, (Composer) composer, (Integer) changed));
      pairDeviceLambda = s32.b(1848454677, false, (Function3) (scope, composer, changed) -> pairDeviceContent((RowScope) scope, (Composer) composer, (Integer) changed));
      // A scope cast that does not match the runtime argument fails with ClassCastException when
      // the lambda is invoked, not when the class loads.
      progressIndicatorLambda = s32.b(-1764426742, false, (Function3) (scope, composer, changed) -> progressIndicatorContent((LazyItemScope) scope, (Composer) composer, (Integer) changed));
      pairButtonLambda = s32.b(-1042889970, false, (Function3) (scope, composer, changed) -> pairButtonContent((RowScope) scope, (Composer) composer, (Integer) changed));
      cancelPairLambda = s32.b(-1873543604, false, (Function3) (scope, composer, changed) -> cancelPairContent((RowScope) scope, (Composer) composer, (Integer) changed));
      // Function2 lambdas take no scope; the Integer cast unboxes into the int parameter, so a
      // null flag would throw NullPointerException.
      pairBrowserQuestionLambda = s32.b(576976359, false, (Function2) (composer, changed) -> pairBrowserQuestionContent((Composer) composer, (Integer) changed));
      optionalNameLambda = s32.b(169744118, false, (Function2) (composer, changed) -> optionalNameContent((Composer) composer, (Integer) changed));
      cancelDialogLambda = s32.b(535801749, false, (Function3) (scope, composer, changed) -> cancelDialogContent((RowScope) scope, (Composer) composer, (Integer) changed));
      browserLogoutWarningLambda = s32.b(-134551397, false, (Function2) (composer, changed) -> browserLogoutWarningContent((Composer) composer, (Integer) changed));
      securitySettingsLambda = s32.b(-876005593, false, (Function3) (scope, composer, changed) -> securitySettingsContent((RowScope) scope, (Composer) composer, (Integer) changed));
      retryButtonLambda = s32.b(-310126167, false, (Function3) (scope, composer, changed) -> retryButtonContent((RowScope) scope, (Composer) composer, (Integer) changed));
      unlockButtonLambda = s32.b(-462861392, false, (Function3) (scope, composer, changed) -> unlockButtonContent((RowScope) scope, (Composer) composer, (Integer) changed));
   }
}
