/*
 * Holds typed references to the id-bearing views of the fragment_play_music layout, whose root is
 * a RelativeLayout, plus a nested binding for the included answer group. inflate inflates without
 * attaching, optionally adds the root to a parent, and passes it to bind. bind looks up each child
 * by id in a fixed order and stops at the first one missing, reporting its resource name in a
 * NullPointerException. The included layout is bound by LayoutGbMainHomeAnswerGroupBinding.bind on
 * the view found under answerViewInclude, so its own children are reached through that field
 * rather than through this class.
 */
package com.quabelio.qckj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabelio.qckj.R;

public final class FragmentPlayMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A binding object for the included layout, not a View; its root and children come from
   * LayoutGbMainHomeAnswerGroupBinding.
   */
  @NonNull
  public final LayoutGbMainHomeAnswerGroupBinding answerViewInclude;

  @NonNull
  public final LinearLayout btnCopyInviteCode;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView ivGoldNum;

  @NonNull
  public final ImageView ivGoldNumCash;

  @NonNull
  public final ImageView ivRedAdCenter;

  @NonNull
  public final ImageView ivRedAdLeft;

  @NonNull
  public final ImageView ivRedAdRight;

  @NonNull
  public final RelativeLayout layoutUser;

  /**
   * Refers to the same object as the root view; bind assigns it by casting rootView rather than by
   * an id lookup.
   */
  @NonNull
  public final RelativeLayout llSubjectRoot;

  @NonNull
  public final RelativeLayout rlGoldNum;

  @NonNull
  public final RelativeLayout rlRedAd;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvName;

  private FragmentPlayMusicBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutGbMainHomeAnswerGroupBinding answerViewInclude,
      @NonNull LinearLayout btnCopyInviteCode, @NonNull ImageView imgAvatar,
      @NonNull ImageView ivGoldNum, @NonNull ImageView ivGoldNumCash,
      @NonNull ImageView ivRedAdCenter, @NonNull ImageView ivRedAdLeft,
      @NonNull ImageView ivRedAdRight, @NonNull RelativeLayout layoutUser,
      @NonNull RelativeLayout llSubjectRoot, @NonNull RelativeLayout rlGoldNum,
      @NonNull RelativeLayout rlRedAd, @NonNull TextView tvCode, @NonNull TextView tvGoldNum,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.answerViewInclude = answerViewInclude;
    this.btnCopyInviteCode = btnCopyInviteCode;
    this.imgAvatar = imgAvatar;
    this.ivGoldNum = ivGoldNum;
    this.ivGoldNumCash = ivGoldNumCash;
    this.ivRedAdCenter = ivRedAdCenter;
    this.ivRedAdLeft = ivRedAdLeft;
    this.ivRedAdRight = ivRedAdRight;
    this.layoutUser = layoutUser;
    this.llSubjectRoot = llSubjectRoot;
    this.rlGoldNum = rlGoldNum;
    this.rlRedAd = rlRedAd;
    this.tvCode = tvCode;
    this.tvGoldNum = tvGoldNum;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent because addView is called on it. The inflater
   * itself never attaches, so the view is added at most once.
   */
  @NonNull
  public static FragmentPlayMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_play_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id is reported: if tvCode and tvName were both absent, the
   * break at tvCode fires first and the message names only R.id.tvCode.
   */
  @NonNull
  public static FragmentPlayMusicBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.answerViewInclude;
      View answerViewInclude = ViewBindings.findChildViewById(rootView, id);
      if (answerViewInclude == null) {
        break missingId;
      }
      // The nested binding is built before the remaining ids are checked, so whatever that bind
      // does with its own children happens even if a later lookup here fails.
      LayoutGbMainHomeAnswerGroupBinding binding_answerViewInclude = LayoutGbMainHomeAnswerGroupBinding.bind(answerViewInclude);

      id = R.id.btnCopyInviteCode;
      LinearLayout btnCopyInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyInviteCode == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.ivGoldNum;
      ImageView ivGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldNum == null) {
        break missingId;
      }

      id = R.id.ivGoldNumCash;
      ImageView ivGoldNumCash = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldNumCash == null) {
        break missingId;
      }

      id = R.id.ivRedAdCenter;
      ImageView ivRedAdCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivRedAdCenter == null) {
        break missingId;
      }

      id = R.id.ivRedAdLeft;
      ImageView ivRedAdLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivRedAdLeft == null) {
        break missingId;
      }

      id = R.id.ivRedAdRight;
      ImageView ivRedAdRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRedAdRight == null) {
        break missingId;
      }

      id = R.id.layoutUser;
      RelativeLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      // There is no lookup and no null check here: the layout's root is taken as llSubjectRoot, so
      // the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout llSubjectRoot = (RelativeLayout) rootView;

      id = R.id.rlGoldNum;
      RelativeLayout rlGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (rlGoldNum == null) {
        break missingId;
      }

      id = R.id.rlRedAd;
      RelativeLayout rlRedAd = ViewBindings.findChildViewById(rootView, id);
      if (rlRedAd == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvGoldNum;
      TextView tvGoldNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Every lookup and the nested bind have succeeded when this runs; rootView is cast to
      // RelativeLayout a second time for the root field.
      return new FragmentPlayMusicBinding((RelativeLayout) rootView, binding_answerViewInclude,
          btnCopyInviteCode, imgAvatar, ivGoldNum, ivGoldNumCash, ivRedAdCenter, ivRedAdLeft,
          ivRedAdRight, layoutUser, llSubjectRoot, rlGoldNum, rlRedAd, tvCode, tvGoldNum, tvName);
    }
    // id still holds the last value assigned before the break, which is the missing one; the
    // root's Resources turn it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
