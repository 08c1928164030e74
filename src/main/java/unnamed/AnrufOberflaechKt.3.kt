/*
 * Builds the in-call screen and the small handlers its buttons call. CallContent lays out the back
 * button, avatar, title, either waiting text or a duration label, an optional hold notice,
 * participant info, an optional room prompt, AudioSelection and a row of round buttons. Each
 * button gets a click lambda that calls one of the one-line handlers here, and those forward to
 * state setters or to CallSession methods. AudioSelection reads the device lists from the
 * coordinator's audio controller and shows a button plus menu, both sharing one boolean state.
 * Throughout CallContent, every composer.V call is followed by exactly one composer.K, and the
 * node set up after composer.r() is finished by composer.S().
 */
package unnamed

/**
 * Writes true into the confirm flag through setConfirmShown; unmuteMicrophone and unmuteSpeaker
 * write false into the same flag.
 */
fun muteMicrophone(state: pd8<Boolean>): Unit {
    setConfirmShown(state, true)
}

/**
 * Passes value to setExpandedFlag unchanged, so true and false both go through as given.
 */
fun updateMuteState(state: pd8<Boolean>, value: Boolean) {
    setExpandedFlag(state, value)
}

/**
 * The body only runs when composer.D returns true; otherwise composer.B is called and nothing is
 * built. Its one click lambda calls unmuteSpeaker, which clears the confirm flag, and is handed to
 * tz0.i together with CallScreenSingletons.leaderDismissContent().
 */
fun LeaderButtons(state: pd8<Boolean>, composer: l03, changed: Int): Unit {
    if (composer.D((changed and 3) != 2, changed and 1)) {
        // o03.m and o03.l are each called only when o03.j() is true, and they bracket the body in
        // that order.
        if (o03.j()) {
            o03.m(-188258687, changed, -1,
                "com.examplefirm.dashboard.anruf.LeiterKnoepfe.<anonymous> (AnrufOberflaeche.kt:365)")
        }
        var onClick = composer.f()
        // No composer.k key check is made here, so a new lambda is built only when composer.f()
        // returns l03.a_4.a(); otherwise the value from composer.f() is passed on as is.
        if (onClick == l03.a_4.a()) {
            onClick = { unmuteSpeaker(state) }
            composer.L(onClick)
        }
        tz0.i(onClick as () -> Unit, null, false, null, null, null, null, null, null,
            CallScreenSingletons.leaderDismissContent(), composer, 805306374, 510)
        if (o03.j()) {
            o03.l()
        }
    } else {
        composer.B()
    }
}

/**
 * Writes true into the details flag; false is never written from this function.
 */
fun setMuteFlag(state: pd8<Boolean>): Unit {
    setDetailsShown(state, true)
}

fun endRaumSessionHandler(scope: z93, call: CallSession, status: CallStatus): Unit {
    // Puts a RoomSessionJob holding call, status and null together with scope into yy0.d, along
    // with the fixed arguments 3 and nulls.
    yy0.d(scope, null, null, RoomSessionJob(call, status, null), 3, null)
}

fun unmuteMicrophone(state: pd8<Boolean>): Unit {
    setConfirmShown(state, false)
}

fun setAudioOptionsHandler(state: pd8<List<*>>, list: List<*>) {
    // Hands the list to setSelectedItems unchanged, including an empty list.
    setSelectedItems(state, list)
}

fun labelOfParticipant(participant: CallParticipant): CharSequence {
    // Returns whatever participantLabel gives for the participant, with no change.
    return participantLabel(participant)
}

fun clearCallStateHandler(call: CallSession, state: pd8<String?>): Unit {
    // The notice is cleared in the local state first and then on the call, so both end up null.
    setNoticeText(state, null)
    call.setNotice(null)
}

fun launchHangupHandler(scope: z93, call: CallSession): Unit {
    // Same pattern as endRaumSessionHandler but with a HangupJob that carries only the call.
    yy0.d(scope, null, null, HangupJob(call, null), 3, null)
}

