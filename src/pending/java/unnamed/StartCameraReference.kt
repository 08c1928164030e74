/*
 * Holds everything a camera start needs: a context, three nullable launchers, a file name, a
 * storage target, a photo file and a state. When invoked, it hands them all to saveRecording.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import java.io.File
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

/**
 * cameraLauncher takes a Uri, while galleryLauncher and permissionLauncher both take a String.
 * Keep this order when editing, because the two String launchers share one type and could be
 * swapped without a compile error.
 */
private class StartCameraReference(private val context: Context, private val cameraLauncher: androidx.activity.compose.ManagedActivityResultLauncher<Uri, Any?>?, private val fileName: String, private val target: KameraZiel.Speicher, private val photoFile: File, private val galleryLauncher: androidx.activity.compose.ManagedActivityResultLauncher<String, Any?>?, private val permissionLauncher: androidx.activity.compose.ManagedActivityResultLauncher<String, Any?>?, private val state: MutableState<Any?>) : FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "kameraStarten", "GespraechAnsicht\$lambda$0\$kameraStarten(Landroid/content/Context;Landroidx/activity/compose/ManagedActivityResultLauncher;Ljava/lang/String;Lcom/eldano/dashboard/chat/KameraZiel\$Speicher;Ljava/io/File;Landroidx/activity/compose/ManagedActivityResultLauncher;Landroidx/activity/compose/ManagedActivityResultLauncher;Landroidx/compose/runtime/MutableState;)V", 0), Function0<Unit> { override fun invoke() { saveRecording(context, cameraLauncher, fileName, target, photoFile, galleryLauncher, permissionLauncher, state) } }
