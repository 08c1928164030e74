/*
 * Contract for looking up a style by name, with a default style also available.
 */
package unnamed;

public interface StyleRegistry {
    Style get(String name);

    Style getDefault();
}
