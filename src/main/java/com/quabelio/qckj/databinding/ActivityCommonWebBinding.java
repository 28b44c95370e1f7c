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
 * Data-binding base for activity_common_web, a screen holding only the web page.
 */
public abstract class ActivityCommonWebBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlWeb;

  protected ActivityCommonWebBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlWeb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlWeb = rlWeb;
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ActivityCommonWebBinding>inflateInternal(inflater, R.layout.activity_common_web, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCommonWebBinding bind(@NonNull View view) {
    return (ActivityCommonWebBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_common_web);
  }
}
