/*
 * Holds typed references to views of one inflated layout so callers use these final fields rather
 * than searching the hierarchy. A subclass finds each view once and passes it to the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityScriptRecordBinding extends ViewDataBinding
{

	@NonNull
	public final StkEvent1Container container;
	@NonNull
	public final ImageView noDataImage;
	@NonNull
	public final StkRecycleView recordList;
	@NonNull
	public final TextView backLabel;

	/**
	 * Hands the binding component, root and observed-field count to ViewDataBinding, then stores
	 * each view. The argument order is positional, so callers must pass views in exactly this
	 * order.
	 */
	public ActivityScriptRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container container, ImageView noDataImage, StkRecycleView recordList, TextView backLabel)
	{
		super(_bindingComponent, _root, _localFieldCount);
		this.container = container;
		this.noDataImage = noDataImage;
		this.recordList = recordList;
		this.backLabel = backLabel;
	}
}
