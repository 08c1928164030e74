/*
 * Adapts viewModel.aeltereLaden into a zero-argument function whose invoke calls it on the held
 * view model.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

internal class LoadOlderReference(private val viewModel: ChatViewModel) : FunctionReferenceImpl(0, viewModel, ChatViewModel::class.java, "aeltereLaden", "aeltereLaden()V", 0), Function0<Any?> { override fun invoke() { viewModel.aeltereLaden() } }
