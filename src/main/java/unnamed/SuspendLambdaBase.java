// Joins the name the compiled-shape files use (mzb, KotlinGlue.kt) to the real Kotlin library (pass-through,
// GLUE-FINDINGS §4.5): kotlin.coroutines.jvm.internal.SuspendLambda, internal to Kotlin and public to Java. Its members
// go to the ones mzb's subclasses override (invokeSuspend in mzb); their continuation parameter is an Object here, since Kotlin reads a Java
// method whose last parameter is a Continuation as a suspend function.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public abstract class SuspendLambdaBase extends SuspendLambda implements Function2<Object, Object, Object> {
    protected SuspendLambdaBase(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    /** create */
    protected abstract Object build(Object value, Object completion);

    /** invoke */
    protected abstract Object call2(Object p1, Object p2);

    @SuppressWarnings("unchecked")
    @Override
    public final Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<kotlin.Unit>) build(value, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return call2(p1, p2);
    }
}
