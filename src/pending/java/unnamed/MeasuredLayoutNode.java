/*
 * Coordinator that hands measuring and intrinsic-size queries to its measure policy, passing the
 * wrapped coordinator as the child to measure. An inner lookahead placeable runs the same policy
 * against the wrapped coordinator's lookahead delegate and stores its constraints on the outer
 * object. A later measure reuses those constraints when it is forced to. Placement first lets the
 * base class position this coordinator, then places the policy's children. Drawing draws the
 * wrapped coordinator first, then optionally an outline of this one.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
/**
 * A NodeCoordinator that measures through a Resource.
 * In addition to the normal Measure/Layout pass, it also supports an approach pass before the
 * final pass, and a lookahead pass that the approach (or final) pass may depend on.
 */
public final class MeasuredLayoutNode extends NodeCoordinator {

  /**
   * One-pixel stroke paint shared by all instances and used by performDraw for the bounds outline.
   */
  public static final Paint layoutBoundsPaint;

  /**
   * Set only by LookaheadPlaceable.measure and null until that runs. measure reads it when forced
   * to use lookahead constraints.
   */
  public Constraints lookaheadConstraints;

  /**
   * Current policy. The tail node and all measuring go through it, and updateMeasurePolicy is the
   * only method that replaces it.
   */
  public Resource measurePolicy;

  /**
   * Present from construction only under a lookahead root; ensureLookaheadDelegateCreated can add
   * it later.
   */
  public LookaheadDelegate lookaheadDelegate;

  /**
   * Non-null only while the policy node's kind set contains the bit from NodeKinds.mask(512).
   */
  public ApproachMeasureScope approachDelegate;

  static {
      Paint paint = Paints.create();
      paint.setColor(IdGenerator.IdSource.get());
      paint.setStrokeWidth(1.0F);
      paint.setStyle(PaintStyles.Companion.getStroke());
      layoutBoundsPaint = paint;
  }

   public MeasuredLayoutNode(FlowSource layoutNode, Resource measurePolicy) {
      super(layoutNode);
      this.measurePolicy = measurePolicy;
      // A lookahead delegate exists from the start only when the layout node has a lookahead root.
      this.lookaheadDelegate = layoutNode.getLookaheadRoot() != null ? this.new LookaheadPlaceable() : null;
      // Read through the getter, so the field must already be assigned above.
      Modifier2.Node element = this.getMeasurePolicy().getNode();
      int approachMask = NodeKinds.mask(512);
      ApproachMeasureScope approachScope = null;
      if ((element.getKindSet() & approachMask) != 0) {
         ApproachChecks.verify(measurePolicy);
         approachScope = new ApproachMeasureScope(this, null);
      }
      this.approachDelegate = approachScope;
   }

   public final void setLookaheadConstraints(Constraints constraints) {
      this.lookaheadConstraints = constraints;
   }

   public final Resource getMeasurePolicy() {
      return this.measurePolicy;
   }

   public final void updateMeasurePolicy(Resource measurePolicy) {
      // Equal policies skip the approach update, but the argument is still stored at the end, so
      // the field always ends up holding it.
      if (!ObjectUtils.safeEquals(measurePolicy, this.measurePolicy)) {
         Modifier2.Node element = measurePolicy.getNode();
         int approachMask = NodeKinds.mask(512);
         if ((element.getKindSet() & approachMask) != 0) {
            ApproachChecks.verify(measurePolicy);
            ApproachMeasureScope approachScope = this.approachDelegate;
            // An existing approach delegate is kept and has its approach node cleared rather than
            // being replaced.
            if (approachScope != null) {
               ApproachChecks.verify(measurePolicy);
               approachScope.setApproachNode(null);
            } else {
               ApproachChecks.verify(measurePolicy);
               approachScope = new ApproachMeasureScope(this, null);
            }
            this.approachDelegate = approachScope;
         } else {
            // A policy whose node lacks that kind bit drops any previous approach delegate.
            this.approachDelegate = null;
         }
      }
      this.measurePolicy = measurePolicy;
   }

   /**
    * The tail is the policy's node, so it follows updateMeasurePolicy without separate
    * bookkeeping.
    */
   @Override
   public Modifier2.Node getTail() {
      return this.measurePolicy.getNode();
   }

   /**
    * Static read of the approach delegate, used by measure in place of the field.
    */
   public static final ApproachMeasureScope approachDelegateOf(MeasuredLayoutNode node) {
      return node.approachDelegate;
   }

   public final NodeCoordinator getWrappedNode() {
      NodeCoordinator wrapped = this.getWrapped();
      return wrapped;
   }

