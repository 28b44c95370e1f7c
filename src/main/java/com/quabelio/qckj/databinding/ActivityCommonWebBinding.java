/*
 * Gives typed access to the one view of the activity_common_web layout, and the static ways to
 * inflate or bind it. Every factory ends in a component overload that passes
 * R.layout.activity_common_web to ViewDataBinding. The app's DataBinderMapperImpl then checks the
 * root tag and builds ActivityCommonWebBindingImpl.
 */
package com.quabelio.qckj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quabelio.qckj.R;

/**
 * Abstract binding for activity_common_web. The view fields are set once in the constructor.
 */
@SuppressWarnings("unused")
public abstract class ActivityCommonWebBinding extends ViewDataBinding {
  /**
   * The layout's root, which the subclass fills from slot 0.
   */
  @NonNull
  public final RelativeLayout rlWeb;

  /**
   * Protected, so only the subclass builds it, passing the mapped root view as rlWeb.
   */
  protected ActivityCommonWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlWeb = rlWeb;
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonWebBinding>inflateInternal(inflater, R.layout.activity_common_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied and the view isn't attached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCommonWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper accepts the view only if its tag is "layout/activity_common_web_0"; any other tag
    // throws IllegalArgumentException, and a missing tag throws RuntimeException.
    return (ActivityCommonWebBinding)bind(component, view, R.layout.activity_common_web);
  }
}
