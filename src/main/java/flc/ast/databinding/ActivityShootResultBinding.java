package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * Holds the photo-result views: the recognised text, the language texts and swap image, the
 * translation, its play and copy images, and the back text.
 */
public abstract class ActivityShootResultBinding extends ViewDataBinding {

  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final StkEvent5Container container5;

  /** The view with id etShootResultText. */
  @NonNull
  public final EditText etShootResultContent;

  @NonNull
  public final ImageView ivShootResultChange;

  @NonNull
  public final ImageView ivShootResultCopy;

  @NonNull
  public final ImageView ivShootResultPlay;

  /** The view with id tvShootResultBack. */
  @NonNull
  public final TextView ivShootResultReturn;

  @NonNull
  public final TextView tvShootResultLeftLanguage;

  /** The view with id tvShootResultResult. */
  @NonNull
  public final TextView tvShootResultTranResult;

  @NonNull
  public final TextView tvShootResultRightLanguage;

  /**
   * The views come in the order the Impl subclass passes them; each field keeps the name the
   * screen reads.
   */
  public ActivityShootResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container, StkEvent5Container container5, EditText etShootResultContent,
      ImageView ivShootResultChange, ImageView ivShootResultCopy, ImageView ivShootResultPlay,
      TextView ivShootResultReturn, TextView tvShootResultLeftLanguage,
      TextView tvShootResultTranResult, TextView tvShootResultRightLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.container5 = container5;
    this.etShootResultContent = etShootResultContent;
    this.ivShootResultChange = ivShootResultChange;
    this.ivShootResultCopy = ivShootResultCopy;
    this.ivShootResultPlay = ivShootResultPlay;
    this.ivShootResultReturn = ivShootResultReturn;
    this.tvShootResultLeftLanguage = tvShootResultLeftLanguage;
    this.tvShootResultTranResult = tvShootResultTranResult;
    this.tvShootResultRightLanguage = tvShootResultRightLanguage;
  }

}
