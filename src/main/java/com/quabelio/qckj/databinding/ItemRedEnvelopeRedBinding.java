/*
 * Exposes the avatar, red click image and name views of the item_red_envelope_red layout as public
 * final fields, and offers static factories to inflate that layout or wrap a view already inflated
 * from it. Each overload without a component supplies DataBindingUtil's default component to its
 * deprecated counterpart. Those counterparts end in ViewDataBinding.inflateInternal or
 * ViewDataBinding's bind. ItemRedEnvelopeRedBindingImpl passes the views in through the protected
 * constructor.
 */
package com.quabelio.qckj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.widget.XCRoundRectImageView;
import com.quabelio.qckj.R;

@SuppressWarnings("unused")
public abstract class ItemRedEnvelopeRedBinding extends ViewDataBinding {
  @NonNull
  public final XCRoundRectImageView ivAvatar;

  @NonNull
  public final ImageView ivRedClick;

  @NonNull
  public final TextView tvName;

  /**
   * The views are kept as passed, so the argument order must be avatar, image, name.
   */
  protected ItemRedEnvelopeRedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XCRoundRectImageView ivAvatar, ImageView ivRedClick, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivRedClick = ivRedClick;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemRedEnvelopeRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRedEnvelopeRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params, and the caller attaches the view
    // later.
    return ViewDataBinding.<ItemRedEnvelopeRedBinding>inflateInternal(inflater, R.layout.item_red_envelope_red, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRedEnvelopeRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRedEnvelopeRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the root starts without parent layout params.
    return ViewDataBinding.<ItemRedEnvelopeRedBinding>inflateInternal(inflater, R.layout.item_red_envelope_red, null, false, component);
  }

  public static ItemRedEnvelopeRedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRedEnvelopeRedBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view should come from an item_red_envelope_red
    // inflation.
    return (ItemRedEnvelopeRedBinding)bind(component, view, R.layout.item_red_envelope_red);
  }
}
