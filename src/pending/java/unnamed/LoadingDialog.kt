/*
 * Shows a loading dialog while holding a PriorityMutex. showDialog suspends until the stored
 * continuation is cancelled by cancelShow or dismiss. When the dialog is not cancelable, the wait
 * also ends by timeout after 1500 ms.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

class LoadingDialog(
  initialState: Boolean,
  private val cancelable: Boolean,
  private val stateHolder: PriorityMutex
) : DialogState {
  override val visibilityState: VisibilityTransition<Boolean> = VisibilityTransition(initialState)

  private var job: CancellableContinuation<Unit>? = null

  private suspend fun show() = suspendCancellableCoroutine<Unit> { cont ->
    visibilityState.setTarget(true)
    // show never resumes normally, so only cancelling this continuation ends the wait.
    job = cont
  }

  override fun cancelShow() {
    job?.cancel()
  }

  override suspend fun showDialog(inputModel: InputPriority) {
    stateHolder.runExclusive(inputModel) {
      try {
        if (isCancelable()) {
          show()
        } else {
          // Not cancelable: the wait is limited to 1500 ms
          withTimeout(timeMillis = 1500) {
            show()
          }
        }
      } finally {
        // With PreventUserInput the dialog stays visible after the wait ends.
        if (inputModel != InputPriority.PreventUserInput) {
          dismiss()
        }
      }
    }
  }

  override fun dismiss() {
    visibilityState.setTarget(false)
    if (isCancelable()) {
      job?.cancel()
    }
  }

  fun isCancelable(): Boolean {
    return cancelable
  }

  override fun isVisible(): Boolean {
    // Also true while hiding, when the current value is still true but the target is false.
    return visibilityState.currentValue() || visibilityState.targetValue()
  }
}