fun onDismissCallHandler(onDismiss: (Any?) -> Unit, state: pd8<Boolean>, call: CallSession): Unit {
    // The confirm flag is cleared before onDismiss runs, and onDismiss receives the
    // ConfirmedLeaderJob object itself rather than any result of it.
    setConfirmShown(state, false)
    onDismiss(ConfirmedLeaderJob(call, null))
}

fun setSpeakerMutedHandler(state: pd8<Boolean>, value: Boolean) {
    // Forwards value to setHintShown unchanged.
    setHintShown(state, value)
}

fun CallContent(call: CallSession, onBack: () -> Unit, status: CallStatus, onJoin: (Any?) -> Unit, onLeave: (Any?) -> Unit, onDone: () -> Unit, group: CallCoordinator, scope: z93, column: v02, composer: l03, changed: Int): Unit {
    var dirty = changed
    // Only when the bits in 6 are clear in changed does column get checked: dirty gains 4 if
    // composer.U(column) is true, else 2. For example, changed 0 with U true gives dirty 4, and 4
    // and 0x13 is 0, so the first argument to composer.D is true.
    if ((dirty and 6) == 0) {
        dirty = dirty or if (composer.U(column)) 4 else 2
    }
    if (composer.D((dirty and 0x13) != 18, dirty and 1)) {
        if (o03.j()) {
            o03.m(71323637, dirty, -1, "com.examplefirm.dashboard.anruf.Gespraech.<anonymous> (AnrufOberflaeche.kt:294)")
        }
        // The back lambda is rebuilt when composer.k(call) or composer.U(onBack) reports a change,
        // or when the stored value is the l03.a_4.a() marker; it calls onBackToDashboard with
        // both.
        val backInvalid = composer.k(call) or composer.U(onBack)
        var backClick = composer.f()
        if (backInvalid || backClick == l03.a_4.a()) {
            backClick = { onBackToDashboard(call, onBack) }
            composer.L(backClick)
        }
        BackButton("Zur\u00fcck zum Dashboard, Gespr\u00e4ch l\u00e4uft weiter", backClick as () -> Unit, composer, 6)
        val modifier = m78.a_4
        // The same bkb.a call with weight 1.0f on column appears again after ParticipantLine, with
        // the avatar, title and status lines between the two.
        bkb.a(ColumnScopeWeight.c(column, modifier, 1.0f, false, 2, null), composer, 0)
        // callTitle(call, status) is evaluated twice, once for the avatar and once for the title
        // text.
        InitialAvatar(callTitle(call, status), true, composer, 48)
        val title = callTitle(call, status)
        val colorValues = jz1.b
        val white = colorValues.h()
        val titleSize = wgc.f(28)
        val fontWeights = wy4.s
        hec.h(title, null, white, null, titleSize, null, fontWeights.d(), null, 0L, null, w5c.b.a(), 0L, 0, false, 0, 0, null,
            null, composer, 1597824, 0, 261034)
        // A non-null waitingText is shown tagged "anrufWartet"; only when it is null does
        // CallDurationLabel show call.connectedSince() at size 20.
        val waitingText = call.waitingText(status)
        if (waitingText != null) {
            composer.V(-1205976161)
            // The factor 0.85f on colorValues.h() is shared by the waiting text, the duration
            // label and ParticipantSection, while ParticipantLine uses 0.75f.
            val waitingColor = jz1.m(colorValues.h(), 0.85f, 0.0f, 0.0f, 0.0f, 14, null)
            val waitingSize = wgc.f(20)
            hec.h(waitingText, n5c.a(modifier, "anrufWartet"), waitingColor, null, waitingSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 25008, 0, 262120)
            composer.K()
        } else {
            composer.V(-177445881)
            CallDurationLabel(call.connectedSince(), jz1.m(colorValues.h(), 0.85f, 0.0f, 0.0f, 0.0f, 14, null), 20, composer, 432)
            composer.K()
        }
        // The hold notice text is emitted only while call.isOnHold() is true; both branches call
        // composer.V so the single composer.K below pairs with either.
        if (call.isOnHold()) {
            composer.V(-177443435)
            hec.h("Gehalten \u2013 dein Mikrofon ist aus.", null, colorValues.h(), null, 0L, null, fontWeights.d(), null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 1573254, 0, 262074)
        } else {
            composer.V(-1205686931)
        }
        composer.K()
        ParticipantLine(call, status, jz1.m(colorValues.h(), 0.75f, 0.0f, 0.0f, 0.0f, 14, null), composer, 384)
        bkb.a(ColumnScopeWeight.c(column, modifier, 1.0f, false, 2, null), composer, 0)
        // RoomJoinPrompt gets both onJoin and onLeave, and it appears only when
        // showsRoomPrompt(call, status) is true.
        if (showsRoomPrompt(call, status)) {
            composer.V(-177436265)
            RoomJoinPrompt(call, status, onJoin, onLeave, composer, 0)
        } else {
            composer.V(-1205524243)
        }
        composer.K()
        ParticipantSection(call, status, jz1.m(colorValues.h(), 0.85f, 0.0f, 0.0f, 0.0f, 14, null), onJoin, onDone, composer, 384)
        // CallCoordinator.stability is passed as the changed value of AudioSelection.
        AudioSelection(group, call, composer, CallCoordinator.stability)
        // The node for the button row uses a kx8.q modifier with h44.j(40.0f) in its fourth slot
        // and an n00 arrangement with h44.j(26.0f). Its measure policy, locals, key hash and
        // modifier are written through j5d, and the buttons below are emitted before composer.S().
        val rowModifier = kx8.q(modifier, 0.0f, 0.0f, 0.0f, h44.j(40.0f), 7, null)
        val measurePolicy = u9a.b(n00.a.o(h44.j(26.0f)), r7.a_4.l(), composer, 6)
        val compositeKeyHash = hz2.b(composer, 0).hashCode()
        val localMap = composer.H()
        val materialized = k03.e(composer, rowModifier)
        val uiNode = e03.e_2
        val factory = uiNode.b()
        // hz2.d() is called when composer.u() is null, and the setup then continues anyway.
        if (composer.u() == null) {
            hz2.d()
        }
        composer.r()
        if (composer.m()) {
            composer.l(factory)
        } else {
            composer.J()
        }
        val updater = j5d.b(composer)
        j5d.e(updater, measurePolicy, uiNode.d())
        j5d.e(updater, localMap, uiNode.f())
        j5d.e(updater, compositeKeyHash, uiNode.c())
        j5d.d(updater, uiNode.a())
        j5d.e(updater, materialized, uiNode.e())
        val rowScope = y9a.a
        val route = call.audioRoute()
        // The speaker button exists only when audioRoute() is non-null and hasSpeaker() is true;
        // with no route, the else branch emits an empty V/K pair.
        if (route != null && route.hasSpeaker()) {
            composer.V(910254878)
            val speakerIcon = tqe.a(l06.a)
            // On/off styling: when on, the background is colorValues.h() and the tint is
            // colorValues.a(); when off, the background is h() with factor 0.18f and the tint is
            // h(). Mute and hold use the same scheme.
            val speakerBackground = if (call.isSpeakerOn()) colorValues.h() else jz1.m(colorValues.h(), 0.18f, 0.0f, 0.0f, 0.0f, 14, null)
            val speakerTint = if (call.isSpeakerOn()) colorValues.a() else colorValues.h()
            val speakerInvalid = composer.k(call)
            var speakerClick = composer.f()
            if (speakerInvalid || speakerClick == l03.a_4.a()) {
                speakerClick = { toggleSpeaker(call) }
                composer.L(speakerClick)
            }
            RoundCallButton("Lautsprecher", speakerIcon, speakerBackground, speakerTint, 0, false, speakerClick as () -> Unit, composer, 6, 48)
            composer.K()
        } else {
            composer.V(910511465)
            composer.K()
        }
        // While muted, the label is "Ton an" with the y38 icon; otherwise it is "Stumm" with the
        // x38 icon. Both icons come from o06.a.
        val muteLabel = if (call.isMuted()) "Ton an" else "Stumm"
        val iconSet: o06
        val muteIcon: y36
        if (call.isMuted()) {
            iconSet = o06.a
            muteIcon = y38.a(iconSet)
        } else {
            iconSet = o06.a
            muteIcon = x38.a(iconSet)
        }
        val muteBackground = if (call.isMuted()) colorValues.h() else jz1.m(colorValues.h(), 0.18f, 0.0f, 0.0f, 0.0f, 14, null)
        val muteTint = if (call.isMuted()) colorValues.a() else colorValues.h()
        // The mute button gets false here when the status is listen-only, and true in every other
        // case.
        val muteEnabled = !status.isListenOnly()
        val muteInvalid = composer.k(call)
        var muteClick = composer.f()
        if (muteInvalid || muteClick == l03.a_4.a()) {
            muteClick = { toggleMute(call) }
            composer.L(muteClick)
        }
        RoundCallButton(muteLabel, muteIcon, muteBackground, muteTint, 0, muteEnabled, muteClick as () -> Unit, composer, 0, 16)
        val holdLabel = if (call.isOnHold()) "Fortsetzen" else "Halten"
        val holdIcon = if (call.isOnHold()) sb9.a(iconSet) else o09.a(iconSet)
        val holdBackground = if (call.isOnHold()) colorValues.h() else jz1.m(colorValues.h(), 0.18f, 0.0f, 0.0f, 0.0f, 14, null)
        val holdTint = if (call.isOnHold()) colorValues.a() else colorValues.h()
        // The hold lambda is rebuilt when either group or call is reported by composer.k, because
        // toggleHold needs both of them.
        val holdInvalid = composer.k(group) or composer.k(call)
        var holdClick = composer.f()
        if (holdInvalid || holdClick == l03.a_4.a()) {
            holdClick = { toggleHold(group, call) }
            composer.L(holdClick)
        }
        RoundCallButton(holdLabel, holdIcon, holdBackground, holdTint, 0, false, holdClick as () -> Unit, composer, 0, 48)
        // A group call shows "Verlassen" and any other call shows "Auflegen"; CallStatusBar makes
        // the same choice.
        val hangupLabel = if (status.isGroupCall()) "Verlassen" else "Auflegen"
        val hangupIcon = s11.a(iconSet)
        // Hang-up is the only button with a fixed background, highlightColor, and a tint argument
        // of 0L.
        val hangupColor = highlightColor
        val hangupInvalid = composer.k(scope) or composer.k(call)
        var hangupClick = composer.f()
        if (hangupInvalid || hangupClick == l03.a_4.a()) {
            hangupClick = { hangUp(scope, call) }
            composer.L(hangupClick)
        }
        RoundCallButton(hangupLabel, hangupIcon, hangupColor, 0L, 0, false, hangupClick as () -> Unit, composer, 384, 56)
        composer.S()
        if (o03.j()) {
            o03.l()
        }
    } else {
        composer.B()
    }
}

