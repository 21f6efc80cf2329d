/*
 * Binds a layout without variables: ten views are looked up by id into an eleven-slot array and
 * handed to the base constructor, and the binding is marked dirty and a rebind requested.
 * executeBindings only zeroes the flags, so the binding's job is to hold view references.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dontgyan.fanyi.R;

public class ActivityDictCollectBindingImpl extends ActivityDictCollectBinding {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.tvDictCollectBack, 1);
        // Its value must equal the id the layout gives that view, or slot 2 stays empty.
        viewIds.put(R.id.container, 2);
        viewIds.put(R.id.tvDictCollectTitleText1, 3);
        viewIds.put(R.id.tvDictCollectTitleText2, 4);
        viewIds.put(R.id.tvDictCollectTitleText3, 5);
        viewIds.put(R.id.tvDictCollectTitleLine1, 6);
        viewIds.put(R.id.tvDictCollectTitleLine2, 7);
        viewIds.put(R.id.tvDictCollectTitleLine3, 8);
        viewIds.put(R.id.rvDictCollectList, 9);
        viewIds.put(R.id.tvDictCollectNoData, 10);
    }
    public long mDirtyFlags = -1L;

    public ActivityDictCollectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots hold the root at index 0 and the ten mapped ids at 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIds));
    }
    private ActivityDictCollectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; e.g. the list
        // view from slot 9 goes second, right after the container from slot 2, and the text from
        // slot 10 goes fourth.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkEvent1Container) bindings[2]
            , (stark.common.basic.view.container.StkRecycleView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        // The binding is attached to the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit is enough because nothing here is bound to data.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, it asks the framework to run executeBindings later.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
