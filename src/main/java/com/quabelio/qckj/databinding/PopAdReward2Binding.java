/*
 * Binds the pop_ad_reward2 layout: a RelativeLayout root, which also serves as layoutRoot, plus
 * six child views found by id. bind looks the ids up in a fixed order inside a labelled block and
 * records the current id before each lookup. The first view it cannot find breaks out of the
 * block, and that id's resource name becomes a NullPointerException message. inflate always ends
 * in bind, so a layout missing any of these ids fails as soon as it is inflated.
 */
package com.quabelio.qckj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabelio.qckj.R;

@SuppressWarnings("unused")
public final class PopAdReward2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnReceive;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final FrameLayout layoutAdTop;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final TextView tvCount;

  private PopAdReward2Binding(@NonNull RelativeLayout rootView, @NonNull TextView btnReceive,
      @NonNull ImageView ivBg, @NonNull FrameLayout layoutAd, @NonNull FrameLayout layoutAdTop,
      @NonNull RelativeLayout layoutRoot, @NonNull RelativeLayout layoutTop,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnReceive = btnReceive;
    this.ivBg = ivBg;
    this.layoutAd = layoutAd;
    this.layoutAdTop = layoutAdTop;
    this.layoutRoot = layoutRoot;
    this.layoutTop = layoutTop;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAdReward2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAdReward2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only supplies layout params, then adds the view
    // explicitly. With attachToParent true, a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.pop_ad_reward2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAdReward2Binding bind(@NonNull View rootView) {
    int id;
    // id must be assigned before each lookup, because the code after the block reads whichever id
    // was being searched when the break happened.
    missingId: {
      id = R.id.btnReceive;
      TextView btnReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnReceive == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.layoutAd;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.layoutAd_top;
      FrameLayout layoutAdTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdTop == null) {
        break missingId;
      }

      // layoutRoot is the root itself, so no lookup is done for it and it cannot trigger the
      // missing-view error.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new PopAdReward2Binding((RelativeLayout) rootView, btnReceive, ivBg, layoutAd,
          layoutAdTop, layoutRoot, layoutTop, tvCount);
    }
    // For example, if the tv_count view is absent, every earlier lookup succeeds, id still holds
    // R.id.tv_count, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
