/*
 * Immutable holder of an element's style, transition, motion and count, with public final fields
 * and plain getters. Its nested Builder gathers the same four values through chained setters and
 * turns them into a new spec with build. Builder.from or the copying constructor starts from an
 * existing spec, so one or two values can be changed while the rest are kept.
 */
package unnamed;

public final class ElementSpec {
    public final ElementStyle style;
    public final ElementTransition transition;
    public final ElementMotion motion;
    public final int count;

    public ElementSpec(ElementStyle style, ElementTransition transition, ElementMotion motion, int count) {
        this.style = style;
        this.transition = transition;
        this.motion = motion;
        this.count = count;
    }

    public int getCount() {
        return this.count;
    }

    public ElementStyle getStyle() {
        return this.style;
    }

    public ElementMotion getMotion() {
        return this.motion;
    }

    public ElementTransition getTransition() {
        return this.transition;
    }

    /**
     * Mutable and reusable: build copies the current values into a fresh ElementSpec, so later
     * setter calls do not alter specs already built.
     */
    public static final class Builder {
        public ElementStyle style;
        public ElementTransition transition;
        public ElementMotion motion;
        public int count;

        public static Builder from(ElementSpec spec) {
            return new Builder(spec);
        }

        public ElementSpec build() {
            return new ElementSpec(this.style, this.transition, this.motion, this.count);
        }

        public Builder count(int count) {
            this.count = count;
            return this;
        }

        public Builder style(ElementStyle style) {
            this.style = style;
            return this;
        }

        public Builder motion(ElementMotion motion) {
            this.motion = motion;
            return this;
        }

        public Builder transition(ElementTransition transition) {
            this.transition = transition;
            return this;
        }

        /**
         * Defaults are style ElementStyle.DEFAULT, null transition and motion, and count 0; a spec
         * built with no setters carries exactly these.
         */
        public Builder() {
            this.style = ElementStyle.DEFAULT;
            this.transition = null;
            this.motion = null;
            this.count = 0;
        }

        /**
         * Runs the default constructor first, then overwrites all four values from spec; a null
         * spec throws on the first getter call.
         */
        public Builder(ElementSpec spec) {
            this();
            this.style = spec.getStyle();
            this.transition = spec.getTransition();
            this.motion = spec.getMotion();
            this.count = spec.getCount();
        }
    }
}
