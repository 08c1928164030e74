/*
 * Builds twenty fixed pieces of UI content for an email-writing screen once, in the static
 * initializer, and keeps them in public static fields that callers read through the getters on
 * INSTANCE. Each piece is a lambda wrapped by s32.b with its own integer key and false. When
 * called, the lambda runs a static body method here that asks the Composer whether to run, then
 * passes a fixed German label to TextKt.h or, for the two icon pieces, an Outlined icon to
 * IconKt.d; otherwise it skips to the group end. Nine pieces are Function3 taking a RowScope
 * first; the other eleven are Function2.
 */
package unnamed;


import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.icons.Icons.Outlined;
import unnamed.IconKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.ComposerKt;
import unnamed.TextKt;
/**
 * Has no instance state; INSTANCE exists so callers can reach the static fields through getters.
 */
public final class MailSchreibenSingletons {
   public static final MailSchreibenSingletons INSTANCE;
   /**
    * The fields are static but not final, so any code can replace a piece after class
    * initialization, and the getters then return the replacement.
    */
   public static Function3 cancel;
   public static Function2 saveDraft;
   public static Function2 continueEditing;
   public static Function2 attachFile;
   public static Function2 attachmentIcon;
   public static Function2 attachPhoto;
   public static Function2 mailIcon;
   public static Function3 checkStatus;
   public static Function3 saveDraftWithoutSubject;
   public static Function3 ok;
   public static Function2 notDeliveredToAll;
   public static Function3 sendWithoutSubject;
   public static Function3 addSubject;
   public static Function2 noSubject;
   public static Function2 noSubjectConfirm;
   public static Function3 sendLater;
   public static Function3 saveAsDraft;
   public static Function3 cancelAlt;
   public static Function2 noConnection;
   public static Function2 offlineMessage;

   /**
    * Like every getter below, this reads the static field at call time; INSTANCE holds no copy.
    */
   public final Function3 getCancel() {
      return cancel;
   }

   public final Function2 getSaveDraft() {
      return saveDraft;
   }

   public final Function2 getContinueEditing() {
      return continueEditing;
   }

   public final Function2 getAttachFile() {
      return attachFile;
   }

   public final Function2 getAttachmentIcon() {
      return attachmentIcon;
   }

   public final Function2 getAttachPhoto() {
      return attachPhoto;
   }

   public final Function2 getMailIcon() {
      return mailIcon;
   }

   public final Function3 getCheckStatus() {
      return checkStatus;
   }

   public final Function3 getSaveDraftWithoutSubject() {
      return saveDraftWithoutSubject;
   }

   public final Function3 getOk() {
      return ok;
   }

   public final Function2 getNotDeliveredToAll() {
      return notDeliveredToAll;
   }

   public final Function3 getSendWithoutSubject() {
      return sendWithoutSubject;
   }

   public final Function3 getAddSubject() {
      return addSubject;
   }

   public final Function2 getNoSubject() {
      return noSubject;
   }

   public final Function2 getNoSubjectConfirm() {
      return noSubjectConfirm;
   }

   public final Function3 getSendLater() {
      return sendLater;
   }

   public final Function3 getSaveAsDraft() {
      return saveAsDraft;
   }

   public final Function3 getCancelAlt() {
      return cancelAlt;
   }

   public final Function2 getNoConnection() {
      return noConnection;
   }

   public final Function2 getOfflineMessage() {
      return offlineMessage;
   }

   /**
    * Body of the cancel piece, label "Abbrechen" (Cancel), in the RowScope form.
    */
   public static Unit cancelText(RowScope scope, Composer composer, int changed) {
      // Mask 17 keeps bits 0 and 4 of changed and compares with 16: changed 16 gives 16, so the
      // first argument is false, while 17 or 0 gives true; the second argument is bit 0 alone.
      if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
         // ComposerKt.m runs only when j() returns true, and the closing l() below is guarded by
         // the same test, so the two stay paired; the key here equals the one given to s32.b for
         // cancel.
         if (ComposerKt.j()) {
            ComposerKt.m(-1479996809, changed, -1, "com.example.dashboard.mail.ComposableSingletons$MailSchreibenKt.lambda$-1479996809.<anonymous> (MailSchreiben.kt:223)");
         }

         TextKt.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         // When shouldExecute says no, only skipToGroupEnd is called and TextKt.h is not reached
         // for this call.
         composer.skipToGroupEnd();
      }

