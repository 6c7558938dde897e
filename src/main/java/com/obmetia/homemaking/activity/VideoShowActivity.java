/*
 * Plays one video, named by the "url" intent extra, straight in fullscreen and closes when the
 * user backs out. init sets up the bound player with the url and with a cover image requested from
 * the url plus a frame-offset query. It then opens a fullscreen window player whose back button,
 * like the hardware back key, finishes the activity. The lifecycle hooks forward pause and resume
 * to GSYVideoManager and release all videos when handler messages are removed. No presenter is
 * used: createPresenter returns null.
 */
package com.obmetia.homemaking.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.obmetia.baseliabrary.ui.SampleCoverVideo;
import com.obmetia.baseliabrary.utils.NoDoubleClickUtils;
import com.obmetia.homemaking.MyApplication;
import com.obmetia.homemaking.R;
import com.obmetia.homemaking.common.base.BaseActivity;
import com.obmetia.homemaking.common.base.BasePresenter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import app.base.DataCallback;

public class VideoShowActivity extends BaseActivity implements DataCallback {

    @BindView(R.id.player)
    public SampleCoverVideo mPlayer;

    public GSYVideoOptionBuilder optionBuilder;

    @Override
    public void init() throws Exception {
        super.init();

        // The same url drives both playback and the cover image request.
        String url = getIntent().getStringExtra("url");

        optionBuilder = new GSYVideoOptionBuilder();

        mPlayer.setUp(url, true, null);
        //增加封面
        mPlayer.loadCoverImage(url+"?vframe/jpg/offset/1", R.color.white);

        //隐藏title
        mPlayer.getTitleTextView().setVisibility(View.GONE);

        //设置返回键
        mPlayer.getBackButton().setVisibility(View.VISIBLE);

        //关闭全屏动画
        mPlayer.setShowFullAnimation(false);

        //全屏播放并设置返回按键功能
        startFullscreenPlayer(mPlayer);
    }

    private void startFullscreenPlayer(StandardGSYVideoPlayer player) {
        // startWindowFullscreen returns a separate player for the fullscreen window, so the
        // controls below are configured on that instance, not on the passed player.
        GSYBaseVideoPlayer videoPlayer = player.startWindowFullscreen(context, true, true);
        videoPlayer.setShowFullAnimation(false);
        videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that NoDoubleClickUtils flags as repeats are ignored, so one press finishes
                // the activity once.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                finishActivity();
            }
        });
        // Playback starts only after the fullscreen player's controls are configured.
        videoPlayer.startPlayLogic();
    }


    @Override
    public void removeHandlerMessages() throws Exception {
        super.removeHandlerMessages();
        // Releases the players held by the shared GSYVideoManager so playback stops when the
        // activity tears down.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Errors from creation or layout inflation are logged rather than rethrown.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_videoshow);
        } catch (Exception e) {
            MyApplication.logError(e);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // The back key finishes directly and consumes the event; if that throws, the key falls
            // through to default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finishActivity();
                return true;
            }
        } catch (Exception ignored) {
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void releaseExtra() throws Exception {
        super.releaseExtra();
    }

    @Override
    public void onPauseHook() throws Exception {
        super.onPauseHook();
        // Pauses playback managed by GSYVideoManager while the screen is not in front.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResumeAction() throws Exception {
        super.onResumeAction();
        GSYVideoManager.onResume(false);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void onFailureWithCode(String errCode, String exception_msg) {
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

}
