@file:Suppress("UNCHECKED_CAST", "unused")

package unnamed

// Joins the static-holder names that ChatComposables and DeviceUnlock use to the real library members
// (Compose Color constants, androidx.activity's compose launcher, android.hardware.biometrics). Each member
// only forwards.

import android.content.Context
import android.hardware.biometrics.BiometricPrompt
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** androidx.compose.ui.graphics.Color.Companion (reached as IdGenerator.shared): contentColor = getWhite-0d7_KjU. */
object ColorCompanionGlue {
    @JvmStatic fun contentColor(): Long = Color.White.value.toLong()
}

/** androidx.activity.compose.ActivityResultRegistryKt.rememberLauncherForActivityResult in compiled shape;
 *  onResult is the file's Transformer. */
object ActivityResultComposables {
    @JvmStatic fun rememberLauncherForActivityResult(
        contract: ActivityResultContract<*, *>, onResult: Transformer, composer: Composer, changed: Int,
    ): ManagedActivityResultLauncher<Any?, Any?> = readComposable(composer) {
        rememberLauncherForActivityResult(contract as ActivityResultContract<Any?, Any?>) { onResult.apply2(it) }
    }
}

/** android.hardware.biometrics.BiometricPrompt.Builder's constructor (D8 API outline). */
object BiometricPromptBuilders {
    @JvmStatic fun create(context: Context): BiometricPrompt.Builder = BiometricPrompt.Builder(context)
}

/** D8 API outline: hands the BiometricPrompt.AuthenticationCallback on as that type. */
object BiometricCallbacks {
    @JvmStatic fun wrap(callback: BiometricPrompt.AuthenticationCallback): BiometricPrompt.AuthenticationCallback = callback
}
