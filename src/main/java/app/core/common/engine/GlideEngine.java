/*
 * Implements the picture selector's ImageEngine with Glide, and every caller shares the one
 * instance that getInstance creates. The preview loadImage decodes a Bitmap and, from its
 * proportions, shows it either in the plain ImageView or in the zoomable long-image view, with the
 * callback switching the loading state on and off. The folder and grid loaders fetch small
 * centre-cropped thumbnails at fixed sizes.
 */
package app.core.common.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * The picture selector's image loading, done with Glide. One instance serves every selector.
 */
public class GlideEngine implements ImageEngine {
    /**
     * Null until the first getInstance call creates it.
     */
    public static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * Synchronized, so two threads making the first call at the same moment still get a single
     * instance.
     */
    public static synchronized GlideEngine getInstance() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * The preview: a long image (much taller than wide) goes to longImageView, which can zoom and
     * scroll it; any other image to imageView. callback shows the loading state meanwhile.
     */
    @Override
    public void loadImage(Context context, String url, final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // asBitmap makes setResource receive a Bitmap whose width and height can be measured. The
        // target wraps imageView, so the super calls apply placeholder and error drawables to it.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                // The super call shows the placeholder on imageView before the loading state is
                // reported.
                super.onLoadStarted(placeholder);
                if (callback != null) {
                    callback.onShowLoading();
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // The super call puts the error drawable on imageView, then the loading state is
                // turned off so it does not stay on after a failure.
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            protected void setResource(Bitmap resource) {
                // Loading is hidden before the null check, so a null resource still ends the
                // loading state.
                if (callback != null) {
                    callback.onHideLoading();
                }
                if (resource == null) {
                    return;
                }
                // With no longImageView, every image goes to imageView, whatever its shape.
                boolean longImage = longImageView != null
                        && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                if (longImage) {
                    imageView.setVisibility(View.GONE);
                    longImageView.setVisibility(View.VISIBLE);
                    longImageView.setZoomEnabled(true);
                    longImageView.setQuickScaleEnabled(true);
                    longImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                    longImageView.setImage(ImageSource.bitmap(resource));
                } else {
                    // Hides the long view so that only one of the two views shows the picture.
                    if (longImageView != null) {
                        longImageView.setVisibility(View.GONE);
                    }
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    /**
     * Album covers: a small centre-cropped bitmap.
     */
    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Glide decodes at 180 x 180 pixels and crops to fill that square, so a cover never keeps
        // the full-size bitmap.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    /**
     * Grid thumbnails: centre-cropped at 200 x 200.
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Loaded as a Drawable, not as a Bitmap like the folder covers, at 200 x 200 pixels.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
