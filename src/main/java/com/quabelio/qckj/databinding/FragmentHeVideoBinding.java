/*
 * Wraps the fragment_he_video layout: a LinearLayout root containing one WebView. The inflate
 * overloads build the tree and hand it to bind. bind finds the WebView by id and throws a
 * NullPointerException naming that id if the layout lacks it.
 */
package com.quabelio.qckj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabelio.qckj.R;

public final class FragmentHeVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView mWebView;

  private FragmentHeVideoBinding(@NonNull LinearLayout rootView, @NonNull WebView mWebView) {
    this.rootView = rootView;
    this.mWebView = mWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below; attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_he_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mWebView;
      // The lookup searches only descendants of rootView, so the WebView must be nested under the
      // root.
      WebView mWebView = ViewBindings.findChildViewById(rootView, R.id.mWebView);
      if (mWebView == null) {
        break missingId;
      }

      // Reached only when the WebView was found; the cast fails with ClassCastException for a
      // non-LinearLayout root.
      return new FragmentHeVideoBinding((LinearLayout) rootView, mWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
