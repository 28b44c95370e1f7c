/*
 * Holds typed references to the views of the dialog_dj_unlock layout, so callers reach them
 * through fields instead of repeated lookups. Both inflate overloads inflate the layout and pass
 * its root to bind. bind finds each required child by id in a fixed order and builds the holder
 * through the private constructor. bind can also wrap a root that was inflated elsewhere, as long
 * as it has the same ids. Every reference is final and set once, so the binding shows the tree as
 * it was when bind ran.
 */
package com.quabelio.qckj.djx.databinding;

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

import com.quabelio.qckj.djx.R;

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
    // No parent is given, so the root's XML layout parameters are not matched to any container,
    // and the result is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDjUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is done by hand below, so attachToParent true with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_dj_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDjUnlockBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id holding the first view that was not
    // found; for example, if ivCover is absent, llOk and tvUnLockCount are never searched and the
    // message names ivCover.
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

      // The root is cast to LinearLayout, so binding a tree whose root is another type throws
      // ClassCastException rather than the missing-view NullPointerException.
      return new DialogDjUnlockBinding((LinearLayout) rootView, btnCancel, flAd, ivCover, llOk,
          tvUnLockCount);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
