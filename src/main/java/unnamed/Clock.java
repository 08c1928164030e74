/*
 * Exposes the system wall clock, in epoch milliseconds, through one static call.
 */
package unnamed;

public abstract class Clock
{
    public static final long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
