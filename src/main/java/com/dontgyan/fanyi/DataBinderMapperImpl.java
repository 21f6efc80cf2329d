/*
 * Picks, for the Android data binding library, the binding class to build for an inflated layout,
 * and maps a root tag back to its layout. A layout resource id is turned by layoutCodes into a
 * code from 1 to 19. A switch on that code checks the root view's tag against the one expected
 * string and constructs the matching binding. InnerLayoutIdLookup holds the same tag strings for
 * the reverse lookup, and InnerBrLookup names binding ids. All tables are static, filled in static
 * initializers when their class loads, and none of the methods here write to them, so the three
 * tables and the switch must list the same nineteen layouts.
 */
package com.dontgyan.fanyi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import flc.ast.databinding.ActivityAddScriptBindingImpl;
import flc.ast.databinding.ActivityDictCollectBindingImpl;
import flc.ast.databinding.ActivityMyCollBindingImpl;
import flc.ast.databinding.ActivityPictureCutBindingImpl;
import flc.ast.databinding.ActivityScriptDetailsBindingImpl;
import flc.ast.databinding.ActivityScriptExerciseBindingImpl;
import flc.ast.databinding.ActivityScriptLibraryBindingImpl;
import flc.ast.databinding.ActivityScriptReadBindingImpl;
import flc.ast.databinding.ActivityScriptRecordBindingImpl;
import flc.ast.databinding.ActivityShootResultBindingImpl;
import flc.ast.databinding.ActivityStudyPlanBindingImpl;
import flc.ast.databinding.ActivityStudyWordBindingImpl;
import flc.ast.databinding.ActivityTranRecordBindingImpl;
import flc.ast.databinding.ActivityTranShootBindingImpl;
import flc.ast.databinding.ActivityWordDetailsBindingImpl;
import flc.ast.databinding.ActivityWrongDetailsBindingImpl;
import flc.ast.databinding.ActivityWrongQuestionBindingImpl;
import flc.ast.databinding.FragmentDictBindingImpl;
import flc.ast.databinding.FragmentTranBindingImpl;

import java.util.HashMap;

