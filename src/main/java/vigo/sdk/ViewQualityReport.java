/*
 * Holds an immutable snapshot of playback quality: the number of buffering events, the current
 * buffering time and the playback start value. getPlaybackStartT returns the playback start value
 * unchanged.
 */
package vigo.sdk;

public class ViewQualityReport {
    public final int numberOfBuffering;
    public final long currentBufferingTime;
    public final long playbackStart;

    public ViewQualityReport(int numberOfBuffering, long currentBufferingTime, long playbackStart) {
        this.numberOfBuffering = numberOfBuffering;
        this.currentBufferingTime = currentBufferingTime;
        this.playbackStart = playbackStart;
    }

    public long getPlaybackStartT() {
        return playbackStart;
    }
}
