/*
 * A Compose disposal hook that cancels the template's outbox in the view model's mailbox list, if
 * there is one.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult

internal class CancelSubscription(
    private val viewModel: MailViewModel,
    private val template: MailTemplate,
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.mailboxList?.cancelOutbox(template.outboxId)
    }
}
