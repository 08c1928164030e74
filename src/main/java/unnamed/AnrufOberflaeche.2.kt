/*
 * Builds the call screen's user interface: a shared gradient background value, fixed text labels
 * for buttons and list entries, a group-call strip, a round icon button, and room and picker
 * buttons. Every composable body first tests bit flags from its `changed` argument and either
 * emits content or calls composer.B instead. Click and semantics lambdas are cached in a composer
 * slot read by composer.f() and rebuilt only when an input check reports true or the slot still
 * holds the l03.a_4.a() marker. GruppenAnrufStreifen reads the active call, starts a repeating
 * refresh of the group call, then shows the strip only for a matching group call. Functions that
 * register a restart lambda through composer.x() hand it their original `changed`, not the
 * computed `dirty`.
 */
package unnamed

@JvmField
val groupCallBackground: yx0 = yx0.a.d(
    yx0.b, az1.q(jz1.i(nz1.d(4279376952L)), jz1.i(nz1.d(4278519823L))), 0.0f, 0.0f, 0, 14, null)

/**
 * The first argument to composer.D is false only when bits 0 and 4 of changed read exactly 16.
 * With changed = 16 it gets false and 0; with changed = 17 it gets true and 1. itemScope is not
 * read. The return value is always hzc.a.
 */
