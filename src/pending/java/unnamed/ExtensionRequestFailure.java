/*
 * Immutable record of a failed capture request, exposed through CaptureFailureInfo. It holds the
 * request metadata, whether an image was captured, a frame number and an integer reason. equals,
 * hashCode and toString cover all four fields, and the frame number is compared, hashed and
 * printed only through FrameNumbers helpers.
 */
package unnamed;


import kotlin.jvm.internal.DefaultConstructorMarker;
public final class ExtensionRequestFailure implements CaptureFailureInfo {

    public final CaptureRequestInfo requestMetadata;

    public final boolean wasImageCaptured;

    public final long frameNumber;

    public final int reason;

    public ExtensionRequestFailure(CaptureRequestInfo requestMetadata, boolean wasImageCaptured, long frameNumber, int reason) {
        super();
        this.requestMetadata = requestMetadata;
        this.wasImageCaptured = wasImageCaptured;
        this.frameNumber = frameNumber;
        this.reason = reason;
    }

    @Override
    public boolean wasImageCaptured() {
        return this.wasImageCaptured;
    }

    @Override
    public int getReason() {
        return this.reason;
    }

    @Override
    public Object unwrapAs(Class type) {
        // Returns null for every requested type, so unwrapAs exposes no underlying object.
        return null;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExtensionRequestFailure)) {
            return false;
        }
        ExtensionRequestFailure that = (ExtensionRequestFailure) other;
        if (!ObjectUtils.safeEquals(this.requestMetadata, that.requestMetadata)) {
            return false;
        }
        if (this.wasImageCaptured != that.wasImageCaptured) {
            return false;
        }
        if (!FrameNumbers.equal(this.frameNumber, that.frameNumber)) {
            return false;
        }
        if (this.reason != that.reason) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the four field hashes with a multiply-by-31 chain, in the same field order that
        // equals checks them.
        int result = this.requestMetadata.hashCode();
        result = 31 * result + Boolean.hashCode(this.wasImageCaptured);
        result = 31 * result + FrameNumbers.hash(this.frameNumber);
        result = 31 * result + Integer.hashCode(this.reason);
        return result;
    }

    @Override
    public String toString() {
        CaptureRequestInfo metadata = this.requestMetadata;
        boolean captured = this.wasImageCaptured;
        String frameText = FrameNumbers.format(this.frameNumber);
        int failureReason = this.reason;
        String result = "ExtensionRequestFailure(requestMetadata=" + metadata + ", wasImageCaptured=" + captured + ", frameNumber=" + frameText + ", reason=" + failureReason + ")";
        return result;
    }

    /**
     * Extra constructor taking a DefaultConstructorMarker; it only delegates to the four-argument
     * one.
     */
    public ExtensionRequestFailure(CaptureRequestInfo requestMetadata, boolean wasImageCaptured, long frameNumber, int reason, DefaultConstructorMarker marker) {
        this(requestMetadata, wasImageCaptured, frameNumber, reason);
    }
}
