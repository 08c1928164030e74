/*
 * Builds the Compose pieces of a shift list: a shift row with a platform colour stripe, status
 * pill, short-notice badge, live dot and overflow actions menu, plus a colour legend, a platform
 * switcher, a dialog that asks for a confirmation reason, and a clock that ticks at a fixed
 * interval. The rows, the legend and the switcher all use colorForName, so a platform shows the
 * same colour everywhere. Each dropdown keeps its own remembered Boolean, which small read and
 * write helpers open and close. A choice in a menu closes that menu before its callback runs. The
 * reason dialog keeps its text in saveable state keyed by the question.
 */
@file:JvmName("SchichtBausteinKt")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

/**
 * Sets expanded to false before it calls onSelect, so the menu is already marked closed while the
 * callback runs, even if the callback throws.
 */
internal fun <T> selectAndHideMenu(onSelect: (T) -> Unit, value: T, expanded: MutableState<Boolean>) {
    setWahlOpen(expanded, false); onSelect(value)
}

/**
 * Converts the width from dp to pixels and dashes the stroke at 3dp on and 2dp off. The rectangle
 * is inset by half the stroke, so the stroke's outer edge lies on the bounds. For example, a 2px
 * stroke on a 100×40 area draws from (1,1) with size 98×38. The 6dp corner radius matches the
 * solid border in withOptionalDashedRing.
 */
internal fun drawDashedRing(width: Float, color: Color, scope: DrawScope) {
    val strokeWidth = with(scope) { width.dp.toPx() }
    val stroke = Stroke(
        width = strokeWidth,
        pathEffect = PathEffect.dashPathEffect(floatArrayOf(with(scope) { 3.dp.toPx() }, with(scope) { 2.dp.toPx() }), 0f),
    )
    val corner = with(scope) { 6.dp.toPx() }
    val inset = strokeWidth / 2f
    scope.drawRoundRect(
        color = color,
        topLeft = Offset(inset, inset),
        size = Size(scope.size.width - strokeWidth, scope.size.height - strokeWidth),
        cornerRadius = CornerRadius(corner, corner),
        style = stroke,
    )
}

/**
 * Passes straight to writeClockValue. Because the state is snapshot-backed, the write makes any
 * composition that read it recompose.
 */
internal fun setClockTime(state: MutableLongState, millis: Long) {
    writeClockValue(state, millis)
}

/**
 * drawBehind paints the ring under the content on every draw pass and leaves the layout size
 * unchanged.
 */
internal fun withDashedRing(modifier: Modifier, color: Color, width: Float): Modifier {
    return modifier.drawBehind { drawDashedRing(width, color, this) }
}

/**
 * Treats the background as dark when its luminance is below 0.5. A null name becomes the empty
 * string and, like any unknown name, falls to the else pair. Each known name has its own light and
 * dark value.
 */
internal fun colorForName(name: String?, colors: AppColors): Color {
    val dark = colors.background.luminance() < 0.5f
    return when (name ?: "") {
        "orange" -> pickColor(dark, 4292442910L, 4293957951L)
        "tuerkis" -> pickColor(dark, 4279341711L, 4281321409L)
        "rot" -> pickColor(dark, 4291576886L, 4293880410L)
        "gelb" -> pickColor(dark, 4292388118L, 4293771847L)
        "lila" -> pickColor(dark, 4286732233L, 4289300204L)
        "oliv" -> pickColor(dark, 4285496607L, 4288523580L)
        "pink" -> pickColor(dark, 4291248006L, 4292895910L)
        "braun" -> pickColor(dark, 4287257147L, 4289953884L)
        "gruen" -> pickColor(dark, 4281245275L, 4282827898L)
        else -> pickColor(dark, 4281298896L, 4284193776L)
    }
}

// Picks the lighter variant on a dark background.
internal fun pickColor(dark: Boolean, light: Long, darkValue: Long): Color {
    return Color(if (dark) darkValue else light)
}

// Current time, refreshed after every interval.
@Composable
internal fun jetztAlle(interval: Long): Long {
    // remember captures the start time once, so the first value is the moment of first
    // composition.
    val now = remember { mutableLongStateOf(System.currentTimeMillis()) }
    // Keyed on interval, so a new interval cancels the loop and starts a fresh one. The loop is
    // also cancelled when the caller leaves the composition.
    LaunchedEffect(interval) {
        while (true) {
            // Waits before each update. With interval 60000, the first refresh comes one minute
            // after entering composition, not at once.
            delay(interval)
            setClockTime(now, System.currentTimeMillis())
        }
    }
    // Reading the state during composition subscribes the caller, so every write in the loop
    // triggers a recomposition.
    return readClockValue(now)
}