   @Override
   public LookaheadDelegate getLookaheadDelegate() {
      return this.lookaheadDelegate;
   }

   public void setLookaheadDelegate(LookaheadDelegate delegate) {
      this.lookaheadDelegate = delegate;
   }

   @Override
   public Placeable measure(long constraints) {
      // When forced, the constraints recorded by the last lookahead measure replace the incoming
      // ones. If none were recorded, Precondition.fail is called, and null is returned if it does
      // not throw.
      if (this.forceMeasureWithLookaheadConstraints()) {
         Constraints lookahead = this.lookaheadConstraints;
         if (lookahead == null) {
            Precondition.fail("Lookahead constraints cannot be null in approach pass.");
            return null;
         }

         constraints = lookahead.unbox();
      }

      // Records whichever constraints were chosen above on this coordinator before the policy
      // measures.
      setMeasurementConstraints(this, constraints);
      ApproachMeasureScope approachScope = approachDelegateOf(this);
      if (approachScope != null) {
        approachScope.getApproachNode();
        approachScope.getLookaheadSize();
        throw null;
      }

      // The policy measures the wrapped coordinator with this coordinator as its scope. The result
      // is stored and onMeasured runs before this is returned as the placeable.
      setMeasureResult(this.getMeasurePolicy().measure(this, this.getWrappedNode(), constraints));
      onMeasured();
      return this;
   }

   @Override
   public int minIntrinsicWidth(int height) {
      ApproachMeasureScope approachScope = this.approachDelegate;
      if (approachScope != null) {
         approachScope.getApproachNode();
         this.getWrappedNode();
         throw null;
      }
      // With no approach delegate, the query goes to the policy, with this coordinator as scope,
      // the wrapped coordinator as measurable and the height passed unchanged.
      Resource policy = this.getMeasurePolicy();
      return policy.minIntrinsicWidth(this, this.getWrappedNode(), height);
   }

   @Override
   public int maxIntrinsicWidth(int height) {
      ApproachMeasureScope approachScope = this.approachDelegate;
      if (approachScope != null) {
         approachScope.getApproachNode();
         this.getWrappedNode();
         throw null;
      }
      // The other two intrinsic queries below follow the same pattern, swapping width and height
      // where needed.
      Resource policy = this.getMeasurePolicy();
      return policy.maxIntrinsicWidth(this, this.getWrappedNode(), height);
   }

   @Override
   public int minIntrinsicHeight(int width) {
      ApproachMeasureScope approachScope = this.approachDelegate;
      if (approachScope != null) {
         approachScope.getApproachNode();
         this.getWrappedNode();
         throw null;
      }
      Resource policy = this.getMeasurePolicy();
      return policy.minIntrinsicHeight(this, this.getWrappedNode(), width);
   }

   @Override
   public int maxIntrinsicHeight(int width) {
      ApproachMeasureScope approachScope = this.approachDelegate;
      if (approachScope != null) {
         approachScope.getApproachNode();
         this.getWrappedNode();
         throw null;
      }
      Resource policy = this.getMeasurePolicy();
      return policy.maxIntrinsicHeight(this, this.getWrappedNode(), width);
   }

   @Override
   public void placeAt(long position, float zIndex, Transformer layerBlock) {
      // Base placement runs first, so position and layer are set before any children are placed.
      super.placeAt(position, zIndex, layerBlock);
      this.remeasureApproach();
   }

   @Override
   public void placeWithLayer(long position, float zIndex, GraphicsLayer layerBlock) {
      super.placeWithLayer(position, zIndex, layerBlock);
      this.remeasureApproach();
   }

  /**
   * Shared tail of both placement methods.
   */
  private void remeasureApproach() {
    // A shallow placement stops here and skips both onPlaced and child placement.
    if (isShallowPlacing()) {
      return;
    }
    onPlaced();
    NodeCoordinator wrappedNode = getWrappedNode();
    ApproachMeasureScope approachScope = this.approachDelegate;
    if (approachScope == null) {
        // The wrapped coordinator gets the alignment-placing flag only while placeChildren runs.
        // Afterwards it is reset, along with the shallow-placed flag, so neither carries into
        // later placements.
        wrappedNode.setPlacingForAlignment(isPlacingForAlignment());
        getMeasureResult().placeChildren();
        wrappedNode.setPlacingForAlignment(false);
        wrappedNode.setShallowPlaced(false);
        return;
    }

    approachScope.getApproachNode();
    getPlacementScope();
    getLookaheadDelegate().getMeasuredSize();
    throw null;
  }

