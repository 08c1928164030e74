/*
 * Keeps the tint state for a View's background and reapplies it whenever the background, its
 * resource or a tint setting changes. internalBackgroundTint comes from the background resource or
 * style attribute, backgroundTint from explicit setter calls, and imageTint is a scratch state
 * refilled from the view's own tint list and mode. applyBackgroundTint decides between these, and
 * each setter ends by calling it.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class BackgroundHelper {
    public final View view;
    public final DrawableTintManager helper;
    public TintState internalBackgroundTint;
    public TintState backgroundTint;
    public TintState imageTint;
    /**
     * -1 means no background resource is known, as after a drawable is set directly.
     */
    public int backgroundResId = -1;

    public BackgroundHelper(View view) {
        this.view = view;
        this.helper = DrawableTintManager.getInstance();
    }

    /**
     * Refills the reusable imageTint from the view's background tint list and mode; returns false
     * without touching the drawable when neither is set, so the caller can fall back to its own
     * tints.
     */
    public final boolean applyDrawableTint(Drawable drawable) {
        TintState tint = this.imageTint;
        if (tint == null) {
            tint = new TintState();
            this.imageTint = tint;
        }
        tint.clear();
        ColorStateList tintList = ViewTints.getBackgroundTintList(this.view);
        if (tintList != null) {
            tint.hasTintList = true;
            tint.tintList = tintList;
        }
        PorterDuff.Mode tintMode = ViewTints.getBackgroundTintMode(this.view);
        if (tintMode != null) {
            tint.hasTintMode = true;
            tint.tintMode = tintMode;
        }
        if (!tint.hasTintList && !tint.hasTintMode) {
            return false;
        }
        else {
            DrawableTintManager.applyTintList(drawable, tint, this.view.getDrawableState());
            return true;
        }
    }

    public void applyBackgroundTint() {
        Drawable drawable = this.view.getBackground();
        if (drawable != null) {
            // Priority: when an internal tint exists and the view carries its own tint list or
            // mode, that wins; otherwise an explicit backgroundTint, then the internal tint.
            // Without a background drawable nothing is applied.
            if (!this.hasInternalBackgroundTint() || !this.applyDrawableTint(drawable)) {
                TintState tint = this.backgroundTint;
                if (tint != null) {
                    DrawableTintManager.applyTintList(drawable, tint, this.view.getDrawableState());
                }
                else {
                    tint = this.internalBackgroundTint;
                    if (tint != null) {
                        DrawableTintManager.applyTintList(drawable, tint, this.view.getDrawableState());
                    }
                }
            }
        }
    }

    public ColorStateList getBackgroundTintList() {
        TintState backgroundTint = this.backgroundTint;
        return backgroundTint != null ? backgroundTint.tintList : null;
    }

    /**
     * A null list still sets hasTintList, so the state records null as an explicit value.
     */
    public void setBackgroundTintList(ColorStateList tint) {
        TintState backgroundTint = this.backgroundTint;
        if (backgroundTint == null) {
            backgroundTint = new TintState();
            this.backgroundTint = backgroundTint;
        }
        backgroundTint.tintList = tint;
        backgroundTint.hasTintList = true;
        this.applyBackgroundTint();
    }

    public PorterDuff.Mode getBackgroundTintMode() {
        TintState backgroundTint = this.backgroundTint;
        return backgroundTint != null ? backgroundTint.tintMode : null;
    }

    public void setBackgroundTintMode(PorterDuff.Mode tintMode) {
        TintState backgroundTint = this.backgroundTint;
        if (backgroundTint == null) {
            backgroundTint = new TintState();
            this.backgroundTint = backgroundTint;
        }
        backgroundTint.tintMode = tintMode;
        backgroundTint.hasTintMode = true;
        this.applyBackgroundTint();
    }

    /**
     * The resource's color state list, if any, becomes the internal tint; a resource without one
     * clears it.
     */
    public void onSetBackgroundResource(int resId) {
        this.backgroundResId = resId;
        DrawableTintManager helper = this.helper;
        this.setInternalBackgroundTint(helper != null ? helper.getColorStateList(this.view.getContext(), resId) : null);
        this.applyBackgroundTint();
    }

    /**
     * A directly set drawable has no resource, so the internal tint is dropped and only explicit
     * tints remain.
     */
    public void onSetBackgroundDrawable(Drawable drawable) {
        this.backgroundResId = -1;
        this.setInternalBackgroundTint(null);
        this.applyBackgroundTint();
    }

    public final boolean hasInternalBackgroundTint() {
        return this.internalBackgroundTint != null;
    }

    /**
     * A null argument drops the whole internal state instead of just its list.
     */
    public void setInternalBackgroundTint(ColorStateList tint) {
        if (tint != null) {
            TintState internalTint = this.internalBackgroundTint;
            if (internalTint == null) {
                internalTint = new TintState();
                this.internalBackgroundTint = internalTint;
            }
            internalTint.tintList = tint;
            internalTint.hasTintList = true;
        }
        else {
            this.internalBackgroundTint = null;
        }
        this.applyBackgroundTint();
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // The typed array is recycled in the finally block even when a lookup throws.
        TypedArrayWrapper a = TypedArrayWrapper.obtain(this.view.getContext(), attrs, StyleAttrs.STYLEABLE, defStyleAttr, 0);

        try {
            // The resource is read first so its internal tint is in place before any tint list or
            // mode from the attributes is set on the view.
            if (a.hasValue(StyleAttrs.BACKGROUND_TINT_RES)) {
                this.backgroundResId = a.getResourceId(StyleAttrs.BACKGROUND_TINT_RES, -1);
                ColorStateList color = this.helper.getColorStateList(this.view.getContext(), this.backgroundResId);
                if (color != null) {
                    this.setInternalBackgroundTint(color);
                }
            }

            if (a.hasValue(StyleAttrs.BACKGROUND_TINT)) {
                ViewTints.setBackgroundTintList(this.view, a.getColorStateList(StyleAttrs.BACKGROUND_TINT));
            }

            if (a.hasValue(StyleAttrs.BACKGROUND_TINT_MODE)) {
                // The mode is read as an int and converted by TintModes.parse with null as its
                // fallback.
                ViewTints.setBackgroundTintMode(this.view, TintModes.parse(a.getInt(StyleAttrs.BACKGROUND_TINT_MODE, -1), null));
            }
        } finally {
            a.recycle();
        }
    }
}
