/*
 * Keeps a list of configured outputs, each pairing a stream id with a surface and the graph it is
 * attached to, and releases them on request. Each public operation on the list holds lock, so adds
 * and releases from different threads do not interleave. Releasing one output first clears the
 * graph's surface for that stream id and then releases the surface itself. releaseAll releases
 * every entry and empties the list, while releaseSurface removes only the entries whose surface
 * equals the given one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class OutputRegistry implements OutputStore {

    /**
     * Read and changed only while lock is held.
     */
    public final List outputs = new ArrayList();

    public final Object lock = new Object();

    public static final class ConfiguredOutput {

        public final OutputSurface deferrableSurface;

        public final OutputGraph graph;

        public final int streamId;

        /**
         * An immutable record; equality and hashing cover all three fields.
         */
        public ConfiguredOutput(int streamId, OutputSurface deferrableSurface, OutputGraph graph) {
            this.streamId = streamId;
            this.deferrableSurface = deferrableSurface;
            this.graph = graph;
        }

        public final void release() {
            // The graph is detached from the surface before the surface is released.
            this.graph.setSurface(this.streamId, null);
            this.deferrableSurface.release();
        }

        public final boolean matchesSurface(OutputSurface surface) {
            // Matches by equals, so an equal but distinct surface object also matches.
            return ObjectUtils.safeEquals(this.deferrableSurface, surface);
        }

        @Override
        public String toString() {
            return "ConfiguredOutput(streamId=" + Ints.format(this.streamId) + ", deferrableSurface=" + this.deferrableSurface + ", graph=" + this.graph + ')';
        }

        @Override
        public int hashCode() {
            // Combines the same three fields that equals compares, so equal outputs hash alike.
            return (Ints.hash(this.streamId) * 31 + this.deferrableSurface.hashCode()) * 31 + this.graph.hashCode();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof OutputRegistry.ConfiguredOutput)) {
                return false;
            }
            OutputRegistry.ConfiguredOutput other = (OutputRegistry.ConfiguredOutput) o;
            if (!Ints.equal(this.streamId, other.streamId)) {
                return false;
            }
            if (!ObjectUtils.safeEquals(this.deferrableSurface, other.deferrableSurface)) {
                return false;
            }
            if (!ObjectUtils.safeEquals(this.graph, other.graph)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void addOutput(int streamId, OutputSurface deferrableSurface, OutputGraph graph) {
        synchronized (this.lock) {
            // Duplicates are not checked, so the same surface can be added several times, and each
            // of its entries is released separately.
            this.outputs.add(new OutputRegistry.ConfiguredOutput(streamId, deferrableSurface, graph));
        }
    }

    @Override
    public void releaseAll() {
        synchronized (this.lock) {
            Iterator iterator = this.outputs.iterator();
            while (iterator.hasNext()) {
                ((OutputRegistry.ConfiguredOutput) iterator.next()).release();
            }
            // Cleared only after every entry has been released; if a release throws, the list
            // keeps all entries and the lock is dropped.
            this.outputs.clear();
        }
    }

    @Override
    public void releaseSurface(OutputSurface surface) {
        synchronized (this.lock) {
            release(this.outputs, surface);
        }
    }

    // Releases the surface once for every configured output that uses it.
    public final void release(List list, OutputSurface surface) {
        // The caller must hold lock. Matching entries are removed from the list.
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            OutputRegistry.ConfiguredOutput output = (OutputRegistry.ConfiguredOutput) iterator.next();
            // For example, with three entries where two use surface S, releasing S releases both
            // of them and leaves one entry.
            if (output.matchesSurface(surface)) {
                output.release();
                iterator.remove();
            }
        }
    }
}
