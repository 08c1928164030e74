/*
 * Holds one shared PresetValue made by PresetValues.of(0), with a getter.
 */
package unnamed;

public abstract class DefaultValuesKt {
    public static final PresetValue defaultValue = PresetValues.of(0);

    public static final PresetValue getDefaultValue() {
        return defaultValue;
    }
}
