package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Holds the wrong-word views: the play image, the back text and the four option texts.
 */
public abstract class ActivityWrongDetailsBinding extends ViewDataBinding {

  @NonNull
  public final StkEvent1Container container;

  /** The view with id ivWrongDetailsPlay. */
  @NonNull
  public final ImageView playIcon;

  /** The view with id tvWrongDetailsBack. */
  @NonNull
  public final TextView backLabel;

  /** The view with id tvWrongDetailsOption1. */
  @NonNull
  public final TextView optionA;

  /** The view with id tvWrongDetailsOption2. */
  @NonNull
  public final TextView optionB;

  /** The view with id tvWrongDetailsOption3. */
  @NonNull
  public final TextView optionC;

  /** The view with id tvWrongDetailsOption4. */
  @NonNull
  public final TextView optionD;

  /**
   * The views come in the order the Impl subclass passes them; each field keeps the name the
   * screen reads.
   */
  public ActivityWrongDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container, ImageView playIcon, TextView backLabel, TextView optionA,
      TextView optionB, TextView optionC, TextView optionD) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.playIcon = playIcon;
    this.backLabel = backLabel;
    this.optionA = optionA;
    this.optionB = optionB;
    this.optionC = optionC;
    this.optionD = optionD;
  }

}
