/*
 * Data-binding class for a red-envelope layout: mapBindings looks up the root FrameLayout and
 * twenty id'd views once, and the base class receives them by slot index. There are no binding
 * variables or observable fields, so the dirty-flag cycle is only bookkeeping. The constructor
 * calls invalidateAll, which sets a flag and asks for a rebind, and executeBindings later clears
 * that flag without touching any view.
 */
package com.quabelio.qckj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quabelio.qckj.R;

/**
 * Concrete binding for fragment_red_envelope_new. It declares no variables, so binding work only clears the dirty flag.
 */
public class FragmentRedEnvelopeNewBindingImpl extends FragmentRedEnvelopeNewBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. A slot number here must match the index
     * the private constructor casts, or a view lands in the wrong field or fails its cast.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the views follow in the order of the base class's constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_cl1, 1);
        sViewsWithIds.put(R.id.guide_cl2, 2);
        sViewsWithIds.put(R.id.guide_cl3, 3);
        sViewsWithIds.put(R.id.guide_iv_1, 4);
        sViewsWithIds.put(R.id.guide_iv_2, 5);
        sViewsWithIds.put(R.id.guide_iv_3, 6);
        sViewsWithIds.put(R.id.ivFudaiCash, 7);
        sViewsWithIds.put(R.id.ivGoldNum1, 8);
        sViewsWithIds.put(R.id.ivGoldNum2, 9);
        sViewsWithIds.put(R.id.ivGoldNumCash, 10);
        sViewsWithIds.put(R.id.layoutUser, 11);
        sViewsWithIds.put(R.id.llContent, 12);
        sViewsWithIds.put(R.id.marquee, 13);
        sViewsWithIds.put(R.id.message_box, 14);
        sViewsWithIds.put(R.id.message_close, 15);
        sViewsWithIds.put(R.id.rlGoldNum, 16);
        sViewsWithIds.put(R.id.scrollView, 17);
        sViewsWithIds.put(R.id.tv_fudai_jinbi, 18);
        sViewsWithIds.put(R.id.tvGoldNum, 19);
        sViewsWithIds.put(R.id.tvName, 20);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentRedEnvelopeNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root at index 0 plus the twenty ids mapped above. sIncludes is null
        // because the layout includes no other binding layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentRedEnvelopeNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.quabelio.qckj.utils.ContinuousMarqueeTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            );
        // The root takes slot 0 because it is not in sViewsWithIds. Clearing its tag and then
        // calling setRootTag leaves the root tagged with this binding instead of the tag it was
        // inflated with.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x1 is the only dirty bit in use. Setting it keeps hasPendingBindings true until
        // executeBindings runs.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so a binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
