/*
 * Opens a full-screen ad overlay for an ad web view, first replacing that view with a freshly
 * created and loaded one when needed. launch fetches the component for the stored settings and
 * picks which view to use. It then builds an OverlayOptions from the media state and the response
 * flags, packs everything into an AdOverlayInfoParcel, and hands that to OverlayOpener.open. Every
 * input is captured in final fields by the constructor, so one launcher always opens the overlay
 * for the same response and config. A zzcfk failure while creating the view is logged and ends the
 * launch without opening anything.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.zzcfk;

public final class AdOverlayLauncher implements OverlayLaunchAction {
    public final Context context;
    public final AdViewFactory adLoader;
    public final AdConfig adConfig;
    public final RequestInfo requestFactory;
    public final AdResponse adResponse;
    public final AdSettings adSettings;
    public final AdWebView adView;
    public final MediaState gmsListener;
    public final boolean hasVideo;
    public final VideoPolicy videoPolicy;

    public AdOverlayLauncher(Context context, AdViewFactory adLoader, AdConfig adConfig, RequestInfo requestFactory, AdResponse adResponse, AdSettings adSettings, AdWebView adView, MediaState gmsListener, boolean hasVideo, VideoPolicy videoPolicy) {
        this.context = context;
        this.adLoader = adLoader;
        this.adConfig = adConfig;
        this.requestFactory = requestFactory;
        this.adResponse = adResponse;
        this.adSettings = adSettings;
        this.adView = adView;
        this.gmsListener = gmsListener;
        this.hasVideo = hasVideo;
        this.videoPolicy = videoPolicy;
    }

    @Override
    public final void launch(boolean overlaySkipped, Context targetContext, OverlayCallback view) {
        // The component is looked up on every call. Its binding target, tracker and overlay
        // listener are all used below, so the recreation branch and the parcel share the same
        // component.
        AdComponent adNetwork = (AdComponent) Components.get(this.adSettings);
        AdWebView viewToUse;
        try {
            AdResponse response = this.adResponse;
            // A fresh view replaces the current one when it has to be recreated.
            if (this.adView.needsRecreation() && ((Boolean)FlagRegistry.getInstance().getValue(Flags.recreateOverlayView)).booleanValue()) {
                // Both conditions must hold; with the flag off, a view that needs recreation is
                // reused as it is. The new view is built from the config's creation spec with the
                // other two arguments null.
                viewToUse = this.adLoader.create(this.adConfig.creationSpec, null, null);
                ViewBinder.bind(viewToUse, adNetwork.getBindingTarget());
                ViewTracker pcc = new ViewTracker();
                pcc.start(this.context, (View) viewToUse);
                // The media listener goes to the tracker only when the ad has video; otherwise
                // null is passed.
                adNetwork.getTracker().attach(viewToUse, true, this.hasVideo ? this.gmsListener : null);
                viewToUse.getClient().setReadyListener(new ReadyCallback(pcc, viewToUse));
                viewToUse.getClient().setCloseListener(new CloseCallback(viewToUse));
                ResponseContent content = response.content;
                // The new view loads the response's text content itself, while the reused view
                // keeps whatever it already shows.
                viewToUse.loadContent(content.primaryText, content.secondaryText, null);
            } else {
                viewToUse = this.adView;
            }
        } catch (zzcfk e) {
            Logger.error("", e);
            return;
        }

        // Set on whichever view was chosen, before the overlay options are gathered.
        viewToUse.setOverlayActive(true);
        // Without video the three media-derived values fall back to false, false and 0.0F, so
        // gmsListener is never queried in that case.
        boolean z1 = this.hasVideo ? this.gmsListener.isActive(false) : false;
        ServiceLocator.getDeviceService();
        boolean deviceFlag = DeviceInfo.detect(this.context);
        boolean z2 = this.hasVideo ? this.gmsListener.isAvailable() : false;
        float volume = this.hasVideo ? this.gmsListener.getVolume() : 0.0F;
        boolean primaryOption = this.adResponse.primaryOverlayOption;
        boolean secondaryOption = this.adResponse.secondaryOverlayOption;
        // The fixed -1 fills the fifth option slot, and overlaySkipped comes straight from the
        // caller.
        OverlayOptions options = new OverlayOptions(z1, deviceFlag, z2, volume, -1, overlaySkipped, primaryOption, secondaryOption);
        if (view != null) {
            // The callback is optional; it is prepared before the parcel that also carries it is
            // built.
            view.prepare();
        }
        ServiceLocator.getOverlayService();
        OverlayListener overlayListener = adNetwork.getOverlayListener();
        // The parcel carries the chosen view, which is not necessarily this.adView, and includes
        // videoPolicy only when the response sets usesVideoPolicy.
        AdOverlayInfoParcel openInfo = new AdOverlayInfoParcel(
                null,
                overlayListener,
                null,
                viewToUse,
                this.adResponse.overlayMode,
                this.requestFactory,
                this.adResponse.overlayLabel,
                options,
                this.adResponse.content.primaryText,
                this.adResponse.content.secondaryText,
                this.adConfig.slotId,
                view,
                this.adResponse.usesVideoPolicy ? this.videoPolicy : null);
        OverlayOpener.open(targetContext, openInfo, true);
    }
}
