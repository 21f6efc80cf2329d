/*
 * Declares one public final field per view of the word-study layout and fills them all from the
 * constructor. Besides the shared back, mode, plan, time and voice views, the fields form Kind1,
 * Kind2 and Kind3 groups by their names. The binding only holds references and adds no logic, so
 * screens read and drive these views directly.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.AdaptionSizeTextView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;

/**
 * Holds the word-study views of the four modes, each under its view's id.
 */
public abstract class ActivityStudyWordBinding extends ViewDataBinding {

  /**
   * The root-level event container; it is the first view argument after the three ViewDataBinding
   * values.
   */
  @NonNull
  public final StkEvent1Container container;

  /**
   * Fields and constructor parameters follow the alphabetical order of the view ids. As a result,
   * the views of one mode are spread across the image, layout and text runs instead of kept
   * together.
   */
  @NonNull
  public final ImageView ivStudyKind1Coll;

  @NonNull
  public final ImageView ivStudyKind1LookExplain;

  @NonNull
  public final ImageView ivStudyKind1Play1;

  @NonNull
  public final ImageView ivStudyKind1Play2;

  @NonNull
  public final ImageView ivStudyKind2Log;

  @NonNull
  public final ImageView ivStudyKind3LoopSwitch;

  @NonNull
  public final ImageView ivStudyKind3Voice;

  @NonNull
  public final ImageView ivStudyWordVoice;

  @NonNull
  public final StkLinearLayout llStudyKind1ExplainView;

  @NonNull
  public final StkLinearLayout llStudyWordKindView1;

  @NonNull
  public final StkLinearLayout llStudyWordKindView2;

  @NonNull
  public final StkLinearLayout llStudyWordMode;

  @NonNull
  public final StkLinearLayout rlStudyKind3LoopView;

  @NonNull
  public final TextView tvStudyKind1Explain;

  @NonNull
  public final TextView tvStudyKind1Know;

  @NonNull
  public final TextView tvStudyKind1Text1;

  @NonNull
  public final TextView tvStudyKind1Text2;

  @NonNull
  public final TextView tvStudyKind1UnKnow;

  @NonNull
  public final TextView tvStudyKind1Word;

  /**
   * The four options are separate fields, so code that picks one by number, say option 3, must map
   * that number to tvStudyKind2Option3 itself.
   */
  @NonNull
  public final TextView tvStudyKind2Option1;

  @NonNull
  public final TextView tvStudyKind2Option2;

  @NonNull
  public final TextView tvStudyKind2Option3;

  @NonNull
  public final TextView tvStudyKind2Option4;

  @NonNull
  public final TextView tvStudyKind3Problem;

  @NonNull
  public final TextView tvStudyWordBack;

  /**
   * This is the only AdaptionSizeTextView here, so callers can use that type's own API through
   * this field without a cast.
   */
  @NonNull
  public final AdaptionSizeTextView tvStudyWordMode;

  @NonNull
  public final TextView tvStudyWordPlan;

  @NonNull
  public final TextView tvStudyWordTime;

  /** The views come in the order the Impl subclass passes them. */
  public ActivityStudyWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container, ImageView ivStudyKind1Coll, ImageView ivStudyKind1LookExplain,
      ImageView ivStudyKind1Play1, ImageView ivStudyKind1Play2, ImageView ivStudyKind2Log,
      ImageView ivStudyKind3LoopSwitch, ImageView ivStudyKind3Voice, ImageView ivStudyWordVoice,
      StkLinearLayout llStudyKind1ExplainView, StkLinearLayout llStudyWordKindView1,
      StkLinearLayout llStudyWordKindView2, StkLinearLayout llStudyWordMode,
      StkLinearLayout rlStudyKind3LoopView, TextView tvStudyKind1Explain, TextView tvStudyKind1Know,
      TextView tvStudyKind1Text1, TextView tvStudyKind1Text2, TextView tvStudyKind1UnKnow,
      TextView tvStudyKind1Word, TextView tvStudyKind2Option1, TextView tvStudyKind2Option2,
      TextView tvStudyKind2Option3, TextView tvStudyKind2Option4, TextView tvStudyKind3Problem,
      TextView tvStudyWordBack, AdaptionSizeTextView tvStudyWordMode, TextView tvStudyWordPlan,
      TextView tvStudyWordTime) {
    // The superclass call must come first and receives the component, root and local field count
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies the same-named parameter. Many parameters share the TextView,
    // ImageView or StkLinearLayout type, so an Impl that passes two of them in swapped order still
    // compiles but binds the wrong views.
    this.container = container;
    this.ivStudyKind1Coll = ivStudyKind1Coll;
    this.ivStudyKind1LookExplain = ivStudyKind1LookExplain;
    this.ivStudyKind1Play1 = ivStudyKind1Play1;
    this.ivStudyKind1Play2 = ivStudyKind1Play2;
    this.ivStudyKind2Log = ivStudyKind2Log;
    this.ivStudyKind3LoopSwitch = ivStudyKind3LoopSwitch;
    this.ivStudyKind3Voice = ivStudyKind3Voice;
    this.ivStudyWordVoice = ivStudyWordVoice;
    this.llStudyKind1ExplainView = llStudyKind1ExplainView;
    this.llStudyWordKindView1 = llStudyWordKindView1;
    this.llStudyWordKindView2 = llStudyWordKindView2;
    this.llStudyWordMode = llStudyWordMode;
    this.rlStudyKind3LoopView = rlStudyKind3LoopView;
    this.tvStudyKind1Explain = tvStudyKind1Explain;
    this.tvStudyKind1Know = tvStudyKind1Know;
    this.tvStudyKind1Text1 = tvStudyKind1Text1;
    this.tvStudyKind1Text2 = tvStudyKind1Text2;
    this.tvStudyKind1UnKnow = tvStudyKind1UnKnow;
    this.tvStudyKind1Word = tvStudyKind1Word;
    this.tvStudyKind2Option1 = tvStudyKind2Option1;
    this.tvStudyKind2Option2 = tvStudyKind2Option2;
    this.tvStudyKind2Option3 = tvStudyKind2Option3;
    this.tvStudyKind2Option4 = tvStudyKind2Option4;
    this.tvStudyKind3Problem = tvStudyKind3Problem;
    this.tvStudyWordBack = tvStudyWordBack;
    this.tvStudyWordMode = tvStudyWordMode;
    this.tvStudyWordPlan = tvStudyWordPlan;
    // After this line every field is set; since all are final, no field can be pointed at another
    // view later.
    this.tvStudyWordTime = tvStudyWordTime;
  }

}
