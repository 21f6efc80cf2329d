/*
 * Base binding for an image crop screen, holding the crop view, a zoomable touch image view and
 * two image views as non-null final references.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

public abstract class ActivityPictureCutBinding extends ViewDataBinding {

  @NonNull
  public final CropImageView cropImgView;

  @NonNull
  public final ImageViewTouch imageViewTouch;

  @NonNull
  public final ImageView ivPictureCutBack;

  @NonNull
  public final ImageView ivPictureCutStart;

  public ActivityPictureCutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropImageView cropImgView, ImageViewTouch imageViewTouch, ImageView ivPictureCutBack,
      ImageView ivPictureCutStart) {
    // ViewDataBinding records the root and field count; the four view references are then set once
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.cropImgView = cropImgView;
    this.imageViewTouch = imageViewTouch;
    this.ivPictureCutBack = ivPictureCutBack;
    this.ivPictureCutStart = ivPictureCutStart;
  }

}
