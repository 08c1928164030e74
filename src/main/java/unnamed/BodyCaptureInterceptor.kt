package unnamed

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Liest bei JSON-Anfragen (Accept: application/json) den ganzen Antworttext noch innerhalb des
 * Calls, so dass ein Abbruch beim Lesen als IOException des Calls ankommt und die Verbindung
 * sofort frei wird. Ereignisströme und Downloads (anderes Accept) bleiben unberührt.
 */
object BodyCaptureInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (chain.request().header("Accept") != "application/json") return response
        val body = response.body ?: return response
        val bytes = body.use { it.bytes() }
        return response.newBuilder().body(bytes.toResponseBody(body.contentType())).build()
    }
}
