/*
 * Drives a mediation adapter's native ad. loadAd asks the adapter for a native ad using the
 * request's targeting. renderAd turns whichever mapper the adapter produced into an ad model,
 * builds a native component around it and returns the component's ad. The mapper is chosen by the
 * ad types the request allows, and renderAd throws when no mapper fits or when the model's
 * template type is not allowed. After a successful build, the adapter's listener is pointed at the
 * new component, and an observer is added to the component's lifecycle on this renderer's
 * executor.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzefu;
import com.google.android.gms.internal.ads.zzfan;

import java.util.concurrent.Executor;

public final class NativeAdRenderer implements AdapterRenderer {
   public final Context context;
   public final NativeComponentFactory adLoader;
   public final Executor executor;

   public NativeAdRenderer(Context context, NativeComponentFactory adLoader, Executor executor) {
      this.context = context;
      this.adLoader = adLoader;
      this.executor = executor;
   }

   @Override
   public final void loadAd(ServerTransaction context, AdResponseInfo data, AdapterWrapper sink) throws zzfan {
      // The sink's adapter and listener are cast to mediation types; a sink holding other types
      // fails with ClassCastException.
      MediationAdapter adapter = (MediationAdapter)sink.adapter;
      Context appContext = this.context;
      NativeAdOptions nativeOptions = context.request.targeting.nativeOptions;
      // Server parameters go to the adapter as text, and adapter settings as serialized JSON.
      String serverParameters = data.serverParameters.toString();
      String adapterSettings = AdJson.serialize(data.adapterSettings);
      MediationListener listener = (MediationListener)sink.listener;
      AdTargeting targeting = context.request.targeting;
      adapter.requestNativeAd(appContext, nativeOptions, serverParameters, adapterSettings, listener, targeting.customTemplateIds, targeting.nativeAdTypes);
   }

   @Override
   public final Object renderAd(ServerTransaction context, AdResponseInfo data, AdapterWrapper sink) throws zzefu, zzfan {
      AppInstallMapper appInstallMapper = ((MediationAdapter)sink.adapter).getAppInstallMapper();
      ContentAdMapper contentMapper = ((MediationAdapter)sink.adapter).getContentAdMapper();
      UnifiedMapper unifiedMapper = ((MediationAdapter)sink.adapter).getUnifiedMapper();
      // Preference runs from a unified mapper, to any other mapper converted to unified when type
      // 6 is allowed, to the plain app-install or content form; for example, with only an
      // app-install mapper and allowed types {"2"}, the third branch builds an app-install model.
      NativeAdModel model;
      // Type 6 is the unified format, 2 app install, 1 content.
      if (unifiedMapper != null && isFormatAllowed(context, 6)) {
         model = NativeAdModel.fromUnifiedMapper(unifiedMapper);
      } else if (appInstallMapper != null && isFormatAllowed(context, 6)) {
         model = NativeAdModel.fromAppInstallMapperAsUnified(appInstallMapper);
      } else if (appInstallMapper != null && isFormatAllowed(context, 2)) {
         model = NativeAdModel.fromAppInstallMapper(appInstallMapper);
      } else if (contentMapper != null && isFormatAllowed(context, 6)) {
         model = NativeAdModel.fromContentMapperAsUnified(contentMapper);
      } else {
         // Reached when no earlier branch matched; unless a content mapper exists and type 1 is
         // allowed, rendering fails with code 1.
         if (contentMapper == null || !isFormatAllowed(context, 1)) {
            throw new zzefu(1, "No native ad mappers");
         }

         model = NativeAdModel.fromContentMapper(contentMapper);
      }

      // The built model's own template type must also be in the allowed list; for example, a model
      // reporting type 2 fails here when only "6" is allowed.
      if (!context.request.targeting.nativeAdTypes.contains(Integer.toString(model.getTemplateType()))) {
         throw new zzefu(1, "No corresponding native ad listener");
      } else {
         ClientSource source = new ClientSource(context, data, sink.adapterName);
         NativeAssetsModule assetsModule = new NativeAssetsModule(model);
         NativeMapperHolder mapperHolder = new NativeMapperHolder(contentMapper, appInstallMapper, unifiedMapper);
         NativeComponent component = this.adLoader.create(source, assetsModule, mapperHolder);
         ((ForwardingListener)sink.listener).setDelegate(component.getListener());
         // The adapter cleanup observer is registered on the component's lifecycle and runs
         // through this renderer's executor.
         component.getLifecycle().addObserver(new AdapterCleanup((MediationAdapter)sink.adapter), this.executor);
         return component.getAd();
      }
   }

   /**
    * Types are compared as decimal strings, so the allowed list must hold "6", not "06".
    */
   public static final boolean isFormatAllowed(ServerTransaction context, int format) {
      return context.request.targeting.nativeAdTypes.contains(Integer.toString(format));
   }
}
