/*
 * Holds typed references to a camera preview and the icons around it: back, flash, start and a
 * circular selected-image view. A subclass finds these views and passes them to the constructor,
 * which stores them in final fields for callers.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

import stark.common.basic.view.CircleImageView;

public abstract class ActivityTranShootBinding extends ViewDataBinding
{

	@NonNull
	public final CameraView cameraView;
	@NonNull
	public final ImageView backIcon;
	@NonNull
	public final ImageView flashIcon;
	@NonNull
	public final CircleImageView selectedImage;
	@NonNull
	public final ImageView startIcon;

	/**
	 * Stores the views in parameter order. Three parameters are plain ImageViews, so a caller that
	 * swaps them still compiles but gets the wrong icon in each field.
	 */
	public ActivityTranShootBinding(Object _bindingComponent, View _root, int _localFieldCount, CameraView cameraView, ImageView backIcon, ImageView flashIcon, CircleImageView selectedImage, ImageView startIcon)
	{
		super(_bindingComponent, _root, _localFieldCount);
		this.cameraView = cameraView;
		this.backIcon = backIcon;
		this.flashIcon = flashIcon;
		this.selectedImage = selectedImage;
		this.startIcon = startIcon;
	}
}
