/*
 * Reports whether it is active and exposes its status and configuration.
 */
package unnamed;

public interface StateSource {
	boolean isActive();

	t28 getStatus();

	zn9 getConfig();
}
