package unnamed

// The parts of the call screen's compiled-shape files that stay out of the build (README, Pending):
// repeats of names the build already holds once, and functions no file calls whose own callees no file declares.

// ---- AnrufOberflaechKt.3.kt: repeats: gradientBackground and highlightColor stand once, in AnrufOberflaechKt.2.kt
// Call screen (AnrufOberflaeche): composable bodies, click handlers and state helpers.
public val gradientBackground: yx0 = yx0.a.d(yx0.b, listOf(nz1.d(4279376952L), nz1.d(4278519823L)), 0.0f, 0.0f, 0, 14, null)

// Background of the hang-up button.
public val highlightColor: jz1 = nz1.d(4294916912L)


// ---- AnrufOberflaecheKt.kt: repeat: gradientBackground stands once, in AnrufOberflaechKt.2.kt
val gradientBackground: yx0 = yx0.a.d(
    yx0.b,
    listOf(
        jz1.i(nz1.d(4279376952L)),
        jz1.i(nz1.d(4278519823L))
    ),
    0.0f,
    0.0f,
    0,
    14,
    null
)


// ---- AnrufOberflaechKt.3.kt: nothing calls these; their callees (tagSemantics, decorativeSemantics, labelSemantics, CallEffects with an 'em', CallInfoLine, CallBadge, AccentButtonContent) stand in no file
fun applyTagSemantics(text: String, semantics: y0b): Unit {
    return tagSemantics(text, semantics)
}

fun applyDecorativeSemantics(semantics: y0b): Unit {
    return decorativeSemantics(semantics)
}

fun renderCallEffects(call: CallSession, event: em, onDone: (Any?) -> Unit, composer: l03, changed: Int): Unit {
    return CallEffects(call, event, onDone, composer, changed)
}

// Recomposition entry for CallInfoLine.
fun roundCallButtonDefault(text: String, label: String, content: (l03, Int) -> Unit, changed: Int, composer: l03, mask: Int): Unit {
    // Bit 0 is forced on before forwarding, so changed 6 becomes 7.
    CallInfoLine(text, label, content, composer, lz9.a(changed or 1))
}

fun renderCallBadge(colors: MailColors, scope: iv6, composer: l03, changed: Int): Unit {
    return CallBadge(colors, scope, composer, changed)
}

fun renderAccentButtonContent(colors: MailColors, row: x9a, composer: l03, changed: Int): Unit {
    return AccentButtonContent(colors, row, composer, changed)
}

fun applyLabelSemantics(text: String, semantics: y0b): Unit {
    return labelSemantics(text, semantics)
}

// ---- AnrufOberflaechKt.kt: nothing calls these; their callees (CallRoomTask, SubmitTextTask, scopedLabel, scopedIcon, infoLine, contactListItems, roomPanel, hostItem with ItemHost/HostEntry, selectionContent) stand in no file
fun startCallTask(launcher: Action1, controller: CallController, state: CallState): UnitValue {
    launcher.call(CallRoomTask(controller, state, null))
    return UnitValue.INSTANCE
}

fun submitInScope(scope: TaskScope, controller: CallController, state: CallState, host: HostHandle, text: String): UnitValue {
    Tasks.launchDefault(scope, null, null, SubmitTextTask(controller, state, host, text, null), 3, null)
    return UnitValue.INSTANCE
}

/**
 * Restarts reuse the caller's original flags with bit 0 set, so the body runs even if every input
 * compares equal.
 */
fun scopedLabelRestart(host: HostHandle, text: String, changed: Int, composer: UiComposer, flags: Int): UnitValue {
    scopedLabel(host, text, composer, ChangedFlags.update(changed or 1))
    return UnitValue.INSTANCE
}

fun scopedIconRestart(host: HostHandle, icon: IconVector, tint: Long, changed: Int, composer: UiComposer, flags: Int): UnitValue {
    scopedIcon(host, icon, tint, composer, ChangedFlags.update(changed or 1))
    return UnitValue.INSTANCE
}

fun infoLineRestart(text: String, changed: Int, composer: UiComposer, flags: Int): UnitValue {
    infoLine(text, composer, ChangedFlags.update(changed or 1))
    return UnitValue.INSTANCE
}

fun contactListItemsLambda(
    contacts: List<*>,
    colors: CallColors,
    loading: Boolean,
    primaryState: MutableValue,
    host: HostHandle,
    secondaryState: MutableValue,
    tertiaryState: MutableValue,
    scope: ListScope,
): UnitValue {
    return contactListItems(contacts, colors, loading, primaryState, host, secondaryState, tertiaryState, scope)
}

fun roomPanelRestart(controller: CallController, state: CallState, onClose: Action0, launcher: Action1, changed: Int, composer: UiComposer, flags: Int): UnitValue {
    roomPanel(controller, state, onClose, launcher, composer, ChangedFlags.update(changed or 1))
    return UnitValue.INSTANCE
}

