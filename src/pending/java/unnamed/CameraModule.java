/*
 * Companion factory methods that assemble pieces of a camera request graph: the default timing, a
 * request processor bound to the context's threads, the ordered listener list, the chosen target,
 * a frame timing listener and a coroutine scope. Each method null-checks its arguments and keeps
 * no state.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.CoroutineScope;
public abstract class CameraModule {
    public static final Companion COMPANION = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final TimingConfig defaultConfig() {
            return TimingConfig.COMPANION.createDefault();
        }

        /**
         * The processor uses the thread set taken from the same context it receives.
         */
        public final RequestProcessor createProcessor(CameraContext context, ValueSupplier supplier, ProcessorSettings settings) {
            context.getClass();
            supplier.getClass();
            settings.getClass();
            return new RequestProcessor(context, supplier, settings, context.getThreads());
        }

        /**
         * Returns a new mutable list on each call: the metadata, timing and frame listeners come
         * first, in that order, followed by the listeners from the config.
         */
        public final List buildPipeline(GraphConfig.Settings config, MetadataListener metadataListener, FrameTimingListener timingListener, FrameListener frameListener) {
            config.getClass();
            metadataListener.getClass();
            timingListener.getClass();
            frameListener.getClass();
            List listeners = ListFactory.mutableListOf(new RequestPipeline.Listener[0]);
            listeners.add(metadataListener);
            listeners.add(timingListener);
            listeners.add(frameListener);
            listeners.addAll(config.getListeners());
            return listeners;
        }

        /**
         * A non-null target in the overrides always wins; otherwise the fallback target is used.
         */
        public final CameraTarget selectTarget(DefaultCameraTarget fallback, CameraSettings.Overrides overrides) {
            fallback.getClass();
            overrides.getClass();
            if (overrides.getTarget() != null) {
                return overrides.getTarget();
            } else {
                return fallback;
            }
        }

        public final FrameTimingListener createFrameInfo(CameraContext context, FrameSource source, CharacteristicsSource characteristics, TimingConfig timing) {
            context.getClass();
            source.getClass();
            characteristics.getClass();
            timing.getClass();
            CameraCharacteristics.Key<Integer> key = CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE;
            key.getClass();
            // A timestamp source of 1 means the sensor reports realtime timestamps
            boolean isRealtime = false;
            // A missing characteristic reads as null and is treated as not realtime.
            Integer timestampSource = (Integer) characteristics.get(key);
            if (timestampSource != null) {
                if (timestampSource == 1) {
                    isRealtime = true;
                }
            }

            // The clock comes from the timing config, so timestamps follow that clock rather than
            // a fixed one.
            return new FrameTimingListener(context, source, isRealtime, timing.getClock());
        }

        /**
         * Builds the scope from a job derived from the connection, the settings' coroutine context
         * and a coroutine name of "CXCP-Graph".
         */
        public final CoroutineScope createScope(GraphSettings settings, ConnectionRef connection) {
            settings.getClass();
            connection.getClass();
            return CoroutineScopeFactory.create(JobFactory.childJob(connection).plus(settings.getContext().plus(new ScopeName("CXCP-Graph"))));
        }
    }

}
