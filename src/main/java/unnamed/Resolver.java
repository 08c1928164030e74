/*
 * Saves and returns lists per HttpUrl through accept and load. The noOp constant, an
 * EmptyResolver, discards whatever accept receives and answers every load with
 * ListFactory.emptyList().
 */
package unnamed;

import java.util.List;

import okhttp3.HttpUrl;
/**
 * Saves and loads the lists kept for a [PolicyUrl].
 */
public interface Resolver {
    void accept(HttpUrl url, List cookies);

    List load(HttpUrl url);

    /**
     * Exposes Defaults.INSTANCE as Resolver.instance.
     */
    Defaults instance = Defaults.INSTANCE;

    Resolver noOp = new Defaults.EmptyResolver();

    public static final class Defaults {

        public static final Defaults INSTANCE = new Defaults();

        public static final class EmptyResolver implements Resolver {
            public EmptyResolver() {
            }

            @Override
            public void accept(HttpUrl requireUrl, List requireCookies) {
                // Keeps nothing.
            }

            @Override
            public List load(HttpUrl requireUrl) {
                return ListFactory.emptyList();
            }
        }
    }
}
