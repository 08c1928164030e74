/*
 * Provides nine Compose composable lambdas, each built once in the static initializer and returned
 * by an instance getter on the shared INSTANCE. Eight of them render a single fixed German button
 * label through MailText.text with default styling; the ninth emits a box holding a centred
 * progress spinner. Each lambda forwards its scope, composer and change flags to a static body
 * method. That method skips its work when the change flags and composer allow it, and otherwise
 * renders, wrapped in optional trace events.
 */
package unnamed;


import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
public final class DiscordDialogLambdas {

  /**
   * Shared instance used only to reach the getters; the lambdas live in static fields, so every
   * caller gets the same objects.
   */
  public static final DiscordDialogLambdas INSTANCE = new DiscordDialogLambdas();

  /**
   * Each of these nine fields is assigned once in the static initializer below, before any getter
   * can run. They are public and non-final, so a write from elsewhere changes what the matching
   * getter returns from then on.
   */
  public static Function3 lambda13;
  public static Function3 lambda14;
  public static Function3 lambda15;
  public static Function3 lambda16;
  public static Function3 lambda17;
  public static Function3 lambda18;
  public static Function3 lambda19;
  public static Function3 lambda20;
  public static Function3 lambda21;

  static {
    // The first argument is a key that reappears in the matching body's traceEventStart call, so
    // the two must be changed together. The lambda casts its three untyped arguments to the types
    // the body expects, and the Integer flags are unboxed when passed on.
    lambda13 = ComposableLambdaFactory.composableLambda(474076543, false, (Function3) (scope, composer, changed) -> {
      Unit result;
      result = DiscordDialogLambdas.showLambda$lambda$6((ColumnScope) scope, (Composer) composer, (Integer) changed);
      return result;
   });

    lambda14 = ComposableLambdaFactory.composableLambda(743200196, false, (Function3) (scope, composer, changed) -> {
        Unit result;
        result = DiscordDialogLambdas.last14DaysLambda$lambda$8((ColumnScope) scope, (Composer) composer, (Integer) changed);
        return result;
    });

    // Unlike its neighbours, this lambda casts its scope to BoxScope, because its body takes a
    // BoxScope receiver.
    lambda15 = ComposableLambdaFactory.composableLambda(-984976154, false, (Function3) (scope, composer, changed) -> {
        Unit result;
        result = DiscordDialogLambdas.layoutLambda$lambda$12((BoxScope) scope, (Composer) composer, (Integer) changed);
        return result;
    });

    lambda16 = ComposableLambdaFactory.composableLambda(-503009300, false, (Function3) (scope, composer, changed) -> {
        Unit result;
        result = DiscordDialogLambdas.cancelButtonLambda$lambda$15((ColumnScope) scope, (Composer) composer, (Integer) changed);
        return result;
    });

    lambda17 = ComposableLambdaFactory.composableLambda(1519385961, false, (Function3) (scope, composer, changed) -> {
        Unit result;
        result = DiscordDialogLambdas.okLambda$lambda$17((ColumnScope) scope, (Composer) composer, (Integer) changed);
        return result;
    });

    lambda18 = ComposableLambdaFactory.composableLambda(-2126988565, false, (Function3) (scope, composer, changed) -> {
        Unit result;
        result = DiscordDialogLambdas.cancelDialogLambda$lambda$19((ColumnScope) scope, (Composer) composer, (Integer) changed);
        return result;
    });

    lambda19 = ComposableLambdaFactory.composableLambda(-1765050800, false, (Function3) (scope, composer, changed) -> {
        Unit result;
        result = DiscordDialogLambdas.openDiscordLambda$lambda$21((ColumnScope) scope, (Composer) composer, (Integer) changed);
        return result;
    });

    lambda20 = ComposableLambdaFactory.composableLambda(79139907, false, (Function3) (scope, composer, changed) -> {
        Unit result;
        result = DiscordDialogLambdas.retryLambda$lambda$23((ColumnScope) scope, (Composer) composer, (Integer) changed);
        return result;
    });

    lambda21 = ComposableLambdaFactory.composableLambda(776786555, false, (Function3) (scope, composer, changed) -> {
        Unit result;
        result = DiscordDialogLambdas.retryLaterLambda$lambda$34((ColumnScope) scope, (Composer) composer, (Integer) changed);
        return result;
    });

  }

  /**
   * Each getter returns a field filled by the static initializer, so repeated calls yield the
   * identical lambda instance.
   */
  public final Function3 getOpenDiscordLambda() {
    return lambda19;
  }

