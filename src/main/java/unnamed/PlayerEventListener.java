/*
 * Gathers SurfaceHolder and TextureView surface callbacks, together with decoder, audio, video,
 * text, metadata and volume callbacks, into one object bound to a PlayerHolder. Most callbacks
 * forward unchanged to the holder's event listener. Some first record formats, decoder stats, the
 * surface texture or the surface size in the holder. Video size changes, skip-silence changes and
 * the first frame on the current surface are instead raised as numbered events, each queued on the
 * holder's EventDispatcher and delivered by the dispatch call right after.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;
import android.view.TextureView;

public final class PlayerEventListener implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener, VideoOutputListener, AudioOutputListener, TextOutputListener, MetadataListener, SurfaceSizeListener, OffloadListener, VolumeChangeListener {
    public final PlayerHolder player;

    public PlayerEventListener(PlayerHolder player, PlayerEventSource source) {
        // Every callback acts on this holder.
        this.player = player;
    }

    @Override
    public final void onVideoDecoderError(Exception exception) {
        PlayerHolder.getEventListener(player).onVideoDecoderError(exception);
    }

    @Override
    public final void onVideoDecoderInitialized(MediaFormat2 format, DecoderReuseInfo reuseInfo) {
        // The format is stored before forwarding, so anything that reads the holder during the
        // forwarded callback sees the new format.
        PlayerHolder.setVideoFormat(player, format);
        PlayerHolder.getEventListener(player).onVideoDecoderInitialized(format, reuseInfo);
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }

    @Override
    public final void onRenderedFirstFrame(Object output, long renderTimeMs) {
        PlayerHolder.getEventListener(player).onRenderedFirstFrame(output, renderTimeMs);
        if (PlayerHolder.getVideoSurface(player) == output) {
            EventDispatcher dispatcher = PlayerHolder.getEventDispatcher(player);
            // The queued event is delivered by the dispatch call that follows.
            dispatcher.queueEvent(26, RenderEvent.RENDERED_FIRST_FRAME);
            dispatcher.dispatch();
        }

    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Only width and height are kept; the pixel format is ignored.
        PlayerHolder.setSurfaceSize(player, width, height);
    }

    @Override
    public final void onVideoEnabled(DecoderStats stats) {
        PlayerHolder.setVideoInfo(player, stats);
        PlayerHolder.getEventListener(player).onVideoEnabled(stats);
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public final void onDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        PlayerHolder.getEventListener(player).onDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
    }

    @Override
    public final void onLoadingChanged(boolean enabled) {
        // The flag is not passed on; the holder is simply told that loading changed.
        PlayerHolder.notifyLoadingChanged(player);
    }

    @Override
    public final void onVideoInputFormatChanged(DecoderStats stats) {
        PlayerHolder.setAudioInfo(player, stats);
        PlayerHolder.getEventListener(player).onVideoInputFormatChanged(stats);
    }

    @Override
    public final void onAudioUnderrun(int count, long elapsedMs) {
        PlayerHolder.getEventListener(player).onAudioUnderrun(count, elapsedMs);
    }

    @Override
    public final void onAudioSinkError(Exception exception) {
        PlayerHolder.getEventListener(player).onAudioSinkError(exception);
    }

    @Override
    public final void onAudioDecoderInitialized(MediaFormat2 format, DecoderReuseInfo reuseInfo) {
        PlayerHolder.setAudioFormat(player, format);
        PlayerHolder.getEventListener(player).onAudioDecoderInitialized(format, reuseInfo);
    }

    @Override
    public final void onVideoSizeChanged(VideoDimensions size) {
        // The size is stored first, then raised as event 25 carrying the same size object.
        PlayerHolder.setVideoSize(player, size);

        EventDispatcher dispatcher = PlayerHolder.getEventDispatcher(player);
        dispatcher.queueEvent(25, new ErrorEvent(size));
        dispatcher.dispatch();
    }

    @Override
    public final void onDroppedFrames(long offsetUs, int frameCount) {
        PlayerHolder.getEventListener(player).onDroppedFrames(offsetUs, frameCount);
    }

    @Override
    public final void onVideoDecoderReleased(String decoderName) {
        PlayerHolder.getEventListener(player).onVideoDecoderReleased(decoderName);
    }

    @Override
    public final void onVideoDisabled(DecoderStats stats) {
        PlayerHolder.getEventListener(player).onVideoDisabled(stats);
        PlayerHolder.setAudioFormat(player, null);
        PlayerHolder.setAudioInfo(player, null);
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean enabled) {
        // Repeated reports of the same value are dropped, so event 23 fires only on a real change;
        // true reported twice gives one event.
        if (PlayerHolder.isSkipSilenceEnabled(player) == enabled) {
            return;
        }
        PlayerHolder.setSkipSilenceEnabled(player, enabled);

        EventDispatcher dispatcher = PlayerHolder.getEventDispatcher(player);
        dispatcher.queueEvent(23, new SkipSilenceEvent(enabled));
        dispatcher.dispatch();
    }

    @Override
    public final void onVideoFrameProcessingOffset(int count, long bufferSize, long elapsedMs) {
        PlayerHolder.getEventListener(player).onVideoFrameProcessingOffset(count, bufferSize, elapsedMs);
    }

    @Override
    public final void onAudioDecoderReleased(String decoderName) {
        PlayerHolder.getEventListener(player).onAudioDecoderReleased(decoderName);
    }

    @Override
    public final void onVideoDecoderInitializedDetail(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
        PlayerHolder.getEventListener(player).onVideoDecoderInitializedDetail(decoderName, initializedTimestampMs, initializationDurationMs);
    }

    @Override
    public final void onPositionAdvancing(long positionMs) {
        PlayerHolder.getEventListener(player).onPositionAdvancing(positionMs);
    }

    @Override
    public final void onAudioDisabled(DecoderStats stats) {
        PlayerHolder.getEventListener(player).onAudioDisabled(stats);
        PlayerHolder.setVideoFormat(player, null);
        PlayerHolder.setVideoInfo(player, null);
    }

    @Override
    public final void onVideoError(Exception exception) {
        PlayerHolder.getEventListener(player).onVideoError(exception);
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture texture, int w, int h) {
        // The texture is stored before the size, so the holder has both once the texture becomes
        // available.
        PlayerHolder.setSurfaceTexture(player, texture);
        PlayerHolder.setSurfaceSize(player, w, h);
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        PlayerHolder.clearSurfaceTexture(player, null);
        PlayerHolder.setSurfaceSize(player, 0, 0);
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
        PlayerHolder.setSurfaceSize(player, width, height);
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        // Only the size is reset here; surfaceCreated does nothing, so SurfaceHolder surfaces are
        // tracked through their size alone.
        PlayerHolder.setSurfaceSize(player, 0, 0);
    }
}
