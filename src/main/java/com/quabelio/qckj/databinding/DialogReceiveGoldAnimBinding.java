/*
 * Turns the dialog_receive_gold_anim layout into a holder of fifteen typed child views under a
 * RelativeLayout root. Callers either inflate through one of the two inflate overloads or pass an
 * already inflated view to bind. Both routes meet in bind, which resolves every child by id in a
 * fixed order. A layout lacking any of them makes bind throw instead of returning a partly filled
 * object, so every public field is non-null once an instance exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabelio.qckj.R;

public final class DialogReceiveGoldAnimBinding implements ViewBinding {
  /**
   * Set once in the constructor and reachable only through getRoot; typed RelativeLayout because
   * bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView iv6;

  @NonNull
  public final ImageView ivGoldNum2;

  @NonNull
  public final ImageView ivGoldNumCash;

  @NonNull
  public final RelativeLayout layoutUser;

  @NonNull
  public final LinearLayout llAnim;

  @NonNull
  public final LinearLayout llHb;

  @NonNull
  public final RelativeLayout rlGoldNum;

  @NonNull
  public final TextView tvAfter;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvReceiveRmb;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it stores the
   * references as given.
   */
  private DialogReceiveGoldAnimBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull ImageView iv5, @NonNull ImageView iv6, @NonNull ImageView ivGoldNum2,
      @NonNull ImageView ivGoldNumCash, @NonNull RelativeLayout layoutUser,
      @NonNull LinearLayout llAnim, @NonNull LinearLayout llHb, @NonNull RelativeLayout rlGoldNum,
      @NonNull TextView tvAfter, @NonNull TextView tvGoldNum, @NonNull TextView tvReceiveRmb) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.ivGoldNum2 = ivGoldNum2;
    this.ivGoldNumCash = ivGoldNumCash;
    this.layoutUser = layoutUser;
    this.llAnim = llAnim;
    this.llHb = llHb;
    this.rlGoldNum = rlGoldNum;
    this.tvAfter = tvAfter;
    this.tvGoldNum = tvGoldNum;
    this.tvReceiveRmb = tvReceiveRmb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiveGoldAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiveGoldAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attachToParent is true the root is added
    // here instead, and a null parent then makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_receive_gold_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiveGoldAnimBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id of the first view that was
    // not found.
    int id;
    // Any failed lookup breaks to the error code after this block; only the final return leaves it
    // on success.
    missingId: {
      id = R.id.iv1;
      // findChildViewById searches the root's descendants, so each match must lie inside rootView
      // and cannot be rootView itself.
      ImageView iv1 = ViewBindings.findChildViewById(rootView, R.id.iv1);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, R.id.iv2);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, R.id.iv3);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, R.id.iv4);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      ImageView iv5 = ViewBindings.findChildViewById(rootView, R.id.iv5);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv6;
      ImageView iv6 = ViewBindings.findChildViewById(rootView, R.id.iv6);
      if (iv6 == null) {
        break missingId;
      }

      id = R.id.ivGoldNum2;
      ImageView ivGoldNum2 = ViewBindings.findChildViewById(rootView, R.id.ivGoldNum2);
      if (ivGoldNum2 == null) {
        break missingId;
      }

      id = R.id.ivGoldNumCash;
      ImageView ivGoldNumCash = ViewBindings.findChildViewById(rootView, R.id.ivGoldNumCash);
      if (ivGoldNumCash == null) {
        break missingId;
      }

      id = R.id.layoutUser;
      RelativeLayout layoutUser = ViewBindings.findChildViewById(rootView, R.id.layoutUser);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.llAnim;
      LinearLayout llAnim = ViewBindings.findChildViewById(rootView, R.id.llAnim);
      if (llAnim == null) {
        break missingId;
      }

      id = R.id.llHb;
      LinearLayout llHb = ViewBindings.findChildViewById(rootView, R.id.llHb);
      if (llHb == null) {
        break missingId;
      }

      id = R.id.rlGoldNum;
      RelativeLayout rlGoldNum = ViewBindings.findChildViewById(rootView, R.id.rlGoldNum);
      if (rlGoldNum == null) {
        break missingId;
      }

      id = R.id.tvAfter;
      TextView tvAfter = ViewBindings.findChildViewById(rootView, R.id.tvAfter);
      if (tvAfter == null) {
        break missingId;
      }

      id = R.id.tvGoldNum;
      TextView tvGoldNum = ViewBindings.findChildViewById(rootView, R.id.tvGoldNum);
      if (tvGoldNum == null) {
        break missingId;
      }

      id = R.id.tvReceiveRmb;
      TextView tvReceiveRmb = ViewBindings.findChildViewById(rootView, R.id.tvReceiveRmb);
      if (tvReceiveRmb == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast still throws ClassCastException
      // if rootView is not a RelativeLayout.
      return new DialogReceiveGoldAnimBinding((RelativeLayout) rootView, iv1, iv2, iv3, iv4, iv5,
          iv6, ivGoldNum2, ivGoldNumCash, layoutUser, llAnim, llHb, rlGoldNum, tvAfter, tvGoldNum,
          tvReceiveRmb);
    }
    // getResourceName expands the saved id to its full resource name. A missing tvAfter gives a
    // message ending in id/tvAfter, and the lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
