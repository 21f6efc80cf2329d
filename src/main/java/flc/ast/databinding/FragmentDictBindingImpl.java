/*
 * Locates the nine views of the layout once and passes them, cast to their types, to
 * FragmentDictBinding. The static ID table feeds ViewDataBinding.mapBindings in the public
 * constructor, and the private constructor unpacks the resulting slot array before marking
 * everything dirty. mDirtyFlags is the only mutable state and is guarded by the instance lock.
 * invalidateAll sets bit 0 and requests a rebind, hasPendingBindings tests it, and executeBindings
 * clears it without touching any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dontgyan.fanyi.R;

import stark.common.basic.view.CircleImageView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class FragmentDictBindingImpl extends FragmentDictBinding  {

    /**
     * View ID to bindings slot. Nine IDs use slots 1 to 9 and slot 0 is the root, hence an array
     * of 10 below.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDictDay, 1);
        sViewsWithIds.put(R.id.tvDictMoon, 2);
        sViewsWithIds.put(R.id.ivDictHeadImg, 3);
        sViewsWithIds.put(R.id.ivDictVipLog, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.etDictSearch, 6);
        sViewsWithIds.put(R.id.llDictSubTitle, 7);
        sViewsWithIds.put(R.id.rvDictList, 8);
        sViewsWithIds.put(R.id.ivDictSearchNoData, 9);
    }

    public FragmentDictBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The null includes argument means no included layouts are bound. Each found view whose ID
        // is in the table lands at its slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentDictBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow FragmentDictBinding's parameter order, so the slots are reordered: slot 5
        // (container) comes first, slot 6 (etDictSearch) second and slot 3 (ivDictHeadImg) third.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[5]
            , (EditText) bindings[6]
            , (CircleImageView) bindings[3]
            , (ImageView) bindings[9]
            , (ImageView) bindings[4]
            , (StkLinearLayout) bindings[7]
            , (StkRecycleView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        // Lets the binding be found again from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and any nonzero value counts as pending.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
