package unnamed;

import java.util.Map;

/**
 * Defines a resolver that turns a surface map into a Result, given a session context and a
 * dispatchers provider. A Result is either the shared Empty marker or a Success that carries two
 * maps: one of deferred entries and one holding the output surface map. Success compares, hashes
 * and prints by both maps.
 */
public interface SurfaceMapResolver {

    SurfaceMapResolver.Result resolve(SessionContext context, Map surfaceMap, DispatchersProvider dispatchersProvider);

    public interface Result {

        public static final class Empty implements SurfaceMapResolver.Result {
            /**
             * Empty overrides no equals, so a check for it should compare against INSTANCE or test
             * its type.
             */
            public static final SurfaceMapResolver.Result.Empty INSTANCE = new SurfaceMapResolver.Result.Empty();
        }

        public static final class Success implements SurfaceMapResolver.Result {
            public final Map deferred;
            public final Map outputSurfaceMap;

            public Success(Map deferred, Map outputSurfaceMap) {
                this.deferred = deferred;
                this.outputSurfaceMap = outputSurfaceMap;
            }

            public final Map getDeferred() {
                return this.deferred;
            }

            public final Map getOutputSurfaceMap() {
                return this.outputSurfaceMap;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof SurfaceMapResolver.Result.Success)) {
                    return false;
                }
                SurfaceMapResolver.Result.Success success = (SurfaceMapResolver.Result.Success) other;
                return ObjectUtils.safeEquals(this.deferred, success.deferred) && ObjectUtils.safeEquals(this.outputSurfaceMap, success.outputSurfaceMap);
            }

            @Override
            public int hashCode() {
                // Both maps are dereferenced, so neither may be null when a Success is hashed.
                return (this.deferred.hashCode() * 31) + this.outputSurfaceMap.hashCode();
            }

            @Override
            public String toString() {
                return "Success(deferred=" + this.deferred + ", outputSurfaceMap=" + this.outputSurfaceMap + ")";
            }
        }
    }
}
