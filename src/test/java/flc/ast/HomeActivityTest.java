/*
 * Robolectric test of the home screen. It builds HomeActivity and checks that the content frame
 * starts on TranFragment, then switches to the dictionary tab and back. It then taps five entry
 * views, and each must start the activity at the same index of the screens array. Native graphics
 * mode makes the saved picture hold real pixels.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.dontgyan.fanyi.R;

import flc.ast.activity.MyCollActivity;
import flc.ast.activity.ScriptLibraryActivity;
import flc.ast.activity.StudyPlanActivity;
import flc.ast.activity.StudyWordActivity;
import flc.ast.activity.WrongQuestionActivity;
import flc.ast.fragment.DictFragment;
import flc.ast.fragment.TranFragment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app starts on HomeActivity, each tab shows its fragment, each entry opens its screen.
 * Also the README's start command: it writes a picture of the first screen to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeActivityTest {

    @Test
    public void startsWithTabsAndEntries() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs pending main-thread work so the first fragment is attached before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.flHomeContent) instanceof TranFragment);
        writeScreen(home.getWindow().getDecorView(), new File("target/home.png"));

        home.findViewById(R.id.tvHomeDict).performClick();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.flHomeContent) instanceof DictFragment);
        home.findViewById(R.id.tvHomeTran).performClick();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.flHomeContent) instanceof TranFragment);

        int[] entries = {R.id.tvHomeStudy, R.id.tvHomePlan, R.id.tvHomeWrong, R.id.tvHomeColl, R.id.tvHomeScript};
        Class<?>[] screens = {StudyWordActivity.class, StudyPlanActivity.class, WrongQuestionActivity.class,
                MyCollActivity.class, ScriptLibraryActivity.class};
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            // Each check takes that click's intent off the queue, so index i checks only the start
            // made by entry i.
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    private static void writeScreen(View root, File file) throws Exception {
        // setup() has already laid out the decor view; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates target/ when it is absent; the result is ignored when the folder already exists.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
