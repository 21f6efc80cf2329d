// Stand-in for the OCR module's entry point (com.valtaza.imgocr.ImgOcrEntry) of the app's online
// OCR library: it only holds the OcrApi the screens use.
package com.valtaza.imgocr;

import com.valtaza.imgocr.api.OcrApi;

/** Holds the OCR api the screens use. */
public class ImgOcrEntry {

    public static OcrApi ocrApi;
}
