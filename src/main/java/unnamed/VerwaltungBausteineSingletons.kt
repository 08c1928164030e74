package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The fixed button labels of the administration's dialogs (VerwaltungBausteinKt.java). */
object VerwaltungBausteineSingletons {
    private val abbrechen: @Composable RowScope.() -> Unit = { Text("Abbrechen") }

    private val ok: @Composable RowScope.() -> Unit = { Text("OK") }

    /** The label of VRueckfrageDialog's dismiss button. */
    fun rueckfrageDismissLabel() = abbrechen

    /** The label of VMeldung's only button. */
    fun meldungButtonLabel() = ok
}
