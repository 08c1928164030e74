/*
 * Receives the BiometricPrompt outcome for one unlock attempt. It carries the same callbacks,
 * KeyguardManager, title and states as DeviceUnlock so that it can pass an attempt on to the
 * device credential screen. Success completes the auth state and runs onSuccess. Errors that mean
 * biometrics cannot be used now lead to the credential screen, and all other errors end with
 * onError.
 */
package unnamed;

import android.app.KeyguardManager;
import android.hardware.biometrics.BiometricPrompt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

public final class DeviceUnlockCallback extends BiometricPrompt.AuthenticationCallback {
    public final Function0 onSuccess;
    public final Transformer onError;
    public final KeyguardManager keyguardManager;
    public final String title;
    public final MutableState pendingState;
    public final State launcher;

    public DeviceUnlockCallback(Function0 onSuccess, Transformer onError, KeyguardManager keyguardManager, String title, MutableState pendingState, State launcher) {
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.keyguardManager = keyguardManager;
        this.title = title;
        this.pendingState = pendingState;
        this.launcher = launcher;
    }

    /**
     * The authenticating flag is cleared first on every error; the credential fallback sets it
     * again when it launches.
     */
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        DeviceAuthState.INSTANCE.setAuthenticating(false);
        // For either kind of cancellation onError gets null instead of the system text, so the
        // caller can stay silent.
        boolean abgebrochen = errorCode == BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED || errorCode == BiometricPrompt.BIOMETRIC_ERROR_CANCELED;
        switch (errorCode) {
            // Missing hardware, lockout and no enrolled biometrics do not mean the user refused,
            // so these errors fall back to the device credential screen.
            case BiometricPrompt.BIOMETRIC_ERROR_HW_UNAVAILABLE:
            case BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT:
            case BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT_PERMANENT:
            case BiometricPrompt.BIOMETRIC_ERROR_NO_BIOMETRICS:
            case BiometricPrompt.BIOMETRIC_ERROR_HW_NOT_PRESENT:
                DeviceUnlock.showCredentialFallback(this.keyguardManager, this.title, this.onSuccess, this.onError, this.pendingState, this.launcher);
                break;
            default:
                DeviceAuthState.INSTANCE.complete(false);
                this.onError.apply2(!abgebrochen && errString != null ? errString.toString() : null);
                break;
        }

    }

    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        DeviceAuthState.INSTANCE.complete(true);
        this.onSuccess.invoke();
    }
}
