/*
 * Defines a light and a dark MailColors palette and the composables that apply them. AppThema
 * reads the theme mode from Settings, picks DarkColors or LightColors, builds a ColorScheme from
 * that palette, and renders content with the palette bound to LocalColors. ChatThema binds
 * DarkColors every time and builds its scheme from ChatColors instead. Karte reads LocalColors
 * back to style a card node, and withCardBackground and avatarColorFor are plain helpers. Each
 * composable registers a Wrapper method as its restart lambda, so an invalidation reruns it with
 * the same arguments.
 */
package unnamed;

import java.util.List;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class ThemaKt {
    /**
     * Light palette: 23 colors passed by position, then false where DarkColors passes true, then
     * null; nothing in this file names the slots, so the constructor's parameter order decides
     * which getter returns each value.
     */
    public static final MailColors LightColors = new MailColors(
            nz1.d(4280115168L),
            nz1.d(4280115168L),
            nz1.d(4293193212L),
            nz1.d(4279204947L),
            nz1.d(4293063916L),
            nz1.d(4288700177L),
            nz1.d(4294832606L),
            nz1.d(4290916400L),
            nz1.d(4294699497L),
            nz1.d(4290916400L),
            nz1.d(4294244348L),
            jz1.b.h(),
            nz1.d(4294375674L),
            jz1.b.h(),
            nz1.b(303044127),
            nz1.d(4293060589L),
            nz1.d(4294507259L),
            nz1.d(4292600296L),
            nz1.d(4278586655L),
            nz1.d(4283194746L),
            nz1.d(4284443520L),
            nz1.d(4286336982L),
            nz1.d(4291308134L),
            false,
            null
    );

    /**
     * Dark palette with the same 23-color layout; AppThema picks it when the resolved mode is
     * dark, and ChatThema binds it every time regardless of Settings.
     */
    public static final MailColors DarkColors = new MailColors(
            nz1.d(4282876671L),
            nz1.d(4280708095L),
            nz1.b(608009215),
            nz1.d(4282371982L),
            nz1.b(557830030),
            nz1.d(4293307733L),
            nz1.b(568765781),
            nz1.d(4294929259L),
            nz1.b(570387307),
            nz1.d(4292229176L),
            nz1.d(4278453772L),
            nz1.d(4278915358L),
            nz1.d(4279310891L),
            nz1.b(167772159),
            nz1.b(268435455),
            nz1.b(402653183),
            nz1.b(184549375),
            nz1.b(486539263),
            nz1.d(4293850108L),
            nz1.d(4287602878L),
            nz1.d(4286812844L),
            nz1.d(4288703733L),
            nz1.d(4293940874L),
            true,
            null
    );

    /**
     * Holds the active MailColors and is created from the getLightColors supplier; AppThema and
     * ChatThema each bind a palette to it, and Karte reads it back with composer.consume.
     */
    public static final ProvidableCompositionLocal LocalColors = p13.h(ThemaKt::getLightColors);

    // Restart entry points used when a recompose scope is invalidated.
    public static Unit AppThemaWrapper(Function2 content, int $changed, Composer composer, int flags) {
        // Re-enters AppThema with the stored content and with $changed after bit 0 is set, the bit
        // later passed to shouldExecute as its second argument; the flags value supplied by the
        // scope is not used.
        AppThema(content, composer, lz9.a($changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit KarteWrapper(Modifier modifier, Function2 content, int $changed, int $default, Composer composer, int flags) {
        // Same restart path for Karte, which also forwards $default, so a modifier omitted in the
        // first call is defaulted again on restart.
        Karte(modifier, content, composer, lz9.a($changed | 1), $default);
        return Unit.INSTANCE;
    }

    public static Unit ChatThemaWrapper(Function2 content, int $changed, Composer composer, int flags) {
        ChatThema(content, composer, lz9.a($changed | 1));
        return Unit.INSTANCE;
    }

    public static MailColors getLightColors() {
        return LightColors;
    }

    /**
     * Resolves light or dark from Settings, builds the matching palette and ColorScheme, and
     * renders content with both inside a restart group keyed by a fixed integer.
     */
    public static final void AppThema(final Function2 content, Composer $composer, int $changed) {
        MailColors colors;
        boolean dark;

        int $dirty = $changed;
        content.getClass();
        Composer composer = $composer.startRestartGroup(2026481719);
        // Bits 1–2 of $changed (mask 6) describe content; when they are zero the caller supplied
        // no information, so the composer is asked and 4 (changed) or 2 (same) is merged in.
        // Example: $changed 0 and an identical lambda give $dirty 2.
        if (($changed & 6) == 0) {
            $dirty = ((composer.changedInstance(content) ? 4 : 2) | $changed);
        } else {
            $dirty = $changed;
        }
        // The body is skipped only when content is known to be unchanged (($dirty & 3) == 2) and
        // bit 0 is clear. Example: with bit 0 set, $changed 1 and an identical lambda give $dirty
        // 3; 3 & 3 is 3, so the body still runs.
        if (composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(2026481719, $dirty, -1, "com.example.dashboard.ui.AppThema (Thema.kt:138)");
            }
            // The mode is read each time the body executes, so a changed setting applies on the
            // next execution; SYSTEM takes its answer from gc3.a(composer, 0).
            ThemeMode themeMode = Settings.INSTANCE.getThemeMode();
            switch (themeMode) {
                case SYSTEM:
                    // Each case opens and closes its own replace group with a distinct key, so the
                    // groups recorded under one mode are not mistaken for another's when the mode
                    // changes between compositions.
                    composer.startReplaceGroup(1828750764);
                    boolean systemDark = gc3.a(composer, 0);
                    composer.endReplaceGroup();
                    dark = systemDark;
                    break;
                case HELL:
                    composer.startReplaceGroup(856747193);
                    composer.endReplaceGroup();
                    dark = false;
                    break;
                case DUNKEL:
                    composer.startReplaceGroup(856780884);
                    composer.endReplaceGroup();
                    dark = true;
                    break;
                default:
                    composer.startReplaceGroup(1828749068);
                    composer.endReplaceGroup();
                    Unreachable.noWhenBranchMatched();
                    return;
            }

            long textPrimary;
            long accent;
            long textSecondary;
            long textMuted;
            long primaryStrong;
            long divider;
            long border;
            long accentText;
            long bubbleBorder;
            long bubbleText;
            ColorScheme scheme;
            // Both branches read the same getters in the same order and differ only in the palette
            // and in building the scheme with a02.g here versus a02.l below; the local names are
            // only positional slots, and the getter on the right of each line sets what it holds.
            if (dark) {
                colors = ThemaKt.DarkColors;
                textPrimary = colors.getAccent();
                accent = jz1.b.h();
                textSecondary = colors.getAccentBg();
                textMuted = colors.getAccentBg();
                primaryStrong = colors.getBackground();
                divider = colors.getSurface();
                border = colors.getText();
                accentText = colors.getText();
                bubbleBorder = colors.getTextSecondary();
                bubbleText = colors.getError();
                long bubbleMuted = colors.getErrorBg();
                // Only slots given a palette getter carry theme colors; the others are 0L, and the
                // two trailing ints and null are fixed values that are the same in the light
                // branch.
                scheme = a02.g(
                        textPrimary,
                        accent,
                        textSecondary,
                        0L,
                        0L,
                        0L,
                        0L,
                        textMuted,
                        0L,
                        colors.getInfo(),
                        0L,
                        0L,
                        0L,
                        primaryStrong,
                        accentText,
                        divider,
                        border,
                        0L,
                        bubbleBorder,
                        0L,
                        0L,
                        0L,
                        bubbleText,
                        0L,
                        bubbleMuted,
                        0L,
                        colors.getBorder(),
                        colors.getDivider(),
                        0L,
                        0L,
                        colors.getSurfaceVariant(),
                        colors.getSurfaceVariant(),
                        0L,
                        colors.getSurface(),
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        851058040,
                        65533,
                        null
                );
            } else {
                colors = ThemaKt.LightColors;
                textPrimary = colors.getAccent();
                accent = jz1.b.h();
                textSecondary = colors.getAccentBg();
                textMuted = colors.getAccentBg();
                primaryStrong = colors.getBackground();
                divider = colors.getSurface();
                border = colors.getText();
                accentText = colors.getText();
                bubbleBorder = colors.getTextSecondary();
                bubbleText = colors.getError();
                long bubbleMuted = colors.getErrorBg();
                // Same argument layout as the dark call, so a color added or moved in one call has
                // to go to the same position in the other for both themes to stay alike.
                scheme = a02.l(
                        textPrimary,
                        accent,
                        textSecondary,
                        0L,
                        0L,
                        0L,
                        0L,
                        textMuted,
                        0L,
                        colors.getInfo(),
                        0L,
                        0L,
                        0L,
                        primaryStrong,
                        accentText,
                        divider,
                        border,
                        0L,
                        bubbleBorder,
                        0L,
                        0L,
                        0L,
                        bubbleText,
                        0L,
                        bubbleMuted,
                        0L,
                        colors.getBorder(),
                        colors.getDivider(),
                        0L,
                        0L,
                        colors.getSurfaceVariant(),
                        colors.getSurfaceVariant(),
                        0L,
                        colors.getSurface(),
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        851058040,
                        65533,
                        null
                );
            }

            // Binds the chosen palette through LocalColors.provides and pairs it with a lambda,
            // made by s32.d under a fixed key, that passes the scheme built above and content on
            // to AppThemaContent.
            p13.c(
                    ThemaKt.LocalColors.provides(colors),
                    s32.d(1753975671, true, (Function2) (c, flags) -> ThemaKt.AppThemaContent(scheme, content, (Composer) c, (Integer) flags), composer, 54),
                    composer,
                    io9.i | 48
            );
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            // On the skip path nothing is emitted again and the output from the previous
            // composition is kept.
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when there is no scope to restart; otherwise
        // AppThemaWrapper is registered so an invalidation reruns AppThema with the same content
        // and $changed.
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope((c, flags) -> ThemaKt.AppThemaWrapper(content, $changed, (Composer) c, (Integer) flags));
        }
    }

    /**
     * Body of the lambda built in AppThema: it skips under the same change-bit rule, and otherwise
     * hands scheme and content to ls7.f with both middle arguments null.
     */
    public static Unit AppThemaContent(ColorScheme scheme, Function2 content, Composer $composer, int $changed) {
        if ($composer.shouldExecute((($changed & 3) != 2), (($changed & 1)))) {
            if (ComposerKt.j()) {
                ComposerKt.m(1753975671, $changed, -1, "com.example.dashboard.ui.AppThema.<anonymous> (Thema.kt:161)");
            }
            ls7.f(scheme, null, null, content, $composer, 0, 6);
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Uses the same content check, skip rule and restart registration as AppThema, but never reads
     * Settings.
     */
    public static final void ChatThema(final Function2 content, Composer $composer, int $changed) {
        int dirty;

        content.getClass();
        Composer composer = $composer.startRestartGroup(250609472);
        if (($changed & 6) == 0) {
            dirty = (((composer.changedInstance(content) ? 4 : 2) | $changed));
        } else {
            dirty = $changed;
        }
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(250609472, dirty, -1, "com.example.dashboard.ui.ChatThema (Thema.kt:167)");
            }
            // The palette bound here is always DarkColors, while the scheme built in
            // ChatThemaContent comes from ChatColors, so a Karte inside ChatThema takes its card
            // and border colors from DarkColors.
            MailColors colors = ThemaKt.DarkColors;
            p13.c(
                    ThemaKt.LocalColors.provides(colors),
                    s32.d(392856576, true, (Function2) (c, flags) -> ThemaKt.ChatThemaContent(content, (Composer) c, (Integer) flags), composer, 54),
                    composer,
                    io9.i | 48
            );
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope((c, flags) -> ThemaKt.ChatThemaWrapper(content, $changed, (Composer) c, (Integer) flags));
        }
    }

    /**
     * Builds a new scheme from ChatColors and fixed colors each time the body executes; the early
     * return on the skip path leaves the earlier output in place.
     */
    public static Unit ChatThemaContent(Function2 content, Composer $composer, int $changed) {
        if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.j()) {
            ComposerKt.m(392856576, $changed, -1, "com.example.dashboard.ui.ChatThema.<anonymous> (Thema.kt:170)");
        }
        // As in AppThema, these locals are positional slots for a02.g, not names for the getters
        // they hold; one fixed value appears twice, in the eighth slot and as warning.
        long background = ChatColors.INSTANCE.getAccent();
        long primary = jz1.b.h();
        long onSurface = ChatColors.INSTANCE.getBackground();
        long onSurfaceVariant = nz1.d(4279637787L);
        long onBackground = ChatColors.INSTANCE.getText();
        long onPrimary = ChatColors.INSTANCE.getText();
        long error = ChatColors.INSTANCE.getTextSecondary();
        long errorContainer = ChatColors.INSTANCE.getError();
        long tertiary = nz1.d(4280032287L);
        long success = nz1.d(4280558632L);
        long warning = nz1.d(4280953389L);
        // Unlike AppThema's calls, slots 31 to 33 hold three separate fixed colors and the two
        // trailing ints are different values.
        ls7.f(
                a02.g(
                        background,
                        primary,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        nz1.d(4280953389L),
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        onSurface,
                        onPrimary,
                        onSurfaceVariant,
                        onBackground,
                        0L,
                        error,
                        0L,
                        0L,
                        0L,
                        errorContainer,
                        0L,
                        0L,
                        0L,
                        ChatColors.INSTANCE.getBorder(),
                        0L,
                        0L,
                        0L,
                        tertiary,
                        success,
                        warning,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        1002053500,
                        65534,
                        null
                ),
                null,
                null,
                content,
                $composer,
                0,
                6
        );
        if (ComposerKt.j()) {
            ComposerKt.l();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws content inside one layout node whose modifier chain uses the palette read from
     * LocalColors; in $changed, modifier uses bits 1–2 and content uses bits 4–5.
     */
    public static final void Karte(Modifier modifier, final Function2 content, Composer $composer, int $changed, int $default) {
        content.getClass();
        Composer composer = $composer.startRestartGroup(-1438261955);
        // Bit 0 of $default means modifier was omitted, so its bits are set to 6, because the
        // constant Modifier.Companion will be used; otherwise the composer check adds 4 or 2.
        // Example: $default 1 and $changed 0 give i = 6.
        int i = (($default & 1) != 0) ? ($changed | 6) : ((($changed & 6) == 0) ? (((composer.changed(modifier) ? 4 : 2) | $changed)) : $changed);
        // content uses bits 4–5 (mask 48): 32 when changed, 16 when the same.
        if (($changed & 48) == 0) {
            i |= (composer.changedInstance(content) ? 32 : 16);
        }
        // Mask 19 keeps bit 0 and the low bit of each parameter's field, and the body is skipped
        // only when i & 19 equals 18. Example: i = 6 | 16 = 22 and 22 & 19 = 18, so it skips; a
        // changed modifier gives 4 | 16 = 20 and 20 & 19 = 16, so it runs.
        if (composer.shouldExecute((i & 19) != 18, i & 1)) {
            if (($default & 1) != 0) {
                // The default is applied only on the executing path, after the skip check has
                // already used the original flags.
                modifier = Modifier.Companion;
            }
            if (ComposerKt.j()) {
                ComposerKt.m(-1438261955, i, -1, "com.example.dashboard.ui.Karte (Thema.kt:188)");
            }
            // getCard and getCardBorder on this palette feed the modifier chain below.
            final MailColors colors = (MailColors) composer.consume(ThemaKt.LocalColors);
            // wb0.c wraps modifier with the card color and l9a.c(h44.j(18f)); tu0.h wraps that
            // with h44.j(1f), the border color and an equal l9a.c value; kx8.m wraps the result
            // with h44.j(16f).
            Modifier bordered = tu0.h(wb0.c(modifier, colors.getCard(), l9a.c(h44.j(18f))), h44.j(1f), colors.getCardBorder(), l9a.c(h44.j(18f)));
            Modifier inner = kx8.m(bordered, h44.j(16f));
            final MeasurePolicy measurePolicy = gw0.h(r7.a_4.o(), false);
            // The key hash and the current composition locals are captured before the node is
            // started and written into it below.
            int compositeKeyHash = Long.hashCode(hz2.b(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = k03.e(composer, inner);
            Function0 factory = e03.e_2.b();
            if ((composer.getApplier() == null)) {
                hz2.d();
            }
            // A node is created from factory only while inserting; later compositions reuse the
            // existing node through useNode, and endNode below closes either case.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // Writes the box node's measure policy, locals, key hash and modifier.
            Composer updater = j5d.b(composer);
            j5d.e(updater, measurePolicy, e03.e_2.d());
            j5d.e(updater, currentCompositionLocalMap, e03.e_2.f());
            j5d.e(updater, compositeKeyHash, e03.e_2.c());
            j5d.d(updater, e03.e_2.a());
            j5d.e(updater, materializedModifier, e03.e_2.e());
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // content gets flags of its own: i >> 3 & 14 moves bits 4–5 down to bits 1–2. Example:
            // i = 22 becomes 2, the same-value code that content's own check expects.
            content.invoke(composer, (i >> 3 & 14));
            composer.endNode();
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            // Captured after the default was applied; $default is still forwarded, so the
            // restarted call substitutes Modifier.Companion again.
            Modifier restartModifier = modifier;
            updateScope.updateScope((c, flags) -> ThemaKt.KarteWrapper(restartModifier, content, $changed, $default, (Composer) c, (Integer) flags));
        }
    }

    public static final ProvidableCompositionLocal getLocalColors() {
        return LocalColors;
    }

    /**
     * Rejects a null modifier, then wraps it three times in sequence: kx8.q with h44.j of 12, 6
     * and 12, then wb0.c with color and l9a.c(h44.j(12f)), then kx8.n with h44.j of 14 and 9.
     */
    public static final Modifier withCardBackground(Modifier modifier, long color) {
        modifier.getClass();
        Modifier padded = kx8.q(modifier, h44.j(12f), h44.j(6f), h44.j(12f), 0.0f, 8, null);
        return kx8.n(wb0.c(padded, color, l9a.c(h44.j(12f))), h44.j(14f), h44.j(9f));
    }

    // Picks a stable color pair from the seed's code point sum.
    public static final long avatarColorFor(String seed, boolean dark) {
        seed.getClass();
        // The eight pairs are rebuilt on every call; the first member of each pair is returned for
        // light and the second for dark.
        List pairs = az1.q(
                new Pair[]{
                        luc.a(jz1.i(nz1.d(4281298896L)), jz1.i(nz1.d(4284193776L))),
                        luc.a(jz1.i(nz1.d(4281245275L)), jz1.i(nz1.d(4282827898L))),
                        luc.a(jz1.i(nz1.d(4286732233L)), jz1.i(nz1.d(4289300204L))),
                        luc.a(jz1.i(nz1.d(4292442910L)), jz1.i(nz1.d(4293957951L))),
                        luc.a(jz1.i(nz1.d(4291576886L)), jz1.i(nz1.d(4293880410L))),
                        luc.a(jz1.i(nz1.d(4279341711L)), jz1.i(nz1.d(4281321409L))),
                        luc.a(jz1.i(nz1.d(4291248006L)), jz1.i(nz1.d(4292895910L))),
                        luc.a(jz1.i(nz1.d(4287257147L)), jz1.i(nz1.d(4289953884L))),
                }
        );

        // floorMod keeps the index within 0–7 even if the int sum wraps negative for a very long
        // seed. Example: "Ab" sums to 65 + 98 = 163, and 163 mod 8 = 3, which picks the fourth
        // pair.
        Pair pair = (Pair) pairs.get(Math.floorMod(seed.codePoints().sum(), pairs.size()));
        long lightColor = ((jz1) pair.getFirst()).w();
        long darkColor = ((jz1) pair.getSecond()).w();
        return dark ? darkColor : lightColor;
    }
}
