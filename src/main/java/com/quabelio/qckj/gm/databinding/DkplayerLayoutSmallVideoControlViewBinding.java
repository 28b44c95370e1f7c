/*
 * Binds the small video-control layout, rooted in a RelativeLayout, to typed fields for its time
 * labels, thumbnail, progress and time rows, play button, seek bar and speed text. Callers inflate
 * it through either inflate overload or pass an existing root to bind. Both paths go through bind,
 * the only caller of the private constructor. All eight child views are required, so a returned
 * binding never has a null field and its references stay fixed.
 */
package com.quabelio.qckj.gm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabelio.qckj.gm.R;

public final class DkplayerLayoutSmallVideoControlViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView currTime;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final ImageView playBtn;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView totalTime;

  @NonNull
  public final TextView tvSpeed;

  private DkplayerLayoutSmallVideoControlViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView currTime, @NonNull ImageView ivThumb, @NonNull LinearLayout llProgress,
      @NonNull LinearLayout llTime, @NonNull ImageView playBtn, @NonNull SeekBar seekBar,
      @NonNull TextView totalTime, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.currTime = currTime;
    this.ivThumb = ivThumb;
    this.llProgress = llProgress;
    this.llTime = llTime;
    this.playBtn = playBtn;
    this.seekBar = seekBar;
    this.totalTime = totalTime;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DkplayerLayoutSmallVideoControlViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root from a container, and
    // the view is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DkplayerLayoutSmallVideoControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView after inflation, rather than by the inflater, makes bind receive
    // the inflated root. A true attachToParent with a null parent fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dkplayer_layout_small_video_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DkplayerLayoutSmallVideoControlViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Eight lookups run in the order below, and the first null breaks out of the block with id set
    // to the missing view. With currTime present but seekBar absent, id is R.id.seekBar at the
    // throw.
    missingId: {
      id = R.id.curr_time;
      TextView currTime = ViewBindings.findChildViewById(rootView, id);
      if (currTime == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.play_btn;
      ImageView playBtn = ViewBindings.findChildViewById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.total_time;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // Reached only when all eight views are found; a root of another type makes this cast throw
      // ClassCastException.
      return new DkplayerLayoutSmallVideoControlViewBinding((RelativeLayout) rootView, currTime,
          ivThumb, llProgress, llTime, playBtn, seekBar, totalTime, tvSpeed);
    }
    // The message carries the resource name of the first missing id in lookup order, even if later
    // views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
