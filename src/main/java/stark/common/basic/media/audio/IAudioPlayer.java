package stark.common.basic.media.audio;

/**
 * An audio player.
 */
public interface IAudioPlayer {

    /** Told of the player's progress. */
    interface IListener {
        void onPlayChange(boolean isPlaying);

        void onUpdatePlayTime(int curTimeMs, int totalTimeMs);
    }
}