// Recomposition entry for BackButton.
fun BackToDashboardButton(text: String, onClick: () -> Unit, changed: Int, composer: l03, mask: Int): Unit {
    // Sets the lowest bit of changed before lz9.a; for example, changed 6 becomes 7, and mask is
    // not read.
    BackButton(text, onClick, composer, lz9.a(changed or 1))
}

/**
 * Keyed on call, so the lambda is rebuilt whenever composer.k(call) reports a change. The lambda
 * calls resetCallState, which clears both the notice state and the call's notice.
 */
fun ClearCallButton(call: CallSession, state: pd8<String?>, composer: l03, changed: Int): Unit {
    if (composer.D((changed and 3) != 2, changed and 1)) {
        if (o03.j()) {
            o03.m(-2025335774, changed, -1,
                "com.examplefirm.dashboard.anruf.AnrufOberflaeche.<anonymous>.<anonymous> (AnrufOberflaeche.kt:171)")
        }
        val callInvalid = composer.k(call)
        var onClick = composer.f()
        if (callInvalid || onClick == l03.a_4.a()) {
            onClick = { resetCallState(call, state) }
            composer.L(onClick)
        }
        tz0.i(onClick as () -> Unit, null, false, null, null, null, null, null, null,
            CallScreenSingletons.noticeConfirmContent(), composer, 805306368, 510)
        if (o03.j()) {
            o03.l()
        }
    } else {
        composer.B()
    }
}

