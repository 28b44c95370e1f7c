/*
 * Gives typed access to the dialog_dj_unlock layout, a LinearLayout root with a cancel image, a
 * FrameLayout, a cover image, a LinearLayout and a count text view. The inflate overloads build
 * the tree and pass its root to bind. bind finds all five children by id before calling the
 * private constructor, so an instance exists only when every child was found.
 */
package com.quabelio.qckj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabelio.qckj.R;

public final class DialogDjUnlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llOk;

  @NonNull
  public final TextView tvUnLockCount;

  private DialogDjUnlockBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCancel,
      @NonNull FrameLayout flAd, @NonNull ImageView ivCover, @NonNull LinearLayout llOk,
      @NonNull TextView tvUnLockCount) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.flAd = flAd;
    this.ivCover = ivCover;
    this.llOk = llOk;
    this.tvUnLockCount = tvUnLockCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDjUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDjUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root stays the layout's own root; parent, if given, only
    // shapes its layout params, and attaching via addView needs it non-null.
    View root = inflater.inflate(R.layout.dialog_dj_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDjUnlockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first, so on a break id points at the first missing child; with
    // all present the block ends in the return and the throw below is skipped.
    missingId: {
      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.flAd;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.llOk;
      LinearLayout llOk = ViewBindings.findChildViewById(rootView, id);
      if (llOk == null) {
        break missingId;
      }

      id = R.id.tvUnLockCount;
      TextView tvUnLockCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnLockCount == null) {
        break missingId;
      }

      return new DialogDjUnlockBinding((LinearLayout) rootView, btnCancel, flAd, ivCover, llOk,
          tvUnLockCount);
    }
    // If ivCover is missing, id holds R.id.ivCover here and the message gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
