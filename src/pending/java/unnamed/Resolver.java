package unnamed;

import java.util.List;

/**
 * Saves and loads the lists kept for a [PolicyUrl].
 */
public interface Resolver {
    /**
     * Stores the list kept for url.
     */
    void accept(PolicyUrl url, List cookies);

    List load(PolicyUrl url);

    Defaults instance = Defaults.INSTANCE;

    /**
     * Keeps nothing. load always returns an empty list, never null.
     */
    Resolver noOp = new Defaults.EmptyResolver();

    public static final class Defaults {

        public static final Defaults INSTANCE = new Defaults();

        public static final class EmptyResolver implements Resolver {
            public EmptyResolver() {
            }

            @Override
            public void accept(PolicyUrl requireUrl, List requireCookies) {
                // Keeps nothing.
            }

            @Override
            public List load(PolicyUrl requireUrl) {
                return ListFactory.emptyList();
            }
        }
    }
}
