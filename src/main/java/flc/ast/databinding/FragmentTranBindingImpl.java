/*
 * Locates the eighteen tagged views of a layout whose root is a StkNestedScrollView and hands
 * them, cast, to FragmentTranBinding. They are two event containers, an edit text, ten image views
 * (one of them circular) and five text views. The public constructor lets mapBindings fill a
 * 19-slot array from the static ID table, and the private one unpacks it and marks the binding
 * dirty. mDirtyFlags, guarded by the instance lock, is the only mutable state. invalidateAll sets
 * it, hasPendingBindings tests it, and executeBindings clears it while applying nothing to the
 * views.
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
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkNestedScrollView;

public class FragmentTranBindingImpl extends FragmentTranBinding  {

    /**
     * IDs map to slots 1 to 18. Slot 0 is reserved for the root, so each slot number here is an
     * index into bindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTranDay, 1);
        sViewsWithIds.put(R.id.tvTranMoon, 2);
        sViewsWithIds.put(R.id.ivTranHeadImg, 3);
        sViewsWithIds.put(R.id.ivTranVipLog, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.tvTranLeftLanguage, 6);
        sViewsWithIds.put(R.id.ivTranChange, 7);
        sViewsWithIds.put(R.id.tvTranRightLanguage, 8);
        sViewsWithIds.put(R.id.etTranText, 9);
        sViewsWithIds.put(R.id.ivTranTopPlay, 10);
        sViewsWithIds.put(R.id.tvTranResult, 11);
        sViewsWithIds.put(R.id.ivTranBottomPlay, 12);
        sViewsWithIds.put(R.id.ivTranRecord, 13);
        sViewsWithIds.put(R.id.ivTranCopy, 14);
        sViewsWithIds.put(R.id.ivTranStart, 15);
        sViewsWithIds.put(R.id.ivTranShoot, 16);
        sViewsWithIds.put(R.id.ivTranVoice, 17);
        sViewsWithIds.put(R.id.container5, 18);
    }

    public FragmentTranBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 covers the root plus the 18 mapped slots. The null means no included layouts are
        // mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private FragmentTranBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters, not the slots: slot 5 comes first, slot 18
        // second and slot 9 third, then image views in the order 12, 7, 14, 3.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[5]
            , (StkEvent5Container) bindings[18]
            , (EditText) bindings[9]
            , (ImageView) bindings[12]
            , (ImageView) bindings[7]
            , (ImageView) bindings[14]
            , (CircleImageView) bindings[3]
            , (ImageView) bindings[13]
            , (ImageView) bindings[16]
            , (ImageView) bindings[15]
            , (ImageView) bindings[10]
            , (ImageView) bindings[4]
            , (ImageView) bindings[17]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            );
        ((StkNestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks the whole binding stale.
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
        // Any variable ID is reported as set, but nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
