/*
 * Process-wide SDK entry point: init copies AuctionParams into the shared Constants, builds the
 * HTTP stack once per instance, initializes the database and registers one image loader with the
 * camera component. The singleton comes from Creator through Companion, while the image loader and
 * the video cache server are created lazily on first access. Each request through the HTTP stack
 * gets device and access-token headers from HeaderInterceptor, which reads the token from
 * Constants when the request is made.
 */
package com.ralrevel.common_eval_sdk.init;

import android.content.Context;
import android.os.Environment;

import com.privetor.customcamera.CustomCamera;
import com.ralrevel.common_eval_sdk.Constants;
import com.ralrevel.common_eval_sdk.coroutine.ApiClient;
import com.ralrevel.common_eval_sdk.filename.FileNameGenerator;
import com.ralrevel.common_eval_sdk.image.ImageLoaderInternal;
import com.ralrevel.common_eval_sdk.interceptor.RetryInterceptor;
import com.ralrevel.common_eval_sdk.loader.SdkImageLoader;
import com.ralrevel.common_eval_sdk.log.LogSink;
import com.ralrevel.common_eval_sdk.lookup.Lookups;
import com.ralrevel.common_eval_sdk.model.lib.DbBase;
import com.ralrevel.common_eval_sdk.packages.ContextProvider;
import com.ralrevel.common_eval_sdk.service.ServiceCreator;
import com.ralrevel.common_eval_sdk.storage.StorageConfig;
import com.ralrevel.common_eval_sdk.util.CollectionUtils;
import com.ralrevel.common_eval_sdk.videocache.CacheServer;
import com.ralrevel.common_eval_sdk.videocache.Logger;
import com.ralrevel.common_eval_sdk.videocache.ProxyCacheConfig;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class AuctionSdk {
  public static final Companion Companion = new Companion(null);

  /**
   * Set only after initHttp finishes, so repeated init calls on this instance skip rebuilding the
   * HTTP client.
   */
  private boolean httpInited;

  /**
   * One lazily created loader is returned by getImageLoader and registered as both the camera
   * photo getter and displayer.
   */
  private final Lazy imageLoaderAndGetterLazy = LazyKt.lazy(() -> new SdkImageLoader());

  /**
   * Built on the first getCacheServer call rather than during init, so cache-directory selection
   * happens at that point.
   */
  private final Lazy cacheServerLazy = LazyKt.lazy(() -> createCacheServer());

  private final SdkImageLoader getImageLoaderAndGetter() {
    return (SdkImageLoader)this.imageLoaderAndGetterLazy.getValue();
  }

  public static final AuctionSdk getInstance() {
    return Companion.getInstance();
  }

  public final CacheServer getCacheServer() {
    return (CacheServer)this.cacheServerLazy.getValue();
  }

  public final Context getContext() {
    return ContextProvider.Companion.getContext$sdk_release();
  }

  public final ImageLoaderInternal getImageLoader() {
    return getImageLoaderAndGetter();
  }

  public final void init(AuctionParams params) {
    Intrinsics.checkNotNullParameter(params, "params");
    Context context = ContextProvider.Companion.getContext$sdk_release();
    // String.valueOf turns an unset (null) field into the four-character string "null"; for
    // example a Builder with no userName stores "null" here.
    Constants.INSTANCE.setUserName(String.valueOf(params.getUserName()));
    String userId = String.valueOf(params.getUserId());
    Constants constants = Constants.INSTANCE;
    constants.setUserId(userId);
    String userAvatar = String.valueOf(params.getUserAvatar());
    constants = Constants.INSTANCE;
    constants.setUserAvatar(userAvatar);
    String userTel = String.valueOf(params.getUserTel());
    constants = Constants.INSTANCE;
    constants.setUserTel(userTel);
    String accessToken = String.valueOf(params.getAccessToken());
    constants = Constants.INSTANCE;
    constants.setAccessToken(accessToken);
    Boolean dev = params.getDev();
    // A null dev flag becomes false.
    Constants.INSTANCE.setDev(dev == null ? false : dev.booleanValue());
    // Constants are written first because initHttp reads the host from Constants.
    initHttp();
    DbBase.init(context);
    CustomCamera.setPhotoGetter(getImageLoaderAndGetter());
    CustomCamera.setImageDisplayer(getImageLoaderAndGetter());
  }

  private final void initHttp() {
    if (!this.httpInited) {
      RetryInterceptor retryInterceptor = new RetryInterceptor();
      retryInterceptor.level = 4;
      List<Interceptor> list = ArraysKt.toList((new Interceptor[] { new HeaderInterceptor(), retryInterceptor }));
      TimeUnit timeUnit = TimeUnit.SECONDS;
      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      builder.connectTimeout(60L, timeUnit);
      builder.readTimeout(60L, timeUnit);
      builder.writeTimeout(60L, timeUnit);
      OkHttpClient config = builder.build();
      String host = Constants.INSTANCE.getHOST();
      new ServiceCreator(host, list, config, 16);
      ApiClient.getInstance();
      this.httpInited = true;
    }
  }

  private static CacheServer createCacheServer() {
    Context context = ContextProvider.Companion.getContext$sdk_release();
    FileNameGenerator fileNameGenerator = new FileNameGenerator(context);
    LogSink logSink = Logger.logger;
    String state = "";
    // If reading the storage state throws NullPointerException, state keeps its initial value and
    // the mounted check below fails, skipping external storage.
    try {
      state = Environment.getExternalStorageState();
    } catch (NullPointerException ignored) {
    }
    // 优先使用外部存储中的应用缓存目录，其次是内部缓存目录
    File cacheDir = null;
    // Order of choice: Android/data/<package>/cache on external storage when mounted and
    // creatable, else context.getCacheDir(), else a hard-coded /data/data path.
    if (Environment.MEDIA_MOUNTED.equals(state)) {
      File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
      File externalCacheDir = new File(new File(dataDir, context.getPackageName()), "cache");
      // If the directory is missing and mkdirs fails, cacheDir stays null and the internal cache
      // directory is tried next.
      if (!externalCacheDir.exists() && !externalCacheDir.mkdirs()) {
        Logger.logger.d("Unable to create external cache directory");
      } else {
        cacheDir = externalCacheDir;
      }
    }
    if (cacheDir == null) {
      cacheDir = context.getCacheDir();
    }
    if (cacheDir == null) {
      // For package a.b this gives /data/data/a.b/cache/.
      String cacheDirPath = Lookups.newStringBuilder("/data/data/")
                        .append(context.getPackageName())
                        .append("/cache/").toString();
      Logger.logger.d("Can't define system cache directory! '" + cacheDirPath + "%s' will be used.");
      cacheDir = new File(cacheDirPath);
    }
    // Whichever base directory wins, video files go into its video-cache subdirectory.
    File videoCacheDir = new File(cacheDir, "video-cache");
    StorageConfig storageConfig = new StorageConfig();
    ServiceCreator serviceCreator = new ServiceCreator();
    CollectionUtils collectionUtils = new CollectionUtils();
    ProxyCacheConfig config = new ProxyCacheConfig(videoCacheDir, serviceCreator, storageConfig, fileNameGenerator, collectionUtils);
    return new CacheServer(config);
  }

  /**
   * Holds the single shared AuctionSdk, created eagerly when Creator is first loaded; getInstance
   * always returns this object.
   */
  public static final class Creator {
    public static final Creator INSTANCE = new Creator();

    private static final AuctionSdk sharedInstance = new AuctionSdk();

    private Creator() {}

    public final AuctionSdk getINSTANCE() {
      return sharedInstance;
    }
  }

  public static final class Companion {
    private Companion() {}

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final AuctionSdk getInstance() {
      return AuctionSdk.Creator.INSTANCE.getINSTANCE();
    }
  }

  /**
   * Adds deviceType=CLIENT and the current access token to each request; addHeader appends, so an
   * existing header of the same name is kept alongside.
   */
  public static final class HeaderInterceptor implements Interceptor {
    public Response intercept(Interceptor.Chain chain) throws IOException {
      Intrinsics.checkNotNullParameter(chain, "chain");
      Request request = chain.request();
      Request.Builder builder = request.newBuilder();
      builder.addHeader("deviceType", "CLIENT");
      // Read per request, so a later init call with a new token applies to subsequent requests
      // without rebuilding the client.
      builder.addHeader("accessToken", Constants.INSTANCE.getAccessToken());
      return chain.proceed(builder.build());
    }
  }
}
