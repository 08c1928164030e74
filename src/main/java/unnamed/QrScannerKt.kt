/*
 * Shows a full-screen camera view that asks for the camera permission, scans frames for a QR code
 * and reports the first decoded text. Once permission is granted, QrScanner binds a preview and an
 * image analyzer to the lifecycle. Frames are decoded by decodeQrCode on a single-thread executor,
 * and an AtomicBoolean lets only one result reach the main thread. Two disposable effects shut the
 * executor down and unbind the camera when the camera branch leaves composition. A denial or a
 * binding failure is shown as a text message instead.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.core.content.ContextCompat
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer

@Composable
fun QrScanner(
    onResult: (String) -> Unit,
    onCancel: () -> Unit,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // The state is seeded from the current grant, so a user who already granted access skips the
    // prompt.
    val hasPermission = remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA,
            ) == PackageManager.PERMISSION_GRANTED,
        )
    }
    // cameraBusy becomes true only when the permission request is refused, and it selects the
    // settings hint in the prompt text below.
    val cameraBusy = remember { mutableStateOf(false) }
    val cameraFailed = remember { mutableStateOf(false) }

    // A grant flips the Box into the camera branch, while a refusal switches the prompt to the
    // settings hint.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { granted ->
            hasPermission.value = granted
            cameraBusy.value = !granted
        },
    )

    // The analyzer is created once in the view factory, so it reads this state to call the newest
    // onResult rather than the first one.
    val currentOnResult = rememberUpdatedState(onResult)

    // The Unit key runs this only once per entry into composition.
    LaunchedEffect(Unit) {
        if (!hasPermission.value) {
            launcher.launch(Manifest.permission.CAMERA)
        }
    }

    // Remembered across recompositions, so a later decoded frame cannot fire onResult a second
    // time.
    val resultSent = remember { AtomicBoolean(false) }

    LaunchedEffect(Unit) {
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .testTag("qrScanner"),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            "QR-Code im Browser scannen",
            modifier = Modifier.padding(top = 48.dp, bottom = 16.dp),
            color = Color.White,
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .padding(24.dp),
            contentAlignment = Alignment.Center,
        ) {
            if (hasPermission.value) {
                val executor = remember { Executors.newSingleThreadExecutor() }
                // The executor is shut down when the granted branch leaves composition.
                DisposableEffect(Unit) {
                    ExecutorDisposable(executor)
                }

                // The factory runs once per view, and the listener runs on the main thread after
                // the provider future completes.
                AndroidView(
                    factory = { ctx ->
                        val previewView = PreviewView(ctx)
                        val cameraProviderFuture = ProcessCameraProvider.getInstance(ctx)
                        cameraProviderFuture.addListener({
                            // get() does not block here, because the listener fires only after the
                            // future has finished.
                            val cameraProvider = cameraProviderFuture.get()
                            val preview = Preview.Builder().build()
                            preview.setSurfaceProvider(previewView.surfaceProvider)

                            // KEEP_ONLY_LATEST drops frames while a decode is still running, so
                            // the analyzer always gets the newest frame.
                            val imageAnalysis = ImageAnalysis.Builder()
                                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                                .build()

                            // One reader serves every frame on the single analyzer thread, and
                            // decodeQrCode resets it after each use.
                            val reader = MultiFormatReader()
                            // Restricting the reader to QR codes narrows the search, and
                            // TRY_HARDER trades speed for accuracy.
                            reader.setHints(
                                mapOf(
                                    DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE),
                                    DecodeHintType.TRY_HARDER to true,
                                ),
                            )

                            imageAnalysis.setAnalyzer(executor) { imageProxy: ImageProxy ->
                                val text = decodeQrCode(reader, imageProxy)
                                // Only the first decoded code is delivered, on the main thread
                                if (text != null && resultSent.compareAndSet(false, true)) {
                                    // The analyzer runs on the executor's thread, so the callback
                                    // is posted to the main thread.
                                    ContextCompat.getMainExecutor(ctx).execute { currentOnResult.value(text) }
                                }
                            }

                            try {
                                // Clears earlier bindings of this process-wide provider first, so
                                // the new use cases are not rejected.
                                cameraProvider.unbindAll()
                                val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                                // Binding to lifecycleOwner starts and stops the camera along with
                                // that lifecycle.
                                cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, preview, imageAnalysis)
                            } catch (_: Exception) {
                                // Binding errors are shown over the preview.
                                cameraFailed.value = true
                            }
                        }, ContextCompat.getMainExecutor(ctx))
                        previewView
                    },
                    modifier = Modifier
                        .fillMaxSize()
                        .border(2.dp, Color.White, RoundedCornerShape(16.dp)),
                )
                if (cameraFailed.value) {
                    Text(
                        "Die Kamera konnte nicht gestartet werden.",
                        modifier = Modifier.padding(24.dp),
                        color = Color.White,
                    )
                }

                // Releases the camera when the granted branch leaves composition.
                DisposableEffect(Unit) {
                    UnbindCameraDisposable(this, context)
                }
            } else {
                // Before any permission result, cameraBusy is false and the preparing text is
                // shown.
                val scannerPrompt = if (cameraBusy.value) {
                    "Ohne Kamera lässt sich kein Gerät koppeln. Erlaube den Zugriff in den Einstellungen."
                } else {
                    "Kamera wird vorbereitet …"
                }
                Text(scannerPrompt, modifier = Modifier.padding(24.dp), color = Color.White)
            }
        }

        Text(
            "Öffne im Browser das Acme Portal, melde dich an und tippe dort auf „Mit der App koppeln“.",
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
            color = Color(0xFFB0B8C8),
        )

        TextButton(
            onClick = onCancel,
            modifier = Modifier.testTag("qrAbbrechen"),
        ) {
            Text("Abbrechen")
        }
    }

}

/**
 * Decodes one analysis frame and returns the QR text, or null when nothing is found or anything
 * throws. It copies the luminance plane into an array and passes rowStride as the data width,
 * cropped to the frame's width. For example, a frame 640 wide with a stride of 704 is read as
 * 704-byte rows, and only the first 640 bytes of each row are used, so padding is ignored. The
 * finally block always resets the reader and closes the frame.
 */
fun decodeQrCode(reader: MultiFormatReader, imageProxy: ImageProxy): String? {
    return try {
        // With the default YUV_420_888 analysis format, plane 0 holds the luminance (Y) bytes,
        // which are all ZXing needs.
        val plane = imageProxy.planes[0]
        val rowStride = plane.rowStride
        val bytes = plane.buffer
        // Copies the buffer's remaining bytes, because the luminance source needs a byte array.
        val data = ByteArray(bytes.remaining())
        bytes.get(data)
        val width = imageProxy.width
        val height = imageProxy.height
        val source = PlanarYUVLuminanceSource(
            data,
            rowStride,
            height,
            0,
            0,
            width,
            height,
            false,
        )
        val binaryBitmap = BinaryBitmap(HybridBinarizer(source))
        // decodeWithState reuses the hints set earlier, and it throws when no code is found, which
        // the catch turns into null.
        reader.decodeWithState(binaryBitmap).text
    } catch (_: Exception) {
        null
    } finally {
        reader.reset()
        // CameraX delivers no further frames to the analyzer until each frame is closed.
        imageProxy.close()
    }
}
