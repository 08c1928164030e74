package unnamed

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Gleicht den Zustand von [CallSession] ab, sobald sich der Wert ändert.
 */
internal class CallStateObserver<T>(
    initialValue: T,
    private val session: CallSession,
) : ObservableProperty<T>(initialValue)
{

    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        // Runs after the new value is stored; assigning an equal value skips the sync.
        if (oldValue != newValue) {
            session.syncState()
        }
    }
}
