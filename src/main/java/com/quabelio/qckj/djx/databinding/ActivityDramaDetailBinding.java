/*
 * Holds typed references to the drama detail layout: a FrameLayout root, a LinearLayout, five
 * buttons, two EditTexts, a container frame, an info text and three images. inflate builds the
 * layout and passes it to bind. bind looks up every child by id and throws a NullPointerException
 * naming the first id it cannot find, so a finished instance has all fields set.
 */
package com.quabelio.qckj.djx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabelio.qckj.djx.R;

public final class ActivityDramaDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout blockView;

  @NonNull
  public final Button btnGo;

  @NonNull
  public final Button btnGoMsec;

  @NonNull
  public final Button btnLeave;

  @NonNull
  public final Button btnOpenDramaGallery;

  @NonNull
  public final Button btnUnlock;

  @NonNull
  public final EditText etDramaIndex;

  @NonNull
  public final EditText etDramaMsec;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final ImageView videoCustom;

  @NonNull
  public final ImageView videoInvite;

  @NonNull
  public final ImageView videoStudy;

  /**
   * Private, so instances only come from bind, which has already checked every argument.
   */
  private ActivityDramaDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout blockView, @NonNull Button btnGo, @NonNull Button btnGoMsec,
      @NonNull Button btnLeave, @NonNull Button btnOpenDramaGallery, @NonNull Button btnUnlock,
      @NonNull EditText etDramaIndex, @NonNull EditText etDramaMsec,
      @NonNull FrameLayout flContainer, @NonNull TextView tvInfo, @NonNull ImageView videoCustom,
      @NonNull ImageView videoInvite, @NonNull ImageView videoStudy) {
    this.rootView = rootView;
    this.blockView = blockView;
    this.btnGo = btnGo;
    this.btnGoMsec = btnGoMsec;
    this.btnLeave = btnLeave;
    this.btnOpenDramaGallery = btnOpenDramaGallery;
    this.btnUnlock = btnUnlock;
    this.etDramaIndex = etDramaIndex;
    this.etDramaMsec = etDramaMsec;
    this.flContainer = flContainer;
    this.tvInfo = tvInfo;
    this.videoCustom = videoCustom;
    this.videoInvite = videoInvite;
    this.videoStudy = videoStudy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDramaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDramaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_drama_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDramaDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching. A null result breaks out of this block with id
    // naming the missing view. The return at the end is reached only when all thirteen lookups
    // succeed.
    missingId: {
      id = R.id.block_view;
      LinearLayout blockView = ViewBindings.findChildViewById(rootView, id);
      if (blockView == null) {
        break missingId;
      }

      id = R.id.btn_go;
      Button btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.btn_go_msec;
      Button btnGoMsec = ViewBindings.findChildViewById(rootView, id);
      if (btnGoMsec == null) {
        break missingId;
      }

      id = R.id.btn_leave;
      Button btnLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnLeave == null) {
        break missingId;
      }

      id = R.id.btn_open_drama_gallery;
      Button btnOpenDramaGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenDramaGallery == null) {
        break missingId;
      }

      id = R.id.btn_unlock;
      Button btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.et_drama_index;
      EditText etDramaIndex = ViewBindings.findChildViewById(rootView, id);
      if (etDramaIndex == null) {
        break missingId;
      }

      id = R.id.et_drama_msec;
      EditText etDramaMsec = ViewBindings.findChildViewById(rootView, id);
      if (etDramaMsec == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.video_custom;
      ImageView videoCustom = ViewBindings.findChildViewById(rootView, id);
      if (videoCustom == null) {
        break missingId;
      }

      id = R.id.video_invite;
      ImageView videoInvite = ViewBindings.findChildViewById(rootView, id);
      if (videoInvite == null) {
        break missingId;
      }

      id = R.id.video_study;
      ImageView videoStudy = ViewBindings.findChildViewById(rootView, id);
      if (videoStudy == null) {
        break missingId;
      }

      // rootView itself must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityDramaDetailBinding((FrameLayout) rootView, blockView, btnGo, btnGoMsec,
          btnLeave, btnOpenDramaGallery, btnUnlock, etDramaIndex, etDramaMsec, flContainer, tvInfo,
          videoCustom, videoInvite, videoStudy);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
