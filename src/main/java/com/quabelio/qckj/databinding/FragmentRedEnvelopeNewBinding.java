/*
 * Declares typed fields for the views of the fragment_red_envelope_new layout as a
 * ViewDataBinding. It has the same guide, gold and user views as FragmentRedEnvelopeBinding, plus
 * a content LinearLayout, a ContinuousMarqueeTextView, a message box with its messageClose image,
 * and a NestedScrollView. The protected constructor hands the component, root and local field
 * count to ViewDataBinding and keeps each view argument as given. Each inflate and bind overload
 * resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_red_envelope_new. Those without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.quabelio.qckj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quabelio.qckj.R;
import com.quabelio.qckj.utils.ContinuousMarqueeTextView;

public abstract class FragmentRedEnvelopeNewBinding extends ViewDataBinding {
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
  public final LinearLayout llContent;

  /**
   * Typed as the app's ContinuousMarqueeTextView from the utils package, so a subclass must supply
   * that view type in this slot.
   */
  @NonNull
  public final ContinuousMarqueeTextView marquee;

  @NonNull
  public final LinearLayout messageBox;

  @NonNull
  public final ImageView messageClose;

  @NonNull
  public final RelativeLayout rlGoldNum;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvFudaiJinbi;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvName;

  /**
   * Twenty view arguments are stored in parameter order. A subclass must match this order exactly,
   * since swapping two ConstraintLayouts or two ImageViews would still compile.
   */
  protected FragmentRedEnvelopeNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout guideCl1, ConstraintLayout guideCl2,
      ConstraintLayout guideCl3, ImageView guideIv1, ImageView guideIv2, ImageView guideIv3,
      ImageView ivFudaiCash, ImageView ivGoldNum1, ImageView ivGoldNum2, ImageView ivGoldNumCash,
      RelativeLayout layoutUser, LinearLayout llContent, ContinuousMarqueeTextView marquee,
      LinearLayout messageBox, ImageView messageClose, RelativeLayout rlGoldNum,
      NestedScrollView scrollView, TextView tvFudaiJinbi, TextView tvGoldNum, TextView tvName) {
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
    this.llContent = llContent;
    this.marquee = marquee;
    this.messageBox = messageBox;
    this.messageClose = messageClose;
    this.rlGoldNum = rlGoldNum;
    this.scrollView = scrollView;
    this.tvFudaiJinbi = tvFudaiJinbi;
    this.tvGoldNum = tvGoldNum;
    this.tvName = tvName;
  }

  /**
   * Keeps the caller's root and attachToRoot for inflateInternal and fills in the default
   * component.
   */
  @NonNull
  public static FragmentRedEnvelopeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRedEnvelopeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRedEnvelopeNewBinding>inflateInternal(inflater, R.layout.fragment_red_envelope_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRedEnvelopeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root stays detached until a
   * caller adds it.
   */
  @NonNull
  @Deprecated
  public static FragmentRedEnvelopeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRedEnvelopeNewBinding>inflateInternal(inflater, R.layout.fragment_red_envelope_new, null, false, component);
  }

  /**
   * Uses the default component and otherwise behaves as the two-argument form.
   */
  public static FragmentRedEnvelopeNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRedEnvelopeNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding built for
    // R.layout.fragment_red_envelope_new.
    return (FragmentRedEnvelopeNewBinding)bind(component, view, R.layout.fragment_red_envelope_new);
  }
}
