package unnamed;


import kotlin.Unit;
/**
 * Fixed composable content lambdas used by the call screen's dialogs and buttons.
 */
public final class AnrufComposables {
    /**
     * Single shared instance. The getters at the bottom only return the static fields, so every
     * caller gets the same function objects for the lifetime of the class.
     */
    public static final AnrufComposables INSTANCE = new AnrufComposables();
    /**
     * Each entry is built by LambdaRegistry.create with an integer key that reappears as the first
     * argument of the matching Tracing.start call. Keep the two numbers identical when editing or
     * copying an entry. The casts inside invoke set the calling contract: scope must be a
     * ButtonRowScope, composer a UiComposer, and changed a non-null Integer. Anything else fails
     * with a ClassCastException or NullPointerException before any content is emitted.
     */
    public static ThreeArgFunction okText = LambdaRegistry.create(-403159969, false, (ThreeArgFunction) new ThreeArgFunction() {
        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.okTextContent((ButtonRowScope) scope, (UiComposer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    /**
     * Two-argument shape with no scope parameter. Its content method tests bit mask 3 instead of
     * 17, because the changed flags start at bit 0 here rather than after a scope slot.
     */
    public static TwoArgFunction failedTitle = LambdaRegistry.create(2002354982, false, (TwoArgFunction) new TwoArgFunction() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.failedTitleContent((UiComposer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    /**
     * Same three-argument shape as okText. Only the key, the trace key and the emitted text
     * differ, which holds for every three-argument entry below except searchProgress.
     */
    public static ThreeArgFunction connectAnywayText = LambdaRegistry.create(-1709889161, false, (ThreeArgFunction) new ThreeArgFunction() {
        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.connectAnywayTextContent((ButtonRowScope) scope, (UiComposer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    public static ThreeArgFunction securityCancelText = LambdaRegistry.create(-1580024583, false, (ThreeArgFunction) new ThreeArgFunction() {
        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.securityCancelTextContent((ButtonRowScope) scope, (UiComposer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    public static TwoArgFunction securityNumberChangedTitle = LambdaRegistry.create(524679742, false, (TwoArgFunction) new TwoArgFunction() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.securityNumberChangedTitleContent((UiComposer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    public static ThreeArgFunction addText = LambdaRegistry.create(1309439779, false, (ThreeArgFunction) new ThreeArgFunction() {
        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.addTextContent((ButtonRowScope) scope, (UiComposer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    public static ThreeArgFunction declineText = LambdaRegistry.create(-658365147, false, (ThreeArgFunction) new ThreeArgFunction() {
        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.declineTextContent((ButtonRowScope) scope, (UiComposer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    public static ThreeArgFunction whoMayEnterText = LambdaRegistry.create(863175960, false, (ThreeArgFunction) new ThreeArgFunction() {
        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.whoMayEnterTextContent((ButtonRowScope) scope, (UiComposer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    public static ThreeArgFunction closeRoomText = LambdaRegistry.create(872946521, false, (ThreeArgFunction) new ThreeArgFunction() {
        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.closeRoomTextContent((ButtonRowScope) scope, (UiComposer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    public static ThreeArgFunction closeRoomConfirmText = LambdaRegistry.create(-966119898, false, (ThreeArgFunction) new ThreeArgFunction() {
        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.closeRoomConfirmTextContent((ButtonRowScope) scope, (UiComposer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    public static ThreeArgFunction closeRoomCancelText = LambdaRegistry.create(14834916, false, (ThreeArgFunction) new ThreeArgFunction() {
        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.closeRoomCancelTextContent((ButtonRowScope) scope, (UiComposer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    public static TwoArgFunction closeRoomTitle = LambdaRegistry.create(792696127, false, (TwoArgFunction) new TwoArgFunction() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.closeRoomTitleContent((UiComposer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    public static ThreeArgFunction undoText = LambdaRegistry.create(-159315133, false, (ThreeArgFunction) new ThreeArgFunction() {
        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.undoTextContent((ButtonRowScope) scope, (UiComposer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    public static ThreeArgFunction addPersonButton = LambdaRegistry.create(1868995594, false, (ThreeArgFunction) new ThreeArgFunction() {
        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.addPersonButtonContent((ButtonRowScope) scope, (UiComposer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    public static ThreeArgFunction laterText = LambdaRegistry.create(1552428661, false, (ThreeArgFunction) new ThreeArgFunction() {
        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.laterTextContent((ButtonRowScope) scope, (UiComposer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    public static ThreeArgFunction joinText = LambdaRegistry.create(873237585, false, (ThreeArgFunction) new ThreeArgFunction() {
        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.joinTextContent((ButtonRowScope) scope, (UiComposer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    public static ThreeArgFunction closeRoomForAllCancelText = LambdaRegistry.create(847539905, false, (ThreeArgFunction) new ThreeArgFunction() {
        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.closeRoomForAllCancelTextContent((ButtonRowScope) scope, (UiComposer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    public static TwoArgFunction closeRoomForAllTitle = LambdaRegistry.create(-989384356, false, (TwoArgFunction) new TwoArgFunction() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.closeRoomForAllTitleContent((UiComposer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    public static ThreeArgFunction searchPersonCancelText = LambdaRegistry.create(548879125, false, (ThreeArgFunction) new ThreeArgFunction() {
        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.searchPersonCancelTextContent((ButtonRowScope) scope, (UiComposer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    public static TwoArgFunction searchPersonTitle = LambdaRegistry.create(-2029898007, false, (TwoArgFunction) new TwoArgFunction() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.searchPersonTitleContent((UiComposer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    public static ThreeArgFunction applyText = LambdaRegistry.create(1942399025, false, (ThreeArgFunction) new ThreeArgFunction() {
        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.applyTextContent((ButtonRowScope) scope, (UiComposer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    public static ThreeArgFunction admitCancelText = LambdaRegistry.create(-421442637, false, (ThreeArgFunction) new ThreeArgFunction() {
        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.admitCancelTextContent((ButtonRowScope) scope, (UiComposer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    public static TwoArgFunction whoMayEnterRoomTitle = LambdaRegistry.create(-1587465992, false, (TwoArgFunction) new TwoArgFunction() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.whoMayEnterRoomTitleContent((UiComposer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    public static TwoArgFunction admitSearchPersonText = LambdaRegistry.create(1152201607, false, (TwoArgFunction) new TwoArgFunction() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.admitSearchPersonTextContent((UiComposer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    public static ThreeArgFunction addPersonCancelText = LambdaRegistry.create(1138544667, false, (ThreeArgFunction) new ThreeArgFunction() {
        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.addPersonCancelTextContent((ButtonRowScope) scope, (UiComposer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    public static TwoArgFunction addPersonTitle = LambdaRegistry.create(673500322, false, (TwoArgFunction) new TwoArgFunction() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.addPersonTitleContent((UiComposer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    public static TwoArgFunction searchNameText = LambdaRegistry.create(1453499633, false, (TwoArgFunction) new TwoArgFunction() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.searchNameTextContent((UiComposer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    /**
     * This entry casts its scope to SlotScope, not ButtonRowScope. A caller that hands it a
     * ButtonRowScope, or hands a ButtonRowScope-based entry a SlotScope, gets a
     * ClassCastException.
     */
    public static ThreeArgFunction searchProgress = LambdaRegistry.create(-2105321296, false, (ThreeArgFunction) new ThreeArgFunction() {
        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.searchProgressContent((SlotScope) scope, (UiComposer) composer, ((Integer) changed).intValue());
            return result;
        }
    });
    public static ThreeArgFunction retryText = LambdaRegistry.create(888505686, false, (ThreeArgFunction) new ThreeArgFunction() {
        @Override
        public final Object invoke(Object scope, Object composer, Object changed) {
            Unit result;
            result = AnrufComposables.retryTextContent((ButtonRowScope) scope, (UiComposer) composer, ((Integer) changed).intValue());
            return result;
        }
    });

    /**
     * Emits the fixed label "OK" inside a button row. The scope parameter is never read, so only
     * composer and the changed flags affect the result. The method always returns
     * UnitValue.INSTANCE, whether it renders or skips.
     */
    public static Unit okTextContent(ButtonRowScope TextButton, UiComposer composer, int i) {
        // Rendering is requested unless the bits selected by 17 equal exactly 16. Examples: i = 16
        // gives 16 & 17 = 16, so false is passed. i = 17 gives 17, so true. i = 0 gives 0, so
        // true. The low bit i & 1 is passed separately. If shouldRender returns false, nothing is
        // emitted and the else branch runs.
        if (composer.shouldRender((i & 17) != 16, i & 1)) {
            if (Tracing.isEnabled()) {
                // The trace is opened only when tracing is on. The closing call below uses the
                // same guard, so each start is paired with one end on the render path.
                Tracing.start(-403159969, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$-403159969.<anonymous> (AnrufOberflaeche.kt:171)");
            }
            // Plain text call. Every styling argument is left at 0L, 0, false or null, paired with
            // flag value 6 and default mask 262142. Other calls in this class that pass a real
            // value in one of these slots also change both numbers. A new styled argument
            // therefore needs matching flag and mask values.
            TextViews.text("OK", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            // Skip branch: no text is emitted. The composer is told to skip the rest of this
            // group, so the previously emitted content stays as it was.
            composer.skipRemaining();
        }
        return Unit.INSTANCE;
    }

    /**
     * Title content for a failure dialog. Rendering is requested unless i & 3 equals exactly 2.
     * Examples: i = 2 gives false, i = 3 gives true, i = 0 gives true.
     */
    public static Unit failedTitleContent(UiComposer composer, int i) {
        if (composer.shouldRender((i & 3) != 2, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(2002354982, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$2002354982.<anonymous> (AnrufOberflaeche.kt:170)");
            }
            TextViews.text("Ging nicht", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipRemaining();
        }
        return Unit.INSTANCE;
    }

    /**
     * The scope parameter's name is not used in the body. Only composer and i matter here.
     */
    public static Unit connectAnywayTextContent(ButtonRowScope AlertDialog, UiComposer composer, int i) {
        if (composer.shouldRender((i & 17) != 16, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(-1709889161, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$-1709889161.<anonymous> (AnrufOberflaeche.kt:178)");
            }
            // The color is read from the current theme through composer.readLocal on every render,
            // so it follows theme changes. This is the only call in this class that takes its
            // color this way. The mask 262138 is 4 less than the default 262142, and the third
            // argument, the color, is the one supplied here. If the color goes back to 0L, the
            // mask should go back as well.
            TextViews.text("Trotzdem verbinden", null, ((ThemeColors) composer.readLocal(ThemeLocals.colors())).emphasisColor(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262138);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipRemaining();
        }
        return Unit.INSTANCE;
    }

    public static Unit securityCancelTextContent(ButtonRowScope TextButton, UiComposer composer, int i) {
        if (composer.shouldRender((i & 17) != 16, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(-1580024583, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$-1580024583.<anonymous> (AnrufOberflaeche.kt:179)");
            }
            TextViews.text("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipRemaining();
        }
        return Unit.INSTANCE;
    }

    /**
     * Title shown with the security-related buttons above. Same two-argument mask rule as
     * failedTitleContent.
     */
    public static Unit securityNumberChangedTitleContent(UiComposer composer, int i) {
        if (composer.shouldRender((i & 3) != 2, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(524679742, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$524679742.<anonymous> (AnrufOberflaeche.kt:176)");
            }
            TextViews.text("Sicherheitsnummer geändert", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipRemaining();
        }
        return Unit.INSTANCE;
    }

    public static Unit addTextContent(ButtonRowScope TextButton, UiComposer composer, int i) {
        if (composer.shouldRender((i & 17) != 16, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(1309439779, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$1309439779.<anonymous> (AnrufOberflaeche.kt:186)");
            }
            TextViews.text("Hinzufügen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipRemaining();
        }
        return Unit.INSTANCE;
    }

    public static Unit declineTextContent(ButtonRowScope TextButton, UiComposer composer, int i) {
        if (composer.shouldRender((i & 17) != 16, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(-658365147, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$-658365147.<anonymous> (AnrufOberflaeche.kt:187)");
            }
            TextViews.text("Ablehnen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipRemaining();
        }
        return Unit.INSTANCE;
    }

    public static Unit whoMayEnterTextContent(ButtonRowScope Button, UiComposer composer, int i) {
        if (composer.shouldRender((i & 17) != 16, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(863175960, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$863175960.<anonymous> (AnrufOberflaeche.kt:359)");
            }
            // Uses the fixed standard color from UiColor.CONSTANTS rather than a theme lookup.
            // That explains flag value 390 instead of 6 and mask 262138 instead of 262142,
            // matching the other calls that pass a color.
            TextViews.text("Wer darf rein", null, UiColor.CONSTANTS.standard(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipRemaining();
        }
        return Unit.INSTANCE;
    }

    public static Unit closeRoomTextContent(ButtonRowScope Button, UiComposer composer, int i) {
        if (composer.shouldRender((i & 17) != 16, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(872946521, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$872946521.<anonymous> (AnrufOberflaeche.kt:360)");
            }
            // The color comes from AppColors.closeRoomTextColor(). The confirm button below uses
            // the same text and color source, so a change to one usually needs the same change to
            // the other.
            TextViews.text("Raum schließen", null, AppColors.closeRoomTextColor(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipRemaining();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same label and color as closeRoomTextContent, but registered under its own key and trace
     * key. The two entries are not interchangeable with respect to those keys.
     */
    public static Unit closeRoomConfirmTextContent(ButtonRowScope Button, UiComposer composer, int i) {
        if (composer.shouldRender((i & 17) != 16, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(-966119898, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$-966119898.<anonymous> (AnrufOberflaeche.kt:364)");
            }
            TextViews.text("Raum schließen", null, AppColors.closeRoomTextColor(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipRemaining();
        }
        return Unit.INSTANCE;
    }

    public static Unit closeRoomCancelTextContent(ButtonRowScope TextButton, UiComposer composer, int i) {
        if (composer.shouldRender((i & 17) != 16, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(14834916, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$14834916.<anonymous> (AnrufOberflaeche.kt:365)");
            }
            TextViews.text("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipRemaining();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits the same question text as closeRoomForAllTitleContent, under a different key. Editing
     * one string leaves the other unchanged.
     */
    public static Unit closeRoomTitleContent(UiComposer composer, int i) {
        if (composer.shouldRender((i & 3) != 2, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(792696127, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$792696127.<anonymous> (AnrufOberflaeche.kt:363)");
            }
            TextViews.text("Den Raum für alle schließen?", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipRemaining();
        }
        return Unit.INSTANCE;
    }

    public static Unit undoTextContent(ButtonRowScope TextButton, UiComposer composer, int i) {
        if (composer.shouldRender((i & 17) != 16, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(-159315133, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$-159315133.<anonymous> (AnrufOberflaeche.kt:378)");
            }
            TextViews.text("Zurücknehmen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipRemaining();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a three-part row in this order: icon, 6 dp spacer, label. The spacer only separates
     * icon and text if it stays between them. Icon and label both use colors.standard() from the
     * same constants object, so their colors always match.
     */
    public static Unit addPersonButtonContent(ButtonRowScope Button, UiComposer composer, int i) {
        if (composer.shouldRender((i & 17) != 16, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(1868995594, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$1868995594.<anonymous> (AnrufOberflaeche.kt:385)");
            }
            // The icon comes from the DEFAULT icon set. Changing the set changes only the icon's
            // look, not the row layout that follows.
            VectorIcon icon = PersonIcons.addPerson(IconSets.DEFAULT);
            UiColor.Constants colors = UiColor.CONSTANTS;
            // The icon call takes its own flag and mask values, 3120 and 4. These belong to this
            // call's parameter list and are not shared with the text calls.
            IconViews.icon(icon, null, null, colors.standard(), composer, 3120, 4);
            // Fixed gap of 6 dp between icon and label. It is applied as a width on an empty
            // modifier, so it adds horizontal space only.
            Spacers.spacer(WidthModifiers.width(UiModifier.EMPTY, Dimensions.dp(6.0f)), composer, 6);
            // Uses the same 390 / 262138 pair as the other text calls that pass a color.
            TextViews.text("Person hinzufügen", null, colors.standard(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 390, 0, 262138);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipRemaining();
        }
        return Unit.INSTANCE;
    }

    /**
     * Secondary action label drawn at 13 sp, matching the size used by joinTextContent so the two
     * labels line up.
     */
    public static Unit laterTextContent(ButtonRowScope TextButton, UiComposer composer, int i) {
        if (composer.shouldRender((i & 17) != 16, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(1552428661, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$1552428661.<anonymous> (AnrufOberflaeche.kt:473)");
            }
            // The font size is passed in the fifth slot. Mask 262126 is the default 262142 minus
            // 16, and flag value 24582 is 6 plus 24576. Both change together with that size
            // argument.
            TextViews.text("Später", null, 0L, null, TextUnits.sp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 262126);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipRemaining();
        }
        return Unit.INSTANCE;
    }

    /**
     * Primary action label. Same 13 sp size as laterTextContent, plus an emphasized weight to
     * distinguish it.
     */
    public static Unit joinTextContent(ButtonRowScope TextButton, UiComposer composer, int i) {
        if (composer.shouldRender((i & 17) != 16, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(873237585, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$873237585.<anonymous> (AnrufOberflaeche.kt:476)");
            }
            // Size and weight are both supplied. Mask 262062 is 262142 minus 16 minus 64, and flag
            // value 1597446 is 24582 plus 1572864. Dropping either argument means changing both
            // numbers.
            TextViews.text("Beitreten", null, 0L, null, TextUnits.sp(13), null, TextWeight.weights.emphasized(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597446, 0, 262062);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipRemaining();
        }
        return Unit.INSTANCE;
    }

    /**
     * Cancel label for the close-for-all dialog. Same text as the other cancel entries in this
     * class, but with a separate key.
     */
    public static Unit closeRoomForAllCancelTextContent(ButtonRowScope TextButton, UiComposer composer, int i) {
        if (composer.shouldRender((i & 17) != 16, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(847539905, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$847539905.<anonymous> (AnrufOberflaeche.kt:630)");
            }
            TextViews.text("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipRemaining();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same text as closeRoomTitleContent. Each keeps its own key and trace key.
     */
    public static Unit closeRoomForAllTitleContent(UiComposer composer, int i) {
        if (composer.shouldRender((i & 3) != 2, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(-989384356, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$-989384356.<anonymous> (AnrufOberflaeche.kt:628)");
            }
            TextViews.text("Den Raum für alle schließen?", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipRemaining();
        }
        return Unit.INSTANCE;
    }

    public static Unit searchPersonCancelTextContent(ButtonRowScope TextButton, UiComposer composer, int i) {
        if (composer.shouldRender((i & 17) != 16, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(548879125, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$548879125.<anonymous> (AnrufOberflaeche.kt:703)");
            }
            TextViews.text("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipRemaining();
        }
        return Unit.INSTANCE;
    }

    /**
     * Dialog title for a person search. Same text as admitSearchPersonTextContent, kept as a
     * separate entry.
     */
    public static Unit searchPersonTitleContent(UiComposer composer, int i) {
        if (composer.shouldRender((i & 3) != 2, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(-2029898007, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$-2029898007.<anonymous> (AnrufOberflaeche.kt:682)");
            }
            TextViews.text("Person suchen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipRemaining();
        }
        return Unit.INSTANCE;
    }

    public static Unit applyTextContent(ButtonRowScope TextButton, UiComposer composer, int i) {
        if (composer.shouldRender((i & 17) != 16, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(1942399025, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$1942399025.<anonymous> (AnrufOberflaeche.kt:759)");
            }
            TextViews.text("Übernehmen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipRemaining();
        }
        return Unit.INSTANCE;
    }

    public static Unit admitCancelTextContent(ButtonRowScope TextButton, UiComposer composer, int i) {
        if (composer.shouldRender((i & 17) != 16, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(-421442637, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$-421442637.<anonymous> (AnrufOberflaeche.kt:761)");
            }
            TextViews.text("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipRemaining();
        }
        return Unit.INSTANCE;
    }

    /**
     * Title for the entry dialog. Distinct from whoMayEnterTextContent, which emits a shorter
     * button label.
     */
    public static Unit whoMayEnterRoomTitleContent(UiComposer composer, int i) {
        if (composer.shouldRender((i & 3) != 2, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(-1587465992, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$-1587465992.<anonymous> (AnrufOberflaeche.kt:734)");
            }
            TextViews.text("Wer darf in den Raum", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipRemaining();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same text as searchPersonTitleContent, under its own key and trace key.
     */
    public static Unit admitSearchPersonTextContent(UiComposer composer, int i) {
        if (composer.shouldRender((i & 3) != 2, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(1152201607, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$1152201607.<anonymous> (AnrufOberflaeche.kt:739)");
            }
            TextViews.text("Person suchen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipRemaining();
        }
        return Unit.INSTANCE;
    }

    public static Unit addPersonCancelTextContent(ButtonRowScope TextButton, UiComposer composer, int i) {
        if (composer.shouldRender((i & 17) != 16, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(1138544667, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$1138544667.<anonymous> (AnrufOberflaeche.kt:818)");
            }
            TextViews.text("Abbrechen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipRemaining();
        }
        return Unit.INSTANCE;
    }

    /**
     * Dialog title with the same text as the button label in addPersonButtonContent, but emitted
     * without icon or color.
     */
    public static Unit addPersonTitleContent(UiComposer composer, int i) {
        if (composer.shouldRender((i & 3) != 2, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(673500322, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$673500322.<anonymous> (AnrufOberflaeche.kt:791)");
            }
            TextViews.text("Person hinzufügen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipRemaining();
        }
        return Unit.INSTANCE;
    }

    /**
     * Placeholder-style label for the name field. It has no scope parameter, so it follows the i &
     * 3 rule.
     */
    public static Unit searchNameTextContent(UiComposer composer, int i) {
        if (composer.shouldRender((i & 3) != 2, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(1453499633, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$1453499633.<anonymous> (AnrufOberflaeche.kt:795)");
            }
            TextViews.text("Name suchen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipRemaining();
        }
        return Unit.INSTANCE;
    }

    /**
     * Emits only a progress indicator and no text. The scope arrives as a SlotScope and is never
     * read.
     */
    public static Unit searchProgressContent(SlotScope OutlinedTextField, UiComposer composer, int i) {
        // Although the scope type differs, the same 17 / 16 test applies. For example, i = 16
        // passes false, and i = 1 passes true.
        if (composer.shouldRender((i & 17) != 16, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(-2105321296, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$-2105321296.<anonymous> (AnrufOberflaeche.kt:800)");
            }
            // Indeterminate-style circular indicator, fixed at a 12 dp square. All other styling
            // slots stay at their defaults, hence flag value 6 and mask 62 for this call's own
            // parameter list.
            ProgressViews.circular(SquareModifiers.size(UiModifier.EMPTY, Dimensions.dp(12.0f)), 0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipRemaining();
        }
        return Unit.INSTANCE;
    }

    /**
     * Retry label. No color or size is passed, so it uses the default 6 / 262142 pair.
     */
    public static Unit retryTextContent(ButtonRowScope Button, UiComposer composer, int i) {
        if (composer.shouldRender((i & 17) != 16, i & 1)) {
            if (Tracing.isEnabled()) {
                Tracing.start(888505686, i, -1, "com.example.dashboard.anruf.ComposableSingletons$AnrufOberflaecheKt.lambda$888505686.<anonymous> (AnrufOberflaeche.kt:803)");
            }
            TextViews.text("Erneut versuchen", null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 262142);
            if (Tracing.isEnabled()) {
                Tracing.end();
            }
        } else {
            composer.skipRemaining();
        }
        return Unit.INSTANCE;
    }

    /**
     * Getters return the static fields directly. Assigning a new function to a field is therefore
     * visible to every later caller of the getter.
     */
    public final ThreeArgFunction getOkText() {
        return okText;
    }

    public final TwoArgFunction getFailedTitle() {
        return failedTitle;
    }

    public final ThreeArgFunction getConnectAnywayText() {
        return connectAnywayText;
    }

    public final ThreeArgFunction getSecurityCancelText() {
        return securityCancelText;
    }

    public final TwoArgFunction getSecurityNumberChangedTitle() {
        return securityNumberChangedTitle;
    }

    public final ThreeArgFunction getAddText() {
        return addText;
    }

    public final ThreeArgFunction getDeclineText() {
        return declineText;
    }

    public final ThreeArgFunction getWhoMayEnterText() {
        return whoMayEnterText;
    }

    public final ThreeArgFunction getCloseRoomText() {
        return closeRoomText;
    }

    public final ThreeArgFunction getCloseRoomConfirmText() {
        return closeRoomConfirmText;
    }

    public final ThreeArgFunction getCloseRoomCancelText() {
        return closeRoomCancelText;
    }

    public final TwoArgFunction getCloseRoomTitle() {
        return closeRoomTitle;
    }

    public final ThreeArgFunction getUndoText() {
        return undoText;
    }

    public final ThreeArgFunction getAddPersonButton() {
        return addPersonButton;
    }

    public final ThreeArgFunction getLaterText() {
        return laterText;
    }

    public final ThreeArgFunction getJoinText() {
        return joinText;
    }

    public final ThreeArgFunction getCloseRoomForAllCancelText() {
        return closeRoomForAllCancelText;
    }

    public final TwoArgFunction getCloseRoomForAllTitle() {
        return closeRoomForAllTitle;
    }

    public final ThreeArgFunction getSearchPersonCancelText() {
        return searchPersonCancelText;
    }

    public final TwoArgFunction getSearchPersonTitle() {
        return searchPersonTitle;
    }

    public final ThreeArgFunction getApplyText() {
        return applyText;
    }

    public final ThreeArgFunction getAdmitCancelText() {
        return admitCancelText;
    }

    public final TwoArgFunction getWhoMayEnterRoomTitle() {
        return whoMayEnterRoomTitle;
    }

    public final TwoArgFunction getAdmitSearchPersonText() {
        return admitSearchPersonText;
    }

    public final ThreeArgFunction getAddPersonCancelText() {
        return addPersonCancelText;
    }

    public final TwoArgFunction getAddPersonTitle() {
        return addPersonTitle;
    }

    public final TwoArgFunction getSearchNameText() {
        return searchNameText;
    }

    public final ThreeArgFunction getSearchProgress() {
        return searchProgress;
    }

    public final ThreeArgFunction getRetryText() {
        return retryText;
    }
}
