/*
 * Exposes the avatar, ad container, description and name views of the item_red_envelope_ad layout
 * as public final fields, and offers static factories that either inflate that layout or wrap a
 * view already inflated from it. Each overload without a component passes DataBindingUtil's
 * default component to its deprecated twin. Inflation ends in ViewDataBinding.inflateInternal, and
 * wrapping ends in ViewDataBinding's own bind. A subclass such as ItemRedEnvelopeAdBindingImpl
 * supplies the actual views through the protected constructor.
 */
package com.quabelio.qckj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.widget.XCRoundRectImageView;
import com.quabelio.qckj.R;

@SuppressWarnings("unused")
public abstract class ItemRedEnvelopeAdBinding extends ViewDataBinding {
  @NonNull
  public final XCRoundRectImageView ivAvatar;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * The views are stored exactly as passed, so a subclass must pass them in this parameter order:
   * avatar, ad container, description, name. _localFieldCount goes straight to ViewDataBinding.
   */
  protected ItemRedEnvelopeAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XCRoundRectImageView ivAvatar, FrameLayout layoutAd, TextView tvDesc, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.layoutAd = layoutAd;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemRedEnvelopeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRedEnvelopeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the returned binding's root
    // view is not added to it.
    return ViewDataBinding.<ItemRedEnvelopeAdBinding>inflateInternal(inflater, R.layout.item_red_envelope_ad, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRedEnvelopeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRedEnvelopeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no parent layout params and stays detached
    // until the caller adds it somewhere.
    return ViewDataBinding.<ItemRedEnvelopeAdBinding>inflateInternal(inflater, R.layout.item_red_envelope_ad, null, false, component);
  }

  public static ItemRedEnvelopeAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRedEnvelopeAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an item_red_envelope_ad inflation, because the result is cast
    // to this binding type.
    return (ItemRedEnvelopeAdBinding)bind(component, view, R.layout.item_red_envelope_ad);
  }
}
