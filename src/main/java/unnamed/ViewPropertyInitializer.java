package unnamed;

import android.view.View;

import java.util.Map;

/**
 * Copies each field of a NativeAdData into the NativeAdContent setters at construction, and sets
 * the video content and overlay flags to true whatever the data says.
 */
public final class ViewPropertyInitializer extends NativeAdContent {
    public final NativeAdData settings;

    public ViewPropertyInitializer(NativeAdData settings) {
        this.settings = settings;
        setCallToAction(settings.getCallToAction());
        setImages(settings.getImages());
        setSecondaryText(settings.getSecondaryText());
        setExtraInfo(settings.getExtraInfo());
        setAdvertiser(settings.getAdvertiser());
        setBody(settings.getBody());
        setRatingValue(settings.getRatingValue());
        setStore(settings.getStore());
        setHeadline(settings.getHeadline());
        setTag(settings.getTag());
        setHasVideoContent(true);
        setHasOverlay(true);
        setMediaContent(settings.getMediaContent());
    }

    @Override
    public final void trackView(View view, Map viewMap, Map extraMap) {
        // The view is looked up in ViewRegistry.views and the result is handed to
        // ViewSupport.handle; neither map passed in is consulted.
        ViewSupport.handle(ViewRegistry.views.get(view));
    }
}
