package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

/**
 * Helper for accessing features in {@link InputContentInfo}.
 */
public final class ContentInfoWrapper {
    public final ContentInfoImpl impl;

    /**
     * Constructs a new content info wrapper.
     *
     * @param contentUri  The content provider {@link Uri} for the content being
     *                    sent.
     * @param description The metadata of the {@code contentUri}.
     * @param linkUri     A web page {@link Uri} with some additional
     *                    information about {@code contentUri}.
     */
    public ContentInfoWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        // InputContentInfo exists only from API 25. Below that level the three values are just
        // stored, unwrap() returns null and requestPermission() does nothing.
        if (Build.VERSION.SDK_INT >= 25) {
            impl = new Api25Impl(contentUri, description, linkUri);
        } else {
            impl = new LegacyImpl(contentUri, description, linkUri);
        }
    }

    /**
     * Uses the given implementation as is. No API check or null check is made here.
     */
    public ContentInfoWrapper(ContentInfoImpl impl) {
        this.impl = impl;
    }

    /**
     * Wraps a framework {@link InputContentInfo} object.
     *
     * @param inputContentInfo <code>InputContentInfo</code> object to wrap.
     * @return A wrapper that delegates to {@link InputContentInfo}, or
     * {@code null} if the argument is {@code null} or the API level is below 25.
     */
    public static ContentInfoWrapper wrap(Object inputContentInfo) {
        if (inputContentInfo == null) {
            return null;
        }
        // On older levels nothing can be wrapped, even for a non-null argument, so callers must
        // handle null.
        if (Build.VERSION.SDK_INT < 25) {
            return null;
        }
        return new ContentInfoWrapper(new Api25Impl(inputContentInfo));
    }

    /**
     * Returns the wrapped framework {@link InputContentInfo} object, or
     * {@code null} if there is none.
     */
    public Object getInputContentInfo() {
        return impl.unwrap();
    }

    /**
     * Returns the content provider {@link Uri} for the content being sent.
     */
    public Uri getContentUri() {
        return impl.getContentUri();
    }

    /**
     * Returns the metadata of the {@code contentUri}.
     */
    public ClipDescription getDescription() {
        return impl.getDescription();
    }

    /**
     * Requests a temporary read-only access to the content being sent.
     */
    public void requestPermission() {
        impl.requestPermission();
    }

    /**
     * Returns a web page {@link Uri} with some additional information about
     * {@code contentUri}.
     */
    public Uri getLinkUri() {
        return impl.getLinkUri();
    }

    public interface ContentInfoImpl {
        Object unwrap();

        Uri getContentUri();

        ClipDescription getDescription();

        void requestPermission();

        Uri getLinkUri();
    }

    public static final class Api25Impl implements ContentInfoImpl {
        public final InputContentInfo info;

        public Api25Impl(Uri uri, ClipDescription description, Uri linkUri) {
            info = new InputContentInfo(uri, description, linkUri);
        }

        /**
         * The argument must be an InputContentInfo, or the cast throws ClassCastException. The
         * framework object is held directly and not copied.
         */
        public Api25Impl(Object inputContentInfo) {
            this.info = (InputContentInfo) inputContentInfo;
        }

        @Override
        public Object unwrap() {
            return info;
        }

        @Override
        public Uri getContentUri() {
            return info.getContentUri();
        }

        @Override
        public ClipDescription getDescription() {
            return info.getDescription();
        }

        @Override
        public void requestPermission() {
            // Delegates to the framework. The access granted here is tied to the framework
            // object's own lifetime.
            info.requestPermission();
        }

        @Override
        public Uri getLinkUri() {
            return info.getLinkUri();
        }
    }

    /**
     * Holds the three values as given, and any of them may be null. Without a framework object
     * there is nothing to grant permission on.
     */
    public static final class LegacyImpl implements ContentInfoImpl {
        public final Uri contentUri;
        public final ClipDescription description;
        public final Uri linkUri;

        public LegacyImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
            this.contentUri = contentUri;
            this.description = description;
            this.linkUri = linkUri;
        }

        @Override
        public Object unwrap() {
            return null;
        }

        @Override
        public Uri getContentUri() {
            return contentUri;
        }

        @Override
        public ClipDescription getDescription() {
            return description;
        }

        @Override
        public void requestPermission() {
            // No-op
        }

        @Override
        public Uri getLinkUri() {
            return linkUri;
        }
    }
}
