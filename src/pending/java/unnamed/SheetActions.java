/*
 * Static helpers that each take a node and call one method on an object looked up from it; formIn
 * adds guards before passing its content on.
 */
package unnamed;


import kotlin.jvm.functions.Function1;
public abstract class SheetActions {

    public static final void refreshCoordinator(cs6 node) {
        // Looks up the same object that formIn uses, through fu3.l with tj8.a(2), and calls g3 on
        // it.
        fu3.l(node, tj8.a(2)).g3();
    }

    public static final void suspendSheet(cs6 node) {
        fu3.q(node).R0();
    }

    public static final void expandSheet(cs6 node) {
        is6.H1(fu3.q(node), false, 1, null);
    }

    public static final void dismissSheet(cs6 node) {
        fu3.q(node).l();
    }

    // Only while the node is attached.
    public static final void formIn(cs6 node, Function1 content) {
        if (node.z().p2()) {
            rj8 panel = fu3.l(node, tj8.a(2)).W2();
            // Without a panel the content is silently dropped.
            if (panel != null) {
                panel.Q3(content, true);
            }
        }
    }
}
