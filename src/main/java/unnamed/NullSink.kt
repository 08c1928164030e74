/*
 * Function that ignores its argument and always returns null.
 */
package unnamed

object NullSink : Function1<Any?, Nothing?> {
override fun invoke(p1: Any?): Nothing? {
return null
}
}
