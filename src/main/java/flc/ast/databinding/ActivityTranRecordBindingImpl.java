/*
 * Implements ActivityTranRecordBinding for a layout with five identified views. mapBindings fills
 * a six-slot array from sViewsWithIds, and the private constructor casts each slot into a base
 * field. It then clears the root's tag, stores the binding on the root and calls invalidateAll to
 * request a first pass. hasPendingBindings and executeBindings only read and clear mDirtyFlags,
 * since setVariable stores nothing and no field is observed.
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
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityTranRecordBindingImpl extends ActivityTranRecordBinding
{

	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static
	{
		// Ids take slots 1 to 5 and the root takes slot 0, hence the count of 6 given to
		// mapBindings.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tvTranRecordBack, 1);
		sViewsWithIds.put(R.id.container, 2);
		sViewsWithIds.put(R.id.rvTranRecordList, 3);
		sViewsWithIds.put(R.id.ivTranRecordNoData, 4);
		sViewsWithIds.put(R.id.container5, 5);
	}

	/**
	 * -1 marks everything dirty until the first pass, and invalidateAll in the constructor
	 * replaces it with bit 0.
	 */
	public long mDirtyFlags = -1L;

	public ActivityTranRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
	}

	private ActivityTranRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Slot 2 becomes container, 5 container5, 4 the no-data image, 3 the list and 1 the back
		// label. The order matches the base constructor's parameters rather than slot numbers.
		super(bindingComponent, root, 0, (StkEvent1Container) bindings[2], (StkEvent5Container) bindings[5], (ImageView) bindings[4], (StkRecycleView) bindings[3], (TextView) bindings[1]);
		((StkLinearLayout) bindings[0]).setTag(null);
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
		// Reports no change, because the super call registered zero observed fields.
		return false;
	}

	@Override
	public void executeBindings()
	{
		synchronized (this)
		{
			// Resetting to zero is all a pass does, so hasPendingBindings returns false
			// afterwards.
			mDirtyFlags = 0;
		}
	}
}
