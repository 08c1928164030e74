/*
 * Builds parts of the call screen by driving a composer directly. Each composable here first folds
 * its parameters' change bits into a dirty value and then either runs its body or skips the group.
 * A body opens a layout node through the composer's node and updater steps and fills it with text
 * or buttons. Click handlers and label lambdas are remembered in composer slots and rebuilt only
 * when the values they capture report a change. Per-screen state, such as whether the end-call
 * dialog is visible, lives in a remembered MutableValue, and the small helper functions below act
 * as the bodies of those lambdas. Each composable ends by handing its restart scope a lambda that
 * calls it again with the same arguments.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package unnamed

/** Dunkler Verlauf hinter der Vollbildfläche. */
val backgroundGradient = PaintBrush.Factory.verticalGradientDefault(
    PaintBrush.FACTORY,
    ListFactory.listOf(
        arrayOf(
            ColorValue.box(ColorFactory.color(4279376952L)),
            ColorValue.box(ColorFactory.color(4278519823L)),
        ),
    ),
    0.0f, 0.0f, 0, 14, null,
)

/** Hinweistext unter der Auswahl für eine weitere Person im Gespräch. */
fun addHintText(colors: CallColors, scope: ItemScope, composer: UiComposer, changed: Int): UnitValue {
    // Bits 0 and 4 of changed decide whether the body runs. For example, changed = 16 masks to 16,
    // so false is passed and the composer may take the skipGroup branch. Changed = 17 masks to 17,
    // so true is passed and the body always runs.
    if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
        // Tracing is opened only when isTracing reports true, and the same check guards traceEnd
        // below, so start and end stay paired.
        if (TraceHooks.isTracing()) {
            TraceHooks.traceStart(
                -1825103185, changed, -1,
                "com.sampleco.dashboard.anruf.AnrufHinzuAuswahl.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AnrufOberflaeche.kt:815)",
            )
        }
        val fontSize = TextUnits.sp(12)
        val color = colors.textSecondary()
        // colors is captured from the enclosing call rather than read from the composer, so the
        // hint uses whatever CallColors the caller passed. It is set at 12 sp with an 8 dp value
        // as the second padding argument.
        TextViews.text(
            "H\u00f6chstens drei Personen. Erst wenn alle im Gespr\u00e4ch zustimmen, klingelt es bei der neuen Person.",
            Paddings.paddingDefault(UiModifier.BASE, 0.0f, Dimensions.dp(8.0f), 0.0f, 0.0f, 13, null), color, null,
            fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24630, 0, 262120,
        )
        if (TraceHooks.isTracing()) {
            TraceHooks.traceEnd()
        }
    } else {
        // Skipping leaves the text emitted on the last run in place.
        composer.skipGroup()
    }
    return UnitValue.INSTANCE
}

