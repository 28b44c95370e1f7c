/*
 * Gives typed access to the dialog_invite layout, a ConstraintLayout root holding a scroll view,
 * card and content containers, image views, a row of LinearLayout share entries and several text
 * views. The inflate overloads build the tree and pass its root to bind. bind searches seventeen
 * children by id in field order, uses the root itself as layoutRoot, and hands all eighteen views
 * to the private constructor. Any missing child makes bind throw a NullPointerException naming
 * that child, so a returned binding has no null fields and all of them refer to one inflated tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabelio.qckj.R;

public final class DialogInviteBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot typed as ConstraintLayout; layoutRoot holds the same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clShareMenu;

  /**
   * Found under cv_content and held as a RelativeLayout; cvContent0 below is a separate
   * NestedScrollView under cv_content_0, so the two names do not refer to one view.
   */
  @NonNull
  public final RelativeLayout cvContent;

  @NonNull
  public final NestedScrollView cvContent0;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final ImageView ivCode;

  /**
   * Set from the root rather than by lookup, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutShareLocal;

  @NonNull
  public final LinearLayout llCopyLink;

  @NonNull
  public final LinearLayout llLocalSave;

  @NonNull
  public final LinearLayout llWxFriend;

  @NonNull
  public final LinearLayout llWxShare;

  @NonNull
  public final ImageView localButton;

  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvLocalText;

  @NonNull
  public final TextView tvName;

  /**
   * Stores its arguments unchanged; bind checks every one for null before calling, so the
   * constructor does no checks of its own.
   */
  private DialogInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clShareMenu, @NonNull RelativeLayout cvContent,
      @NonNull NestedScrollView cvContent0, @NonNull ImageView imgAvatar, @NonNull ImageView ivCode,
      @NonNull ConstraintLayout layoutRoot, @NonNull LinearLayout layoutShareLocal,
      @NonNull LinearLayout llCopyLink, @NonNull LinearLayout llLocalSave,
      @NonNull LinearLayout llWxFriend, @NonNull LinearLayout llWxShare,
      @NonNull ImageView localButton, @NonNull RelativeLayout rlCard, @NonNull TextView tvAppName,
      @NonNull TextView tvCode, @NonNull TextView tvDismiss, @NonNull TextView tvLocalText,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clShareMenu = clShareMenu;
    this.cvContent = cvContent;
    this.cvContent0 = cvContent0;
    this.imgAvatar = imgAvatar;
    this.ivCode = ivCode;
    this.layoutRoot = layoutRoot;
    this.layoutShareLocal = layoutShareLocal;
    this.llCopyLink = llCopyLink;
    this.llLocalSave = llLocalSave;
    this.llWxFriend = llWxFriend;
    this.llWxShare = llWxShare;
    this.localButton = localButton;
    this.rlCard = rlCard;
    this.tvAppName = tvAppName;
    this.tvCode = tvCode;
    this.tvDismiss = tvDismiss;
    this.tvLocalText = tvLocalText;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root, which bind casts; attaching
    // later through addView needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each search, so after a break it names the first child not found; if
    // ivCode is missing, the twelve lookups after it never run and R.id.ivCode is reported.
    missingId: {
      id = R.id.cl_share_menu;
      LinearLayout clShareMenu = ViewBindings.findChildViewById(rootView, id);
      if (clShareMenu == null) {
        break missingId;
      }

      id = R.id.cv_content;
      RelativeLayout cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.cv_content_0;
      NestedScrollView cvContent0 = ViewBindings.findChildViewById(rootView, id);
      if (cvContent0 == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      ImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.ivCode;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      // Cast, not looked up: id still holds R.id.ivCode here, but that lookup has already
      // succeeded, so this step cannot lead to the missing-view path; a non-ConstraintLayout root
      // throws ClassCastException instead.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.layoutShareLocal;
      LinearLayout layoutShareLocal = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareLocal == null) {
        break missingId;
      }

      id = R.id.llCopyLink;
      LinearLayout llCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (llCopyLink == null) {
        break missingId;
      }

      id = R.id.llLocalSave;
      LinearLayout llLocalSave = ViewBindings.findChildViewById(rootView, id);
      if (llLocalSave == null) {
        break missingId;
      }

      id = R.id.llWxFriend;
      LinearLayout llWxFriend = ViewBindings.findChildViewById(rootView, id);
      if (llWxFriend == null) {
        break missingId;
      }

      id = R.id.llWxShare;
      LinearLayout llWxShare = ViewBindings.findChildViewById(rootView, id);
      if (llWxShare == null) {
        break missingId;
      }

      id = R.id.local_button;
      ImageView localButton = ViewBindings.findChildViewById(rootView, id);
      if (localButton == null) {
        break missingId;
      }

      id = R.id.rl_card;
      RelativeLayout rlCard = ViewBindings.findChildViewById(rootView, id);
      if (rlCard == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvDismiss;
      TextView tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tv_local_text;
      TextView tvLocalText = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalText == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups return views; the root cast repeats the one used
      // for layoutRoot.
      return new DialogInviteBinding((ConstraintLayout) rootView, clShareMenu, cvContent, cvContent0,
          imgAvatar, ivCode, layoutRoot, layoutShareLocal, llCopyLink, llLocalSave, llWxFriend,
          llWxShare, localButton, rlCard, tvAppName, tvCode, tvDismiss, tvLocalText, tvName);
    }
    // Runs only after a break; getResourceName gives the missing id as a name of the form
    // package:id/tvName, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
