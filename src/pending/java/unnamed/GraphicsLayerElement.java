/*
 * Value object holding nineteen graphics-layer settings: scale, alpha, translation, shadow
 * elevation, rotation, camera distance, transform origin, shape, clip, render effect, two shadow
 * colors, compositing strategy, blend mode and color filter. h builds a fresh vdb node from them.
 * i pushes them into an existing node through update, which calls one setter per field and then
 * T2. equals and hashCode cover the same nineteen fields.
 */
package unnamed;


import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.DefaultConstructorMarker;
final class GraphicsLayerElement extends u78 {
   public final float alpha;
   /**
    * The shadow colors and transform origin are stored as long values and compared, hashed and
    * printed through the jz1 and grc helpers rather than with plain ==.
    */
   public final long ambientShadowColor;
   public final int blendMode;
   public final float cameraDistance;
   public final boolean clip;
   public final lz1 colorFilter;
   public final int compositingStrategy;
   public final n2a renderEffect;
   public final float rotationX;
   public final float rotationY;
   public final float rotationZ;
   public final float scaleX;
   public final float scaleY;
   public final t4b shape;
   public final float shadowElevation;
   public final long spotShadowColor;
   public final float translationX;
   public final float translationY;
   public final long transformOrigin;

   /**
    * Parameters follow the order used by h, update and toString, not the field declaration order.
    * Adding a property means changing the constructor, equals, hashCode, h, update and toString
    * together.
    */
   public GraphicsLayerElement(float scaleX, float scaleY, float alpha, float translationX, float translationY, float shadowElevation, float rotationX, float rotationY, float rotationZ, float cameraDistance, long transformOrigin, t4b shape, boolean clip, n2a renderEffect, long ambientShadowColor, long spotShadowColor, int compositingStrategy, int blendMode, lz1 colorFilter) {
      this.scaleX = scaleX;
      this.scaleY = scaleY;
      this.alpha = alpha;
      this.translationX = translationX;
      this.translationY = translationY;
      this.shadowElevation = shadowElevation;
      this.rotationX = rotationX;
      this.rotationY = rotationY;
      this.rotationZ = rotationZ;
      this.cameraDistance = cameraDistance;
      this.transformOrigin = transformOrigin;
      this.shape = shape;
      this.clip = clip;
      this.renderEffect = renderEffect;
      this.ambientShadowColor = ambientShadowColor;
      this.spotShadowColor = spotShadowColor;
      this.compositingStrategy = compositingStrategy;
      this.blendMode = blendMode;
      this.colorFilter = colorFilter;
   }

