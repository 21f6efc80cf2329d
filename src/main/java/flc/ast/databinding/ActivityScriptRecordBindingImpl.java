/*
 * Implements ActivityScriptRecordBinding for a layout whose view ids are listed in sViewsWithIds.
 * The public constructor has mapBindings walk the inflated tree into a five-slot array. The
 * private constructor casts those slots into the base-class fields, tags the root and schedules a
 * first binding pass. The remaining methods only track whether that pass is pending, because
 * setVariable stores nothing and zero observed fields are registered.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dontgyan.fanyi.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityScriptRecordBindingImpl extends ActivityScriptRecordBinding
{

	@Nullable
	public static final SparseIntArray sViewsWithIds;

	/**
	 * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
	 * the four ids take slots 1 to 4, and mapBindings is asked for 5 slots.
	 */
	static
	{
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tvScriptRecordBack, 1);
		sViewsWithIds.put(R.id.container, 2);
		sViewsWithIds.put(R.id.rvScriptRecordList, 3);
		sViewsWithIds.put(R.id.ivScriptRecordNoData, 4);
	}

	/**
	 * Starts with every bit set, so the binding reports pending work from construction onward.
	 * invalidateAll then narrows the value to bit 0.
	 */
	public long mDirtyFlags = -1L;

	public ActivityScriptRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
	}

	private ActivityScriptRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Slots follow sViewsWithIds: 2 becomes container, 4 the no-data image, 3 the list and 1
		// the back label. A view whose type differs from its cast throws here.
		super(bindingComponent, root, 0, (StkEvent1Container) bindings[2], (ImageView) bindings[4], (StkRecycleView) bindings[3], (TextView) bindings[1]);
		((StkLinearLayout) bindings[0]).setTag(null);
		// mapBindings has already read the root's tag, so the tag is cleared. setRootTag then
		// records this binding on the root view.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			mDirtyFlags = 0x1L;
		}
		// The flag is set under the lock before requestRebind, so the scheduled pass and
		// hasPendingBindings see the new value.
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			if (mDirtyFlags != 0)
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)
	{
		return true;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		return false;
	}

	@Override
	public void executeBindings()
	{
		synchronized (this)
		{
			// No expressions are evaluated, so a rebind pass only clears the flags, which makes
			// hasPendingBindings return false.
			mDirtyFlags = 0;
		}
	}
}
