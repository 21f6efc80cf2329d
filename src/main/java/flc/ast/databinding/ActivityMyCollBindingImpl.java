/*
 * Binds a list layout with no variables: the constructor gathers six views by id plus the root
 * into a seven-slot array, passes them to the base class and requests a first rebind. Binding
 * execution only resets the dirty flags, and hasPendingBindings stays true until it has run once.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dontgyan.fanyi.R;

public class ActivityMyCollBindingImpl extends ActivityMyCollBinding {

    /**
     * Index 0 of the bindings array belongs to the root, so the ids here start at 1 and run to 6.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.tvMyCollBack, 1);
        // The container id must match the id that view carries in the layout.
        viewIds.put(R.id.container, 2);
        viewIds.put(R.id.refreshMore, 3);
        viewIds.put(R.id.rvMyCollList, 4);
        viewIds.put(R.id.ivMyCollNoData, 5);
        viewIds.put(R.id.container5, 6);
    }
    public long mDirtyFlags = -1L;

    public ActivityMyCollBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root at 0 and one for each of the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIds));
    }
    private ActivityMyCollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Both relative layouts come first, from slots 2 and 6; the refresh layout from slot 3 is
        // passed fourth, after the image from slot 5.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[2]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (stark.common.basic.view.container.StkRecycleView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root so it can be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
