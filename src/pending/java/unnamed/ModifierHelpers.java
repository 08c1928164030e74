/*
 * Provides twelve selector functions, each of which casts a value to NodeValues and returns one of
 * its measurements, plus four methods that append a TransformPairElement to a modifier. Each apply
 * method picks an inspector transformer based on ComposeFlags.isInspectorEnabled and pairs it with
 * one selector: end gap, size, margin or horizontal padding. chainModifiers does the appending
 * through Modifier2.then and returns the result of that call.
 */
package unnamed;


import kotlin.Unit;
public abstract class ModifierHelpers {
   // Selectors that pick one value out of a NodeValues.
   public static final Transformer marginSelector = node -> getMargin((NodeValues) node);
   public static final Transformer fillWidthSelector = node -> getFillWidth((NodeValues) node);
   public static final Transformer fillHeightSelector = node -> getFillHeight((NodeValues) node);
   public static final Transformer topGapSelector = node -> getTopGap((NodeValues) node);
   public static final Transformer startGapSelector = node -> getStartGap((NodeValues) node);
   public static final Transformer paddingXSelector = node -> getPaddingX((NodeValues) node);
   public static final Transformer endGapSelector = node -> getEndGap((NodeValues) node);
   public static final Transformer sizeSelector = node -> getSize((NodeValues) node);
   public static final Transformer paddingYSelector = node -> getPaddingY((NodeValues) node);
   public static final Transformer layoutInfoSelector = node -> getLayoutInfo((NodeValues) node);
   public static final Transformer offsetSelector = node -> getOffset((NodeValues) node);
   public static final Transformer bottomGapSelector = node -> getBottomGap((NodeValues) node);

   /**
    * Each static getter forwards to the NodeValues accessor of the same name, and the selector
    * fields call these getters instead of NodeValues directly.
    */
   public static LayoutInfoValue getLayoutInfo(NodeValues node) {
      return node.layoutInfo();
   }

   public static MeasuredValue getStartGap(NodeValues node) {
      return node.startGap();
   }

   public static MeasuredValue getEndGap(NodeValues node) {
      return node.endGap();
   }

   public static MeasuredValue getTopGap(NodeValues node) {
      return node.topGap();
   }

   public static MeasuredValue getBottomGap(NodeValues node) {
      return node.bottomGap();
   }

   public static PlaceableValue getFillWidth(NodeValues node) {
      return node.fillWidth();
   }

   public static PlaceableValue getFillHeight(NodeValues node) {
      return node.fillHeight();
   }

   public static MeasuredValue getPaddingX(NodeValues node) {
      return node.paddingX();
   }

   public static MeasuredValue getPaddingY(NodeValues node) {
      return node.paddingY();
   }

   public static PlaceableValue getMargin(NodeValues node) {
      return node.margin();
   }

   public static MeasuredValue getOffset(NodeValues node) {
      return node.offset();
   }

   public static MeasuredValue getSize(NodeValues node) {
      return node.size();
   }

   /**
    * Pairs the inspector with endGapSelector. The other three apply methods have the same body and
    * differ only in the selector they pass.
    */
   public static final Modifier2 applyFirstModifier(Modifier2 modifier) {
      final class InspectorLambda extends LambdaBase implements Transformer {
         public InspectorLambda() {
            super(1);
         }

         @Override
         public Object apply2(Object value) {
            // apply2 passes the value to TypeChecks.check before it calls invoke with a null
            // context.
            TypeChecks.check(value);
            invoke(null);
            return Unit.INSTANCE;
         }

         public final void invoke(ValueContext context) {
            throw null;
         }
      }
      // Inspector info is only built when debug inspection is enabled.
      Transformer inspector;
      if (ComposeFlags.isInspectorEnabled()) {
         inspector = new InspectorLambda();
      } else {
         inspector = ComposeFlags.noInspectorInfo();
      }

      return chainModifiers(modifier, inspector, endGapSelector);
   }

   public static final Modifier2 applySecondModifier(Modifier2 modifier) {
      final class InspectorLambda extends LambdaBase implements Transformer {
         public InspectorLambda() {
            super(1);
         }

         @Override
         public Object apply2(Object value) {
            TypeChecks.check(value);
            invoke(null);
            return Unit.INSTANCE;
         }

         public final void invoke(ValueContext context) {
            throw null;
         }
      }
      Transformer inspector;
      // Makes the same choice as applyFirstModifier: a new InspectorLambda on each call when
      // inspection is enabled, and otherwise whatever noInspectorInfo returns.
      if (ComposeFlags.isInspectorEnabled()) {
         inspector = new InspectorLambda();
      } else {
         inspector = ComposeFlags.noInspectorInfo();
      }

      // Uses sizeSelector as the second half of the pair.
      return chainModifiers(modifier, inspector, sizeSelector);
   }

   public static final Modifier2 applyThirdModifier(Modifier2 modifier) {
      final class InspectorLambda extends LambdaBase implements Transformer {
         public InspectorLambda() {
            super(1);
         }

         @Override
         public Object apply2(Object value) {
            TypeChecks.check(value);
            invoke(null);
            return Unit.INSTANCE;
         }

         public final void invoke(ValueContext context) {
            throw null;
         }
      }
      Transformer inspector;
      if (ComposeFlags.isInspectorEnabled()) {
         inspector = new InspectorLambda();
      } else {
         inspector = ComposeFlags.noInspectorInfo();
      }

      // Uses marginSelector as the second half of the pair.
      return chainModifiers(modifier, inspector, marginSelector);
   }

   public static final Modifier2 applyFourthModifier(Modifier2 modifier) {
      final class InspectorLambda extends LambdaBase implements Transformer {
         public InspectorLambda() {
            super(1);
         }

         @Override
         public Object apply2(Object value) {
            TypeChecks.check(value);
            invoke(null);
            return Unit.INSTANCE;
         }

         public final void invoke(ValueContext context) {
            throw null;
         }
      }
      Transformer inspector;
      if (ComposeFlags.isInspectorEnabled()) {
         inspector = new InspectorLambda();
      } else {
         inspector = ComposeFlags.noInspectorInfo();
      }

      // Uses paddingXSelector as the second half of the pair.
      return chainModifiers(modifier, inspector, paddingXSelector);
   }

   public static final Modifier2 chainModifiers(Modifier2 modifier, Transformer fromStart, Transformer toEnd) {
      // Each apply method passes its inspector as the first element argument and its selector as
      // the second, so swapping the arguments here would swap their roles in TransformPairElement.
      return modifier.then(new TransformPairElement(fromStart, toEnd));
   }
}
