/*
 * Wraps the fragment_parent layout so callers get its root CoordinatorLayout, its TabLayout and
 * its ViewPager as typed fields instead of separate lookups. Both inflate overloads inflate the
 * layout without attaching it, optionally add it to a parent, and then pass the root to bind. bind
 * finds each child by id and builds the instance. It can also be used alone on a view inflated
 * elsewhere, and it throws when either child is absent.
 */
package com.quabelio.qckj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.quabelio.qckj.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentParentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TabLayout parentTabLayout;

  @NonNull
  public final ViewPager parentViewPager;

  private FragmentParentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TabLayout parentTabLayout, @NonNull ViewPager parentViewPager) {
    this.rootView = rootView;
    this.parentTabLayout = parentTabLayout;
    this.parentViewPager = parentViewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attachToRoot false and the view is added by hand, so
   * attachToParent true requires a non-null parent. With false, parent only supplies layout params
   * to the inflater.
   */
  @NonNull
  public static FragmentParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.parent_tabLayout;
      TabLayout parentTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentTabLayout == null) {
        break missingId;
      }

      id = R.id.parent_viewPager;
      ViewPager parentViewPager = ViewBindings.findChildViewById(rootView, id);
      if (parentViewPager == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the cast requires the root view to be a
      // CoordinatorLayout, otherwise it throws ClassCastException.
      return new FragmentParentBinding((CoordinatorLayout) rootView, parentTabLayout,
          parentViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