fun noOneFoundItem(colors: MailColors, itemScope: iv6, composer: l03, changed: Int): hzc {
    if (composer.D((changed and 0x11) != 16, changed and 1)) {
        // The o03.m start call and the o03.l end call below are both guarded by o03.j(), so they
        // stay paired; the string names the source position used for tracing.
        if (o03.j()) {
            o03.m(562203159, changed, -1,
                "com.example.dashboard.anruf.AnrufHinzuAuswahl.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AnrufOberflaeche.kt:806)")
        }
        hec.h("Niemand gefunden.", null, colors.muted(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 6, 0, 262138)
        if (o03.j()) {
            o03.l()
        }
    } else {
        composer.B()
    }
    return hzc.a
}

/**
 * Same gate as the other label bodies, but the text is given an explicit size, wgc.f(13), in
 * colors.text(), so the flag argument to hec.h differs from the labels that keep the default size.
 */
fun closeButtonLabel(colors: MailColors, rowScope: x9a, composer: l03, changed: Int): hzc {
    if (composer.D((changed and 0x11) != 16, changed and 1)) {
        if (o03.j()) {
            o03.m(1050581958, changed, -1,
                "com.example.dashboard.anruf.AnrufRaeume.<anonymous>.<anonymous>.<anonymous> (AnrufOberflaeche.kt:615)")
        }
        hec.h("Schlie\u00dfen", null, colors.text(), null, wgc.f(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 24582, 0, 262122)
        if (o03.j()) {
            o03.l()
        }
    } else {
        composer.B()
    }
    return hzc.a
}

fun GruppenAnrufStreifen(viewModel: ChatViewModel, groupId: String, parentComposer: l03, changed: Int) {
    // dirty begins as changed and gains one two-bit value per parameter, taken from the composer's
    // checks whenever the caller left that slot empty.
    var dirty = changed
    val composer = parentComposer.p(528118138)
    // The viewModel slot holds bits 1 to 3: 4 when the check reports true, otherwise 2. Bit 8
    // decides whether composer.U or composer.k does the check. With changed = 0 and a true check,
    // dirty becomes 4.
    if ((changed and 6) == 0) {
        dirty = (if (if ((changed and 8) == 0) composer.U(viewModel) else composer.k(viewModel)) 4 else 2) or changed
    }
    // groupId takes bits 4 and 5: 32 when composer.U reports true, otherwise 16.
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.U(groupId)) 32 else 16
    }
    // With dirty = 18 (viewModel 2, groupId 16, bit 0 clear), dirty and 0x13 is 18, so the first
    // argument is false and this branch runs. It still registers a restart lambda so that later
    // calls re-enter through recomposeGroupCallStrip.
    if (!composer.D((dirty and 0x13) != 18, dirty and 1)) {
        composer.B()
        composer.x()?.a(y75 { restartComposer, restartFlags ->
            recomposeGroupCallStrip(viewModel, groupId, changed, restartComposer as l03, restartFlags as Int)
        })
        return
    }
    if (o03.j()) {
        o03.m(528118138, dirty, -1, "com.example.dashboard.anruf.GruppenAnrufStreifen (AnrufOberflaeche.kt:540)")
    }
    // A null active call ends the trace before returning and registers a different restart helper,
    // so no strip, poll or scope slot is touched in that case.
    val call = rememberCallHolder(composer, 0).activeCall()
    if (call == null) {
        if (o03.j()) {
            o03.l()
        }
        composer.x()?.a(y75 { restartComposer, restartFlags ->
            recomposeGroupCallStripWithoutCall(viewModel, groupId, changed, restartComposer as l03, restartFlags as Int)
        })
        return
    }
    observeCall(call, composer, 0)
    val colors = composer.A(MailTheme.localColors()) as MailColors
    // The scope is created only while the slot holds the marker and is then reused on every later
    // call. It has no keys, so it lasts as long as the slot does, and both the join click and the
    // poll receive it as z93.
    var scopeSlot = composer.f()
    if (scopeSlot == l03.a_4.a()) {
        scopeSlot = kc4.k(hf4.r, composer)
        composer.L(scopeSlot)
    }
    val scope = scopeSlot as z93
    val ownStatus = call.ownStatus()
    val ownCallId = ownStatus?.callId()
    val ownStatusForState = call.ownStatus()
    // kc4.h gets these four values as keys together with the poll lambda. A change of group, own
    // call id, own state or participant count gives a different key array. ownStatus() is read
    // twice, once for the id and once for the state.
    val keys = arrayOf<Any?>(groupId, ownCallId, ownStatusForState?.state(), call.participants().size)
    val viewModelFlag = dirty and 0xe
    // 1 when the viewModel slot recorded 4, or when bit 8 is set and composer.k(viewModel) reports
    // true. With dirty and 0xe equal to 2 and bit 8 clear it is 0.
    val viewModelChanged = if (viewModelFlag != 4 && ((dirty and 8) == 0 || !composer.k(viewModel))) 0 else 1
    val groupIdFlag = dirty and 0x70
    val pollKeysChanged = viewModelChanged or (if (groupIdFlag == 32) 1 else 0)
    var pollSlot = composer.f()
    // The poll object is rebuilt only when viewModel or groupId changed (groupId flag 32) or the
    // slot is new. Otherwise the stored GroupCallPoll is handed to kc4.h again.
    if (pollKeysChanged != 0 || pollSlot == l03.a_4.a()) {
        // Refreshes the group call right away and then every 10 seconds.
        class GroupCallPoll(completion: v63?) : mzb(2, completion), y75 {
            /**
             * Resume point: 0 means a fresh start, 1 means refreshGroupCall suspended, and 2 means
             * the cu3.b(10000L) wait suspended. A resumes from whichever value it finds.
             */
            var label = 0

            /**
             * Each pass calls refreshGroupCall, then cu3.b(10000L, this), and repeats. The loop
             * has no exit except returning the gd6.f() marker when a call reports suspension, so
             * the result is always that marker or null.
             */
            override fun A(result: Any?): Any? {
                val suspended = gd6.f()
                when (label) {
                    0 -> u5a.b(result)
                    // After a suspended refresh, label moves to 2 before waiting, so the next
                    // resume goes straight back into the refresh loop.
                    1 -> {
                        u5a.b(result)
                        label = 2
                        if (cu3.b(10000L, this) == suspended) {
                            return suspended
                        }
                    }
                    2 -> u5a.b(result)
                    else -> {
                        // Any label other than 0, 1 or 2 reports through qua.a and returns null
                        // without refreshing.
                        qua.a("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                do {
                    // The repository is fetched again on each pass, so every refresh goes through
                    // whatever viewModel.groupCallRepository() returns at that moment.
                    val repository = viewModel.groupCallRepository()
                    val id = groupId
                    // label must be set before the call: if refreshGroupCall suspends, resumption
                    // reads it to continue with the wait.
                    label = 1
                    if (repository.refreshGroupCall(id, this) == suspended) {
                        break
                    }
                    label = 2
                } while (cu3.b(10000L, this) != suspended)
                return suspended
            }

            /**
             * s builds a fresh GroupCallPoll with label 0, and A runs it with hzc.a as the first
             * result. The stored instance itself never runs its body.
             */
            fun start(scope: z93, completion: v63): Any? {
                return (s(scope, completion) as GroupCallPoll).A(hzc.a)
            }

            override fun q(p1: Any?, p2: Any?): Any? {
                return start(p1 as z93, p2 as v63)
            }

            /**
             * value is ignored, and every call returns a new instance tied to completion.
             */
            override fun s(value: Any?, completion: v63): v63 {
                return GroupCallPoll(completion)
            }
        }
        pollSlot = GroupCallPoll(null)
        composer.L(pollSlot)
    }
    kc4.h(keys, pollSlot as y75, composer, 0)
    // Example of the filter below: with groupId "a", a status for group "b" becomes null and the
    // strip is hidden, while a status whose groupId is empty is kept.
    val groupCall = viewModel.groupCallRepository().activeGroupCall()
    val candidate = groupCall?.status()
    // A group call without a group id applies to every group.
    val status = if (candidate != null && candidate.groupId() != groupId && candidate.groupId().length != 0) null else candidate
    if (groupCall == null || status == null) {
        if (o03.j()) {
            o03.l()
        }
        composer.x()?.a(y75 { restartComposer, restartFlags ->
            recomposeGroupCallStripWithoutGroupCall(viewModel, groupId, changed, restartComposer as l03, restartFlags as Int)
        })
        return
    }
    // joined needs both the same call id as the group status and the own state "dabei". If
    // ownStatus() is null, the state test fails, so the result is false.
    val joined = if (call.ownStatus()?.callId() == status.callId()) {
        call.ownStatus()?.state() == "dabei"
    } else {
        false
    }
    val participants = status.participants()
    // present counts only participants in state "dabei". The ++present < 0 test becomes true only
    // if the count wraps past Int.MAX_VALUE, and then az1.w() is called.
    var present = 0
    if (!participants.isEmpty()) {
        for (participant in participants) {
            if ((participant as CallParticipant).state() == "dabei" && ++present < 0) {
                az1.w()
            }
        }
    }
    val modifierCompanion = m78.a_4
    // Full-width row in colors.stripBackground(), with 12 and 8 units passed to kx8.n and the
    // string tag gruppenAnrufStreifen attached through n5c.a.
    val stripModifier = n5c.a(kx8.n(wb0.d(gfb.h(modifierCompanion, 0.0f, 1, null), colors.stripBackground(), null, 2, null),
        h44.j(12.0f), h44.j(8.0f)), "gruppenAnrufStreifen")
    val verticalAlignment = r7.a_4.i()
    val measurePolicy = u9a.b(n00.a.g(), verticalAlignment, composer, 48)
    val keyHash = hz2.b(composer, 0).hashCode()
    val localMap = composer.H()
    val materialized = k03.e(composer, stripModifier)
    val uiNode = e03.e_2
    val factory = uiNode.b()
    if (composer.u() == null) {
        hz2.d()
    }
    // composer.r() here is matched by composer.S() after the button branch. Nothing between them
    // returns early, so the row is always closed.
    composer.r()
    if (composer.m()) {
        composer.l(factory)
    } else {
        composer.J()
    }
    val updater = j5d.b(composer)
    j5d.e(updater, measurePolicy, uiNode.d())
    j5d.e(updater, localMap, uiNode.f())
    j5d.e(updater, keyHash, uiNode.c())
    j5d.d(updater, uiNode.a())
    j5d.e(updater, materialized, uiNode.e())
    val rowScope = y9a.a
    // An 8-unit dot in colors.liveIndicator(), followed by an 8-unit spacer, comes before the
    // label.
    gw0.b(wb0.c(gfb.r(modifierCompanion, h44.j(8.0f)), colors.liveIndicator(), l9a.e()), composer, 0)
    bkb.a(gfb.w(modifierCompanion, h44.j(8.0f)), composer, 6)
    // With present = 3 and memberCount() = 5, the label reads "Gruppenanruf · 3 von 5 dabei".
    val label = "Gruppenanruf \u00b7 " + present + " von " + groupCall.memberCount() + " dabei"
    val labelColor = colors.stripText()
    val labelSize = wgc.f(14)
    val labelModifier = RowScopeWeight.b(rowScope, modifierCompanion, 1.0f, false, 2, null)
    hec.h(label, labelModifier, labelColor, null, labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        null, composer, 24576, 0, 262120)
    // Each branch opens its own group with a distinct key through composer.V and closes it with
    // composer.K, so the two buttons keep separate cached click slots.
    if (joined) {
        composer.V(854904704)
        val callChanged = composer.k(call)
        var openSlot = composer.f()
        if (callChanged || openSlot == l03.a_4.a()) {
            openSlot = i75 { openCall(call) }
            composer.L(openSlot)
        }
        // The key -2068583106 is the same id openButtonLabel passes to its own o03.m trace call.
        tz0.i(openSlot as i75, null, false, null, null, null, null, null, null,
            s32.d(-2068583106, true,
                a85 { labelScope, labelComposer, labelFlags ->
                    openButtonLabelLambda(colors, labelScope as x9a, labelComposer as l03, labelFlags as Int)
                }, composer, 54), composer, 805306368, 510)
        composer.K()
    } else {
        composer.V(732340754)
        // Joining is allowed only when not already in a call, not already joining, and present is
        // below memberCount(). With 5 of 5 present the button is disabled.
        val canJoin = !viewModel.isInCall() && present < groupCall.memberCount() && !call.isJoining()
        val joinModifier = n5c.a(modifierCompanion, "gruppenAnrufBeitreten")
        // The join lambda captures scope, call, status, viewModel and groupId, so it is rebuilt
        // when any of their checks or flags report a change.
        val joinChanged = composer.k(scope) or composer.k(call) or composer.k(status) or
            (viewModelFlag == 4 || (dirty and 8) != 0 && composer.k(viewModel)) or
            (groupIdFlag == 32)
        var joinSlot = composer.f()
        if (joinChanged || joinSlot == l03.a_4.a()) {
            joinSlot = i75 { joinGroupCall(scope, call, status, viewModel, groupId) }
            composer.L(joinSlot)
        }
        tz0.i(joinSlot as i75, joinModifier, canJoin, null, null, null, null, null, null,
            s32.d(-1779873515, true,
                a85 { labelScope, labelComposer, labelFlags ->
                    joinButtonLabelLambda(colors, labelScope as x9a, labelComposer as l03, labelFlags as Int)
                }, composer, 54), composer, 805306416, 504)
        composer.K()
    }
    composer.S()
    if (o03.j()) {
        o03.l()
    }
    composer.x()?.a(y75 { restartComposer, restartFlags ->
        recomposeGroupCallStrip(viewModel, groupId, changed, restartComposer as l03, restartFlags as Int)
    })
}

fun raumBesetzungButton(viewModel: ChatViewModel, scope: z93, call: CallSession, status: CallStatus, roomState: pd8<Set<String>>, rooms: List<*>, onDone: i75, busyState: pd8<Boolean>, errorState: pd8<String?>, composer: l03, changed: Int): hzc {
    if (composer.D((changed and 3) != 2, changed and 1)) {
        if (o03.j()) {
            o03.m(-1154749964, changed, -1,
                "com.example.dashboard.anruf.RaumBesetzung.<anonymous> (AnrufOberflaeche.kt:749)")
        }
        // The button is enabled only while busyState is not busy and the view model reports no
        // active call. The click hands all the state holders to occupyRoom.
        val enabled = !isBusy(busyState) && !viewModel.isInCall()
        val invalid = composer.k(scope) or composer.k(call) or composer.k(status) or composer.U(roomState) or
            composer.k(rooms) or composer.U(onDone)
        var clickSlot = composer.f()
        if (invalid || clickSlot == l03.a_4.a()) {
            val onClick = i75 { occupyRoom(scope, busyState, errorState, call, status, rooms, onDone, roomState) }
            composer.L(onClick)
            clickSlot = onClick
        }
        tz0.i(clickSlot as i75, null, enabled, null, null, null, null, null, null, y42.a.V(), composer, 805306368, 506)
        if (o03.j()) {
            o03.l()
        }
    } else {
        composer.B()
    }
    return hzc.a
}

fun participantName(participant: CallParticipant): CharSequence {
    return participant.name()
}

fun openCall(call: CallSession): hzc {
    call.open()
    return hzc.a
}

/**
 * Parameters tint, size and enabled have default bits 8, 0x10 and 0x20 in defaults. When a default
 * bit is set, the slot is marked 0xc00, 0x6000 or 0x30000 instead of being checked.
 */
fun Rund(text: String, icon: y36, color: Long, iconTint: Long, size: Int, enabled: Boolean, onClick: i75, parentComposer: l03, changed: Int, defaults: Int) {
    var tint = iconTint
    var diameter = size
    var isEnabled = enabled
    var dirty = changed
    val composer = parentComposer.p(-1495700654)
    if ((changed and 6) == 0) {
        dirty = (if (composer.U(text)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.U(icon)) 32 else 16
    }
    var background = color
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.i(color)) 256 else 128
    }
    val tintDefault = defaults and 8
    if (tintDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.i(tint)) 2048 else 1024
    }
    val sizeDefault = defaults and 0x10
    if (sizeDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer.h(diameter)) 16384 else 8192
    }
    val enabledDefault = defaults and 0x20
    if (enabledDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty = dirty or if (composer.c(isEnabled)) 131072 else 65536
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or if (composer.k(onClick)) 1048576 else 524288
    }
    // 599186 is 0x92492, the mask 0x92493 with bit 0 cleared. The first argument is false only
    // when every parameter recorded its lower flag value (2, 16, 128, 1024, 8192, 65536, 524288)
    // and bit 0 is clear.
    if (composer.D((dirty and 0x92493) != 599186, dirty and 1)) {
        // Defaults are applied only on this branch: tint from jz1.b.h(), diameter 72 and enabled
        // true.
        if (tintDefault != 0) {
            tint = jz1.b.h()
        }
        if (sizeDefault != 0) {
            diameter = 72
        }
        if (enabledDefault != 0) {
            isEnabled = true
        }
        if (o03.j()) {
            o03.m(-1495700654, dirty, -1, "com.example.dashboard.anruf.Rund (AnrufOberflaeche.kt:248)")
        }
        val alignment = r7.a_4
        val horizontalAlignment = alignment.g()
        val modifierCompanion = m78.a_4
        val columnPolicy = s02.a(n00.a.h(), horizontalAlignment, composer, 48)
        val columnKeyHash = hz2.b(composer, 0).hashCode()
        val columnLocals = composer.H()
        val columnModifier = k03.e(composer, modifierCompanion)
        val uiNode = e03.e_2
        val columnFactory = uiNode.b()
        if (composer.u() == null) {
            hz2.d()
        }
        composer.r()
        if (composer.m()) {
            composer.l(columnFactory)
        } else {
            composer.J()
        }
        val columnUpdater = j5d.b(composer)
        j5d.e(columnUpdater, columnPolicy, uiNode.d())
        j5d.e(columnUpdater, columnLocals, uiNode.f())
        j5d.e(columnUpdater, columnKeyHash, uiNode.c())
        j5d.d(columnUpdater, uiNode.a())
        j5d.e(columnUpdater, columnModifier, uiNode.e())
        val columnScope = w02.a
        val circle = gfb.r(modifierCompanion, h44.j(diameter.toFloat()))
        // A disabled button shows its colour faded.
        if (!isEnabled) {
            background = jz1.m(color, 0.4f, 0.0f, 0.0f, 0.0f, 14, null)
        }
        // The enabled flag goes both to ow1.q and to the faded colour above, so a disabled button
        // shows the faded colour and passes false to ow1.q.
        val clickable = ow1.q(wb0.c(circle, background, l9a.e()), isEnabled, null, null, null, onClick, 14, null)
        val textFlag = dirty and 0xe
        val textChanged = if (textFlag == 4) 1 else 0
        var semanticsSlot = composer.f()
        // The semantics lambda captures only text, so it is rebuilt only when the text slot
        // recorded 4.
        if (textChanged != 0 || semanticsSlot == l03.a_4.a()) {
            semanticsSlot = k75 { receiver -> rundSemanticsLambda(text, receiver as y0b) }
            composer.L(semanticsSlot)
        }
        // The tag is "anruf_" followed by the label, so text "Stumm" gives "anruf_Stumm".
        val tagged = n5c.a(i0b.d(clickable, false, semanticsSlot as k75, 1, null), "anruf_" + text)
        val boxPolicy = gw0.h(alignment.e(), false)
        val boxKeyHash = hz2.b(composer, 0).hashCode()
        val boxLocals = composer.H()
        val boxModifier = k03.e(composer, tagged)
        val boxFactory = uiNode.b()
        if (composer.u() == null) {
            hz2.d()
        }
        composer.r()
        if (composer.m()) {
            composer.l(boxFactory)
        } else {
            composer.J()
        }
        val boxUpdater = j5d.b(composer)
        j5d.e(boxUpdater, boxPolicy, uiNode.d())
        j5d.e(boxUpdater, boxLocals, uiNode.f())
        j5d.e(boxUpdater, boxKeyHash, uiNode.c())
        j5d.d(boxUpdater, uiNode.a())
        j5d.e(boxUpdater, boxModifier, uiNode.e())
        val boxScope = nw0.a
        // The icon side is 38 percent of the diameter: 72 gives 27.36 units.
        j06.d(icon, null, gfb.r(modifierCompanion, h44.j((diameter * 0.38).toFloat())), tint, composer,
            ((dirty shr 3) and 0xe) or 0x30 or (dirty and 0x1c00), 0)
        // This composer.S() closes the box opened above, and the later one closes the column; the
        // order must match the two composer.r() calls.
        composer.S()
        bkb.a(gfb.r(modifierCompanion, h44.j(8.0f)), composer, 6)
        hec.h(text, null, jz1.b.h(), null, wgc.f(12), null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
            null, composer, textFlag or 0x6180, 24576, 245738)
        composer.S()
        if (o03.j()) {
            o03.l()
        }
    } else {
        composer.B()
    }
    // The restart lambda receives the tint, size and enabled values as they stand after defaults
    // were applied, together with the original changed and defaults.
    val restartScope = composer.x()
    if (restartScope != null) {
        val restartTint = tint
        val restartSize = diameter
        val restartEnabled = isEnabled
        restartScope.a(y75 { restartComposer, restartFlags ->
            recomposeRund(text, icon, color, restartTint, restartSize, restartEnabled, onClick, changed, defaults,
                restartComposer as l03, restartFlags as Int)
        })
    }
}