  public final Function3 getCancelDialogLambda() {
    return lambda18;
  }

  public final Function3 getCancelButtonLambda() {
    return lambda16;
  }

  public final Function3 getLayoutLambda() {
    return lambda15;
  }

  public final Function3 getOkLambda() {
    return lambda17;
  }

  public final Function3 getShowLambda() {
    return lambda13;
  }

  public final Function3 getLast14DaysLambda() {
    return lambda14;
  }

  public final Function3 getRetryLaterLambda() {
    return lambda21;
  }

  public final Function3 getRetryLambda() {
    return lambda20;
  }

  /**
   * Content for a text button that reads the German cancel label; cancelDialogLambda$lambda$19
   * draws the same text.
   */
  public static final Unit cancelButtonLambda$lambda$15(ColumnScope $this$TextButton, Composer $composer, int $changed) {
    // Dereferencing the receiver makes a null scope fail at once with a NullPointerException, even
    // though the scope is not otherwise used.
    $this$TextButton.getClass();
    // (changed & 17) != 16 is false only when the 16 bit is set and the 1 bit is clear.
    // shouldExecute decides from this and from the 1 bit whether to render. Example: changed 16
    // gives 16 & 17 = 16, so the first argument is false, while changed 17 gives 17, so it is
    // true.
    if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
      // Tracing is opt-in, and the start and end calls are guarded by the same check so they stay
      // paired.
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-503009300, $changed, -1, "com.example.dashboard.verwaltung.discord.ComposableSingletons$VDiscordKt.lambda$-503009300.<anonymous> (VDiscord.kt:277)");
      }
      // Renders the label with all styling left at defaults. The trailing integer arguments are
      // the same in every body of this class and stay unchanged when only the text changes.
      MailText.text("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      // When skipped, skipToGroupEnd moves the composer past this group and keeps what it emitted
      // earlier.
      $composer.skipToGroupEnd();
    }

    return Unit.INSTANCE;
  }

  /**
   * Content for a primary button whose label opens Discord, following the same skip and trace
   * pattern under its own key.
   */
  public static final Unit openDiscordLambda$lambda$21(ColumnScope $this$AppPrimaryButton, Composer $composer, int $changed) {
    $this$AppPrimaryButton.getClass();
    if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-1765050800, $changed, -1, "com.example.dashboard.verwaltung.discord.ComposableSingletons$VDiscordKt.lambda$-1765050800.<anonymous> (VDiscord.kt:309)");
      }
      MailText.text("In Discord öffnen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      $composer.skipToGroupEnd();
    }

    return Unit.INSTANCE;
  }

  /**
   * Primary-button content that reads the German retry label; retryLaterLambda$lambda$34 renders
   * the same text.
   */
  public static final Unit retryLambda$lambda$23(ColumnScope $this$AppPrimaryButton, Composer $composer, int $changed) {
    $this$AppPrimaryButton.getClass();
    if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(79139907, $changed, -1, "com.example.dashboard.verwaltung.discord.ComposableSingletons$VDiscordKt.lambda$79139907.<anonymous> (VDiscord.kt:334)");
      }
      MailText.text("Erneut versuchen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      $composer.skipToGroupEnd();
    }

    return Unit.INSTANCE;
  }

  /**
   * Outlined-button content with the cancel label; it renders the same output as
   * cancelButtonLambda$lambda$15 and differs only in its key.
   */
  public static final Unit cancelDialogLambda$lambda$19(ColumnScope $this$OutlinedButton, Composer $composer, int $changed) {
    $this$OutlinedButton.getClass();
    if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-2126988565, $changed, -1, "com.example.dashboard.verwaltung.discord.ComposableSingletons$VDiscordKt.lambda$-2126988565.<anonymous> (VDiscord.kt:298)");
      }
      MailText.text("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      $composer.skipToGroupEnd();
    }

    return Unit.INSTANCE;
  }

  /**
   * Text-button content that reads the German show label.
   */
  public static final Unit showLambda$lambda$6(ColumnScope $this$TextButton, Composer $composer, int $changed) {
    $this$TextButton.getClass();
    if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(474076543, $changed, -1, "com.example.dashboard.verwaltung.discord.ComposableSingletons$VDiscordKt.lambda$474076543.<anonymous> (VDiscord.kt:215)");
      }
      MailText.text("Anzeigen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      $composer.skipToGroupEnd();
    }

    return Unit.INSTANCE;
  }

  /**
   * Text-button content that reads OK.
   */
  public static final Unit okLambda$lambda$17(ColumnScope $this$TextButton, Composer $composer, int $changed) {
    $this$TextButton.getClass();
    if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1519385961, $changed, -1, "com.example.dashboard.verwaltung.discord.ComposableSingletons$VDiscordKt.lambda$1519385961.<anonymous> (VDiscord.kt:296)");
      }
      MailText.text("OK", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      $composer.skipToGroupEnd();
    }

    return Unit.INSTANCE;
  }

  /**
   * Outlined-button content with the retry label, matching retryLambda$lambda$23 except for its
   * key.
   */
  public static final Unit retryLaterLambda$lambda$34(ColumnScope $this$OutlinedButton, Composer $composer, int $changed) {
    $this$OutlinedButton.getClass();
    if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(776786555, $changed, -1, "com.example.dashboard.verwaltung.discord.ComposableSingletons$VDiscordKt.lambda$776786555.<anonymous> (VDiscord.kt:395)");
      }
      MailText.text("Erneut versuchen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      $composer.skipToGroupEnd();
    }

    return Unit.INSTANCE;
  }

  /**
   * Card body: a full-width box with 24 dp padding and centred content, holding a single progress
   * spinner drawn with default arguments. The node is emitted by hand, so the steps below must keep their
   * order.
   */
  public static final Unit layoutLambda$lambda$12(BoxScope $this$AppCard, Composer $composer, int $changed) {
    $this$AppCard.getClass();
    if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-984976154, $changed, -1, "com.example.dashboard.verwaltung.discord.ComposableSingletons$VDiscordKt.lambda$-984976154.<anonymous> (VDiscord.kt:225)");
      }

      Modifier modifier = kx8.m(SizeKt.h(Modifier.Companion, 0.0F, 1, null), Dp.j(24.0F));
      // The measure policy is computed before the node is emitted, because it is written into the
      // node below.
      MeasurePolicy measurePolicy = gw0.h(Alignment.Companion.getCenter(), false);
      // The composite key hash is folded from long to int with Long.hashCode before it is set on
      // the node.
      int hashCodeInt = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));

      // The current composition locals are captured here and written to the node, so the node
      // resolves locals from this composition.
      CompositionLocalMap saveableState = $composer.getCurrentCompositionLocalMap();
      Modifier decorated = k03.e($composer, modifier);
      ComposeUiNode.Companion factory = ComposeUiNode.Companion;
      Function0 constructor = factory.getConstructor();

      // A missing applier is reported through invalidApplier before any node is started.
      if ($composer.getApplier() == null) {
        ComposablesKt.invalidApplier();
      }
      // startReusableNode must be matched by the endNode call after the spinner; anything composed
      // between the two becomes part of this node.
      $composer.startReusableNode();

      // On first composition, a new node is built with the companion's constructor; on
      // recomposition, the existing node is reused.
      if ($composer.getInserting()) {
        $composer.createNode(constructor);
      } else {
        $composer.useNode();
      }

      // The five properties below are applied in a fixed order: measure policy, composition
      // locals, key hash, deactivation assertion, then modifier.
      Composer nodeComposer = Updater.b($composer);

      Updater.e(nodeComposer, measurePolicy, factory.getSetMeasurePolicy());
      Updater.e(nodeComposer, saveableState, factory.getSetResolvedCompositionLocals());
      Updater.e(nodeComposer, hashCodeInt, factory.getSetCompositeKeyHash());
      Updater.d(nodeComposer, factory.getApplyOnDeactivatedNodeAssertion());
      Updater.e(nodeComposer, decorated, factory.getSetModifier());

      BoxScopeInstance spacer = BoxScopeInstance.INSTANCE;

      // This call is composed while the node is still open, so whatever it emits becomes a child
      // of the box.
      ProgressIndicatorKt.t(null, 0L, 0.0F, 0L, 0, 0.0F, $composer, 0, 63);
      // Closes the node opened by startReusableNode, so the trace end that follows spans the whole
      // box.
      $composer.endNode();
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      $composer.skipToGroupEnd();
    }

    return Unit.INSTANCE;
  }

  /**
   * Text-button content that reads the German last-14-days label.
   */
  public static final Unit last14DaysLambda$lambda$8(ColumnScope $this$TextButton, Composer $composer, int $changed) {
    $this$TextButton.getClass();
    if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(743200196, $changed, -1, "com.example.dashboard.verwaltung.discord.ComposableSingletons$VDiscordKt.lambda$743200196.<anonymous> (VDiscord.kt:219)");
      }
      MailText.text("Letzte 14 Tage", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 262142);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      $composer.skipToGroupEnd();
    }

    return Unit.INSTANCE;
  }

}
