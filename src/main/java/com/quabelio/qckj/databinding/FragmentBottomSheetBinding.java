/*
 * Wraps the fragment_bottom_sheet layout: a LinearLayout root holding a RecyclerView and an
 * ImageView. The inflate overloads build the tree and hand it to bind. bind resolves both children
 * by id and either returns a holder with both set or throws a NullPointerException naming the
 * missing one.
 */
package com.quabelio.qckj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabelio.qckj.R;

public final class FragmentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bottomRlv;

  @NonNull
  public final ImageView closeButton;

  private FragmentBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bottomRlv, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.bottomRlv = bottomRlv;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; when attachToParent is true the root is
    // added below instead, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is recorded before the lookup so the error path can name it; bottom_rlv maps to the
      // field bottomRlv.
      id = R.id.bottom_rlv;
      RecyclerView bottomRlv = ViewBindings.findChildViewById(rootView, R.id.bottom_rlv);
      if (bottomRlv == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, R.id.close_button);
      if (closeButton == null) {
        break missingId;
      }

      // Built only when both lookups succeed; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new FragmentBottomSheetBinding((LinearLayout) rootView, bottomRlv, closeButton);
    }
    // With bottom_rlv missing, the message ends in id/bottom_rlv and close_button is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