internal fun readClockValue(state: MutableLongState): Long {
    return state.longValue
}

internal fun writeClockValue(state: MutableLongState, millis: Long) {
    state.longValue = millis
}

/**
 * Both branches use the same 6dp rounded outline, so only the stroke style changes. The width is
 * read as dp.
 */
internal fun withOptionalDashedRing(modifier: Modifier, color: Color, width: Float, dashed: Boolean): Modifier {
    return if (!dashed) {
        modifier.border(width.dp, color, RoundedCornerShape(6.dp))
    } else {
        withDashedRing(modifier, color, width)
    }
}

@Composable
internal fun GrundDialogContent(question: ReasonQuestion, colors: AppColors, reason: MutableState<String>) {
    // When skipReason is set, only the question is shown. The reason text then stays as it was,
    // empty unless typed before, and is still passed on confirm.
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(
            question.question,
            color = colors.text,
        )
        if (!question.skipReason) {
            // Every edit goes through setTextLimited, so the stored text never exceeds 500
            // characters.
            OutlinedTextField(
                readString(reason),
                onValueChange = { setTextLimited(reason, it) },
                modifier = Modifier.fillMaxWidth().testTag("schicht_grund"),
                label = { Text("Grund") },
            )
        }
    }
}

@Composable
internal fun GrundDialogActions(reason: MutableState<String>, onDismiss: () -> Unit, onConfirm: (ReasonQuestion, String) -> Unit, question: ReasonQuestion, colors: AppColors) {
    // The confirm button reads the reason, dismisses, then reports. The label and danger colour
    // come from GrundDialogText.
    TextButton(
        onClick = { confirmDialog(onDismiss, onConfirm, question, reason) },
        modifier = Modifier.testTag("schicht_frage_ok"),
    ) {
        GrundDialogText(question, colors)
    }
}

@Composable
internal fun AbschnittKopf(title: String) {
    // Section header padding is asymmetric, more on top than below, so the title sits closer to
    // the content that follows.
    Text(
        title,
        modifier = Modifier.padding(start = 16.dp, top = 14.dp, end = 16.dp, bottom = 4.dp),
        color = LocalAppColors.current.textSubtle,
        style = MaterialTheme.typography.titleSmall,
    )
}

/**
 * Each row gets its own menu with separate expanded state, tagged per shift so tests can address
 * one row's button.
 */
@Composable
internal fun AktionenMenue(shiftId: String, actions: List<ShiftAction>) {
    // With no actions, a 12dp spacer stands in for the button, which keeps the row's trailing
    // space.
    if (actions.isEmpty()) {
        Spacer(modifier = Modifier.width(12.dp))
        return
    }
    val colors = LocalAppColors.current
    val expanded = remember { mutableStateOf(false) }
    Box {
        IconButton(onClick = { showActions(expanded) }, modifier = Modifier.testTag("schicht_aktionen_$shiftId")) {
            AktionenTitel(colors)
        }
        // Tapping outside the menu calls hideActions. Picking an item closes it through runAktion.
        DropdownMenu(expanded = readBoolState(expanded), onDismissRequest = { hideActions(expanded) }) {
            AktionenListe(actions, shiftId, colors, expanded)
        }
    }
}

