// Joins the name the compiled-shape files use to the real Compose library (pass-through, GLUE-FINDINGS §4.5):
// ui node ComposeUiNode under the short name the tree uses (e_2 inherited).
package unnamed;

public final class e03 extends ComposeUiNode {
    private e03() {}
}
