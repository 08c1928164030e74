package unnamed;

/**
 * Holds one shared content block per settings-screen piece, each built once in the static block
 * and returned by the getters. The a85 entries receive a scope, the composer and a change mask;
 * the y75 entries receive only the composer and mask. Every content method returns hzc.a whether
 * or not it emitted anything.
 */
public final class SignalSettingsComposables {
   public static final SignalSettingsComposables INSTANCE = new SignalSettingsComposables();
   public static a85 dismissButtonLambda;
   public static a85 offlineHintLambda;
   public static a85 blockHintLambda;
   public static a85 releaseButtonLambda;
   public static a85 hideInSwitcherToggleLambda;
   public static a85 secureHintLambda;
   public static a85 resetButtonLambda;
   public static a85 displayHintLambda;
   public static a85 taxInfoHintLambda;
   public static a85 pairDeviceLambda;
   public static a85 progressIndicatorLambda;
   public static a85 pairButtonLambda;
   public static a85 cancelPairLambda;
   public static y75 pairBrowserQuestionLambda;
   public static y75 optionalNameLambda;
   public static a85 cancelDialogLambda;
   public static y75 browserLogoutWarningLambda;
   public static a85 securitySettingsLambda;
   public static a85 retryButtonLambda;
   public static a85 unlockButtonLambda;

   // The switch is always on, so its change callback does nothing.
   public static final hzc ignoreHideInSwitcherChange(boolean checked) {
      return hzc.a;
   }

   public static hzc dismissButtonContent(x9a $this$MailActionSheetButton, l03 $composer, int $changed) {
      // The body runs only when $composer.D gets true; otherwise $composer.B() is called and
      // nothing is emitted. With mask 17 the first argument is false only when bit 4 is set and
      // bit 0 is clear: $changed 16 or 18 gives false, and 0, 1 or 17 gives true.
      if ($composer.D(($changed & 17) != 16, $changed & 1)) {
         // o03.m and o03.l are each guarded by o03.j(). Keep both calls under the same check so
         // one never runs without the other.
         if (o03.j()) {
            o03.m(1692902671, $changed, -1, "com.eldano.dashboard.einstellungen.ComposableSingletons$SignalEinstellungenKt.lambda$1692902671.<anonymous> (SignalEinstellungen.kt:94)");
         }

         // cancelPairContent and cancelDialogContent show the same label, but each has its own id.
         // They are separate entries and can be changed independently.
         hec.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
         if (o03.j()) {
            o03.l();
         }
      } else {
         $composer.B();
      }

      return hzc.a;
   }

   public static hzc offlineHintContent(iv6 $this$AccountCard, l03 $composer, int $changed) {
      if ($composer.D(($changed & 17) != 16, $changed & 1)) {
         if (o03.j()) {
            o03.m(1365291773, $changed, -1, "com.eldano.dashboard.einstellungen.ComposableSingletons$SignalEinstellungenKt.lambda$1365291773.<anonymous> (SignalEinstellungen.kt:138)");
         }

         SignalSettingsKt.HinweisText("Ändern geht nur mit Internet.", $composer, 6);
         if (o03.j()) {
            o03.l();
         }
      } else {
         $composer.B();
      }

      return hzc.a;
   }

