/*
 * Gives typed access to the 29 views of activity_main and the static ways to inflate or bind that
 * layout. The constructor stores each view once in a public final field, and the subclass
 * ActivityMainBindingImpl supplies the views from the slots that mapBindings fills. Every factory
 * ends in a component overload that passes R.layout.activity_main on. This lets the app's
 * DataBinderMapperImpl check the root tag "layout/activity_main_0" before building the Impl.
 */
package com.quabelio.qckj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quabelio.qckj.R;

/**
 * Abstract binding for activity_main. The view fields are set once in the constructor.
 */
@SuppressWarnings("unused")
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * The fields and the constructor parameters share one alphabetical order, which differs from the
   * slot numbers used to find the views.
   */
  @NonNull
  public final FrameLayout cardAdLayout;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final FrameLayout informationAd;

  @NonNull
  public final ImageView ivGoldNum2;

  /**
   * A TextView, despite the iv prefix.
   */
  @NonNull
  public final TextView ivGoldNumCash2;

  @NonNull
  public final ImageView ivRedEnvelopeFix;

  @NonNull
  public final ImageView ivRedEnvelopeRandom;

  @NonNull
  public final ImageView ivRewardRedAnimat;

  @NonNull
  public final ImageView ivRewardRedAnimat1;

  @NonNull
  public final ImageView ivRewardRedAnimat3;

  @NonNull
  public final ImageView ivRewardRedFix;

  @NonNull
  public final ImageView ivRewardRedRandom;

  @NonNull
  public final ImageView ivRewardRedRandom1;

  @NonNull
  public final FrameLayout layoutFragmentDj;

  @NonNull
  public final FrameLayout layoutFragmentRedEnvelope;

  @NonNull
  public final FrameLayout layoutTop;

  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final RelativeLayout rlDj;

  @NonNull
  public final RelativeLayout rlEarnMoney;

  /**
   * A FrameLayout, despite the rl prefix.
   */
  @NonNull
  public final FrameLayout rlKsVideo;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlRedEnvelope;

  /**
   * The layout's root view, taken from slot 0.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlWeb;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvGoldNum2;

  @NonNull
  public final TextView tvName;

  /**
   * Arguments must come in the fields' alphabetical order; swapping two of the same type still
   * compiles but puts views in the wrong fields.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cardAdLayout, FrameLayout flAd, ImageView imgAvatar, FrameLayout informationAd, ImageView ivGoldNum2, TextView ivGoldNumCash2, ImageView ivRedEnvelopeFix, ImageView ivRedEnvelopeRandom, ImageView ivRewardRedAnimat, ImageView ivRewardRedAnimat1, ImageView ivRewardRedAnimat3, ImageView ivRewardRedFix, ImageView ivRewardRedRandom, ImageView ivRewardRedRandom1, FrameLayout layoutFragmentDj, FrameLayout layoutFragmentRedEnvelope, FrameLayout layoutTop, LinearLayout layoutUser, RelativeLayout rlDj, RelativeLayout rlEarnMoney, FrameLayout rlKsVideo, RelativeLayout rlMain, RelativeLayout rlRedEnvelope, RelativeLayout rlRoot, RelativeLayout rlWeb, TextView tvCode, TextView tvGoldNum, TextView tvGoldNum2, TextView tvName) {
    // The subclass passes 0 for _localFieldCount, as it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardAdLayout = cardAdLayout;
    this.flAd = flAd;
    this.imgAvatar = imgAvatar;
    this.informationAd = informationAd;
    this.ivGoldNum2 = ivGoldNum2;
    this.ivGoldNumCash2 = ivGoldNumCash2;
    this.ivRedEnvelopeFix = ivRedEnvelopeFix;
    this.ivRedEnvelopeRandom = ivRedEnvelopeRandom;
    this.ivRewardRedAnimat = ivRewardRedAnimat;
    this.ivRewardRedAnimat1 = ivRewardRedAnimat1;
    this.ivRewardRedAnimat3 = ivRewardRedAnimat3;
    this.ivRewardRedFix = ivRewardRedFix;
    this.ivRewardRedRandom = ivRewardRedRandom;
    this.ivRewardRedRandom1 = ivRewardRedRandom1;
    this.layoutFragmentDj = layoutFragmentDj;
    this.layoutFragmentRedEnvelope = layoutFragmentRedEnvelope;
    this.layoutTop = layoutTop;
    this.layoutUser = layoutUser;
    this.rlDj = rlDj;
    this.rlEarnMoney = rlEarnMoney;
    this.rlKsVideo = rlKsVideo;
    this.rlMain = rlMain;
    this.rlRedEnvelope = rlRedEnvelope;
    this.rlRoot = rlRoot;
    this.rlWeb = rlWeb;
    this.tvCode = tvCode;
    this.tvGoldNum = tvGoldNum;
    this.tvGoldNum2 = tvGoldNum2;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here, and the layout id passed here is what the mapper switches
    // on.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied and the view isn't attached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // A view whose tag isn't "layout/activity_main_0" makes the mapper throw
    // IllegalArgumentException, and an untagged view throws RuntimeException.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
