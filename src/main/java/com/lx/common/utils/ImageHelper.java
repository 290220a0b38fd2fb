/*
 * Loads a URL into an ImageView with Glide using the view's own context, falling back to a given
 * drawable when the URL is null or empty. imgId sets a resource id only when one is supplied.
 */
package com.lx.common.utils;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ImageHelper {

    public static void loadImages(ImageView view, String url, Drawable d) {
        // A null or empty url shows d directly and skips Glide. Otherwise d serves as both
        // placeholder and error image.
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(d);
            return;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(d)
                .error(d);

        Glide.with(view.getContext())
                .load(url)
                .skipMemoryCache(true)
                .apply(options)
                .into(view);

    }

    public static void loadImages(ImageView view, String url, Drawable d, Drawable errrorDrawable) {
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(d);
            return;
        }
        // errrorDrawable shows while loading and d on failure, so d appears both for a missing URL
        // and for a failed load.
        RequestOptions options = new RequestOptions()
                .placeholder(errrorDrawable)
                .error(d);

        Glide.with(view.getContext())
                .load(url)
                .skipMemoryCache(true)
                .apply(options)
                .into(view);
    }

    public static void imgId(ImageView view, Integer id) {
        // A null id leaves the current image untouched, since unboxing it would throw.
        if (id == null) {
            return;
        }
        view.setImageResource(id);
    }

}
