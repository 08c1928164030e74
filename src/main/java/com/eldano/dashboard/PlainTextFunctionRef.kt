/*
 * Wraps a bound LoginViewModel as a one-argument Boolean function; invoke passes the flag through
 * setPlainTextAnswer to klartextBeantworten.
 */
package com.eldano.dashboard

import kotlin.jvm.internal.FunctionReference

/** Funktionsreferenz auf `klartextBeantworten`. */
internal class PlainTextFunctionRef(receiver: Any?) :
    FunctionReference(
        1, receiver, LoginViewModel::class.java, "klartextBeantworten",
        "klartextBeantworten(Z)V", 0
    ), Function1<Boolean, Any?> {
    override fun invoke(p1: Boolean) {
        setPlainTextAnswer(p1)
    }

    /**
     * Throws ClassCastException if the receiver is not a LoginViewModel.
     */
    fun setPlainTextAnswer(p1: Boolean) { (receiver as LoginViewModel).klartextBeantworten(p1) }
}
