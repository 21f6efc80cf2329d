/*
 * Binds a crop layout that has no data variables: four views are collected by id into a five-slot
 * array alongside the root, then passed to the base constructor. Dirty flags are set once so a
 * rebind runs, and that rebind only clears them.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dontgyan.fanyi.R;

public class ActivityPictureCutBindingImpl extends ActivityPictureCutBinding {

    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.ivPictureCutBack, 1);
        viewIds.put(R.id.imageViewTouch, 2);
        viewIds.put(R.id.cropImgView, 3);
        viewIds.put(R.id.ivPictureCutStart, 4);
    }
    public long mDirtyFlags = -1L;

    public ActivityPictureCutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are the root at 0 plus ids 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIds));
    }
    private ActivityPictureCutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The crop view is passed first though it sits in slot 3, and the touch view from slot 2
        // second; the order follows the base constructor's parameters.
        super(bindingComponent, root, 0
            , (com.valtaza.imgedit.view.CropImageView) bindings[3]
            , (com.valtaza.imgedit.view.imagezoom.ImageViewTouch) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Scheduling is done outside the synchronized block, after the flag is set.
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
