/*
 * Calls the dialog state's submit function with the entered text and does nothing more.
 */
package unnamed

suspend fun StornoCoroutine(dialog: StornoDialogState, text: String) {
    (dialog.submit)(text)
}
