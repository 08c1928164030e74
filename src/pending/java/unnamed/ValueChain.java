/*
 * Defines one link of a value chain, exposing its spec, mode, value, items and a successor via
 * next. Defaults.createResult wraps a chain in a ValueHolder, which keeps it in inner.
 */
package unnamed;

import java.util.List;

public interface ValueChain {

  ChainSpec getSpec();
  LinkRange getMode();
  ValueHolder getResult();
  String getValue();
  List getItems();

  ValueChain next();

  abstract class Defaults {
    public static ValueHolder createResult(ValueChain chain) {
      return new ValueHolder(chain);
    }
  }

  final class ValueHolder {

    public final ValueChain inner;

    public ValueHolder(ValueChain chain) {
      this.inner = chain;
    }

    public final ValueChain getInner() {
      return this.inner;
    }
  }

}
