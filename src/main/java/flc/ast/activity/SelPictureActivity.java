/*
 * Opens the system content picker for images as soon as data is initialised and decodes the chosen
 * image. The bitmap goes to the crop screen through PictureCutActivity's static mImgBitmap field,
 * and that screen opens only when decoding gave a bitmap. The screen has no UI of its own and
 * finishes once the picker returns.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dontgyan.fanyi.R;

import java.io.IOException;
import java.io.InputStream;

import flc.ast.BaseAc;

/**
 * Lets the user pick an image; its bitmap goes to the crop screen, which then opens.
 */
public class SelPictureActivity extends BaseAc<ViewDataBinding> {

    private static final int REQ_PICK_IMAGE = 1;

    @Override
    protected int onCreate() {
        return R.layout.activity_sel_picture;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQ_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                // decodeStream returns null for data it cannot decode, and the null check below
                // treats that the same as an IOException.
                PictureCutActivity.mImgBitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                PictureCutActivity.mImgBitmap = null;
            }
            if (PictureCutActivity.mImgBitmap != null) {
                startActivity(PictureCutActivity.class);
            }
        }
        // Runs for every result, including a cancel or another request code, so this screen always
        // closes after the picker returns.
        finish();
    }
}
