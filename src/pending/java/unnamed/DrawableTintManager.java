/*
 * Process-wide singleton that decides how drawable resources are tinted. ensureInitialized creates
 * the instance once, gives it a DrawableManager and installs TintHooks that answer per-resource-id
 * questions: which drawable to build, which color filter or mode to apply, and which
 * ColorStateList to use. Each hook matches the id against fixed id arrays or single ids and reads
 * colors from the theme of the passed Context, so results depend on that Context. getDrawable and
 * getColorStateList delegate to the manager under the instance lock; setup and createColorFilter
 * use the class lock.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public final class DrawableTintManager {
    /**
     * Default blend mode, used whenever a hook picks no other mode or applyFilter gets a null
     * mode.
     */
    public static final PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    /**
     * Null until ensureInitialized or getInstance runs.
     */
    public static DrawableTintManager INSTANCE;
    public DrawableManager drawableManager;

    public static PorterDuff.Mode getTintMode() {
        return tintMode;
    }

    public synchronized Drawable getDrawable(Context context, int id) {
        return this.drawableManager.getDrawable(context, id);
    }

    public synchronized ColorStateList getColorStateList(Context context, int id) {
        return this.drawableManager.getTintList(context, id);
    }

    public static synchronized void ensureInitialized() {
        if (INSTANCE == null) {
            DrawableTintManager drawableTintManager = new DrawableTintManager();
            // INSTANCE is assigned before its manager and hooks are set. getInstance takes the
            // same class lock, so it cannot return the instance while this block is still running.
            INSTANCE = drawableTintManager;
            drawableTintManager.drawableManager = DrawableManager.newInstance();
            INSTANCE.drawableManager.setHooks(new DrawableManager.TintHooks() {
                // Ids whose drawables tintDrawable filters with the theme activatedColor.
                public final int[] activatedIds = {R.activatedFilterFirst, R.activatedFilterSecond, R.activatedFilterThird, R.activatedFilterFourth, R.activatedFilterFifth, R.activatedFilterSixth, R.activatedFilterSeventh, R.activatedFilterEighth, R.activatedFilterNinth, R.activatedFilterTenth};
                // Ids that tintDrawable filters with the theme background color in MULTIPLY mode.
                public final int[] multiplyIds = {R.multiplyFilterFirst, R.multiplyFilterSecond, R.multiplyFilterThird};
                // Ids whose tint list getTintList loads from resourceIdTwo.
                public final int[] secondaryIds = {R.secondaryTintFirst, R.secondaryTintSecond};
                // Ids that tintDrawable filters with the theme normalColor; this group is checked
                // first.
                public final int[] normalIds = {R.normalFilterFirst, R.normalFilterSecond, R.normalFilterThird};
                // Ids whose tint list getTintList loads from resourceIdOne.
                public final int[] fallbackIds = {R.fallbackTintFirst, R.fallbackTintSecond, R.fallbackTintThird, R.fallbackTintFourth};
                // Ids whose tint list getTintList takes from the theme normalColor state list.
                public final int[] tintIds = {R.normalTintFirst, R.normalTintSecond, R.normalTintThird, R.normalTintFourth, R.normalTintFifth, R.normalTintSixth, R.normalTintSeventh};

                // Linear scan; the arrays hold at most ten ids.
                public final boolean containsId(int[] ids, int id) {
                    for (int candidate : ids) {
                        if (candidate == id) {
                            return true;
                        }
                    }
                    return false;
                }

                // Same list as createTintList with color 0, so its last entry is 0.
                public final ColorStateList createDefaultTintList(Context context) {
                    return createTintList(context, 0);
                }

                // Entries are in order disabled, checked, pressed, then the last state, because a
                // ColorStateList uses the first entry whose state matches. Disabled takes the
                // alpha-adjusted theme track color. Checked and pressed combine the theme base
                // color with color through ColorUtils.withAlpha, and the last entry is color
                // itself.
                public final ColorStateList createTintList(Context context, int color) {
                    int[][] states = new int[4][];
                    int[] colors = new int[4];
                    int themeColor = ThemeUtils.getThemeColor(context, ThemeAttr.baseColor);
                    int themeAlphaColor = ThemeUtils.getThemeAlphaColor(context, ThemeAttr.trackColor);
                    states[0] = ThemeUtils.STATE_DISABLED;
                    colors[0] = themeAlphaColor;
                    states[1] = ThemeUtils.STATE_CHECKED;
                    colors[1] = ColorUtils.withAlpha(themeColor, color);
                    states[2] = ThemeUtils.STATE_PRESSED;
                    colors[2] = ColorUtils.withAlpha(themeColor, color);
                    states[3] = ThemeUtils.STATE_ENABLED;
                    colors[3] = color;
                    return new ColorStateList(states, colors);
                }

                public final ColorStateList createSwitchThumbTintList(Context context) {
                    return createTintList(context, ThemeUtils.getThemeColor(context, ThemeAttr.thumbColor));
                }

                public final ColorStateList createSwitchTrackTintList(Context context) {
                    return createTintList(context, ThemeUtils.getThemeColor(context, ThemeAttr.trackColor));
                }

                // Without a stateful theme button list, the disabled and last colors come from the
                // theme button color (alpha-adjusted for disabled). With one, they come from that
                // list: its disabled-state color and its default color. Focused always uses
                // activatedColor.
                public final ColorStateList createButtonColorStateList(Context context) {
                    int[][] states = new int[3][];
                    int[] colors = new int[3];
                    ColorStateList themeColorStateList = ThemeUtils.getThemeColorStateList(context, ThemeAttr.buttonColor);
                    if (themeColorStateList == null || !themeColorStateList.isStateful()) {
                        states[0] = ThemeUtils.STATE_DISABLED;
                        colors[0] = ThemeUtils.getThemeAlphaColor(context, ThemeAttr.buttonColor);
                        states[1] = ThemeUtils.STATE_FOCUSED;
                        colors[1] = ThemeUtils.getThemeColor(context, ThemeAttr.activatedColor);
                        states[2] = ThemeUtils.STATE_ENABLED;
                        colors[2] = ThemeUtils.getThemeColor(context, ThemeAttr.buttonColor);
                    } else {
                        states[0] = ThemeUtils.STATE_DISABLED;
                        // Falls back to 0 when the theme list has no color for the disabled state.
                        colors[0] = themeColorStateList.getColorForState(states[0], 0);
                        states[1] = ThemeUtils.STATE_FOCUSED;
                        colors[1] = ThemeUtils.getThemeColor(context, ThemeAttr.activatedColor);
                        states[2] = ThemeUtils.STATE_ENABLED;
                        colors[2] = themeColorStateList.getDefaultColor();
                    }
                    return new ColorStateList(states, colors);
                }

                // Mutates first when DrawableUtils allows it, so the filter stays on this drawable
                // instead of the state it may share with other copies. A null mode falls back to
                // SRC_IN.
                public final void applyFilter(Drawable drawable, int color, PorterDuff.Mode mode) {
                    if (DrawableUtils.canSafelyMutate(drawable)) {
                        drawable = drawable.mutate();
                    }
                    if (mode == null) {
                        mode = DrawableTintManager.getTintMode();
                    }
                    drawable.setColorFilter(DrawableTintManager.createColorFilter(color, mode));
                }

                @Override
                public Drawable createDrawable(DrawableManager drawableManager, Context context, int id) {
                    if (id == R.layeredDrawable) {
                        return new LayerDrawable(new Drawable[]{drawableManager.getDrawable(context, R.multiplyFilterSecond), drawableManager.getDrawable(context, R.activatedFilterThird)});
                    }
                    return null;
                }

                @Override
                public boolean tintDrawable(Context context, int id, Drawable drawable) {
                    PorterDuff.Mode mode = DrawableTintManager.getTintMode();
                    int attr = 0;
                    boolean matched = false;
                    int alpha = -1;
                    if (containsId(this.normalIds, id)) {
                        attr = ThemeAttr.normalColor;
                        matched = true;
                    } else if (containsId(this.activatedIds, id)) {
                        attr = ThemeAttr.activatedColor;
                        matched = true;
                    } else if (containsId(this.multiplyIds, id)) {
                        attr = android.R.attr.colorBackground;
                        mode = PorterDuff.Mode.MULTIPLY;
                        matched = true;
                    } else if (id == R.foregroundFiltered) {
                        attr = android.R.attr.colorForeground;
                        // foregroundFiltered also gets alpha 41 on Drawable's 0–255 scale; -1
                        // means the alpha is left as is.
                        alpha = 41;
                        matched = true;
                    } else if (id == R.backgroundFiltered) {
                        attr = android.R.attr.colorBackground;
                        matched = true;
                    }
                    if (!matched) {
                        return false;
                    }
                    if (DrawableUtils.canSafelyMutate(drawable)) {
                        drawable = drawable.mutate();
                    }
                    drawable.setColorFilter(DrawableTintManager.createColorFilter(ThemeUtils.getThemeColor(context, attr), mode));
                    if (alpha != -1) {
                        drawable.setAlpha(alpha);
                    }
                    return true;
                }

                @Override
                public PorterDuff.Mode getTintModeForId(int id) {
                    if (id == R.buttonTinted) {
                        return PorterDuff.Mode.MULTIPLY;
                    }
                    return null;
                }

                @Override
                public ColorStateList getTintList(Context context, int id) {
                    if (id == R.resourceThreeTinted) {
                        return ColorResources.getColorStateList(context, ResourceIds.resourceIdThree);
                    }
                    if (id == R.resourceSixTinted) {
                        return ColorResources.getColorStateList(context, ResourceIds.resourceIdSix);
                    }
                    if (id == R.buttonTinted) {
                        return createButtonColorStateList(context);
                    }
                    if (id == R.switchTrackTinted) {
                        return createSwitchTrackTintList(context);
                    }
                    if (id == R.defaultTinted) {
                        return createDefaultTintList(context);
                    }
                    if (id == R.switchThumbTinted) {
                        return createSwitchThumbTintList(context);
                    }
                    if (id == R.resourceFiveTintedFirst || id == R.resourceFiveTintedSecond) {
                        return ColorResources.getColorStateList(context, ResourceIds.resourceIdFive);
                    }
                    if (containsId(this.tintIds, id)) {
                        return ThemeUtils.getThemeColorStateList(context, ThemeAttr.normalColor);
                    }
                    if (containsId(this.secondaryIds, id)) {
                        return ColorResources.getColorStateList(context, ResourceIds.resourceIdTwo);
                    }
                    if (containsId(this.fallbackIds, id)) {
                        return ColorResources.getColorStateList(context, ResourceIds.resourceIdOne);
                    }
                    if (id == R.resourceFourTinted) {
                        return ColorResources.getColorStateList(context, ResourceIds.resourceIdFour);
                    }
                    return null;
                }

                @Override
                public boolean applyDrawableTint(Context context, int id, Drawable drawable) {
                    if (id == R.progressLayered) {
                        LayerDrawable layerDrawable = (LayerDrawable) drawable;
                        applyFilter(layerDrawable.findDrawableByLayerId(android.R.id.background), ThemeUtils.getThemeColor(context, ThemeAttr.normalColor), DrawableTintManager.getTintMode());
                        applyFilter(layerDrawable.findDrawableByLayerId(android.R.id.secondaryProgress), ThemeUtils.getThemeColor(context, ThemeAttr.normalColor), DrawableTintManager.getTintMode());
                        applyFilter(layerDrawable.findDrawableByLayerId(android.R.id.progress), ThemeUtils.getThemeColor(context, ThemeAttr.activatedColor), DrawableTintManager.getTintMode());
                        return true;
                    }
                    if (id == R.alternateProgressFirst || id == R.alternateProgressSecond || id == R.alternateProgressThird) {
                        LayerDrawable layerDrawable = (LayerDrawable) drawable;
                        applyFilter(layerDrawable.findDrawableByLayerId(android.R.id.background), ThemeUtils.getThemeAlphaColor(context, ThemeAttr.normalColor), DrawableTintManager.getTintMode());
                        applyFilter(layerDrawable.findDrawableByLayerId(android.R.id.secondaryProgress), ThemeUtils.getThemeColor(context, ThemeAttr.activatedColor), DrawableTintManager.getTintMode());
                        applyFilter(layerDrawable.findDrawableByLayerId(android.R.id.progress), ThemeUtils.getThemeColor(context, ThemeAttr.activatedColor), DrawableTintManager.getTintMode());
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Creates the singleton on first call; later calls return the same instance.
     */
    public static synchronized DrawableTintManager getInstance() {
        if (INSTANCE == null) {
            ensureInitialized();
        }
        return INSTANCE;
    }

    public static synchronized PorterDuffColorFilter createColorFilter(int color, PorterDuff.Mode mode) {
        return DrawableManager.createColorFilter(color, mode);
    }

    public static void applyTintList(Drawable drawable, TintInfo tintInfo, int[] state) {
        DrawableManager.applyTintList(drawable, tintInfo, state);
    }
}
