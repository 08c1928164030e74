/*
 * Provides shared vectors of one to four components, filled entirely with positive or entirely
 * with negative infinity, plus factories for an AnimatedValue holding a float. Each
 * getPositiveInfinity getter returns the matching Int*VectorConverter field, and each
 * getNegativeInfinity getter returns the matching Unbounded*VectorConverter field, so callers
 * receive the same instance every time. createWithDefaults resolves a default threshold from a bit
 * mask and then calls create.
 */
package unnamed;

public abstract class FloatRanges {
   public static final AnimationVector1D Int1VectorConverter =
      VectorUtils.createVector1(Float.POSITIVE_INFINITY);
   public static final AnimationVector2D Int2VectorConverter =
      VectorUtils.createVector2(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
   /**
    * This instance is an AnimationVector3D with public, mutable x, y and z, so any write to it is
    * seen by every later caller of getPositiveInfinity3D.
    */
   public static final AnimationVector3D Int3VectorConverter =
      VectorUtils.createVector3(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY,
         Float.POSITIVE_INFINITY);
   public static final AnimationVector4D Int4VectorConverter =
      VectorUtils.createVector4(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY,
         Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
   public static final AnimationVector1D Unbounded1VectorConverter =
      VectorUtils.createVector1(Float.NEGATIVE_INFINITY);
   public static final AnimationVector2D Unbounded2VectorConverter =
      VectorUtils.createVector2(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
   public static final AnimationVector3D Unbounded3VectorConverter =
      VectorUtils.createVector3(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY,
         Float.NEGATIVE_INFINITY);
   public static final AnimationVector4D Unbounded4VectorConverter =
      VectorUtils.createVector4(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY,
         Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);

   public static final AnimatedValue create(float initialValue, float threshold) {
      // Boxes both floats and pairs the initial value with the float converter from
      // VectorConverters; the trailing 8 and null are passed to AnimatedValue unchanged.
      return new AnimatedValue(Float.valueOf(initialValue), VectorConverters.forFloat(FloatCompanion.INSTANCE),
         Float.valueOf(threshold), null, 8, null);
   }

   // Bit 2 of the mask selects the default threshold.
   public static AnimatedValue createWithDefaults(float initialValue, float threshold, int mask, Object marker) {
      // For example, mask 2 with threshold 0.5 creates the value with 0.01, while mask 0 keeps
      // 0.5. The marker argument is never read.
      if ((mask & 2) != 0) {
         threshold = 0.01F;
      }

      return create(initialValue, threshold);
   }

   public static final AnimationVector1D getNegativeInfinity1D() {
      return Unbounded1VectorConverter;
   }

   public static final AnimationVector2D getNegativeInfinity2D() {
      return Unbounded2VectorConverter;
   }

   public static final AnimationVector3D getNegativeInfinity3D() {
      return Unbounded3VectorConverter;
   }

   public static final AnimationVector4D getNegativeInfinity4D() {
      return Unbounded4VectorConverter;
   }

   public static final AnimationVector1D getPositiveInfinity1D() {
      return Int1VectorConverter;
   }

   public static final AnimationVector2D getPositiveInfinity2D() {
      return Int2VectorConverter;
   }

   public static final AnimationVector3D getPositiveInfinity3D() {
      return Int3VectorConverter;
   }

   public static final AnimationVector4D getPositiveInfinity4D() {
      return Int4VectorConverter;
   }
}
