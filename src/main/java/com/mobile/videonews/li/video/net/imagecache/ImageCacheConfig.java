/*
 * Builds the Fresco ImagePipelineConfig once and then returns the cached object. It sets a memory
 * cache of a sixth of the maximum heap, an 80 MB disk cache at a configurable location,
 * progressive JPEG decoding, ARGB_4444 bitmaps, a request-logging listener and downsampling. Any
 * later change to the disk location is ignored once the config exists.
 */
package com.mobile.videonews.li.video.net.imagecache;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.decoder.ProgressiveJpegConfig;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.image.QualityInfo;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.listener.RequestLoggingListener;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 *  注意：
 *      diskCacheDir是缓存文件夹路径，如果想要更改，需在首次调用getPipelineConfig()之前
 *      通过静态方法setDiskCacheLocation()设置
 */
public class ImageCacheConfig {

  private static final int MAX_HEAP_SIZE = (int) Runtime.getRuntime().maxMemory();
  /**
   * Example: a 192 MB maximum heap gives a 32 MB memory cache.
   */
  public static final int MEMORY_CACHE_SIZE = MAX_HEAP_SIZE / 6;

  /**
   * 80 × 1024 × 1024 = 83,886,080 bytes.
   */
  public static final int DISK_CACHE_SIZE = 80 * 1024 * 1024;
  private static String diskCacheName = "";
  private static File diskCacheDir = null;

  static ProgressiveJpegConfig progressiveJpegConfig = new ProgressiveJpegConfig() {
    @Override
    public int getNextScanNumberToDecode(int scanNumber) {
      // Decoding skips every other scan: after scan 1 the next decoded scan is 3, then 5.
      return scanNumber + 2;
    }

    @Override
    public QualityInfo getQualityInfo(int scanNumber) {
      // From scan 5 on, an image is reported as good enough, so under the sequence above the third
      // decoded scan is the first one to qualify.
      boolean isGoodEnough = (scanNumber >= 5);
      return ImmutableQualityInfo.of(scanNumber, isGoodEnough, false);
    }
  };

  private static ImagePipelineConfig pipelineConfig;

  /**
   * 初始化文件本地存储位置
   * @param file 本地存储文件地址
   * @param filename 本地存储文件名称
   */
  public static void setDiskCacheLocation(File file, String filename) {
    ImageCacheConfig.diskCacheName = filename;
    diskCacheDir = file;
  }

  public static ImagePipelineConfig getPipelineConfig(Context context) {
    // Later calls return the cached object whatever context they pass.
    if (pipelineConfig == null) {
      ImagePipelineConfig.Builder configBuilder = ImagePipelineConfig.newBuilder(context);
      configBuilder.setProgressiveJpegConfig(progressiveJpegConfig);
      configBuilder.setBitmapsConfig(Bitmap.Config.ARGB_4444);
      configureCaches(configBuilder, context);
      configureRequestListeners(configBuilder);
      configureDownsampling(configBuilder);
      pipelineConfig = configBuilder.build();
    }
    return pipelineConfig;
  }

  /**
   * 配置内存缓存和SD卡缓存
   */
  private static void configureCaches(ImagePipelineConfig.Builder configBuilder, Context context) {

    // Only the byte limits bind here; the entry counts and the last argument, the size cap for a
    // single entry, are set to Integer.MAX_VALUE and so are unbounded.
    final MemoryCacheParams memoryCacheParams = new MemoryCacheParams(
        MEMORY_CACHE_SIZE, // 内存缓存中总图片的最大大小,以字节为单位。
        Integer.MAX_VALUE, // 内存缓存中图片的最大数量。
        MEMORY_CACHE_SIZE, // 内存缓存中准备清除的总图片的最大大小,以字节为单位。
        Integer.MAX_VALUE, // 内存缓存中准备清除的总图片的最大数量。
        Integer.MAX_VALUE);

      // The supplier hands back the same object every time, so the limits stay fixed for the life
      // of the pipeline.
      configBuilder.setBitmapMemoryCacheParamsSupplier(new Supplier<MemoryCacheParams>() {
        @Override
        public MemoryCacheParams get() {
          return memoryCacheParams;
        }
      }).setMainDiskCacheConfig(DiskCacheConfig.newBuilder(context)
            .setBaseDirectoryPath(diskCacheDir)
            .setBaseDirectoryName(diskCacheName)
            .setMaxCacheSize(DISK_CACHE_SIZE)
            .build());
  }

  /**
   * 配置request的监听
   */
  private static void configureRequestListeners(ImagePipelineConfig.Builder configBuilder) {
    Set<RequestListener> listeners = new HashSet<>();
    listeners.add(new RequestLoggingListener());
    configBuilder.setRequestListeners(listeners);
  }

  /**
   * 开启downsampling功能
   */
  private static void configureDownsampling(ImagePipelineConfig.Builder configBuilder) {
      // With downsampling on, large images can be scaled down while decoding instead of being
      // fully decoded first.
      configBuilder.setDownsampleEnabled(true);
  }

}
