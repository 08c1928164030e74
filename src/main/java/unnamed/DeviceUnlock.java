/*
 * Puts an action behind a device unlock for Compose screens. rememberDeviceUnlock keeps a
 * pending-callback state across recompositions, registers an activity-result launcher and returns
 * a (title, onOk, onFail) function that calls authenticateBiometric. That tries a BiometricPrompt
 * on API 28 and up and otherwise, or when biometrics fail, opens the confirm-device-credential
 * screen through launchDeviceCredential. launchDeviceCredential stores the (onDone, onFail) pair
 * before launching, and handleActivityResult reads and clears it when the screen returns.
 * DeviceAuthState is told when an attempt starts and how it ends on every path.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.CancellationSignal;
import android.util.Log;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.State;

import java.util.concurrent.Executor;

import androidx.compose.runtime.Composer;
import kotlin.Pair;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
public abstract class DeviceUnlock {
   /**
    * Entry point used by DeviceUnlockCallback to go straight to the credential screen, keeping the
    * same callbacks, pending state and launcher state.
    */
   public static final void showCredentialFallback(KeyguardManager km, String title, Function0 onDone, Transformer onFail, MutableState pending, State pendingCallback) {
      launchDeviceCredential(km, title, onDone, onFail, pending, pendingCallback);
   }

   public static final Function3 rememberDeviceUnlock(Transformer onResult, Composer composer, int changed, int defaults) {
      // Bit 1 of defaults means the caller left out onResult, so it is treated as null.
      if ((defaults & 1) != 0) {
         onResult = null;
      }

      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(65068141, changed, -1, "com.eldano.dashboard.einstellungen.rememberGeraeteEntsperrung (GeraeteEntsperrung.kt:67)");
      }

      Context context = (Context)composer.consume(AndroidCompositionLocals.getLocalContext());
      Object remembered = composer.rememberedValue();
      Composer.Companion companion = Composer.Companion;
      // The pending state is created only on first composition, so a pair stored before launching
      // survives the recomposition that happens while the credential screen is open.
      if (remembered == companion.getEmpty()) {
         remembered = StateFactory.mutableStateOf(null, null, 2, null);
         composer.updateRememberedValue(remembered);
      }

      MutableState pending = (MutableState)remembered;
      // Wrapping onResult in updated state lets the result handler always call the newest callback
      // without registering the launcher again.
      State onResultState = StateFactory.rememberUpdatedState(onResult, composer, changed & 0xe);
      ActivityResultContracts.StartActivityForResult authLauncher = new ActivityResultContracts.StartActivityForResult();
      boolean stateChanged = composer.changed(onResultState);
      remembered = composer.rememberedValue();
      // The result handler is rebuilt only when the onResultState object changes or nothing was
      // remembered yet.
      if (stateChanged || remembered == companion.getEmpty()) {
         remembered = (Transformer) result -> handleActivityResult(pending, onResultState, (ActivityResult) result);
         composer.updateRememberedValue(remembered);
      }

      // The launcher is kept in updated state so the authenticate function, which captures only
      // this State, always launches through the current launcher.
      State launcher = StateFactory.rememberUpdatedState(ActivityResultComposables.rememberLauncherForActivityResult(authLauncher, (Transformer) remembered, composer, 0), composer, 0);
      stateChanged = composer.changed(context);
      remembered = composer.rememberedValue();
      // The returned function is rebuilt only when the Context changes; it captures the pending
      // state and the launcher state, not their current values.
      if (stateChanged || remembered == companion.getEmpty()) {
         remembered = (Function3) (title, onOk, onFail) -> authenticateBiometric(context, pending, launcher, (String) title, (Function0) onOk, (Transformer) onFail);
         composer.updateRememberedValue(remembered);
      }

      Function3 authenticate = (Function3)remembered;
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      return authenticate;
   }

   /**
    * The pending state holds Pair(onDone, onFail) while a credential screen is open, and null
    * otherwise.
    */
   public static final Pair readPendingState(MutableState state) {
      return (Pair)state.getValue();
   }

   public static final void writePendingState(MutableState state, Pair value) {
      state.setValue(value);
   }

   public static final Transformer readCallback(State state) {
      return (Transformer)state.getValue();
   }

   /**
    * Example: result code -1 while a pair is pending leads to complete(true), the state is cleared
    * and onDone runs. With no pending pair, the launch did not come from launchDeviceCredential,
    * so the plain boolean goes to the optional onResult callback.
    */
   public static final Unit handleActivityResult(MutableState pending, State onResultState, ActivityResult result) {
      // -1 is Activity.RESULT_OK
      boolean ok = result.getResultCode() == -1;
      DeviceAuthState.INSTANCE.complete(ok);
      Pair pend = readPendingState(pending);
      // Cleared before any callback runs, so a callback that starts another unlock keeps the new
      // pair it stores.
      writePendingState(pending, null);
      if (pend == null) {
         Transformer cb = readCallback(onResultState);
         if (cb != null) {
            cb.apply2(ok);
         }

         return Unit.INSTANCE;
      }

      // On failure onFail gets null, which tells it there is no message, unlike the launch-error
      // path.
      if (ok) {
         ((Function0)pend.getFirst()).invoke();
      } else {
         ((Transformer)pend.getSecond()).apply2(null);
      }

      return Unit.INSTANCE;
   }

   public static final ActivityResultLauncher readLauncher(State state) {
      return (ActivityResultLauncher)state.getValue();
   }

   /**
    * A secure lock screen is required: with no KeyguardManager, or no PIN, pattern or password
    * set, onFail gets a message asking the user to set one up, and nothing is launched.
    */
   public static final Unit authenticateBiometric(Context context, MutableState pending, State pendingCallback, String title, Function0 onDone, Transformer onFail) {
      KeyguardManager km = context.getSystemService(KeyguardManager.class);
      if (km != null && km.isDeviceSecure()) {
         if (Build.VERSION.SDK_INT >= 28) {
            Executor executor = context.getMainExecutor();
            DeviceUnlockCallback callback = new DeviceUnlockCallback(onDone, onFail, km, title, pending, pendingCallback);
            BiometricPrompt.Builder prompt = BiometricPromptBuilders.create(context).setTitle(title).setSubtitle("Acme Portal");
            // API 30 and up passes an authenticator set, API 29 allows the device credential
            // inside the prompt, and API 28 adds a negative button that opens the credential
            // screen instead.
            if (Build.VERSION.SDK_INT >= 30) {
               prompt.setAllowedAuthenticators(33023);
            } else if (Build.VERSION.SDK_INT == 29) {
               prompt.setDeviceCredentialAllowed(true);
            } else {
               prompt.setNegativeButton("PIN verwenden", executor, (dialog, which) -> onPinFallbackClick(km, title, onDone, onFail, pending, pendingCallback, dialog, which));
            }

            // Marked as authenticating before the prompt starts; DeviceUnlockCallback ends this
            // state on success or error.
            DeviceAuthState.INSTANCE.setAuthenticating(true);

            try {
               prompt.build().authenticate(new CancellationSignal(), executor, BiometricCallbacks.wrap(callback));
            } catch (Exception e) {
               // Biometrics could not start; fall back to the device credential screen.
               Log.w("GeraeteEntsperrung", "Biometrie nicht verfügbar: ".concat(e.getClass().getSimpleName()));
               // The flag is reset here because launchDeviceCredential sets it again when it
               // launches the credential screen.
               DeviceAuthState.INSTANCE.setAuthenticating(false);
               launchDeviceCredential(km, title, onDone, onFail, pending, pendingCallback);
            }
         } else {
            // Below API 28 there is no BiometricPrompt, so the credential screen is the only way
            // to unlock.
            launchDeviceCredential(km, title, onDone, onFail, pending, pendingCallback);
         }
      } else {
         onFail.apply2("Auf diesem Gerät ist keine Displaysperre eingerichtet. Richte zuerst eine PIN, ein Muster oder ein Passwort ein.");
      }

      return Unit.INSTANCE;
   }

   /**
    * Called from the API 28 negative button; dialog and which are not used. The prompt's
    * authenticating state ends before the credential screen begins its own.
    */
   public static final void onPinFallbackClick(KeyguardManager km, String title, Function0 onDone, Transformer onFail, MutableState pending, State pendingCallback, DialogInterface dialog, int which) {
      DeviceAuthState.INSTANCE.setAuthenticating(false);
      launchDeviceCredential(km, title, onDone, onFail, pending, pendingCallback);
   }

   public static final void launchDeviceCredential(KeyguardManager km, String title, Function0 onDone, Transformer onFail, MutableState pending, State pendingCallback) {
      // A null intent is handled as success at once: complete(true) and onDone run, and no pending
      // pair is stored.
      Intent intent = km.createConfirmDeviceCredentialIntent(title, "Zum Fortfahren entsperren");
      if (intent == null) {
         DeviceAuthState.INSTANCE.complete(true);
         onDone.invoke();
      } else {
         // The pair must be stored before launching, because handleActivityResult finds its
         // callbacks only through this state.
         writePendingState(pending, PairFactory.of(onDone, onFail));
         DeviceAuthState.INSTANCE.setAuthenticating(true);

         try {
            ActivityResultLauncher launcher = readLauncher(pendingCallback);
            launcher.launch(intent);
         } catch (Exception e) {
            // If launching fails, the attempt is marked failed and the pending pair is cleared so
            // a later result cannot run these callbacks, then onFail gets a message.
            DeviceAuthState.INSTANCE.complete(false);
            writePendingState(pending, null);
            onFail.apply2("Die Entsperrung ließ sich nicht öffnen.");
         }

      }
   }
}
