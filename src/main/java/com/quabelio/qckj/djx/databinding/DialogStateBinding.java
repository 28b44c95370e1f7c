/*
 * Wraps the dialog_state layout in a holder of five typed child views under a LinearLayout root.
 * The inflate overloads create the tree and delegate to bind. bind looks up each child below the
 * root and either returns a fully populated binding or throws, naming the first absent id. bind
 * never returns a partly filled binding, so every field can be used without null checks once
 * construction succeeds.
 */
package com.quabelio.qckj.djx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabelio.qckj.djx.R;

public final class DialogStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView ivBg1;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final RelativeLayout layoutStatus;

  @NonNull
  public final TextView tvMessage1;

  private DialogStateBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCancel,
      @NonNull ImageView ivBg1, @NonNull FrameLayout layoutAd,
      @NonNull RelativeLayout layoutStatus, @NonNull TextView tvMessage1) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.ivBg1 = ivBg1;
    this.layoutAd = layoutAd;
    this.layoutStatus = layoutStatus;
    this.tvMessage1 = tvMessage1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller owns placing getRoot()
    // into a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept out of the inflater call and handled by addView below; bind therefore
    // always receives the layout's own root, never the parent.
    View root = inflater.inflate(R.layout.dialog_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnCancel, ivBg1, layoutAd, layoutStatus, tv_message1, and id is overwritten
    // before each one, so after a break it still holds the failing lookup's id for the error
    // message.
    missingId: {
      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.ivBg1;
      ImageView ivBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg1 == null) {
        break missingId;
      }

      id = R.id.layoutAd;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      RelativeLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      // The field tvMessage1 is filled from the resource id tv_message1; renaming that id in the
      // layout changes which R.id constant this line needs.
      id = R.id.tv_message1;
      TextView tvMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage1 == null) {
        break missingId;
      }

      // All five lookups succeeded here; the cast requires the layout root to be a LinearLayout,
      // otherwise a ClassCastException is thrown.
      return new DialogStateBinding((LinearLayout) rootView, btnCancel, ivBg1, layoutAd,
          layoutStatus, tvMessage1);
    }
    // Only a break reaches this point; the resource name makes the NullPointerException point to
    // the exact id missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
