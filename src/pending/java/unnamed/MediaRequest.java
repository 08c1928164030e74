/*
 * Describes one read of media data: the DataSource, URI, offset, length, key, flags, file offset
 * and headers, all fixed at construction. Instances come from Builder.build, which passes the
 * builder to the constructor. toBuilder goes the other way, so a changed copy can be made with the
 * setters, for example request.toBuilder().setOffset(100).build(). nextId hands out ids from one
 * counter that all instances share.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class MediaRequest {
    public final long offset;

    public final DataSource dataSource;

    public final Uri uri;

    public final String key;

    public final long length;

    public final long flags;

    public final long fileOffset;

    public final Map headers;

    public static final AtomicLong idCounter = new AtomicLong();

    /**
     * Reads each value through the Builder's static getters, so later setter calls on that builder
     * do not change this instance. The headers map object itself is shared, not copied.
     */
    public MediaRequest(Builder builder) {
        super();
        this.offset = Builder.getOffset(builder);
        this.dataSource = Builder.getDataSource(builder);
        this.uri = Builder.getUri(builder);
        this.key = Builder.getKey(builder);
        this.headers = Builder.getHeaders(builder);
        this.length = Builder.getLength(builder);
        this.flags = Builder.getFlags(builder);
        this.fileOffset = Builder.getFileOffset(builder);
    }

    /**
     * Returns a new, unique request id.
     */
    public static long nextId() {
        // getAndIncrement returns the previous value, so the first call gives 0 and the next gives
        // 1. Concurrent callers never receive the same id.
        return idCounter.getAndIncrement();
    }

    public final Builder toBuilder() {
        return new Builder(this);
    }

    public static final class Builder {
        public long offset;

        public DataSource dataSource;

        public Uri uri;

        public String key;

        public long length;

        public long flags;

        public long fileOffset;

        public Map headers;

        /**
         * Takes the URI from dataSource.uri and starts with an empty map from MapUtils. key stays
         * null, and flags and fileOffset stay 0 until they are set.
         */
        public Builder(long position, DataSource dataSource, long length) {
            this.offset = position;
            this.dataSource = dataSource;
            this.uri = dataSource.uri;
            this.length = length;
            this.headers = MapUtils.emptyMap();
        }

        /**
         * Copies every field of dataSpec, including the same headers map reference, so calling
         * build() without any setter gives a request with the same values.
         */
        public Builder(MediaRequest dataSpec) {
            this.offset = dataSpec.offset;
            this.dataSource = dataSpec.dataSource;
            this.uri = dataSpec.uri;
            this.key = dataSpec.key;
            this.headers = dataSpec.headers;
            this.length = dataSpec.length;
            this.flags = dataSpec.flags;
            this.fileOffset = dataSpec.fileOffset;
        }

        public static final long getOffset(Builder $this) {
            return $this.offset;
        }

        public static final DataSource getDataSource(Builder $this) {
            return $this.dataSource;
        }

        public static final Uri getUri(Builder $this) {
            return $this.uri;
        }

        public static final String getKey(Builder $this) {
            return $this.key;
        }

        public static final Map getHeaders(Builder $this) {
            return $this.headers;
        }

        public static final long getLength(Builder $this) {
            return $this.length;
        }

        public static final long getFlags(Builder $this) {
            return $this.flags;
        }

        public static final long getFileOffset(Builder $this) {
            return $this.fileOffset;
        }

        public final MediaRequest build() {
            return new MediaRequest(this);
        }

        public final Builder setFileOffset(long fileOffset) {
            this.fileOffset = fileOffset;
            return this;
        }

        public final Builder setFlags(long flags) {
            this.flags = flags;
            return this;
        }

        public final Builder setOffset(long offset) {
            this.offset = offset;
            return this;
        }

        /**
         * Replaces the whole map instead of merging into the current headers.
         */
        public final Builder setHeaders(Map newHeaders) {
            this.headers = newHeaders;
            return this;
        }

        public final Builder setUri(Uri uri) {
            this.uri = uri;
            return this;
        }
    }
}
