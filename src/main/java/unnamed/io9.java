// Joins the name the compiled-shape files use to the real Compose library (pass-through, GLUE-FINDINGS §4.5):
// runtime ProvidedValue: i = its $stable flags.
package unnamed;

public final class io9 {
    private io9() {}

    public static final int i = androidx.compose.runtime.ProvidedValue.$stable;
}
