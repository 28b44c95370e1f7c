/*
 * Concrete binding for fragment_red_envelope that maps the layout's views into an object array and
 * passes them to FragmentRedEnvelopeBinding's constructor. It tracks rebind state in a single
 * dirty-flag word. The public constructor calls mapBindings with the static id table, and the
 * private one reads the array by slot. The private constructor ends with invalidateAll, which
 * marks the binding dirty and requests a rebind. executeBindings only clears the flag and sets no
 * view values.
 */
package com.quabelio.qckj.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quabelio.qckj.R;

public class FragmentRedEnvelopeBindingImpl extends FragmentRedEnvelopeBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is not listed here and is
        // read as mboundView0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guide_cl1, 1);
        sViewsWithIds.put(R.id.guide_iv_1, 2);
        sViewsWithIds.put(R.id.guide_cl2, 3);
        sViewsWithIds.put(R.id.guide_iv_2, 4);
        sViewsWithIds.put(R.id.guide_cl3, 5);
        sViewsWithIds.put(R.id.guide_iv_3, 6);
        sViewsWithIds.put(R.id.layoutUser, 7);
        sViewsWithIds.put(R.id.tvName, 8);
        sViewsWithIds.put(R.id.rlGoldNum, 9);
        sViewsWithIds.put(R.id.ivGoldNum1, 10);
        sViewsWithIds.put(R.id.tvGoldNum, 11);
        sViewsWithIds.put(R.id.ivGoldNumCash, 12);
        sViewsWithIds.put(R.id.ivGoldNum2, 13);
        sViewsWithIds.put(R.id.tv_fudai_jinbi, 14);
        sViewsWithIds.put(R.id.ivFudaiCash, 15);
        sViewsWithIds.put(R.id.recyclerView, 16);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentRedEnvelopeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: slots 0 to 16, which is one more than the highest slot, 16, in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentRedEnvelopeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are picked by slot, not by parameter order: guideCl2 is bindings[3] because
        // R.id.guide_cl2 is mapped to 3. The local field count of 0 means no observable fields are
        // watched.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing this view's tag and letting setRootTag record the binding on the root both
        // happen before invalidateAll, so the first rebind is requested on a fully set up binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the flag word to 1 under the instance lock, replacing the initial -1, then
        // schedules a rebind outside the lock.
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
        // Accepts any id and value without storing it and reports success.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
