/*
 * Runtime-permission request built as a chain: permission() expands the names, reqPermissionDesc
 * and callback set the toast text and the listener, and request() asks only for those not yet
 * granted, through the top activity's ActivityResultRegistry. A callback must be set before
 * request, because both the granted and denied paths call it. The result handler reports granted
 * only when every permission asked for came back granted; otherwise it reports denied, with a flag
 * saying whether some denial is permanent.
 */
package stark.common.basic.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Asks Android for runtime permissions from the top activity, showing the reason while it asks.
 * "stark.permission.ACCESS_IMAGE_VIDEO" stands for reading images and videos: READ_MEDIA_IMAGES and
 * READ_MEDIA_VIDEO from Android 13, READ_EXTERNAL_STORAGE before.
 */
public class StkPermissionHelper {
    private static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";
    /**
     * Shared by all helpers, so each registration gets its own key (stk_permission_0, then
     * stk_permission_1) and overlapping requests do not clash in the registry.
     */
    private static int sRequestCount;
    private final List<String> mPermissions = new ArrayList<>();
    private String mDesc;
    private ACallback mCallback;

    /** Told whether the permissions were granted. */
    public abstract static class ACallback {
        public abstract void onGranted();

        /** isAlwaysDenied: the user asked not to be asked again. */
        public void onDenied(boolean isAlwaysDenied) {
        }
    }

    private StkPermissionHelper(String... permissions) {
        for (String p : permissions) {
            if (!ACCESS_IMAGE_VIDEO.equals(p)) {
                mPermissions.add(p);
            } else if (Build.VERSION.SDK_INT >= 33) {
                mPermissions.add(Manifest.permission.READ_MEDIA_IMAGES);
                mPermissions.add(Manifest.permission.READ_MEDIA_VIDEO);
            } else {
                mPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
    }

    public static StkPermissionHelper permission(String... permissions) {
        return new StkPermissionHelper(permissions);
    }

    public StkPermissionHelper reqPermissionDesc(String desc) {
        mDesc = desc;
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        mCallback = callback;
        return this;
    }

    /** Calls back at once when all are granted, else asks for them. */
    public void request() {
        List<String> missing = new ArrayList<>();
        for (String p : mPermissions) {
            if (ContextCompat.checkSelfPermission(Utils.getApp(), p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            // When all were already granted, the callback runs at once, with no toast and no
            // dialog.
            mCallback.onGranted();
            return;
        }
        // The top activity must be a ComponentActivity, or this cast throws.
        ComponentActivity activity = (ComponentActivity) ActivityUtils.getTopActivity();
        if (mDesc != null) {
            ToastUtils.showLong(mDesc);
        }
        // A one-slot array lets the result lambda reach the launcher, which is assigned only after
        // register returns.
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("stk_permission_" + sRequestCount++,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    // This form of register takes no lifecycle owner, so the launcher removes
                    // itself from the registry after its single result.
                    launcher[0].unregister();
                    onResult(activity, result);
                });
        launcher[0].launch(missing.toArray(new String[0]));
    }

    private void onResult(Activity activity, Map<String, Boolean> result) {
        boolean always = false;
        for (Map.Entry<String, Boolean> e : result.entrySet()) {
            if (!e.getValue()) {
                // A denied permission for which no rationale should be shown is taken as one the
                // user asked never to be asked again; any one of them sets the flag.
                always |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, e.getKey());
            }
        }
        // An empty result map counts as denied, as does any false entry.
        if (!result.isEmpty() && !result.containsValue(false)) {
            mCallback.onGranted();
        } else {
            mCallback.onDenied(always);
        }
    }
}
