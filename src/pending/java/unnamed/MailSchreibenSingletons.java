package unnamed;

/**
 * Holds one prebuilt entry per label or icon of the mail form. Each entry is created once in the
 * static block from a key and one of the body methods below. The getters only return those static
 * fields.
 */
public final class MailSchreibenSingletons {
   public static final MailSchreibenSingletons INSTANCE;
   /**
    * Fields typed a85 wrap three-argument bodies (scope, composer, changed), and fields typed y75
    * wrap two-argument bodies (composer, changed). The type decides both the lambda shape in the
    * static block and the bit mask the body tests.
    */
   public static a85 cancel;
   public static y75 saveDraft;
   public static y75 continueEditing;
   public static y75 attachFile;
   public static y75 attachmentIcon;
   public static y75 attachPhoto;
   public static y75 mailIcon;
   public static a85 checkStatus;
   public static a85 saveDraftWithoutSubject;
   public static a85 ok;
   public static y75 notDeliveredToAll;
   public static a85 sendWithoutSubject;
   public static a85 addSubject;
   public static y75 noSubject;
   public static y75 noSubjectConfirm;
   public static a85 sendLater;
   public static a85 saveAsDraft;
   public static a85 cancelAlt;
   public static y75 noConnection;
   public static y75 offlineMessage;

   /**
    * Instance getters over static fields, so INSTANCE and any other instance return the same
    * values set in the static block.
    */
   public final a85 getCancel() {
      return cancel;
   }

   public final y75 getSaveDraft() {
      return saveDraft;
   }

   public final y75 getContinueEditing() {
      return continueEditing;
   }

   public final y75 getAttachFile() {
      return attachFile;
   }

   public final y75 getAttachmentIcon() {
      return attachmentIcon;
   }

   public final y75 getAttachPhoto() {
      return attachPhoto;
   }

   public final y75 getMailIcon() {
      return mailIcon;
   }

   public final a85 getCheckStatus() {
      return checkStatus;
   }

   public final a85 getSaveDraftWithoutSubject() {
      return saveDraftWithoutSubject;
   }

   public final a85 getOk() {
      return ok;
   }

   public final y75 getNotDeliveredToAll() {
      return notDeliveredToAll;
   }

   public final a85 getSendWithoutSubject() {
      return sendWithoutSubject;
   }

   public final a85 getAddSubject() {
      return addSubject;
   }

   public final y75 getNoSubject() {
      return noSubject;
   }

   public final y75 getNoSubjectConfirm() {
      return noSubjectConfirm;
   }

   public final a85 getSendLater() {
      return sendLater;
   }

   public final a85 getSaveAsDraft() {
      return saveAsDraft;
   }

   public final a85 getCancelAlt() {
      return cancelAlt;
   }

   public final y75 getNoConnection() {
      return noConnection;
   }

   public final y75 getOfflineMessage() {
      return offlineMessage;
   }

   /**
    * The scope argument is never read. Mask 17 tests bits 0 and 4: changed = 16 makes the first
    * argument to composer.D false, while 0, 1 and 17 make it true.
    */
   public static hzc cancelText(x9a scope, l03 composer, int changed) {
      if (composer.D((changed & 17) != 16, changed & 1)) {
         if (o03.j()) {
            // Runs only when o03.j() is true, and must be matched by o03.l() under the same check.
            // The key equals the one given to s32.b for cancel, and the trace string repeats it,
            // so all three change together.
            o03.m(-1479996809, changed, -1, "com.example.dashboard.mail.ComposableSingletons$MailSchreibenKt.lambda$-1479996809.<anonymous> (MailSchreiben.kt:223)");
         }

         hec.h("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (o03.j()) {
            o03.l();
         }
      } else {
         // When the guard is false, nothing is drawn. composer.B() is called instead, and the
         // method still returns hzc.a.
         composer.B();
      }

      return hzc.a;
   }