internal fun readBoolState(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun setBoolState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun showActions(expanded: MutableState<Boolean>) {
    setBoolState(expanded, true)
}

@Composable
internal fun AktionenTitel(colors: AppColors) {
    Icon(Icons.Default.MoreVert, "Aktionen f\u00fcr diese Schicht", tint = colors.textSubtle)
}

internal fun hideActions(expanded: MutableState<Boolean>) {
    setBoolState(expanded, false)
}

@Composable
internal fun AktionenListe(actions: List<ShiftAction>, shiftId: String, colors: AppColors, expanded: MutableState<Boolean>) {
    // Each item's test tag combines the action key and the shift id, so it is unique as long as
    // keys within one list differ.
    actions.forEach { action ->
        DropdownMenuItem(
            text = { AktionsEintrag(action, colors) },
            onClick = { runAktion(action, expanded) },
            modifier = Modifier.testTag("schicht_${action.key}_$shiftId"),
        )
    }
}

@Composable
internal fun AktionsEintrag(action: ShiftAction, colors: AppColors) {
    // Destructive actions are shown in the danger colour, all others in the normal text colour.
    Text(
        action.label,
        color = if (action.isDestructive) colors.danger else colors.text,
    )
}

/**
 * Closes the menu first, then runs the action, the same order selectAndHideMenu uses.
 */
internal fun runAktion(action: ShiftAction, expanded: MutableState<Boolean>) {
    setBoolState(expanded, false); action.onClick()
}

@Composable
internal fun ArbeitetMarke() {
    val colors = LocalAppColors.current
    // The background is applied before the padding, so the accent tint fills the whole pill behind
    // the dot and the label. The semantics description replaces the visible text for
    // accessibility.
    Row(
        modifier = Modifier.background(colors.accentBackground, CircleShape).padding(horizontal = 7.dp, vertical = 1.dp)
            .semantics { arbeitetTooltip(this) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(modifier = Modifier.size(6.dp).background(colors.accent, CircleShape))
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            "arbeitet",
            color = colors.accent,
            fontSize = 10.5.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
        )
    }
}

internal fun arbeitetTooltip(receiver: SemanticsPropertyReceiver) {
    receiver.contentDescription = "Arbeitet gerade"
}

@Composable
internal fun GrundDialog(question: ReasonQuestion, onDismiss: () -> Unit, onConfirm: (ReasonQuestion, String) -> Unit) {
    val colors = LocalAppColors.current
    // Keyed on question, so a different question starts with empty text. Within one question, the
    // text survives configuration changes.
    val reason = rememberSaveable(question) { createDialogState() }
    AlertDialog(
        onDismissRequest = onDismiss,
        text = {
            GrundDialogContent(question, colors, reason)
        },
        confirmButton = {
            GrundDialogActions(reason, onDismiss, onConfirm, question, colors)
        },
        dismissButton = {
            GrundDialogCloseButton(onDismiss)
        },
    )
}

internal fun createDialogState(): MutableState<String> {
    return mutableStateOf("")
}

internal fun readString(state: MutableState<String>): String {
    return state.value
}

internal fun writeString(state: MutableState<String>, value: String) {
    state.value = value
}

/**
 * The text is read before onDismiss runs, so onConfirm receives the value as it was when the
 * button was pressed.
 */
internal fun confirmDialog(onDismiss: () -> Unit, onConfirm: (ReasonQuestion, String) -> Unit, question: ReasonQuestion, reason: MutableState<String>) {
    val text = readString(reason)
    onDismiss()
    // onConfirm gets the question back, so one callback can serve several questions.
    onConfirm(question, text)
}

@Composable
internal fun GrundDialogText(question: ReasonQuestion, colors: AppColors) {
    Text(
        question.confirmLabel,
        color = colors.danger,
    )
}

/**
 * take keeps the first 500 characters. A 600-character paste, for example, keeps characters 1 to
 * 500 and drops the rest silently.
 */
internal fun setTextLimited(state: MutableState<String>, value: String) {
    writeString(state, value.take(500))
}

@Composable
internal fun KalenderLegende(platforms: List<Platform>) {
    val colors = LocalAppColors.current
    // Horizontal scroll lets many platforms stay on one line instead of wrapping. The padding
    // comes after the scroll, so it scrolls with the content.
    Row(
        modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp)
            .semantics { farbenTooltip(this) },
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        platforms.forEach { platform ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The dot uses the same colorForName lookup as the stripe in SchichtZeile, so the
                // legend matches the rows.
                Box(Modifier.size(9.dp).background(colorForName(platform.color, colors), CircleShape))
                Spacer(Modifier.width(5.dp))
                Text(
                    platform.name,
                    color = colors.textSubtle,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
    }
}

internal fun farbenTooltip(receiver: SemanticsPropertyReceiver) {
    receiver.contentDescription = "Farben der Plattformen"
}

@Composable
internal fun KurzMarke(count: Int = 0) {
    val colors = LocalAppColors.current
    // A count of zero or less shows the plain label. A count of 3 shows "3× kurzfristig". The
    // semantics description follows the same rule through stornoTooltip.
    Text(
        if (count > 0) "$count\u00d7 kurzfristig" else "kurzfristig",
        modifier = Modifier.background(colors.danger.copy(alpha = 0.12f), CircleShape).padding(horizontal = 7.dp, vertical = 2.dp)
            .semantics { stornoTooltip(count, this) },
        color = colors.danger,
        fontSize = 11.sp,
        fontWeight = FontWeight.SemiBold,
    )
}

internal fun stornoTooltip(count: Int, receiver: SemanticsPropertyReceiver) {
    receiver.contentDescription = if (count > 0) "$count kurzfristige Stornierungen" else "Kurzfristig storniert"
}

@Composable
internal fun LeiseZeile(text: String, modifier: Modifier = Modifier) {
    val colors = LocalAppColors.current
    Text(
        text,
        modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        color = colors.textMuted,
        style = MaterialTheme.typography.bodySmall,
    )
}

internal fun laeuftTooltip(receiver: SemanticsPropertyReceiver) {
    receiver.contentDescription = "Schicht l\u00e4uft gerade"
}

@Composable
internal fun LivePunkt() {
    val colors = LocalAppColors.current
    // The first background paints a 16dp circle. The 3dp padding shrinks what follows, so the
    // second background paints a 10dp inner dot inside a 3dp ring.
    Box(
        modifier = Modifier.size(16.dp).background(colors.goodBackground, CircleShape).padding(3.dp)
            .background(colors.good, CircleShape).semantics { laeuftTooltip(this) }.testTag("schicht_live"),
    )
}

@Composable
internal fun PlattformUmschalter(viewModel: ChatViewModel, modifier: Modifier = Modifier) {
    val colors = LocalAppColors.current
    // Shows nothing at all when there is no current user or the user is limited.
    val user = viewModel.currentUser ?: return
    if (user.isLimited) {
        return
    }
    val repository = viewModel.repositories.platforms
    val platforms = repository.available
    val seesAll = user.seesAllPlatforms
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // There are three visible cases. No platforms for a non-seesAll user gives a warning.
        // Exactly one gives a fixed label with its name. Any non-empty list otherwise gives a
        // picker. A seesAll user with an empty list gets an empty row.
        if (platforms.isEmpty() && !seesAll) {
            Text(
                "Noch keine Plattform zugewiesen",
                color = colors.warning,
                style = MaterialTheme.typography.bodySmall,
            )
        } else if (platforms.size == 1 && !seesAll) {
            Text(
                "Plattform",
                modifier = Modifier.weight(1f),
                color = colors.textSubtle,
            )
            Text(
                platforms[0].name,
                color = colors.text,
            )
        } else if (platforms.isNotEmpty()) {
            Text(
                if (seesAll) "Listen filtern nach" else "Plattform",
                modifier = Modifier.weight(1f),
                color = colors.textSubtle,
                style = MaterialTheme.typography.bodySmall,
            )
            val selectedId = repository.selectedId
            // When the selected id matches no listed platform, the button reads "Alle
            // Plattformen".
            val current = platforms.find { it.id == selectedId }?.name ?: "Alle Plattformen"
            // Only seesAll users get this extra leading option. Its id is handed to
            // repository.select like any platform id.
            val allOption = if (seesAll) listOf("" to "Alle Plattformen") else emptyList()
            WahlKnopf(
                current,
                allOption + platforms.map { it.id to it.name },
                "plattform_umschalter",
                onSelect = { setPlattform(repository, it) },
            )
        }
    }
}

/**
 * Forwards the chosen id to the repository and does nothing else here.
 */
internal fun setPlattform(repository: PlatformRepository, id: String) {
    repository.select(id)
}

@Composable
internal fun GrundDialogCloseButton(onDismiss: () -> Unit) {
    TextButton(onClick = onDismiss) {
        Text("Abbrechen")
    }
}

@Composable
internal fun SchichtZeile(shift: Antrag, platforms: List<Platform>, teamView: Boolean, now: Long, actions: List<ShiftAction>) {
    val colors = LocalAppColors.current
    val platform = platforms.find { it.id == shift.platformId }
    val running = isRunning(shift, now)
    val start = shift.start
    val end = shift.end
    // Uses the day label of start when start exists and the formatter returns one. Otherwise it
    // uses shift.date.
    val title = start?.let { DateFormats.dayLabel(it) ?: shift.date } ?: shift.date
    // The time range exists only when both start and end are set.
    val timeRange = start?.let {
        end?.let {
            DateFormats.timeLabel(start) + " \u2013 " + DateFormats.timeLabel(end)
        }
    }
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 6.dp, end = 4.dp, bottom = 6.dp)
            .testTag("schicht_zeile_" + shift.id),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            Modifier.width(5.dp).height(44.dp)
                .background(colorForName(platform?.color, colors), RoundedCornerShape(3.dp)),
        )
        Spacer(Modifier.width(12.dp))
        // The live dot appears only in team view for a running shift.
        if (teamView && running) {
            LivePunkt()
            Spacer(Modifier.width(8.dp))
        }
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(3.dp)) {
            Text(
                title,
                color = colors.text,
                fontWeight = FontWeight.Medium,
            )
            // Joins the time range, the worker name (in team view only) and the platform name,
            // dropping nulls and empty strings. For example, a range "A – B", an empty worker name
            // and platform "P" give "A – B · P".
            Text(
                listOfNotNull(timeRange, if (teamView) shift.workerName else null, platform?.name).filter { it.length > 0 }.joinToString(" \u00b7 "),
                color = colors.textSubtle,
                style = MaterialTheme.typography.bodySmall,
            )
            if (shift.note.length > 0) {
                Text(
                    shift.note,
                    color = colors.textMuted,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            // A rejection reason is shown only when the status is exactly "abgelehnt" and the
            // reason is non-empty.
            if (shift.status == "abgelehnt" && shift.reason.length > 0) {
                Text(
                    "Grund: " + shift.reason,
                    color = colors.danger,
                    style = MaterialTheme.typography.labelSmall,
                )
            }
        }
        Column(horizontalAlignment = Alignment.End, verticalArrangement = Arrangement.spacedBy(4.dp)) {
            // The badge needs team view and non-empty shortNoticeInfo. The count only changes the
            // wording.
            if (teamView && shift.shortNoticeInfo.length > 0) {
                KurzMarke(shift.shortNoticeCount)
            }
            // A running shift shows status "laeuft" whatever its stored status is, which also
            // changes the pill's test tag.
            StatusPille(if (running) "laeuft" else shift.status)
        }
        AktionenMenue(shift.id, actions)
    }
}

