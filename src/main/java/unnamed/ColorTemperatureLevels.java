/*
 * Holds fixed settings for six stages, each a pair of an alpha value and a kelvin value, exposed
 * as static constants and through getters on the single INSTANCE.
 */
package unnamed;

public final class ColorTemperatureLevels {
	public static final float stage1Alpha;
	public static final float stage1Kelvin;
	public static final float stage2Alpha;
	public static final float stage2Kelvin;
	public static final float stage3Alpha;
	public static final float stage3Kelvin;
	public static final float stage4Alpha;
	public static final float stage4Kelvin;
	public static final float stage5Alpha;
	public static final float stage5Kelvin;
	public static final float stage6Alpha;
	public static final float stage6Kelvin;
	public static final ColorTemperatureLevels INSTANCE;

	public final float getStage1Alpha() {
		return stage1Alpha;
	}

	public final float getStage1Kelvin() {
		return stage1Kelvin;
	}

	public final float getStage2Alpha() {
		return stage2Alpha;
	}

	public final float getStage2Kelvin() {
		return stage2Kelvin;
	}

	public final float getStage3Alpha() {
		return stage3Alpha;
	}

	public final float getStage3Kelvin() {
		return stage3Kelvin;
	}

	public final float getStage4Alpha() {
		return stage4Alpha;
	}

	public final float getStage4Kelvin() {
		return stage4Kelvin;
	}

	public final float getStage5Alpha() {
		return stage5Alpha;
	}

	public final float getStage5Kelvin() {
		return stage5Kelvin;
	}

	public final float getStage6Alpha() {
		return stage6Alpha;
	}

	public final float getStage6Kelvin() {
		return stage6Kelvin;
	}

	static {
		// Assigns every constant once when the class loads; the getters read the static fields, so
		// any instance returns these same values.
		ColorTemperatureLevels instance = new ColorTemperatureLevels();
		INSTANCE = instance;
		// Alpha is 0.9 for odd stages and 1.0 for even ones, while kelvin does not rise with the
		// stage number (stage 4 is 3800, stage 5 is 300), so code must not assume the stages are
		// sorted by kelvin.
		stage1Alpha = 0.9F;
		stage1Kelvin = 700.0F;
		stage2Alpha = 1.0F;
		stage2Kelvin = 1600.0F;
		stage3Alpha = 0.9F;
		stage3Kelvin = 1400.0F;
		stage4Alpha = 1.0F;
		stage4Kelvin = 3800.0F;
		stage5Alpha = 0.9F;
		stage5Kelvin = 300.0F;
		stage6Alpha = 1.0F;
		stage6Kelvin = 800.0F;
	}
}
