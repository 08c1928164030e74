/*
 * Builds the lazy-list entry for the ChatCase at a given index, and invoke only forwards to
 * renderItem. renderItem merges the caller's changed bits into a dirty mask, then either builds
 * the entry or calls only composer.B(). Building sets up two nested nodes. It passes the item's
 * title, message and formatMeldungSubtitle(item) to hec.h, adds a j06.d call when the status
 * matches "erledigt", and ends with b24.c. A StatusUpdateAction for the item and selectedMeldung
 * is cached in the composer and handed to ow1.q.
 */
package unnamed

class LazyItemRenderer(
    private val items: List<Any?>,
    private val selectedMeldung: pd8<ChatCase?>,
    private val colors: kx5
) : (iv6, Int, l03, Int) -> Unit {

    override fun invoke(scope: iv6, index: Int, composer: l03, changed: Int) {
        renderItem(scope, index, composer, changed)
    }

    fun renderItem(scope: iv6, index: Int, composer: l03, changed: Int) {
        // Mask 6 covers scope and mask 0x30 covers index. When the caller left a pair zero, the
        // composer check adds 4 or 2 for scope, and 0x20 or 16 for index.
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = dirty or if (composer.U(scope)) 4 else 2
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.h(index)) 0x20 else 16
        }

        // The first argument is false only when the masked bits equal 0x92. For example, dirty
        // 0x92 gives false, while 0x94, or 0x92 with bit 0 set, gives true.
        if (composer.D((dirty and 0x93) != 0x92, dirty and 1)) {
            if (o03.j()) {
                o03.m(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            }

            // Throws if index lies outside items or the element is not a ChatCase.
            val item = items[index] as ChatCase
            composer.V(-462264913)
            val modifier = gfb.h(m78.a_4, 0f, 1, null)

            // The action is rebuilt and stored through composer.L only when composer.k(item) is
            // true or composer.f() returns the l03.a_4.a() value; otherwise the stored one is
            // reused.
            val invalidate = composer.k(item)
            var backgroundUpdate: Any? = composer.f()
            if (invalidate || backgroundUpdate === l03.a_4.a()) {
                backgroundUpdate = StatusUpdateAction(item, selectedMeldung)
                composer.L(backgroundUpdate)
            }

            @Suppress("UNCHECKED_CAST")
            val selectableModifier = ow1.q(modifier, false, null, null, null, backgroundUpdate as () -> Unit, 15, null)
            val backgroundModifier = kx8.n(selectableModifier, h44.j(16f), h44.j(10f))

            val layoutPolicy = s02.a(n00.a.h(), r7.a_4.k(), composer, 0)
            val hashCode1 = java.lang.Long.hashCode(hz2.b(composer, 0))
            val localState1 = composer.H()
            val materializedModifier1 = k03.e(composer, backgroundModifier)
            val nodeFactory1 = e03.e_2
            val nodeInit1 = nodeFactory1.b()

            // Both nodes are set up the same way with setters from nodeFactory1. The outer one
            // uses s02.a's policy and the padded, selectable modifier; the inner one uses u9a.b's
            // policy.
            if (composer.u() == null) hz2.d()
            composer.r()
            if (composer.m()) composer.l(nodeInit1) else composer.J()

            val rowCompositionLocalMap = j5d.b(composer)
            j5d.e(rowCompositionLocalMap, layoutPolicy, nodeFactory1.d())
            j5d.e(rowCompositionLocalMap, localState1, nodeFactory1.f())
            j5d.e(rowCompositionLocalMap, hashCode1, nodeFactory1.c())
            j5d.d(rowCompositionLocalMap, nodeFactory1.a())
            j5d.e(rowCompositionLocalMap, materializedModifier1, nodeFactory1.e())

            val rowScopeWithRecomposeScope = w02.a
            val layoutPolicy1 = u9a.b(n00.a.g(), r7.a_4.i(), composer, 48)
            val hashCode2 = java.lang.Long.hashCode(hz2.b(composer, 0))
            val localState2 = composer.H()
            val materializedModifier2 = k03.e(composer, m78.a_4)
            val nodeInit2 = nodeFactory1.b()

            if (composer.u() == null) hz2.d()
            composer.r()
            if (composer.m()) composer.l(nodeInit2) else composer.J()

            val columnCompositionLocalMap = j5d.b(composer)
            j5d.e(columnCompositionLocalMap, layoutPolicy1, nodeFactory1.d())
            j5d.e(columnCompositionLocalMap, localState2, nodeFactory1.f())
            j5d.e(columnCompositionLocalMap, hashCode2, nodeFactory1.c())
            j5d.d(columnCompositionLocalMap, nodeFactory1.a())
            j5d.e(columnCompositionLocalMap, materializedModifier2, nodeFactory1.e())

            val columnScopeWithRecomposeScope = y9a.a
            hec.h(
                item.title, RowScopeWeight.b(columnScopeWithRecomposeScope, m78.a_4, 1f, false, 2, null), colors.p(), null, 0L,
                null, wy4.s.d(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1572864, 0, 262072
            )

            // Each branch passes its own key to composer.V; only the matching one adds j06.d
            // tinted with colors.g().
            if (ed6.c(item.status, "erledigt")) {
                composer.V(1284816409)
                j06.d(ju1.a(p06.a), null, null, colors.g(), composer, 48, 4)
            } else {
                composer.V(1174652989)
            }

            composer.K()
            composer.S()
            hec.h(
                item.message, null, colors.r(), null, 0L, null, null, null, 0L, null, null, 0L, lfc.a.b(), false, 2,
                0, null, null, composer, 0, 24960, 241658
            )
            hec.h(
                formatMeldungSubtitle(item), null, colors.q(), null, 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, gs7.a.e(composer, 6).e(), composer, 0, 0, 131066
            )
            composer.S()
            b24.c(null, 0f, 0L, composer, 0, 7)
            composer.K()

            if (o03.j()) {
                o03.l()
            }
        } else {
            // When composer.D returns false, nothing of the entry is built.
            composer.B()
        }
    }
}
