@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package unnamed

// ---------------------------------------------------------------------------------------------
// Joins the names InvitationLinkParser.java uses for kotlin.Result (`Outcome`, `OutcomeKt`) to the
// real library, like n5a/u5a in KotlinGlue.kt (GUIDE §3.3); belongs in KotlinGlue.kt. The values
// are the raw, unboxed result values the library's *-impl members take.
// ---------------------------------------------------------------------------------------------

import kotlin.Result

/** kotlin.Result (static *-impl members) */
object Outcome {
    @JvmField val COMPANION: Result.Companion = Result
    /** constructor-impl: the library's Result constructor stores the raw value unchanged (identity). */
    @JvmStatic fun makeValue(value: Any?): Any? = value
    /** isFailure-impl */
    @JvmStatic fun isFailure(result: Any?): Boolean = Result<Any?>(result).isFailure
}

/** kotlin.ResultKt */
object OutcomeKt {
    @JvmStatic fun createFailure(exception: Throwable): Any = kotlin.createFailure(exception)
}
