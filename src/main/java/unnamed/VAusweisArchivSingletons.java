/*
 * Collects the composable lambdas behind an archive screen's labels, buttons and dialogs. Each
 * static field wraps one static method under a fixed key through
 * ComposableLambdaFactory.composableLambda, and the getters return those shared instances. Two
 * shapes occur. Scoped bodies take a ColumnScope, BoxScope or ContentScope and test bits 0 and 4
 * of changed. Scope-free labels test bits 0 and 1 instead. One lambda feeds another:
 * speichernOderTeilenDialog passes archivKeyMissingLambda to renderSection.
 */
package unnamed;


import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.BoxScope;
public final class VAusweisArchivSingletons  {
  /**
   * The sole instance serves only as the receiver for the getters, because every lambda is static.
   */
  public static final VAusweisArchivSingletons INSTANCE = new VAusweisArchivSingletons();

  /**
   * Declared ahead of speichernOderTeilenDialogLambda. Static fields initialize in source order,
   * so this field is already set when the dialog body reads it.
   */
  public static Function3 archivKeyMissingLambda = ComposableLambdaFactory.composableLambda(
          -1340795350,
          false,
          (Function3) (scope, composer, changed) -> archivKeyMissingDialog((ColumnScope) scope, (Composer) composer, (Integer) changed));

  /**
   * Wraps the only body here that takes a BoxScope.
   */
  public static Function3 speichernOderTeilenDialogLambda = ComposableLambdaFactory.composableLambda(
          -630858250,
          false,
          (Function3) (scope, composer, changed) -> speichernOderTeilenDialog((BoxScope) scope, (Composer) composer, (Integer) changed));

  /**
   * Typed as SuspendFunction2 rather than ComposableFunction3 because its body takes no scope,
   * only composer and changed.
   */
  public static Function2 archivPasswortLabelLambda = ComposableLambdaFactory.composableLambda(
          1161638125,
          false,
          (Function2) (composer, changed) -> archivPasswortLabel((Composer) composer, (Integer) changed));

  public static Function2 namePasswortLabelLambda = ComposableLambdaFactory.composableLambda(
          -2126122489,
          false,
          (Function2) (composer, changed) -> namePasswortLabel((Composer) composer, (Integer) changed));

  /**
   * Each field's key is repeated in its body's traceEventStart call, which pairs the lambda with
   * its trace event.
   */
  public static Function3 fertigButtonLambda = ComposableLambdaFactory.composableLambda(
          -1631496901,
          false,
          (Function3) (scope, composer, changed) -> fertigButton((ColumnScope) scope, (Composer) composer, (Integer) changed));

  public static Function3 herunterladenButtonLambda = ComposableLambdaFactory.composableLambda(
          -591252852,
          false,
          (Function3) (scope, composer, changed) -> herunterladenButton((ColumnScope) scope, (Composer) composer, (Integer) changed));

  /**
   * Despite the field name, the body it wraps is speichernUnterButton, which emits "Speichern
   * unter …".
   */
  public static Function3 speichernUnterLabelLambda = ComposableLambdaFactory.composableLambda(
          -1954479687,
          false,
          (Function3) (scope, composer, changed) -> speichernUnterButton((ColumnScope) scope, (Composer) composer, (Integer) changed));

  public static Function3 teilenButtonLambda = ComposableLambdaFactory.composableLambda(
          1417320183,
          false,
          (Function3) (scope, composer, changed) -> teilenButton((ColumnScope) scope, (Composer) composer, (Integer) changed));

  /**
   * Another scope-free label, so its skip test uses changed & 3 rather than changed & 17.
   */
  public static Function2 teilenOderSpeichernLabelLambda = ComposableLambdaFactory.composableLambda(
          -498025935,
          false,
          (Function2) (composer, changed) -> teilenOderSpeichernLabel((Composer) composer, (Integer) changed));

  public static Function3 okButtonLambda = ComposableLambdaFactory.composableLambda(
          1456479306,
          false,
          (Function3) (scope, composer, changed) -> okButton((ColumnScope) scope, (Composer) composer, (Integer) changed));

  public static Function2 fehlgeschlagenLabelLambda = ComposableLambdaFactory.composableLambda(
          -47161135,
          false,
          (Function2) (composer, changed) -> fehlgeschlagenLabel((Composer) composer, (Integer) changed));

  /**
   * The getters return the static fields directly, so every caller shares one lambda object.
   * archivKeyMissingLambda has no getter here and is reached through its field.
   */
  public final Function3 getFertigButtonLambda() {
    return fertigButtonLambda;
  }

  public final Function3 getSpeichernUnterLabelLambda() {
    return speichernUnterLabelLambda;
  }

  public final Function2 getNamePasswortLabelLambda() {
    return namePasswortLabelLambda;
  }

  public final Function2 getFehlgeschlagenLabelLambda() {
    return fehlgeschlagenLabelLambda;
  }