fun CallStatusBar(colors: MailColors, status: CallStatus, composer: l03, changed: Int): Unit {
    if (composer.D((changed and 3) != 2, changed and 1)) {
        if (o03.j()) {
            o03.m(-177663788, changed, -1,
                "com.examplefirm.dashboard.anruf.AnrufStatusLeiste.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AnrufOberflaeche.kt:479)")
        }
        val modifier = m78.a_4
        // The chip is sized h44.j(40.0f) by h44.j(28.0f), with colors.dangerColor() and l9a.a(50)
        // in the wb0.c call.
        val chipModifier = wb0.c(gfb.t(modifier, h44.j(40.0f), h44.j(28.0f)), colors.dangerColor(), l9a.a(50))
        val measurePolicy = gw0.h(r7.a_4.e(), false)
        val compositeKeyHash = hz2.b(composer, 0).hashCode()
        val localMap = composer.H()
        val materialized = k03.e(composer, chipModifier)
        val uiNode = e03.e_2
        val factory = uiNode.b()
        if (composer.u() == null) {
            hz2.d()
        }
        composer.r()
        if (composer.m()) {
            composer.l(factory)
        } else {
            composer.J()
        }
        val updater = j5d.b(composer)
        j5d.e(updater, measurePolicy, uiNode.d())
        j5d.e(updater, localMap, uiNode.f())
        j5d.e(updater, compositeKeyHash, uiNode.c())
        j5d.d(updater, uiNode.a())
        j5d.e(updater, materialized, uiNode.e())
        val boxScope = nw0.a
        val icon = s11.a(o06.a)
        val label = if (status.isGroupCall()) "Verlassen" else "Auflegen"
        val tint = jz1.b.h()
        // Uses the same s11 icon and label choice as the hang-up button, at size h44.j(16.0f) with
        // a white tint from jz1.b.h().
        j06.d(icon, label, gfb.r(modifier, h44.j(16.0f)), tint, composer, 3456, 0)
        composer.S()
        if (o03.j()) {
            o03.l()
        }
    } else {
        composer.B()
    }
}

