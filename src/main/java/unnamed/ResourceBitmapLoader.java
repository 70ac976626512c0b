/*
 * Loads bitmaps for requests that name a non-zero resource id or an android.resource URI. load
 * resolves the Resources and id through ResourceHelper, decodes them, and reports the result as
 * coming from disk.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileNotFoundException;

public class ResourceBitmapLoader extends BitmapLoaderBase {

    public final Context context;

    public ResourceBitmapLoader(Context context) {
        this.context = context;
    }

    @Override
    public boolean handles(LoadRequest request) {
        // The id is tested first, so a request with a non-zero resourceId is accepted without
        // reading its uri.
        return request.resourceId != 0 || ContentResolver.SCHEME_ANDROID_RESOURCE.equals(request.uri.getScheme());
    }

    @Override
    public BitmapLoaderBase.Result load(LoadRequest request, int networkPolicy) throws FileNotFoundException {
        Resources res = ResourceHelper.getResources(context, request);
        int id = ResourceHelper.getResourceId(res, request);
        Bitmap bitmap = decodeResource(res, id, request);
        return new BitmapLoaderBase.Result(bitmap, ImageLoader.Source.DISK);
    }

    /**
     * Decodes in up to two passes over the same options. When sampling is needed, the first pass
     * lets calculateInSampleSize adjust the options to the target width and height, and the second
     * pass produces the returned bitmap.
     */
    public static Bitmap decodeResource(Resources resources, int id, LoadRequest data) {
        BitmapFactory.Options options = createOptions(data);
        if (requiresInSampleSize(options)) {
            BitmapFactory.decodeResource(resources, id, options);
            calculateInSampleSize(data.targetWidth, data.targetHeight, options, data);
        }
        return BitmapFactory.decodeResource(resources, id, options);
    }
}
