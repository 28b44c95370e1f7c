/*
 * Binds the dialog_share_common layout, whose RelativeLayout root is exposed both through getRoot
 * and as the public layoutRoot field. The inflate overloads produce the view tree and pass it to
 * bind. bind resolves the remaining seven children by id, stopping at the first one that is
 * absent. It reports that id in a NullPointerException instead of returning an incomplete holder.
 */
package com.quabelio.qckj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quabelio.qckj.R;

public final class DialogShareCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivCodeInvite;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final RelativeLayout layoutRoot;

  @NonNull
  public final TextView tvContent;

  private DialogShareCommonBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnCancel,
      @NonNull TextView btnSave, @NonNull ImageView ivBg, @NonNull ImageView ivCode,
      @NonNull ImageView ivCodeInvite, @NonNull FrameLayout layoutAd,
      @NonNull RelativeLayout layoutRoot, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.ivBg = ivBg;
    this.ivCode = ivCode;
    this.ivCodeInvite = ivCodeInvite;
    this.layoutAd = layoutAd;
    this.layoutRoot = layoutRoot;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below; passing attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_share_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareCommonBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that a break leaves it naming the first id that was not found.
    int id;
    missingId: {
      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, R.id.btnCancel);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, R.id.btnSave);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, R.id.ivBg);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivCode;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, R.id.ivCode);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.ivCodeInvite;
      ImageView ivCodeInvite = ViewBindings.findChildViewById(rootView, R.id.ivCodeInvite);
      if (ivCodeInvite == null) {
        break missingId;
      }

      id = R.id.layoutAd;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, R.id.layoutAd);
      if (layoutAd == null) {
        break missingId;
      }

      // layoutRoot needs no lookup because it is the root itself, so layoutRoot and getRoot()
      // return the same object. The cast runs before the tvContent lookup, so a non-RelativeLayout
      // root throws ClassCastException even when tvContent is missing.
      RelativeLayout layoutRoot = (RelativeLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tvContent);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the root is cast a second time here for the
      // rootView field.
      return new DialogShareCommonBinding((RelativeLayout) rootView, btnCancel, btnSave, ivBg,
          ivCode, ivCodeInvite, layoutAd, layoutRoot, tvContent);
    }
    // getResourceName gives the full name of the failed id, so the message shows, for example, one
    // ending in id/ivCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
