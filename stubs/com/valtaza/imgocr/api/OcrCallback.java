// Stand-in for the OCR library's result callback (com.valtaza.imgocr.api.OcrCallback).
package com.valtaza.imgocr.api;

import androidx.annotation.Nullable;

/** Receives an OCR result: a code ("0" on success), a message and the list of recognised words. */
public interface OcrCallback {

    void onResult(String code, String msg, @Nullable Object result);
}
