/*
 * Supplies time picker defaults during composition. getColors reads the current ColorScheme from
 * MaterialTheme and hands it to resolveColors, which resolves each colour token against that
 * scheme once and stores the TimePickerColors on the scheme for reuse. getLayoutType forwards to
 * TimePickerLayout.resolveLayoutType. Both composable getters wrap their work in trace start and
 * end events only while tracing is on.
 */
package unnamed;


import androidx.compose.runtime.Composer;
public final class TimePickerDefaults {
    public static final TimePickerDefaults INSTANCE = new TimePickerDefaults();

    public final TimePickerColors getColors(Composer composer, int changed) {
        // The same isTraceInProgress check guards start and end, keeping the two trace calls
        // paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2085808058, changed, -1, "androidx.compose.material3.TimePickerDefaults.colors (TimePicker.kt:284)");
        }
        TimePickerColors colors = resolveColors(MaterialTheme.INSTANCE.getColorScheme(composer, 6));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return colors;
    }

    public final TimePickerColors resolveColors(ColorScheme colorScheme) {
        // The cache lives on the ColorScheme object, so a different scheme instance resolves
        // afresh while the same one returns its first result.
        TimePickerColors cachedTimePickerColors = colorScheme.getCachedTimePickerColors();
        if (cachedTimePickerColors != null) {
            return cachedTimePickerColors;
        }
        TimePickerTokens timePickerTokens = TimePickerTokens.INSTANCE;
        long clockDialColor = ColorResolver.resolve(colorScheme, timePickerTokens.getClockDialColor());
        long clockDialSelectedContentColor = ColorResolver.resolve(colorScheme, timePickerTokens.getClockDialSelectedContentColor());
        long clockDialUnselectedContentColor = ColorResolver.resolve(colorScheme, timePickerTokens.getClockDialUnselectedContentColor());
        long selectorColor = ColorResolver.resolve(colorScheme, timePickerTokens.getSelectorColor());
        long containerColor = ColorResolver.resolve(colorScheme, timePickerTokens.getContainerColor());
        long periodSelectorColor = ColorResolver.resolve(colorScheme, timePickerTokens.getPeriodSelectorColor());
        long timeSelectorColor = ColorResolver.resolve(colorScheme, timePickerTokens.getTimeSelectorColor());
        // Unlike the rest, this colour comes from IdGenerator.source.getDefaultColor() instead of
        // a token.
        long defaultColor = IdGenerator.source.getDefaultColor();
        long timeSelectorContainerColor = ColorResolver.resolve(colorScheme, timePickerTokens.getTimeSelectorContainerColor());
        long timeSelectorContentColor = ColorResolver.resolve(colorScheme, timePickerTokens.getTimeSelectorContentColor());
        long periodSelectorUnselectedColor = ColorResolver.resolve(colorScheme, timePickerTokens.getPeriodSelectorUnselectedColor());
        long periodSelectorSelectedContentColor = ColorResolver.resolve(colorScheme, timePickerTokens.getPeriodSelectorSelectedContentColor());
        long periodSelectorUnselectedContentColor = ColorResolver.resolve(colorScheme, timePickerTokens.getPeriodSelectorUnselectedContentColor());
        long periodSelectorSelectedContainerColor = ColorResolver.resolve(colorScheme, timePickerTokens.getPeriodSelectorSelectedContainerColor());
        // Every colour is a long, so a swapped argument still compiles; the order here differs
        // from the resolution order above and must match the TimePickerColors parameter list.
        TimePickerColors timePickerColors = new TimePickerColors(clockDialColor, selectorColor, containerColor, periodSelectorColor, clockDialSelectedContentColor, clockDialUnselectedContentColor, timeSelectorColor, defaultColor, timeSelectorContainerColor, timeSelectorContentColor, periodSelectorUnselectedColor, periodSelectorSelectedContentColor, periodSelectorUnselectedContentColor, periodSelectorSelectedContainerColor, null);
        // Stored after construction, so the first call for a scheme resolves every token and later
        // calls return early.
        colorScheme.setCachedTimePickerColors(timePickerColors);
        return timePickerColors;
    }

    public final int getLayoutType(Composer composer, int changed) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(517161502, changed, -1, "androidx.compose.material3.TimePickerDefaults.layoutType (TimePicker.kt:381)");
        }
        int layoutType = TimePickerLayout.resolveLayoutType(composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return layoutType;
    }
}