fun unmuteSpeaker(state: pd8<Boolean>): Unit {
    // Writes false into the confirm flag, the same step as unmuteMicrophone.
    setConfirmShown(state, false)
}

fun setStatusText(state: pd8<String?>, value: String?) {
    // Forwards value, null included, to setInputText.
    setInputText(state, value)
}

// Recomposition entry for CallDurationLabel.
fun CallDurationLabelWrapper(value: Long?, color: jz1, fontSize: Int, changed: Int, composer: l03, mask: Int): Unit {
    // Like BackToDashboardButton, it sets bit 1 of changed before lz9.a and does not read mask.
    CallDurationLabel(value, color, fontSize, composer, lz9.a(changed or 1))
}

fun resetCallState(call: CallSession, state: pd8<String?>): Unit {
    // Performs the same two steps in the same order as clearCallStateHandler.
    setNoticeText(state, null)
    call.setNotice(null)
}

fun AudioSelection(group: CallCoordinator, call: CallSession, composer: l03, changed: Int) {
    var dirty = changed
    val restartComposer = composer.p(-2055702562)
    // Group adds 4 or 2 only when the bits in 6 are clear; bit 8 picks U over k for the check.
    // Call adds 32 or 16 when the bits in 0x30 are clear. For example, changed 0 with both checks
    // true gives dirty 36.
    if ((changed and 6) == 0) {
        dirty = (if (if ((changed and 8) == 0) restartComposer.U(group) else restartComposer.k(group)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (restartComposer.k(call)) 32 else 16
    }
    var scopeUpdate: pra?
    var restart: (l03, Int) -> Unit
    if (restartComposer.D((dirty and 0x13) != 18, dirty and 1)) {
        if (o03.j()) {
            o03.m(-2055702562, dirty, -1, "com.examplefirm.dashboard.anruf.AudioWahl (AnrufOberflaeche.kt:396)")
        }
        // Both values are read through bib.b on every pass that runs the body; devices feeds the
        // size check and the menu, and selectedDevice feeds the button and the menu.
        val devices = bib.b(group.audioController().availableDevices(), null, restartComposer, 0, 1)
        val selectedDevice = bib.b(group.audioController().selectedDevice(), null, restartComposer, 0, 1)
        // With fewer than two devices there is nothing to choose, so nothing is shown.
        if (readDeviceList(devices).size < 2) {
            if (o03.j()) {
                o03.l()
            }
            // This early return still registers a restart through audioSelectionEarlyRestart, so
            // the function runs again later even though nothing was shown.
            scopeUpdate = restartComposer.x()
            if (scopeUpdate != null) {
                restart = { nextComposer: l03, nextChanged: Int -> audioSelectionEarlyRestart(group, call, changed, nextComposer, nextChanged) }
                scopeUpdate.a(restart)
                return
            }
            return
        }
        // menuOpen is created once with bib.k(false), so the menu starts closed; the open click,
        // isMenuOpen, dismiss and AudioMenuContent all share this one state.
        var remembered = restartComposer.f()
        val composerCompanion = l03.a_4
        if (remembered == composerCompanion.a()) {
            remembered = bib.k(false, null, 2, null)
            restartComposer.L(remembered)
        }
        val menuOpen = remembered as pd8<Boolean>
        val modifier = m78.a_4
        val measurePolicy = gw0.h(r7.a_4.o(), false)
        val compositeKeyHash = hz2.b(restartComposer, 0).hashCode()
        val localMap = restartComposer.H()
        val materialized = k03.e(restartComposer, modifier)
        val uiNode = e03.e_2
        val factory = uiNode.b()
        if (restartComposer.u() == null) {
            hz2.d()
        }
        restartComposer.r()
        if (restartComposer.m()) {
            restartComposer.l(factory)
        } else {
            restartComposer.J()
        }
        val updater = j5d.b(restartComposer)
        j5d.e(updater, measurePolicy, uiNode.d())
        j5d.e(updater, localMap, uiNode.f())
        j5d.e(updater, compositeKeyHash, uiNode.c())
        j5d.d(updater, uiNode.a())
        j5d.e(updater, materialized, uiNode.e())
        val boxScope = nw0.a
        var openClick = restartComposer.f()
        // Open and dismiss lambdas have no key check, so each is built only when the marker value
        // comes back from composer.f().
        if (openClick == composerCompanion.a()) {
            openClick = { openAudioMenu(menuOpen) }
            restartComposer.L(openClick)
        }
        // The button is tagged "anrufAudio", and its content is AudioButtonContent given
        // selectedDevice.
        tz0.i(openClick as () -> Unit, n5c.a(modifier, "anrufAudio"), false, null, null, null, null, null, null,
            s32.d(-1331880645, true,
                { row: x9a, contentComposer: l03, contentChanged: Int -> AudioButtonContent(selectedDevice, row, contentComposer, contentChanged) },
                restartComposer, 54), restartComposer, 805306422, 508)
        val expanded = isMenuOpen(menuOpen)
        var dismiss = restartComposer.f()
        if (dismiss == composerCompanion.a()) {
            dismiss = { closeAudioMenu(menuOpen) }
            restartComposer.L(dismiss)
        }
        // ylb.s receives the expanded value read above and the dismiss lambda. The menu content
        // gets group, call, devices, selectedDevice and menuOpen.
        ylb.s(expanded, dismiss as () -> Unit, null,
            s32.d(1832172072, true,
                { menuColumn: v02, menuComposer: l03, menuChanged: Int ->
                    AudioMenuContent(group, call, devices, selectedDevice, menuOpen, menuColumn, menuComposer, menuChanged)
                }, restartComposer, 54), restartComposer, 3120, 4)
        restartComposer.S()
        if (o03.j()) {
            o03.l()
        }
    } else {
        restartComposer.B()
    }
    // Both the body path and the composer.B path end here; the restart passes the original changed
    // rather than dirty, and no restart is set when composer.x() is null.
    scopeUpdate = restartComposer.x()
    if (scopeUpdate == null) {
        return
    }
    restart = { nextComposer: l03, nextChanged: Int -> audioSelectionRestart(group, call, changed, nextComposer, nextChanged) }
    scopeUpdate.a(restart)
}
