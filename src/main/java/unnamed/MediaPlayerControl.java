package unnamed;

import android.net.Uri;

/**
 * Declares a playback control that is also a SourceHandle and a SurfaceHost. setMediaSource takes
 * every setup collaborator in one call; the other methods set listeners, surface size and playback
 * flags, load a Uri, seek, and drive prepare, play, pause, stop and reset.
 */
public interface MediaPlayerControl extends SourceHandle, SurfaceHost {
    void setEventListener(ControlEventListener eventListener);
    void setAnalyticsListener(ControlAnalyticsListener analyticsListener);
    void setSurfaceSize(int width, int height);
    void setMediaSource(SourceHandle mediaSource, RenderersProvider renderersFactory,
                        TrackPicker trackSelector, LoadPolicy loadControl,
                        BandwidthEstimate bandwidthMeter, boolean playWhenReady,
                        RenderTarget renderer, ControlOptions audioAttributes,
                        ResizeSetting resizeMode, BitrateEstimate initialBitrateEstimate,
                        DeviceDetails deviceInfo, SeekSettings seekParameters,
                        WeightSetting heterodyneWeight, VolumeControlSetting deviceVolumeControlEnabled,
                        SuppressionSetting playbackSuppressionReason, SurfaceHost videoSurfaceView,
                        VolumeSetting deviceVolume, SeekIncrement seekIncrementMs);
    void setPlayWhenReady(boolean playWhenReady);
    /**
     * Returns ControlOptions, the same type setMediaSource takes as its audioAttributes argument.
     */
    ControlOptions getTrackSelector();
    void setSkipSilence(boolean skipSilence);
    void setVideoUri(Uri uri);
    void seekToWindow(int windowIndex, int windowOffsetMs, boolean performSeek);
    void stopPlayback();
    void prepare();
    void pause();
    void play();
    boolean isPlaying();
    void reset();
}
