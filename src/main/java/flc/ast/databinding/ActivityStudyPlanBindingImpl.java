/*
 * Implements ActivityStudyPlanBinding for a layout holding a seek bar, a WheelView and several
 * labels. mapBindings collects the eight identified views plus the root into nine slots. The
 * private constructor casts them into the base fields and then tags the root. It calls
 * invalidateAll, which sets mDirtyFlags and requests a pass; executeBindings clears the flag again
 * without touching any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.contrarywind.view.WheelView;
import com.dontgyan.fanyi.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;

public class ActivityStudyPlanBindingImpl extends ActivityStudyPlanBinding
{

	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static
	{
		// Slots 1 to 8 hold ids and slot 0 the root, giving the count of 9 passed to mapBindings.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tvStudyPlanBack, 1);
		sViewsWithIds.put(R.id.container, 2);
		sViewsWithIds.put(R.id.tvStudyPlanDictCollect, 3);
		sViewsWithIds.put(R.id.sbStudyPlan, 4);
		sViewsWithIds.put(R.id.tvStudyPlanLeftText, 5);
		sViewsWithIds.put(R.id.tvStudyPlanRightText, 6);
		sViewsWithIds.put(R.id.wheel_view1, 7);
		sViewsWithIds.put(R.id.tvStudyPlanSave, 8);
	}

	public long mDirtyFlags = -1L;

	public ActivityStudyPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
	}

	private ActivityStudyPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Order follows the base constructor: slot 4 becomes the SeekBar and slot 7 the WheelView,
		// which is passed last. The five TextViews are taken from slots 1, 3, 5, 6 and 8 in that
		// order.
		super(bindingComponent, root, 0, (StkEvent1Container) bindings[2], (SeekBar) bindings[4], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[8], (WheelView) bindings[7]);
		((StkLinearLayout) bindings[0]).setTag(null);
		// The root's tag was cleared just above. setRootTag now stores this binding on the root so
		// the binding can be found from the view.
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
		// Zero local fields were registered in the super call, so no observable change can mark
		// the binding dirty.
		return false;
	}

	@Override
	public void executeBindings()
	{
		synchronized (this)
		{
			// Clearing to zero ends the pending state that the constructor's invalidateAll began.
			mDirtyFlags = 0;
		}
	}
}
