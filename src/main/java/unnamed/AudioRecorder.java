/*
 * Records mono audio into a fresh m4a file under the selection directory and exposes isRecording,
 * isPaused and durationSeconds as snapshot state that UI code can observe. Callers begin with
 * startRecording, may pause and resume, and finish with either stopRecording or cancelRecording.
 * stopRecording returns the file and its length in seconds; cancelRecording deletes the file. Time
 * is tracked as elapsedMillis from finished segments plus the time since startTimeMillis, and
 * updateDuration converts that total to seconds while recording runs.
 */
package unnamed;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Build;

import java.io.File;
import java.util.UUID;

import kotlin.Pair;
import androidx.compose.runtime.MutableState;
import kotlin.ranges.RangesKt;
public final class AudioRecorder {
    public static final int LIMIT = 8;
    public final Context context;
    public final MutableState durationSeconds$delegate;
    /**
     * Holds the milliseconds from segments that ended at a pause; startTimeMillis marks the start
     * of the segment now running.
     */
    public long elapsedMillis;
    public final MutableState isPaused$delegate;
    public final MutableState isRecording$delegate;
    public File outputFile;
    public MediaRecorder recorder;
    public long startTimeMillis;

    public AudioRecorder(Context context) {
        MutableState mutableStateOf$default;
        MutableState mutableStateOf$default2;
        MutableState mutableStateOf$default3;
        this.context = context;
        mutableStateOf$default = SnapshotStateKt.mutableStateOf$default(false, null, 2, null);
        this.isRecording$delegate = mutableStateOf$default;
        mutableStateOf$default2 = SnapshotStateKt.mutableStateOf$default(false, null, 2, null);
        this.isPaused$delegate = mutableStateOf$default2;
        mutableStateOf$default3 = SnapshotStateKt.mutableStateOf$default(Double.valueOf(0.0d), null, 2, null);
        this.durationSeconds$delegate = mutableStateOf$default3;
    }

    public final boolean isRecording() {
        return ((Boolean) this.isRecording$delegate.getValue()).booleanValue();
    }

    public final void setRecording(boolean z) {
        this.isRecording$delegate.setValue(Boolean.valueOf(z));
    }

    public final boolean isPaused() {
        return ((Boolean) this.isPaused$delegate.getValue()).booleanValue();
    }

    public final void setPaused(boolean z) {
        this.isPaused$delegate.setValue(Boolean.valueOf(z));
    }

    public final double getDurationSeconds() {
        return ((Number) this.durationSeconds$delegate.getValue()).doubleValue();
    }

    public final void setDurationSeconds(double d) {
        this.durationSeconds$delegate.setValue(Double.valueOf(d));
    }

    public final void startRecording() {
        final MediaRecorder mr;
        // A random UUID in the file name keeps takes from sharing a file.
        final File out = new File(MediaUtilsKt.getSelectionDir(this.context), "sprache-" + UUID.randomUUID() + ".m4a");
        int sdk = Build.VERSION.SDK_INT;
        // From SDK 31 the recorder is built by MediaRecorder(Context); older devices
        // use the no-argument constructor.
        if (sdk >= 31) {
            Build_sdkKt.requireApi31();
            mr = new MediaRecorder(this.context);
        } else {
            mr = new MediaRecorder();
        }
        try {
            mr.setAudioSource(1);
            mr.setOutputFormat(2);
            mr.setAudioEncoder(3);
            // 44100 Hz, one channel and 64000 bit/s. The 300000 ms maximum is 300 s, the same
            // figure passed to clamp in stopRecording.
            mr.setAudioSamplingRate(44100);
            mr.setAudioChannels(1);
            mr.setAudioEncodingBitRate(64000);
            mr.setMaxDuration(300000);
            mr.setOutputFile(out.getAbsolutePath());
            mr.prepare();
            mr.start();
        } catch (Exception e) {
            try {
                mr.release();
            } catch (Throwable ignored) {
                // release failures are ignored
            }
            out.delete();
            ToastKt.showToast("Die Aufnahme ließ sich nicht starten.");
            return;
        }
        // State is set only after start succeeds, and the clock restarts at zero for the new take.
        this.recorder = mr;
        this.outputFile = out;
        setRecording(true);
        setPaused(false);
        this.startTimeMillis = System.currentTimeMillis();
        this.elapsedMillis = 0L;
        setDurationSeconds(0.0d);
    }

    public final Pair<File, Double> stopRecording() {
        // This must run before setRecording(false), because updateDuration does nothing once
        // recording is off; it folds the running segment into the final duration.
        updateDuration();
        final MediaRecorder mr = this.recorder;
        final File out = this.outputFile;
        // The fields are cleared before stop, so a repeated call finds no file and ends with the
        // toast and a null result.
        this.recorder = null;
        this.outputFile = null;
        setRecording(false);
        setPaused(false);
        try {
            if (mr != null) {
                mr.stop();
            }
        } catch (Throwable ignored) {
            // failures while stopping are ignored
        }
        try {
            if (mr != null) {
                mr.release();
            }
        } catch (Throwable ignored) {
            // release failures are ignored
        }
        if (out != null) {
            double secs = RangesKt.coerceAtMost(getDurationSeconds(), 300.0d);
            // Takes shorter than one second, or files under 200 bytes, are deleted. For example,
            // 0.8 s returns null with a toast, while 3.2 s with a large enough file returns the
            // pair.
            if (secs < 1.0d || out.length() < 200) {
                out.delete();
                ToastKt.showToast("Zu kurz – bitte etwas länger sprechen.");
                return null;
            }
            return PairFactory.create(out, Double.valueOf(secs));
        }
        // Reached when no output file is set, for example after stop is called without a
        // successful start.
        ToastKt.showToast("Die Aufnahme ließ sich nicht starten.");
        return null;
    }

    public final void pauseRecording() {
        final MediaRecorder mr = this.recorder;
        // This is a no-op without a recorder or when already paused, so repeated pauses do not
        // count the same span twice.
        if (mr == null || isPaused()) {
            return;
        }
        mr.pause();
        // Example: start at 1000 ms, then pause at 4000 adds 3000. A resume at 10000 restarts the
        // clock. updateDuration at 12000 gives (3000 + 2000) / 1000 = 5.0 s, which leaves out the
        // paused gap.
        this.elapsedMillis += System.currentTimeMillis() - this.startTimeMillis;
        setPaused(true);
    }

    public final void resumeRecording() {
        final MediaRecorder mr = this.recorder;
        if (mr == null || !isPaused()) {
            return;
        }
        mr.resume();
        this.startTimeMillis = System.currentTimeMillis();
        setPaused(false);
    }

    public final void cancelRecording() {
        final MediaRecorder mr = this.recorder;
        this.recorder = null;
        setRecording(false);
        setPaused(false);
        try {
            if (mr != null) {
                mr.stop();
            }
        } catch (Throwable ignored) {
            // failures while stopping are ignored
        }
        try {
            if (mr != null) {
                mr.release();
            }
        } catch (Throwable ignored) {
            // release failures are ignored
        }
        // Unlike stopRecording, cancel deletes the file whatever its length, and durationSeconds
        // keeps its last value.
        File file = this.outputFile;
        if (file != null) {
            file.delete();
        }
        this.outputFile = null;
    }

    public final void updateDuration() {
        // A paused or stopped recording keeps the last computed value.
        if (isRecording() && !isPaused()) {
            setDurationSeconds((this.elapsedMillis + (System.currentTimeMillis() - this.startTimeMillis)) / 1000.0d);
        }
    }
}
