package unnamed;

public abstract class ResultFactoryBase implements Lifecycle {
  /**
   * Sends the request with its threads and options through Bridge and unwraps the result.
   */
  public static Outcome create(Request request, UseCaseThreads t, Options p) {
    return (Outcome) Unwrapper.unwrap(Bridge.INSTANCE.send(request, t, p));
  }
}
