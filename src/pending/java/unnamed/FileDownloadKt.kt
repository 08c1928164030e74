/*
 * Builds display data for gated platforms: textOf picks each item's label or fallback,
 * buildGateState and gateMessage turn a gate list into state or a German notice, and
 * filterAvailable narrows share inputs by gate and selfie keys. Both builders return null for an
 * empty gate list.
 */
package unnamed

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import okhttp3.Request

// Lese die Anzeige-Beschriftung, Fallback-Text bei leerem Label.
fun textOf(item: ListItem): CharSequence {
    val label = item.getLabel()
    return if (label.length == 0) item.getAlternative() else label
}


fun buildGateState(
    rules: GateRules,
    gates: List<ListItem>,
    selfiePlatform: ShareParams?
): GateState? {
    if (gates.isEmpty()) return null
    val names = GateRules.joinNames(gates.map { textOf(it) })
    // Submitted holds only when every gate has status "eingereicht"; pending is always its
    // negation.
    val submitted = gates.all { it.getStatus() == "eingereicht" }
    return GateState(
        selfieLabel = selfiePlatform?.label ?: "",
        selfieEntries = selfiePlatform?.entries?.map { entry -> entry.getLabel() }
            ?: emptyList(),
        names = names,
        submitted = submitted,
        pending = !submitted
    )
}

fun gateMessage(rules: GateRules, gates: List<ListItem>): String? {
    if (gates.isEmpty()) return null
    val names = gates.joinToString(", ") { textOf(it) }
    // One gate gets singular wording; two or more get plural, names joined by ", ".
    return if (gates.size == 1) {
        "Deine Plattform $names ist bis zur Freigabe deines Selfies gesperrt. Danach kannst du hier Schichten eintragen."
    } else {
        "Deine Plattformen $names sind bis zur Freigabe deiner Selfies gesperrt. Danach kannst du hier Schichten eintragen."
    }
}

fun filterAvailable(
    rules: GateRules,
    allShares: List<ShareInput>,
    gates: List<ListItem>,
    selfiePlatform: ShareParams?
): List<ShareInput> {
    // Gate alternatives are matched against input ids; selfie keys, empty ones dropped, against
    // input keys.
    val gated = gates.map { item -> item.getAlternative() }.toSet()
    val selfieKeys = if (selfiePlatform !== null) {
        selfiePlatform.entries?.map { entry -> entry.getKey() }
            ?.filter { key -> key.length > 0 }
            ?.toSet() ?: emptySet()
    } else {
        emptySet()
    }
    // An input stays only if visible, enabled and matched by either set.
    return allShares.filter { input ->
        input.getVisible() &&
            input.getEnabled() &&
            (selfieKeys.contains(input.getKey()) || gated.contains(input.getId()))
    }
}
