/*
 * Builds the call screens' pieces: the panel for an occupied room, the dialog for opening a room
 * with chosen persons, and the incoming-call frame, plus small getters, setters and text helpers
 * over pd8 holders. CallSession and CallStatus come in; display text comes from CallInfo and
 * session lookups, and button clicks are wrapped in lambdas that hand a StartCallCoroutine or
 * EndCallCoroutine to the caller's launch function. The larger functions share one pattern: they
 * fold per-parameter bits into a dirty value, skip their body when group.D says so, and finally
 * register a restart lambda from group.x(). That lambda calls an Update, Lambda or Restart
 * wrapper, which calls the function again with lz9.a(changed or 1).
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Delegates to setFlagValue, so the holder's value is set to false.
 */
fun disableEnabled(state: pd8<Boolean>) {
    setFlagValue(state, false)
}

/**
 * Lays out a column for an occupied room: a title row with an optional start button, an optional
 * notice text, an optional button to stop ringing, and an optional add button. The color goes to
 * both texts, launch receives the coroutine objects built by the click lambdas, and a null onAdd
 * hides the add button.
 */
fun occupiedRoomContent(
    session: CallSession,
    call: CallStatus,
    color: Long,
    launch: (Any?) -> Unit,
    onAdd: (() -> Unit)?,
    composer: l03,
    changed: Int
) {
    // Each parameter owns a bit pair: session at 2/4, call at 16/32, color at 128/256, launch at
    // 1024/2048 and onAdd at 8192/16384. A pair is only filled in when the caller left both of its
    // bits at zero.
    var dirty: Int = changed
    val group: l03 = composer.p(1123842823)
    if ((changed and 6) == 0) {
        // Example: with changed = 0, a true group.k(session) gives dirty = 4 and a false one gives
        // dirty = 2.
        dirty = (if (group.k(session)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (group.k(call)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // color is a Long, so it is checked with group.i instead of group.k.
        dirty = dirty or (if (group.i(color)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (group.k(launch)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (group.k(onAdd)) 16384 else 8192)
    }
    // The mask 0x2493 keeps bit 0 and the lower bit of each pair, and 9362 (0x2492) is the case
    // where all five pairs hold their lower value with bit 0 clear. Example: changed = 0 and every
    // check false gives 2 + 16 + 128 + 1024 + 8192 = 9362, so the body is skipped and group.B()
    // runs instead.
    if (group.D((dirty and 0x2493) != 9362, dirty and 1)) {
        if (o03.j()) {
            o03.m(1123842823, dirty, -1, "com.example.dashboard.anruf.DreiBereich (AnrufOberflaeche.kt:371)")
        }
        // Only the session bits (mask 0xe) are passed along to observeCount.
        observeCount(session, group, dirty and 0xe)
        val alignments = r7.a_4
        val horizontal = alignments.g()
        val arrangements = n00.a
        val spacing = arrangements.o(h44.j(6.0f))
        val modifier = m78.a_4
        // The column gets a spacing of 6.0f and the horizontal alignment from alignments.g().
        val columnPolicy = s02.a(spacing, horizontal, group, 54)
        val keyHash: Int = hz2.b(group, 0).hashCode()
        val locals = group.H()
        val columnModifier = k03.e(group, modifier)
        val node = e03.e_2
        val factory = node.b()
        if (group.u() == null) {
            hz2.d()
        }
        group.r()
        // group.m() decides between group.l(factory) and group.J(). The updater calls after it
        // then write the policy, locals, key hash and modifier through node's setters in a fixed
        // order.
        if (group.m()) {
            group.l(factory)
        } else {
            group.J()
        }
        val updater = j5d.b(group)
        j5d.e(updater, columnPolicy, node.d())
        j5d.e(updater, locals, node.f())
        j5d.e(updater, keyHash, node.c())
        j5d.d(updater, node.a())
        j5d.e(updater, columnModifier, node.e())
        val info: CallInfo = CallInfo
        val title: String? = info.titleOf(call)
        // Both outcomes open a group, with keys 1367991208 and 1367991209, so the two layouts stay
        // apart. The null case closes its group at once.
        if (title == null) {
            group.V(1367991208)
            group.K()
        } else {
            group.V(1367991209)
            val vertical = alignments.i()
            // The title row repeats the column's node sequence, using arrangements.g() and the
            // vertical alignment from alignments.i().
            val rowPolicy = u9a.b(arrangements.g(), vertical, group, 48)
            val rowKeyHash: Int = hz2.b(group, 0).hashCode()
            val rowLocals = group.H()
            val rowModifier = k03.e(group, modifier)
            val rowFactory = node.b()
            if (group.u() == null) {
                hz2.d()
            }
            group.r()
            if (group.m()) {
                group.l(rowFactory)
            } else {
                group.J()
            }
            val rowUpdater = j5d.b(group)
            j5d.e(rowUpdater, rowPolicy, node.d())
            j5d.e(rowUpdater, rowLocals, node.f())
            j5d.e(rowUpdater, rowKeyHash, node.c())
            j5d.d(rowUpdater, node.a())
            j5d.e(rowUpdater, rowModifier, node.e())
            val rowScope: x9a = y9a.a
            val overflow = w5c.b.a()
            hec.h(
                title, rowScope.a(modifier, 1.0f, false), color, null, 0L, null, null, null, 0L, null,
                w5c.h(overflow), 0L, 0, false, 0, 0, null, null, group, dirty and 0x380, 0, 261112
            )
            val offer: CallOffer? = call.offer
            // The start button appears only when an offer exists and its canStart is true.
            // Otherwise an empty group with key -1761512089 is opened and later closed by the same
            // K at 118.
            if (offer != null && offer.canStart) {
                group.V(1744289774)
                // invalid is true when the launch pair is exactly 2048, which is the value set
                // when group.k(launch) was true, or when group.k(session) is true. Example: launch
                // bits of 1024 give (dirty and 0x1c00) == 1024, so only group.k(session) decides.
                val invalid: Boolean = ((dirty and 0x1c00) == 2048) or group.k(session)
                var onStart: Any? = group.f()
                // The click lambda is rebuilt and stored with group.L only when invalid, or when
                // the slot still holds the value from l03.a_4.a(). Otherwise the instance read by
                // group.f() is reused.
                if (invalid || onStart === l03.a_4.a()) {
                    onStart = { launchStartCall(launch, session) }
                    group.L(onStart)
                }
                tz0.i(
                    onStart as () -> Unit, null, false, null, null, null, null, null, null,
                    CallSingletons.startCallContent, group, 805306368, 510
                )
            } else {
                group.V(-1761512089)
            }
            // These three calls close, in reverse order, the start-button group, the row node
            // begun at group.r() and the title group. They must stay paired with the opens above.
            group.K()
            group.S()
            group.K()
        }
        val notice: CallNotice? = call.notice
        if (notice == null) {
            // The null case opens a group here without closing it. The K at 132 closes whichever
            // of the two notice groups was opened.
            group.V(1368347057)
        } else {
            group.V(1368347058)
            hec.h(
                info.describe(notice), null, color, null, 0L, null, null, null, 0L, null, w5c.h(w5c.b.a()), 0L, 0,
                false, 0, 0, null, null, group, dirty and 0x380, 0, 261114
            )
        }
        group.K()
        // A non-null ringing participant adds a button that calls launchCallEnded when clicked.
        // Its label comes from dreiBereichStatusEntry, and its lambda follows the same invalid
        // rule as the start button.
        val ringing: CallParticipant? = info.ringingParticipant(call)
        if (ringing == null) {
            group.V(1368468143)
        } else {
            group.V(1368468144)
            val invalid: Boolean = ((dirty and 0x1c00) == 2048) or group.k(session)
            var onStop: Any? = group.f()
            if (invalid || onStop === l03.a_4.a()) {
                onStop = { launchCallEnded(launch, session) }
                group.L(onStop)
            }
            tz0.i(
                onStop as () -> Unit, null, false, null, null, null, null, null, null,
                s32.d(
                    -1557083744, true,
                    { scope: x9a, inner: l03, innerChanged: Int ->
                        dreiBereichStatusEntry(ringing, scope, inner, innerChanged)
                    },
                    group, 54
                ),
                group, 805306368, 510
            )
        }
        group.K()
        // The add button is shown only when onAdd is non-null and CallInfo.canAddParticipant(call)
        // is true. It is tagged "anrufHinzu" through n5c.a.
        if (onAdd != null && info.canAddParticipant(call)) {
            group.V(1368644348)
            tz0.h(
                onAdd, n5c.a(modifier, "anrufHinzu"), false, null, null, null, null, null, null,
                CallSingletons.addParticipantContent, group, ((dirty shr 12) and 0xe) or 0x30000030, 508
            )
            group.K()
        } else {
            group.V(1368899013)
            group.K()
        }
        // Closes the column node begun at 56.
        group.S()
        if (o03.j()) {
            o03.l()
        }
    } else {
        group.B()
    }
    // The restart lambda is registered whether or not the body ran. It passes the original changed
    // value, not dirty.
    val scope: pra? = group.x()
    if (scope != null) {
        scope.a { inner: l03, innerChanged: Int ->
            occupiedRoomContentUpdate(session, call, color, launch, onAdd, changed, inner, innerChanged)
        }
    }
}

/**
 * Shows a dialog for opening a room: searching persons, selecting them, and confirming through
 * confirmButton. In defaults, bit 2 means openRoom is replaced by true and bit 4 means onCreated
 * is replaced by a cached lambda that calls ignoreText. When there is no current session,
 * onDismiss is called and nothing is shown.
 */
fun openRoomSection(
    viewModel: ChatViewModel,
    openRoom: Boolean,
    onCreated: ((String) -> Unit)?,
    onDismiss: () -> Unit,
    composer: l03,
    changed: Int,
    defaults: Int
) {
    var open: Boolean = openRoom
    var created: ((String) -> Unit)? = onCreated
    var dirty: Int = changed
    val group: l03 = composer.p(735000078)
    if ((changed and 6) == 0) {
        // Changed bit 8 decides how viewModel is compared: when it is clear, group.U is used,
        // otherwise group.k.
        dirty = (if (if ((changed and 8) == 0) group.U(viewModel) else group.k(viewModel)) 4 else 2) or changed
    }
    val openDefault: Int = defaults and 2
    if (openDefault != 0) {
        // Setting both bits, 0x30, puts 16 into the masked check at 212. A defaulted openRoom
        // therefore looks the same as an unchanged one.
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (group.c(open)) 32 else 16)
    }
    val createdDefault: Int = defaults and 4
    if (createdDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (group.k(created)) 256 else 128)
    }
    val flags: Int = if ((changed and 0xc00) == 0) dirty or (if (group.k(onDismiss)) 2048 else 1024) else dirty
    // The mask 0x493 keeps bit 0 and the lower bits of the viewModel, open, created and onDismiss
    // pairs. 1170 (0x492) means all four pairs hold their lower value and bit 0 is clear.
    if (group.D((flags and 0x493) != 1170, flags and 1)) {
        if (openDefault != 0) {
            open = true
        }
        // The default onCreated lambda is stored once. Unlike the click lambdas, it is only
        // rebuilt when the slot holds the value from l03.a_4.a().
        if (createdDefault != 0) {
            var ignore: Any? = group.f()
            if (ignore === l03.a_4.a()) {
                ignore = { text: String -> ignoreText(text) }
                group.L(ignore)
            }
            created = ignore as (String) -> Unit
        }
        if (o03.j()) {
            o03.m(735000078, flags, -1, "com.example.dashboard.anruf.RaumEroeffnen (AnrufOberflaeche.kt:663)")
        }
        val session: CallSession? = getCallCentral(group, 0).current
        // With no current session, onDismiss is called, the trace is closed and the function
        // returns early, with a restart through openRoomSectionEarlyRestart when group.x() gives a
        // scope. The tail at 313 is not reached on this path.
        if (session == null) {
            onDismiss()
            if (o03.j()) {
                o03.l()
            }
            val earlyScope: pra? = group.x()
            if (earlyScope != null) {
                val earlyOpen: Boolean = open
                val earlyCreated: ((String) -> Unit)? = created
                earlyScope.a { inner: l03, innerChanged: Int ->
                    openRoomSectionEarlyRestart(
                        viewModel, earlyOpen, earlyCreated, onDismiss, changed, defaults, inner, innerChanged
                    )
                }
                return
            }
            return
        }
        val colors: AppColors = group.A(LocalAppColors) as AppColors
        // Each value read here is built only when its slot holds the value from l03.a_4.a(): the
        // coroutine scope from kc4.k, the selection holder starting at c4b.e(), the search state
        // from newSearchState, the chosen holder starting at null, and the busy flag starting at
        // false. Later passes then read the same objects.
        var scopeValue: Any? = group.f()
        val companion = l03.a_4
        if (scopeValue === companion.a()) {
            scopeValue = kc4.k(hf4.r, group)
            group.L(scopeValue)
        }
        val coroutineScope: CoroutineScope = scopeValue as CoroutineScope
        var selectedValue: Any? = group.f()
        if (selectedValue === companion.a()) {
            selectedValue = bib.k(c4b.e(), null, 2, null)
            group.L(selectedValue)
        }
        val selected: pd8<Set<String>> = selectedValue as pd8<Set<String>>
        var searchInit: Any? = group.f()
        if (searchInit === companion.a()) {
            searchInit = { newSearchState() }
            group.L(searchInit)
        }
        val search: pd8<String> =
            h2a.j(arrayOf<Any?>(), searchInit as () -> pd8<String>, group, 48) as pd8<String>
        var chosenValue: Any? = group.f()
        if (chosenValue === companion.a()) {
            chosenValue = bib.k(null, null, 2, null)
            group.L(chosenValue)
        }
        val chosen: pd8<Any?> = chosenValue as pd8<Any?>
        var busyValue: Any? = group.f()
        if (busyValue === companion.a()) {
            busyValue = bib.k(false, null, 2, null)
            group.L(busyValue)
        }
        val busy: pd8<Boolean> = busyValue as pd8<Boolean>
        // The list is computed on every pass that runs the body, from the current search text and
        // selection. flags and 0xe forwards the viewModel bits, combined with
        // ChatViewModel.$stable.
        val persons: List<Conversation> = filterPersons(
            viewModel,
            readSearchText(search),
            readSelectedIds(selected),
            group,
            ChatViewModel.`$stable` or (flags and 0xe)
        )
        // open and created are copied into vals so that the dialog lambdas below capture fixed
        // values.
        val dialogOpen: Boolean = open
        val dialogCreated: ((String) -> Unit)? = created
        val confirm = s32.d(2088806998, true, { inner: l03, innerChanged: Int ->
            confirmButton(
                viewModel, dialogCreated, coroutineScope, session, dialogOpen, onDismiss, busy, selected, chosen,
                inner, innerChanged
            )
        }, group, 54)
        val dismiss = s32.d(300937176, true, { inner: l03, innerChanged: Int ->
            roomOpenerPanelLabel(onDismiss, inner, innerChanged)
        }, group, 54)
        val title = s32.d(-1486932646, true, { inner: l03, innerChanged: Int ->
            dialogTitle(dialogOpen, inner, innerChanged)
        }, group, 54)
        ylb.o(
            onDismiss, confirm, null, dismiss, null, title,
            s32.d(1914099739, true, { inner: l03, innerChanged: Int ->
                dialogContent(colors, dialogOpen, search, persons, viewModel, selected, chosen, inner, innerChanged)
            }, group, 54),
            null, group, ((flags shr 9) and 0xe) or 0x1b0c30, 148
        )
        if (o03.j()) {
            o03.l()
        }
    } else {
        group.B()
    }
    // When group.x() returns null, the function ends without registering a restart.
    val scope: pra = group.x() ?: return
    val finalOpen: Boolean = open
    val finalCreated: ((String) -> Unit)? = created
    scope.a { inner: l03, innerChanged: Int ->
        openRoomSectionRestart(viewModel, finalOpen, finalCreated, onDismiss, changed, defaults, inner, innerChanged)
    }
}

/**
 * Setting bit 0 with changed or 1 before calling lz9.a makes the check at 37 run the body, because
 * 9362 has bit 0 clear.
 */
fun occupiedRoomContentUpdate(
    session: CallSession,
    call: CallStatus,
    color: Long,
    launch: (Any?) -> Unit,
    onAdd: (() -> Unit)?,
    changed: Int,
    composer: l03,
    recomposeChanged: Int
) {
    occupiedRoomContent(
        session,
        call,
        color,
        launch,
        onAdd,
        composer,
        lz9.a(changed or 1)
    )
}

/**
 * Draws the icon described as "Anrufen" in the given tint. The body is skipped only when the low
 * two bits of changed equal 2.
 */
fun callButton(
    tint: Long,
    composer: l03,
    changed: Int
) {
    if (composer.D((changed and 3) != 2, changed and 1)) {
        if (o03.j()) {
            o03.m(
                658477895, changed, -1,
                "com.example.dashboard.anruf.AnrufKnopf.<anonymous> (AnrufOberflaeche.kt:517)"
            )
        }
        j06.d(y11.a(p06.a), "Anrufen", null, tint, composer, 48, 4)
        if (o03.j()) {
            o03.l()
        }
    } else {
        composer.B()
    }
}

fun setNameText(state: pd8<String>, value: String) {
    state.value = value
}

fun setSearchText(state: pd8<String>, value: String) {
    state.value = value
}

/**
 * This is the start button's click action; it hands launch a new StartCallCoroutine for the
 * session.
 */
fun launchStartCall(launch: (Any?) -> Unit, session: CallSession) {
    launch(StartCallCoroutine(session, null))
}

// Accepts any text and does nothing with it.
fun requireText(text: String) {
}

/**
 * Example: type 2 with a blank name gives "Bluetooth", and type 2 with any other name gives that
 * name. Any type outside 1 to 4 gives device.name.toString().
 */
fun audioDeviceLabel(device: AudioDevice): String {
    return when (device.type) {
        1 -> "Hörer"
        2 -> {
            val name: String = device.name.toString()
            if (name.isBlank()) "Bluetooth" else name
        }
        3 -> "Kopfhörer"
        4 -> "Lautsprecher"
        else -> device.name.toString()
    }
}

fun readBoolean(state: pd8<Boolean>): Boolean {
    return state.value
}

fun readCurrentCall(state: pd8<CallStatus?>): CallStatus? {
    return state.value
}

/**
 * This is the stop-ringing button's click action; it hands launch a new EndCallCoroutine for the
 * session.
 */
fun launchCallEnded(launch: (Any?) -> Unit, session: CallSession) {
    launch(EndCallCoroutine(session, null))
}

fun openRoomSectionLambda(
    viewModel: ChatViewModel,
    openRoom: Boolean,
    onCreated: ((String) -> Unit)?,
    onDismiss: () -> Unit,
    changed: Int,
    defaults: Int,
    composer: l03,
    recomposeChanged: Int
) {
    // Like occupiedRoomContentUpdate, this forces bit 0 of changed, so the check at 212 runs the
    // body.
    openRoomSection(
        viewModel,
        openRoom,
        onCreated,
        onDismiss,
        composer,
        lz9.a(changed or 1),
        defaults
    )
}

/**
 * Starts a debounced search through kc4.e keyed by query, then builds the list of persons the user
 * can add to the room. The list keeps the order of recent chats first, then contacts.
 */
fun filterPersons(
    viewModel: ChatViewModel,
    query: String,
    selected: Set<String>,
    composer: l03,
    changed: Int
): List<Conversation> {
    if (o03.j()) {
        o03.m(1795083959, changed, -1, "com.example.dashboard.anruf.personen (AnrufOberflaeche.kt:652)")
    }
    // Example for viewModel: when (changed and 0xe) is 0, 0 xor 6 = 6 > 4, so composer.k decides.
    // When it is 2, 2 xor 6 = 4, which is neither above 4 nor equal to 4, so this half is false.
    // The query half works the same way with 0x70, 0x30 and composer.U.
    val invalid: Boolean =
        ((((changed and 0xe) xor 6) > 4 && composer.k(viewModel)) || (changed and 6) == 4) or
            ((((changed and 0x70) xor 0x30) > 32 && composer.U(query)) || (changed and 0x30) == 32)
    var effect: Any? = composer.f()
    if (invalid || effect === l03.a_4.a()) {
        // Hands the trimmed query to the view model after a short pause.
        val debounce: suspend CoroutineScope.() -> Unit = {
            delay(300L)
            viewModel.searchPersons(query.trim())
        }
        effect = debounce
        composer.L(effect)
    }
    // (changed shr 3) and 0xe shifts query's bits (16/32) down to 2/4 for the call.
    kc4.e(query, effect as suspend CoroutineScope.() -> Unit, composer, (changed shr 3) and 0xe)
    // When the trimmed query is empty, every entry that passes the other checks is kept.
    val trimmed: String = query.trim()
    // Keeps the first conversation per id.
    val byId = LinkedHashMap<String, Conversation>()
    // Recent chats come first, so for a duplicate id the recent-chat entry is kept and the contact
    // entry is dropped.
    for (conversation in viewModel.getRecentChats() + viewModel.getContacts()) {
        if (!byId.containsKey(conversation.id())) {
            byId.put(conversation.id(), conversation)
        }
    }
    val result = ArrayList<Conversation>()
    for (conversation in byId.values) {
        // An entry is excluded when its role is "system" or "modell", its name is empty, its id
        // equals getCurrentUser(), or findTarget returns a non-null value. Already selected ids
        // stay in the list even when the query does not match them.
        if (conversation.role() != "system" && conversation.role() != "modell" && conversation.name().length > 0 &&
            conversation.id() != viewModel.getCurrentUser() && viewModel.findTarget(conversation) == null &&
            (trimmed.length == 0 || AddressMatcher.match(trimmed, conversation.label()) ||
                selected.contains(conversation.id()))
        ) {
            result.add(conversation)
        }
    }
    if (o03.j()) {
        o03.l()
    }
    return result
}

fun initialCircleUpdate(
    text: String,
    prominent: Boolean,
    changed: Int,
    composer: l03,
    recomposeChanged: Int
) {
    // Forces bit 0 of changed before calling initialCircle again.
    initialCircle(text, prominent, composer, lz9.a(changed or 1))
}

fun callRoomsEntry(
    launch: (Any?) -> Unit,
    session: CallSession,
    call: CallStatus,
    viewModel: ChatViewModel,
    colors: AppColors,
    composer: l03,
    changed: Int
) {
    callRooms(launch, session, call, viewModel, colors, composer, changed)
}

fun setEnabledFlag(
    state: pd8<Boolean>,
    value: Boolean
) {
    state.value = value
}

fun setSelectedCallState(
    state: pd8<CallStatus?>,
    value: CallStatus?
) {
    state.value = value
}

/**
 * Shows "Klingeln bei <displayName> beenden" as the stop-ringing button's label. Its key
 * -1557083744 matches the s32.d call in occupiedRoomContent. The body is skipped only when
 * (changed and 0x11) is 16.
 */
fun dreiBereichStatus(
    participant: CallParticipant,
    scope: x9a,
    composer: l03,
    changed: Int
) {
    if (composer.D((changed and 0x11) != 16, changed and 1)) {
        if (o03.j()) {
            o03.m(
                -1557083744, changed, -1,
                "com.example.dashboard.anruf.DreiBereich.<anonymous>.<anonymous>.<anonymous> (AnrufOberflaeche.kt:382)"
            )
        }
        hec.h(
            "Klingeln bei " + participant.displayName + " beenden", null, 0L, null, 0L, null, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
        )
        if (o03.j()) {
            o03.l()
        }
    } else {
        composer.B()
    }
}

fun setStringValueFlag(
    state: pd8<String>,
    value: String
) {
    state.value = value
}

fun filterOtherParticipantsList(
    session: CallSession,
    call: CallStatus
): List<CallParticipant> {
    // Returns session.getDabeiEntries(call) as it is, with no further filtering here.
    return session.getDabeiEntries(call)
}

fun dreiBereichStatusEntry(
    participant: CallParticipant,
    scope: x9a,
    composer: l03,
    changed: Int
) {
    dreiBereichStatus(participant, scope, composer, changed)
}

fun openButtonEntry(
    colors: AppColors,
    scope: x9a,
    composer: l03,
    changed: Int
) {
    openButton(colors, scope, composer, changed)
}

fun newStatusState(): pd8<String> {
    // A holder that starts with the empty string.
    return bib.k("", null, 2, null)
}

fun readFlag(state: pd8<Boolean>): Boolean {
    return state.value
}

/**
 * Shows the incoming-call frame with the caller's display name and a subtitle, and passes a cached
 * coroutine scope and launch on to incomingContent. Its bit pairs and the 0x493/1170 skip test
 * work like openRoomSection's, with onClose in the third pair and launch in the fourth.
 */
fun incomingCall(
    session: CallSession,
    call: CallStatus,
    onClose: () -> Unit,
    launch: (Any?) -> Unit,
    composer: l03,
    changed: Int
) {
    var dirty: Int = changed
    val group: l03 = composer.p(-1201695867)
    if ((changed and 6) == 0) {
        dirty = (if (group.k(session)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (group.k(call)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (group.k(onClose)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (group.k(launch)) 2048 else 1024)
    }
    if (group.D((dirty and 0x493) != 1170, dirty and 1)) {
        if (o03.j()) {
            o03.m(-1201695867, dirty, -1, "com.example.dashboard.anruf.Eingehend (AnrufOberflaeche.kt:262)")
        }
        observeCount(session, group, dirty and 0xe)
        // The coroutine scope is built once, when the slot holds the value from l03.a_4.a(), and
        // reused after that.
        var scopeValue: Any? = group.f()
        if (scopeValue === l03.a_4.a()) {
            scopeValue = kc4.k(hf4.r, group)
            group.L(scopeValue)
        }
        val coroutineScope: CoroutineScope = scopeValue as CoroutineScope
        val caller: String = session.lookupDisplayName(call.callerId)
        val size: Int = filterOtherParticipants(session, call).size
        // Example: three other participants give "Runde mit 3 Personen · eingehender Anruf", while
        // zero or one give the end-to-end encrypted text.
        val subtitle: String = if (size > 1) "Runde mit " + size + " Personen \u00b7 eingehender Anruf"
        else "Eingehender Anruf \u00b7 Ende-zu-Ende verschl\u00fcsselt"
        incomingFrame(
            s32.d(1444185754, true, { column: v02, inner: l03, innerChanged: Int ->
                incomingContent(
                    session, onClose, caller, subtitle, call, coroutineScope, launch, column, inner, innerChanged
                )
            }, group, 54),
            group,
            6
        )
        if (o03.j()) {
            o03.l()
        }
    } else {
        group.B()
    }
    val scope: pra? = group.x()
    if (scope != null) {
        scope.a { inner: l03, innerChanged: Int ->
            incomingCallRestart(session, call, onClose, launch, changed, inner, innerChanged)
        }
    }
}

fun readVisibleFlag(state: pd8<Boolean>): Boolean {
    return state.value
}

fun incomingStatusText(
    session: CallSession,
    call: CallStatus
): String {
    val participants: List<CallParticipant> = filterOtherParticipants(session, call)
    val state: String? = call.state
    // The "gerufen" and "offen" states are checked before any count. Example: "offen" with two
    // entries in call.participants gives "Offener Raum von <name> · 2 dabei", and an empty list
    // drops the suffix. Outside those states, a single entry from filterOtherParticipants gives
    // its title.
    return when {
        state == "gerufen" ->
            session.lookupDisplayName(call.callerId) + " ruft an"

        state == "offen" -> "Offener Raum von " +
                session.lookupDisplayName(call.callerId) + (if ((call.participants.isEmpty())) "" else
            " · " + call.participants.size + " dabei")
        participants.size == 1 -> participants[0].title
        else -> "Runde mit " + participants.size
    }
}

fun callRoomsLambdaEntry(
    colors: AppColors,
    scope: iv6,
    composer: l03,
    changed: Int
) {
    nobodyFoundText(colors, scope, composer, changed)
}

/**
 * The dialog's close button, which calls onDismiss when clicked. Key 300937176 matches the s32.d
 * call in openRoomSection.
 */
fun roomOpenerPanelLabel(
    onDismiss: () -> Unit,
    composer: l03,
    changed: Int
) {
    if (composer.D((changed and 3) != 2, changed and 1)) {
        if (o03.j()) {
            o03.m(
                300937176, changed, -1,
                "com.example.dashboard.anruf.RaumEroeffnen.<anonymous> (AnrufOberflaeche.kt:703)"
            )
        }
        tz0.i(
            onDismiss, null, false, null, null, null, null, null, null,
            CallSingletons.closeContent, composer,
            805306368, 510
        )
        if (o03.j()) {
            o03.l()
        }
    } else {
        composer.B()
    }
}

fun readStringValue(state: pd8<String>): String {
    return state.value
}

fun setFlagValue(state: pd8<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Ends the call first, then calls onDone only if it is non-null.
 */
fun endCallAction(session: CallSession, onDone: (() -> Unit)?) {
    session.endCall()
    onDone?.invoke()
}

fun setFlagFromState(state: pd8<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * null and any type other than 2, 3 or 4 give d39.a(p06.a). Type 4 alone is built from m06.a
 * instead of p06.a.
 */
fun audioIconForType(type: Int?): y36 {
    return when (type) {
        4 -> sqe.a(m06.a)
        2 -> um0.a(p06.a)
        3 -> xv5.a(p06.a)
        else -> d39.a(p06.a)
    }
}
