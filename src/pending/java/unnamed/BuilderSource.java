package unnamed;

/** Supplies an {@link Options.Builder}. */
public interface BuilderSource {
  /**
   * Single abstract method, so a lambda or method reference can implement it.
   */
  Options.Builder getBuilder();
}
