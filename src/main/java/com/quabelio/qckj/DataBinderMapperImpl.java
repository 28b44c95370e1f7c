package com.quabelio.qckj;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quabelio.qckj.databinding.ActivityCommonWebBindingImpl;
import com.quabelio.qckj.databinding.ActivityMainBindingImpl;
import com.quabelio.qckj.databinding.FragmentRedEnvelopeBindingImpl;
import com.quabelio.qckj.databinding.FragmentRedEnvelopeNewBindingImpl;
import com.quabelio.qckj.databinding.ItemRedEnvelopeAdBindingImpl;
import com.quabelio.qckj.databinding.ItemRedEnvelopeChatBindingImpl;
import com.quabelio.qckj.databinding.ItemRedEnvelopeRedBindingImpl;

import java.util.HashMap;

/**
 * Maps the app's data-binding layouts to their binding classes; the layout's root carries the tag
 * "layout/<name>_0" that is checked before binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final String[] LAYOUT_NAMES = {"activity_common_web", "activity_main",
      "fragment_red_envelope", "fragment_red_envelope_new", "item_red_envelope_ad",
      "item_red_envelope_chat", "item_red_envelope_red"};
  private static final int[] LAYOUT_IDS = {R.layout.activity_common_web, R.layout.activity_main,
      R.layout.fragment_red_envelope, R.layout.fragment_red_envelope_new, R.layout.item_red_envelope_ad,
      R.layout.item_red_envelope_chat, R.layout.item_red_envelope_red};
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(LAYOUT_IDS.length);
  private static final HashMap<String, Integer> TAG_LOOKUP = new HashMap<>();

  static {
    for (int i = 0; i < LAYOUT_IDS.length; i++) {
      INTERNAL_LAYOUT_ID_LOOKUP.put(LAYOUT_IDS[i], i + 1);
      TAG_LOOKUP.put("layout/" + LAYOUT_NAMES[i] + "_0", LAYOUT_IDS[i]);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId <= 0) {
      return null;
    }
    final Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    String name = LAYOUT_NAMES[localizedLayoutId - 1];
    if (!("layout/" + name + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    switch (localizedLayoutId) {
      case 1: return new ActivityCommonWebBindingImpl(component, view);
      case 2: return new ActivityMainBindingImpl(component, view);
      case 3: return new FragmentRedEnvelopeBindingImpl(component, view);
      case 4: return new FragmentRedEnvelopeNewBindingImpl(component, view);
      case 5: return new ItemRedEnvelopeAdBindingImpl(component, view);
      case 6: return new ItemRedEnvelopeChatBindingImpl(component, view);
      default: return new ItemRedEnvelopeRedBindingImpl(component, view);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of the app has a merge root, so none binds several views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    Integer id = tag == null ? null : TAG_LOOKUP.get(tag);
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId == BR._all ? "_all" : null;
  }
}
