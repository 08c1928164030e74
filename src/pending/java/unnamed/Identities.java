/*
 * Supplies shared identity mapping and equality functions and wraps a Flow with them, returning a
 * wob flow unchanged. withMappers reuses an existing x14 only when it holds the very same function
 * instances, compared by reference.
 */
package unnamed;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
public abstract class Identities {
    /**
     * Held as single static instances so that the reference checks in withMappers can match.
     */
    public static final Function1 identityMapper = obj -> identity(obj);
    public static final Function2 identityEquality = (obj, obj2) -> areEqual(obj, obj2);

    public static final Object identity(Object obj) {
        return obj;
    }

    public static final boolean areEqual(Object obj, Object obj2) {
        return ed6.c(obj, obj2);
    }

    public static final Flow withIdentityMappers(Flow source) {
        return (source instanceof wob) ? source : withMappers(source, identityMapper, identityEquality);
    }

    // Reuses an existing wrapper when it already carries the same mapper and equality.
    public static final Flow withMappers(Flow source, Function1 transformer, Function2 function2) {
        return ((source instanceof x14) && ((x14) source).s == transformer && ((x14) source).t == function2) ? source : new x14(source, transformer, function2);
    }
}
