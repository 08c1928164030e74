package unnamed;

/** Resolves a route by asking its provider; the measurer is not used. */
public final class RouteProvider implements RouteResolver {
  public final Producer provider;
  public final RouteConfig config;

  public RouteProvider(Producer provider, RouteConfig config) {
    this.provider = provider;
    this.config = config;
  }

  @Override
  public RouteConfig getConfig() {
    return config;
  }

  @Override
  public ResolvedRoute resolve(LayoutMeasurer measurer) {
    // A result that is not a ResolvedRoute throws ClassCastException here.
    return (ResolvedRoute) provider.invoke();
  }
}
