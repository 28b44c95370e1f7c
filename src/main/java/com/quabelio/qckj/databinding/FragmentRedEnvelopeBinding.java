/*
 * Declares the typed view fields of the fragment_red_envelope layout on top of the data binding
 * library's ViewDataBinding and leaves the binding logic to a subclass. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_red_envelope. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). FragmentRedEnvelopeBindingImpl extends this class and
 * supplies the field values through the protected constructor.
 */
package com.quabelio.qckj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quabelio.qckj.R;

public abstract class FragmentRedEnvelopeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout guideCl1;

  @NonNull
  public final ConstraintLayout guideCl2;

  @NonNull
  public final ConstraintLayout guideCl3;

  @NonNull
  public final ImageView guideIv1;

  @NonNull
  public final ImageView guideIv2;

  @NonNull
  public final ImageView guideIv3;

  @NonNull
  public final ImageView ivFudaiCash;

  @NonNull
  public final ImageView ivGoldNum1;

  @NonNull
  public final ImageView ivGoldNum2;

  @NonNull
  public final ImageView ivGoldNumCash;

  @NonNull
  public final RelativeLayout layoutUser;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlGoldNum;

  @NonNull
  public final TextView tvFudaiJinbi;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvName;

  /**
   * Passes the component, the root and the observable-field count to ViewDataBinding and stores
   * each view as given. Arguments are assigned by position, so the caller must supply them in this
   * parameter order.
   */
  protected FragmentRedEnvelopeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout guideCl1, ConstraintLayout guideCl2, ConstraintLayout guideCl3,
      ImageView guideIv1, ImageView guideIv2, ImageView guideIv3, ImageView ivFudaiCash,
      ImageView ivGoldNum1, ImageView ivGoldNum2, ImageView ivGoldNumCash,
      RelativeLayout layoutUser, RecyclerView recyclerView, RelativeLayout rlGoldNum,
      TextView tvFudaiJinbi, TextView tvGoldNum, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideCl1 = guideCl1;
    this.guideCl2 = guideCl2;
    this.guideCl3 = guideCl3;
    this.guideIv1 = guideIv1;
    this.guideIv2 = guideIv2;
    this.guideIv3 = guideIv3;
    this.ivFudaiCash = ivFudaiCash;
    this.ivGoldNum1 = ivGoldNum1;
    this.ivGoldNum2 = ivGoldNum2;
    this.ivGoldNumCash = ivGoldNumCash;
    this.layoutUser = layoutUser;
    this.recyclerView = recyclerView;
    this.rlGoldNum = rlGoldNum;
    this.tvFudaiJinbi = tvFudaiJinbi;
    this.tvGoldNum = tvGoldNum;
    this.tvName = tvName;
  }

  /**
   * Forwards to the component overload with the default component; root and attachToRoot reach
   * inflateInternal unchanged.
   */
  @NonNull
  public static FragmentRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which layout to inflate and bind; the type argument
    // fixes the return type to this class.
    return ViewDataBinding.<FragmentRedEnvelopeBinding>inflateInternal(inflater, R.layout.fragment_red_envelope, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching, so the inflated root gets no
    // layout params from a parent.
    return ViewDataBinding.<FragmentRedEnvelopeBinding>inflateInternal(inflater, R.layout.fragment_red_envelope, null, false, component);
  }

  public static FragmentRedEnvelopeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRedEnvelopeBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with the given view and this layout id, then casts the
    // result to this class.
    return (FragmentRedEnvelopeBinding)bind(component, view, R.layout.fragment_red_envelope);
  }
}
