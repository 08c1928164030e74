/*
 * Declares six getters, each returning one dependency object for callers.
 */
package unnamed;

public interface ProviderBundle {
    r91 getRemoteSource();

    ue1 getLocalSource();

    ka1.a getSessionHandler();

    b91 getCacheStore();

    c71 getSettingsStore();

    kc1 getTaskScheduler();
}
