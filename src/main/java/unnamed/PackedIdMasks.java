package unnamed;

/**
 * Bit masks for a value packed into 64 bits.
 */
public abstract class PackedIdMasks {
    /** Clears bits 50 to 59. */
    public static final long HIGH_FIELD_CLEAR_MASK = swc.b(~swc.b(swc.b(1023L) << 50));
    /** Clears bits 25 to 49. */
    public static final long MIDDLE_FIELD_CLEAR_MASK = swc.b(~swc.b(swc.b(33554431L) << 25));
    /** Keeps the low 50 bits. */
    public static final long LOW_FIELDS_MASK;

    static {
        // This is 2^50 − 1, with bits 0 to 49 set. It keeps the middle field and everything below
        // it, and drops bits 50 and up.
        LOW_FIELDS_MASK = 1125899906842623L;
    }

    public static final long highFieldClearMask() {
        return HIGH_FIELD_CLEAR_MASK;
    }

    public static final long middleFieldClearMask() {
        return MIDDLE_FIELD_CLEAR_MASK;
    }

    public static final long lowFieldsMask() {
        return LOW_FIELDS_MASK;
    }
}
