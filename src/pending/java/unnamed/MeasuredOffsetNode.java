/*
 * Layout node that measures its content with the incoming constraints and reports the content's
 * own width and height. It places the content at an offset read from offsetProvider during each
 * placement pass. The alignToEnd flag chooses between placeAligned and placeDirect. update
 * replaces the provider and the flag and calls SheetActions.expandSheet when either one changes.
 */
package unnamed;


import kotlin.Unit;
/** Node that offsets the rendered content by a provided offset. */
public final class MeasuredOffsetNode extends Modifier2.Node
    implements Resource {
  public boolean enabled;

  public Transformer offsetProvider;
  public boolean alignToEnd;

  public MeasuredOffsetNode(final Transformer offsetProvider, final boolean alignToEnd) {
    this.offsetProvider = offsetProvider;
    this.alignToEnd = alignToEnd;
  }

  public static Unit placeContent(
      MeasuredOffsetNode node, MeasuredContent placeable, MeasuredContent.PlacementScope scope) {
    // The provider is called with the placement scope on every placement pass, so a changed offset
    // takes effect without a new measurement. Its result must be a PackedOffset, whose packed x
    // and y are unpacked here.
    final long offsetValue = ((PackedOffset) node.offsetProvider.apply(scope)).getPackedValue();
    if (node.alignToEnd) {
      MeasuredContent.PlacementScope.placeAligned(
              scope,
              placeable,
              PackedOffset.getX(offsetValue),
              PackedOffset.getY(offsetValue),
              0f,
              null,
              12,
              null);
    } else {
      MeasuredContent.PlacementScope.placeDirect(
              scope,
              placeable,
              PackedOffset.getX(offsetValue),
              PackedOffset.getY(offsetValue),
              0f,
              null,
              12,
              null);
    }
    return Unit.INSTANCE;
  }

  public final void update(final Transformer offsetProvider, final boolean alignToEnd) {
    // Placement is invalidated (expandSheet requests a relayout) only when the provider or the
    // alignment actually changes.
    if (this.offsetProvider != offsetProvider || this.alignToEnd != alignToEnd) {
      SheetActions.expandSheet(this);
    }
    this.offsetProvider = offsetProvider;
    this.alignToEnd = alignToEnd;
  }

  @Override
  public MeasureOutcome measure(
          final LayoutMeasurer layoutMeasurer, final PlaceableFactory placeableFactory, final long s) {
    // The node takes the size of its content; the offset only moves where that content is placed.
    final MeasuredContent placeable = placeableFactory.createModifierFor(s);
    return LayoutMeasurer.layoutDefault(
            layoutMeasurer,
            placeable.getWidth(),
            placeable.getHeight(),
            null,
            scope -> placeContent(this, placeable, (MeasuredContent.PlacementScope) scope),
            4,
            null);
  }

  @Override
  public boolean isEnabled() {
    return enabled;
  }
}
