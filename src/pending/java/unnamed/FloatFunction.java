/*
 * Strategy that derives a boxed Float from a camera metadata source.
 */
package unnamed;

public interface FloatFunction {
    Float apply(CameraMetadataSource metadata);
}