/**
 * Maps the app's bound layout resource ids to their binding classes. Layouts not listed here have
 * no binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The codes run consecutively from 1 and each must be unique and nonzero. getDataBinder switches
   * on them, so two layouts sharing a code would have the second case rejected as a duplicate
   * label.
   */
  private static final int LAYOUT_ACTIVITYADDSCRIPT = 1;

  private static final int LAYOUT_ACTIVITYDICTCOLLECT = 2;

  private static final int LAYOUT_ACTIVITYMYCOLL = 3;

  private static final int LAYOUT_ACTIVITYPICTURECUT = 4;

  private static final int LAYOUT_ACTIVITYSCRIPTDETAILS = 5;

  private static final int LAYOUT_ACTIVITYSCRIPTEXERCISE = 6;

  private static final int LAYOUT_ACTIVITYSCRIPTLIBRARY = 7;

  private static final int LAYOUT_ACTIVITYSCRIPTREAD = 8;

  private static final int LAYOUT_ACTIVITYSCRIPTRECORD = 9;

  private static final int LAYOUT_ACTIVITYSHOOTRESULT = 10;

  private static final int LAYOUT_ACTIVITYSTUDYPLAN = 11;

  private static final int LAYOUT_ACTIVITYSTUDYWORD = 12;

  private static final int LAYOUT_ACTIVITYTRANRECORD = 13;

  private static final int LAYOUT_ACTIVITYTRANSHOOT = 14;

  private static final int LAYOUT_ACTIVITYWORDDETAILS = 15;

  private static final int LAYOUT_ACTIVITYWRONGDETAILS = 16;

  private static final int LAYOUT_ACTIVITYWRONGQUESTION = 17;

  private static final int LAYOUT_FRAGMENTDICT = 18;

  /**
   * The highest code, 19, equals the capacity passed to layoutCodes and InnerLayoutIdLookup.sKeys,
   * so each table is sized for exactly the entries put into it.
   */
  private static final int LAYOUT_FRAGMENTTRAN = 19;

  /**
   * Maps an R.layout id to a local code from 1 to 19. SparseIntArray.get returns 0 for a missing
   * key, so the codes must start at 1; 0 means "not ours".
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(19);

  static {
    // Each put pairs one layout resource id with its code. To add a bound layout, add a constant,
    // a put here, a switch case in getDataBinder and a tag entry in InnerLayoutIdLookup, or the
    // lookups will disagree.
    layoutCodes.put(com.dontgyan.fanyi.R.layout.activity_add_script, LAYOUT_ACTIVITYADDSCRIPT);
    layoutCodes.put(com.dontgyan.fanyi.R.layout.activity_dict_collect, LAYOUT_ACTIVITYDICTCOLLECT);
    layoutCodes.put(com.dontgyan.fanyi.R.layout.activity_my_coll, LAYOUT_ACTIVITYMYCOLL);
    layoutCodes.put(com.dontgyan.fanyi.R.layout.activity_picture_cut, LAYOUT_ACTIVITYPICTURECUT);
    layoutCodes.put(com.dontgyan.fanyi.R.layout.activity_script_details, LAYOUT_ACTIVITYSCRIPTDETAILS);
    layoutCodes.put(com.dontgyan.fanyi.R.layout.activity_script_exercise, LAYOUT_ACTIVITYSCRIPTEXERCISE);
    layoutCodes.put(com.dontgyan.fanyi.R.layout.activity_script_library, LAYOUT_ACTIVITYSCRIPTLIBRARY);
    layoutCodes.put(com.dontgyan.fanyi.R.layout.activity_script_read, LAYOUT_ACTIVITYSCRIPTREAD);
    layoutCodes.put(com.dontgyan.fanyi.R.layout.activity_script_record, LAYOUT_ACTIVITYSCRIPTRECORD);
    layoutCodes.put(com.dontgyan.fanyi.R.layout.activity_shoot_result, LAYOUT_ACTIVITYSHOOTRESULT);
    layoutCodes.put(com.dontgyan.fanyi.R.layout.activity_study_plan, LAYOUT_ACTIVITYSTUDYPLAN);
    layoutCodes.put(com.dontgyan.fanyi.R.layout.activity_study_word, LAYOUT_ACTIVITYSTUDYWORD);
    layoutCodes.put(com.dontgyan.fanyi.R.layout.activity_tran_record, LAYOUT_ACTIVITYTRANRECORD);
    layoutCodes.put(com.dontgyan.fanyi.R.layout.activity_tran_shoot, LAYOUT_ACTIVITYTRANSHOOT);
    layoutCodes.put(com.dontgyan.fanyi.R.layout.activity_word_details, LAYOUT_ACTIVITYWORDDETAILS);
    layoutCodes.put(com.dontgyan.fanyi.R.layout.activity_wrong_details, LAYOUT_ACTIVITYWRONGDETAILS);
    layoutCodes.put(com.dontgyan.fanyi.R.layout.activity_wrong_question, LAYOUT_ACTIVITYWRONGQUESTION);
    layoutCodes.put(com.dontgyan.fanyi.R.layout.fragment_dict, LAYOUT_FRAGMENTDICT);
    layoutCodes.put(com.dontgyan.fanyi.R.layout.fragment_tran, LAYOUT_FRAGMENTTRAN);
  }

  /**
   * Returns null for layouts outside this table. A layout in this table must have a root tag of
   * the form "layout/<name>_0". A missing tag throws RuntimeException, and any other tag throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_dict yields 18 and leads to the LAYOUT_FRAGMENTDICT case. An
    // id never put into layoutCodes yields 0 and skips straight to the final return null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Also rejects unknown ids, since those come back from layoutCodes as 0.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so untagged views of other layouts still fall
      // through to null.
      final Object tag = view.getTag();
      // The null check comes before the switch, so a known layout with no tag fails with the same
      // message whichever layout it is, and the equals calls below never see null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch. Every value stored in layoutCodes has a case, and each case
      // either returns or throws, so control leaves the switch only for a code with no case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDSCRIPT: {
          // The expected string is the receiver of equals, so a tag that is not a String compares
          // unequal and reaches the IllegalArgumentException instead of failing on a cast. A tag
          // like "layout/activity_add_script_1" also fails, because only the "_0" form is
          // accepted.
          if ("layout/activity_add_script_0".equals(tag)) {
            return new ActivityAddScriptBindingImpl(component, view);
          }
          // The message concatenates the received tag, which calls its toString, so the log shows
          // what the view actually carried.
          throw new IllegalArgumentException("The tag for activity_add_script is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDICTCOLLECT: {
          if ("layout/activity_dict_collect_0".equals(tag)) {
            return new ActivityDictCollectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dict_collect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCOLL: {
          if ("layout/activity_my_coll_0".equals(tag)) {
            return new ActivityMyCollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_coll is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICTURECUT: {
          if ("layout/activity_picture_cut_0".equals(tag)) {
            return new ActivityPictureCutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_picture_cut is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCRIPTDETAILS: {
          if ("layout/activity_script_details_0".equals(tag)) {
            return new ActivityScriptDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_script_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCRIPTEXERCISE: {
          if ("layout/activity_script_exercise_0".equals(tag)) {
            return new ActivityScriptExerciseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_script_exercise is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCRIPTLIBRARY: {
          if ("layout/activity_script_library_0".equals(tag)) {
            return new ActivityScriptLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_script_library is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCRIPTREAD: {
          if ("layout/activity_script_read_0".equals(tag)) {
            return new ActivityScriptReadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_script_read is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCRIPTRECORD: {
          if ("layout/activity_script_record_0".equals(tag)) {
            return new ActivityScriptRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_script_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOOTRESULT: {
          if ("layout/activity_shoot_result_0".equals(tag)) {
            return new ActivityShootResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shoot_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDYPLAN: {
          if ("layout/activity_study_plan_0".equals(tag)) {
            return new ActivityStudyPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_study_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTUDYWORD: {
          if ("layout/activity_study_word_0".equals(tag)) {
            return new ActivityStudyWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_study_word is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANRECORD: {
          if ("layout/activity_tran_record_0".equals(tag)) {
            return new ActivityTranRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tran_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSHOOT: {
          if ("layout/activity_tran_shoot_0".equals(tag)) {
            return new ActivityTranShootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tran_shoot is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORDDETAILS: {
          if ("layout/activity_word_details_0".equals(tag)) {
            return new ActivityWordDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_word_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWRONGDETAILS: {
          if ("layout/activity_wrong_details_0".equals(tag)) {
            return new ActivityWrongDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wrong_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWRONGQUESTION: {
          if ("layout/activity_wrong_question_0".equals(tag)) {
            return new ActivityWrongQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wrong_question is invalid. Received: " + tag);
        }
        // The two fragment layouts follow the same check-and-construct pattern as the activity
        // layouts above, with codes 18 and 19.
        case  LAYOUT_FRAGMENTDICT: {
          if ("layout/fragment_dict_0".equals(tag)) {
            return new FragmentDictBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dict is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRAN: {
          if ("layout/fragment_tran_0".equals(tag)) {
            return new FragmentTranBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tran is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layout id without a code, because for known ids every switch case returns or
    // throws first.
    return null;
  }

  /**
   * Null or empty views give null. No layout here binds several root views, so the switch has no
   * cases. A known layout still throws if its first view has no tag; otherwise it ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
    // This guard runs before views[0] is read. Without it an empty array would throw
    // ArrayIndexOutOfBoundsException instead of giving null.
    if(views == null || views.length == 0) {
      return null;
    }
    // The lookup is the same as in the single-view overload: 0 for an unknown id, 1 to 19 for a
    // listed one.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The remaining views in the array are not read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, a known layout whose first view has a tag falls through to return null
      // below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: a tag such as "layout/fragment_dict_0" yields
   * that layout's id. A null or unlisted tag yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null avoids looking null up as a key, which HashMap would accept but
    // which matches no entry here.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_tran_0" gives R.layout.fragment_tran, while
    // "layout/fragment_tran_1" or "fragment_tran" misses and gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map stores Integer objects, so a miss is null. The ternary turns it into 0 before
    // unboxing, which would otherwise throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 ("_all") is known. SparseArray.get returns null for every other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The method passes the lookup result through unchanged, so callers must handle null for any
    // id other than 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the names of binding ids, keyed by the integer id that convertBrIdToString receives.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put in the static block.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry, so convertBrIdToString returns "_all" for 0 and null for
      // everything else.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Keys must match the tag strings compared in getDataBinder exactly, or getLayoutId and
   * getDataBinder disagree about which layouts exist.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The initial capacity 19 equals the number of tags put below. Keys are exact strings, so
     * lookups are case-sensitive and allow no extra whitespace.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Each key is "layout/" plus the layout's resource name plus "_0", the same string
      // getDataBinder requires as the root tag. Each value is the resource id that layoutCodes
      // maps to a code, so a tag read here leads back to the same switch case.
      sKeys.put("layout/activity_add_script_0", com.dontgyan.fanyi.R.layout.activity_add_script);
      sKeys.put("layout/activity_dict_collect_0", com.dontgyan.fanyi.R.layout.activity_dict_collect);
      sKeys.put("layout/activity_my_coll_0", com.dontgyan.fanyi.R.layout.activity_my_coll);
      sKeys.put("layout/activity_picture_cut_0", com.dontgyan.fanyi.R.layout.activity_picture_cut);
      sKeys.put("layout/activity_script_details_0", com.dontgyan.fanyi.R.layout.activity_script_details);
      sKeys.put("layout/activity_script_exercise_0", com.dontgyan.fanyi.R.layout.activity_script_exercise);
      sKeys.put("layout/activity_script_library_0", com.dontgyan.fanyi.R.layout.activity_script_library);
      sKeys.put("layout/activity_script_read_0", com.dontgyan.fanyi.R.layout.activity_script_read);
      sKeys.put("layout/activity_script_record_0", com.dontgyan.fanyi.R.layout.activity_script_record);
      sKeys.put("layout/activity_shoot_result_0", com.dontgyan.fanyi.R.layout.activity_shoot_result);
      sKeys.put("layout/activity_study_plan_0", com.dontgyan.fanyi.R.layout.activity_study_plan);
      sKeys.put("layout/activity_study_word_0", com.dontgyan.fanyi.R.layout.activity_study_word);
      sKeys.put("layout/activity_tran_record_0", com.dontgyan.fanyi.R.layout.activity_tran_record);
      sKeys.put("layout/activity_tran_shoot_0", com.dontgyan.fanyi.R.layout.activity_tran_shoot);
      sKeys.put("layout/activity_word_details_0", com.dontgyan.fanyi.R.layout.activity_word_details);
      sKeys.put("layout/activity_wrong_details_0", com.dontgyan.fanyi.R.layout.activity_wrong_details);
      sKeys.put("layout/activity_wrong_question_0", com.dontgyan.fanyi.R.layout.activity_wrong_question);
      sKeys.put("layout/fragment_dict_0", com.dontgyan.fanyi.R.layout.fragment_dict);
      // The last entry matches LAYOUT_FRAGMENTTRAN, so the reverse table ends on the same layout
      // as layoutCodes and the switch.
      sKeys.put("layout/fragment_tran_0", com.dontgyan.fanyi.R.layout.fragment_tran);
    }
  }
}
