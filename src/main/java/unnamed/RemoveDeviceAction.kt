/*
 * Click handler that only stores the device in entferntRef rather than removing it.
 */
package unnamed

class RemoveDeviceAction(
    private val geraet: PairedDevice,
    private val entferntRef: androidx.compose.runtime.MutableState<PairedDevice?>,
) : () -> Unit {
    override fun invoke() {
        entferntRef.value = geraet
    }
}
