/*
 * Captures the enabled flag, view model, text, message list and eight states into a zero-argument
 * function that returns a Boolean. invoke forwards all twelve values, in order, to canSendMessage
 * and returns its result.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

/**
 * The order must match canSendMessage's parameters exactly. Every state is a MutableState<Any?>,
 * so swapping two of them still compiles but hands over the wrong state. The result is worked out
 * again on each invoke, not cached.
 */
private class SendMessageReference(private val enabled: Boolean, private val viewModel: ChatViewModel, private val text: String, private val stateC: MutableState<Any?>, private val stateD: MutableState<Any?>, private val messages: List<ChatMessage>, private val stateF: MutableState<Any?>, private val stateG: MutableState<Any?>, private val stateH: MutableState<Any?>, private val stateI: MutableState<Any?>, private val stateJ: MutableState<Any?>, private val stateK: MutableState<Any?>) : FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "absenden", "GespraechAnsicht\$lambda$0\$absenden(ZLcom/eldano/dashboard/ChatModell;Ljava/lang/String;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Ljava/util/List;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)Z", 0), Function0<Boolean> { override fun invoke(): Boolean { return canSendMessage(enabled, viewModel, text, stateC, stateD, messages, stateF, stateG, stateH, stateI, stateJ, stateK) } }
