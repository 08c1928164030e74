/*
 * Wraps a Context as a no-argument callback that passes it to AccountScreens.seiteOeffnen.
 */
package unnamed

import android.content.Context

class SeiteOeffnenReference(
    private val context: Context,
) : Function0<Unit> {

    override fun invoke() {
        invokeSeiteOeffnen()
    }

    fun invokeSeiteOeffnen() {
        AccountScreens.seiteOeffnen(context)
    }
}
