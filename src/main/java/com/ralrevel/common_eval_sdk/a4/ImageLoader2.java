/*
 * Collects the options of one Glide request in public fields and then runs it. Callers set fields
 * or use the chainable load or url, then call into (or its aliases) for an ImageView, or call
 * download on a worker thread for a cached file. into reads every field once, at call time.
 * Source, placeholder, error and radius each accept several fields, resolved in a fixed order.
 */
package com.ralrevel.common_eval_sdk.a4;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * One image request over Glide: the source (url/uri/value/source or load()), placeholder (a drawable
 * resource id, a Drawable or a resource Uri) and error (a resource id or a Drawable), size, scale,
 * round corners, circle crop and an extra transformation, then into() an ImageView. Type 4 downloads
 * the image to a cached file instead.
 */
public class ImageLoader2<T> {
    public final Context context;
    public final int type;
    public Object url, uri, value, source;
    public Object placeholder, error;
    public int placeholderRes, placeholderResId, errorRes, errorResId;
    public int width = -1, height = -1;
    public int radius, cornerRadius;
    /** 2 = center crop (others keep the view's scale type). */
    public int scaleType;
    public boolean circle;
    public Transformation<Bitmap> transformation;

    public ImageLoader2(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public ImageLoader2<T> load(Object model) { url = model; return this; }
    public ImageLoader2<T> url(Object model) { url = model; return this; }
    public void setCircle(boolean circle) { this.circle = circle; }
    public void setCircleCrop(boolean circle) { this.circle = circle; }

    private Object model() {
        // The first non-null of url, uri, value and source wins.
        return url != null ? url : uri != null ? uri : value != null ? value : source;
    }

    private boolean gone() {
        // True for a null context, or for an Activity that is finishing or destroyed. into then
        // does nothing, so no load starts for a dead screen.
        return context == null || context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }

    private static int res(int... ids) {
        // Returns the first id that is neither 0 nor -1, else 0: res(0, 5) is 5 and res(-1, 0) is
        // 0.
        for (int id : ids) if (id != 0 && id != -1) return id;
        return 0;
    }

    /** The id of an android.resource Uri, by type and name or by its number. */
    private int resource(Uri uri) {
        return context.getResources().getIdentifier(uri.getLastPathSegment(), uri.getPathSegments().get(0), uri.getAuthority());
    }

    public void into(ImageView view) {
        if (gone()) return;
        RequestBuilder<Drawable> b = Glide.with(context).load(model());
        // Placeholder order: a Drawable, then a boxed resource id, then any other object read as
        // an android.resource Uri string. The id fields are used only when placeholder is null.
        if (placeholder instanceof Drawable) b = b.placeholder((Drawable) placeholder);
        else if (placeholder instanceof Integer) b = b.placeholder((Integer) placeholder);
        else if (placeholder != null) b = b.placeholder(resource(Uri.parse(placeholder.toString())));
        else if (res(placeholderRes, placeholderResId) != 0) b = b.placeholder(res(placeholderRes, placeholderResId));
        if (error instanceof Drawable) b = b.error((Drawable) error);
        else if (error instanceof Integer) b = b.error((Integer) error);
        else if (res(errorRes, errorResId) != 0) b = b.error(res(errorRes, errorResId));
        if (width > 0 && height > 0) b = b.override(width, height);
        List<Transformation<Bitmap>> list = new ArrayList<>();
        // Transformations run in list order: center crop, the extra one, rounded corners, then
        // circle crop. The circle is therefore cut from the already cropped and rounded bitmap.
        if (scaleType == 2 || scaleType == 3) list.add(new CenterCrop());
        if (transformation != null) list.add(transformation);
        // radius wins over cornerRadius unless radius is 0 or -1. Radius 0 with cornerRadius 8
        // gives 8-pixel corners.
        if (res(radius, cornerRadius) > 0) list.add(new RoundedCorners(res(radius, cornerRadius)));
        if (circle) list.add(new CircleCrop());
        if (!list.isEmpty()) b = b.transform(list.toArray(new Transformation[0]));
        b.into(view);
    }
    public void load(ImageView view) { into(view); }
    public void loadInto(ImageView view) { into(view); }

    /** The image as a file in Glide's cache; call off the main thread. Null without a context. */
    @SuppressWarnings("unchecked")
    public T download() throws ExecutionException, InterruptedException {
        if (context == null) return null;
        // Integer.MIN_VALUE is Glide's original-size marker, so an unset side loads at full size.
        // get() blocks and wraps a load failure in ExecutionException. The File it returns is cast
        // to T.
        return (T) Glide.with(context).downloadOnly().load(model())
                .submit(width > 0 ? width : Integer.MIN_VALUE, height > 0 ? height : Integer.MIN_VALUE).get();
    }
}
