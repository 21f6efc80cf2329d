// Stands in for the Baidu translation api client: hands every query to StkApi, which translates
// locally with the app's word list.
package stark.common.other.baidu.translate;

import androidx.lifecycle.LifecycleOwner;

import stark.common.apis.stk.StkApi;
import stark.common.base.ResultCallback;
import stark.common.other.LanCode;
import stark.common.other.TranslateApi;
import stark.common.other.bean.TranslateRet;

/**
 * Translation through the app server's api.
 */
public class BdTranslateApiHelper implements TranslateApi {

    private final StkApi stkApi;

    public BdTranslateApiHelper(StkApi stkApi) {
        this.stkApi = stkApi;
    }

    @Override
    public void translate(LifecycleOwner owner, String query, LanCode from, LanCode to, ResultCallback<TranslateRet> callback) {
        stkApi.translate(owner, query, from, to, callback);
    }
}
