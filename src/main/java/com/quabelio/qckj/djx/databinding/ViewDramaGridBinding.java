/*
 * View binding for a drama grid whose children carry no ids. bind does no lookups and only casts
 * the root, so callers reach the children by position.
 */
package com.quabelio.qckj.djx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelio.qckj.djx.R;

/**
 * Binding for view_drama_grid: a LinearLayout whose first child is the grid's RecyclerView and whose
 * second is the ad slot (neither has an id).
 */
public final class ViewDramaGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewDramaGridBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDramaGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added afterwards, so the parent still provides layout params when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_drama_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDramaGridBinding bind(@NonNull View rootView) {
    // Never fails over missing views; a root that is not a LinearLayout throws ClassCastException.
    return new ViewDramaGridBinding((LinearLayout) rootView);
  }
}
