/*
 * Vertical ticker on ViewSwitcher: two inflated children alternate, the listener fills the one
 * about to appear, and a self-reposting Runnable triggers each switch every SWITCH_INTERVAL ms.
 * Set the listener before setContentLayout, which creates the children and starts the cycle;
 * otherwise item 0 is never filled. Detaching stops the timer and attaching restarts it, keeping
 * mCurrentIndex so the sequence resumes where it stopped.
 */
package com.obmetia.baseliabrary.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewSwitcher;

/**
 * 上下滚动的轮播控件（首页广播）：每隔 SWITCH_INTERVAL 毫秒，下一条从下方滚入，当前条向上滚出。
 * 每条的内容由 SwitchNextViewListener 填入。
 */
public class UpDownViewSwitcher extends ViewSwitcher {

    public static final long SWITCH_INTERVAL = 3000;
    private static final long ANIMATION_DURATION = 500;

    private SwitchNextViewListener mSwitchNextViewListener;
    /**
     * Grows on every switch and never wraps; listeners must take it modulo their item count, e.g.
     * index 5 with 3 items shows item 2.
     */
    private int mCurrentIndex;
    /**
     * Set once content exists, so attaching restarts the timer only for a started switcher.
     */
    private boolean mStarted;

    private final Runnable mSwitchRunnable = new Runnable() {
        @Override
        public void run() {
            switchNextView();
            // Reposting from run keeps the cycle going; removeCallbacks with this same instance
            // stops it.
            postDelayed(this, SWITCH_INTERVAL);
        }
    };

    public UpDownViewSwitcher(Context context) {
        super(context);
        initAnimation();
    }

    public UpDownViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimation();
    }

    public void setSwitcheNextViewListener(SwitchNextViewListener listener) {
        mSwitchNextViewListener = listener;
    }

    /**
     * 设置每一条的布局，填入第 0 条并开始轮播；再次调用时从第 0 条重新开始
     */
    public void setContentLayout(final int layoutId) {
        removeCallbacks(mSwitchRunnable);
        // ViewSwitcher holds only two children and setFactory adds both at once, so the old ones
        // must go first.
        removeAllViews();
        setFactory(new ViewFactory() {
            @Override
            public View makeView() {
                return LayoutInflater.from(getContext()).inflate(layoutId, UpDownViewSwitcher.this, false);
            }
        });
        mCurrentIndex = 0;
        if (mSwitchNextViewListener != null) {
            // The visible child receives item 0, so the first entry shows without animating.
            mSwitchNextViewListener.onSwitchNextView(getChildAt(getDisplayedChild()), mCurrentIndex);
        }
        mStarted = true;
        postDelayed(mSwitchRunnable, SWITCH_INTERVAL);
    }

    private void switchNextView() {
        mCurrentIndex++;
        if (mSwitchNextViewListener != null) {
            // 两个子 View 轮流显示：下一条是当前没显示的那个
            mSwitchNextViewListener.onSwitchNextView(getChildAt(getDisplayedChild() == 0 ? 1 : 0), mCurrentIndex);
        }
        showNext();
    }

    private void initAnimation() {
        // The incoming view starts one own height below and slides up to rest; the outgoing one
        // slides from rest to one height above.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIMATION_DURATION);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(ANIMATION_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mStarted) {
            removeCallbacks(mSwitchRunnable);
            postDelayed(mSwitchRunnable, SWITCH_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this the self-reposting runnable would keep the detached view switching.
        removeCallbacks(mSwitchRunnable);
        super.onDetachedFromWindow();
    }

    public interface SwitchNextViewListener {
        /**
         * @param nextView      将要显示的那一条
         * @param mCurrentIndex 这一条的序号，从 0 开始一直增加
         */
        void onSwitchNextView(View nextView, int mCurrentIndex);
    }
}
