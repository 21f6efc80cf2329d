package stark.common.other;

import androidx.lifecycle.LifecycleOwner;

import stark.common.base.ResultCallback;
import stark.common.other.bean.TranslateRet;

/**
 * A translation service: translates a query from one language into another and reports the result
 * on the main thread.
 */
public interface TranslateApi {

    void translate(LifecycleOwner owner, String query, LanCode from, LanCode to, ResultCallback<TranslateRet> callback);
}
