/*
 * Binds a view model, tag text and two states into a zero-argument function whose invoke calls
 * applyTagSelection with them.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

/**
 * Each invoke passes the same captured objects again, so calling it twice runs applyTagSelection
 * twice.
 */
private class EditFinishedReference(private val viewModel: ChatViewModel, private val tagText: String, private val stateB: MutableState<Any?>, private val stateC: MutableState<Any?>) : FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "bearbeitenEnde", "GespraechAnsicht\$lambda$0\$bearbeitenEnde(Lcom/eldano/dashboard/ChatModell;Ljava/lang/String;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0), Function0<Unit> { override fun invoke() { applyTagSelection(viewModel, tagText, stateB, stateC) } }
