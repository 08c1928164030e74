/*
 * Lets a bound LoginViewModel's anmelden be called as an untyped three-argument function, casting
 * each argument before the call.
 */
package com.eldano.dashboard

import kotlin.jvm.internal.AdaptedFunctionReference

/** Funktionsreferenz auf `anmelden`; das vierte Argument bleibt beim Standardwert. */
internal class LoginFunctionRef(receiver: Any?) :
    AdaptedFunctionReference(
        3, receiver, LoginViewModel::class.java, "anmelden",
        "anmelden(Ljava/lang/String;Ljava/lang/String;ZZ)V", 0
    ), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Null or wrongly typed arguments fail at these casts, before anmelden runs.
        login(p1 as String, p2 as String, p3 as Boolean)
    }

    fun login(p1: String, p2: String, p3: Boolean) { (receiver as LoginViewModel).anmelden(p1, p2, p3) }
}