/** Statuszeile des Anrufs: Teilnehmerstände, Hinweis der Leitung und Stummschaltung. */
fun Staende(controller: CallController, state: CallState, color: Long, composer: UiComposer, changed: Int) {
    // dirty packs three bits per parameter: controller in bits 1–3, state in bits 4–6 and color in
    // bits 7–9. A slot that the caller already filled in changed is kept as it is. Otherwise the
    // composer is asked, and 4, 32 or 256 means changed while 2, 16 or 128 means unchanged.
    var dirty = changed
    val restartComposer = composer.startRestart(-1496067150)
    if ((changed and 6) == 0) {
        dirty = (if (restartComposer.changedObject(controller)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.changedObject(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.changedLong(color)) 256 else 128)
    }
    // 0x93 keeps bit 0 plus the low bit pair of each parameter. The result equals 146 = 2 + 16 +
    // 128 only when all three parameters are reported unchanged and bit 0 is clear. Only in that
    // case is false passed, which allows the skip branch.
    if (restartComposer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        if (TraceHooks.isTracing()) {
            TraceHooks.traceStart(-1496067150, dirty, -1, "com.sampleco.dashboard.anruf.Staende (AnrufOberflaeche.kt:330)")
        }
        // trackCallState receives only the controller's bits (dirty and 0xe) and runs before the
        // column node opens, on every pass that is not skipped.
        trackCallState(controller, restartComposer, dirty and 0xe)
        val horizontal = Alignments.COMPANION.centerHorizontally()
        val arrangement = Arrangements.INSTANCE.spacedBy(Dimensions.dp(4.0f))
        val base = UiModifier.BASE
        // The column centers its children horizontally with 4 dp between them. Policy, locals,
        // hash and modifier are all gathered before startNode because the updater writes them onto
        // the node.
        val policy = ColumnPolicies.columnPolicy(arrangement, horizontal, restartComposer, 54)
        val hash = java.lang.Long.hashCode(ComposeChecks.compoundHash(restartComposer, 0))
        val locals = restartComposer.localMap()
        val modifier = Modifiers.materialize(restartComposer, base)
        val node = NodeSetters.COMPANION
        val factory = node.factory()
        // Nodes can only be attached through an applier, so a missing one is reported before
        // startNode.
        if (restartComposer.applier() == null) {
            ComposeChecks.invalidApplier()
        }
        restartComposer.startNode()
        // On first composition isInserting is true and a new node comes from factory. On later
        // passes the existing node is reused and the updater writes the current values onto it.
        if (restartComposer.isInserting()) {
            restartComposer.createNode(factory)
        } else {
            restartComposer.useNode()
        }
        val updater = Updaters.of(restartComposer)
        Updaters.set(updater, policy, node.policySetter())
        Updaters.set(updater, locals, node.localsSetter())
        Updaters.set(updater, hash, node.hashSetter())
        // The hash applier runs right after the hash is set and before the modifier. The same
        // order is used in every node-building body in this file.
        Updaters.apply(updater, node.hashApplier())
        Updaters.set(updater, modifier, node.modifierSetter())
        val columnScope = ColumnScopeImpl.INSTANCE
        val participants = statusParticipants(controller, state)
        // The joiner captures only controller. It is therefore rebuilt only when controller
        // changes or the slot is still empty, and is otherwise reused.
        val controllerChanged = restartComposer.changedObject(controller)
        var joiner = restartComposer.readSlot()
        if (controllerChanged || joiner == UiComposer.COMPANION.emptyMarker()) {
            joiner = Action1 { participant -> participantStatusLambda(controller, participant as CallParticipant) }
            restartComposer.writeSlot(joiner)
        }
        // Participant entries are joined with a spaced middle dot. For example, entries X and Y
        // become "X · Y".
        val line = ListJoins.joinToStringDefault(participants, " \u00b7 ", null, null, 0, null, joiner as Action1, 30, null)
        val alignments = TextAlignment.COMPANION
        val center = alignments.center()
        // The test tag anrufStaende lets UI tests find this line. The text is centered.
        val tagged = TestTags.tag(base, "anrufStaende")
        val alignment = TextAlignment.box(center)
        // colorFlags keeps color's change bits (bits 7–9) so each text call below learns whether
        // color changed. Extra bits are or-ed in per call for its other arguments.
        val colorFlags = dirty and 0x380
        TextViews.text(
            line, tagged, color, null, 0L, null, null, null, 0L, null, alignment, 0L, 0, false, 0, 0, null, null,
            restartComposer, colorFlags or 0x30, 0, 261112,
        )
        // The note appears only when it is non-empty. Each branch opens a group with its own key,
        // and both close at the shared endGroup. This lets the composer tell which branch ran last
        // time and keeps later slots aligned.
        if (controller.statusNote().length > 0) {
            restartComposer.startGroup(2038299715)
            TextViews.text(
                controller.statusNote(), null, color, null, 0L, null, null, null, 0L, null,
                TextAlignment.box(alignments.center()), 0L, 0, false, 0, 0, null, null, restartComposer, colorFlags, 0,
                261114,
            )
        } else {
            restartComposer.startGroup(-1237161574)
        }
        restartComposer.endGroup()
        // The host-mute line uses the same two-key group pattern, so it can appear or vanish
        // without disturbing the groups that follow.
        if (state.isMutedByHost()) {
            restartComposer.startGroup(2038302430)
            TextViews.text(
                "Von der Leitung stummgeschaltet", null, color, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, null, restartComposer, colorFlags or 6, 0, 262138,
            )
        } else {
            restartComposer.startGroup(-1237082214)
        }
        restartComposer.endGroup()
        // mayUnmute is checked independently of isMutedByHost, so both lines can show at once.
        // This line uses the strong font weight.
        if (state.mayUnmute()) {
            restartComposer.startGroup(2038305217)
            TextViews.text(
                "Du darfst dich wieder entstummen", null, color, null, 0L, null, FontWeights.COMPANION.strong(), null,
                0L, null, null, 0L, 0, false, 0, 0, null, null, restartComposer, colorFlags or 0x180006, 0, 262074,
            )
        } else {
            restartComposer.startGroup(-1236962182)
        }
        restartComposer.endGroup()
        // This closes the column opened above, so the status line and all three optional texts are
        // its children.
        restartComposer.endNode()
        if (TraceHooks.isTracing()) {
            TraceHooks.traceEnd()
        }
    } else {
        restartComposer.skipGroup()
    }
    val restartScope = restartComposer.endRestart()
    // If endRestart returns a scope, the scope gets a lambda that calls Staende again through
    // staendeRestart with the same controller, state and color.
    restartScope?.updateScope(Action2 { nextComposer, flags ->
        staendeRestart(controller, state, color, changed, nextComposer as UiComposer, flags as Int)
    })
}

/**
 * The state must hold a Boolean, because getValue's result is cast without a check.
 */
fun readFlag(state: MutableValue): Boolean {
    return state.getValue() as Boolean
}

/**
 * Provides the label for the outlined button in roomHangUpButton: the alert color at 13 sp. The
 * skip rule on changed is the same as in addHintText.
 */
fun hangUpThereText(colors: CallColors, scope: ButtonRowScope, composer: UiComposer, changed: Int): UnitValue {
    if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
        if (TraceHooks.isTracing()) {
            TraceHooks.traceStart(
                38189917, changed, -1,
                "com.sampleco.dashboard.anruf.AnrufRaeume.<anonymous>.<anonymous>.<anonymous> (AnrufOberflaeche.kt:621)",
            )
        }
        TextViews.text(
            "Dort auflegen", null, colors.alert(), null, TextUnits.sp(13), null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, composer, 24582, 0, 262122,
        )
        if (TraceHooks.isTracing()) {
            TraceHooks.traceEnd()
        }
    } else {
        composer.skipGroup()
    }
    return UnitValue.INSTANCE
}

