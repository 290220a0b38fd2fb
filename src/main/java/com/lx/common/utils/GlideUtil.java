/*
 * Wrappers around Glide that load images from URLs, resource ids or files into ImageViews or
 * Bitmaps. Every URL first passes through appendWebpFormat. Every request skips the memory cache,
 * and most also request a thumbnail at 10% size. RequestOptions, built by getOptions,
 * getGifOptions or inline, then set placeholder, error image, cropping and transforms. clearCache
 * and clearMemory empty Glide's disk and memory caches.
 */
package com.lx.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class GlideUtil {
    /**
     * Glide.with(activity) ties the request to that Activity's lifecycle. The single-argument
     * getOptions uses error as both placeholder and error image, with no crop.
     */
    public static void loadImageActivity(Activity activity, ImageView imageView, String url, int error) {
        Glide.with(activity)
                .load(appendWebpFormat(url))
                .skipMemoryCache(true)
                .thumbnail(0.1f)
                .apply(getOptions(error))
                .into(imageView);
    }

    /**
     * getOptions(placeholder, error) adds centerCrop, so the image fills the view and its overflow
     * is cut off.
     */
    public static void loadImageContext(Context context, ImageView imageView, String url, int placeholder, int error) {
        Glide.with(context)
                .load(appendWebpFormat(url))
                .skipMemoryCache(true)
                .thumbnail(0.1f)
                .apply(getOptions(placeholder, error))
                .into(imageView);
    }

    /**
     * Loads a drawable resource id, so no URL rewrite applies.
     */
    public static void loadImageContext(Context context, ImageView imageView, int ResId, int error) {
        Glide.with(context)
                .load(ResId)
                .skipMemoryCache(true)
                .thumbnail(0.1f)
                .apply(getOptions(error))
                .into(imageView);
    }

    /**
     * The listener is told of success or failure, and returning true from it stops Glide from
     * setting the view itself.
     */
    public static void loadImageContext(Context context, ImageView imageView, String url, int placeholder, int error, RequestListener listener) {
        Glide.with(context)
                .load(appendWebpFormat(url))
                .skipMemoryCache(true)
                .thumbnail(0.1f)
                .apply(getOptions(placeholder, error))
                .listener(listener)
                .into(imageView);
    }

    /**
     * Same settings as the Activity variant, but the lifecycle follows the given Context.
     */
    public static void loadImageContext(Context context, ImageView imageView, String url, int error) {
        Glide.with(context)
                .load(appendWebpFormat(url))
                .skipMemoryCache(true)
                .thumbnail(0.1f)
                .apply(getOptions(error))
                .into(imageView);
    }

    public static Bitmap loadImageContextBitmap(Context context, String url, int placeholder) {
        // A one-element array lets the anonymous callback store the Bitmap. The method returns
        // whatever the array holds when into() returns, which is null if the load has not finished
        // by then.
        final Bitmap[] bitmap = {null};
        SimpleTarget target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource,
                                        Transition<? super Bitmap> transition) {
                bitmap[0] = resource;
            }
        };
        Glide.with(context)
                .asBitmap()
                .load(appendWebpFormat(url))
                .skipMemoryCache(true)
                .thumbnail(0.1f)
                .apply(getOptions(placeholder))
                .into(target);
        return bitmap[0];
    }

    //直接获取Bitmap
    public static Bitmap loadImageContextBitmapSync(Context context, String url, int placeholder) {
        // submit() starts a view-less load and returns a FutureTarget that get() can block on.
        FutureTarget<Bitmap> futureTarget = Glide.with(context)
                .asBitmap()
                .load(appendWebpFormat(url))
                .skipMemoryCache(true)
                .thumbnail(0.1f)
                .apply(getOptions(placeholder)).submit();
        try {
            // Blocks the calling thread for up to 10 seconds. A timeout, failure or interruption
            // leads to a null return.
            Bitmap bitmap = futureTarget.get(10, TimeUnit.SECONDS);
            return bitmap;
        } catch (Exception e) {
            if (e instanceof InterruptedException) {
                // Restores the interrupt flag that catching InterruptedException cleared, so
                // callers further up can still see it.
                Thread.currentThread().interrupt();
            }
            e.printStackTrace();
            return null;
        } finally {
            // Runs on success and failure alike, releasing the request through Glide.
            Glide.with(context).clear(futureTarget);
        }
    }
    public static void loadImageListener(Context context, ImageView imageView, String url, int placeholder, RequestListener listener) {
        Glide.with(context)
                .load(appendWebpFormat(url))
                .skipMemoryCache(true)
                .thumbnail(0.1f)
                .apply(getOptions(placeholder))
                .listener(listener)
                .into(imageView);
    }

    /**
     * BlurTransformation blurs with the given radius after downscaling by sampling. placeholder
     * doubles as the error image.
     */
    public static void loadBlurredImage(Context context, ImageView view, String url, int placeholder, int radius, int sampling) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeholder)
                .error(placeholder)
                .transform(new BlurTransformation(radius, sampling));
        Glide.with(context)
                .load(appendWebpFormat(url))
                .skipMemoryCache(true)
                .thumbnail(0.1f)
                .apply(options)
                .into(view);
    }

    /**
     * asGif decodes the result as an animated GIF, and error fills both the placeholder and error
     * slots.
     */
    public static void loadImageGif(Context context, ImageView imageView, String url, int error, RequestListener listener) {
        Glide.with(context)
                .asGif()
                .load(appendWebpFormat(url))
                .skipMemoryCache(true)
                .thumbnail(0.1f)
                .apply(getGifOptions(error, error))
                .listener(listener)
                .into(imageView);
    }

    /**
     * Takes any Context despite the name and loads from a local File.
     */
    public static void loadImageActivity(Context context, ImageView imageView, File file, int error) {
        Glide.with(context)
                .load(file)
                .skipMemoryCache(true)
                .thumbnail(0.1f)
                .apply(getOptions(error))
                .into(imageView);
    }

    /**
     * Single-drawable options: the same image for placeholder and error, dontAnimate to skip the
     * crossfade, and no crop.
     */
    public static RequestOptions getOptions(int error) {
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .dontAnimate()
                .placeholder(error)
                .error(error);
        return options;
    }

    /**
     * Separate placeholder and error drawables, plus centerCrop.
     */
    public static RequestOptions getOptions(int placeholder, int error) {
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .dontAnimate()
                .placeholder(placeholder)
                .error(error)
                .centerCrop();
        return options;
    }

    /**
     * Builds the same settings as the two-argument getOptions.
     */
    public static RequestOptions getGifOptions(int placeholder, int error) {
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .dontAnimate()
                .placeholder(placeholder)
                .error(error)
                .centerCrop();
        return options;
    }

    public static void loadCircleImage(Context context, ImageView imageView, String url, int error) {
        // error doubles as placeholder, and circleCrop gives a circular image.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(error)
                .error(error);
        Glide.with(context)
                .load(appendWebpFormat(url))
                .skipMemoryCache(true)
                .thumbnail(0.1f)
                .apply(options)
                .into(imageView);
    }

    //圆角
    public static void loadRoundCircleImage(Context context, ImageView imageView, String url, int error, int res) {
        RequestOptions options = new RequestOptions()
                .placeholder(error)
                .error(error);
        // res is the corner radius in pixels handed to RoundedCorners.
        final RequestOptions bitmapTransform = RequestOptions.bitmapTransform(new RoundedCorners(res));
        Glide.with(context)
                .load(appendWebpFormat(url))
                .skipMemoryCache(true)
                .apply(bitmapTransform)
                .apply(options)
                .optionalCenterCrop()
                .into(imageView);
    }

    /**
     * No thumbnail here. error doubles as placeholder, and optionalCenterCrop crops only where the
     * loaded resource type supports it.
     */
    public static void loadImageCenterCrop(Context context, ImageView imageView, String url, int error) {
        RequestOptions options = new RequestOptions()
                .placeholder(error)
                .error(error);
        Glide.with(context)
                .load(appendWebpFormat(url))
                .skipMemoryCache(true)
                .apply(options)
                .optionalCenterCrop()
                .into(imageView);
    }

    public static void clearCache(Context context) {
        // clearDiskCache does disk I/O and must be called on a background thread.
        Glide.get(context).clearDiskCache();
    }

    public static void clearMemory(Context context) {
        // clearMemory must be called on the main thread.
        Glide.get(context).clearMemory();
    }

    /**
     * Identity pass-through that every URL load in this class routes through, so output equals
     * input and null stays null.
     */
    public static String appendWebpFormat(String img) {
        return img;
    }

}
