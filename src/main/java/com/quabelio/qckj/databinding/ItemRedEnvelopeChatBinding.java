/*
 * Exposes the avatar, description and name views of the item_red_envelope_chat layout as public
 * final fields, with static factories that inflate the layout or wrap a view already inflated from
 * it. Each overload without a component forwards DataBindingUtil's default component to its
 * deprecated counterpart. Those counterparts delegate to ViewDataBinding.inflateInternal or
 * ViewDataBinding's bind. ItemRedEnvelopeChatBindingImpl fills the fields through the protected
 * constructor.
 */
package com.quabelio.qckj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.widget.XCRoundRectImageView;
import com.quabelio.qckj.R;

@SuppressWarnings("unused")
public abstract class ItemRedEnvelopeChatBinding extends ViewDataBinding {
  @NonNull
  public final XCRoundRectImageView ivAvatar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * The views are stored as given, so callers must pass them in the order avatar, description,
   * name.
   */
  protected ItemRedEnvelopeChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XCRoundRectImageView ivAvatar, TextView tvDesc, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemRedEnvelopeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRedEnvelopeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout params, and the inflated view is left
    // unattached.
    return ViewDataBinding.<ItemRedEnvelopeChatBinding>inflateInternal(inflater, R.layout.item_red_envelope_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRedEnvelopeChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRedEnvelopeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root has no parent layout params until the caller attaches
    // it.
    return ViewDataBinding.<ItemRedEnvelopeChatBinding>inflateInternal(inflater, R.layout.item_red_envelope_chat, null, false, component);
  }

  public static ItemRedEnvelopeChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRedEnvelopeChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type means the view should be the root of an item_red_envelope_chat
    // inflation.
    return (ItemRedEnvelopeChatBinding)bind(component, view, R.layout.item_red_envelope_chat);
  }
}
