/*
 * Builds a Shape from a width, a height and an edge count, passing null for the first and last
 * constructor arguments.
 */
package unnamed;

public abstract class ShapeFactory {

    public static final Shape create(float width, float height, int edges) {
        return new Shape(null, width, height, edges, null);
    }
}
