/*
 * Holds thirteen Compose lambdas, each created once through ComposableLambdaFactory.create and
 * kept in a static field, and each renders one fixed German text through MailText.text; getters on
 * the INSTANCE singleton return them. Eleven are two-argument lambdas that take a composer and
 * change flags, and okButton and cancelButton are three-argument lambdas that take an extra scope
 * first, which they never read. Every body keeps the same order: cast the arguments, ask the
 * composer whether to run, open a trace section if tracing is on, emit the text, close the trace
 * section, and return Unit.
 */
package unnamed;


import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
// Composable text labels used by the finance administration screen.
public final class FinanzenComposableSingletons {
   public static final FinanzenComposableSingletons INSTANCE = new FinanzenComposableSingletons();
   /**
    * Shows "PDF". The integer key passed to create is repeated as the first traceStart argument
    * below, and every lambda in this class follows that pattern, so a changed key has to be
    * changed in both places.
    */
   public static Function2 pdfLabel = ComposableLambdaFactory.create(2044315516, false,
         (Function2) (composerArg, changedArg) -> {
             Composer composer = (Composer) composerArg;
             int changed = (Integer) changedArg;
             // Runs the body unless the low two bits of changed equal 2. For example, changed = 2
             // gives 2 & 3 = 2, so the group is skipped through skipToGroupEnd, while changed = 0
             // or 3 runs the body. Bit 0 is passed as the second argument.
             if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                 composer.skipToGroupEnd();
             } else {
                 // traceStart and traceEnd are each guarded by isTracing; with tracing off, the
                 // body only emits the text.
                 if (ComposeTracing.isTracing()) {
                     ComposeTracing.traceStart(2044315516, changed, -1, "com.eldano.dashboard.verwaltung.finanzen.ComposableSingletons$VerwaltungFinanzenKt.lambda$2044315516.<anonymous> (VerwaltungFinanzen.kt:193)");
                 }

                 // The text is the only argument that differs between labels. The nulls, the zeros
                 // and the trailing composer, 6, 0, 262142 are the same in every label here, so
                 // copying this call for a new label means changing only the string.
                 MailText.text("PDF", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                 if (ComposeTracing.isTracing()) {
                     ComposeTracing.traceEnd();
                 }
             }

             // Returns Unit.INSTANCE to give the Object result that Function2 requires.
             return Unit.INSTANCE;
         });
   /**
    * Shows "Bezahlt" (paid), with the same skip check and tracing as the PDF label.
    */
   public static Function2 paidLabel = ComposableLambdaFactory.create(-1223429673, false,
         (Function2) (composerArg, changedArg) -> {
             Composer composer = (Composer) composerArg;
             int changed = (Integer) changedArg;
             if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                 composer.skipToGroupEnd();
             } else {
                 if (ComposeTracing.isTracing()) {
                     ComposeTracing.traceStart(-1223429673, changed, -1, "com.eldano.dashboard.verwaltung.finanzen.ComposableSingletons$VerwaltungFinanzenKt.lambda$-1223429673.<anonymous> (VerwaltungFinanzen.kt:194)");
                 }

                 MailText.text("Bezahlt", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                 if (ComposeTracing.isTracing()) {
                     ComposeTracing.traceEnd();
                 }
             }

             return Unit.INSTANCE;
         });
   /**
    * Shows "Wieder offen" (open again); its structure matches the other two-argument labels.
    */
   public static Function2 openAgainLabel = ComposableLambdaFactory.create(-182542002, false,
         (Function2) (composerArg, changedArg) -> {
             Composer composer = (Composer) composerArg;
             int changed = (Integer) changedArg;
             if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                 composer.skipToGroupEnd();
             } else {
                 if (ComposeTracing.isTracing()) {
                     ComposeTracing.traceStart(-182542002, changed, -1, "com.eldano.dashboard.verwaltung.finanzen.ComposableSingletons$VerwaltungFinanzenKt.lambda$-182542002.<anonymous> (VerwaltungFinanzen.kt:195)");
                 }

                 MailText.text("Wieder offen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                 if (ComposeTracing.isTracing()) {
                     ComposeTracing.traceEnd();
                 }
             }

             return Unit.INSTANCE;
         });
   /**
    * Shows "Rechnungsnummer" (invoice number).
    */
   public static Function2 invoiceNumberLabel = ComposableLambdaFactory.create(-1098442699, false,
         (Function2) (composerArg, changedArg) -> {
             Composer composer = (Composer) composerArg;
             int changed = (Integer) changedArg;
             if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                 composer.skipToGroupEnd();
             } else {
                 if (ComposeTracing.isTracing()) {
                     ComposeTracing.traceStart(-1098442699, changed, -1, "com.eldano.dashboard.verwaltung.finanzen.ComposableSingletons$VerwaltungFinanzenKt.lambda$-1098442699.<anonymous> (VerwaltungFinanzen.kt:285)");
                 }

                 MailText.text("Rechnungsnummer", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                 if (ComposeTracing.isTracing()) {
                     ComposeTracing.traceEnd();
                 }
             }

             return Unit.INSTANCE;
         });
   /**
    * Shows "Leistungszeitraum" (service period).
    */
   public static Function2 servicePeriodLabel = ComposableLambdaFactory.create(782206430, false,
         (Function2) (composerArg, changedArg) -> {
             Composer composer = (Composer) composerArg;
             int changed = (Integer) changedArg;
             if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                 composer.skipToGroupEnd();
             } else {
                 if (ComposeTracing.isTracing()) {
                     ComposeTracing.traceStart(782206430, changed, -1, "com.eldano.dashboard.verwaltung.finanzen.ComposableSingletons$VerwaltungFinanzenKt.lambda$782206430.<anonymous> (VerwaltungFinanzen.kt:287)");
                 }

                 MailText.text("Leistungszeitraum", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                 if (ComposeTracing.isTracing()) {
                     ComposeTracing.traceEnd();
                 }
             }

             return Unit.INSTANCE;
         });
   /**
    * Shows a fixed example text that starts with "z. B." (for example); it is a plain label like
    * the others.
    */
   public static Function2 exampleDateLabel = ComposableLambdaFactory.create(1004118111, false,
         (Function2) (composerArg, changedArg) -> {
             Composer composer = (Composer) composerArg;
             int changed = (Integer) changedArg;
             if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                 composer.skipToGroupEnd();
             } else {
                 if (ComposeTracing.isTracing()) {
                     ComposeTracing.traceStart(1004118111, changed, -1, "com.eldano.dashboard.verwaltung.finanzen.ComposableSingletons$VerwaltungFinanzenKt.lambda$1004118111.<anonymous> (VerwaltungFinanzen.kt:288)");
                 }

                 MailText.text("z. B. Oktober 2026", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                 if (ComposeTracing.isTracing()) {
                     ComposeTracing.traceEnd();
                 }
             }

             return Unit.INSTANCE;
         });
   /**
    * Shows "Betrag in Euro" (amount in euros).
    */
   public static Function2 amountLabel = ComposableLambdaFactory.create(362087485, false,
         (Function2) (composerArg, changedArg) -> {
             Composer composer = (Composer) composerArg;
             int changed = (Integer) changedArg;
             if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                 composer.skipToGroupEnd();
             } else {
                 if (ComposeTracing.isTracing()) {
                     ComposeTracing.traceStart(362087485, changed, -1, "com.eldano.dashboard.verwaltung.finanzen.ComposableSingletons$VerwaltungFinanzenKt.lambda$362087485.<anonymous> (VerwaltungFinanzen.kt:289)");
                 }

                 MailText.text("Betrag in Euro", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                 if (ComposeTracing.isTracing()) {
                     ComposeTracing.traceEnd();
                 }
             }

             return Unit.INSTANCE;
         });
   /**
    * Shows "Notiz (sieht das Modell)", a label stating that the model sees the note.
    */
   public static Function2 noteLabel = ComposableLambdaFactory.create(-58031460, false,
         (Function2) (composerArg, changedArg) -> {
             Composer composer = (Composer) composerArg;
             int changed = (Integer) changedArg;
             if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                 composer.skipToGroupEnd();
             } else {
                 if (ComposeTracing.isTracing()) {
                     ComposeTracing.traceStart(-58031460, changed, -1, "com.eldano.dashboard.verwaltung.finanzen.ComposableSingletons$VerwaltungFinanzenKt.lambda$-58031460.<anonymous> (VerwaltungFinanzen.kt:298)");
                 }

                 MailText.text("Notiz (sieht das Modell)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                 if (ComposeTracing.isTracing()) {
                     ComposeTracing.traceEnd();
                 }
             }

             return Unit.INSTANCE;
         });
   /**
    * The OK button text. As a Function3, it receives a scope first, and that scope is ignored.
    */
   public static Function3 okButton = ComposableLambdaFactory.create(-1729201360, false,
         (Function3) (scope, composerArg, changedArg) -> {
             Composer composer = (Composer) composerArg;
             int changed = (Integer) changedArg;
             // The mask 0x11 checks bits 0 and 4, and the body is skipped only when the result is
             // exactly 16. For example, changed = 16 gives 16 and skips, while changed = 17 gives
             // 17 and runs, and changed = 0 gives 0 and also runs.
             if (!composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                 composer.skipToGroupEnd();
             } else {
                 if (ComposeTracing.isTracing()) {
                     ComposeTracing.traceStart(-1729201360, changed, -1, "com.eldano.dashboard.verwaltung.finanzen.ComposableSingletons$VerwaltungFinanzenKt.lambda$-1729201360.<anonymous> (VerwaltungFinanzen.kt:335)");
                 }

                 MailText.text("OK", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                 if (ComposeTracing.isTracing()) {
                     ComposeTracing.traceEnd();
                 }
             }

             return Unit.INSTANCE;
         });
   /**
    * The cancel button text "Abbrechen", with the same three-argument shape and 0x11 skip check as
    * okButton.
    */
   public static Function3 cancelButton = ComposableLambdaFactory.create(1844846514, false,
         (Function3) (scope, composerArg, changedArg) -> {
             Composer composer = (Composer) composerArg;
             int changed = (Integer) changedArg;
             // Same check as okButton: changed = 16 skips, and any value where bit 0 is set or bit
             // 4 is clear runs the body.
             if (!composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                 composer.skipToGroupEnd();
             } else {
                 if (ComposeTracing.isTracing()) {
                     ComposeTracing.traceStart(1844846514, changed, -1, "com.eldano.dashboard.verwaltung.finanzen.ComposableSingletons$VerwaltungFinanzenKt.lambda$1844846514.<anonymous> (VerwaltungFinanzen.kt:337)");
                 }

                 MailText.text("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
                 if (ComposeTracing.isTracing()) {
                     ComposeTracing.traceEnd();
                 }
             }

             return Unit.INSTANCE;
         });
   /**
    * Shows "Empfänger" (recipient), back to the two-argument shape with the (changed & 3) != 2
    * check.
    */
   public static Function2 recipientLabel = ComposableLambdaFactory.create(18965070, false, (Function2) (composerArg, changedArg) -> {
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
             composer.skipToGroupEnd();
         } else {
             if (ComposeTracing.isTracing()) {
                 ComposeTracing.traceStart(18965070, changed, -1, "com.eldano.dashboard.verwaltung.finanzen.ComposableSingletons$VerwaltungFinanzenKt.lambda$18965070.<anonymous> (VerwaltungFinanzen.kt:375)");
             }

             MailText.text("Empfänger", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
             if (ComposeTracing.isTracing()) {
                 ComposeTracing.traceEnd();
             }
         }

         return Unit.INSTANCE;
      });
   /**
    * Shows "IBAN".
    */
   public static Function2 ibanLabel = ComposableLambdaFactory.create(-2100966587, false, (Function2) (composerArg, changedArg) -> {
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
             composer.skipToGroupEnd();
         } else {
             if (ComposeTracing.isTracing()) {
                 ComposeTracing.traceStart(-2100966587, changed, -1, "com.eldano.dashboard.verwaltung.finanzen.ComposableSingletons$VerwaltungFinanzenKt.lambda$-2100966587.<anonymous> (VerwaltungFinanzen.kt:377)");
             }

             MailText.text("IBAN", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
             if (ComposeTracing.isTracing()) {
                 ComposeTracing.traceEnd();
             }
         }

         return Unit.INSTANCE;
      });
   /**
    * Shows "BIC (freiwillig)", which marks the BIC as optional in the label text.
    */
   public static Function2 bicLabel = ComposableLambdaFactory.create(-637328570, false, (Function2) (composerArg, changedArg) -> {
         Composer composer = (Composer) composerArg;
         int changed = (Integer) changedArg;
         if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
             composer.skipToGroupEnd();
         } else {
             if (ComposeTracing.isTracing()) {
                 ComposeTracing.traceStart(-637328570, changed, -1, "com.eldano.dashboard.verwaltung.finanzen.ComposableSingletons$VerwaltungFinanzenKt.lambda$-637328570.<anonymous> (VerwaltungFinanzen.kt:378)");
             }

             MailText.text("BIC (freiwillig)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
             if (ComposeTracing.isTracing()) {
                 ComposeTracing.traceEnd();
             }
         }

         return Unit.INSTANCE;
      });

   /**
    * Each getter returns the current value of its static field instead of a captured copy, so a
    * reassigned field is visible through the getter.
    */
   public final Function2 getPdfLabel() {
      return pdfLabel;
   }

   public final Function2 getAmountLabel() {
      return amountLabel;
   }

   public final Function2 getInvoiceNumberLabel() {
      return invoiceNumberLabel;
   }

   public final Function2 getPaidLabel() {
      return paidLabel;
   }

   /**
    * okButton and cancelButton come back as Function3, while every other getter returns Function2.
    */
   public final Function3 getOkButton() {
      return okButton;
   }

   public final Function2 getOpenAgainLabel() {
      return openAgainLabel;
   }

   public final Function2 getIbanLabel() {
      return ibanLabel;
   }

   public final Function2 getNoteLabel() {
      return noteLabel;
   }

   public final Function2 getBicLabel() {
      return bicLabel;
   }

   public final Function2 getExampleDateLabel() {
      return exampleDateLabel;
   }

   public final Function3 getCancelButton() {
      return cancelButton;
   }

   public final Function2 getRecipientLabel() {
      return recipientLabel;
   }

   public final Function2 getServicePeriodLabel() {
      return servicePeriodLabel;
   }
}
