/*
 * Wraps a bound LoginViewModel as a suspend no-argument function; invoke calls sitzungWeg through
 * handleSessionWeg, with arity 1 counting the continuation named in the descriptor.
 */
package com.eldano.dashboard

import kotlin.jvm.internal.FunctionReference

/** Funktionsreferenz auf `sitzungWeg`; das Ergebnis wird verworfen. */
internal class SessionExpiredFunctionRef(receiver: Any?) :
    FunctionReference(
        1, receiver, LoginViewModel::class.java, "sitzungWeg",
        "sitzungWeg(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
    ), suspend () -> Any? {
    override suspend fun invoke() {
        handleSessionWeg()
    }

    suspend fun handleSessionWeg() {
        (receiver as LoginViewModel).sitzungWeg()
    }
}
