/*
 * Translates text between two language codes through a backend picked from a shared static config,
 * and caches good results on disk. A lazily created singleton builds the backend once in its
 * constructor, filling in a BD_TRANSLATE config if none was set first. translate checks an MD5
 * cache key before calling the backend, and stores non-empty results before passing them to the
 * listener.
 */
package stark.common.other;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.blankj.utilcode.util.GsonUtils;

import stark.common.apis.stk.StkApi;
import stark.common.base.ResultCallback;
import stark.common.basic.appserver.AppServerConst;
import stark.common.basic.utils.AssertUtil;
import stark.common.basic.utils.MD5Utils;
import stark.common.other.baidu.translate.BdTranslateApiHelper;
import stark.common.other.bean.TranslateRet;
import stark.common.other.mxn.MxnTranslateApi;

public class TranslateManager {

    public static TranslateManager instance;

    /**
     * Shared by all instances and read only in the constructor, so it must be assigned before the
     * first instance is built to pick the backend.
     */
    public static TranslateConfig config;
    public TranslateApi api;

    /**
     * Synchronized so that concurrent first calls create a single instance.
     */
    public synchronized static TranslateManager getInstance() {
        if (instance == null) {
            instance = new TranslateManager();
        }
        return instance;
    }

    public TranslateManager() {
        if (config == null) {
            OpenApiType type = OpenApiType.BD_TRANSLATE;
            AssertUtil.assertForNull(type, "openApiType is null");
            AssertUtil.assertForEmpty("xxxx", "appId is null or empty");
            AssertUtil.assertForEmpty("xxxx", "appSecret is null or empty");
            config = new TranslateConfig(type, "xxxx", "xxxx", null);
        }
        // The BD_TRANSLATE backend uses the app server base URL and ignores appId and appSecret;
        // MXN_TRANSLATE uses both credentials.
        switch (config.openApiType) {
            case BD_TRANSLATE:
                api = new BdTranslateApiHelper(new StkApi(AppServerConst.getBaseUrl()));
                break;
            case MXN_TRANSLATE:
                api = new MxnTranslateApi(config.appId, config.appSecret);
                break;
        }
    }

    public void translate(LifecycleOwner owner, @NonNull String query, @NonNull LanCode from, @NonNull LanCode to, ResultCallback<TranslateRet> listener) {
        // Both language names are part of the key, so the same query with from and to swapped gets
        // its own cache entry.
        String cacheKey = MD5Utils.strToMd5By32("translate:" + query + "-" + from.name() + "-" + to.name());
        String cache = CacheDiskStaticUtils.getString(cacheKey);
        if (!TextUtils.isEmpty(cache)) {
            Log.i("d", "translate: get from local cache.");
            if (listener != null) {
                // A cache hit reports success with the message "success" and never calls the
                // backend.
                listener.onResult(true, "success", GsonUtils.fromJson(cache, TranslateRet.class));
            }
            return;
        }
        api.translate(owner, query, from, to, new ResultCallback<TranslateRet>() {
            @Override
            public void onResult(boolean isSuccess, String msg, @Nullable TranslateRet translateRet) {
                // Only results with non-empty text are cached, so failed lookups are retried on
                // the next call, while the listener is still told every outcome.
                if (translateRet != null && !TextUtils.isEmpty(translateRet.getResult())) {
                    CacheDiskStaticUtils.put(cacheKey, GsonUtils.toJson(translateRet));
                }
                if (listener != null) {
                    listener.onResult(isSuccess, msg, translateRet);
                }
            }
        });
    }
}
