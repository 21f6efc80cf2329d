/*
 * Checks that every layout in the app's binding mapper inflates through DataBindingUtil into the
 * expected generated binding class. It also checks that the binding is stored as the root's tag,
 * that every public view field is set, and that each id in the class's static id table is found
 * under the root. It then checks the attach-to-parent path, and that a layout the mapper does not
 * hold gives a null binding.
 */
package flc.ast.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dontgyan.fanyi.DataBinderMapperImpl;
import com.dontgyan.fanyi.R;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each bound layout goes through DataBindingUtil and the app's mapper to its *BindingImpl, with
 * every view of the Impl's id table found and every field of the binding set.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBoundLayoutBindsAllItsViews() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        // Keys have the form "layout/<name>_0" and map to layout resource ids; the count of 19
        // pins the set of bound layouts.
        Map<String, Integer> layouts = DataBinderMapperImpl.InnerLayoutIdLookup.sKeys;
        assertEquals(19, layouts.size());
        for (Map.Entry<String, Integer> entry : layouts.entrySet()) {
            // Strips the prefix and the two-character "_0" suffix, so "layout/fragment_dict_0"
            // gives "fragment_dict".
            String name = entry.getKey().substring("layout/".length(), entry.getKey().length() - 2);
            StringBuilder cls = new StringBuilder("flc.ast.databinding.");
            // Each underscore-separated part is capitalised, so "fragment_dict" becomes
            // FragmentDict and the expected class is flc.ast.databinding.FragmentDictBindingImpl.
            for (String part : name.split("_")) {
                cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, entry.getValue(), null, false);
            assertEquals(name, cls + "BindingImpl", binding.getClass().getName());
            // Before binding, the root tag held the layout key; the binding replaces it with
            // itself.
            assertEquals(name, binding, binding.getRoot().getTag());
            SparseIntArray ids = null;
            for (Field field : binding.getClass().getFields()) {
                if (field.getType() == SparseIntArray.class) {
                    // The id table is a static field, so it is read with a null receiver;
                    // getFields sees only public fields.
                    ids = (SparseIntArray) field.get(null);
                } else if (View.class.isAssignableFrom(field.getType())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
            for (int i = 0; i < ids.size(); i++) {
                // keyAt is a view id and valueAt is its binding slot, which the failure message
                // names.
                assertNotNull(name + " slot " + ids.valueAt(i), binding.getRoot().findViewById(ids.keyAt(i)));
            }
        }
        // attached to a parent, the binding is made from the view added last
        ViewGroup parent = new FrameLayout(RuntimeEnvironment.getApplication());
        FragmentDictBinding dict = DataBindingUtil.inflate(inflater, R.layout.fragment_dict, parent, true);
        // With attachToParent the inflater returns the parent, so the binding root must be the
        // parent's only child, not the parent itself.
        assertEquals(parent.getChildAt(0), dict.getRoot());
        // a layout without a binding gives none
        assertNull(DataBindingUtil.inflate(inflater, R.layout.activity_home, null, false));
    }
}