fun hostItemLambda(host: ItemHost, entry: HostEntry, composer: UiComposer, changed: Int): UnitValue {
    return hostItem(host, entry, composer, changed)
}

fun selectionContentLambda(state: MutableValue, composer: UiComposer, changed: Int): UnitValue {
    return selectionContent(state, composer, changed)
}

// ---- AnrufOberflaeche.2.kt: nothing calls these; their callees (CallActionTask with an 'ym5', pickerItemContent, optionRow over an 'lb5', roomStatusRow, callRoomContent over a 'ck', callControlBar, callSessionContent) stand in no file; roomOccupancyListLambda repeats the list RaumBesetzungList draws in AnrufOberflaeche.kt; writeTextState/readTextState are the raw-typed twins of the text state helpers
fun launchCallAction(scope: z93, call: CallSession, request: ym5, viewModel: ChatViewModel): hzc {
    yy0.d(scope, null, null, CallActionTask(call, request, viewModel, null), 3, null)
    return hzc.a
}

fun writeTextState(state: pd8, value: String) {
    state.setValue(value)
}

fun pickerItemContentLambda(state: pd8, entries: List<*>, viewModel: ChatViewModel, colors: MailColors, itemScope: iv6, composer: l03, changed: Int): hzc {
    return pickerItemContent(state, entries, viewModel, colors, itemScope, composer, changed)
}

fun roomOccupancyListLambda(rooms: List<*>, roomState: pd8, viewModel: ChatViewModel, colors: MailColors, status: CallStatus, busyState: pd8, errorState: pd8, listScope: cz6): hzc {
    return roomOccupancyList(rooms, roomState, viewModel, colors, status, busyState, errorState, listScope)
}

// Restart entry for optionRow: re-invokes it with the forced-recompose flag set.
fun optionRowRestart(scope: lb5, checked: Boolean, label: String, onChange: k75, changed: Int, defaults: Int, composer: l03, ignoredFlags: Int): hzc {
    optionRow(scope, checked, label, onChange, composer, lz9.a(changed or 1), defaults)
    return hzc.a
}

fun readTextState(state: pd8): String {
    return state.getValue() as String
}

fun roomStatusRowLambda(status: CallStatus, rowScope: x9a, composer: l03, changed: Int): hzc {
    return roomStatusRow(status, rowScope, composer, changed)
}

fun callRoomContentLambda(call: CallSession, scope: ck, composer: l03, changed: Int): hzc {
    return callRoomContent(call, scope, composer, changed)
}

// Restart entry for callControlBar: re-invokes it with the forced-recompose flag set.
fun callControlBarRestart(call: CallSession, flag: Boolean, changed: Int, composer: l03, ignoredFlags: Int): hzc {
    callControlBar(call, flag, composer, lz9.a(changed or 1))
    return hzc.a
}

fun callSessionContentLambda(call: CallSession, composer: l03, changed: Int): hzc {
    return callSessionContent(call, composer, changed)
}

// ---- AnrufOberflaecheKt.kt: nothing calls these; groupCallButton (a group's call button over a GroupItem and a colour) stands in no file, and isAddableConversation reads a Profile with isShiftPlan that no file declares (filterPersons makes the same checks)
fun groupCallButtonUpdate(
    viewModel: ChatViewModel,
    item: GroupItem,
    color: Long,
    changed: Int,
    composer: l03,
    recomposeChanged: Int
) {
    groupCallButton(
        viewModel,
        item,
        color,
        composer,
        lz9.a(changed or 1)
    )
}

fun isAddableConversation(viewModel: ChatViewModel, conversation: Conversation): Boolean {
    // Roles "system" and "modell" are never addable, and neither is an empty name. A null profile
    // allows adding. A shift-plan profile blocks every conversation.
    if (conversation.role() != "system" && conversation.role() != "modell") {
        val profile: Profile? = viewModel.getProfile()
        if ((profile == null || !profile.isShiftPlan()) && conversation.name().length > 0) {
            return true
        }
    }
    return false
}

// ---- CallUi.kt: nothing calls AddToCallConfirmButton; it answers a proposal through an AddToCallRequest with userId, CallSession.addParticipant and ringParticipant(request) that no file declares (the overlay's prompt answers it, ButtonDefaults.kt)
        @Composable
        fun AddToCallConfirmButton(
            lt: CallSession,
            request: AddToCallRequest,
            launch: (suspend () -> Unit) -> Unit
        ) {
            TextButton(
                onClick = {
                    lt.addParticipant(request.userId)
                    launch { lt.ringParticipant(request) }
                },
                modifier = Modifier.testTag("anrufHinzuJa")
            ) {
                Text("Ja")
            }
        }


// ---- AnrufOberflaeche.2.kt: repeat: entryKey (a keyed entry's key) stands once, in AnrufOberflaeche.kt
fun entryKey(entry: PickerEntry): Any? {
    return entry.key()
}
