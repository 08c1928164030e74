/*
 * Playback source contract: seeking, position, duration, end state, a start check for a given
 * player, and a listener for source changes.
 */
package unnamed;

public interface MediaPlaybackController {

    void seekTo(long timeUs);

    long getPositionUs();

    long getDurationUs();

    boolean isEnded();

    boolean shouldStart(androidx.media3.exoplayer.j player);

    interface Listener {
        void onSourceChanged(MediaPlaybackController sourceManager);
    }
}