  public final Function2 getTeilenOderSpeichernLabelLambda() {
    return teilenOderSpeichernLabelLambda;
  }

  public final Function3 getHerunterladenButtonLambda() {
    return herunterladenButtonLambda;
  }

  /**
   * Calling this lambda also brings in archivKeyMissingLambda, through the renderSection call in
   * its body.
   */
  public final Function3 getSpeichernOderTeilenDialogLambda() {
    return speichernOderTeilenDialogLambda;
  }

  public final Function2 getArchivPasswortLabelLambda() {
    return archivPasswortLabelLambda;
  }

  public final Function3 getTeilenButtonLambda() {
    return teilenButtonLambda;
  }

  public final Function3 getOkButtonLambda() {
    return okButtonLambda;
  }

  /**
   * Scope-free label that emits "Archiv-Passwort". It runs unless changed & 3 equals 2: changed =
   * 2 skips, while 0, 1 or 3 run.
   */
  public static Unit archivPasswortLabel(Composer composer, int changed) {
    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        // Start and end of the trace event are both guarded by isTraceInProgress, so they stay
        // paired.
        ComposerKt.traceEventStart(
                1161638125,
                changed,
                -1,
                "com.acmeworks.dashboard.verwaltung.master.ComposableSingletons$VAusweisArchivKt.lambda$1161638125.<anonymous> (VAusweisArchiv.kt:390)");
      }
      MailText.text(
              "Archiv-Passwort",
              null,
              0L,
              null,
              0L,
              null,
              null,
              null,
              0L,
              null,
              null,
              0L,
              0,
              false,
              0,
              0,
              null,
              null,
              composer,
              6,
              0,
              262142);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      // On skip, the text emitted earlier is kept and nothing is emitted again.
      composer.skipToGroupEnd();
    }
    // Unit.INSTANCE is returned on both paths, so the wrapping lambda always yields the same
    // result.
    return Unit.INSTANCE;
  }

  /**
   * Emits "Fertig" as column content. getClass() on the scope throws a NullPointerException for
   * null before anything else runs.
   */
  public static Unit fertigButton(ColumnScope columnScope, Composer composer, int changed) {
    columnScope.getClass();
    // Scoped bodies test bits 0 and 4. changed = 16 gives 16 & 17 = 16 and skips, while 17 gives
    // 17 and runs.
    if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(
                -1631496901,
                changed,
                -1,
                "com.acmeworks.dashboard.verwaltung.master.ComposableSingletons$VAusweisArchivKt.lambda$-1631496901.<anonymous> (VAusweisArchiv.kt:467)");
      }
      MailText.text(
              "Fertig",
              null,
              0L,
              null,
              0L,
              null,
              null,
              null,
              0L,
              null,
              null,
              0L,
              0,
              false,
              0,
              0,
              null,
              null,
              composer,
              6,
              0,
              262142);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  /**
   * Emits "Teilen", using the same scoped skip rule as fertigButton.
   */
  public static Unit teilenButton(ColumnScope columnScope, Composer composer, int changed) {
    columnScope.getClass();
    if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(
                1417320183,
                changed,
                -1,
                "com.acmeworks.dashboard.verwaltung.master.ComposableSingletons$VAusweisArchivKt.lambda$1417320183.<anonymous> (VAusweisArchiv.kt:496)");
      }
      MailText.text(
              "Teilen",
              null,
              0L,
              null,
              0L,
              null,
              null,
              null,
              0L,
              null,
              null,
              0L,
              0,
              false,
              0,
              0,
              null,
              null,
              composer,
              6,
              0,
              262142);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  /**
   * Emits "Herunterladen" as column content, under the same scoped skip rule.
   */
  public static Unit herunterladenButton(ColumnScope columnScope, Composer composer, int changed) {
    columnScope.getClass();
    if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(
                -591252852,
                changed,
                -1,
                "com.acmeworks.dashboard.verwaltung.master.ComposableSingletons$VAusweisArchivKt.lambda$-591252852.<anonymous> (VAusweisArchiv.kt:468)");
      }
      MailText.text(
              "Herunterladen",
              null,
              0L,
              null,
              0L,
              null,
              null,
              null,
              0L,
              null,
              null,
              0L,
              0,
              false,
              0,
              0,
              null,
              null,
              composer,
              6,
              0,
              262142);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  /**
   * Emits "OK". Like the other buttons, it returns Unit.INSTANCE whether or not the body ran.
   */
  public static Unit okButton(ColumnScope columnScope, Composer composer, int changed) {
    columnScope.getClass();
    if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(
                1456479306,
                changed,
                -1,
                "com.acmeworks.dashboard.verwaltung.master.ComposableSingletons$VAusweisArchivKt.lambda$1456479306.<anonymous> (VAusweisArchiv.kt:502)");
      }
      MailText.text(
              "OK",
              null,
              0L,
              null,
              0L,
              null,
              null,
              null,
              0L,
              null,
              null,
              0L,
              0,
              false,
              0,
              0,
              null,
              null,
              composer,
              6,
              0,
              262142);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  /**
   * Emits "Name oder Benutzername". Because it is scope-free, its skip test compares changed & 3
   * with 2.
   */
  public static Unit namePasswortLabel(Composer composer, int changed) {
    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(
                -2126122489,
                changed,
                -1,
                "com.acmeworks.dashboard.verwaltung.master.ComposableSingletons$VAusweisArchivKt.lambda$-2126122489.<anonymous> (VAusweisArchiv.kt:408)");
      }
      MailText.text(
              "Name oder Benutzername",
              null,
              0L,
              null,
              0L,
              null,
              null,
              null,
              0L,
              null,
              null,
              0L,
              0,
              false,
              0,
              0,
              null,
              null,
              composer,
              6,
              0,
              262142);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  /**
   * Emits the question "Teilen oder auf dem Gerät speichern?" as a plain label, with no scope to
   * check.
   */
  public static Unit teilenOderSpeichernLabel(Composer composer, int changed) {
    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(
                -498025935,
                changed,
                -1,
                "com.acmeworks.dashboard.verwaltung.master.ComposableSingletons$VAusweisArchivKt.lambda$-498025935.<anonymous> (VAusweisArchiv.kt:482)");
      }
      MailText.text(
              "Teilen oder auf dem Gerät speichern?",
              null,
              0L,
              null,
              0L,
              null,
              null,
              null,
              0L,
              null,
              null,
              0L,
              0,
              false,
              0,
              0,
              null,
              null,
              composer,
              6,
              0,
              262142);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  /**
   * Shows a fixed message through VEinstellungenKt.showMeldung, together with false and the tag
   * "vaAus". It is the content that speichernOderTeilenDialog hands to renderSection.
   */
  public static Unit archivKeyMissingDialog(ColumnScope contentScope, Composer composer, int changed) {
    // A null scope fails here with a NullPointerException, before the composer check.
    contentScope.getClass();
    if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(
                -1340795350,
                changed,
                -1,
                "com.acmeworks.dashboard.verwaltung.master.ComposableSingletons$VAusweisArchivKt.lambda$-1340795350.<anonymous> (VAusweisArchiv.kt:369)");
      }
      VEinstellungenKt.showMeldung(
              "AUSWEIS_ARCHIV_SCHLUESSEL fehlt in der .env – das Archiv ist aus.",
              false,
              "vaAus",
              composer,
              438,
              0);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  /**
   * Emits "Speichern unter …". It is reached through speichernUnterLabelLambda and that field's
   * getter.
   */
  public static Unit speichernUnterButton(ColumnScope columnScope, Composer composer, int changed) {
    columnScope.getClass();
    if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(
                -1954479687,
                changed,
                -1,
                "com.acmeworks.dashboard.verwaltung.master.ComposableSingletons$VAusweisArchivKt.lambda$-1954479687.<anonymous> (VAusweisArchiv.kt:483)");
      }
      MailText.text(
              "Speichern unter …",
              null,
              0L,
              null,
              0L,
              null,
              null,
              null,
              0L,
              null,
              null,
              0L,
              0,
              false,
              0,
              0,
              null,
              null,
              composer,
              6,
              0,
              262142);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  /**
   * Draws no text of its own. It passes archivKeyMissingLambda to DokumentBausteine.renderSection
   * as the fourth argument and leaves the first three null.
   */
  public static Unit speichernOderTeilenDialog(BoxScope boxScope, Composer composer, int changed) {
    boxScope.getClass();
    // Same scoped test as the buttons: bits 0 and 4 reading exactly 16 skip the section.
    if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(
                -630858250,
                changed,
                -1,
                "com.acmeworks.dashboard.verwaltung.master.ComposableSingletons$VAusweisArchivKt.lambda$-630858250.<anonymous> (VAusweisArchiv.kt:369)");
      }
      DokumentBausteine.renderSection(
              null,
              null,
              null,
              archivKeyMissingLambda,
              composer,
              3072,
              7);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  /**
   * Emits "Das hat nicht geklappt". It is scope-free, so changed = 2 skips and any other value in
   * the low two bits runs.
   */
  public static Unit fehlgeschlagenLabel(Composer composer, int changed) {
    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(
                -47161135,
                changed,
                -1,
                "com.acmeworks.dashboard.verwaltung.master.ComposableSingletons$VAusweisArchivKt.lambda$-47161135.<anonymous> (VAusweisArchiv.kt:501)");
      }
      MailText.text(
              "Das hat nicht geklappt",
              null,
              0L,
              null,
              0L,
              null,
              null,
              null,
              0L,
              null,
              null,
              0L,
              0,
              false,
              0,
              0,
              null,
              null,
              composer,
              6,
              0,
              262142);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
