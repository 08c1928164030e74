/*
 * Holds seven composable lambdas as static singletons, and each one draws a single fixed German
 * label with MailText.text. Five take a RowScope and serve as button content: open as PDF, try
 * again, save as, share and OK. Two take only the composer and serve as dialog text: a question
 * whether to share or save on the device, and a message that something did not work. Because each
 * lambda object is built once and never replaced, Compose sees the same content instance on every
 * recomposition. The getters only return these fields.
 */
package unnamed;


import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function3;
/** Shared composable lambdas for the document building blocks. */
public final class DokumentBausteineComposables {
   /**
    * Shared instance through which callers reach the getters; the lambdas themselves are static.
    */
   public static final DokumentBausteineComposables INSTANCE = new DokumentBausteineComposables();
   /**
    * Each field is created once at class load through composableLambdaInstance, with the same key
    * that the lambda's trace call uses.
    */
   public static Function3 lambda2024273260 = ComposableLambdaKt.composableLambdaInstance(2024273260, false, (Function3) (scope, composer, changed) -> lambda_2024273260_$lambda$0((RowScope) scope, (Composer) composer, (Integer) changed));
   public static Function3 lambda212087766 = ComposableLambdaKt.composableLambdaInstance(-212087766, false, (Function3) (scope, composer, changed) -> lambda_212087766_$lambda$1((RowScope) scope, (Composer) composer, (Integer) changed));
   public static Function3 lambda1759411046 = ComposableLambdaKt.composableLambdaInstance(-1759411046, false, (Function3) (scope, composer, changed) -> lambda_1759411046_$lambda$2((RowScope) scope, (Composer) composer, (Integer) changed));
   public static Function3 lambda778660264 = ComposableLambdaKt.composableLambdaInstance(-778660264, false, (Function3) (scope, composer, changed) -> lambda_778660264_$lambda$3((RowScope) scope, (Composer) composer, (Integer) changed));
   public static Function2 lambda113331986 = ComposableLambdaKt.composableLambdaInstance(113331986, false, (Function2) (composer, changed) -> lambda_113331986_$lambda$4((Composer) composer, (Integer) changed));
   public static Function3 lambda418076558 = ComposableLambdaKt.composableLambdaInstance(418076558, false, (Function3) (scope, composer, changed) -> lambda_418076558_$lambda$5((RowScope) scope, (Composer) composer, (Integer) changed));
   public static Function2 lambda852220761 = ComposableLambdaKt.composableLambdaInstance(-852220761, false, (Function2) (composer, changed) -> lambda_852220761_$lambda$6((Composer) composer, (Integer) changed));

   /**
    * Button content "Als PDF öffnen"; the RowScope is not used.
    */
   public static Unit lambda_2024273260_$lambda$0(RowScope scope, Composer composer, int changed) {
      // When shouldExecute reports that nothing changed and skipping is allowed, the else branch
      // skips the group and the earlier text stays on screen.
      if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
         // Trace events are sent only while a trace is running, and every start here is matched by
         // traceEventEnd below.
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2024273260, changed, -1, "com.eldano.dashboard.arbeit.dokumente.ComposableSingletons$DokumentBausteineKt.lambda$2024273260.<anonymous> (DokumentBausteine.kt:213)");
         }

         // Only the label and the composer are given; the remaining arguments are placeholders and
         // flags that leave MailText.text with its default styling.
         MailText.text("Als PDF öffnen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // Skipping keeps the group's place in the composition without emitting the text again.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Button content "OK", shown in the same dialog as the two composer-only texts.
    */
   public static Unit lambda_418076558_$lambda$5(RowScope scope, Composer composer, int changed) {
      // The change mask differs from the dialog texts below because this lambda also receives a
      // RowScope.
      if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(418076558, changed, -1, "com.eldano.dashboard.arbeit.dokumente.ComposableSingletons$DokumentBausteineKt.lambda$418076558.<anonymous> (DokumentBausteine.kt:333)");
         }

         MailText.text("OK", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Dialog text asking whether to share or to save on the device; it has no scope parameter.
    */
   public static Unit lambda_113331986_$lambda$4(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(113331986, changed, -1, "com.eldano.dashboard.arbeit.dokumente.ComposableSingletons$DokumentBausteineKt.lambda$113331986.<anonymous> (DokumentBausteine.kt:326)");
         }

         MailText.text("Teilen oder auf dem Gerät speichern?", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Dialog text saying that the action did not work.
    */
   public static Unit lambda_852220761_$lambda$6(Composer composer, int changed) {
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-852220761, changed, -1, "com.eldano.dashboard.arbeit.dokumente.ComposableSingletons$DokumentBausteineKt.lambda$-852220761.<anonymous> (DokumentBausteine.kt:332)");
         }

         MailText.text("Das hat nicht geklappt", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Button content "Speichern unter …".
    */
   public static Unit lambda_1759411046_$lambda$2(RowScope scope, Composer composer, int changed) {
      if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1759411046, changed, -1, "com.eldano.dashboard.arbeit.dokumente.ComposableSingletons$DokumentBausteineKt.lambda$-1759411046.<anonymous> (DokumentBausteine.kt:327)");
         }

         MailText.text("Speichern unter …", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Button content "Noch einmal versuchen".
    */
   public static Unit lambda_212087766_$lambda$1(RowScope scope, Composer composer, int changed) {
      if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-212087766, changed, -1, "com.eldano.dashboard.arbeit.dokumente.ComposableSingletons$DokumentBausteineKt.lambda$-212087766.<anonymous> (DokumentBausteine.kt:218)");
         }

         MailText.text("Noch einmal versuchen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Button content "Teilen".
    */
   public static Unit lambda_778660264_$lambda$3(RowScope scope, Composer composer, int changed) {
      if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-778660264, changed, -1, "com.eldano.dashboard.arbeit.dokumente.ComposableSingletons$DokumentBausteineKt.lambda$-778660264.<anonymous> (DokumentBausteine.kt:328)");
         }

         MailText.text("Teilen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Returns the save-as button content.
    */
   public final Function3 getLambda_1759411046$app_release() {
      return lambda1759411046;
   }

   /**
    * Returns the try-again button content.
    */
   public final Function3 getLambda_212087766$app_release() {
      return lambda212087766;
   }

   /**
    * Returns the share button content.
    */
   public final Function3 getLambda_778660264$app_release() {
      return lambda778660264;
   }

   /**
    * Returns the failure message text.
    */
   public final Function2 getLambda_852220761$app_release() {
      return lambda852220761;
   }

   /**
    * Returns the share-or-save question text.
    */
   public final Function2 getLambda_113331986$app_release() {
      return lambda113331986;
   }

   /**
    * Returns the open-as-PDF button content.
    */
   public final Function3 getLambda_2024273260$app_release() {
      return lambda2024273260;
   }

   /**
    * Returns the OK button content.
    */
   public final Function3 getLambda_418076558$app_release() {
      return lambda418076558;
   }
}
