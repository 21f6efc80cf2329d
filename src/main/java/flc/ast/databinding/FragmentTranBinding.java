package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.CircleImageView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * Holds the translate tab views: the date and head texts and images, the language texts and swap
 * image, the input and result with their play images, and the copy, history, shoot, voice and
 * start images.
 */
public abstract class FragmentTranBinding extends ViewDataBinding {

  /** The view with id container. */
  @NonNull
  public final StkEvent1Container statContainer1;

  /** The view with id container5. */
  @NonNull
  public final StkEvent5Container statContainer5;

  @NonNull
  public final EditText etTranText;

  @NonNull
  public final ImageView ivTranBottomPlay;

  @NonNull
  public final ImageView ivTranChange;

  @NonNull
  public final ImageView ivTranCopy;

  @NonNull
  public final CircleImageView ivTranHeadImg;

  @NonNull
  public final ImageView ivTranRecord;

  @NonNull
  public final ImageView ivTranShoot;

  @NonNull
  public final ImageView ivTranStart;

  @NonNull
  public final ImageView ivTranTopPlay;

  /** The view with id ivTranVipLog. */
  @NonNull
  public final ImageView ivTranVip;

  @NonNull
  public final ImageView ivTranVoice;

  @NonNull
  public final TextView tvTranDay;

  @NonNull
  public final TextView tvTranLeftLanguage;

  /** The view with id tvTranMoon. */
  @NonNull
  public final TextView tvTranMonth;

  @NonNull
  public final TextView tvTranResult;

  @NonNull
  public final TextView tvTranRightLanguage;

  /**
   * The views come in the order the Impl subclass passes them; each field keeps the name the
   * screen reads.
   */
  public FragmentTranBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container statContainer1, StkEvent5Container statContainer5, EditText etTranText,
      ImageView ivTranBottomPlay, ImageView ivTranChange, ImageView ivTranCopy,
      CircleImageView ivTranHeadImg, ImageView ivTranRecord, ImageView ivTranShoot,
      ImageView ivTranStart, ImageView ivTranTopPlay, ImageView ivTranVip, ImageView ivTranVoice,
      TextView tvTranDay, TextView tvTranLeftLanguage, TextView tvTranMonth, TextView tvTranResult,
      TextView tvTranRightLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statContainer1 = statContainer1;
    this.statContainer5 = statContainer5;
    this.etTranText = etTranText;
    this.ivTranBottomPlay = ivTranBottomPlay;
    this.ivTranChange = ivTranChange;
    this.ivTranCopy = ivTranCopy;
    this.ivTranHeadImg = ivTranHeadImg;
    this.ivTranRecord = ivTranRecord;
    this.ivTranShoot = ivTranShoot;
    this.ivTranStart = ivTranStart;
    this.ivTranTopPlay = ivTranTopPlay;
    this.ivTranVip = ivTranVip;
    this.ivTranVoice = ivTranVoice;
    this.tvTranDay = tvTranDay;
    this.tvTranLeftLanguage = tvTranLeftLanguage;
    this.tvTranMonth = tvTranMonth;
    this.tvTranResult = tvTranResult;
    this.tvTranRightLanguage = tvTranRightLanguage;
  }

}
