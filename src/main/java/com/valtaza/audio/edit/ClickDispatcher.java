package com.valtaza.audio.edit;

import android.view.View;

import com.valtaza.camera.kit.angle.AngleMeasureActivity;
import com.valtaza.camera.kit.filter.CameraFilterFragment;
import com.valtaza.camera.kit.height.AltimeterInputHeightDialog;
import com.valtaza.camera.kit.height.AltimeterRetActivity;
import com.valtaza.endic.lib.ui.ListenWordActivity;
import com.valtaza.endic.lib.ui.RememberWordActivity;
import com.valtaza.endic.lib.ui.TestRetActivity;
import com.valtaza.endic.lib.ui.base.BaseTestActivity;
import com.valtaza.more.about.DefAboutActivity;
import com.valtaza.translator.TranslateFragment;
import com.valtaza.usersysui.lib.base.BasePhoneCodeFragment;
import com.valtaza.usersysui.lib.base.BaseThirdLoginFragment;
import com.valtaza.usersysui.lib.base.CropImgActivity;
import com.valtaza.usersysui.lib.usercenter.UserCenterModifyNickDialog;

import stark.common.basic.agreement.AgreementDialog;
import stark.common.basic.base.BaseNoModelWebViewActivity;
import stark.common.basic.base.GeneralEvtDialog;

/**
 * One listener type shared by many screens. The constructor overload sets kind, and onClick uses
 * kind to pick the matching static handleViewClick. Each kind number must stay the same in its
 * constructor and its case.
 */
public final class ClickDispatcher implements android.view.View.OnClickListener {
  // Selects which target's click handler runs.
  public final int kind;

  /**
   * Held as Object. Each cast in onClick holds only because kind and target are both final and set
   * together by one constructor.
   */
  public final Object target;

  /**
   * The overload is chosen from the argument's compile-time type, so the same object passed
   * through a different declared type gets a different kind.
   */
  public ClickDispatcher(AudioRetFragment target) {
    this.kind = 0;
    this.target = target;
  }

  public ClickDispatcher(BaseAudioPlayFragment target) {
    this.kind = 1;
    this.target = target;
  }

  public ClickDispatcher(AngleMeasureActivity target) {
    this.kind = 2;
    this.target = target;
  }

  public ClickDispatcher(CameraFilterFragment target) {
    this.kind = 3;
    this.target = target;
  }

  public ClickDispatcher(AltimeterInputHeightDialog target) {
    this.kind = 4;
    this.target = target;
  }

  public ClickDispatcher(AltimeterRetActivity target) {
    this.kind = 5;
    this.target = target;
  }

  public ClickDispatcher(ListenWordActivity target) {
    this.kind = 6;
    this.target = target;
  }

  public ClickDispatcher(RememberWordActivity target) {
    this.kind = 7;
    this.target = target;
  }

  public ClickDispatcher(TestRetActivity target) {
    this.kind = 8;
    this.target = target;
  }

  public ClickDispatcher(BaseTestActivity target) {
    this.kind = 9;
    this.target = target;
  }

  public ClickDispatcher(DefAboutActivity target) {
    this.kind = 10;
    this.target = target;
  }

  public ClickDispatcher(TranslateFragment target) {
    this.kind = 11;
    this.target = target;
  }

  public ClickDispatcher(BasePhoneCodeFragment target) {
    this.kind = 12;
    this.target = target;
  }

  public ClickDispatcher(BaseThirdLoginFragment target) {
    this.kind = 13;
    this.target = target;
  }

  public ClickDispatcher(CropImgActivity target) {
    this.kind = 14;
    this.target = target;
  }

  public ClickDispatcher(UserCenterModifyNickDialog target) {
    this.kind = 15;
    this.target = target;
  }

  public ClickDispatcher(AgreementDialog target) {
    this.kind = 16;
    this.target = target;
  }

  public ClickDispatcher(BaseNoModelWebViewActivity target) {
    this.kind = 17;
    this.target = target;
  }

  public ClickDispatcher(GeneralEvtDialog target) {
    this.kind = 18;
    this.target = target;
  }

  @Override
  public final void onClick(android.view.View view) {
    switch (kind) {
      case 0:  {
        AudioRetFragment.handleViewClick((AudioRetFragment) target, view);
        break;
      }
      case 1:  {
        BaseAudioPlayFragment.handleViewClick((BaseAudioPlayFragment) target, view);
        break;
      }
      case 2:  {
        AngleMeasureActivity.handleViewClick((AngleMeasureActivity) target, view);
        break;
      }
      case 3:  {
        CameraFilterFragment.handleViewClick((CameraFilterFragment) target, view);
        break;
      }
      case 4:  {
        AltimeterInputHeightDialog.handleViewClick((AltimeterInputHeightDialog) target, view);
        break;
      }
      case 5:  {
        AltimeterRetActivity.handleViewClick((AltimeterRetActivity) target, view);
        break;
      }
      case 6:  {
        ListenWordActivity.handleViewClick((ListenWordActivity) target, view);
        break;
      }
      case 7:  {
        RememberWordActivity.handleViewClick((RememberWordActivity) target, view);
        break;
      }
      case 8:  {
        TestRetActivity.handleViewClick((TestRetActivity) target, view);
        break;
      }
      case 9:  {
        BaseTestActivity.handleViewClick((BaseTestActivity) target, view);
        break;
      }
      case 10:  {
        DefAboutActivity.handleViewClick((DefAboutActivity) target, view);
        break;
      }
      case 11:  {
        TranslateFragment.handleViewClick((TranslateFragment) target, view);
        break;
      }
      case 12:  {
        BasePhoneCodeFragment.handleViewClick((BasePhoneCodeFragment) target, view);
        break;
      }
      case 13:  {
        BaseThirdLoginFragment.handleViewClick((BaseThirdLoginFragment) target, view);
        break;
      }
      case 14:  {
        CropImgActivity.handleViewClick((CropImgActivity) target, view);
        break;
      }
      case 15:  {
        UserCenterModifyNickDialog.handleViewClick((UserCenterModifyNickDialog) target, view);
        break;
      }
      case 16:  {
        AgreementDialog.handleViewClick((AgreementDialog) target, view);
        break;
      }
      case 17:  {
        BaseNoModelWebViewActivity.handleViewClick((BaseNoModelWebViewActivity) target, view);
        break;
      }
      // Covers kind 18. No constructor sets any other value, so only a GeneralEvtDialog target
      // reaches this branch.
      default:  {
        GeneralEvtDialog.handleViewClick((GeneralEvtDialog) target, view);
        break;
      }
    }
  }
}
