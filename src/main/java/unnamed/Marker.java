/*
 * An interface with no members that extends kotlin.Function, usable only as a type tag.
 */
package unnamed;

public interface Marker extends kotlin.Function {
}
