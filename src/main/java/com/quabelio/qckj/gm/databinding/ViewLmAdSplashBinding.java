/*
 * Binds the splash ad layout, rooted in a RelativeLayout, to its ad image and a ShapeTextView held
 * as tvJump. Either inflate overload ends in bind, which needs both views before it builds an
 * instance through the private constructor.
 */
package com.quabelio.qckj.gm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabelio.qckj.gm.R;
import com.hjq.shape.view.ShapeTextView;

public final class ViewLmAdSplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ShapeTextView tvJump;

  private ViewLmAdSplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAd,
      @NonNull ShapeTextView tvJump) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.tvJump = tvJump;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLmAdSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLmAdSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps root as the inflated layout; passing attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_lm_ad_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLmAdSplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With ivAd found but tvJump absent, id is R.id.tvJump when the block is left, and the message
    // names it.
    missingId: {
      id = R.id.ivAd;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.tvJump;
      ShapeTextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      // Only reached with both views present; a root that is not a RelativeLayout makes the cast
      // throw ClassCastException.
      return new ViewLmAdSplashBinding((RelativeLayout) rootView, ivAd, tvJump);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
