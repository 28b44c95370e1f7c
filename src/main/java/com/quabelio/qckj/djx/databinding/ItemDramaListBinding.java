/*
 * Wraps item_drama_list, a LinearLayout root with a single DramaGridView child. inflate builds the
 * tree and passes it to bind. Because only one view is required, bind skips the labeled block the
 * other bindings use and throws inline when that view is absent.
 */
package com.quabelio.qckj.djx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabelio.qckj.djx.R;
import com.quabelio.qckj.djx.views.DramaGridView;

public final class ItemDramaListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * DramaGridView is this app's own view class; the binding only holds the reference and does not
   * configure it.
   */
  @NonNull
  public final DramaGridView mDramaGridView;

  private ItemDramaListBinding(@NonNull LinearLayout rootView,
      @NonNull DramaGridView mDramaGridView) {
    this.rootView = rootView;
    this.mDramaGridView = mDramaGridView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDramaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDramaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout parameters but never attached by the inflater; addView
    // below attaches it only on request.
    View root = inflater.inflate(R.layout.item_drama_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDramaListBinding bind(@NonNull View rootView) {
    // With a single lookup, id never changes, so the error path can read it directly.
    int id = R.id.mDramaGridView;
    DramaGridView mDramaGridView = ViewBindings.findChildViewById(rootView, id);
    if (mDramaGridView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Requires a LinearLayout root; any other root type fails this cast.
    return new ItemDramaListBinding((LinearLayout) rootView, mDramaGridView);
  }
}
