/*
 * Turns SchichtenSeiteKt.aktionen into a one-argument function. The flags, search text,
 * repository, profile, dialog state and form state are bound once, and each call passes a shift
 * and returns its action list.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

class ActionListReferenceExtra(
    private val canApprove: Boolean,
    private val canCancel: Boolean,
    private val searchText: String,
    private val repository: SchichtenZustand,
    private val profile: IchProfil,
    private val dialogState: MutableState<Any?>,
    private val state: SchichtFormularStand
) : FunctionReferenceImpl(
    1,
    Intrinsics.Kotlin::class.java,
    "aktionen",
    "SchichtenSeite\$aktionen(ZZLjava/lang/String;Lcom/eldano/dashboard/arbeit/schichten/SchichtenZustand;Lcom/eldano/dashboard/netz/IchProfil;Landroidx/compose/runtime/MutableState;Lcom/eldano/dashboard/arbeit/schichten/SchichtFormularStand;Lcom/eldano/dashboard/netz/Schicht;)Ljava/util/List;",
    0
), (Any?) -> Any? {
    /**
     * The cast requires a Schicht, and any other argument type throws ClassCastException before
     * aktionen is reached.
     */
    override fun invoke(item: Any?): Any? {
        return buildActions(item as Schicht)
    }

    fun buildActions(schicht: Schicht): List<Any?> {
        // Keeps constructor order for the bound values and adds the shift as the final argument,
        // consistent with the superclass signature string.
        return SchichtenSeiteKt.aktionen(
            canApprove,
            canCancel,
            searchText,
            repository,
            profile,
            dialogState,
            state,
            schicht
        )
    }
}
