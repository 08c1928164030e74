package unnamed

// Function reference to fehlerText
internal object ErrorTextFunction : Function1<Throwable, String> {
  /**
   * Lets fehlerText be passed wherever a Throwable-to-String function object is expected.
   */
  override fun invoke(e: Throwable) = fehlerText(e)
}
