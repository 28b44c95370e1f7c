/*
 * Binds fragment_common_list, whose RelativeLayout root holds a content LinearLayout, a TextView
 * for the empty state and a SmartRefreshLayout. inflate creates the tree and hands it to bind.
 * bind resolves the three children by id, then returns a binding or throws a NullPointerException
 * that names the missing id.
 */
package com.quabelio.qckj.djx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabelio.qckj.djx.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentCommonListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView mNoDataView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentCommonListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llContent, @NonNull TextView mNoDataView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.mNoDataView = mNoDataView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the caller must attach getRoot() itself, typically as a
    // fragment's returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout parameters from that parent while
    // leaving the actual attachment to the optional addView below.
    View root = inflater.inflate(R.layout.fragment_common_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path, with id
    // still set to the view that was not found.
    missingId: {
      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.mNoDataView;
      TextView mNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (mNoDataView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // SmartRefreshLayout comes from the scwang refresh library; the lookup only succeeds if the
      // view under refreshLayout is that type or a subclass of it.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentCommonListBinding((RelativeLayout) rootView, llContent, mNoDataView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a break; the message carries the resource name, for example of mNoDataView
    // if that id is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
