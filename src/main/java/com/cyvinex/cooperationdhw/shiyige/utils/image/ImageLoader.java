/*
 * Wraps the Glide chains the app uses: a plain load, and loads that show a placeholder while the
 * image arrives and then apply a BitmapTransformation such as AvatarTransformation or
 * RoundedTransformation.
 */
package com.cyvinex.cooperationdhw.shiyige.utils.image;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Loads images with Glide, tied to the life of the given context, fragment or activity.
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    /**
     * placeholder is a drawable resource id, shown until the transformed image is ready.
     */
    public static void loadInFragment(Fragment fragment, BitmapTransformation transformation, String url, ImageView view, int placeholder) {
        Glide.with(fragment).load(url).placeholder(placeholder).transform(transformation).into(view);
    }

    public static void loadInActivity(Activity activity, BitmapTransformation transformation, String url, ImageView view, int placeholder) {
        Glide.with(activity).load(url).placeholder(placeholder).transform(transformation).into(view);
    }
}
