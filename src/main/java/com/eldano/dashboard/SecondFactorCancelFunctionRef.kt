/*
 * Wraps a bound LoginViewModel as a no-argument function; invoke calls zweiterFaktorAbbrechen
 * through cancelSecondFactor and returns Unit.
 */
package com.eldano.dashboard

import kotlin.jvm.internal.FunctionReference

/** Funktionsreferenz auf `zweiterFaktorAbbrechen`. */
internal class SecondFactorCancelFunctionRef(receiver: Any?) :
    FunctionReference(
        0, receiver, LoginViewModel::class.java, "zweiterFaktorAbbrechen",
        "zweiterFaktorAbbrechen()V", 0
    ), Function0<Any?> {
    override fun invoke() {
        cancelSecondFactor()
    }

    /**
     * The receiver cast fails for anything but a LoginViewModel.
     */
    fun cancelSecondFactor() { (receiver as LoginViewModel).zweiterFaktorAbbrechen() }
}
