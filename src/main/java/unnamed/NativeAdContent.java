/*
 * Holds the content of one native ad as plain mutable fields with getters and setters, and leaves
 * view tracking to subclasses through trackView. Subclasses can override the non-final getters
 * (main image view, click handling, star rating, aspect ratio, scale) and the attach, detach and
 * destroy hooks, which do nothing here.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import java.util.List;
import java.util.Map;

// Summary: Core native ad data model capturing content fields, assets, extras, and interaction callbacks.
public abstract class NativeAdContent {

    public String advertiser;

    public String headline;

    public String body;

    public String callToAction;

    public AdIcon adIcon;

    public List images;

    public String secondaryText;

    public String store;

    /**
     * Nullable, unlike starRating, which is a primitive float that defaults to 0.
     */
    public Double ratingValue;

    public View mainImageView;

    public MediaContent mediaContent;

    public boolean hasVideoContent;

    public boolean hasOverlay;

    /**
     * Starts as an empty Bundle, so getExtras returns a usable Bundle unless the public field is
     * reassigned; with no setter, callers add entries to the returned Bundle.
     */
    public Bundle extras = new Bundle();

    public Object tag;

    /**
     * There is no setter for mediaView, mainImageView, overrideClickHandling or starRating; they
     * change through the public fields or through overridden getters.
     */
    public View mediaView;

    public boolean overrideClickHandling;

    public float starRating;

    public final String getAdvertiser() {
        return advertiser;
    }

    public final void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    public final String getHeadline() {
        return headline;
    }

    public final void setHeadline(String headline) {
        this.headline = headline;
    }

    public final String getBody() {
        return body;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final String getCallToAction() {
        return callToAction;
    }

    public final void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public final AdIcon getAdIcon() {
        return adIcon;
    }

    public final void setAdIcon(AdIcon adIcon) {
        this.adIcon = adIcon;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public final List getImages() {
        return images;
    }

    public final void setImages(List images) {
        this.images = images;
    }

    public final String getSecondaryText() {
        return secondaryText;
    }

    public final void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
    }

    public final String getStore() {
        return store;
    }

    public final void setStore(String store) {
        this.store = store;
    }

    public final Double getRatingValue() {
        return ratingValue;
    }

    public final void setRatingValue(Double ratingValue) {
        this.ratingValue = ratingValue;
    }

    public View getMainImageView() {
        return mainImageView;
    }

    public final void setMediaContent(MediaContent mediaContent) {
        this.mediaContent = mediaContent;
    }

    public final MediaContent getMediaContent() {
        return mediaContent;
    }

    public final boolean getHasVideoContent() {
        return hasVideoContent;
    }

    public final void setHasVideoContent(boolean hasVideoContent) {
        this.hasVideoContent = hasVideoContent;
    }

    public final boolean getHasOverlay() {
        return hasOverlay;
    }

    public final void setHasOverlay(boolean hasOverlay) {
        this.hasOverlay = hasOverlay;
    }

    public final Bundle getExtras() {
        return extras;
    }

    public final void setTag(Object tag) {
        this.tag = tag;
    }

    public final Object getTag() {
        return tag;
    }

    public final View getMediaView() {
        return mediaView;
    }

    public boolean getOverrideClickHandling() {
        return overrideClickHandling;
    }

    public float getStarRating() {
        return starRating;
    }

    /**
     * Returns 0 unless a subclass overrides it; getScale behaves the same way.
     */
    public float getAspectRatio() {
        return 0.0f;
    }

    public float getScale() {
        return 0.0f;
    }

    /**
     * Each subclass decides how the view and the two maps are used to track the ad.
     */
    public abstract void trackView(View view, Map viewMap, Map extraMap);

    public void onAttachView(View view) {
    }

    public void onDetachView(View view) {
    }

    public void onDestroy() {
    }
}
