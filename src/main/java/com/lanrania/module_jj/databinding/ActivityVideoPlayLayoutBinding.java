/*
 * Binds the activity_video_play_layout layout, exposing its ConstraintLayout root, a RecyclerView,
 * two TextViews and a StandardGSYVideoPlayer as final fields. inflate creates the view tree and
 * hands the root to bind. bind finds the four children in order and throws on the first one that
 * is missing, so a returned binding always holds every view.
 */
package com.lanrania.module_jj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanrania.module_jj.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class ActivityVideoPlayLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvList;

  @NonNull
  public final TextView tvTitle;

  /**
   * The field is typed as the player library's StandardGSYVideoPlayer, so the view with id
   * videoPlayer must be that class or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  private ActivityVideoPlayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull TextView tvList, @NonNull TextView tvTitle,
      @NonNull StandardGSYVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvList = tvList;
    this.tvTitle = tvTitle;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes in the XML are not turned into params until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below instead of the inflater, so the view is built the same
    // way whether or not it is attached.
    View root = inflater.inflate(R.layout.activity_video_play_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is rvContent, tvList, tvTitle, videoPlayer. When tvTitle is missing, id is
    // left at R.id.tvTitle and videoPlayer is skipped.
    missingId: {
      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvList;
      TextView tvList = ViewBindings.findChildViewById(rootView, id);
      if (tvList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoPlayer;
      StandardGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the inflated tree.
      return new ActivityVideoPlayLayoutBinding((ConstraintLayout) rootView, rvContent, tvList,
          tvTitle, videoPlayer);
    }
    // id still holds the lookup that failed, so the exception points at that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