  @Override
  public void ensureLookaheadDelegateCreated() {
      // Has no effect when a delegate already exists, whether it was made in the constructor or by
      // an earlier call.
      if (this.getLookaheadDelegate() == null) {
          this.setLookaheadDelegate(this.new LookaheadPlaceable());
      }

  }

  @Override
  public int calculateAlignmentLine(AlignmentLine alignmentLine) {
      LookaheadDelegate lookahead = this.getLookaheadDelegate();
      int value;
      // A present lookahead delegate answers from its own alignment lines; otherwise the position
      // is computed on this coordinator.
      if (lookahead != null) {
          value = lookahead.getAlignmentLinePosition(alignmentLine);
      } else {
          value = AlignmentLines.calculate(this, alignmentLine);
      }

      return value;
   }

  @Override
  public void performDraw(Canvas canvas, GraphicsLayer graphicsLayer) {

    // The wrapped coordinator is drawn first, so the outline lands on top of its content.
    getWrappedNode().draw(canvas, graphicsLayer);
    if (OwnerLookup.requireOwner(getLayoutNode()).getShowLayoutBounds()) {
        NodeCoordinator wrapped = getWrapped();
        // The outline appears only when the owner shows layout bounds and the wrapped coordinator
        // differs in size or sits away from the zero offset. A wrapped coordinator that exactly
        // fills this one gets no outline.
        if (wrapped != null && (!IntSizes.equal(getSize(), wrapped.getSize()) || !IntOffsets.equal(wrapped.getPosition(), IntOffsets.Companion.getZero()))) {
            drawBorder(canvas, layoutBoundsPaint);
        }
    }
  }

   /**
    * Companion with no members; its marker constructor only forwards to the no-argument one.
    */
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

   /**
    * Lookahead counterpart of the outer coordinator. It queries and measures the same policy, but
    * against the wrapped coordinator's lookahead delegate, with itself as scope.
    */
   public final class LookaheadPlaceable extends LookaheadDelegate {
      @Override
      public int minIntrinsicWidth(int height) {
         Resource measurePolicy = MeasuredLayoutNode.this.getMeasurePolicy();
         LookaheadDelegate lookahead = MeasuredLayoutNode.this.getWrappedNode().getLookaheadDelegate();
         return measurePolicy.minIntrinsicWidth(this, lookahead, height);
      }

      @Override
      public int maxIntrinsicWidth(int height) {
          Resource measurePolicy = MeasuredLayoutNode.this.getMeasurePolicy();
          LookaheadDelegate lookahead = MeasuredLayoutNode.this.getWrappedNode().getLookaheadDelegate();
          return measurePolicy.maxIntrinsicWidth(this, lookahead, height);
      }

      @Override
      public int minIntrinsicHeight(int width) {
          Resource measurePolicy = MeasuredLayoutNode.this.getMeasurePolicy();
          LookaheadDelegate lookahead = MeasuredLayoutNode.this.getWrappedNode().getLookaheadDelegate();
          return measurePolicy.minIntrinsicHeight(this, lookahead, width);
      }

      @Override
      public int maxIntrinsicHeight(int width) {
          Resource measurePolicy = MeasuredLayoutNode.this.getMeasurePolicy();
          LookaheadDelegate lookahead = MeasuredLayoutNode.this.getWrappedNode().getLookaheadDelegate();
          return measurePolicy.maxIntrinsicHeight(this, lookahead, width);
      }

      @Override
      public int calculateAlignmentLine(AlignmentLine alignmentLine) {
          // The computed position is also cached, so later reads through getCachedAlignmentLines
          // see it.
          int position = AlignmentLines.calculate(this, alignmentLine);
          this.getCachedAlignmentLines().put(alignmentLine, position);
          return position;
      }

      @Override
      public Placeable measure(long constraints) {
        MeasuredLayoutNode outer = MeasuredLayoutNode.this;
        // Constraints are applied here and boxed onto the outer coordinator before the policy
        // runs, so a forced main-pass measure can reuse them.
        LookaheadDelegate.applyConstraints(this, constraints);
        outer.setLookaheadConstraints(Constraints.box(constraints));
        Resource measurePolicy = outer.getMeasurePolicy();
        LookaheadDelegate lookahead = outer.getWrappedNode().getLookaheadDelegate();
        // The policy's result is stored on this delegate, not on the outer coordinator.
        LookaheadDelegate.applyMeasureResult(this, measurePolicy.measure(this, lookahead, constraints));
        return this;
      }

      /**
       * Needs an enclosing MeasuredLayoutNode, which is why the constructor and
       * ensureLookaheadDelegateCreated create it with this.new.
       */
      public LookaheadPlaceable() {
         super(MeasuredLayoutNode.this);
      }
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
        this();
      }
   }
}
