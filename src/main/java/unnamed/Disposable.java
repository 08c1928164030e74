package unnamed;

/**
 * Contract for objects that release what they hold when dispose is called.
 */
public interface Disposable {
    void dispose();
}
