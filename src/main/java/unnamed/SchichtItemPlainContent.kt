/*
 * Composes one shift entry of a lazy list without buttons. The shift at the given index goes to
 * SchichtZeile with the stored enabled flag, followed by a divider inset 16 dp, all inside one
 * replace group. Changed flags for scope and index decide whether the body runs or the composer
 * skips to the group end.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class SchichtItemPlainContent(
    private val items: List<Schicht>,
    private val extras: List<Any?>,
    private val enabled: Boolean,
    private val startOffset: Long,
    private val listFor: (Any?) -> Any?
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    fun renderItem(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Track which of scope and index changed since the last composition
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            changed
        }
        // Index flags work like the scope flags: 32 means changed and 16 means unchanged, computed
        // only when the caller left bits 0x30 empty.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // For example, changed 0 with equal scope and index gives dirty 18, and 18 and 0x93 is not
        // 146, so the body runs.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            }
            val schicht = items[index]
            composer.startReplaceGroup(-1834738473)
            // listFor must return a List for the shift, or the cast throws.
            SchichtZeile(schicht, extras, enabled, startOffset, listFor(schicht) as List<Any?>, composer, 0)
            Separators.horizontal(Modifier.padding(start = Dp(16.0f)), 0.0f, 0L, composer, 6, 6)
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            return
        }
        composer.skipToGroupEnd()
    }

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        renderItem(scope, index, composer, changed)
    }
}