   public static hzc pairDeviceContent(x9a $this$MailActionSheetButton, l03 $composer, int $changed) {
      if ($composer.D(($changed & 17) != 16, $changed & 1)) {
         if (o03.j()) {
            o03.m(1848454677, $changed, -1, "com.eldano.dashboard.einstellungen.ComposableSingletons$SignalEinstellungenKt.lambda$1848454677.<anonymous> (SignalEinstellungen.kt:352)");
         }

         // The same three-step layout appears in unlockButtonContent and securitySettingsContent:
         // j06.d, then bkb.a sized h44.j(8.0F), then the label. They differ only in the first
         // argument to j06.d and in the label, so keep them in step.
         j06.d(cq9.a(p06.a), null, null, 0L, $composer, 48, 12);
         bkb.a(gfb.w(m78.a_4, h44.j(8.0F)), $composer, 6);
         hec.h("Neues Gerät koppeln", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
         if (o03.j()) {
            o03.l();
         }
      } else {
         $composer.B();
      }

      return hzc.a;
   }

   public static hzc secureHintContent(iv6 $this$AccountCard, l03 $composer, int $changed) {
      if ($composer.D(($changed & 17) != 16, $changed & 1)) {
         if (o03.j()) {
            o03.m(-1659872845, $changed, -1, "com.eldano.dashboard.einstellungen.ComposableSingletons$SignalEinstellungenKt.lambda$-1659872845.<anonymous> (SignalEinstellungen.kt:176)");
         }

         // This reads hideInSwitcherToggleLambda each time it runs, so that field must already be
         // assigned. The static block sets it one line before secureHintLambda.
         AccountScreens.Abschnitt2("Im App-Umschalter verstecken", "Immer an: Die App verbietet Bildschirmfotos und Aufnahmen und zeigt im App-Umschalter keinen Inhalt (FLAG_SECURE). Das lässt sich nicht ausschalten.", hideInSwitcherToggleLambda, $composer, 438, 0);
         if (o03.j()) {
            o03.l();
         }
      } else {
         $composer.B();
      }

      return hzc.a;
   }

   public static hzc displayHintContent(iv6 $this$AccountCard, l03 $composer, int $changed) {
      if ($composer.D(($changed & 17) != 16, $changed & 1)) {
         if (o03.j()) {
            o03.m(1315179659, $changed, -1, "com.eldano.dashboard.einstellungen.ComposableSingletons$SignalEinstellungenKt.lambda$1315179659.<anonymous> (SignalEinstellungen.kt:259)");
         }

         SignalSettingsKt.HinweisText("„Anzeigen“: Was eine Meldung zeigt. Der Server schickt dafür nur Kennungen, nie Namen oder Text; Namen und Inhalt setzt dieses Gerät selbst ein. Vorgabe „Nichts“, weil die Kennungen sonst bei Google sichtbar wären. Ungelesene Erinnerungen melden sich nach 2 Stunden noch einmal, wenn eine Nachricht ungelesen blieb.", $composer, 6);
         if (o03.j()) {
            o03.l();
         }
      } else {
         $composer.B();
      }

      return hzc.a;
   }

   public static hzc pairBrowserQuestionContent(l03 $composer, int $changed) {
      // This is the two-argument form, so the mask is 3. $changed 2 gives false; 0, 1 or 3 gives
      // true.
      if ($composer.D(($changed & 3) != 2, $changed & 1)) {
         if (o03.j()) {
            o03.m(576976359, $changed, -1, "com.eldano.dashboard.einstellungen.ComposableSingletons$SignalEinstellungenKt.lambda$576976359.<anonymous> (SignalEinstellungen.kt:378)");
         }

         hec.h("Browser koppeln?", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
         if (o03.j()) {
            o03.l();
         }
      } else {
         $composer.B();
      }

      return hzc.a;
   }

   public static hzc blockHintContent(iv6 $this$AccountCard, l03 $composer, int $changed) {
      if ($composer.D(($changed & 17) != 16, $changed & 1)) {
         if (o03.j()) {
            o03.m(635973229, $changed, -1, "com.eldano.dashboard.einstellungen.ComposableSingletons$SignalEinstellungenKt.lambda$635973229.<anonymous> (SignalEinstellungen.kt:151)");
         }

         SignalSettingsKt.HinweisText("Blockierte Personen können dir nicht schreiben und dich nicht anrufen – und du ihnen nicht. In Gruppen bekommst du ihre Nachrichten nicht. Blockieren geht im Chat über das Menü oben rechts. Die Verwaltung lässt sich nicht blockieren.", $composer, 6);
         if (o03.j()) {
            o03.l();
         }
      } else {
         $composer.B();
      }

      return hzc.a;
   }

   public static hzc taxInfoHintContent(iv6 $this$AccountCard, l03 $composer, int $changed) {
      if ($composer.D(($changed & 17) != 16, $changed & 1)) {
         if (o03.j()) {
            o03.m(104382584, $changed, -1, "com.eldano.dashboard.einstellungen.ComposableSingletons$SignalEinstellungenKt.lambda$104382584.<anonymous> (SignalEinstellungen.kt:319)");
         }

         SignalSettingsKt.HinweisText("Steuerangaben und Rechnungsnummer erscheinen hier, sobald du deine Rechnungen selbst schreibst. Pflegt die Verwaltung sie für dich, gibt es hier nichts einzustellen.", $composer, 6);
         if (o03.j()) {
            o03.l();
         }
      } else {
         $composer.B();
      }

      return hzc.a;
   }

   public static hzc retryButtonContent(x9a $this$MailActionSheetButton, l03 $composer, int $changed) {
      if ($composer.D(($changed & 17) != 16, $changed & 1)) {
         if (o03.j()) {
            o03.m(-310126167, $changed, -1, "com.eldano.dashboard.einstellungen.ComposableSingletons$SignalEinstellungenKt.lambda$-310126167.<anonymous> (SignalEinstellungen.kt:443)");
         }

         hec.h("Erneut versuchen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
         if (o03.j()) {
            o03.l();
         }
      } else {
         $composer.B();
      }

      return hzc.a;
   }

   /**
    * The scope here is typed iv6, unlike the other button contents, which take x9a. The matching
    * cast in the static block must stay iv6.
    */
   public static hzc progressIndicatorContent(iv6 $this$MailActionSheetButton, l03 $composer, int $changed) {
      if ($composer.D(($changed & 17) != 16, $changed & 1)) {
         if (o03.j()) {
            o03.m(-1764426742, $changed, -1, "com.eldano.dashboard.einstellungen.ComposableSingletons$SignalEinstellungenKt.lambda$-1764426742.<anonymous> (SignalEinstellungen.kt:361)");
         }

         zm9.t(gfb.r(m78.a_4, h44.j(24.0F)), 0L, 0.0F, 0L, 0, 0.0F, $composer, 6, 62);
         if (o03.j()) {
            o03.l();
         }
      } else {
         $composer.B();
      }

      return hzc.a;
   }

   public static hzc cancelPairContent(x9a $this$MailActionSheetButton, l03 $composer, int $changed) {
      if ($composer.D(($changed & 17) != 16, $changed & 1)) {
         if (o03.j()) {
            o03.m(-1873543604, $changed, -1, "com.eldano.dashboard.einstellungen.ComposableSingletons$SignalEinstellungenKt.lambda$-1873543604.<anonymous> (SignalEinstellungen.kt:395)");
         }

         hec.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
         if (o03.j()) {
            o03.l();
         }
      } else {
         $composer.B();
      }

      return hzc.a;
   }

   public static hzc browserLogoutWarningContent(l03 $composer, int $changed) {
      if ($composer.D(($changed & 3) != 2, $changed & 1)) {
         if (o03.j()) {
            o03.m(-134551397, $changed, -1, "com.eldano.dashboard.einstellungen.ComposableSingletons$SignalEinstellungenKt.lambda$-134551397.<anonymous> (SignalEinstellungen.kt:401)");
         }

         hec.h("Der Browser wird sofort abgemeldet und kann Nachrichten und E-Mails erst nach einer neuen Kopplung wieder öffnen.", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
         if (o03.j()) {
            o03.l();
         }
      } else {
         $composer.B();
      }

      return hzc.a;
   }

   public static hzc unlockButtonContent(x9a $this$MailActionSheetButton, l03 $composer, int $changed) {
      if ($composer.D(($changed & 17) != 16, $changed & 1)) {
         if (o03.j()) {
            o03.m(-462861392, $changed, -1, "com.eldano.dashboard.einstellungen.ComposableSingletons$SignalEinstellungenKt.lambda$-462861392.<anonymous> (SignalEinstellungen.kt:445)");
         }

         j06.d(q87.a(p06.a), null, null, 0L, $composer, 48, 12);
         bkb.a(gfb.w(m78.a_4, h44.j(8.0F)), $composer, 6);
         hec.h("Entsperren", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
         if (o03.j()) {
            o03.l();
         }
      } else {
         $composer.B();
      }

      return hzc.a;
   }

   public static hzc securitySettingsContent(x9a $this$MailActionSheetButton, l03 $composer, int $changed) {
      if ($composer.D(($changed & 17) != 16, $changed & 1)) {
         if (o03.j()) {
            o03.m(-876005593, $changed, -1, "com.eldano.dashboard.einstellungen.ComposableSingletons$SignalEinstellungenKt.lambda$-876005593.<anonymous> (SignalEinstellungen.kt:438)");
         }

         j06.d(h4b.a(p06.a), null, null, 0L, $composer, 48, 12);
         bkb.a(gfb.w(m78.a_4, h44.j(8.0F)), $composer, 6);
         hec.h("Sicherheitseinstellungen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
         if (o03.j()) {
            o03.l();
         }
      } else {
         $composer.B();
      }

      return hzc.a;
   }

   public static hzc pairButtonContent(x9a $this$MailActionSheetButton, l03 $composer, int $changed) {
      if ($composer.D(($changed & 17) != 16, $changed & 1)) {
         if (o03.j()) {
            o03.m(-1042889970, $changed, -1, "com.eldano.dashboard.einstellungen.ComposableSingletons$SignalEinstellungenKt.lambda$-1042889970.<anonymous> (SignalEinstellungen.kt:393)");
         }

         hec.h("Koppeln", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
         if (o03.j()) {
            o03.l();
         }
      } else {
         $composer.B();
      }

      return hzc.a;
   }

   public static hzc optionalNameContent(l03 $composer, int $changed) {
      if ($composer.D(($changed & 3) != 2, $changed & 1)) {
         if (o03.j()) {
            o03.m(169744118, $changed, -1, "com.eldano.dashboard.einstellungen.ComposableSingletons$SignalEinstellungenKt.lambda$169744118.<anonymous> (SignalEinstellungen.kt:382)");
         }

         hec.h("Name (optional)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
         if (o03.j()) {
            o03.l();
         }
      } else {
         $composer.B();
      }

      return hzc.a;
   }

   public static hzc releaseButtonContent(x9a $this$MailActionSheetButton, l03 $composer, int $changed) {
      if ($composer.D(($changed & 17) != 16, $changed & 1)) {
         if (o03.j()) {
            o03.m(-680805696, $changed, -1, "com.eldano.dashboard.einstellungen.ComposableSingletons$SignalEinstellungenKt.lambda$-680805696.<anonymous> (SignalEinstellungen.kt:161)");
         }

         hec.h("Freigeben", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
         if (o03.j()) {
            o03.l();
         }
      } else {
         $composer.B();
      }

      return hzc.a;
   }

   public static hzc cancelDialogContent(x9a $this$MailActionSheetButton, l03 $composer, int $changed) {
      if ($composer.D(($changed & 17) != 16, $changed & 1)) {
         if (o03.j()) {
            o03.m(535801749, $changed, -1, "com.eldano.dashboard.einstellungen.ComposableSingletons$SignalEinstellungenKt.lambda$535801749.<anonymous> (SignalEinstellungen.kt:403)");
         }

         hec.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
         if (o03.j()) {
            o03.l();
         }
      } else {
         $composer.B();
      }

      return hzc.a;
   }

   /**
    * The scope is typed v02, which no other entry uses. The cast in the static block must match.
    */
   public static hzc hideInSwitcherToggleContent(v02 $this$AccountCard, l03 $composer, int $changed) {
      if ($composer.D(($changed & 17) != 16, $changed & 1)) {
         if (o03.j()) {
            o03.m(-1958896386, $changed, -1, "com.eldano.dashboard.einstellungen.ComposableSingletons$SignalEinstellungenKt.lambda$-1958896386.<anonymous> (SignalEinstellungen.kt:177)");
         }

         // Remembered change callback, created once and stored in the composition
         Object it$iv = $composer.f();
         // The stored value equals l03.a_4.a() only on the first run for this slot. Later runs
         // reuse the stored callback, so Schalter receives the same instance each time instead of
         // a new lambda.
         if (it$iv == l03.a_4.a()) {
            it$iv = (k75) checked -> ignoreHideInSwitcherChange((Boolean) checked);
            $composer.L(it$iv);
         }

         // Checked is passed as the constant true, and the callback ignores its argument, so the
         // switch can never be turned off. The hint text in secureHintContent says the same;
         // change both together.
         AccountScreens.Schalter("Inhalte im App-Umschalter verstecken", true, "schalterUmschalter", false, (k75) it$iv, $composer, 28086, 0);
         if (o03.j()) {
            o03.l();
         }
      } else {
         $composer.B();
      }

      return hzc.a;
   }

   public static hzc resetButtonContent(x9a $this$MailActionSheetButton, l03 $composer, int $changed) {
      if ($composer.D(($changed & 17) != 16, $changed & 1)) {
         if (o03.j()) {
            o03.m(1864581323, $changed, -1, "com.eldano.dashboard.einstellungen.ComposableSingletons$SignalEinstellungenKt.lambda$1864581323.<anonymous> (SignalEinstellungen.kt:206)");
         }

         hec.h("Zurücksetzen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
         if (o03.j()) {
            o03.l();
         }
      } else {
         $composer.B();
      }

      return hzc.a;
   }

   /**
    * The getters return the static field as it is at call time. The fields are public and not
    * final, so a reassignment made elsewhere is also seen through these getters.
    */
   public final a85 getDismissButtonLambda$app_debug() {
      return dismissButtonLambda;
   }

   public final a85 getOfflineHintLambda$app_debug() {
      return offlineHintLambda;
   }

   public final a85 getBlockHintLambda$app_debug() {
      return blockHintLambda;
   }

   public final a85 getReleaseButtonLambda$app_debug() {
      return releaseButtonLambda;
   }

   public final a85 getSecureHintLambda$app_debug() {
      return secureHintLambda;
   }

   public final a85 getResetButtonLambda$app_debug() {
      return resetButtonLambda;
   }

   public final a85 getDisplayHintLambda$app_debug() {
      return displayHintLambda;
   }

   public final a85 getTaxInfoHintLambda$app_debug() {
      return taxInfoHintLambda;
   }

   public final a85 getPairDeviceLambda$app_debug() {
      return pairDeviceLambda;
   }

   public final a85 getProgressIndicatorLambda$app_debug() {
      return progressIndicatorLambda;
   }

   public final a85 getPairButtonLambda$app_debug() {
      return pairButtonLambda;
   }

   public final a85 getCancelPairLambda$app_debug() {
      return cancelPairLambda;
   }

   public final y75 getBrowserLogoutWarningLambda$app_debug() {
      return browserLogoutWarningLambda;
   }

   public final a85 getSecuritySettingsLambda$app_debug() {
      return securitySettingsLambda;
   }

   public final a85 getRetryButtonLambda$app_debug() {
      return retryButtonLambda;
   }

   public final a85 getUnlockButtonLambda$app_debug() {
      return unlockButtonLambda;
   }

   public final y75 getPairBrowserQuestionLambda$app_debug() {
      return pairBrowserQuestionLambda;
   }

   public final y75 getOptionalNameLambda$app_debug() {
      return optionalNameLambda;
   }

   public final a85 getCancelDialogLambda$app_debug() {
      return cancelDialogLambda;
   }

   static {
      // Each id passed to s32.b here equals the id its content method passes to o03.m, for example
      // 1692902671 for dismissButtonContent. Change both together when editing an entry or adding
      // a new one.
      dismissButtonLambda = s32.b(1692902671, false, (a85) (scope, composer, changed) -> dismissButtonContent((x9a) scope, (l03) composer, (Integer) changed));
      offlineHintLambda = s32.b(1365291773, false, (a85) (scope, composer, changed) -> offlineHintContent((iv6) scope, (l03) composer, (Integer) changed));
      blockHintLambda = s32.b(635973229, false, (a85) (scope, composer, changed) -> blockHintContent((iv6) scope, (l03) composer, (Integer) changed));
      releaseButtonLambda = s32.b(-680805696, false, (a85) (scope, composer, changed) -> releaseButtonContent((x9a) scope, (l03) composer, (Integer) changed));
      hideInSwitcherToggleLambda = s32.b(-1958896386, false, (a85) (scope, composer, changed) -> hideInSwitcherToggleContent((v02) scope, (l03) composer, (Integer) changed));
      secureHintLambda = s32.b(-1659872845, false, (a85) (scope, composer, changed) -> secureHintContent((iv6) scope, (l03) composer, (Integer) changed));
      resetButtonLambda = s32.b(1864581323, false, (a85) (scope, composer, changed) -> resetButtonContent((x9a) scope, (l03) composer, (Integer) changed));
      displayHintLambda = s32.b(1315179659, false, (a85) (scope, composer, changed) -> displayHintContent((iv6) scope, (l03) composer, (Integer) changed));
      taxInfoHintLambda = s32.b(104382584, false, (a85) (scope, composer, changed) -> taxInfoHintContent((iv6) scope, (l03) composer, (Integer) changed));
      pairDeviceLambda = s32.b(1848454677, false, (a85) (scope, composer, changed) -> pairDeviceContent((x9a) scope, (l03) composer, (Integer) changed));
      progressIndicatorLambda = s32.b(-1764426742, false, (a85) (scope, composer, changed) -> progressIndicatorContent((iv6) scope, (l03) composer, (Integer) changed));
      pairButtonLambda = s32.b(-1042889970, false, (a85) (scope, composer, changed) -> pairButtonContent((x9a) scope, (l03) composer, (Integer) changed));
      cancelPairLambda = s32.b(-1873543604, false, (a85) (scope, composer, changed) -> cancelPairContent((x9a) scope, (l03) composer, (Integer) changed));
      // The y75 entries take only (composer, changed), with no scope. Their content methods test
      // $changed against mask 3 instead of 17.
      pairBrowserQuestionLambda = s32.b(576976359, false, (y75) (composer, changed) -> pairBrowserQuestionContent((l03) composer, (Integer) changed));
      optionalNameLambda = s32.b(169744118, false, (y75) (composer, changed) -> optionalNameContent((l03) composer, (Integer) changed));
      cancelDialogLambda = s32.b(535801749, false, (a85) (scope, composer, changed) -> cancelDialogContent((x9a) scope, (l03) composer, (Integer) changed));
      browserLogoutWarningLambda = s32.b(-134551397, false, (y75) (composer, changed) -> browserLogoutWarningContent((l03) composer, (Integer) changed));
      securitySettingsLambda = s32.b(-876005593, false, (a85) (scope, composer, changed) -> securitySettingsContent((x9a) scope, (l03) composer, (Integer) changed));
      retryButtonLambda = s32.b(-310126167, false, (a85) (scope, composer, changed) -> retryButtonContent((x9a) scope, (l03) composer, (Integer) changed));
      unlockButtonLambda = s32.b(-462861392, false, (a85) (scope, composer, changed) -> unlockButtonContent((x9a) scope, (l03) composer, (Integer) changed));
   }
}
