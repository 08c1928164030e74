/*
 * Helpers for the photo-capture output path: updateExif copies Exif metadata onto a temporary
 * image file, and writeOutput decides from OutputOptions whether the temporary file becomes the
 * output Uri. An IOException becomes an ImageProcessingException with code 1, and any other
 * throwable passes on unchanged through sneakyThrow.
 */
package unnamed;

import android.media.ExifInterface;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

import unnamed.PhotoCapture.OutputOptions;

public abstract class ImageOutputHelper {
	public static File createTempFile(OutputOptions outputOptions) {
		throw null;
	}

	public static boolean isRotated(OutputOptions outputOptions) {
		throw null;
	}

	public static boolean isCompressed(OutputOptions outputOptions) {
		throw null;
	}

	public static boolean isLossless(OutputOptions outputOptions) {
		throw null;
	}

	public static void updateExif(File tempFile, ExifMetadata exifMetadata, OutputOptions outputOptions, int orientation) {
		try {
			try {
				// makes the IOException handler below legal for the compiler
				if (false) {
					throw (IOException) null;
				}
				// Reads the temp file's metadata and copies exifMetadata onto it; orientation is
				// filled in only when the copy left it at 0 and the caller gave a defined value.
				ExifMetadata tempExif = ExifMetadata.fromFile(tempFile);
				exifMetadata.copyTo(tempExif);
				if (tempExif.getOrientation() == 0 && orientation != ExifInterface.ORIENTATION_UNDEFINED) {
					tempExif.setOrientation(orientation);
				}
			} catch (IOException e) {
				throw new ImageProcessingException(1, "Failed to update Exif data", e);
			}
			throw null;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public static Uri writeOutput(File tempFile, final OutputOptions outputOptions) {
		try {
			try {
				// makes the IOException handler below legal for the compiler
				if (false) {
					throw (IOException) null;
				}
				// Lossless output goes straight to createOutputUri; output with neither
				// compression nor rotation yields null. The finally block deletes tempFile on
				// every path, including a thrown exception, and after createOutputUri has
				// returned.
				if (isLossless(outputOptions)) {
					return createOutputUri(tempFile, outputOptions);
				}
				if (!isCompressed(outputOptions) && !isRotated(outputOptions)) {
					return null;
				}
			} catch (IOException e) {
				throw new ImageProcessingException(1, "Failed to write to OutputStream.", null);
			} finally {
				tempFile.delete();
			}
			throw null;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public static Uri createOutputUri(File outputFile, OutputOptions outputOptions) {
		throw null;
	}

	// rethrows any throwable, checked or not, without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked, so the original throwable is rethrown as it is; the
		// RuntimeException return type only lets callers write throw sneakyThrow(...).
		throw (T) thrown;
	}
}
