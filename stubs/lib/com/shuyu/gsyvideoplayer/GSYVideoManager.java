// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer) GSYVideoManager: one video plays at a time; pause, resume and release act on it.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {
    private static GSYBaseVideoPlayer currentPlayer;

    /**
     * Called by a player that starts playing; the one that played before is released.
     */
    public static void setCurrentPlayer(GSYBaseVideoPlayer player) {
        if (currentPlayer != null && currentPlayer != player) {
            currentPlayer.release();
        }
        currentPlayer = player;
    }

    public static void releaseAllVideos() {
        if (currentPlayer != null) {
            currentPlayer.release();
            currentPlayer = null;
        }
    }

    public static void onPause() {
        if (currentPlayer != null) {
            currentPlayer.onVideoPause();
        }
    }

    public static void onResume(boolean seek) {
        if (currentPlayer != null) {
            currentPlayer.onVideoResume(seek);
        }
    }
}
