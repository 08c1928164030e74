/*
 * Holds one composable lambda, created once at class load around WrapperSingletonContent, so every
 * getLambda call returns the same instance.
 */
package unnamed;


import kotlin.jvm.functions.Function2;
public final class WrapperSingletons {

    public static final WrapperSingletons INSTANCE = new WrapperSingletons();

    public static Function2 lambda = ComposableLambdaFactory.create(-1759434350, false, WrapperSingletonContent.INSTANCE);

    public final Function2 getLambda() {
        return lambda;
    }
}
