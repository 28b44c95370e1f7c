/*
 * Wraps the self_ui_gridview_item layout, whose root is itself a Button, giving callers a typed
 * reference to it. inflate builds the view and passes it to bind, which casts the root and stores
 * it both as the root and as btnGridviewItem.
 */
package com.quabelio.qckj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelio.qckj.R;

public final class SelfUiGridviewItemBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button btnGridviewItem;

  private SelfUiGridviewItemBinding(@NonNull Button rootView, @NonNull Button btnGridviewItem) {
    this.rootView = rootView;
    this.btnGridviewItem = btnGridviewItem;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfUiGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfUiGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.self_ui_gridview_item, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfUiGridviewItemBinding bind(@NonNull View rootView) {
    // A null root is rejected up front with the parameter name as the message, because the casts
    // below would let null through unnoticed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The button is the root itself, so no search is done; a root that is not a Button makes this
    // cast throw ClassCastException.
    Button btnGridviewItem = (Button) rootView;

    return new SelfUiGridviewItemBinding((Button) rootView, btnGridviewItem);
  }
}
