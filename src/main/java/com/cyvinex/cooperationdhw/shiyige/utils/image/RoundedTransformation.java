/*
 * A Glide transformation that draws the whole bitmap at its own size through a shader into a
 * rounded rectangle on a new ARGB bitmap, leaving the corners transparent.
 */
package com.cyvinex.cooperationdhw.shiyige.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Rounds an image's corners by a radius in dp (8 unless given).
 */
public class RoundedTransformation extends BitmapTransformation {
    private final float radius;

    public RoundedTransformation(Context context) {
        this(context, 8);
    }

    public RoundedTransformation(Context context, int radiusDp) {
        super(context);
        // The radius is kept in pixels: 8 dp at density 2.0 gives 16 px.
        radius = radiusDp * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, result.getWidth(), result.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // The pixel radius is part of the id, e.g. RoundedTransformation16.0, so different radii
        // or densities get separate Glide cache entries.
        return "RoundedTransformation" + radius;
    }
}
