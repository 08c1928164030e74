/*
 * Provides one shared Observer that does nothing on open, message or close beyond null checks.
 */
package unnamed;

// Listener, der alle Ereignisse ignoriert.
public final class NoOpListener implements Observer {
    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override
    public void onMessage(int i, Connection connection, Frame frame) {
        // getClass() rejects a null connection or frame with a NullPointerException.
        connection.getClass();
        frame.getClass();
    }

    @Override
    public void onClose(Connection connection) {
        connection.getClass();
    }

    @Override
    public void onOpen() {
    }
}
