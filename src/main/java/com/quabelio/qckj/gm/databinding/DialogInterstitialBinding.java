/*
 * View binding for the dialog_interstitial layout, whose FrameLayout root holds a close image, a
 * rounded content image and an action text view. Each is looked up by id once, and a missing one
 * raises an exception naming it.
 */
package com.quabelio.qckj.gm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabelio.qckj.gm.R;
import com.quabelio.qckj.gm.widget.MyRoundImageView;
import com.hjq.shape.view.ShapeTextView;

public final class DialogInterstitialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as MyRoundImageView, so the view with this id must be of that class or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final MyRoundImageView ivContent;

  @NonNull
  public final ShapeTextView tvAction;

  private DialogInterstitialBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull MyRoundImageView ivContent, @NonNull ShapeTextView tvAction) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivContent = ivContent;
    this.tvAction = tvAction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInterstitialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInterstitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the view is not added twice when attachToParent is true; it is
    // added by hand just below.
    View root = inflater.inflate(R.layout.dialog_interstitial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInterstitialBinding bind(@NonNull View rootView) {
    int id;
    // Three lookups run in order; a null from any of them breaks out with id naming that view and
    // skips the constructor.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivContent;
      MyRoundImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tvAction;
      ShapeTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      return new DialogInterstitialBinding((FrameLayout) rootView, ivClose, ivContent, tvAction);
    }
    // Reached only through a break; the message carries the resource name of the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
