/*
 * Packages a context, an audio recorder, a nullable launcher and a state into a zero-argument
 * function, so a caller can trigger this action later without holding those values itself.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

/**
 * invoke passes all four captured values, in constructor order, to openAttachmentPicker; the
 * nullable launcher goes through unchanged.
 */
internal class RecordSpeechReference(private val context: Context, private val recorder: AudioRecorder, private val launcher: androidx.activity.compose.ManagedActivityResultLauncher<String, Any?>?, private val state: MutableState<Any?>) : FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "aufnehmen", "GespraechAnsicht\$lambda$0\$aufnehmen(Landroid/content/Context;Lcom/eldano/dashboard/chat/SprachAufnahme;Landroidx/activity/compose/ManagedActivityResultLauncher;Landroidx/compose/runtime/MutableState;)V", 0), Function0<Any?> { override fun invoke() { openAttachmentPicker(context, recorder, launcher, state) } }