@Composable
internal fun StatusPille(status: String) {
    val colors = LocalAppColors.current
    // StatusStyle.of supplies the label and tone. The when covers five tones and maps each one to
    // a text colour and background colour pair.
    val (label, tone) = StatusStyle.of(status)
    val (textColor, backgroundColor) = when (tone) {
        StatusStyle.Tone.GUT -> colors.good to colors.goodBackground
        StatusStyle.Tone.WARN -> colors.warning to colors.warningBackground
        StatusStyle.Tone.STOPP -> colors.danger to colors.dangerBackground
        StatusStyle.Tone.FEIN -> colors.textMuted to colors.neutralBackground
        StatusStyle.Tone.LEISE -> colors.textSubtle to colors.neutralBackground
    }
    Text(
        label,
        modifier = Modifier.background(backgroundColor, CircleShape).padding(horizontal = 9.dp, vertical = 4.dp)
            .testTag("schicht_status_$status"),
        color = textColor,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        maxLines = 1,
    )
}

@Composable
internal fun <T> WahlKnopf(label: String, options: List<Pair<T, String>>, tag: String, modifier: Modifier = Modifier, onSelect: (T) -> Unit) {
    val colors = LocalAppColors.current
    val expanded = remember { mutableStateOf(false) }
    Box(modifier = modifier) {
        TextButton(onClick = { openWahl(expanded) }, modifier = Modifier.testTag(tag)) {
            WahlKnopfItem(colors, label)
        }
        DropdownMenu(expanded = isWahlOpen(expanded), onDismissRequest = { closeWahl(expanded) }) {
            WahlOptionen(options, onSelect, expanded)
        }
    }
}

