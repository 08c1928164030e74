/*
 * Walks up from a focus node to the nearest ancestor node matching tj8.a(1024) that is a jx4.
 * Unless that ancestor reports the same S2() as the starting node, it asks the starting node's
 * S2() to run block for the focus direction, mapped to a layout direction. The result of j0 is
 * returned, or null when there is no S2() object, the ancestor shares it, or the direction is
 * unsupported.
 */
package unnamed;


import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
public abstract class BeyondBoundsSearch {
    // Finds the nearest focus-target ancestor; a beyond-bounds layout is only asked for
    // when that ancestor does not share this node's layout.
    public static final Object searchBeyondBounds(jx4 focusNode, int direction, Function1 block) {
        is6 parent;
        jx4 it;
        Modifier.c prevNode;
        int nodeKind = tj8.a(1024);
        // When z().p2() is false, r76.b is called with a message before the walk begins.
        if (!focusNode.z().p2()) {
            r76.b("visitAncestors called on an unattached node");
        }
        // The walk starts at focusNode.z().m2() within the current layout node; each parent layout
        // node is then entered at u0().o().
        Modifier.c curr = focusNode.z().m2();
        is6 ancestor = fu3.q(focusNode);
        loop0:
        while (true) {
            if (ancestor == null) {
                it = null;
                break;
            }
            // When the f2() bits of a layout node's k() lack nodeKind, none of that layout node's
            // nodes are visited.
            if ((ancestor.u0().k().f2() & nodeKind) != 0) {
                while (curr != null) {
                    if ((curr.k2() & nodeKind) != 0) {
                        prevNode = curr;
                        ud8 stack = null;
                        while (true) {
                            if (prevNode != null) {
                                // The first jx4 found ends the whole search, so the result is the
                                // nearest match.
                                if (prevNode instanceof jx4) {
                                    it = (jx4) prevNode;
                                    break loop0;
                                }
                                // A ju3 is expanded into its matching children. A single match
                                // replaces the current node and is examined next without using the
                                // stack; with two or more, the earlier match and each later one
                                // are pushed onto a 16-slot stack created on first use. Example:
                                // children A and B both match, A replaces the node, B's arrival
                                // pushes A and B, and fu3.b(stack) then supplies the next node.
                                if ((prevNode.k2() & nodeKind) != 0 && (prevNode instanceof ju3)) {
                                    int count = 0;
                                    for (Modifier.c child = ((ju3) prevNode).J2(); child != null; child = child.g2()) {
                                        if ((child.k2() & nodeKind) != 0) {
                                            count++;
                                            if (count == 1) {
                                                prevNode = child;
                                            } else {
                                                if (stack == null) {
                                                    stack = new ud8(new Modifier.c[16], 0);
                                                }
                                                if (prevNode != null) {
                                                    stack.b(prevNode);
                                                    prevNode = null;
                                                }
                                                stack.b(child);
                                            }
                                        }
                                    }
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                prevNode = fu3.b(stack);
                            } else {
                                break;
                            }
                        }
                    }
                    // Continues with curr.m2() until the chain runs out, then moves on to the
                    // parent layout node.
                    curr = curr.m2();
                }
            }
            parent = ancestor.A0();
            ancestor = parent;
            pj8 nodes = parent != null ? parent.u0() : null;
            curr = nodes != null ? nodes.o() : null;
        }
        // An ancestor whose S2() equals the starting node's makes the method return null without
        // calling block.
        if (it != null && ed6.c(it.S2(), focusNode.S2())) {
            return null;
        }
        pi0 layoutScope = focusNode.S2();
        if (layoutScope != null) {
            xv4.a directions = xv4.b;
            int layoutDirection;
            // Six directions map one to one onto pi0.b.a values; any other direction calls qua.a
            // and returns null.
            if (xv4.l(direction, directions.h())) {
                layoutDirection = pi0.b.a.a();
            } else if (xv4.l(direction, directions.a())) {
                layoutDirection = pi0.b.a.d();
            } else if (xv4.l(direction, directions.d())) {
                layoutDirection = pi0.b.a.e();
            } else if (xv4.l(direction, directions.g())) {
                layoutDirection = pi0.b.a.f();
            } else if (xv4.l(direction, directions.e())) {
                layoutDirection = pi0.b.a.b();
            } else {
                if (!xv4.l(direction, directions.f())) {
                    qua.a("Unsupported direction for beyond bounds layout");
                    return null;
                }
                layoutDirection = pi0.b.a.c();
            }
            // block runs under j0 with the mapped direction, and its result is returned as is.
            return layoutScope.j0(layoutDirection, block);
        }
        return null;
    }
}
