// Joins the name the compiled-shape files use to the real Compose library (pass-through, GLUE-FINDINGS §4.5):
// runtime internal ComposableLambdaKt: b = composableLambdaInstance, c = differentBits, d = rememberComposableLambda,
// f = sameBits.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class s32 {
    private s32() {}

    public static ComposableLambda b(int key, boolean tracked, Object block) {
        return androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
    }

    public static int c(int slot) {
        return androidx.compose.runtime.internal.ComposableLambdaKt.differentBits(slot);
    }

    public static int f(int slot) {
        return androidx.compose.runtime.internal.ComposableLambdaKt.sameBits(slot);
    }

    public static ComposableLambda d(int key, boolean tracked, Object block, Composer composer, int changed) {
        return androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, tracked, block, composer, changed);
    }
}
