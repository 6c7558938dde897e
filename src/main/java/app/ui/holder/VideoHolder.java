/*
 * Wraps a SampleCoverVideo player in a RecyclerView item. The constructor looks up the player and
 * sizes it to 80 by 80 units, which AutoSizeUtils.mm2px converts to pixels. bindVideo sets the
 * source and hides the title and back controls, and it routes the fullscreen button, guarded
 * against double taps, through enterFullscreen to startWindowFullscreen using the stored context.
 * optionBuilder is created for each holder and kept public.
 */
package app.ui.holder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obmetia.baseliabrary.ui.SampleCoverVideo;
import com.obmetia.baseliabrary.utils.NoDoubleClickUtils;
import com.obmetia.homemaking.R;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class VideoHolder extends RecyclerView.ViewHolder {

    public SampleCoverVideo player;
    public GSYVideoOptionBuilder optionBuilder;
    public Context context;

    public VideoHolder(@NonNull View itemView, Context context) {
        super(itemView);
        this.context = context;
        player = itemView.findViewById(R.id.player);
        optionBuilder = new GSYVideoOptionBuilder();
        // The default size is set here before any bind, so a holder never shown through
        // setPlayerSize still has an 80 by 80 player.
        player.setSize(AutoSizeUtils.mm2px(context, 80), AutoSizeUtils.mm2px(context, 80));
    }

    /**
     * width and height are in the same units as the default and pass through mm2px;
     * setPlayerSize(120, 60) gives mm2px(context, 120) by mm2px(context, 60).
     */
    public void setPlayerSize(int width, int height) {
        player.setSize(AutoSizeUtils.mm2px(context, width), AutoSizeUtils.mm2px(context, height));
    }

    public void bindVideo(int urlKey, String urlValue, String title) {
        // The URL is set with true as the second argument and a null title; urlKey and title are
        // not passed to the player.
        player.setUp(urlValue, true, null);
        player.getTitleTextView().setVisibility(View.GONE);
        player.getBackButton().setVisibility(View.GONE);
        // A new listener replaces the previous one each time the holder is bound, so a recycled
        // holder opens fullscreen for its latest video.
        player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that isDoubleClick reports as too soon after the last one is dropped, so
                // one gesture cannot start fullscreen twice.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                enterFullscreen(VideoHolder.this, player);
            }
        });
    }

    /**
     * The static entry point simply calls the holder's private startFullscreen, which uses that
     * holder's stored context.
     */
    public static void enterFullscreen(VideoHolder videoHolder, StandardGSYVideoPlayer player) {
        videoHolder.startFullscreen(player);
    }

    private void startFullscreen(StandardGSYVideoPlayer player) {
        // Both boolean flags are passed as true, and the holder's context is used for the
        // fullscreen window.
        player.startWindowFullscreen(context, true, true);
    }

}