/**
 * Provides a button label in the accent color at the default size. The skip rule is the same as in
 * addHintText.
 */
fun joinLabel(colors: CallColors, scope: ButtonRowScope, composer: UiComposer, changed: Int): UnitValue {
    if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
        if (TraceHooks.isTracing()) {
            TraceHooks.traceStart(
                -1779873515, changed, -1,
                "com.sampleco.dashboard.anruf.GruppenAnrufStreifen.<anonymous>.<anonymous> (AnrufOberflaeche.kt:560)",
            )
        }
        TextViews.text(
            "Beitreten", null, colors.accent(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, composer, 6, 0, 262138,
        )
        if (TraceHooks.isTracing()) {
            TraceHooks.traceEnd()
        }
    } else {
        composer.skipGroup()
    }
    return UnitValue.INSTANCE
}

/**
 * Joins the display name and the controller's state label. For example, a participant shown as X
 * with label Y yields "X: Y".
 */
fun participantStatusText(controller: CallController, participant: CallParticipant): CharSequence {
    return participant.displayName() + ": " + controller.stateLabel(participant)
}

/**
 * This is the restart re-entry point. It forces bit 0 on in changed before ChangedFlags.update,
 * and it does not read flags.
 */
fun staendeRestart(controller: CallController, state: CallState, color: Long, changed: Int, composer: UiComposer, flags: Int): UnitValue {
    Staende(controller, state, color, composer, ChangedFlags.update(changed or 1))
    return UnitValue.INSTANCE
}

/**
 * Stores the Boolean through setValue; readFlag is the matching read.
 */
fun writeFlag(state: MutableValue, value: Boolean) {
    state.setValue(value)
}

/**
 * Resets roomToLeave to null through setRoomToLeave and returns Unit, so it can serve directly as
 * an action body.
 */
fun clearRoomToLeave(roomToLeave: MutableValue): UnitValue {
    setRoomToLeave(roomToLeave, null)
    return UnitValue.INSTANCE
}