   /**
    * Two-argument form, so the mask is 3 (bits 0 and 1). changed = 2 makes the first argument
    * false, while 0, 1 and 3 make it true. The structure otherwise matches cancelText.
    */
   public static hzc saveDraftText(l03 composer, int changed) {
      if (composer.D((changed & 3) != 2, changed & 1)) {
         if (o03.j()) {
            o03.m(831650033, changed, -1, "com.example.dashboard.mail.ComposableSingletons$MailSchreibenKt.lambda$831650033.<anonymous> (MailSchreiben.kt:230)");
         }

         hec.h("Entwurf sichern", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (o03.j()) {
            o03.l();
         }
      } else {
         composer.B();
      }

      return hzc.a;
   }

   public static hzc continueEditingText(l03 composer, int changed) {
      if (composer.D((changed & 3) != 2, changed & 1)) {
         if (o03.j()) {
            o03.m(501202546, changed, -1, "com.example.dashboard.mail.ComposableSingletons$MailSchreibenKt.lambda$501202546.<anonymous> (MailSchreiben.kt:231)");
         }

         hec.h("Weiter bearbeiten", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (o03.j()) {
            o03.l();
         }
      } else {
         composer.B();
      }

      return hzc.a;
   }

   public static hzc attachFileText(l03 composer, int changed) {
      if (composer.D((changed & 3) != 2, changed & 1)) {
         if (o03.j()) {
            o03.m(-281424271, changed, -1, "com.example.dashboard.mail.ComposableSingletons$MailSchreibenKt.lambda$-281424271.<anonymous> (MailSchreiben.kt:239)");
         }

         hec.h("Datei anhängen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (o03.j()) {
            o03.l();
         }
      } else {
         composer.B();
      }

      return hzc.a;
   }

   /**
    * Uses the same guard as the text bodies but draws through j06.d with b30.a(p06.a) instead of
    * hec.h. mailIconContent differs only in using b36.a.
    */
   public static hzc attachmentIconContent(l03 composer, int changed) {
      if (composer.D((changed & 3) != 2, changed & 1)) {
         if (o03.j()) {
            o03.m(-2048227852, changed, -1, "com.example.dashboard.mail.ComposableSingletons$MailSchreibenKt.lambda$-2048227852.<anonymous> (MailSchreiben.kt:239)");
         }

         j06.d(b30.a(p06.a), null, null, 0L, composer, 48, 12);
         if (o03.j()) {
            o03.l();
         }
      } else {
         composer.B();
      }

      return hzc.a;
   }

   public static hzc attachPhotoText(l03 composer, int changed) {
      if (composer.D((changed & 3) != 2, changed & 1)) {
         if (o03.j()) {
            o03.m(-1048803672, changed, -1, "com.example.dashboard.mail.ComposableSingletons$MailSchreibenKt.lambda$-1048803672.<anonymous> (MailSchreiben.kt:240)");
         }

         hec.h("Foto anhängen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (o03.j()) {
            o03.l();
         }
      } else {
         composer.B();
      }

      return hzc.a;
   }

   public static hzc mailIconContent(l03 composer, int changed) {
      if (composer.D((changed & 3) != 2, changed & 1)) {
         if (o03.j()) {
            o03.m(1860004203, changed, -1, "com.example.dashboard.mail.ComposableSingletons$MailSchreibenKt.lambda$1860004203.<anonymous> (MailSchreiben.kt:240)");
         }

         j06.d(b36.a(p06.a), null, null, 0L, composer, 48, 12);
         if (o03.j()) {
            o03.l();
         }
      } else {
         composer.B();
      }

      return hzc.a;
   }

   public static hzc checkStatusText(x9a scope, l03 composer, int changed) {
      if (composer.D((changed & 17) != 16, changed & 1)) {
         if (o03.j()) {
            o03.m(148062522, changed, -1, "com.example.dashboard.mail.ComposableSingletons$MailSchreibenKt.lambda$148062522.<anonymous> (MailSchreiben.kt:309)");
         }

         hec.h("Status prüfen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (o03.j()) {
            o03.l();
         }
      } else {
         composer.B();
      }

      return hzc.a;
   }

   public static hzc saveDraftWithoutSubjectText(x9a scope, l03 composer, int changed) {
      if (composer.D((changed & 17) != 16, changed & 1)) {
         if (o03.j()) {
            o03.m(301157570, changed, -1, "com.example.dashboard.mail.ComposableSingletons$MailSchreibenKt.lambda$301157570.<anonymous> (MailSchreiben.kt:311)");
         }

         hec.h("Ohne Bezug als Entwurf sichern", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (o03.j()) {
            o03.l();
         }
      } else {
         composer.B();
      }

      return hzc.a;
   }

   public static hzc okText(x9a scope, l03 composer, int changed) {
      if (composer.D((changed & 17) != 16, changed & 1)) {
         if (o03.j()) {
            o03.m(-1839699675, changed, -1, "com.example.dashboard.mail.ComposableSingletons$MailSchreibenKt.lambda$-1839699675.<anonymous> (MailSchreiben.kt:328)");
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

   public static hzc notDeliveredToAllText(l03 composer, int changed) {
      if (composer.D((changed & 3) != 2, changed & 1)) {
         if (o03.j()) {
            o03.m(1714026430, changed, -1, "com.example.dashboard.mail.ComposableSingletons$MailSchreibenKt.lambda$1714026430.<anonymous> (MailSchreiben.kt:327)");
         }

         hec.h("Nicht an alle zugestellt", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (o03.j()) {
            o03.l();
         }
      } else {
         composer.B();
      }

      return hzc.a;
   }

   public static hzc sendWithoutSubjectText(x9a scope, l03 composer, int changed) {
      if (composer.D((changed & 17) != 16, changed & 1)) {
         if (o03.j()) {
            o03.m(-1672635946, changed, -1, "com.example.dashboard.mail.ComposableSingletons$MailSchreibenKt.lambda$-1672635946.<anonymous> (MailSchreiben.kt:332)");
         }

         hec.h("Ohne Betreff senden", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (o03.j()) {
            o03.l();
         }
      } else {
         composer.B();
      }

      return hzc.a;
   }

   public static hzc addSubjectText(x9a scope, l03 composer, int changed) {
      if (composer.D((changed & 17) != 16, changed & 1)) {
         if (o03.j()) {
            o03.m(-1286773544, changed, -1, "com.example.dashboard.mail.ComposableSingletons$MailSchreibenKt.lambda$-1286773544.<anonymous> (MailSchreiben.kt:333)");
         }

         hec.h("Betreff hinzufügen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (o03.j()) {
            o03.l();
         }
      } else {
         composer.B();
      }

      return hzc.a;
   }

   public static hzc noSubjectText(l03 composer, int changed) {
      if (composer.D((changed & 3) != 2, changed & 1)) {
         if (o03.j()) {
            o03.m(-848753443, changed, -1, "com.example.dashboard.mail.ComposableSingletons$MailSchreibenKt.lambda$-848753443.<anonymous> (MailSchreiben.kt:331)");
         }

         hec.h("Kein Betreff", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (o03.j()) {
            o03.l();
         }
      } else {
         composer.B();
      }

      return hzc.a;
   }

   public static hzc noSubjectConfirmText(l03 composer, int changed) {
      if (composer.D((changed & 3) != 2, changed & 1)) {
         if (o03.j()) {
            o03.m(-655822242, changed, -1, "com.example.dashboard.mail.ComposableSingletons$MailSchreibenKt.lambda$-655822242.<anonymous> (MailSchreiben.kt:331)");
         }

         hec.h("Diese E-Mail hat keinen Betreff. Trotzdem senden?", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (o03.j()) {
            o03.l();
         }
      } else {
         composer.B();
      }

      return hzc.a;
   }

   public static hzc sendLaterText(x9a scope, l03 composer, int changed) {
      if (composer.D((changed & 17) != 16, changed & 1)) {
         if (o03.j()) {
            o03.m(1171323573, changed, -1, "com.example.dashboard.mail.ComposableSingletons$MailSchreibenKt.lambda$1171323573.<anonymous> (MailSchreiben.kt:340)");
         }

         hec.h("Später senden", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (o03.j()) {
            o03.l();
         }
      } else {
         composer.B();
      }

      return hzc.a;
   }

   public static hzc saveAsDraftText(x9a scope, l03 composer, int changed) {
      if (composer.D((changed & 17) != 16, changed & 1)) {
         if (o03.j()) {
            o03.m(1772152236, changed, -1, "com.example.dashboard.mail.ComposableSingletons$MailSchreibenKt.lambda$1772152236.<anonymous> (MailSchreiben.kt:341)");
         }

         hec.h("Als Entwurf sichern", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (o03.j()) {
            o03.l();
         }
      } else {
         composer.B();
      }

      return hzc.a;
   }

   /**
    * Draws the same text as cancelText but under its own key, -359512851. The two are separate
    * entries, each with its own s32.b registration.
    */
   public static hzc cancelAltText(x9a scope, l03 composer, int changed) {
      if (composer.D((changed & 17) != 16, changed & 1)) {
         if (o03.j()) {
            o03.m(-359512851, changed, -1, "com.example.dashboard.mail.ComposableSingletons$MailSchreibenKt.lambda$-359512851.<anonymous> (MailSchreiben.kt:342)");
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

   public static hzc noConnectionText(l03 composer, int changed) {
      if (composer.D((changed & 3) != 2, changed & 1)) {
         if (o03.j()) {
            o03.m(-1027283706, changed, -1, "com.example.dashboard.mail.ComposableSingletons$MailSchreibenKt.lambda$-1027283706.<anonymous> (MailSchreiben.kt:336)");
         }

         hec.h("Keine Verbindung", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (o03.j()) {
            o03.l();
         }
      } else {
         composer.B();
      }

      return hzc.a;
   }

   public static hzc offlineMessageText(l03 composer, int changed) {
      if (composer.D((changed & 3) != 2, changed & 1)) {
         if (o03.j()) {
            o03.m(-303993273, changed, -1, "com.example.dashboard.mail.ComposableSingletons$MailSchreibenKt.lambda$-303993273.<anonymous> (MailSchreiben.kt:337)");
         }

         // This message quotes the label drawn by sendLaterText. If that label changes, this text
         // has to change with it.
         hec.h("Die E-Mail kann gerade nicht gesendet werden. „Später senden“ legt sie in den Ausgang – sie geht raus, sobald wieder Internet da ist.", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (o03.j()) {
            o03.l();
         }
      } else {
         composer.B();
      }

      return hzc.a;
   }

   static {
      // INSTANCE is assigned before the entries are built.
      MailSchreibenSingletons instance = new MailSchreibenSingletons();
      INSTANCE = instance;
      // Each entry passes s32.b the same key its body passes to o03.m. The Integer cast unboxes
      // changed into an int parameter, so a null there throws NullPointerException.
      cancel = s32.b(-1479996809, false, (a85) (scope, composer, changed) -> cancelText((x9a) scope, (l03) composer, (Integer) changed));
      // Every key in this block is distinct. A new entry needs an unused key, and that same key
      // must appear in its body.
      saveDraft = s32.b(831650033, false, (y75) (composer, changed) -> saveDraftText((l03) composer, (Integer) changed));
      continueEditing = s32.b(501202546, false, (y75) (composer, changed) -> continueEditingText((l03) composer, (Integer) changed));
      attachFile = s32.b(-281424271, false, (y75) (composer, changed) -> attachFileText((l03) composer, (Integer) changed));
      attachmentIcon = s32.b(-2048227852, false, (y75) (composer, changed) -> attachmentIconContent((l03) composer, (Integer) changed));
      attachPhoto = s32.b(-1048803672, false, (y75) (composer, changed) -> attachPhotoText((l03) composer, (Integer) changed));
      mailIcon = s32.b(1860004203, false, (y75) (composer, changed) -> mailIconContent((l03) composer, (Integer) changed));
      checkStatus = s32.b(148062522, false, (a85) (scope, composer, changed) -> checkStatusText((x9a) scope, (l03) composer, (Integer) changed));
      saveDraftWithoutSubject = s32.b(301157570, false, (a85) (scope, composer, changed) -> saveDraftWithoutSubjectText((x9a) scope, (l03) composer, (Integer) changed));
      ok = s32.b(-1839699675, false, (a85) (scope, composer, changed) -> okText((x9a) scope, (l03) composer, (Integer) changed));
      notDeliveredToAll = s32.b(1714026430, false, (y75) (composer, changed) -> notDeliveredToAllText((l03) composer, (Integer) changed));
      sendWithoutSubject = s32.b(-1672635946, false, (a85) (scope, composer, changed) -> sendWithoutSubjectText((x9a) scope, (l03) composer, (Integer) changed));
      addSubject = s32.b(-1286773544, false, (a85) (scope, composer, changed) -> addSubjectText((x9a) scope, (l03) composer, (Integer) changed));
      noSubject = s32.b(-848753443, false, (y75) (composer, changed) -> noSubjectText((l03) composer, (Integer) changed));
      noSubjectConfirm = s32.b(-655822242, false, (y75) (composer, changed) -> noSubjectConfirmText((l03) composer, (Integer) changed));
      sendLater = s32.b(1171323573, false, (a85) (scope, composer, changed) -> sendLaterText((x9a) scope, (l03) composer, (Integer) changed));
      saveAsDraft = s32.b(1772152236, false, (a85) (scope, composer, changed) -> saveAsDraftText((x9a) scope, (l03) composer, (Integer) changed));
      cancelAlt = s32.b(-359512851, false, (a85) (scope, composer, changed) -> cancelAltText((x9a) scope, (l03) composer, (Integer) changed));
      noConnection = s32.b(-1027283706, false, (y75) (composer, changed) -> noConnectionText((l03) composer, (Integer) changed));
      offlineMessage = s32.b(-303993273, false, (y75) (composer, changed) -> offlineMessageText((l03) composer, (Integer) changed));
   }
}
