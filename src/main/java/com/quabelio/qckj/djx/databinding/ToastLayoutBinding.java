/*
 * Binds toast_layout, a LinearLayout root with thirteen required child views, among them cancel
 * and receive controls, a ConstraintLayout group, an ad FrameLayout, two images and four text
 * lines. The inflate overloads build the tree and delegate to bind. bind checks every child in a
 * fixed order and constructs the holder only when all thirteen are present. A single missing id
 * makes the whole bind fail with an exception that names it.
 */
package com.quabelio.qckj.djx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabelio.qckj.djx.R;

public final class ToastLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  /**
   * Typed as a TextView, so a layout with an ImageView or Button under btnHappyReceive would not
   * match this type.
   */
  @NonNull
  public final TextView btnHappyReceive;

  /**
   * Filled from the id happy_cl; like the other fields here, it carries a camel-case form of an
   * underscored resource id.
   */
  @NonNull
  public final ConstraintLayout happyCl;

  @NonNull
  public final TextView happyReceiveSecondTv;

  @NonNull
  public final TextView happyReceiveThirdTv;

  @NonNull
  public final TextView happyReceiveTv;

  /**
   * A FrameLayout container under the layoutAd id; the binding only exposes it and puts nothing
   * inside it.
   */
  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final ImageView toastImage1;

  @NonNull
  public final ImageView toastImage2;

  @NonNull
  public final TextView toastText1;

  @NonNull
  public final TextView toastText2;

  @NonNull
  public final TextView toastText3;

  @NonNull
  public final TextView toastText4;

  /**
   * Nine of the thirteen parameters are TextView or ImageView, so swapping two arguments of the
   * same type still compiles; the call in bind passes them in the order of the field declarations.
   */
  private ToastLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCancel,
      @NonNull TextView btnHappyReceive, @NonNull ConstraintLayout happyCl,
      @NonNull TextView happyReceiveSecondTv, @NonNull TextView happyReceiveThirdTv,
      @NonNull TextView happyReceiveTv, @NonNull FrameLayout layoutAd,
      @NonNull ImageView toastImage1, @NonNull ImageView toastImage2, @NonNull TextView toastText1,
      @NonNull TextView toastText2, @NonNull TextView toastText3, @NonNull TextView toastText4) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnHappyReceive = btnHappyReceive;
    this.happyCl = happyCl;
    this.happyReceiveSecondTv = happyReceiveSecondTv;
    this.happyReceiveThirdTv = happyReceiveThirdTv;
    this.happyReceiveTv = happyReceiveTv;
    this.layoutAd = layoutAd;
    this.toastImage1 = toastImage1;
    this.toastImage2 = toastImage2;
    this.toastText1 = toastText1;
    this.toastText2 = toastText2;
    this.toastText3 = toastText3;
    this.toastText4 = toastText4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must place getRoot(), for example into a dialog or toast
    // window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView does so below only when requested, which keeps
    // the root bind sees equal to the layout's own root.
    View root = inflater.inflate(R.layout.toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each of the thirteen lookups sets id first, so a break at any of them leaves id naming that
    // view, and the views after it are not searched.
    missingId: {
      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnHappyReceive;
      TextView btnHappyReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnHappyReceive == null) {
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

      // happy_receive_tv is searched after the second and third receive texts, following the order
      // in which the fields are declared.
      id = R.id.happy_receive_tv;
      TextView happyReceiveTv = ViewBindings.findChildViewById(rootView, id);
      if (happyReceiveTv == null) {
        break missingId;
      }

      id = R.id.layoutAd;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      // The ids toast_image_1 and toast_image_2 map to the fields toastImage1 and toastImage2, and
      // toast_text_1 to toast_text_4 map the same way.
      id = R.id.toast_image_1;
      ImageView toastImage1 = ViewBindings.findChildViewById(rootView, id);
      if (toastImage1 == null) {
        break missingId;
      }

      id = R.id.toast_image_2;
      ImageView toastImage2 = ViewBindings.findChildViewById(rootView, id);
      if (toastImage2 == null) {
        break missingId;
      }

      id = R.id.toast_text_1;
      TextView toastText1 = ViewBindings.findChildViewById(rootView, id);
      if (toastText1 == null) {
        break missingId;
      }

      id = R.id.toast_text_2;
      TextView toastText2 = ViewBindings.findChildViewById(rootView, id);
      if (toastText2 == null) {
        break missingId;
      }

      id = R.id.toast_text_3;
      TextView toastText3 = ViewBindings.findChildViewById(rootView, id);
      if (toastText3 == null) {
        break missingId;
      }

      id = R.id.toast_text_4;
      TextView toastText4 = ViewBindings.findChildViewById(rootView, id);
      if (toastText4 == null) {
        break missingId;
      }

      // All thirteen views exist at this point; the remaining failure is the cast, which needs a
      // LinearLayout root.
      return new ToastLayoutBinding((LinearLayout) rootView, btnCancel, btnHappyReceive, happyCl,
          happyReceiveSecondTv, happyReceiveThirdTv, happyReceiveTv, layoutAd, toastImage1,
          toastImage2, toastText1, toastText2, toastText3, toastText4);
    }
    // The resource name of the first missing id, for example happy_cl, becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
