// Joins the name the compiled-shape files use to the real Compose library (pass-through, GLUE-FINDINGS §4.5):
// ui ComposedModifierKt under the short name the tree uses (the same statics, inherited).
package unnamed;

public final class k03 extends ComposedModifierKt {
    private k03() {}
}
