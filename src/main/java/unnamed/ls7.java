// Joins the name the compiled-shape files use to the real Compose library (pass-through, GLUE-FINDINGS §4.5):
// material3 MaterialThemeKt: f = MaterialTheme(ColorScheme, Shapes, Typography, content).
package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ls7 {
    private ls7() {}

    @SuppressWarnings("unchecked")
    public static void f(ColorScheme colorScheme, Shapes shapes, Typography typography, Object content, Composer composer, int changed, int defaults) {
        androidx.compose.material3.MaterialThemeKt.MaterialTheme(colorScheme, shapes, typography, (Function2) content, composer, changed, defaults);
    }
}