   @Override
   public boolean equals(Object other) {
      // Starts true so that passing all nineteen checks below falls through to return true; each
      // failing check returns false at once.
      boolean result = true;
      if (this == other) {
         result = true;
      } else if (!(other instanceof GraphicsLayerElement)) {
         result = false;
      } else {
         GraphicsLayerElement that = (GraphicsLayerElement)other;
         // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, so alpha
         // values of 0.0f and -0.0f make two elements unequal.
         if (Float.compare(this.scaleX, that.scaleX) != 0) {
            return false;
         }

         if (Float.compare(this.scaleY, that.scaleY) != 0) {
            return false;
         }

         if (Float.compare(this.alpha, that.alpha) != 0) {
            return false;
         }

         if (Float.compare(this.translationX, that.translationX) != 0) {
            return false;
         }

         if (Float.compare(this.translationY, that.translationY) != 0) {
            return false;
         }

         if (Float.compare(this.shadowElevation, that.shadowElevation) != 0) {
            return false;
         }

         if (Float.compare(this.rotationX, that.rotationX) != 0) {
            return false;
         }

         if (Float.compare(this.rotationY, that.rotationY) != 0) {
            return false;
         }

         if (Float.compare(this.rotationZ, that.rotationZ) != 0) {
            return false;
         }

         if (Float.compare(this.cameraDistance, that.cameraDistance) != 0) {
            return false;
         }

         // From here on, the long and int fields go through grc.e, jz1.o, u03.e and hm0.E, and the
         // object fields through ed6.c.
         if (!grc.e(this.transformOrigin, that.transformOrigin)) {
            return false;
         }

         if (!ed6.c(this.shape, that.shape)) {
            return false;
         }

         if (this.clip != that.clip) {
            return false;
         }

         if (!ed6.c(this.renderEffect, that.renderEffect)) {
            return false;
         }

         if (!jz1.o(this.ambientShadowColor, that.ambientShadowColor)) {
            return false;
         }

         if (!jz1.o(this.spotShadowColor, that.spotShadowColor)) {
            return false;
         }

         if (!u03.e(this.compositingStrategy, that.compositingStrategy)) {
            return false;
         }

         if (!hm0.E(this.blendMode, that.blendMode)) {
            return false;
         }

         if (!ed6.c(this.colorFilter, that.colorFilter)) {
            return false;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Each step multiplies by 31 and adds the next field's hash, wrapping on int overflow; for
      // scaleX = scaleY = 1.0f the first step is 1065353216 * 31 + 1065353216. shape.hashCode() is
      // called directly, so shape must be non-null here.
      int result = (((((((((((Float.hashCode(this.scaleX) * 31 + Float.hashCode(this.scaleY)) * 31 + Float.hashCode(this.alpha)) * 31 + Float.hashCode(this.translationX)) * 31 + Float.hashCode(this.translationY)) * 31 + Float.hashCode(this.shadowElevation)) * 31 + Float.hashCode(this.rotationX)) * 31 + Float.hashCode(this.rotationY)) * 31 + Float.hashCode(this.rotationZ)) * 31 + Float.hashCode(this.cameraDistance)) * 31 + grc.h(this.transformOrigin)) * 31 + this.shape.hashCode()) * 31 + Boolean.hashCode(this.clip);
      n2a effect = this.renderEffect;
      int effectHash;
      if (effect == null) {
         effectHash = 0;
      } else {
         effectHash = effect.hashCode();
      }

      // effectHash is reused as the running total and is already multiplied by 31, so only
      // filterHash remains to be added. A null renderEffect or colorFilter contributes 0.
      effectHash = (((((result * 31 + effectHash) * 31 + jz1.u(this.ambientShadowColor)) * 31 + jz1.u(this.spotShadowColor)) * 31 + u03.f(this.compositingStrategy)) * 31 + hm0.F(this.blendMode)) * 31;
      lz1 filter = this.colorFilter;
      int filterHash;
      if (filter != null) {
         filterHash = filter.hashCode();
      } else {
         filterHash = 0;
      }

      return effectHash + filterHash;
   }

   @Override
   public void i(Modifier.c node) {
      this.update((vdb)node);
   }

   @Override
   public vdb h() {
      return new vdb(this.scaleX, this.scaleY, this.alpha, this.translationX, this.translationY, this.shadowElevation, this.rotationX, this.rotationY, this.rotationZ, this.cameraDistance, this.transformOrigin, this.shape, this.clip, this.renderEffect, this.ambientShadowColor, this.spotShadowColor, this.compositingStrategy, this.blendMode, this.colorFilter, null);
   }

   /**
    * Setters run in constructor order, and node.T2() runs once, after every property has been set.
    */
   public void update(vdb node) {
      node.A(this.scaleX);
      node.q(this.scaleY);
      node.e(this.alpha);
      node.G(this.translationX);
      node.m(this.translationY);
      node.j(this.shadowElevation);
      node.L(this.rotationX);
      node.h(this.rotationY);
      node.l(this.rotationZ);
      node.J(this.cameraDistance);
      node.H1(this.transformOrigin);
      node.f1(this.shape);
      node.E(this.clip);
      node.n(this.renderEffect);
      node.y(this.ambientShadowColor);
      node.H(this.spotShadowColor);
      node.A0(this.compositingStrategy);
      node.d(this.blendMode);
      node.f(this.colorFilter);
      node.T2();
   }

   @Override
   public String toString() {
      // The long and int fields are printed through grc.i, jz1.v, u03.g and hm0.G instead of as
      // raw numbers.
      return "GraphicsLayerElement(scaleX=" + this.scaleX + ", scaleY=" + this.scaleY + ", alpha=" + this.alpha + ", translationX=" + this.translationX + ", translationY=" + this.translationY + ", shadowElevation=" + this.shadowElevation + ", rotationX=" + this.rotationX + ", rotationY=" + this.rotationY + ", rotationZ=" + this.rotationZ + ", cameraDistance=" + this.cameraDistance + ", transformOrigin=" + grc.i(this.transformOrigin) + ", shape=" + this.shape + ", clip=" + this.clip + ", renderEffect=" + this.renderEffect + ", ambientShadowColor=" + jz1.v(this.ambientShadowColor) + ", spotShadowColor=" + jz1.v(this.spotShadowColor) + ", compositingStrategy=" + u03.g(this.compositingStrategy) + ", blendMode=" + hm0.G(this.blendMode) + ", colorFilter=" + this.colorFilter + ")";
   }

   /**
    * Delegates straight to the main constructor; the marker is ignored.
    */
   public GraphicsLayerElement(float scaleX, float scaleY, float alpha, float translationX, float translationY, float shadowElevation, float rotationX, float rotationY, float rotationZ, float cameraDistance, long transformOrigin, t4b shape, boolean clip, n2a renderEffect, long ambientShadowColor, long spotShadowColor, int compositingStrategy, int blendMode, lz1 colorFilter, DefaultConstructorMarker marker) {
      this(scaleX, scaleY, alpha, translationX, translationY, shadowElevation, rotationX, rotationY, rotationZ, cameraDistance, transformOrigin, shape, clip, renderEffect, ambientShadowColor, spotShadowColor, compositingStrategy, blendMode, colorFilter);
   }
}