/** Runder Kreis mit dem ersten Buchstaben des Namens; hervorgehoben mit dünnem Rand. */
fun Kreis(name: String, highlighted: Boolean, composer: UiComposer, changed: Int) {
    // name takes bits 1–3 and is checked with changedValue. highlighted takes bits 4–6 and is
    // checked with changedBoolean.
    var dirty = changed
    val restartComposer = composer.startRestart(-111153872)
    if ((changed and 6) == 0) {
        dirty = (if (restartComposer.changedValue(name)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.changedBoolean(highlighted)) 32 else 16)
    }
    // The skip rule here compares against 18 = 2 + 16, so both parameters must be reported
    // unchanged and bit 0 must be clear.
    if (restartComposer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        if (TraceHooks.isTracing()) {
            TraceHooks.traceStart(-111153872, dirty, -1, "com.sampleco.dashboard.anruf.Kreis (AnrufOberflaeche.kt:238)")
        }
        // The colors come from the composer's ThemeLocals entry, not from a parameter, so the
        // circle follows the surrounding theme.
        val colors = restartComposer.consume(ThemeLocals.callColors()) as CallColors
        // The modifier chain applies in order: 10 dp as the fourth padding value, then a 110 dp
        // size, then a circular fill of the accent color at 0.85 alpha. The border below is
        // appended to this chain.
        val background = Backgrounds.solid(
            Sizes.size(
                Paddings.paddingDefault(UiModifier.BASE, 0.0f, 0.0f, 0.0f, Dimensions.dp(10.0f), 7, null),
                Dimensions.dp(110.0f),
            ),
            ColorValue.copyDefault(colors.accent(), 0.85f, 0.0f, 0.0f, 0.0f, 14, null), Shapes.circle(),
        )
        // A highlighted circle gets a 1 dp white border at 0.15 alpha. Otherwise the border is 6
        // dp at 0.45 alpha, so highlighted = false draws the heavier, brighter ring.
        val borderWidth = Dimensions.dp(if (highlighted) 1.0f else 6.0f)
        val colorValues = ColorValue.COMPANION
        val bordered = Borders.border(
            background, borderWidth,
            ColorValue.copyDefault(colorValues.white(), if (highlighted) 0.15f else 0.45f, 0.0f, 0.0f, 0.0f, 14, null),
            Shapes.circle(),
        )
        // The box centers its single child, the initial letter.
        val policy = BoxPolicies.boxPolicy(Alignments.COMPANION.center(), false)
        val hash = java.lang.Long.hashCode(ComposeChecks.compoundHash(restartComposer, 0))
        val locals = restartComposer.localMap()
        val modifier = Modifiers.materialize(restartComposer, bordered)
        val node = NodeSetters.COMPANION
        val factory = node.factory()
        if (restartComposer.applier() == null) {
            ComposeChecks.invalidApplier()
        }
        restartComposer.startNode()
        if (restartComposer.isInserting()) {
            restartComposer.createNode(factory)
        } else {
            restartComposer.useNode()
        }
        val updater = Updaters.of(restartComposer)
        Updaters.set(updater, policy, node.policySetter())
        Updaters.set(updater, locals, node.localsSetter())
        Updaters.set(updater, hash, node.hashSetter())
        Updaters.apply(updater, node.hashApplier())
        Updaters.set(updater, modifier, node.modifierSetter())
        val boxScope = BoxScopeImpl.INSTANCE
        // The initial is the first character of name, upper-cased, drawn in white, bold, at 44 sp.
        val initial = StringOps.take(name, 1).uppercase()
        TextViews.text(
            initial, null, colorValues.white(), null, TextUnits.sp(44), null, FontWeights.COMPANION.strong(), null,
            0L, null, null, 0L, 0, false, 0, 0, null, null, restartComposer, 1597824, 0, 262058,
        )
        restartComposer.endNode()
        if (TraceHooks.isTracing()) {
            TraceHooks.traceEnd()
        }
    } else {
        restartComposer.skipGroup()
    }
    val restartScope = restartComposer.endRestart()
    // The restart lambda passes the original changed value and the same name and highlighted on to
    // initialCircleRestart.
    restartScope?.updateScope(Action2 { nextComposer, flags ->
        initialCircleRestart(name, highlighted, changed, nextComposer as UiComposer, flags as Int)
    })
}

