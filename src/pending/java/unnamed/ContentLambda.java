/*
 * Captures every argument of one AutoCompactConfig.render call so the call can be repeated later
 * as a two-argument function. invoke supplies the composer and flags it is given and forwards each
 * stored value unchanged.
 */
package unnamed;


import kotlin.jvm.functions.Function2;
public final class ContentLambda implements Function2 {
   public final Function2 content;
   public final Modifier2 modifier;
   public final Function2 footer;
   public final ComposableFunction3 rowBuilder;
   public final float weight;
   public final PlaceableValue arrangement;
   public final Alignment2 alignment;
   public final Spacing spacing;
   public final int changed;
   public final int changedFlags;

   // The spacing argument is kept so the call below passes it again.
   public ContentLambda(Function2 content, Modifier2 modifier, Function2 footer, ComposableFunction3 rowBuilder, float weight, PlaceableValue arrangement, Alignment2 alignment, Spacing spacing, int changed, int changedFlags) {
      this.content = content;
      this.modifier = modifier;
      this.footer = footer;
      this.rowBuilder = rowBuilder;
      this.weight = weight;
      this.arrangement = arrangement;
      this.alignment = alignment;
      this.spacing = spacing;
      this.changed = changed;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      // composer must be a UiComposer and flags an Integer, because any other type throws
      // ClassCastException at these casts before render is reached.
      return AutoCompactConfig.render(this.content, this.modifier, this.footer, this.rowBuilder, this.weight, this.arrangement, this.alignment, this.spacing, this.changed, this.changedFlags, (UiComposer)composer, (Integer)flags);
   }
}
