// Replacement of the online OCR service behind com.valtaza.imgocr.api.OcrApi: the bitmap is written
// as a PNG to a temporary file and handed to Debian's tesseract command (Chinese and English), whose
// lines are returned as words.
package com.valtaza.imgocr.api;

import android.content.Context;
import android.graphics.Bitmap;

import com.valtaza.imgocr.api.bean.OcrRetBean;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Recognises Chinese and English text in a bitmap with the tesseract command. */
public class OcrApi {

    public OcrApi(OcrConfig config) {
    }

    /** The non-blank lines tesseract reads in the bitmap, in order; none when it finds no text. */
    public List<OcrRetBean.Word> recognize(Context context, Bitmap bitmap) throws IOException, InterruptedException {
        File png = File.createTempFile("ocr", ".png", context.getCacheDir());
        try {
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Process process = new ProcessBuilder(
                    "tesseract", png.getPath(), "stdout", "-l", "chi_sim+eng", "--psm", "4")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            List<OcrRetBean.Word> words = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    if (!line.trim().isEmpty()) words.add(new OcrRetBean.Word(line.trim()));
                }
            }
            if (process.waitFor() != 0) throw new IOException("tesseract exited with " + process.exitValue());
            return words;
        } finally {
            png.delete();
        }
    }
}
