/*
 * Tracks mail sending per application and other actions per task, and publishes both as immutable
 * maps in two state flows: items are keyed by application key and actions by task key. sendItem
 * and launchAction check their guards, mark the entry busy and launch a coroutine on the caller's
 * scope. In finally they release the MailService lock and clear the busy flag. Each change
 * replaces the whole map through update. A send with an unclear outcome keeps its text in
 * pendingText, and resendItem later sends it as confirmed. onCompletion, reached through
 * finishAction and handleError, signals callers to reload.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.ApplicationActions.INSTANCE as ApplicationActions

/**
 * Verwaltet den Mail-Versand und die übrigen Aktionen einer Bewerbung.
 * Der Zustand liegt immutable in zwei Flows (je Bewerbung bzw. je Aktion);
 * Änderungen ersetzen den Wert für den jeweiligen Schlüssel.
 */
class ApplicationMailController(
    private val mailService: MailService = MailService.default(),
    /** Aufruf, nachdem eine Aktion abgeschlossen wurde. */
    private val onCompletion: () -> Unit = {},
) {
    // Item state per application key; entries are created on first update and only dropped by
    // removeItem.
    private val itemStates = MutableStateFlow<Map<String, ItemState>>(emptyMap())
    val itemStatesFlow: StateFlow<Map<String, ItemState>> = itemStates.asStateFlow()

    // Action state per task key, kept apart from item state so a task action and an item send
    // track their own running and message fields.
    private val actionStates = MutableStateFlow<Map<String, ActionState>>(emptyMap())
    val actionStatesFlow: StateFlow<Map<String, ActionState>> = actionStates.asStateFlow()

    /**
     * Übernimmt die Fehlermeldung für eine Bewerbung. Liefert true, wenn die
     * Bewerbungen neu geladen wurden.
     */
    fun handleError(application: JobApplication, error: Throwable, errorText: (Throwable) -> String): Boolean {
        // An error the actions helper counts as already handled also marks the item as sent, so a
        // later sendItem for it returns null.
        val alreadyHandled = ApplicationActions.isAlreadyHandled(error)
        updateItemState(application) { state ->
            val message = errorText(error)
            state.copy(sent = state.sent || alreadyHandled, error = message)
        }
        // Example: a Conflict that is not already handled leaves sent unchanged, stores the
        // message, fires onCompletion and returns true.
        val reload = alreadyHandled || error is ApiException.Conflict
        if (reload) {
            onCompletion()
        }
        return reload
    }

    // onCompletion runs before the caller's onDone, so the shared reload is triggered first.
    private fun finishAction(onDone: () -> Unit) {
        onCompletion()
        onDone()
    }

    /**
     * Liefert den Zustand einer Bewerbung und legt ihn bei Bedarf an.
     */
    fun getOrCreateItemState(application: JobApplication): ItemState {
        // The entry is added inside update only if absent, so concurrent calls keep the first one;
        // sending starts from whether MailService already reports a running job for this key.
        itemStates.update { states ->
            if (!states.containsKey(application.key)) {
                states + (application.key to ItemState(application, mailService.isRunning(application.key)))
            } else {
                states
            }
        }
        // Read after update; the key is present at this point unless another caller removes it in
        // between.
        return itemStates.value.getValue(application.key)
    }

    fun getItemState(key: String): ItemState? = itemStates.value[key]

    /**
     * Verwirft eine offene Rückfrage zum erneuten Senden.
     */
    fun clearConfirmation(key: String) {
        // Does nothing for an unknown key instead of creating an entry.
        itemStates.update { states ->
            states[key]?.let { states + (key to it.copy(pendingText = null, confirmation = null)) } ?: states
        }
    }

    /**
     * Entfernt den Zustand einer Bewerbung, sofern gerade nichts läuft.
     */
    fun removeItem(key: String): Boolean {
        val state = getItemState(key)
        // Parsed as (state != null && state.sending) || isRunning: a key with no state is still
        // kept while MailService reports it running.
        if (state != null && state.sending || mailService.isRunning(key)) {
            return false
        }
        itemStates.update { it - key }
        return true
    }

    // A missing key starts from a default ActionState, so any update creates the entry.
    private fun updateActionState(key: String, transform: (ActionState) -> ActionState) {
        actionStates.update { states ->
            states + (key to transform(states[key] ?: ActionState()))
        }
    }

    // Passes only the task key to action; the result is ignored and only success or failure is
    // recorded.
    fun runAction(
        scope: CoroutineScope,
        task: ApplicationTask,
        action: suspend (String) -> Any?,
        errorText: (Throwable) -> String,
        onDone: () -> Unit = {},
    ): Job? {
        // A task that is not runnable yields null without touching action state.
        if (!ApplicationActions.isRunnable(task)) {
            return null
        }
        return launchAction(scope, task, errorText, onDone) { action(task.key) }
    }

    fun sendTaskMail(
        scope: CoroutineScope,
        task: ApplicationTask,
        note: String = "",
        send: suspend (String, MailPayload) -> MailPayload,
        errorText: (Throwable) -> String,
        onDone: () -> Unit = {},
    ): Job? {
        // A task that is not sendable yields null without touching action state.
        if (!ApplicationActions.isSendable(task)) {
            return null
        }
        // Always passes confirmed as true; a null payload means validation failed and
        // validationError holds the reason.
        val (payload, validationError) = ApplicationActions.buildActionRequest(task.text, task.recipient, note, true)
        if (payload == null) {
            updateActionState(task.key) { it.copy(message = validationError) }
            return null
        }
        return launchAction(scope, task, errorText, onDone) { send(task.id, payload) }
    }

    /**
     * Startet eine Aktion, sofern für die Bewerbung nicht schon eine läuft.
     */
    fun launchAction(
        scope: CoroutineScope,
        task: ApplicationTask,
        errorText: (Throwable) -> String,
        onDone: () -> Unit,
        block: suspend () -> Any?,
    ): Job? {
        // First guard: this controller's own running flag for the task key.
        val actionState = getActionState(task.key)
        if (actionState != null && actionState.running) {
            return null
        }
        // Second guard: the MailService lock is keyed by lockKey, not task.key, so tasks sharing a
        // lockKey block each other.
        if (!mailService.canStart(task.lockKey)) {
            updateActionState(task.key) { it.copy(message = "F\u00fcr diese Bewerbung l\u00e4uft gerade schon eine Aktion.") }
            return null
        }
        // Set before launch so a second call made right away sees running and returns null.
        updateActionState(task.key) { it.copy(running = true, message = null) }
        return scope.launch {
            try {
                block()
                // done is only set on success; a failure leaves it as it was.
                updateActionState(task.key) { it.copy(done = true) }
            } catch (e: CancellationException) {
                // Rethrown so cancellation propagates; the finally block still releases the lock.
                throw e
            } catch (e: Exception) {
                updateActionState(task.key) { state ->
                    val message = errorText(e)
                    // Adds the check-the-sent-folder hint only for errors the actions helper flags
                    // for manual review.
                    val hint = if (ApplicationActions.needsManualReview(e)) {
                        " Vielleicht wurde die Mail doch gesendet \u2013 bitte im Ordner \u201eGesendet\u201c von kontakt@ nachsehen."
                    } else {
                        ""
                    }
                    state.copy(message = message + hint)
                }
            } finally {
                // Runs on success, failure and cancellation alike, so the lock is always released
                // and onDone always runs.
                mailService.finish(task.lockKey)
                updateActionState(task.key) { it.copy(running = false) }
                finishAction(onDone)
            }
        }
    }

    fun getActionState(key: String): ActionState? = actionStates.value[key]

    // Like updateActionState, but a missing entry starts from ItemState(application).
    private fun updateItemState(application: JobApplication, transform: (ItemState) -> ItemState) {
        itemStates.update { states ->
            states + (application.key to transform(states[application.key] ?: ItemState(application)))
        }
    }

    fun sendItem(
        scope: CoroutineScope,
        application: JobApplication,
        text: String,
        note: String = "",
        confirmed: Boolean = false,
        send: suspend (String, MailPayload) -> MailPayload,
        errorText: (Throwable) -> String,
        onDone: () -> Unit = {},
    ): Job? {
        // Once sent, an item is never sent again through this method.
        val state = getItemState(application.key)
        if (state != null && state.sent) {
            return null
        }
        val (payload, validationError) = ApplicationActions.buildActionRequest(text, application.recipient, note, confirmed)
        if (payload == null) {
            updateItemState(application) { it.copy(error = validationError) }
            return null
        }
        // Here the lock is keyed by application.key, not a task lockKey.
        if (!mailService.canStart(application.key)) {
            updateItemState(application) { it.copy(error = "F\u00fcr diese Bewerbung l\u00e4uft gerade schon eine Aktion.") }
            return null
        }
        // Clears the previous result, error and any pending confirmation, so resendItem has
        // nothing to resend while this send runs.
        updateItemState(application) {
            it.copy(sending = true, sentMail = null, error = null, pendingText = null, confirmation = null)
        }

        return scope.launch {
            try {
                val result = send(application.id, payload)
                updateItemState(application) {
                    it.copy(sent = true, sentMail = ApplicationActions.sentRecord(result, text, application))
                }
                // Called inside try, so callbacks run while sending is still true; the
                // unclear-error branch and cancellation do not call finishAction.
                finishAction(onDone)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Unclear outcome: no error is set and no callback fires; the text is kept for
                // resendItem after the user confirms.
                if (ApplicationActions.isUnclear(e)) {
                    // Unklar, ob die Mail schon raus ist: erst nachfragen, dann erneut senden
                    updateItemState(application) {
                        it.copy(
                            pendingText = text,
                            confirmation = errorText(e) + " Erst wenn dort nichts liegt: noch einmal senden?",
                        )
                    }
                } else if (ApplicationActions.isAlreadyHandled(e)) {
                    // If the error carries a task, it replaces the stored task; otherwise the
                    // current one is kept.
                    val task = ApplicationActions.extractNote(e)
                    updateItemState(application) { it.copy(sent = true, error = errorText(e), task = task ?: it.task) }
                    finishAction(onDone)
                } else if (ApplicationActions.needsManualReview(e)) {
                    updateItemState(application) {
                        it.copy(
                            error = errorText(e) +
                                " Vielleicht wurde die Mail doch gesendet \u2013 bitte im Ordner \u201eGesendet\u201c von kontakt@ nachsehen.",
                        )
                    }
                    finishAction(onDone)
                } else {
                    // A description from ErrorTexts takes precedence over the caller's errorText.
                    updateItemState(application) { it.copy(error = ErrorTexts.describe(e) ?: errorText(e)) }
                    finishAction(onDone)
                }
            } finally {
                // The MailService lock is released before sending is cleared.
                mailService.finish(application.key)
                updateItemState(application) { it.copy(sending = false) }
            }
        }
    }

    /**
     * Sendet den zurückgehaltenen Text nach bestätigter Rückfrage erneut.
     */
    fun resendItem(
        scope: CoroutineScope,
        application: JobApplication,
        note: String = "",
        send: suspend (String, MailPayload) -> MailPayload,
        errorText: (Throwable) -> String,
        onDone: () -> Unit = {},
    ): Job? {
        // Returns null when there is no state or no pending text, such as when no unclear send
        // happened or clearConfirmation ran.
        val state = getItemState(application.key)
        if (state != null) {
            val pendingText = state.pendingText
            if (pendingText != null) {
                // Resends with confirmed true; sendItem then clears pendingText and confirmation.
                return sendItem(scope, application, pendingText, note, true, send, errorText, onDone)
            }
        }
        return null
    }

    fun setError(application: JobApplication, message: String) {
        updateItemState(application) { it.copy(error = message) }
    }

    fun setTask(application: JobApplication, task: ApplicationTask?) {
        // sent never goes back to false here; it becomes true when the new task's status is
        // "erledigt", and a null task keeps the current value.
        updateItemState(application) { it.copy(sent = it.sent || task?.status == "erledigt", task = task) }
    }

    companion object
}
