// Stands in for the MXN translation api client: hands every query to StkApi, which translates
// locally with the app's word list.
package stark.common.other.mxn;

import androidx.lifecycle.LifecycleOwner;

import stark.common.apis.stk.StkApi;
import stark.common.base.ResultCallback;
import stark.common.basic.appserver.AppServerConst;
import stark.common.other.LanCode;
import stark.common.other.TranslateApi;
import stark.common.other.bean.TranslateRet;

/**
 * Translation through the MXN api.
 */
public class MxnTranslateApi implements TranslateApi {

    private final StkApi stkApi = new StkApi(AppServerConst.getBaseUrl());

    public MxnTranslateApi(String appId, String appSecret) {
    }

    @Override
    public void translate(LifecycleOwner owner, String query, LanCode from, LanCode to, ResultCallback<TranslateRet> callback) {
        stkApi.translate(owner, query, from, to, callback);
    }
}
