/*
 * Adapts viewModel.zurueck into a zero-argument function whose invoke calls it on the held view
 * model.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

private class NavigateBackReference(private val viewModel: ChatViewModel) : FunctionReferenceImpl(0, viewModel, ChatViewModel::class.java, "zurueck", "zurueck()V", 0), Function0<Unit> { override fun invoke() { viewModel.zurueck() } }
