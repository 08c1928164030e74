/*
 * Gives each listed ProtoMessage.Operation a fixed case number from 1 to 7, indexed by the
 * constant's ordinal, so code that switches on an Operation can branch on these numbers.
 */
package unnamed;

/**
 * Ordinal lookup table for switches over {@link ProtoMessage.Operation}; constants missing at runtime are skipped.
 */
public abstract class OperationSwitchMap {
    /**
     * Sized from values() at class initialization, so every ordinal is a valid index; an ordinal
     * with no assignment keeps the default 0.
     */
    public static final int[] $SwitchMap$unnamed$ProtoMessage$Operation = new int[ProtoMessage.Operation.values().length];

    static {
        // Each store has its own try, so a NoSuchFieldError for one constant leaves the other six
        // entries filled.
        try {
            $SwitchMap$unnamed$ProtoMessage$Operation[ProtoMessage.Operation.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoMessage$Operation[ProtoMessage.Operation.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoMessage$Operation[ProtoMessage.Operation.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoMessage$Operation[ProtoMessage.Operation.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoMessage$Operation[ProtoMessage.Operation.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoMessage$Operation[ProtoMessage.Operation.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoMessage$Operation[ProtoMessage.Operation.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
