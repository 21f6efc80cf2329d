/*
 * Holds typed references to a layout with a list, a no-data image, a container and two labels,
 * back and clear. A subclass locates each view and passes it to the constructor, and callers then
 * use these final fields directly.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityWrongQuestionBinding extends ViewDataBinding
{

	@NonNull
	public final StkEvent1Container container;
	@NonNull
	public final ImageView noDataImage;
	@NonNull
	public final StkRecycleView recordList;
	@NonNull
	public final TextView backLabel;
	@NonNull
	public final TextView clearLabel;

	/**
	 * Stores views in parameter order. backLabel and clearLabel are both TextViews, so a caller
	 * swapping them would still compile but attach each field to the other view.
	 */
	public ActivityWrongQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container container, ImageView noDataImage, StkRecycleView recordList, TextView backLabel, TextView clearLabel)
	{
		super(_bindingComponent, _root, _localFieldCount);
		this.container = container;
		this.noDataImage = noDataImage;
		this.recordList = recordList;
		this.backLabel = backLabel;
		this.clearLabel = clearLabel;
	}
}
