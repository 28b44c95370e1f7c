/*
 * Wraps the pop_ad_reward layout so callers get typed references to its root LinearLayout and its
 * child views instead of repeated lookups. The inflate overloads build the view tree from the
 * layout and hand it to bind. bind finds each child by ID, casts it to its widget type and passes
 * everything to the private constructor. Every field is final and set once, and bind throws a
 * NullPointerException naming the first ID it cannot find. A returned object therefore always has
 * every field filled.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabelio.qckj.R;

public final class PopAdRewardBinding implements ViewBinding {
  /**
   * Holds the same object as layoutRoot; getRoot returns it so the binding can be used wherever a
   * ViewBinding is expected.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TextView btnHappyReceive;

  @NonNull
  public final TextView btnReceive;

  @NonNull
  public final TextView btnSmallWithdrawal;

  @NonNull
  public final TextView expandTv;

  @NonNull
  public final ConstraintLayout happyCl;

  @NonNull
  public final TextView happyReceiveSecondTv;

  @NonNull
  public final TextView happyReceiveThirdTv;

  @NonNull
  public final TextView happyReceiveTv;

  @NonNull
  public final ImageView ivBg1;

  @NonNull
  public final FrameLayout layoutAd;

  /**
   * Holds the root view itself, not a descendant, so changes made through it affect the whole
   * inflated layout that getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final RelativeLayout layoutStatus;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final LinearLayout llCoins;

  @NonNull
  public final LinearLayout llCoins1;

  @NonNull
  public final LinearLayout llCoins2;

  @NonNull
  public final LinearLayout llCoins3;

  @NonNull
  public final TextView tvCoins1;

  @NonNull
  public final TextView tvCoinsInvitation;

  @NonNull
  public final TextView tvCoinsPromotion;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFuDai;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessage1;

  @NonNull
  public final LinearLayout zgkdLl;

  @NonNull
  public final TextView zgkdTv;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so the non-null annotations
   * hold; it stores the references as given without checking them.
   */
  private PopAdRewardBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCancel,
      @NonNull TextView btnHappyReceive, @NonNull TextView btnReceive,
      @NonNull TextView btnSmallWithdrawal, @NonNull TextView expandTv,
      @NonNull ConstraintLayout happyCl, @NonNull TextView happyReceiveSecondTv,
      @NonNull TextView happyReceiveThirdTv, @NonNull TextView happyReceiveTv,
      @NonNull ImageView ivBg1, @NonNull FrameLayout layoutAd, @NonNull LinearLayout layoutRoot,
      @NonNull RelativeLayout layoutStatus, @NonNull RelativeLayout layoutTop,
      @NonNull LinearLayout llCoins, @NonNull LinearLayout llCoins1,
      @NonNull LinearLayout llCoins2, @NonNull LinearLayout llCoins3, @NonNull TextView tvCoins1,
      @NonNull TextView tvCoinsInvitation, @NonNull TextView tvCoinsPromotion,
      @NonNull TextView tvCount, @NonNull TextView tvFuDai, @NonNull TextView tvMessage,
      @NonNull TextView tvMessage1, @NonNull LinearLayout zgkdLl, @NonNull TextView zgkdTv) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnHappyReceive = btnHappyReceive;
    this.btnReceive = btnReceive;
    this.btnSmallWithdrawal = btnSmallWithdrawal;
    this.expandTv = expandTv;
    this.happyCl = happyCl;
    this.happyReceiveSecondTv = happyReceiveSecondTv;
    this.happyReceiveThirdTv = happyReceiveThirdTv;
    this.happyReceiveTv = happyReceiveTv;
    this.ivBg1 = ivBg1;
    this.layoutAd = layoutAd;
    this.layoutRoot = layoutRoot;
    this.layoutStatus = layoutStatus;
    this.layoutTop = layoutTop;
    this.llCoins = llCoins;
    this.llCoins1 = llCoins1;
    this.llCoins2 = llCoins2;
    this.llCoins3 = llCoins3;
    this.tvCoins1 = tvCoins1;
    this.tvCoinsInvitation = tvCoinsInvitation;
    this.tvCoinsPromotion = tvCoinsPromotion;
    this.tvCount = tvCount;
    this.tvFuDai = tvFuDai;
    this.tvMessage = tvMessage;
    this.tvMessage1 = tvMessage1;
    this.zgkdLl = zgkdLl;
    this.zgkdTv = zgkdTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with no parent, so the inflated root gets no layout
   * parameters from a container and is not attached anywhere.
   */
  @NonNull
  public static PopAdRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAdRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters suited to that container, while
    // false stops it from attaching. Attaching is done separately below so that bind always
    // receives the inflated layout root rather than the parent.
    View root = inflater.inflate(R.layout.pop_ad_reward, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAdRewardBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return, so control
    // reaches the throw below with id still holding the ID that was not found. For example, if
    // expand_tv is absent, the first four lookups succeed and id is R.id.expand_tv when the
    // exception is built.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches the descendants of rootView and yields null when nothing with
      // that ID is present, which is the case each check below handles.
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnHappyReceive;
      TextView btnHappyReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnHappyReceive == null) {
        break missingId;
      }

      id = R.id.btnReceive;
      TextView btnReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnReceive == null) {
        break missingId;
      }

      id = R.id.btnSmallWithdrawal;
      TextView btnSmallWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (btnSmallWithdrawal == null) {
        break missingId;
      }

      id = R.id.expand_tv;
      TextView expandTv = ViewBindings.findChildViewById(rootView, id);
      if (expandTv == null) {
        break missingId;
      }

      id = R.id.happy_cl;
      ConstraintLayout happyCl = ViewBindings.findChildViewById(rootView, id);
      if (happyCl == null) {
        break missingId;
      }

      id = R.id.happy_receive_second_tv;
      TextView happyReceiveSecondTv = ViewBindings.findChildViewById(rootView, id);
      if (happyReceiveSecondTv == null) {
        break missingId;
      }

      id = R.id.happy_receive_third_tv;
      TextView happyReceiveThirdTv = ViewBindings.findChildViewById(rootView, id);
      if (happyReceiveThirdTv == null) {
        break missingId;
      }

      id = R.id.happy_receive_tv;
      TextView happyReceiveTv = ViewBindings.findChildViewById(rootView, id);
      if (happyReceiveTv == null) {
        break missingId;
      }

      id = R.id.ivBg1;
      ImageView ivBg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBg1 == null) {
        break missingId;
      }

      id = R.id.layoutAd;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      // No lookup is needed here because this field is the root itself; the cast throws
      // ClassCastException if bind was given a view that is not a LinearLayout.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.layoutStatus;
      RelativeLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.ll_coins;
      LinearLayout llCoins = ViewBindings.findChildViewById(rootView, id);
      if (llCoins == null) {
        break missingId;
      }

      id = R.id.ll_coins1;
      LinearLayout llCoins1 = ViewBindings.findChildViewById(rootView, id);
      if (llCoins1 == null) {
        break missingId;
      }

      id = R.id.ll_coins2;
      LinearLayout llCoins2 = ViewBindings.findChildViewById(rootView, id);
      if (llCoins2 == null) {
        break missingId;
      }

      id = R.id.ll_coins3;
      LinearLayout llCoins3 = ViewBindings.findChildViewById(rootView, id);
      if (llCoins3 == null) {
        break missingId;
      }

      id = R.id.tv_coins1;
      TextView tvCoins1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins1 == null) {
        break missingId;
      }

      id = R.id.tv_coins_invitation;
      TextView tvCoinsInvitation = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsInvitation == null) {
        break missingId;
      }

      id = R.id.tv_coins_promotion;
      TextView tvCoinsPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsPromotion == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_fu_dai;
      TextView tvFuDai = ViewBindings.findChildViewById(rootView, id);
      if (tvFuDai == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_message1;
      TextView tvMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage1 == null) {
        break missingId;
      }

      id = R.id.zgkd_ll;
      LinearLayout zgkdLl = ViewBindings.findChildViewById(rootView, id);
      if (zgkdLl == null) {
        break missingId;
      }

      id = R.id.zgkd_tv;
      TextView zgkdTv = ViewBindings.findChildViewById(rootView, id);
      if (zgkdTv == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; rootView and layoutRoot are passed
      // as the same object.
      return new PopAdRewardBinding((LinearLayout) rootView, btnCancel, btnHappyReceive, btnReceive,
          btnSmallWithdrawal, expandTv, happyCl, happyReceiveSecondTv, happyReceiveThirdTv,
          happyReceiveTv, ivBg1, layoutAd, layoutRoot, layoutStatus, layoutTop, llCoins, llCoins1,
          llCoins2, llCoins3, tvCoins1, tvCoinsInvitation, tvCoinsPromotion, tvCount, tvFuDai,
          tvMessage, tvMessage1, zgkdLl, zgkdTv);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name, so the error
    // message shows which view is missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
