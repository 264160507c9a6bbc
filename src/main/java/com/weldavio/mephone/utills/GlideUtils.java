/*
 * Loads a drawable resource or a URL into an ImageView through Glide. It center-crops first and
 * then applies GlideRoundTransform with the given radius, so the rounding is done on the cropped
 * image.
 */
package com.weldavio.mephone.utills;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class GlideUtils {


    public static void intoLocalRadius(Context context, int resourceId, final ImageView imageView, int radius) {
        try {
            Glide.with(context).load(resourceId).transform(new CenterCrop(), new GlideRoundTransform(radius)).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void intoUrlRadius(Context context, String url, ImageView imageView, int radius) {

        try {
            Glide.with(context).load(url).transform(new CenterCrop(), new GlideRoundTransform(radius)).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