/** Vollbildfläche mit dunklem Verlauf; schluckt Klicks, damit nichts darunter reagiert. */
fun Vollbild(content: Action3, composer: UiComposer, changed: Int) {
    var dirty = changed
    val restartComposer = composer.startRestart(914370303)
    // content is the only parameter, so only bits 1–3 are filled. The skip check (dirty and 3) !=
    // 2 is false only when content is reported unchanged and bit 0 is clear.
    if ((changed and 6) == 0) {
        dirty = (if (restartComposer.changedObject(content)) 4 else 2) or changed
    }
    if (restartComposer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
        if (TraceHooks.isTracing()) {
            TraceHooks.traceStart(914370303, dirty, -1, "com.sampleco.dashboard.anruf.Vollbild (AnrufOberflaeche.kt:221)")
        }
        // The gradient is applied after fillMaxSize, so it covers the whole area before insets and
        // padding shrink the content.
        val background = Backgrounds.gradientDefault(
            Sizes.fillMaxSizeDefault(UiModifier.BASE, 0.0f, 1, null), backgroundGradient, null, 0.0f, 6, null,
        )
        // The click handler is remembered once with no keys because noAction captures nothing.
        // Clicks land on this surface and have no effect.
        var onClick = restartComposer.readSlot()
        if (onClick == UiComposer.COMPANION.emptyMarker()) {
            onClick = Action0 { noAction() }
            restartComposer.writeSlot(onClick)
        }
        // The clickable wraps the full background, and the window insets and the 20 dp and 8 dp
        // padding come after it. The click area therefore spans the whole surface while the
        // children are inset.
        val padded = Paddings.padding(
            WindowPadding.outerInset(
                WindowPadding.innerInset(
                    Clickables.clickableDefault(background, false, null, null, null, onClick as Action0, 14, null),
                ),
            ),
            Dimensions.dp(20.0f), Dimensions.dp(8.0f),
        )
        val horizontal = Alignments.COMPANION.centerHorizontally()
        val arrangement = Arrangements.INSTANCE.spacedBy(Dimensions.dp(12.0f))
        val contentFlags = ((dirty shl 9) and 0x1c00) or 0x1b0
        val policy = ColumnPolicies.columnPolicy(arrangement, horizontal, restartComposer, 54)
        val hash = java.lang.Long.hashCode(ComposeChecks.compoundHash(restartComposer, 0))
        val locals = restartComposer.localMap()
        val modifier = Modifiers.materialize(restartComposer, padded)
        val node = NodeSetters.COMPANION
        val factory = node.factory()
        if (restartComposer.applier() == null) {
            ComposeChecks.invalidApplier()
        }
        restartComposer.startNode()
        if (restartComposer.isInserting()) {
            restartComposer.createNode(factory)
        } else {
            restartComposer.useNode()
        }
        val updater = Updaters.of(restartComposer)
        Updaters.set(updater, policy, node.policySetter())
        Updaters.set(updater, locals, node.localsSetter())
        Updaters.set(updater, hash, node.hashSetter())
        Updaters.apply(updater, node.hashApplier())
        Updaters.set(updater, modifier, node.modifierSetter())
        // content runs inside the column node with the column scope, so its children are laid out
        // by the policy built above.
        content.call(ColumnScopeImpl.INSTANCE, restartComposer, ((contentFlags shr 6) and 0x70) or 6)
        restartComposer.endNode()
        if (TraceHooks.isTracing()) {
            TraceHooks.traceEnd()
        }
    } else {
        restartComposer.skipGroup()
    }
    val restartScope = restartComposer.endRestart()
    // The restart lambda re-enters through fullscreenRestart with the same content and the
    // original changed value.
    restartScope?.updateScope(Action2 { nextComposer, flags ->
        fullscreenRestart(content, changed, nextComposer as UiComposer, flags as Int)
    })
}

/**
 * The state must hold a String, because getValue's result is cast without a check.
 */
fun readText(state: MutableValue): String {
    return state.getValue() as String
}

