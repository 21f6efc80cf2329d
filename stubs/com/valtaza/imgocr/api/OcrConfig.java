// Stand-in for the online OCR service's configuration (com.valtaza.imgocr.api.OcrConfig); the local
// tesseract replacement needs no service type or keys.
package com.valtaza.imgocr.api;

/** OCR configuration; the service type and keys are not needed by the local tesseract. */
public class OcrConfig {

    public OcrConfig(int type, String apiKey, String secretKey) {
    }
}
