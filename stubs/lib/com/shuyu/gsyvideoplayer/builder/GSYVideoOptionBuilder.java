// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer) GSYVideoOptionBuilder: the app only creates it; it sets no option.
package com.shuyu.gsyvideoplayer.builder;

public class GSYVideoOptionBuilder {
}