fun roomHangUpButton(
    launcher: Action1,
    controller: CallController,
    state: CallState,
    roomToLeave: MutableValue,
    colors: CallColors,
    composer: UiComposer,
    changed: Int,
): UnitValue {
    // Bits 0 and 1 of changed decide skipping. The value 2 with bit 0 clear allows the skip
    // branch.
    if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
        if (TraceHooks.isTracing()) {
            TraceHooks.traceStart(
                -2006941984, changed, -1,
                "com.sampleco.dashboard.anruf.AnrufRaeume.<anonymous>.<anonymous> (AnrufOberflaeche.kt:629)",
            )
        }
        // The three checks are joined with or rather than ||, so every changed call runs on each
        // pass and the composer's record of all three stays current.
        val inputsChanged = composer.changedValue(launcher) or composer.changedObject(controller) or composer.changedObject(state)
        var onClick = composer.readSlot()
        if (inputsChanged || onClick == UiComposer.COMPANION.emptyMarker()) {
            // The handler calls leaveRoom with the captured launcher, roomToLeave, controller and
            // state.
            onClick = Action0 { leaveRoom(launcher, roomToLeave, controller, state) }
            composer.writeSlot(onClick)
        }
        // The button content is a remembered lambda that draws hangUpThereText with the captured
        // colors.
        Buttons.outlinedButton(
            onClick as Action0, null, false, null, null, null, null, null, null,
            ComposableLambdas.remembered(
                338761091, true,
                Action3 { scope, nextComposer, flags ->
                    hangUpThereTextLambda(colors, scope as ButtonRowScope, nextComposer as UiComposer, flags as Int)
                },
                composer, 54,
            ),
            composer, 805306368, 510,
        )
        if (TraceHooks.isTracing()) {
            TraceHooks.traceEnd()
        }
    } else {
        composer.skipGroup()
    }
    return UnitValue.INSTANCE
}

