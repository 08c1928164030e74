// Joins the name the compiled-shape files use to the real Compose library (pass-through, GLUE-FINDINGS §4.5):
// runtime ComposablesKt under the short name the tree uses (the same statics, inherited from ComposablesKt).
package unnamed;

public final class hz2 extends ComposablesKt {
    private hz2() {}
}
