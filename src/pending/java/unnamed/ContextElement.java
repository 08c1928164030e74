/*
 * Pairs an Options key with an ElementValue to form a single Options element. Lookup, combining,
 * folding and key removal are all delegated to Options.Element.DefaultImpls, with this element as
 * the receiver.
 */
package unnamed;


import kotlin.jvm.functions.Function2;
public final class ContextElement implements Options.Element {
  public final Options.Key key;
  public final ElementValue element;

  public ContextElement(Options.Key key, ElementValue element) {
    // Both arguments are null-checked before they are stored, so getKey and getElement never
    // return null.
    key.getClass();
    element.getClass();
    this.key = key;
    this.element = element;
  }

  public final ElementValue getElement() {
    return element;
  }

  @Override
  public Options.Key getKey() {
    return key;
  }

  @Override
  public Options.Element get(Options.Key key) {
    return Options.Element.DefaultImpls.get(this, key);
  }
  @Override
  public Options plus(Options context) {
    return Options.Element.DefaultImpls.plus(this, context);
  }
  @Override
  public Object fold(Object initial, Function2 operation) {
    return Options.Element.DefaultImpls.fold(this, initial, operation);
  }
  @Override
  public Options minusKey(Options.Key key) {
    return Options.Element.DefaultImpls.minusKey(this, key);
  }
}
