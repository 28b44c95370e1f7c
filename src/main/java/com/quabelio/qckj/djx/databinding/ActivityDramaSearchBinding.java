/*
 * Holds typed references to the search screen layout: a LinearLayout root, a text input, a no-data
 * text, a RecyclerView, a back image and a search text. inflate creates the layout and hands it to
 * bind. bind checks the five children by id in order and throws NullPointerException naming the
 * first one that is missing.
 */
package com.quabelio.qckj.djx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabelio.qckj.djx.R;

public final class ActivityDramaSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView mNoDataView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView searchIvBack;

  @NonNull
  public final TextView tvSearch;

  private ActivityDramaSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull TextView mNoDataView, @NonNull RecyclerView recyclerView,
      @NonNull ImageView searchIvBack, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.mNoDataView = mNoDataView;
    this.recyclerView = recyclerView;
    this.searchIvBack = searchIvBack;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDramaSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDramaSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. When attachToParent is true, parent must be non-null,
    // and the view is added after inflation.
    View root = inflater.inflate(R.layout.activity_drama_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDramaSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up, so a break leaves exactly that id for the error
    // message below.
    missingId: {
      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.mNoDataView;
      TextView mNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (mNoDataView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_iv_back;
      ImageView searchIvBack = ViewBindings.findChildViewById(rootView, id);
      if (searchIvBack == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityDramaSearchBinding((LinearLayout) rootView, etContent, mNoDataView,
          recyclerView, searchIvBack, tvSearch);
    }
    // getResourceName gives a readable package:id/entry name instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