      // Kotlin function types return a value, so both paths end by returning Unit.INSTANCE.
      return Unit.INSTANCE;
   }

   /**
    * Body of saveDraft, label "Entwurf sichern" (Save draft), in the Function2 form with no scope.
    */
   public static Unit saveDraftText(Composer composer, int changed) {
      // Mask 3 against 2: changed 2 gives false, while 0, 1 and 3 give true; bit 0 is again passed
      // as the second argument.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(831650033, changed, -1, "com.example.dashboard.mail.ComposableSingletons$MailSchreibenKt.lambda$831650033.<anonymous> (MailSchreiben.kt:230)");
         }

         TextKt.h("Entwurf sichern", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Label "Weiter bearbeiten" (Continue editing); same skip test as saveDraftText, with key
    * 501202546 repeated in the static block.
    */
   public static Unit continueEditingText(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(501202546, changed, -1, "com.example.dashboard.mail.ComposableSingletons$MailSchreibenKt.lambda$501202546.<anonymous> (MailSchreiben.kt:231)");
         }

         TextKt.h("Weiter bearbeiten", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Label "Datei anhängen" (Attach file); it sits next to attachmentIconContent in the static
    * block, but each is passed its own key.
    */
   public static Unit attachFileText(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(-281424271, changed, -1, "com.example.dashboard.mail.ComposableSingletons$MailSchreibenKt.lambda$-281424271.<anonymous> (MailSchreiben.kt:239)");
         }

         TextKt.h("Datei anhängen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * First of the two icon pieces: instead of a label it passes b30.a applied to Icons.Outlined to
    * IconKt.d, with null, null and 0L in between and the fixed ints 48 and 12.
    */
   public static Unit attachmentIconContent(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(-2048227852, changed, -1, "com.example.dashboard.mail.ComposableSingletons$MailSchreibenKt.lambda$-2048227852.<anonymous> (MailSchreiben.kt:239)");
         }

         IconKt.d(b30.a(Outlined.INSTANCE), null, null, 0L, composer, 48, 12);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Label "Foto anhängen" (Attach photo); the label is a literal, so changing the wording means
    * editing this string.
    */
   public static Unit attachPhotoText(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(-1048803672, changed, -1, "com.example.dashboard.mail.ComposableSingletons$MailSchreibenKt.lambda$-1048803672.<anonymous> (MailSchreiben.kt:240)");
         }

         TextKt.h("Foto anhängen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Second icon piece; it differs from attachmentIconContent only in using b36.a instead of b30.a
    * and in its key.
    */
   public static Unit mailIconContent(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(1860004203, changed, -1, "com.example.dashboard.mail.ComposableSingletons$MailSchreibenKt.lambda$1860004203.<anonymous> (MailSchreiben.kt:240)");
         }

         IconKt.d(b36.a(Outlined.INSTANCE), null, null, 0L, composer, 48, 12);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Label "Status prüfen" (Check status); RowScope form, so the skip test uses mask 17 as in
    * cancelText.
    */
   public static Unit checkStatusText(RowScope scope, Composer composer, int changed) {
      if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(148062522, changed, -1, "com.example.dashboard.mail.ComposableSingletons$MailSchreibenKt.lambda$148062522.<anonymous> (MailSchreiben.kt:309)");
         }

         TextKt.h("Status prüfen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Label "Ohne Bezug als Entwurf sichern" (Save as draft without reference), RowScope form.
    */
   public static Unit saveDraftWithoutSubjectText(RowScope scope, Composer composer, int changed) {
      if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(301157570, changed, -1, "com.example.dashboard.mail.ComposableSingletons$MailSchreibenKt.lambda$301157570.<anonymous> (MailSchreiben.kt:311)");
         }

         TextKt.h("Ohne Bezug als Entwurf sichern", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Label "OK", the one label here that reads the same in German and English.
    */
   public static Unit okText(RowScope scope, Composer composer, int changed) {
      if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(-1839699675, changed, -1, "com.example.dashboard.mail.ComposableSingletons$MailSchreibenKt.lambda$-1839699675.<anonymous> (MailSchreiben.kt:328)");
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
    * Label "Nicht an alle zugestellt" (Not delivered to all); Function2 form, so mask 3 is used.
    */
   public static Unit notDeliveredToAllText(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(1714026430, changed, -1, "com.example.dashboard.mail.ComposableSingletons$MailSchreibenKt.lambda$1714026430.<anonymous> (MailSchreiben.kt:327)");
         }

         TextKt.h("Nicht an alle zugestellt", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Label "Ohne Betreff senden" (Send without subject), RowScope form.
    */
   public static Unit sendWithoutSubjectText(RowScope scope, Composer composer, int changed) {
      if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(-1672635946, changed, -1, "com.example.dashboard.mail.ComposableSingletons$MailSchreibenKt.lambda$-1672635946.<anonymous> (MailSchreiben.kt:332)");
         }

         TextKt.h("Ohne Betreff senden", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Label "Betreff hinzufügen" (Add subject), RowScope form.
    */
   public static Unit addSubjectText(RowScope scope, Composer composer, int changed) {
      if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(-1286773544, changed, -1, "com.example.dashboard.mail.ComposableSingletons$MailSchreibenKt.lambda$-1286773544.<anonymous> (MailSchreiben.kt:333)");
         }

         TextKt.h("Betreff hinzufügen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Label "Kein Betreff" (No subject), Function2 form.
    */
   public static Unit noSubjectText(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(-848753443, changed, -1, "com.example.dashboard.mail.ComposableSingletons$MailSchreibenKt.lambda$-848753443.<anonymous> (MailSchreiben.kt:331)");
         }

         TextKt.h("Kein Betreff", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Label "Diese E-Mail hat keinen Betreff. Trotzdem senden?" (This email has no subject. Send
    * anyway?); its wording fits the sendWithoutSubject and addSubject labels.
    */
   public static Unit noSubjectConfirmText(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(-655822242, changed, -1, "com.example.dashboard.mail.ComposableSingletons$MailSchreibenKt.lambda$-655822242.<anonymous> (MailSchreiben.kt:331)");
         }

         TextKt.h("Diese E-Mail hat keinen Betreff. Trotzdem senden?", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Label "Später senden" (Send later); offlineMessageText quotes this exact label, so renaming
    * one means updating the other.
    */
   public static Unit sendLaterText(RowScope scope, Composer composer, int changed) {
      if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(1171323573, changed, -1, "com.example.dashboard.mail.ComposableSingletons$MailSchreibenKt.lambda$1171323573.<anonymous> (MailSchreiben.kt:340)");
         }

         TextKt.h("Später senden", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Label "Als Entwurf sichern" (Save as draft), distinct from saveDraft's "Entwurf sichern", and
    * in the RowScope form rather than Function2.
    */
   public static Unit saveAsDraftText(RowScope scope, Composer composer, int changed) {
      if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(1772152236, changed, -1, "com.example.dashboard.mail.ComposableSingletons$MailSchreibenKt.lambda$1772152236.<anonymous> (MailSchreiben.kt:341)");
         }

         TextKt.h("Als Entwurf sichern", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Same "Abbrechen" label as cancelText, but with its own key and lambda, so cancel and
    * cancelAlt are separate objects.
    */
   public static Unit cancelAltText(RowScope scope, Composer composer, int changed) {
      if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(-359512851, changed, -1, "com.example.dashboard.mail.ComposableSingletons$MailSchreibenKt.lambda$-359512851.<anonymous> (MailSchreiben.kt:342)");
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
    * Label "Keine Verbindung" (No connection), Function2 form.
    */
   public static Unit noConnectionText(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(-1027283706, changed, -1, "com.example.dashboard.mail.ComposableSingletons$MailSchreibenKt.lambda$-1027283706.<anonymous> (MailSchreiben.kt:336)");
         }

         TextKt.h("Keine Verbindung", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Label text: "The email can't be sent right now. 'Send later' puts it in the outbox – it goes
    * out as soon as there is internet again."
    */
   public static Unit offlineMessageText(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(-303993273, changed, -1, "com.example.dashboard.mail.ComposableSingletons$MailSchreibenKt.lambda$-303993273.<anonymous> (MailSchreiben.kt:337)");
         }

         TextKt.h("Die E-Mail kann gerade nicht gesendet werden. „Später senden“ legt sie in den Ausgang – sie geht raus, sobald wieder Internet da ist.", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   static {
      // Runs once at class initialization: INSTANCE is set first, then each piece is made by s32.b
      // with false and the key that its body method also passes to ComposerKt.m.
      MailSchreibenSingletons instance = new MailSchreibenSingletons();
      INSTANCE = instance;
      // Each lambda casts its Object arguments; the Integer cast is unboxed to int, so a null or
      // non-Integer changed argument throws before the body runs.
      cancel = s32.b(-1479996809, false, (Function3) (scope, composer, changed) -> cancelText((RowScope) scope, (Composer) composer, (Integer) changed));
      // Function2 pieces wrap the bodies that take no scope parameter.
      saveDraft = s32.b(831650033, false, (Function2) (composer, changed) -> saveDraftText((Composer) composer, (Integer) changed));
      continueEditing = s32.b(501202546, false, (Function2) (composer, changed) -> continueEditingText((Composer) composer, (Integer) changed));
      attachFile = s32.b(-281424271, false, (Function2) (composer, changed) -> attachFileText((Composer) composer, (Integer) changed));
      // The two icon pieces are built the same way as the text pieces; only their bodies differ.
      attachmentIcon = s32.b(-2048227852, false, (Function2) (composer, changed) -> attachmentIconContent((Composer) composer, (Integer) changed));
      attachPhoto = s32.b(-1048803672, false, (Function2) (composer, changed) -> attachPhotoText((Composer) composer, (Integer) changed));
      mailIcon = s32.b(1860004203, false, (Function2) (composer, changed) -> mailIconContent((Composer) composer, (Integer) changed));
      checkStatus = s32.b(148062522, false, (Function3) (scope, composer, changed) -> checkStatusText((RowScope) scope, (Composer) composer, (Integer) changed));
      saveDraftWithoutSubject = s32.b(301157570, false, (Function3) (scope, composer, changed) -> saveDraftWithoutSubjectText((RowScope) scope, (Composer) composer, (Integer) changed));
      ok = s32.b(-1839699675, false, (Function3) (scope, composer, changed) -> okText((RowScope) scope, (Composer) composer, (Integer) changed));
      notDeliveredToAll = s32.b(1714026430, false, (Function2) (composer, changed) -> notDeliveredToAllText((Composer) composer, (Integer) changed));
      sendWithoutSubject = s32.b(-1672635946, false, (Function3) (scope, composer, changed) -> sendWithoutSubjectText((RowScope) scope, (Composer) composer, (Integer) changed));
      addSubject = s32.b(-1286773544, false, (Function3) (scope, composer, changed) -> addSubjectText((RowScope) scope, (Composer) composer, (Integer) changed));
      noSubject = s32.b(-848753443, false, (Function2) (composer, changed) -> noSubjectText((Composer) composer, (Integer) changed));
      noSubjectConfirm = s32.b(-655822242, false, (Function2) (composer, changed) -> noSubjectConfirmText((Composer) composer, (Integer) changed));
      sendLater = s32.b(1171323573, false, (Function3) (scope, composer, changed) -> sendLaterText((RowScope) scope, (Composer) composer, (Integer) changed));
      saveAsDraft = s32.b(1772152236, false, (Function3) (scope, composer, changed) -> saveAsDraftText((RowScope) scope, (Composer) composer, (Integer) changed));
      cancelAlt = s32.b(-359512851, false, (Function3) (scope, composer, changed) -> cancelAltText((RowScope) scope, (Composer) composer, (Integer) changed));
      noConnection = s32.b(-1027283706, false, (Function2) (composer, changed) -> noConnectionText((Composer) composer, (Integer) changed));
      offlineMessage = s32.b(-303993273, false, (Function2) (composer, changed) -> offlineMessageText((Composer) composer, (Integer) changed));
   }
}
