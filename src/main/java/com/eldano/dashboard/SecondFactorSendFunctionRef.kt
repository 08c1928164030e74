/*
 * Wraps a bound LoginViewModel as a one-argument String function; invoke forwards the string
 * unchanged through sendSecondFactor to zweiterFaktorSenden.
 */
package com.eldano.dashboard

import kotlin.jvm.internal.FunctionReference

/** Funktionsreferenz auf `zweiterFaktorSenden`. */
internal class SecondFactorSendFunctionRef(receiver: Any?) :
    FunctionReference(
        1, receiver, LoginViewModel::class.java, "zweiterFaktorSenden",
        "zweiterFaktorSenden(Ljava/lang/String;)V", 0
    ), Function1<String, Any?> {
    override fun invoke(p1: String) {
        sendSecondFactor(p1)
    }

    /**
     * A receiver other than LoginViewModel fails this cast.
     */
    fun sendSecondFactor(p1: String) { (receiver as LoginViewModel).zweiterFaktorSenden(p1) }
}
