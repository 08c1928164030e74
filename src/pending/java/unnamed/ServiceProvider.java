/*
 * A single lookup that returns the StateSource registered for the given Class.
 */
package unnamed;

public interface ServiceProvider {

   StateSource getService(Class type);
}
