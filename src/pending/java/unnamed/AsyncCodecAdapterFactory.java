/*
 * Decides how codec adapters are created for media tracks. In mode 1, or in mode 0 when the
 * platform qualifies, it builds an asynchronous adapter through j20.b. Otherwise it delegates to
 * i0c.b.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.io.IOException;

public final class AsyncCodecAdapterFactory implements rt7.b {
    public int mode;
    public final Context context;
    public boolean asyncAdapterOption;
    public boolean asyncAdapterExtraOption;
    public final svb primarySupplier;
    public final svb secondarySupplier;

    public AsyncCodecAdapterFactory() {
        this.mode = 0;
        this.context = null;
        this.primarySupplier = null;
        this.secondarySupplier = null;
    }

    public final boolean shouldUseAsyncAdapter() {
        int i = Build.VERSION.SDK_INT;
        // API 31 and above always qualify. Below that, only API 28 or later qualifies, and only
        // with a non-null context whose package manager reports the named system feature.
        if (i >= 31) {
            return true;
        }
        Context context = this.context;
        if (context == null || i < 28 || !context.getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen")) {
            return false;
        }
        return true;
    }

    @Override
    public rt7 a(rt7.a aVar) throws IOException {
        int i = this.mode;
        // Mode 0 means decide by platform and 1 forces async; any other value falls through to
        // i0c.b.
        if (i == 1 || (i == 0 && shouldUseAsyncAdapter())) {
            int trackType = q48.j(aVar.c.q);
            r87.g("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type " + a8d.x0(trackType));
            // The suppliers are used only when both are present; otherwise j20.b is built from the
            // track type alone.
            j20.b bVar = (this.primarySupplier == null || this.secondarySupplier == null) ? new j20.b(trackType) : new j20.b(this.primarySupplier, this.secondarySupplier);
            bVar.f(this.asyncAdapterOption);
            bVar.g(this.asyncAdapterExtraOption);
            return bVar.a(aVar);
        }
        return new i0c.b().a(aVar);
    }

    public AsyncCodecAdapterFactory(Context context, svb primarySupplier, svb secondarySupplier) {
        this.context = context;
        this.mode = 0;
        // Only this constructor turns asyncAdapterOption on. The no-argument one leaves it false
        // and context null, so in mode 0 that instance goes async only on API 31 and above.
        this.asyncAdapterOption = true;
        this.primarySupplier = primarySupplier;
        this.secondarySupplier = secondarySupplier;
    }

    public AsyncCodecAdapterFactory(Context context) {
        this(context, null, null);
    }
}
