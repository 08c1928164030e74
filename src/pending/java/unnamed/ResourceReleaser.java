package unnamed;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;

import java.util.concurrent.ExecutorService;

public abstract class ResourceReleaser {

  /**
   * Releases a resource using the appropriate lifecycle method.
   *
   * <p>Priority: AutoCloseable > ExecutorService > TypedArray > MediaMetadataRetriever >
   * MediaDrm > {@link FallbackReleaser}.
   *
   * @param resource resource to release.
   */
  public static void release(Object resource) {
    try {
      // Branch order decides the method used. An object matching several types gets the first
      // matching branch.
      if (resource instanceof AutoCloseable) {
        ((AutoCloseable) resource).close();
      } else if (resource instanceof ExecutorService) {
        ExecutorCloser.close((ExecutorService) resource);
      } else if (resource instanceof TypedArray) {
        ((TypedArray) resource).recycle();
      } else if (resource instanceof MediaMetadataRetriever) {
        ((MediaMetadataRetriever) resource).release();
      } else if (resource instanceof MediaDrm) {
        ((MediaDrm) resource).release();
      } else {
        FallbackReleaser.release(resource);
      }
    } catch (Throwable e) {
      // Every failure, checked or unchecked, leaves unchanged rather than wrapped.
      throw sneakyThrow(e);
    }
  }

  /** Rethrows the given throwable unchanged, even if it is checked. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased, so the original throwable is thrown as is. The return type only lets
    // callers write throw.
    throw (T) thrown;
  }
}
