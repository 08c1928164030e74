package unnamed;

/**
 * Single-method function type. apply2 takes and returns an untyped Object.
 */
public interface Transformer extends kotlin.Function {
    Object apply2(final Object input);

    /** The same as apply2, under the name AntragUtils calls. */
    default Object apply(final Object input) {
        return apply2(input);
    }
}
