package stark.common.basic.media.audio;

/**
 * Audio file formats the app writes.
 */
public enum AudioFormat {
    WAV(".wav");

    private final String suffix;

    AudioFormat(String suffix) {
        this.suffix = suffix;
    }

    /** File name ending, with its dot. */
    public String getSuffix() {
        return suffix;
    }
}
