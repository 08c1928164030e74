package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Exposes viewModel.aeltereLaden() as a no-argument callback bound to this viewModel.
 */
private class LoadOlderReference(private val viewModel: ChatViewModel) : FunctionReferenceImpl(0, viewModel, ChatViewModel::class.java, "aeltereLaden", "aeltereLaden()V", 0), Function0<Unit> { override fun invoke() { viewModel.aeltereLaden() } }
