/*
 * Pairs an int spacing value with a SpacingContent and defines three constants: NONE 0, SINGLE 1
 * and DEFAULT 8. The Companion getters forward to the static getters, so both return the same
 * constants.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
public final class Spacing {
	public static final int NONE = 0;
	public static final Spacing.Companion Companion = new Spacing.Companion((DefaultConstructorMarker) null);
	public static final int DEFAULT = 8;
	public static final int SINGLE = 1;
	public final int value;
	public final SpacingContent content;

	public Spacing(int value, SpacingContent content) {
		this.value = value;
		this.content = content;
	}

	public static final int getSingle() {
		return SINGLE;
	}

	public static final int getNone() {
		return NONE;
	}

	public final int getValue() {
		return this.value;
	}

	public final SpacingContent getContent() {
		return this.content;
	}

	public static final class Companion {
		/**
		 * Forwards to the static getter; DEFAULT has no getter here or on Spacing and is read
		 * directly from the field.
		 */
		public final int getNone() {
			return Spacing.getNone();
		}

		public final int getSingle() { return Spacing.getSingle(); }

		public Companion() {
		}

		public Companion(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}
	}
}
