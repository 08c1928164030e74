/*
 * Plays call sounds on one daemon executor thread: callers only update the volatile currentSound
 * and generation and queue tasks. Each queued play task tears down the previous sound through
 * stopAll, then rechecks currentSound so requests superseded while queued play nothing. Ringing
 * also gets a 60-second stop timer keyed by generation. When no system ringtone is available,
 * Companion.synthesize builds 16-bit mono PCM that playPcm loops through an AudioTrack.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
public final class CallRingtonePlayer {
    private static final int SR = 22050;
    public static final Companion Companion = new Companion(null);
    public final Context context;
    public final ScheduledExecutorService executor;
    public Ringtone ringtone;
    public AudioTrack audioTrack;
    public volatile String currentSound = "";
    /**
     * Bumped on each accepted play; the ringing timer acts only while this still equals the value
     * it captured.
     */
    public volatile int generation;

    public CallRingtonePlayer(Context context) {
        this.context = context;
        // One thread runs tasks in submission order, so a request's stopAll always runs after
        // earlier tasks; daemon so it does not keep the process alive.
        this.executor = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
            @Override
            public final Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "anruf-ton");
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    public final void startRinging() {
        play("klingeln");
    }

    public final void startDialTone() {
        play("waehlton");
    }

    public final void stop() {
        if (this.currentSound.length() == 0) {
            return;
        }
        // Clearing first makes queued play tasks and the ringing timer, which both recheck
        // currentSound, do nothing.
        this.currentSound = "";
        this.executor.execute(new Runnable() {
            @Override
            public final void run() {
                CallRingtonePlayer.this.stopAll();
            }
        });
    }

    public final void play(final String sound) {
        // Repeating the current sound is ignored, so a second startRinging neither restarts the
        // ringtone nor its timer.
        if (Equality.areEqual(this.currentSound, sound)) {
            return;
        }
        // A disabled dial tone returns early, leaving any current sound playing.
        if (Equality.areEqual(sound, "waehlton") && !Settings.INSTANCE.isDialToneEnabled()) {
            return;
        }
        this.currentSound = sound;
        this.generation++;
        final int gen = this.generation;
        this.executor.execute(new Runnable() {
            @Override
            public final void run() {
                CallRingtonePlayer.this.stopAll();
                // Example: startRinging then an immediate stop leaves currentSound empty, so this
                // task only stops and starts nothing.
                if (!Equality.areEqual(CallRingtonePlayer.this.currentSound, sound)) {
                    return;
                }
                if (Equality.areEqual(sound, "klingeln")) {
                    CallRingtonePlayer.this.playRingtone();
                } else {
                    CallRingtonePlayer.this.playBusyTone();
                }
            }
        });
        if (Equality.areEqual(sound, "klingeln")) {
            // Ringing ends by itself unless another sound was started meanwhile.
            this.executor.schedule(new Runnable() {
                @Override
                public final void run() {
                    // Example: startRinging, stop, startRinging within 60 s raises generation, so
                    // the first timer leaves the second ringing alone.
                    if (CallRingtonePlayer.this.generation != gen || !Equality.areEqual(CallRingtonePlayer.this.currentSound, "klingeln")) {
                        return;
                    }
                    CallRingtonePlayer.this.currentSound = "";
                    CallRingtonePlayer.this.stopAll();
                }
            }, 60L, TimeUnit.SECONDS);
        }
    }

    public final void playRingtone() {
        AudioManager audioManager = (AudioManager) this.context.getSystemService(AudioManager.class);
        // Ringer modes: 0 silent, 1 vibrate, 2 normal, assumed without an AudioManager; vibrate
        // mode vibrates without sound.
        int mode = audioManager != null ? audioManager.getRingerMode() : 2;
        if (mode != 0) {
            vibrate(true);
        }
        if (mode != 2) {
            return;
        }
        Uri u = RingtoneManager.getActualDefaultRingtoneUri(this.context, 1);
        if (u == null) {
            u = RingtoneManager.getDefaultUri(1);
        }
        Ringtone r = u != null ? RingtoneManager.getRingtone(this.context, u) : null;
        if (r == null) {
            // No ringtone: 2.2 s of four 0.15 s beeps, 660 and 880 Hz alternating at 0, 0.16, 0.42
            // and 0.58 s, looped with ringtone usage.
            playPcm(Companion.synthesize(2.2d, ListFactory.listOf(new Pair[]{PairFactory.of(Double.valueOf(0.0d), 660.0d), PairFactory.of(Double.valueOf(0.16d), 880.0d), PairFactory.of(Double.valueOf(0.42d), 660.0d), PairFactory.of(Double.valueOf(0.58d), 880.0d)}), 0.15d, 0.35d, true), 6);
            return;
        }
        r.setAudioAttributes(new AudioAttributes.Builder().setUsage(6).setContentType(4).build());
        if (Build.VERSION.SDK_INT >= 28) {
            r.setLooping(true);
        }
        try {
            r.play();
            // Stored only after play succeeds; a failed play leaves vibration only.
            this.ringtone = r;
        } catch (Exception unused) {
        }
    }

    public final void playBusyTone() {
        // 3 s buffer: a 1 s 420 Hz sine at amplitude 0.55, then 2 s of silence, looped with
        // signalling usage.
        playPcm(Companion.synthesize(3.0d, java.util.Collections.singletonList(PairFactory.of(Double.valueOf(0.0d), 420.0d)), 1.0d, 0.55d, false), 3);
    }

    public final void playPcm(short[] pcm, int usage) {
        try {
            // Static mode; the buffer is pcm.length * 2 bytes since each 16-bit mono sample takes
            // two.
            AudioTrack t = new AudioTrack.Builder().setAudioAttributes(new AudioAttributes.Builder().setUsage(usage).setContentType(4).build()).setAudioFormat(new AudioFormat.Builder().setEncoding(2).setSampleRate(SR).setChannelMask(4).build()).setTransferMode(0).setBufferSizeInBytes(pcm.length * 2).build();
            t.write(pcm, 0, pcm.length);
            // Loop count -1 repeats the whole clip until stopAll stops the track.
            t.setLoopPoints(0, pcm.length, -1);
            t.play();
            this.audioTrack = t;
        } catch (Exception unused) {
        }
    }

    public final void stopAll() {
        vibrate(false);
        Ringtone ringtone = this.ringtone;
        if (ringtone != null) {
            try {
                ringtone.stop();
            } catch (Exception e) {
            }
        }
        this.ringtone = null;
        AudioTrack audioTrack = this.audioTrack;
        if (audioTrack != null) {
            try {
                audioTrack.stop();
                audioTrack.release();
            } catch (Exception e2) {
            }
        }
        this.audioTrack = null;
    }

    public final void vibrate(boolean on) {
        Vibrator v;
        if (Build.VERSION.SDK_INT >= 31) {
            VibratorManager vm2 = (VibratorManager) this.context.getSystemService(VibratorManager.class);
            v = vm2 != null ? vm2.getDefaultVibrator() : null;
        } else {
            v = (Vibrator) this.context.getSystemService(Vibrator.class);
        }
        if (v == null) {
            return;
        }
        if (!on) {
            v.cancel();
        } else if (v.hasVibrator()) {
            try {
                // No delay, 800 ms on, 1200 ms off, repeating from index 0 until cancelled.
                v.vibrate(VibrationEffect.createWaveform(new long[]{0L, 800L, 1200L}, 0));
            } catch (Exception e) {
            }
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public final short[] synthesize(double seconds, List tones, double toneDur, double amp, boolean square) {
            // Example: 2.2 s gives 48510 samples; tone samples past the end are dropped by the
            // break below.
            int n = (int) (seconds * CallRingtonePlayer.SR);
            short[] buf = new short[n];
            for (Pair pair : (List<Pair>) tones) {
                double startT = ((Number) pair.component1()).doubleValue();
                double freq = ((Number) pair.component2()).doubleValue();
                int s0 = (int) (CallRingtonePlayer.SR * startT);
                int sn = (int) (CallRingtonePlayer.SR * toneDur);
                for (int i = 0; i < sn; i++) {
                    int idx = i + s0;
                    if (idx >= n) {
                        break;
                    }
                    // t restarts at 0 for each tone, so every tone starts at phase 0.
                    double t = i / (double) CallRingtonePlayer.SR;
                    double phase = ((t * freq) % 1.0d);
                    // With square set, 4|phase − 0.5| − 1 falls linearly from 1 to −1 and back
                    // each cycle; otherwise a sine.
                    double y = square ? 4.0d * Math.abs(phase - 0.5d) - 1.0d : Math.sin(phase * 6.283185307179586d);
                    // 30 ms fade-in and 50 ms fade-out; e.g. t = 15 ms gives 0.5.
                    double env = Math.min(1.0d, Math.min(t / 0.03d, (toneDur - t) / 0.05d));
                    // Adding lets overlapping tones mix; the clamp keeps the sum within ±32767.
                    double p = buf[idx] + y * env * amp * 32767.0d;
                    buf[idx] = (short) (int) kotlin.ranges.RangesKt.coerceIn(p, -32767.0d, 32767.0d);
                }
            }
            return buf;
        }
    }
}
