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
 * Holds the word-study views of the four modes. The study screen reads them under one-letter
 * names; the comment on each field gives its view's id.
 */
public abstract class ActivityStudyWordBinding extends ViewDataBinding {

  /** The view with id container. */
  @NonNull
  public final StkEvent1Container a;

  /** The view with id ivStudyKind1Coll. */
  @NonNull
  public final ImageView b;

  /** The view with id ivStudyKind1LookExplain. */
  @NonNull
  public final ImageView c;

  /** The view with id ivStudyKind1Play1. */
  @NonNull
  public final ImageView d;

  /** The view with id ivStudyKind1Play2. */
  @NonNull
  public final ImageView e;

  /** The view with id ivStudyKind2Log. */
  @NonNull
  public final ImageView f;

  /** The view with id ivStudyKind3LoopSwitch. */
  @NonNull
  public final ImageView g;

  /** The view with id ivStudyKind3Voice. */
  @NonNull
  public final ImageView h;

  /** The view with id ivStudyWordVoice. */
  @NonNull
  public final ImageView i;

  /** The view with id llStudyKind1ExplainView. */
  @NonNull
  public final StkLinearLayout j;

  /** The view with id llStudyWordKindView1. */
  @NonNull
  public final StkLinearLayout k;

  /** The view with id llStudyWordKindView2. */
  @NonNull
  public final StkLinearLayout l;

  /** The view with id llStudyWordMode. */
  @NonNull
  public final StkLinearLayout m;

  /** The view with id rlStudyKind3LoopView. */
  @NonNull
  public final StkLinearLayout n;

  /** The view with id tvStudyKind1Explain. */
  @NonNull
  public final TextView o;

  /** The view with id tvStudyKind1Know. */
  @NonNull
  public final TextView p;

  /** The view with id tvStudyKind1Text1. */
  @NonNull
  public final TextView q;

  /** The view with id tvStudyKind1Text2. */
  @NonNull
  public final TextView r;

  /** The view with id tvStudyKind1UnKnow. */
  @NonNull
  public final TextView s;

  /** The view with id tvStudyKind1Word. */
  @NonNull
  public final TextView t;

  /** The view with id tvStudyKind2Option1. */
  @NonNull
  public final TextView u;

  /** The view with id tvStudyKind2Option2. */
  @NonNull
  public final TextView v;

  /** The view with id tvStudyKind2Option3. */
  @NonNull
  public final TextView w;

  /** The view with id tvStudyKind2Option4. */
  @NonNull
  public final TextView x;

  /** The view with id tvStudyKind3Problem. */
  @NonNull
  public final TextView y;

  /** The view with id tvStudyWordBack. */
  @NonNull
  public final TextView z;

  /** The view with id tvStudyWordMode. */
  @NonNull
  public final AdaptionSizeTextView A;

  /** The view with id tvStudyWordPlan. */
  @NonNull
  public final TextView B;

  /** The view with id tvStudyWordTime. */
  @NonNull
  public final TextView C;

  /**
   * The views come in the order the Impl subclass passes them; each field keeps the name the
   * screen reads.
   */
  public ActivityStudyWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container a, ImageView b, ImageView c, ImageView d, ImageView e, ImageView f,
      ImageView g, ImageView h, ImageView i, StkLinearLayout j, StkLinearLayout k,
      StkLinearLayout l, StkLinearLayout m, StkLinearLayout n, TextView o, TextView p, TextView q,
      TextView r, TextView s, TextView t, TextView u, TextView v, TextView w, TextView x,
      TextView y, TextView z, AdaptionSizeTextView A, TextView B, TextView C) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
    this.u = u;
    this.v = v;
    this.w = w;
    this.x = x;
    this.y = y;
    this.z = z;
    this.A = A;
    this.B = B;
    this.C = C;
  }

}