/**
 * A menu opens only through openWahl, and closes through closeWahl or a selection.
 */
internal fun isWahlOpen(expanded: MutableState<Boolean>): Boolean {
    return expanded.value
}

internal fun setWahlOpen(expanded: MutableState<Boolean>, value: Boolean) {
    expanded.value = value
}

internal fun openWahl(expanded: MutableState<Boolean>) {
    setWahlOpen(expanded, true)
}

/**
 * These two children go into the TextButton's row. The icon has a null description because the
 * label already names the control.
 */
@Composable
internal fun WahlKnopfItem(colors: AppColors, label: String) {
    Text(label, color = colors.accent, overflow = TextOverflow.Ellipsis, maxLines = 1)
    Icon(Icons.Default.ArrowDropDown, null, tint = colors.accent)
}

internal fun closeWahl(expanded: MutableState<Boolean>) {
    setWahlOpen(expanded, false)
}

@Composable
internal fun <T> WahlOptionen(options: List<Pair<T, String>>, onSelect: (T) -> Unit, expanded: MutableState<Boolean>) {
    // Each item captures its own value, so a click reports that option's value, not the last one
    // in the list.
    options.forEach { option ->
        val value = option.first
        val text = option.second
        DropdownMenuItem(text = { WahlOptionText(text) }, onClick = { selectAndHideMenu(onSelect, value, expanded) })
    }
}

@Composable
internal fun WahlOptionText(text: String) {
    Text(text)
}
