/*
 * Adapts a bound LoginViewModel to a suspend (String, String) function whose invoke forwards both
 * strings to anmeldenNachEinladung; arity 3 counts the continuation named in the descriptor.
 */
package com.eldano.dashboard

import kotlin.jvm.internal.FunctionReference

/** Funktionsreferenz auf `anmeldenNachEinladung`. */
internal class InvitationLoginFunctionRef(receiver: Any?) :
    FunctionReference(
        3, receiver, LoginViewModel::class.java, "anmeldenNachEinladung",
        "anmeldenNachEinladung(Ljava/lang/String;Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        0
    ), suspend (String, String) -> Any? {
    override suspend fun invoke(p1: String, p2: String): Any? {
        return loginAfterInvitation(p1, p2)
    }

    suspend fun loginAfterInvitation(username: String, password: String): Any? {
        // A receiver that is not a LoginViewModel throws ClassCastException here.
        return (receiver as LoginViewModel).anmeldenNachEinladung(username, password)
    }
}
