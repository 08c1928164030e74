package com.eldano.dashboard

import kotlinx.coroutines.CoroutineScope
import unnamed.PendingText
import unnamed.TextReceiver

/** Übergibt einen vorliegenden Text beim Start an [target]. */
internal fun pendingTextEffect(target: TextReceiver): suspend CoroutineScope.() -> Unit = {
    val text = PendingText.current()
    if (text != null) {
        // When there is no pending text, target is never called.
        target.accept(text)
    }
}