// Restart entry for callPickerDialog: re-invokes it with the forced-recompose flag set.
fun callPickerDialogRestart(viewModel: ChatViewModel, visible: Boolean, onSelect: k75, onDismiss: i75, changed: Int, defaults: Int, composer: l03, ignoredFlags: Int): hzc {
    // composer is taken before the flags here but passed after them to callPickerDialog, and
    // ignoredFlags is not forwarded.
    callPickerDialog(viewModel, visible, onSelect, onDismiss, composer, lz9.a(changed or 1), defaults)
    return hzc.a
}

/**
 * Shows the given label in colors.text() with default size, under the same changed gate as the
 * other label bodies.
 */
fun pickerEntryLabel(label: String, colors: MailColors, itemScope: iv6, composer: l03, changed: Int): hzc {
    if (composer.D((changed and 0x11) != 16, changed and 1)) {
        if (o03.j()) {
            o03.m(-2091465329, changed, -1,
                "com.example.dashboard.anruf.AnrufHinzuAuswahl.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AnrufOberflaeche.kt:814)")
        }
        hec.h(label, null, colors.text(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0,
            0, 262138)
        if (o03.j()) {
            o03.l()
        }
    } else {
        composer.B()
    }
    return hzc.a
}

fun roomActionButton(onSelect: k75, call: CallSession, status: CallStatus, viewModel: ChatViewModel, colors: MailColors, composer: l03, changed: Int): hzc {
    if (composer.D((changed and 3) != 2, changed and 1)) {
        if (o03.j()) {
            o03.m(335838624, changed, -1,
                "com.example.dashboard.anruf.AnrufRaeume.<anonymous>.<anonymous> (AnrufOberflaeche.kt:621)")
        }
        // The click lambda captures onSelect, call and status and is rebuilt only when one of
        // these checks reports true. The button is enabled only while the view model reports no
        // active call.
        val invalid = composer.U(onSelect) or composer.k(call) or composer.k(status)
        var clickSlot = composer.f()
        if (invalid || clickSlot == l03.a_4.a()) {
            clickSlot = i75 { selectRoom(onSelect, call, status) }
            composer.L(clickSlot)
        }
        tz0.i(clickSlot as i75, null, !viewModel.isInCall(), null, null, null, null, null, null,
            s32.d(38189917, true,
                a85 { labelScope, labelComposer, labelFlags ->
                    roomButtonLabelLambda(colors, labelScope as x9a, labelComposer as l03, labelFlags as Int)
                }, composer, 54), composer, 805306368, 506)
        if (o03.j()) {
            o03.l()
        }
    } else {
        composer.B()
    }
    return hzc.a
}

/**
 * Its trace id -2068583106 equals the key GruppenAnrufStreifen passes to s32.d for the Öffnen
 * button.
 */
fun openButtonLabel(colors: MailColors, rowScope: x9a, composer: l03, changed: Int): hzc {
    if (composer.D((changed and 0x11) != 16, changed and 1)) {
        if (o03.j()) {
            o03.m(-2068583106, changed, -1,
                "com.example.dashboard.anruf.GruppenAnrufStreifen.<anonymous>.<anonymous> (AnrufOberflaeche.kt:556)")
        }
        hec.h("\u00d6ffnen", null, colors.accent(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, composer, 6, 0, 262138)
        if (o03.j()) {
            o03.l()
        }
    } else {
        composer.B()
    }
    return hzc.a
}

/**
 * Passes text and receiver to v0b.R and always returns hzc.a.
 */
fun rundSemantics(text: String, receiver: y0b): hzc {
    v0b.R(receiver, text)
    return hzc.a
}
