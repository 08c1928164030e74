/*
 * Bundles six collaborators, from an Android Context through request handling to lifecycle and
 * platform information, and exposes each through a getter. The two provider methods build their
 * results from the arguments passed in, not from the stored fields.
 */
package unnamed;

import android.content.Context;

public final class AppDependencies {
    public final Context context;
    public final RequestManager requestManager;
    public final RequestBuilder requestBuilder;
    public final RequestBuilderFactory requestBuilderFactory;
    public final AppLifecycleObserver lifecycleObserver;
    public final PlatformInfoProvider platformInfoProvider;

    public AppDependencies(Context context, RequestManager requestManager, RequestBuilder requestBuilder, RequestBuilderFactory requestBuilderFactory, AppLifecycleObserver lifecycleObserver, PlatformInfoProvider platformInfoProvider) {
        // Each getClass call throws NullPointerException on a null argument, so every stored
        // dependency is non-null once construction succeeds.
        context.getClass();
        requestManager.getClass();
        requestBuilder.getClass();
        requestBuilderFactory.getClass();
        lifecycleObserver.getClass();
        platformInfoProvider.getClass();
        this.context = context;
        this.requestManager = requestManager;
        this.requestBuilder = requestBuilder;
        this.requestBuilderFactory = requestBuilderFactory;
        this.lifecycleObserver = lifecycleObserver;
        this.platformInfoProvider = platformInfoProvider;
    }

    public final RequestBuilderFactory getRequestBuilderFactory() {
        return this.requestBuilderFactory;
    }

    public final AppLifecycleObserver getLifecycleObserver() {
        return this.lifecycleObserver;
    }

    public final RequestBuilder getRequestBuilder() {
        return this.requestBuilder;
    }

    public final RequestManager getRequestManager() {
        return this.requestManager;
    }

    public final PlatformInfoProvider getPlatformInfoProvider() {
        return this.platformInfoProvider;
    }

    public final Context getContext() {
        return this.context;
    }

    public final AppImageLoader provideImageLoader(Context context) {
        context.getClass();
        // Uses the context passed in, not the stored field, and obtains the loader from
        // AppImageLoader.Companion.getInstance.
        return AppImageLoader.Companion.getInstance(context);
    }

    public final PlatformInfo providePlatformInfo(PlatformInfoProvider provider) {
        provider.getClass();
        // Builds a new PlatformInfo on each call from the data the given provider returns at that
        // moment.
        return new PlatformInfo(provider.getPlatformData());
    }
}
