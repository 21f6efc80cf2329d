package com.valtaza.audio.edit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.valtaza.audio.edit.databinding.DialogAeAudioRenameBindingImpl;
import com.valtaza.audio.edit.databinding.FragmentAeConcatBindingImpl;
import com.valtaza.audio.edit.databinding.FragmentAeCropBindingImpl;
import com.valtaza.audio.edit.databinding.FragmentAeFormatConvertBindingImpl;
import com.valtaza.audio.edit.databinding.FragmentAePitchSpeedBindingImpl;
import com.valtaza.audio.edit.databinding.FragmentAeRetBindingImpl;
import com.valtaza.audio.edit.databinding.FragmentAeVoiceChangeBindingImpl;
import com.valtaza.audio.edit.databinding.ItemAeAudioFormatBindingImpl;
import com.valtaza.audio.edit.databinding.LayoutAeAudioPlayBindingImpl;
import com.valtaza.audio.edit.databinding.LayoutAeSpeedPitchBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids to their binding classes. Layouts not listed here are
 * resolved through the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGAEAUDIORENAME = 1;

  private static final int LAYOUT_FRAGMENTAECONCAT = 2;

  private static final int LAYOUT_FRAGMENTAECROP = 3;

  private static final int LAYOUT_FRAGMENTAEFORMATCONVERT = 4;

  private static final int LAYOUT_FRAGMENTAEPITCHSPEED = 5;

  private static final int LAYOUT_FRAGMENTAERET = 6;

  private static final int LAYOUT_FRAGMENTAEVOICECHANGE = 7;

  private static final int LAYOUT_ITEMAEAUDIOFORMAT = 8;

  private static final int LAYOUT_LAYOUTAEAUDIOPLAY = 9;

  private static final int LAYOUT_LAYOUTAESPEEDPITCH = 10;

  /**
   * Maps an R.layout id to a local code from 1 to 10. SparseIntArray.get returns 0 for a missing
   * key, so the codes must start at 1; 0 means "not ours".
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(10);

  static {
    layoutCodes.put(com.dontgyan.fanyi.R.layout.dialog_ae_audio_rename, LAYOUT_DIALOGAEAUDIORENAME);
    layoutCodes.put(com.dontgyan.fanyi.R.layout.fragment_ae_concat, LAYOUT_FRAGMENTAECONCAT);
    layoutCodes.put(com.dontgyan.fanyi.R.layout.fragment_ae_crop, LAYOUT_FRAGMENTAECROP);
    layoutCodes.put(com.dontgyan.fanyi.R.layout.fragment_ae_format_convert, LAYOUT_FRAGMENTAEFORMATCONVERT);
    layoutCodes.put(com.dontgyan.fanyi.R.layout.fragment_ae_pitch_speed, LAYOUT_FRAGMENTAEPITCHSPEED);
    layoutCodes.put(com.dontgyan.fanyi.R.layout.fragment_ae_ret, LAYOUT_FRAGMENTAERET);
    layoutCodes.put(com.dontgyan.fanyi.R.layout.fragment_ae_voice_change, LAYOUT_FRAGMENTAEVOICECHANGE);
    layoutCodes.put(com.dontgyan.fanyi.R.layout.item_ae_audio_format, LAYOUT_ITEMAEAUDIOFORMAT);
    layoutCodes.put(com.dontgyan.fanyi.R.layout.layout_ae_audio_play, LAYOUT_LAYOUTAEAUDIOPLAY);
    layoutCodes.put(com.dontgyan.fanyi.R.layout.layout_ae_speed_pitch, LAYOUT_LAYOUTAESPEEDPITCH);
  }

  /**
   * Mappers consulted for layouts this table does not hold. The capacity of 5 matches the five
   * entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.banshengyanyu.bottomtrackviewlib.DataBinderMapperImpl());
    result.add(new com.joe.joevideolib.DataBinderMapperImpl());
    result.add(new com.valtaza.common.res.DataBinderMapperImpl());
    result.add(new stark.common.basic.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns null for layouts outside this table so that another mapper can try them. A layout in
   * this table must have a root tag of the form "layout/<name>_0". A missing tag throws
   * RuntimeException, and any other tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Also rejects unknown ids, since those come back from layoutCodes as 0.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so untagged views of other layouts still fall
      // through to null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGAEAUDIORENAME: {
          if ("layout/dialog_ae_audio_rename_0".equals(tag)) {
            return new DialogAeAudioRenameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ae_audio_rename is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAECONCAT: {
          if ("layout/fragment_ae_concat_0".equals(tag)) {
            return new FragmentAeConcatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ae_concat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAECROP: {
          if ("layout/fragment_ae_crop_0".equals(tag)) {
            return new FragmentAeCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ae_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAEFORMATCONVERT: {
          if ("layout/fragment_ae_format_convert_0".equals(tag)) {
            return new FragmentAeFormatConvertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ae_format_convert is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAEPITCHSPEED: {
          if ("layout/fragment_ae_pitch_speed_0".equals(tag)) {
            return new FragmentAePitchSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ae_pitch_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAERET: {
          if ("layout/fragment_ae_ret_0".equals(tag)) {
            return new FragmentAeRetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ae_ret is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAEVOICECHANGE: {
          if ("layout/fragment_ae_voice_change_0".equals(tag)) {
            return new FragmentAeVoiceChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ae_voice_change is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAEAUDIOFORMAT: {
          if ("layout/item_ae_audio_format_0".equals(tag)) {
            return new ItemAeAudioFormatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ae_audio_format is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAEAUDIOPLAY: {
          if ("layout/layout_ae_audio_play_0".equals(tag)) {
            return new LayoutAeAudioPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ae_audio_play is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTAESPEEDPITCH: {
          if ("layout/layout_ae_speed_pitch_0".equals(tag)) {
            return new LayoutAeSpeedPitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ae_speed_pitch is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Null or empty views give null. No layout here binds several root views, so the switch has no
   * cases. A known layout still throws if its first view has no tag; otherwise it ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: a tag such as "layout/fragment_ae_crop_0" yields
   * that layout's id. A null or unlisted tag yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 ("_all") is known. SparseArray.get returns null for every other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys must match the tag strings compared in getDataBinder exactly, or getLayoutId and
   * getDataBinder disagree about which layouts exist.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/dialog_ae_audio_rename_0", com.dontgyan.fanyi.R.layout.dialog_ae_audio_rename);
      sKeys.put("layout/fragment_ae_concat_0", com.dontgyan.fanyi.R.layout.fragment_ae_concat);
      sKeys.put("layout/fragment_ae_crop_0", com.dontgyan.fanyi.R.layout.fragment_ae_crop);
      sKeys.put("layout/fragment_ae_format_convert_0", com.dontgyan.fanyi.R.layout.fragment_ae_format_convert);
      sKeys.put("layout/fragment_ae_pitch_speed_0", com.dontgyan.fanyi.R.layout.fragment_ae_pitch_speed);
      sKeys.put("layout/fragment_ae_ret_0", com.dontgyan.fanyi.R.layout.fragment_ae_ret);
      sKeys.put("layout/fragment_ae_voice_change_0", com.dontgyan.fanyi.R.layout.fragment_ae_voice_change);
      sKeys.put("layout/item_ae_audio_format_0", com.dontgyan.fanyi.R.layout.item_ae_audio_format);
      sKeys.put("layout/layout_ae_audio_play_0", com.dontgyan.fanyi.R.layout.layout_ae_audio_play);
      sKeys.put("layout/layout_ae_speed_pitch_0", com.dontgyan.fanyi.R.layout.layout_ae_speed_pitch);
    }
  }
}
