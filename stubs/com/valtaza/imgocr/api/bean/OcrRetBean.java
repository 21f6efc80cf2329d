// Stand-in for the OCR library's result bean (com.valtaza.imgocr.api.bean.OcrRetBean).
package com.valtaza.imgocr.api.bean;

/** OCR result types. */
public class OcrRetBean {

    /** One recognised line of text. */
    public static class Word {
        private final String words;

        public Word(String words) {
            this.words = words;
        }

        public String getWords() {
            return words;
        }
    }
}
