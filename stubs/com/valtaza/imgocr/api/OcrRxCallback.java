// Stand-in for the OCR library's background task (com.valtaza.imgocr.api.OcrRxCallback): runs the
// local tesseract replacement (OcrApi) on RxUtil's io thread and reports to an OcrCallback.
package com.valtaza.imgocr.api;

import android.content.Context;
import android.graphics.Bitmap;

import com.valtaza.imgocr.api.bean.OcrRetBean;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;
import stark.common.basic.utils.RxUtil;

/**
 * Recognises the bitmap in the background; the callback gets "0" and the words, or on failure an
 * error code, the reason and no words.
 */
public class OcrRxCallback implements RxUtil.Callback<List<OcrRetBean.Word>> {

    private final OcrApi mApi;
    private final Bitmap mBitmap;
    private final Context mContext;
    private final OcrCallback mCallback;
    private String mError;

    public OcrRxCallback(OcrApi api, Bitmap bitmap, Context context, OcrCallback callback) {
        mApi = api;
        mBitmap = bitmap;
        mContext = context;
        mCallback = callback;
    }

    @Override
    public void doBackground(ObservableEmitter<List<OcrRetBean.Word>> emitter) {
        try {
            emitter.onNext(mApi.recognize(mContext, mBitmap));
        } catch (Exception e) {
            mError = String.valueOf(e.getMessage());
            emitter.onNext(new ArrayList<>());
        }
    }

    @Override
    public void accept(List<OcrRetBean.Word> words) {
        if (mError != null) {
            mCallback.onResult("-1", mError, null);
        } else {
            mCallback.onResult("0", "success", words);
        }
    }
}
