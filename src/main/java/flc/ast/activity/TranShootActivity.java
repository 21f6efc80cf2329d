/*
 * Takes a photo for translation once the camera permission is granted. The CameraView is set to
 * picture mode, its picture size is limited to screen area and screen width, and each captured
 * frame is decoded to a bitmap. That bitmap is handed to PictureCutActivity through its static
 * field before that activity starts. Other buttons toggle the torch or open SelPictureActivity to
 * pick an existing image.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dontgyan.fanyi.R;
import com.otaliastudios.cameraview.BitmapCallback;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityTranShootBinding;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class TranShootActivity extends BaseAc<ActivityTranShootBinding> {

    /**
     * Torch state, flipped on each flash click; it sets both the icon and the camera's flash mode.
     */
    private boolean isFlash = false;

    /**
     * The camera is configured only inside onGranted, so a denied request leaves the CameraView
     * unset.
     */
    private void getPermission() {
        StkPermissionHelper.permission("android.permission.CAMERA")
                .reqPermissionDesc(getString(R.string.get_camera_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        initCameraView();
                    }
                }).request();
    }

    private void initCameraView() {
        mDataBinding.cameraView.setMode(Mode.PICTURE);
        // Ties camera open and close to this activity's lifecycle.
        mDataBinding.cameraView.setLifecycleOwner(this);

        int width = DensityUtil.getWidth(mContext);
        int height = DensityUtil.getHeight(mContext);

        // Both selectors must accept a size: its area must not exceed the screen area and its
        // width must equal the screen width. On a 1080×2340 screen, only sizes 1080 wide with area
        // up to 2,527,200 remain.
        SizeSelector targetAspectRatioSize = SizeSelectors.maxArea(width * height);
        //只保留宽度与屏幕宽度相同的尺寸
        SizeSelector sizeRatio = SizeSelectors.withFilter(s -> s.getWidth() == width);
        SizeSelector size = SizeSelectors.and(targetAspectRatioSize, sizeRatio);
        mDataBinding.cameraView.setPictureSize(size);
        mDataBinding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onCameraClosed() {
            }

            @Override
            public void onCameraError(@NonNull CameraException exception) {
            }

            @Override
            public void onCameraOpened(@NonNull CameraOptions result) {
            }

            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                showDialog(getString(R.string.ready_img_ing));

                // A capture larger than the screen is decoded at screen dimensions. For example,
                // 3000×4000 (12,000,000) exceeds 1080×2340 (2,527,200), so the bitmap is requested
                // at 1080×2340. Smaller captures keep their own size.
                int width = result.getSize().getWidth();
                int height = result.getSize().getHeight();
                //图片面积超过屏幕时按屏幕宽高输出
                int screenWidth = DensityUtil.getWidth(mContext);
                int screenHeight = DensityUtil.getHeight(mContext);
                if (width * height > screenWidth * screenHeight) {
                    width = screenWidth;
                    height = screenHeight;
                }

                // Decoding is asynchronous. The progress dialog opened above is closed in the
                // callback, and a null bitmap stops the flow without navigating.
                result.toBitmap(width, height, new BitmapCallback() {
                    @Override
                    public void onBitmapReady(@Nullable Bitmap mImgBitmap) {
                        dismissDialog();
                        if (mImgBitmap == null) return;
                        // The bitmap travels through a static field rather than the Intent, so
                        // PictureCutActivity reads it from there after startActivity.
                        PictureCutActivity.mImgBitmap = mImgBitmap;
                        startActivity(PictureCutActivity.class);
                    }
                });
            }

            @Override
            public void onVideoRecordingStart() {

            }

            @Override
            public void onVideoRecordingEnd() {

            }

            @Override
            public void onVideoTaken(@NonNull VideoResult result) {

            }
        });
    }

    @Override
    public void initView() {
        mDataBinding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.selectedImage.setOnClickListener(this);
        mDataBinding.startIcon.setOnClickListener(this);
        mDataBinding.flashIcon.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void onClickCallback(View view) {
        // Rapid repeated clicks are discarded before dispatch.
        if (FastClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.ivTranShootFlash:
                isFlash = !isFlash;
                mDataBinding.flashIcon.setImageResource(isFlash ? R.drawable.achangliang : R.drawable.asgabguabfd);
                mDataBinding.cameraView.setFlash(isFlash ? Flash.TORCH : Flash.OFF);
                break;
            case R.id.ivTranShootSelImg:
                startActivity(SelPictureActivity.class);
                break;
            case R.id.ivTranShootStart:
                // A shutter tap while a capture is still in progress is ignored.
                if (mDataBinding.cameraView.isTakingPicture()) return;
                mDataBinding.cameraView.takePicture();
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_tran_shoot;
    }
}
