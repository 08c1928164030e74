// Joins the name the compiled-shape files use to the real Compose library (pass-through, GLUE-FINDINGS §4.5):
// ui node ComposeUiNode (@PublishedApi internal): e_2 = its Companion, whose getters b/c/d/e/f/a are below.
package unnamed;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class ComposeUiNode {
    ComposeUiNode() {}

    public static final Companion e_2 = new Companion();

    /** androidx.compose.ui.node.ComposeUiNode.Companion */
    public static final class Companion {
        private static final androidx.compose.ui.node.ComposeUiNode.Companion REAL = androidx.compose.ui.node.ComposeUiNode.Companion;

        private Companion() {}

        public Function0 b() { return REAL.getConstructor(); }
        public Function2<?, Integer, kotlin.Unit> c() { return REAL.getSetCompositeKeyHash(); }
        public Function2<?, MeasurePolicy, kotlin.Unit> d() { return REAL.getSetMeasurePolicy(); }
        public Function2<?, androidx.compose.ui.Modifier, kotlin.Unit> e() { return REAL.getSetModifier(); }
        public Function2<?, CompositionLocalMap, kotlin.Unit> f() { return REAL.getSetResolvedCompositionLocals(); }
        public Function1<?, kotlin.Unit> a() { return REAL.getApplyOnDeactivatedNodeAssertion(); }
    }
}
