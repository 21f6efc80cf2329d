package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;

/**
 * Holds the word-details views: the word, its UK and US phonetics with their play images, the
 * star image, the meanings and the back text.
 */
public abstract class ActivityWordDetailsBinding extends ViewDataBinding {

  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final StkEvent5Container container5;

  /** The view with id ivWordDetailsColl. */
  @NonNull
  public final ImageView collIcon;

  /** The view with id ivWordDetailsPlay1. */
  @NonNull
  public final ImageView playEnIcon;

  /** The view with id ivWordDetailsPlay2. */
  @NonNull
  public final ImageView playAmIcon;

  /** The view with id tvWordDetailsBack. */
  @NonNull
  public final TextView backLabel;

  /** The view with id tvWordDetailsExplain. */
  @NonNull
  public final TextView meanText;

  /** The view with id tvWordDetailsText1. */
  @NonNull
  public final TextView enPhonetic;

  /** The view with id tvWordDetailsText2. */
  @NonNull
  public final TextView amPhonetic;

  /** The view with id tvWordDetailsWord. */
  @NonNull
  public final TextView wordText;

  /**
   * The views come in the order the Impl subclass passes them; each field keeps the name the
   * screen reads.
   */
  public ActivityWordDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container, StkEvent5Container container5, ImageView collIcon,
      ImageView playEnIcon, ImageView playAmIcon, TextView backLabel, TextView meanText,
      TextView enPhonetic, TextView amPhonetic, TextView wordText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.container5 = container5;
    this.collIcon = collIcon;
    this.playEnIcon = playEnIcon;
    this.playAmIcon = playAmIcon;
    this.backLabel = backLabel;
    this.meanText = meanText;
    this.enPhonetic = enPhonetic;
    this.amPhonetic = amPhonetic;
    this.wordText = wordText;
  }

}
