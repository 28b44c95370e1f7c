/*
 * Holds the two views of the item_drama layout, a cover image and a title, under a FrameLayout
 * root. inflate builds the tree and passes it to bind. bind fetches the cover and then the title,
 * returning a binding only when both exist.
 */
package com.quabelio.qckj.djx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bytedance.sdk.djx.core.business.view.DJXRoundImageView;
import com.quabelio.qckj.djx.R;

public final class ItemDramaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * DJXRoundImageView comes from the DJX SDK, so the cover lookup only matches a view of that type
   * or a subclass of it.
   */
  @NonNull
  public final DJXRoundImageView ivCover;

  @NonNull
  public final TextView tvTitle;

  private ItemDramaBinding(@NonNull FrameLayout rootView, @NonNull DJXRoundImageView ivCover,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDramaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given, the root gets layout parameters from the parent container; passing
    // attachToParent true while adding it elsewhere as well would add the root twice.
    View root = inflater.inflate(R.layout.item_drama, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDramaBinding bind(@NonNull View rootView) {
    int id;
    // ivCover is searched first; if it is missing, tvTitle is never searched and the message names
    // ivCover.
    missingId: {
      id = R.id.ivCover;
      DJXRoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemDramaBinding((FrameLayout) rootView, ivCover, tvTitle);
    }
    // The failing id's resource name makes up the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
