/*
 * Gives typed access to the views of the activity_receive_red_envelope layout, which has a
 * LinearLayout root and ten required children. Both inflate overloads build the view tree and pass
 * its root to bind. bind finds each child by id and hands them all to the private constructor, so
 * bind is the only way to get an instance. Because bind throws on any missing child, every field
 * of a returned binding is non-null and stays tied to the tree it was built from.
 */
package com.quabelio.qckj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.widget.RoundImageView;
import com.quabelio.qckj.R;

public final class ActivityReceiveRedEnvelopeBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its LinearLayout type, so callers get the root
   * without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final LinearLayout llAd;

  @NonNull
  public final TextView reCoinsTv;

  @NonNull
  public final TextView reGetBagCoins;

  @NonNull
  public final TextView reGetCoins;

  @NonNull
  public final RoundImageView reHeadImg;

  @NonNull
  public final ImageView reKeepReceiveIv;

  @NonNull
  public final TextView reNameTv;

  @NonNull
  public final TextView toGoWithdrawMoney;

  private ActivityReceiveRedEnvelopeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView coinText, @NonNull FrameLayout flAd, @NonNull LinearLayout llAd,
      @NonNull TextView reCoinsTv, @NonNull TextView reGetBagCoins, @NonNull TextView reGetCoins,
      @NonNull RoundImageView reHeadImg, @NonNull ImageView reKeepReceiveIv,
      @NonNull TextView reNameTv, @NonNull TextView toGoWithdrawMoney) {
    this.rootView = rootView;
    this.coinText = coinText;
    this.flAd = flAd;
    this.llAd = llAd;
    this.reCoinsTv = reCoinsTv;
    this.reGetBagCoins = reGetBagCoins;
    this.reGetCoins = reGetCoins;
    this.reHeadImg = reHeadImg;
    this.reKeepReceiveIv = reKeepReceiveIv;
    this.reNameTv = reNameTv;
    this.toGoWithdrawMoney = toGoWithdrawMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiveRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed and nothing is attached, so the caller must place getRoot() into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiveRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than
    // parent, which bind needs for its cast; passing parent still lets the inflater derive layout
    // params from it.
    View root = inflater.inflate(R.layout.activity_receive_red_envelope, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiveRedEnvelopeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id before searching, so a break leaves id naming the first missing view in
    // lookup order; if coin_text is found but flAd is not, the code after this block sees id equal
    // to R.id.flAd.
    missingId: {
      id = R.id.coin_text;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.flAd;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.llAd;
      LinearLayout llAd = ViewBindings.findChildViewById(rootView, id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.re_coins_tv;
      TextView reCoinsTv = ViewBindings.findChildViewById(rootView, id);
      if (reCoinsTv == null) {
        break missingId;
      }

      id = R.id.re_get_bag_coins;
      TextView reGetBagCoins = ViewBindings.findChildViewById(rootView, id);
      if (reGetBagCoins == null) {
        break missingId;
      }

      id = R.id.re_get_coins;
      TextView reGetCoins = ViewBindings.findChildViewById(rootView, id);
      if (reGetCoins == null) {
        break missingId;
      }

      id = R.id.re_head_img;
      RoundImageView reHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (reHeadImg == null) {
        break missingId;
      }

      id = R.id.re_keep_receive_iv;
      ImageView reKeepReceiveIv = ViewBindings.findChildViewById(rootView, id);
      if (reKeepReceiveIv == null) {
        break missingId;
      }

      id = R.id.re_name_tv;
      TextView reNameTv = ViewBindings.findChildViewById(rootView, id);
      if (reNameTv == null) {
        break missingId;
      }

      id = R.id.to_goWithdrawMoney;
      TextView toGoWithdrawMoney = ViewBindings.findChildViewById(rootView, id);
      if (toGoWithdrawMoney == null) {
        break missingId;
      }

      // Only reached when all ten lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityReceiveRedEnvelopeBinding((LinearLayout) rootView, coinText, flAd, llAd,
          reCoinsTv, reGetBagCoins, reGetCoins, reHeadImg, reKeepReceiveIv, reNameTv,
          toGoWithdrawMoney);
    }
    // Reached only by a break; getResourceName turns the numeric id into a name of the form
    // package:id/flAd for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
