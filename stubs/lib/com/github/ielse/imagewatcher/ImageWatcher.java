// Stand-in for ImageWatcher (com.github.iielse:ImageWatcher): a full-screen black view that pages through the tapped group of images, loading each through the app's Loader.
package com.github.ielse.imagewatcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * Pages through urlList in a ViewPager, starting at the key that imageGroupList holds for the
 * clicked view (0 if it holds none), and fades the whole black view in over 300 ms. A back press,
 * or a tap on a picture when no click-exit listener is set, fades it out and hides it; after
 * setDetachAffirmative it is also removed from its parent. The state listener gets each animated
 * alpha and then the end state. Unlike the ImageWatcher library, no picture grows out of the
 * clicked thumbnail or shrinks back into it, and a page can't be pinch-zoomed: each one is a plain
 * fit-centre ImageView.
 */
public class ImageWatcher extends FrameLayout {
    /** State reported once the pictures are fully shown. */
    public static final int STATE_ENTER_DISPLAYING = 3;
    /** State reported once the pictures are fully hidden again. */
    public static final int STATE_EXIT_HIDING = 4;

    private static final long ANIMATION_DURATION = 300;

    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    public interface LoadingUIProvider {
        View initialView(Context context);

        void start(View loadView);

        void stop(View loadView);
    }

    public interface onClickExitListener {
        void onItemClickListener();
    }

    public interface OnPictureLongPressListener {
        void onPictureLongPress(ImageView pictureView, Uri pictureUri, int pos);
    }

    public interface OnStateChangedListener {
        void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int actionTag);

        void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int actionTag);
    }

    private final ViewPager viewPager;
    private Loader loader;
    private LoadingUIProvider loadingUIProvider;
    private onClickExitListener onClickExitListener;
    private OnPictureLongPressListener onPictureLongPressListener;
    private OnStateChangedListener onStateChangedListener;
    private int errorImageRes;
    private boolean detachAffirmative;
    private boolean showing;
    private ImageView clicked;
    private List<Uri> urlList;

    public ImageWatcher(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        setVisibility(GONE);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLoader(Loader loader) {
        this.loader = loader;
    }

    public void setLoadingUIProvider(LoadingUIProvider loadingUIProvider) {
        this.loadingUIProvider = loadingUIProvider;
    }

    public void setOnClickExitListener(onClickExitListener onClickExitListener) {
        this.onClickExitListener = onClickExitListener;
    }

    public void setOnPictureLongPressListener(OnPictureLongPressListener onPictureLongPressListener) {
        this.onPictureLongPressListener = onPictureLongPressListener;
    }

    public void setOnStateChangedListener(OnStateChangedListener onStateChangedListener) {
        this.onStateChangedListener = onStateChangedListener;
    }

    /** The image shown on a page whose picture failed to load. */
    public void setErrorImageRes(int errorImageRes) {
        this.errorImageRes = errorImageRes;
    }

    /** Once hidden, the watcher removes itself from its parent. */
    public void setDetachAffirmative() {
        detachAffirmative = true;
    }

    /** Keeps the given status bar height (px) free at the top. */
    public void setTranslucentStatus(int statusBarHeight) {
        setPadding(0, statusBarHeight, 0, 0);
    }

    /**
     * Shows urlList full screen, opening at the position of the clicked view in imageGroupList
     * (whose keys are positions in urlList).
     */
    public void show(ImageView clicked, SparseArray<ImageView> imageGroupList, List<Uri> urlList) {
        this.clicked = clicked;
        this.urlList = urlList;
        int index = imageGroupList.indexOfValue(clicked);
        int position = index >= 0 ? imageGroupList.keyAt(index) : 0;
        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.setCurrentItem(position, false);
        showing = true;
        setVisibility(VISIBLE);
        animateTo(1f, STATE_ENTER_DISPLAYING);
    }

    /**
     * Hides the pictures if they are shown; true when the back press was used for that.
     */
    public boolean handleBackPressed() {
        if (!showing) {
            return false;
        }
        exit();
        return true;
    }

    private void exit() {
        showing = false;
        animateTo(0f, STATE_EXIT_HIDING);
    }

    private void animateTo(float alpha, final int state) {
        ValueAnimator animator = ValueAnimator.ofFloat(state == STATE_ENTER_DISPLAYING ? 0f : getAlpha(), alpha);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            setAlpha(value);
            if (onStateChangedListener != null) {
                onStateChangedListener.onStateChangeUpdate(this, clicked, currentPosition(), currentUri(), value, state);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (state == STATE_EXIT_HIDING) {
                    setVisibility(GONE);
                    if (detachAffirmative && getParent() != null) {
                        ((ViewGroup) getParent()).removeView(ImageWatcher.this);
                    }
                }
                if (onStateChangedListener != null) {
                    onStateChangedListener.onStateChanged(ImageWatcher.this, currentPosition(), currentUri(), state);
                }
            }
        });
        animator.start();
    }

    private int currentPosition() {
        return viewPager.getCurrentItem();
    }

    private Uri currentUri() {
        int position = currentPosition();
        return urlList != null && position < urlList.size() ? urlList.get(position) : null;
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urlList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            Context context = container.getContext();
            FrameLayout page = new FrameLayout(context);
            final ImageView picture = new ImageView(context);
            picture.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(picture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            final Uri uri = urlList.get(position);

            picture.setOnClickListener(v -> {
                if (onClickExitListener != null) {
                    onClickExitListener.onItemClickListener();
                } else {
                    exit();
                }
            });
            picture.setOnLongClickListener(v -> {
                if (onPictureLongPressListener == null) {
                    return false;
                }
                onPictureLongPressListener.onPictureLongPress(picture, uri, position);
                return true;
            });

            final View loadingView = loadingUIProvider != null ? loadingUIProvider.initialView(context) : null;
            if (loadingView != null) {
                page.addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
            if (loader != null) {
                loader.load(context, uri, new LoadCallback() {
                    @Override
                    public void onResourceReady(Drawable resource) {
                        stopLoading();
                        picture.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        if (loadingView != null) {
                            loadingUIProvider.start(loadingView);
                        }
                        picture.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        stopLoading();
                        if (errorImageRes != 0) {
                            picture.setImageResource(errorImageRes);
                        } else {
                            picture.setImageDrawable(errorDrawable);
                        }
                    }

                    private void stopLoading() {
                        if (loadingView != null) {
                            loadingUIProvider.stop(loadingView);
                            loadingView.setVisibility(GONE);
                        }
                    }
                });
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
