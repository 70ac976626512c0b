/*
 * Describes an image by URL, an optional fallback URL and a safe flag, and loads it into an
 * ImageView with Picasso. The same three fields round-trip through JSON and through a Parcel in a
 * fixed order. When the user setting hides age-restricted art, unsafe images are blurred unless
 * the caller overrides it. If building or starting the request throws, the placeholder resource is
 * shown instead.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.norraria.plus.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import jp.wasabeef.picasso.transformations.BlurTransformation;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageLink implements Parcelable {
    public final String url;
    public final String fallbackUrl;
    public final boolean safe;
    /**
     * Created lazily in buildRequest and then reused for later requests on this instance; being
     * transient, it is neither parcelled nor serialized.
     */
    public transient BlurTransformation transformation;
    public static final Creator<ImageLink> CREATOR = new Creator<ImageLink>() {
        public ImageLink createFromParcel(Parcel source) {
            return new ImageLink(source);
        }

        public ImageLink[] newArray(int size) {
            return new ImageLink[size];
        }
    };

    public ImageLink(String url, boolean safe) {
        this(url, null, safe);
    }

    public ImageLink(JSONObject object) throws JSONException {
        // A missing url or fallbackUrl becomes null, but a missing safe key makes getBoolean throw
        // JSONException.
        this.url = object.has("url") ? object.getString("url") : null;
        this.fallbackUrl = object.has("fallbackUrl") ? object.getString("fallbackUrl") : null;
        this.safe = object.getBoolean("safe");
    }

    public ImageLink(Parcel source) {
        // Reads url, then fallbackUrl, then safe as an int, matching the writeToParcel order; any
        // int other than 1 gives false.
        this(source.readString(), source.readString(), source.readInt() == 1);
    }

    public ImageLink(String url, String fallbackUrl, boolean safe) {
        this.url = url;
        this.fallbackUrl = fallbackUrl;
        this.safe = safe;
    }

    public void loadInto(ImageView view, int placeholderRes, Context context) {
        // Shorthand that applies the age restriction and passes no callback.
        this.loadIntoView(view, placeholderRes, context, false, null);
    }

    public int describeContents() {
        return 0;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("url", this.url);
        // JSONObject.put with a null value removes the key, so a null url or fallbackUrl is left
        // out and the JSON constructor reads it back as null.
        object.put("fallbackUrl", this.fallbackUrl);
        object.put("safe", this.safe);
        return object;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.fallbackUrl);
        dest.writeInt(this.safe ? 1 : 0);
    }

    public void loadIntoView(ImageView view, int placeholderRes, Context context, boolean ignoreRestriction, Callback listener) {
        // An image already shown is not reloaded while offline.
        if (view.getDrawable() == null || TutorialVideoHelper.isNetworkAvailable(view.getContext())) {
            // The passed context is used only for the placeholder drawable; the request itself is
            // built with the view's context.
            if (context == null) {
                context = view.getContext();
            }

            Drawable drawable;
            try {
                RequestCreator request = this.buildRequest(view.getContext(), ignoreRestriction);
                // A placeholder resource of 0 means no placeholder is set.
                if (placeholderRes != 0) {
                    drawable = ContextCompat.getDrawable(context, placeholderRes);
                    if (drawable != null) {
                        request.placeholder(drawable);
                    } else {
                        // When the drawable cannot be resolved, Picasso is given the resource id
                        // instead.
                        request.placeholder(placeholderRes);
                    }
                }

                request.into(view, listener);
            } catch (Throwable e) {
                e.printStackTrace();
                DebugLog.logError(e);
                if (placeholderRes != 0) {
                    drawable = ContextCompat.getDrawable(context, placeholderRes);
                    view.setImageDrawable(drawable);
                }
            }

        }
    }

    public RequestCreator buildRequest(Context context, boolean ignoreRestriction) {
        RequestCreator request = Picasso.get().load(this.url);
        String key = context.getString(R.string.settings_content_show_age_restriction_cover_art_key);
        boolean defaultValue = context.getResources().getBoolean(R.bool.default_show_age_restrictive_content);
        // Blur applies only when all three hold: the age-restriction preference is off, the image
        // is not safe, and the caller did not ask to ignore the restriction.
        if (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue) && !this.safe && !ignoreRestriction) {
            if (this.transformation == null) {
                // The blur radius is 30.
                this.transformation = new BlurTransformation(context, 30);
            }

            request.transform(this.transformation);
        }

        if (!TutorialVideoHelper.isNetworkAvailable(context)) {
            // While offline, Picasso is limited to its cache, so no network fetch is attempted.
            request.networkPolicy(NetworkPolicy.OFFLINE);
        }

        return request;
    }
}
