/*
 * Marks a Resource subtype that adds no members of its own.
 */
package unnamed;

public interface ResourceView extends Resource {
}
