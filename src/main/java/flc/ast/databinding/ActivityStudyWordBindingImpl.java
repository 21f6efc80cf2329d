/*
 * Implements ActivityStudyWordBinding for a layout with twenty-nine identified views. These
 * include several StkLinearLayout groups, play and toggle icons, option labels and an
 * AdaptionSizeTextView. The public constructor has mapBindings fill a thirty-slot array using
 * sViewsWithIds. The private constructor casts every slot into the base class's fields, clears the
 * root's tag and records the binding on the root. It then requests a first pass. That pass does
 * nothing but reset mDirtyFlags, which is the only state hasPendingBindings reads.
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

import stark.common.basic.view.AdaptionSizeTextView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkNestedScrollView;

public class ActivityStudyWordBindingImpl extends ActivityStudyWordBinding
{

	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static
	{
		// Slots run 1 to 29 in this insertion order, which is not grouped by id prefix. For
		// example, tvStudyKind3Problem sits at 19 between Kind2 entries. The root fills slot 0, so
		// mapBindings needs 30.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tvStudyWordBack, 1);
		sViewsWithIds.put(R.id.container, 2);
		sViewsWithIds.put(R.id.tvStudyWordPlan, 3);
		sViewsWithIds.put(R.id.tvStudyWordTime, 4);
		sViewsWithIds.put(R.id.llStudyWordKindView1, 5);
		sViewsWithIds.put(R.id.tvStudyKind1Word, 6);
		sViewsWithIds.put(R.id.ivStudyKind1Play1, 7);
		sViewsWithIds.put(R.id.tvStudyKind1Text1, 8);
		sViewsWithIds.put(R.id.ivStudyKind1Play2, 9);
		sViewsWithIds.put(R.id.tvStudyKind1Text2, 10);
		sViewsWithIds.put(R.id.llStudyKind1ExplainView, 11);
		sViewsWithIds.put(R.id.ivStudyKind1Coll, 12);
		sViewsWithIds.put(R.id.tvStudyKind1Explain, 13);
		sViewsWithIds.put(R.id.ivStudyKind1LookExplain, 14);
		sViewsWithIds.put(R.id.tvStudyKind1Know, 15);
		sViewsWithIds.put(R.id.tvStudyKind1UnKnow, 16);
		sViewsWithIds.put(R.id.llStudyWordKindView2, 17);
		sViewsWithIds.put(R.id.ivStudyKind2Log, 18);
		sViewsWithIds.put(R.id.tvStudyKind3Problem, 19);
		sViewsWithIds.put(R.id.tvStudyKind2Option1, 20);
		sViewsWithIds.put(R.id.tvStudyKind2Option2, 21);
		sViewsWithIds.put(R.id.tvStudyKind2Option3, 22);
		sViewsWithIds.put(R.id.tvStudyKind2Option4, 23);
		sViewsWithIds.put(R.id.ivStudyWordVoice, 24);
		sViewsWithIds.put(R.id.ivStudyKind3Voice, 25);
		sViewsWithIds.put(R.id.rlStudyKind3LoopView, 26);
		sViewsWithIds.put(R.id.ivStudyKind3LoopSwitch, 27);
		sViewsWithIds.put(R.id.llStudyWordMode, 28);
		sViewsWithIds.put(R.id.tvStudyWordMode, 29);
	}

	/**
	 * -1 sets all 64 bits, so the binding reads as pending before invalidateAll first runs.
	 */
	public long mDirtyFlags = -1L;

	public ActivityStudyWordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
	}

	private ActivityStudyWordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Arguments are grouped by type rather than by slot. The eight ImageViews come from slots
		// 12, 14, 7, 9, 18, 27, 25, 24, and the five StkLinearLayouts from 11, 5, 17, 28, 26. Slot
		// 29 alone becomes the AdaptionSizeTextView. Because many arguments share a type, a wrong
		// slot number compiles silently and attaches the wrong view.
		super(bindingComponent, root, 0, (StkEvent1Container) bindings[2], (ImageView) bindings[12], (ImageView) bindings[14], (ImageView) bindings[7], (ImageView) bindings[9], (ImageView) bindings[18], (ImageView) bindings[27], (ImageView) bindings[25], (ImageView) bindings[24], (StkLinearLayout) bindings[11], (StkLinearLayout) bindings[5], (StkLinearLayout) bindings[17], (StkLinearLayout) bindings[28], (StkLinearLayout) bindings[26], (TextView) bindings[13], (TextView) bindings[15], (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[16], (TextView) bindings[6], (TextView) bindings[20], (TextView) bindings[21], (TextView) bindings[22], (TextView) bindings[23], (TextView) bindings[19], (TextView) bindings[1], (AdaptionSizeTextView) bindings[29], (TextView) bindings[3], (TextView) bindings[4]);
		((StkNestedScrollView) bindings[0]).setTag(null);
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
		// Runs after the flag is set, so the scheduled executeBindings finds work pending.
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			// Read under the same lock executeBindings uses, so this cannot see a partially
			// updated value.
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
			// With no bound expressions, resetting the flags is the whole pass.
			mDirtyFlags = 0;
		}
	}
}
