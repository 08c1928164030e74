package unnamed;

public abstract class Identities {
    /**
     * Stored once as statics so the reference checks in withMappers can match them.
     */
    public static final k75 identityMapper = obj -> identity(obj);
    public static final y75 identityEquality = (obj, obj2) -> areEqual(obj, obj2);

    public static final Object identity(Object obj) {
        return obj;
    }

    public static final boolean areEqual(Object obj, Object obj2) {
        return ed6.c(obj, obj2);
    }

    public static final xt4 withIdentityMappers(xt4 source) {
        // wob sources are returned as they are, without a wrapper.
        return (source instanceof wob) ? source : withMappers(source, identityMapper, identityEquality);
    }

    // Reuses an existing wrapper when it already carries the same mapper and equality.
    public static final xt4 withMappers(xt4 source, k75 transformer, y75 function2) {
        // Mapper and equality are compared by reference, so equivalent but distinct lambdas still
        // get a new x14.
        return ((source instanceof x14) && ((x14) source).s == transformer && ((x14) source).t == function2) ? source : new x14(source, transformer, function2);
    }
}
