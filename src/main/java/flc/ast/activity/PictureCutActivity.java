/*
 * Lets the user pick a rectangle over a bitmap and cut that region out. The caller must set the
 * static mImgBitmap before starting; initData shows it fitted to the screen with zoom turned off
 * and sizes the crop frame to the image's on-screen bounds. Pressing start maps the frame from
 * view space back to bitmap pixels in a background task, cuts the bitmap, and hands the result to
 * ShootResultActivity through its static myBitmap field.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import com.dontgyan.fanyi.R;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouchBase;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPictureCutBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public class PictureCutActivity extends BaseAc<ActivityPictureCutBinding> {

    /**
     * Input image shared through a static field; if it is null, initData returns before setting up
     * the image or the crop frame.
     */
    public static Bitmap mImgBitmap;

    @Override
    public int onCreate() {return R.layout.activity_picture_cut;}

    @Override
    public void initView() {
        mDataBinding.ivPictureCutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mDataBinding.ivPictureCutStart.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivPictureCutStart) {
            saveImg();
        }
    }

    @Override
    public void initData() {
        if (mImgBitmap == null) {
            return;
        }

        mDataBinding.imageViewTouch.setImageBitmap(mImgBitmap);

        // 充满屏幕
        mDataBinding.imageViewTouch.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        // 禁用缩放手势
        mDataBinding.imageViewTouch.setScaleEnabled(false);

        // 设置初始的选择框
        mDataBinding.imageViewTouch.post(new Runnable() {
            @Override
            public void run() {
                // Runs after layout through post(), because getBitmapRect only reflects the fitted
                // image once the view has been measured.
                RectF bmpRect = mDataBinding.imageViewTouch.getBitmapRect();
                mDataBinding.cropImgView.setCropRect(bmpRect);
            }
        });
    }

    /**
     * Shows a progress dialog while the crop runs off the main thread; accept dismisses it on the
     * result.
     */
    private void saveImg() {
        showDialog(getString(R.string.ready_img_ing));
        RxUtil.create(new RxUtil.Callback<Bitmap>(){

            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                // The crop rectangle is in the image view's screen coordinates, not bitmap pixels.
                RectF cropRect = mDataBinding.cropImgView.getCropRect();

                // 根据缩放图片的信息，还原出剪裁框实际对应的位置
                // 注意 img to bmp
                Matrix srcM = mDataBinding.imageViewTouch.getImageViewMatrix();
                // Inverting the view matrix maps screen space back to bitmap space. For example,
                // with scale 0.5 and offset (10, 20), the view rect (60, 120, 160, 220) maps to
                // bitmap (100, 200, 300, 400).
                Matrix desM = new Matrix();
                srcM.invert(desM);
                desM.mapRect(cropRect);

                // The int casts truncate fractional edges of the mapped rectangle.
                emitter.onNext(Bitmap.createBitmap(mImgBitmap, (int) cropRect.left, (int) cropRect.top,
                    (int) cropRect.width(), (int) cropRect.height()));
            }

            @Override
            public void accept(Bitmap drawBitmap) {
                dismissDialog();
                ShootResultActivity.myBitmap = drawBitmap;
                startActivity(ShootResultActivity.class);
            }
        });
    }
}
