/*
 * Declares a signing component that runs a suspending block through process and exposes its data
 * source. Its Builder collects parts and options before creating a SignatureImpl.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
public interface DocumentSigner {

  Object process(Function2 block, Continuation continuation);

  Source getData();

  public static final class Builder {
    public final Client owner;
    public final Options config;
    public RequestHandler keyStore;
    public List parts;

    public Builder(Client owner, Options config) {
      owner.getClass();
      config.getClass();
      this.owner = owner;
      this.config = config;
      // Defaults are an UncheckedRethrower and no parts. Both fields are public, so callers may
      // replace them before build.
      keyStore = new UncheckedRethrower();
      parts = ListFactory.emptyList();
    }

    public final Builder withParts(List list) {
      list.getClass();
      // A null list throws NullPointerException before parts changes; returns this for chaining.
      parts = iz1.C0(parts, list);
      return this;
    }

    public final DocumentSigner build() {
      // All collected parts are converted together and passed as the single element of a list.
      List parts = ListUtils.singletonList(ListConverters.converter.convert(this.parts));
      return new SignatureImpl(
          owner,
          parts,
          keyStore,
          config,
          null
      );
    }

  }
}
