/*
 * Static helpers that show images in Fresco SimpleDraweeView widgets and preload them into
 * Fresco's bitmap cache. String and File entry points turn their input into a Uri. The sized
 * variants then hand that Uri to displayUriResized or prefetchUri, so each path sets its request
 * options in one place. Display methods build an ImageRequest, wrap it in a controller that reuses
 * the view's current one, and attach it to the view. prefetchUri sends the same kind of request
 * straight to the pipeline without any view. The class keeps no state besides its log tag and has
 * no usable constructor.
 */
package com.quarerel.mingpianzanlike.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;

// 图片工具类
public class PhotoUtil {

    private static final String TAG = PhotoUtil.class.getSimpleName();

    /**
     * Private, so the class is reached only through its static methods.
     */
    private PhotoUtil() {
    }

    /**
     * 显示网络图片
     *
     * @param draweeView 视图
     * @param url        图片地址
     */
    public static void displayUrl(SimpleDraweeView draweeView, String url) {
        // An empty or null url is logged but not rejected: a fixed placeholder string is parsed
        // instead, so the view still receives a new controller that replaces what it showed
        // before.
        if (TextUtils.isEmpty(url)) {
            Log.e(TAG, "display: error the url is empty");
            url = "ddd";
        }
        final Uri uri = Uri.parse(url);
        // Decodes at a fixed 100 by 100 resize whatever the view's size, and lets progressive
        // JPEGs render as their scans arrive.
        ImageRequest request =
                ImageRequestBuilder.newBuilderWithSource(uri)
                        .setResizeOptions(new ResizeOptions(100, 100))
                        .setProgressiveRenderingEnabled(true)
                        .setAutoRotateEnabled(true)
                        .build();
        // Passing the view's current controller lets Fresco reuse it rather than allocate a new
        // one; the cast matches the controller type the pipeline builder produces.
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(draweeView.getController())
                .setAutoPlayAnimations(true)
                .build();
        draweeView.setController(controller);
    }

    /**
     * 加载gif图片
     *
     * @param view 视图
     * @param url  图片地址
     */
    public static void displayGif(SimpleDraweeView view, String url) {
        if (TextUtils.isEmpty(url)) {
            Log.e(TAG, "display: error the url is empty");
            url = "ddd";
        }
        L.log("加载gif 图片");
        Uri uri = Uri.parse(url);
        // Unlike displayUrl, this sets no resize options and passes no old controller, so the
        // image or animation is decoded at its full size.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();

        view.setController(controller);
    }

    /**
     * 显示文件
     *
     * @param draweeView 视图
     * @param file       图片文件
     */
    public static void displayFile(SimpleDraweeView draweeView, File file, int width, int height) {
        // A null file is only logged, and the view keeps whatever it was showing.
        if (file == null) {
            Log.e(TAG, "display: error the file is empty");
            return;
        }
        // Builds a file Uri and reuses displayUriResized, so files get the same resize and
        // rotation handling as other Uris.
        Uri uri = Uri.fromFile(file);
        if (uri != null) {
            displayUriResized(draweeView, uri, width, height);
        }
    }

    /**
     * 显示URI
     *
     * @param draweeView 视图
     * @param uri        图片地址
     */
    public static void displayUri(SimpleDraweeView draweeView, Uri uri) {
        if (uri == null) {
            Log.e(TAG, "display: error the url is empty");
            return;
        }
        // Gives the Uri to the view directly, so none of the resize options set elsewhere in this
        // class apply.
        draweeView.setImageURI(uri);
    }

    /**
     * 通过指定高宽显示URI
     *
     * @param draweeView 视图
     * @param uri        图片地址
     * @param width      宽
     * @param height     高
     */
    public static void displayUriResized(SimpleDraweeView draweeView, Uri uri, int width, int height) {
        if (uri == null) {
            Log.e(TAG, "display: error the url is empty");
            return;
        }
        // Asks the pipeline to decode toward width by height, for example near 200 by 200 for a
        // 2000 by 2000 photo. It also lets the pipeline show a local thumbnail while the full
        // image loads.
        ImageRequest request =
                ImageRequestBuilder.newBuilderWithSource(uri)
                        .setResizeOptions(new ResizeOptions(width, height))
                        .setAutoRotateEnabled(true)
                        .setLocalThumbnailPreviewsEnabled(true)
                        .build();
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setOldController(draweeView.getController())
                .setImageRequest(request)
                .build();

        draweeView.setController(controller);
    }

    /**
     * 通过指定高宽显示URL
     *
     * @param draweeView 视图
     * @param url        图片地址
     * @param width      宽
     * @param height     高
     */
    public static void displayUrlResized(SimpleDraweeView draweeView, String url, int width, int height) {
        // Unlike displayUrl, an empty url returns early and leaves the view untouched.
        if (TextUtils.isEmpty(url)) {
            Log.e(TAG, "display: error the url is empty");
            return;
        }
        Uri uri = Uri.parse(url);
        displayUriResized(draweeView, uri, width, height);
    }

    /**
     * 预先加载成缓存 URI
     *
     * @param context 上下文
     * @param uri     图片地址
     */
    public static void prefetchUri(Context context, Uri uri, int width, int height) {
        if (uri == null) {
            Log.e(TAG, "display: error the url is empty");
            return;
        }
        // Uses the same options as displayUriResized but at low priority, so prefetches yield to
        // images being shown.
        ImageRequest request =
                ImageRequestBuilder.newBuilderWithSource(uri)
                        .setResizeOptions(new ResizeOptions(width, height))
                        .setAutoRotateEnabled(true)
                        .setRequestPriority(Priority.LOW) // 设置优先权
                        .setLocalThumbnailPreviewsEnabled(true)
                        .build();
        // Only fills the decoded-bitmap cache and shows nothing; the context goes along as the
        // request's caller context.
        Fresco.getImagePipeline().prefetchToBitmapCache(request, context);
    }

    /**
     * 预先加载成缓存 URL
     *
     * @param context 上下文
     * @param url     图片地址
     */
    public static void prefetchUrl(Context context, String url, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            Log.e(TAG, "display: error the url is empty");
            return;
        }
        Uri uri = Uri.parse(url);
        prefetchUri(context, uri, width, height);
    }


}
