/*
 * Defines three typed metadata keys, each made once at class load: extension mode as an Integer, a
 * capture request tag as any Object, and a Boolean for ignoring required 3A parameters. The
 * getters return these same instances.
 */
package unnamed;

public final class CameraExtensionKeys {
   public static final CameraExtensionKeys INSTANCE = new CameraExtensionKeys();
   public static final PipeMetadata.Key EXTENSION_MODE_KEY;
   public static final PipeMetadata.Key CAPTURE_REQUEST_TAG_KEY;
   public static final PipeMetadata.Key IGNORE_3A_REQUIRED_KEY;

   public final PipeMetadata.Key getCaptureRequestTagKey() {
      return CAPTURE_REQUEST_TAG_KEY;
   }

   public final PipeMetadata.Key getExtensionModeKey() {
      return EXTENSION_MODE_KEY;
   }

   public final PipeMetadata.Key getIgnore3ARequiredKey() {
      return IGNORE_3A_REQUIRED_KEY;
   }

   static {
      // All keys come from the shared Key factory. The string name is what identifies each key, so
      // changing a name makes it refer to different metadata.
      PipeMetadata.Key.Factory factory = PipeMetadata.Key.FACTORY;
      EXTENSION_MODE_KEY = factory.create("androidx.camera.camera2.pipe.extensionMode", Integer.class);
      CAPTURE_REQUEST_TAG_KEY = factory.create("androidx.camera.camera2.pipe.captureRequestTag", Object.class);
      IGNORE_3A_REQUIRED_KEY = factory.create("androidx.camera.camera2.pipe.ignore3ARequiredParameters", Boolean.class);
   }
}