/** Schaltflächen für die Gesprächsleitung: Anklingeln, Teilnehmeraktionen, Hinzufügen, Beenden. */
fun LeiterKnoepfe(controller: CallController, state: CallState, launcher: Action1, onAdd: Action1?, composer: UiComposer, changed: Int) {
    // Four parameters fill dirty: controller in bits 1–3, state in 4–6, launcher in 7–9 and onAdd
    // in 10–12. onAdd is checked with changedObject even when it is null.
    var dirty = changed
    val restartComposer = composer.startRestart(1650616432)
    if ((changed and 6) == 0) {
        dirty = (if (restartComposer.changedObject(controller)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.changedObject(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.changedObject(launcher)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (restartComposer.changedObject(onAdd)) 2048 else 1024)
    }
    // 1170 = 2 + 16 + 128 + 1024, so skipping is offered only when all four parameters are
    // reported unchanged and bit 0 is clear.
    if (restartComposer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        if (TraceHooks.isTracing()) {
            TraceHooks.traceStart(1650616432, dirty, -1, "com.sampleco.dashboard.anruf.LeiterKnoepfe (AnrufOberflaeche.kt:348)")
        }
        trackCallState(controller, restartComposer, dirty and 0xe)
        // The dialog flag is remembered once with the initial value false. The end button, the
        // dialog and both dialog callbacks share this one MutableValue.
        var dialogSlot = restartComposer.readSlot()
        if (dialogSlot == UiComposer.COMPANION.emptyMarker()) {
            dialogSlot = States.mutableStateDefault(java.lang.Boolean.FALSE, null, 2, null)
            restartComposer.writeSlot(dialogSlot)
        }
        val endDialogShown = dialogSlot as MutableValue
        // The row fills the width and scrolls horizontally with a remembered scroll state starting
        // at 0, so buttons past the edge can still be reached.
        val scrolling = Scrolls.horizontalScrollDefault(
            Sizes.fillMaxWidthDefault(UiModifier.BASE, 0.0f, 1, null),
            Scrolls.rememberScrollDefault(0, restartComposer, 0, 1), false, null, false, 14, null,
        )
        val policy = RowPolicies.rowPolicy(
            Arrangements.INSTANCE.spacedBy(Dimensions.dp(8.0f)), Alignments.COMPANION.centerVertically(),
            restartComposer, 6,
        )
        val hash = java.lang.Long.hashCode(ComposeChecks.compoundHash(restartComposer, 0))
        val locals = restartComposer.localMap()
        val modifier = Modifiers.materialize(restartComposer, scrolling)
        val node = NodeSetters.COMPANION
        val factory = node.factory()
        if (restartComposer.applier() == null) {
            ComposeChecks.invalidApplier()
        }
        restartComposer.startNode()
        if (restartComposer.isInserting()) {
            restartComposer.createNode(factory)
        } else {
            restartComposer.useNode()
        }
        val updater = Updaters.of(restartComposer)
        Updaters.set(updater, policy, node.policySetter())
        Updaters.set(updater, locals, node.localsSetter())
        Updaters.set(updater, hash, node.hashSetter())
        Updaters.apply(updater, node.hashApplier())
        Updaters.set(updater, modifier, node.modifierSetter())
        val rowScope = RowScopeImpl.INSTANCE
        // Ring buttons exist only when this user leads a conference. The else branch opens an
        // empty group with another key so the composer sees which branch ran.
        if (state.isConference() && state.isLeader()) {
            restartComposer.startGroup(868415791)
            // Nur Teilnehmer, die nicht man selbst und noch nicht im Gespräch sind.
            val waiting = ArrayList<Any?>()
            // For example, from [self, A with status dabei, B with status gerufen] only B is kept.
            // B's button is then disabled by the enabled check below.
            for (item in state.participants()) {
                val participant = item as CallParticipant
                if (!participant.isSelf() && !Equality.areEqual(participant.status(), "dabei")) {
                    waiting.add(item)
                }
            }
            val size = waiting.size
            var index = 0
            // The loop walks a fixed snapshot of waiting, so the number of buttons matches the
            // filtered count for this pass.
            while (index < size) {
                val item = waiting[index]
                index++
                val participant = item as CallParticipant
                // (dirty and 0x380) == 256 means the caller reported launcher as changed, so
                // launcher needs no changedObject call here. Controller, state and this
                // participant are checked with or so that each check runs every time.
                val inputsChanged = ((dirty and 0x380) == 256) or restartComposer.changedObject(controller) or
                    restartComposer.changedObject(state) or restartComposer.changedObject(participant)
                var onClick = restartComposer.readSlot()
                if (inputsChanged || onClick == UiComposer.COMPANION.emptyMarker()) {
                    onClick = Action0 { ringParticipant(launcher, controller, state, participant) }
                    restartComposer.writeSlot(onClick)
                }
                // The button is enabled unless the participant's status equals gerufen. Its label
                // lambda captures the participant.
                Buttons.textButton(
                    onClick as Action0, null, !Equality.areEqual(participant.status(), "gerufen"), null, null, null,
                    null, null, null,
                    ComposableLambdas.remembered(
                        -1900729981, true,
                        Action3 { scope, nextComposer, flags ->
                            ringParticipantLabel(participant, scope as ButtonRowScope, nextComposer as UiComposer, flags as Int)
                        },
                        restartComposer, 54,
                    ),
                    restartComposer, 805306368, 506,
                )
            }
            restartComposer.endGroup()
        } else {
            restartComposer.startGroup(888365902)
            restartComposer.endGroup()
        }
        // The fixed-key group wraps a loop whose length depends on actionParticipants, so a
        // changing count stays inside one group.
        restartComposer.startGroup(-525531872)
        @Suppress("UNCHECKED_CAST")
        for (participant in actionParticipants(controller, state) as List<CallParticipant>) {
            // Same key rule as the ring buttons, except state is not checked because
            // participantAction does not capture it.
            val inputsChanged = ((dirty and 0x380) == 256) or restartComposer.changedObject(controller) or
                restartComposer.changedObject(participant)
            var onClick = restartComposer.readSlot()
            if (inputsChanged || onClick == UiComposer.COMPANION.emptyMarker()) {
                onClick = Action0 { participantAction(launcher, controller, participant) }
                restartComposer.writeSlot(onClick)
            }
            Buttons.textButton(
                onClick as Action0, null, false, null, null, null, null, null, null,
                ComposableLambdas.remembered(
                    -599920856, true,
                    Action3 { scope, nextComposer, flags ->
                        participantActionLabel(participant, scope as ButtonRowScope, nextComposer as UiComposer, flags as Int)
                    },
                    restartComposer, 54,
                ),
                restartComposer, 805306368, 510,
            )
        }
        restartComposer.endGroup()
        // The add button also needs a non-null onAdd. (dirty and 0x1c00) == 2048 means the caller
        // reported onAdd as changed.
        if (state.isConference() && state.isLeader() && onAdd != null) {
            restartComposer.startGroup(-525523658)
            val inputsChanged = ((dirty and 0x1c00) == 2048) or restartComposer.changedObject(controller) or
                restartComposer.changedObject(state)
            var onClick = restartComposer.readSlot()
            if (inputsChanged || onClick == UiComposer.COMPANION.emptyMarker()) {
                onClick = Action0 { openAddTarget(onAdd, controller, state) }
                restartComposer.writeSlot(onClick)
            }
            // The add button's label comes from shared content in CallSingletons instead of a
            // per-call lambda.
            Buttons.textButton(
                onClick as Action0, null, false, null, null, null, null, null, null,
                CallSingletons.INSTANCE.addButtonContent(), restartComposer, 805306368, 510,
            )
        } else {
            restartComposer.startGroup(888760718)
        }
        restartComposer.endGroup()
        // The end button also requires allowsEndDialog. Its handler is remembered without keys
        // because it captures only endDialogShown, which is itself remembered.
        if (state.isConference() && state.isLeader() && state.allowsEndDialog()) {
            restartComposer.startGroup(-525517771)
            var onClick = restartComposer.readSlot()
            if (onClick == UiComposer.COMPANION.emptyMarker()) {
                onClick = Action0 { showEndDialog(endDialogShown) }
                restartComposer.writeSlot(onClick)
            }
            Buttons.textButton(
                onClick as Action0, null, false, null, null, null, null, null, null,
                CallSingletons.INSTANCE.endCallContent(), restartComposer, 805306374, 510,
            )
        } else {
            restartComposer.startGroup(888911502)
        }
        restartComposer.endGroup()
        // The row closes before the dialog, so the dialog is not a child of the scrolling row.
        restartComposer.endNode()
        // The dialog is composed only while isEndDialogShown reads true. The else branch opens an
        // empty group under another key.
        if (isEndDialogShown(endDialogShown)) {
            restartComposer.startGroup(1399501024)
            // The dismiss handler captures only the remembered flag, so it is built once.
            var onDismiss = restartComposer.readSlot()
            if (onDismiss == UiComposer.COMPANION.emptyMarker()) {
                onDismiss = Action0 { hideEndDialog(endDialogShown) }
                restartComposer.writeSlot(onDismiss)
            }
            // The confirm lambda receives launcher, controller and the flag. The dismiss lambda
            // receives only the flag. The title is shared content from CallSingletons.
            Dialogs.alertDialog(
                onDismiss as Action0,
                ComposableLambdas.remembered(
                    -1169213501, true,
                    Action2 { nextComposer, flags ->
                        endDialogConfirm(launcher, controller, endDialogShown, nextComposer as UiComposer, flags as Int)
                    },
                    restartComposer, 54,
                ),
                null,
                ComposableLambdas.remembered(
                    -188258687, true,
                    Action2 { nextComposer, flags ->
                        endDialogDismiss(endDialogShown, nextComposer as UiComposer, flags as Int)
                    },
                    restartComposer, 54,
                ),
                null, CallSingletons.INSTANCE.endCallDialogTitle(), null, null, restartComposer, 199734, 212,
            )
            restartComposer.endGroup()
        } else {
            restartComposer.startGroup(435243186)
            restartComposer.endGroup()
        }
        if (TraceHooks.isTracing()) {
            TraceHooks.traceEnd()
        }
    } else {
        restartComposer.skipGroup()
    }
    val restartScope = restartComposer.endRestart()
    // The restart lambda re-enters through leaderButtonsRestart with all four arguments and the
    // original changed value.
    restartScope?.updateScope(Action2 { nextComposer, flags ->
        leaderButtonsRestart(controller, state, launcher, onAdd, changed, nextComposer as UiComposer, flags as Int)
    })
}

/**
 * Serves as the empty click body that Vollbild remembers, so clicks on the surface do nothing.
 */
fun noAction(): UnitValue {
    return UnitValue.INSTANCE
}

/**
 * Stores the String through setValue; readText is the matching read.
 */
fun writeText(state: MutableValue, value: String) {
    state.setValue(value)
}

/**
 * roomToLeave is cleared before the task is handed to launcher. The task receives controller,
 * state and null as its third argument.
 */
fun leaveRoom(launcher: Action1, roomToLeave: MutableValue, controller: CallController, state: CallState): UnitValue {
    setRoomToLeave(roomToLeave, null)
    launcher.call(LeaveRoomTask(controller, state, null))
    return UnitValue.INSTANCE
}

/**
 * The state must hold a Boolean, like readFlag. It returns the flag that LeiterKnoepfe uses to
 * decide whether to compose the end-call dialog.
 */
fun isEndDialogShown(state: MutableValue): Boolean {
    return state.getValue() as Boolean
}
