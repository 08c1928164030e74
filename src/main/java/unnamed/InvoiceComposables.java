/*
 * Holds seven static composable lambdas, each showing one fixed German text. Each field is set at
 * class load from s32.b with an integer key and a lambda that unboxes the composer and change
 * flags, then forwards them to a static render method. Five take (Composer, int); PdfEntfernen and
 * Abbrechen also take a RowScope. Every render method either emits its label through TextKt.h,
 * bracketed by the ComposerKt.j, m and l calls, or calls skipToGroupEnd. The getters hand out the
 * same shared field values.
 */
package unnamed;


import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.ComposerKt;
import unnamed.TextKt;
public final class InvoiceComposables {
   public static final InvoiceComposables INSTANCE = new InvoiceComposables();
   /**
    * The key given to s32.b reappears as the first ComposerKt.m argument in the matching render
    * method; here that is renderLeistung, and each of the other fields follows the same pairing.
    */
   public static Function2 lambdaLeistung = s32.b(-1870804384, false, (Function2) (composer, changed) -> renderLeistung((Composer)composer, (Integer)changed));
   public static Function2 lambdaBetragNetto = s32.b(217570505, false, (Function2) (composer, changed) -> renderBetragNetto((Composer)composer, (Integer)changed));
   public static Function2 lambdaNotizAdmin = s32.b(-612078488, false, (Function2) (composer, changed) -> renderNotizAdmin((Composer)composer, (Integer)changed));
   public static Function2 lambdaBetragOptional = s32.b(309250345, false, (Function2) (composer, changed) -> renderBetragOptional((Composer)composer, (Integer)changed));
   /**
    * Three-argument form: the lambda also receives a RowScope, which renderPdfEntfernen accepts
    * but never reads.
    */
   public static Function3 lambdaPdfEntfernen = s32.b(940748244, false, (Function3) (scope, composer, changed) -> renderPdfEntfernen((RowScope)scope, (Composer)composer, (Integer)changed));
   public static Function2 lambdaNotizOptional = s32.b(-135503406, false, (Function2) (composer, changed) -> renderNotizOptional((Composer)composer, (Integer)changed));
   public static Function3 lambdaAbbrechen = s32.b(1923866113, false, (Function3) (scope, composer, changed) -> renderAbbrechen((RowScope)scope, (Composer)composer, (Integer)changed));

   /**
    * The body runs only when composer.shouldExecute allows it, given (changed & 17) != 16 and the
    * low bit. With changed = 16 the test is 16 & 17 = 16, so false; with changed = 17 it is 17 !=
    * 16, so true; with 0 it is also true.
    */
   public static Unit renderPdfEntfernen(RowScope scope, Composer composer, int changed) {
      if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(940748244, changed, -1, "com.example.dashboard.arbeit.rechnungen.ComposableSingletons$RechnungSchreibenKt.lambda$940748244.<anonymous> (RechnungSchreiben.kt:175)");
         }

         // The other arguments are identical in all seven methods, so the literal is the only
         // thing that differs between them.
         TextKt.h("PDF entfernen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         // Taken when shouldExecute returns false: the composer skips to the end of the current
         // group instead of running the body.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Two-argument variant that tests mask 3 instead of 17: changed = 2 gives 2 & 3 = 2, so the
    * first argument to shouldExecute is false, while changed = 0, 1 or 3 makes it true.
    */
   public static Unit renderBetragNetto(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(217570505, changed, -1, "com.example.dashboard.arbeit.rechnungen.ComposableSingletons$RechnungSchreibenKt.lambda$217570505.<anonymous> (RechnungSchreiben.kt:148)");
         }

         TextKt.h("Betrag € netto (Pflicht)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Uses the same 17/16 test as renderPdfEntfernen; the RowScope is unused and only the label
    * differs.
    */
   public static Unit renderAbbrechen(RowScope scope, Composer composer, int changed) {
      if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(1923866113, changed, -1, "com.example.dashboard.arbeit.rechnungen.ComposableSingletons$RechnungSchreibenKt.lambda$1923866113.<anonymous> (RechnungSchreiben.kt:203)");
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
    * Uses the 3/2 test of renderBetragNetto; its text differs from renderNotizAdmin's only in the
    * wording inside the parentheses.
    */
   public static Unit renderNotizOptional(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(-135503406, changed, -1, "com.example.dashboard.arbeit.rechnungen.ComposableSingletons$RechnungSchreibenKt.lambda$-135503406.<anonymous> (RechnungSchreiben.kt:177)");
         }

         TextKt.h("Notiz an die Verwaltung (freiwillig)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Same 3/2 pattern as renderBetragNetto, with its own key and label.
    */
   public static Unit renderLeistung(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(-1870804384, changed, -1, "com.example.dashboard.arbeit.rechnungen.ComposableSingletons$RechnungSchreibenKt.lambda$-1870804384.<anonymous> (RechnungSchreiben.kt:143)");
         }

         TextKt.h("Leistung (Pflicht, z. B. Chat-Betreuung)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Same 3/2 pattern as renderBetragNetto, with its own key and label.
    */
   public static Unit renderNotizAdmin(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(-612078488, changed, -1, "com.example.dashboard.arbeit.rechnungen.ComposableSingletons$RechnungSchreibenKt.lambda$-612078488.<anonymous> (RechnungSchreiben.kt:152)");
         }

         TextKt.h("Notiz an die Verwaltung (freiwillig, nicht auf der Rechnung)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Same 3/2 pattern as renderBetragNetto, with its own key and label.
    */
   public static Unit renderBetragOptional(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.j()) {
            ComposerKt.m(309250345, changed, -1, "com.example.dashboard.arbeit.rechnungen.ComposableSingletons$RechnungSchreibenKt.lambda$309250345.<anonymous> (RechnungSchreiben.kt:169)");
         }

         TextKt.h("Betrag € (freiwillig)", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (ComposerKt.j()) {
            ComposerKt.l();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Each getter returns the current static field; the fields are not final, so a reassignment
    * made elsewhere is what these return.
    */
   public final Function2 getLambdaNotizOptional() {
      return lambdaNotizOptional;
   }

   public final Function2 getLambdaLeistung() {
      return lambdaLeistung;
   }

   public final Function2 getLambdaNotizAdmin() {
      return lambdaNotizAdmin;
   }

   public final Function3 getLambdaAbbrechen() {
      return lambdaAbbrechen;
   }

   public final Function2 getLambdaBetragNetto() {
      return lambdaBetragNetto;
   }

   public final Function2 getLambdaBetragOptional() {
      return lambdaBetragOptional;
   }

   public final Function3 getLambdaPdfEntfernen() {
      return lambdaPdfEntfernen;
   }
}
