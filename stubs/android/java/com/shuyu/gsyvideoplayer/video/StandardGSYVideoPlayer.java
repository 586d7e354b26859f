/*
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer, which no registry here serves. It carries
 * only the members the app's video screen calls and hands playback to Android's own VideoView
 * (MediaPlayer underneath), with a plain MediaController for the controls.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * A FrameLayout holding one centred VideoView; setUp chooses the source, startPlayLogic plays it.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
  private final VideoView videoView;

  /** The constructor layout inflation uses. */
  public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
    super(context, attrs);
    videoView = new VideoView(context);
    addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
        Gravity.CENTER));
    videoView.setMediaController(new MediaController(context));
  }

  /**
   * Sets the source to play, replacing any earlier one. cacheWithPlay is ignored (no cache here);
   * the title becomes the video view's content description. Always returns true.
   */
  public boolean setUp(String url, boolean cacheWithPlay, String title) {
    videoView.setVideoURI(Uri.parse(url));
    videoView.setContentDescription(title);
    return true;
  }

  /** Starts playing the source given to setUp. */
  public void startPlayLogic() {
    videoView.start();
  }

  public void onVideoPause() {
    videoView.pause();
  }

  public void onVideoResume() {
    videoView.start();
  }

  /** Stops playback and frees the media player. */
  public void release() {
    videoView.stopPlayback();
  }
}
