/*
 * Extends sc6 with a single method that builds a u39 from a long constraints value.
 */
package unnamed;

public interface PlaceableFactory extends sc6 {
    u39 createModifierFor(long constraints);
}
