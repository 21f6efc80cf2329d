/*
 * Robolectric tests of photo translation: a picture is picked or shot, cropped, and its text read
 * and translated. The screens pass the image along through the static fields
 * PictureCutActivity.mImgBitmap and ShootResultActivity.myBitmap, which the tests read or set
 * directly. A finished translation is stored as a JSON array under the preference key TRAN_RECORD.
 * Because that work finishes asynchronously, waitFor steps the main looper and sleeps until a
 * condition holds. nextScreen and openNext use waitFor to follow one screen to the next and pass
 * over permission requests. textImage draws the pictures with text.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.dontgyan.fanyi.R;
import com.google.gson.Gson;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;
import com.valtaza.imgedit.view.CropImageView;

import flc.ast.activity.PictureCutActivity;
import flc.ast.activity.SelPictureActivity;
import flc.ast.activity.ShootResultActivity;
import flc.ast.activity.TranShootActivity;
import flc.ast.bean.MyTranRecordBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stark.common.basic.utils.SPUtil;

/**
 * Photo translation.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoTranTest {

    /**
     * The action of the intent a permission request starts, which Robolectric records alongside
     * the screens that were started.
     */
    private static final String PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";

    @Test
    public void pickedImageIsCroppedReadTranslatedAndSaved() throws Exception {
        TranShootActivity shoot = Robolectric.buildActivity(TranShootActivity.class).setup().get();
        // Tapping the gallery icon must start SelPictureActivity.
        shoot.findViewById(R.id.ivTranShootSelImg).performClick();
        Intent next = nextScreen(shoot);
        assertEquals(SelPictureActivity.class.getName(), next.getComponent().getClassName());

        // Built with the started intent so any extras reach the screen.
        SelPictureActivity sel = Robolectric.buildActivity(SelPictureActivity.class, next).setup().get();
        Intent pick = nextScreen(sel);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The select screen opens the system picker for any image type.
        assertEquals("image/*", pick.getType());
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            textImage("我是学生").compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker answers with a file uri to the 900 x 300 picture; the select screen then
        // finishes and starts the crop screen.
        shadowOf(sel).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertTrue(sel.isFinishing());
        PictureCutActivity cut = openNext(sel, PictureCutActivity.class);
        // A width of 900 shows the picked image arrives unscaled.
        assertEquals(900, PictureCutActivity.mImgBitmap.getWidth());

        // crop the whole image as the frame starts
        cut.findViewById(R.id.ivPictureCutStart).performClick();
        ShootResultActivity result = openNext(cut, ShootResultActivity.class);
        // An untouched frame covers the whole image, so the crop keeps all 900 px.
        assertEquals(900, ShootResultActivity.myBitmap.getWidth());

        // the screen's own languages, Chinese into English
        waitFor(() -> !SPUtil.getString(result, "TRAN_RECORD", "").isEmpty());
        TextView content = result.findViewById(R.id.etShootResultText);
        assertEquals("我是学生", content.getText().toString());
        // The record just made is read from the end of the stored array.
        MyTranRecordBean[] records = new Gson().fromJson(SPUtil.getString(result, "TRAN_RECORD", ""), MyTranRecordBean[].class);
        MyTranRecordBean record = records[records.length - 1];
        assertEquals(content.getText().toString(), record.text);
        // The translation shown on screen and the one stored must match.
        assertEquals("I am student", record.result);
        assertEquals(record.result, ((TextView) result.findViewById(R.id.tvShootResultResult)).getText().toString());
    }

    @Test
    public void cameraPictureOpensTheCropScreen() throws Exception {
        // Camera permission is granted before the screen is built. The private listener list must
        // then hold exactly one listener, the screen's own.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TranShootActivity shoot = Robolectric.buildActivity(TranShootActivity.class).setup().get();
        CameraView camera = shoot.findViewById(R.id.cameraView);
        Field listeners = CameraView.class.getDeclaredField("mListeners");
        listeners.setAccessible(true);
        List<CameraListener> list = (List<CameraListener>) listeners.get(camera);
        assertEquals(1, list.size());

        // PictureResult is built through its nested Stub class and its declared constructor, both
        // opened by reflection. The stub's public fields carry the JPEG bytes, the size and the
        // format.
        Class<?> stubClass = Class.forName(PictureResult.class.getName() + "$Stub");
        Constructor<?> stubCtor = stubClass.getDeclaredConstructor();
        stubCtor.setAccessible(true);
        Object stub = stubCtor.newInstance();
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // smaller than the screen, so it is not scaled down
        Bitmap.createScaledBitmap(textImage("hello"), 300, 100, true).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        stubClass.getField("data").set(stub, jpeg.toByteArray());
        stubClass.getField("size").set(stub, new Size(300, 100));
        stubClass.getField("format").set(stub, PictureFormat.JPEG);
        Constructor<PictureResult> ctor = PictureResult.class.getDeclaredConstructor(stubClass);
        ctor.setAccessible(true);
        // The screen's listener receives the result as it would from a real shot.
        list.get(0).onPictureTaken(ctor.newInstance(stub));

        assertEquals(PictureCutActivity.class.getName(), nextScreen(shoot).getComponent().getClassName());
        // Both sides keep 300 x 100.
        assertEquals(300, PictureCutActivity.mImgBitmap.getWidth());
        assertEquals(100, PictureCutActivity.mImgBitmap.getHeight());
    }

    @Test
    public void cropFrameMapsToBitmapPixels() throws Exception {
        // left half red, right half blue; drag the frame's left edge to the middle
        Bitmap bmp = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        new Canvas(bmp).drawColor(Color.RED);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        new Canvas(bmp).drawRect(200, 0, 400, 200, blue);
        // The image goes in through the static field before the crop screen is built, because that
        // field is where the screen takes its picture from.
        PictureCutActivity.mImgBitmap = bmp;
        PictureCutActivity cut = Robolectric.buildActivity(PictureCutActivity.class).setup().get();
        // Lets the view lay out so the crop frame has a size.
        idle();
        CropImageView crop = cut.findViewById(R.id.cropImgView);
        RectF frame = crop.getCropRect();
        assertTrue(frame.width() > 0);
        long t = SystemClock.uptimeMillis();
        // Touch down on the frame's left edge, then move and lift at its centre. The left edge
        // ends at the middle, so the frame covers the right, blue half.
        crop.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, frame.left, frame.centerY(), 0));
        crop.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, frame.centerX(), frame.centerY(), 0));
        crop.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, frame.centerX(), frame.centerY(), 0));

        // Cleared so that waitFor sees only the bitmap this crop produces.
        ShootResultActivity.myBitmap = null;
        cut.findViewById(R.id.ivPictureCutStart).performClick();
        waitFor(() -> ShootResultActivity.myBitmap != null);
        Bitmap out = ShootResultActivity.myBitmap;
        // The right half of the 400 x 200 image is 200 x 200. One pixel of slack allows for
        // rounding from view to bitmap coordinates.
        assertTrue(out.getWidth() + "x" + out.getHeight(), Math.abs(out.getWidth() - 200) <= 1 && Math.abs(out.getHeight() - 200) <= 1);
        // The top-left, bottom-left and top-right corners are all blue, which shows the crop
        // starts at x 200 and not in the red half.
        for (int[] p : new int[][]{{0, 0}, {0, out.getHeight() - 1}, {out.getWidth() - 1, 0}}) {
            assertEquals(Color.BLUE, out.getPixel(p[0], p[1]));
        }
    }

    @Test
    public void imageWithoutTextGivesNoWordToast() {
        // The image is white only, so the result screen shows the no-word toast and stores no
        // record; the empty default read back shows nothing was saved.
        Bitmap blank = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        ShootResultActivity.myBitmap = blank;
        ShootResultActivity result = Robolectric.buildActivity(ShootResultActivity.class).setup().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(result.getString(R.string.img_is_no_word), WordsTestKit.toastText());
        assertEquals("", SPUtil.getString(result, "TRAN_RECORD", ""));
    }

    /** Black words in a 60 px sans-serif face on white, 900 x 300. */
    private static Bitmap textImage(String text) {
        Bitmap bmp = Bitmap.createBitmap(900, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(60);
        // A baseline at x 60, y 190 keeps the 60 px glyphs inside the 300 px height.
        canvas.drawText(text, 60, 190, paint);
        return bmp;
    }

    private <T extends Activity> T openNext(Activity from, Class<T> cls) {
        Intent intent = nextScreen(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // The next screen gets the intent so it sees any extras; idle then runs its delayed
        // startup work.
        T next = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return next;
    }

    /** The next intent an activity started, once there is one; permission requests are passed over. */
    private Intent nextScreen(Activity from) {
        // A one-element array lets the lambda hand its result out.
        Intent[] next = new Intent[1];
        waitFor(() -> {
            // Drains permission intents and stops at the first other intent. When the queue is
            // empty the lambda returns false and waitFor tries again.
            do {
                next[0] = shadowOf(from).getNextStartedActivity();
            } while (next[0] != null && PERMISSIONS.equals(next[0].getAction()));
            return next[0] != null;
        });
        return next[0];
    }

    private static void idle() {
        // Advances the looper's clock by 600 ms and runs the posts that fall due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Steps the main looper until the condition holds (at most 30 s). */
    private void waitFor(BooleanSupplier done) {
        // A 30 s wall-clock limit turns a missing result into a test failure instead of a hang.
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep gives background threads time to post their results.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
    }
}
