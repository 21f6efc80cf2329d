// Stands in for the app server's api (the online translation service): translates word by word
// between English and Chinese with the app's own word list (assets/en_words.txt), on this device.
package stark.common.apis.stk;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.Utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import stark.common.base.ResultCallback;
import stark.common.other.LanCode;
import stark.common.other.bean.TranslateRet;

/**
 * Translates English to Chinese and back, one word at a time; a word the list lacks stays as it is.
 * AUTO takes Chinese when the text holds a Han character, else English. Other languages fail.
 */
public class StkApi {

    private static final Pattern EN_WORD = Pattern.compile("[A-Za-z]+");
    private static final Pattern HAN_SPACE = Pattern.compile("(?<=\\p{IsHan})\\s+(?=\\p{IsHan})");
    private static Map<String, String> enToZh;
    private static Map<String, String> zhToEn;
    private static int maxZhLen;

    public StkApi(String baseUrl) {
    }

    public void translate(LifecycleOwner owner, String query, LanCode from, LanCode to, ResultCallback<TranslateRet> callback) {
        Single.fromCallable(() -> new TranslateRet(translate(query, from, to)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ret -> {
                    if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                        callback.onResult(true, "success", ret);
                    }
                }, e -> {
                    if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                        callback.onResult(false, e.getMessage(), null);
                    }
                });
    }

    private static String translate(String query, LanCode from, LanCode to) throws Exception {
        if (from == LanCode.AUTO) {
            from = query.codePoints().anyMatch(StkApi::isHan) ? LanCode.ZH : LanCode.EN;
        }
        boolean known = (from == LanCode.ZH || from == LanCode.EN) && (to == LanCode.ZH || to == LanCode.EN);
        if (!known) {
            throw new IllegalArgumentException("Unsupported language pair: " + from.name() + " -> " + to.name());
        }
        if (from == to) {
            return query;
        }
        loadWords();
        return from == LanCode.EN ? enToZh(query) : zhToEn(query);
    }

    private static String enToZh(String text) {
        Matcher m = EN_WORD.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String zh = enToZh.get(m.group().toLowerCase());
            m.appendReplacement(out, Matcher.quoteReplacement(zh != null ? zh : m.group()));
        }
        m.appendTail(out);
        return HAN_SPACE.matcher(out).replaceAll("");
    }

    /** Takes the longest meaning the list knows at each place; words are parted by spaces. */
    private static String zhToEn(String text) {
        StringBuilder out = new StringBuilder();
        boolean lastWord = false;
        int i = 0;
        while (i < text.length()) {
            String word = null;
            int len = Math.min(maxZhLen, text.length() - i);
            while (len > 0 && (word = zhToEn.get(text.substring(i, i + len))) == null) {
                len--;
            }
            char c = text.charAt(i);
            if (word == null) {
                if (lastWord && Character.isLetterOrDigit(c)) {
                    out.append(' ');
                }
                out.append(c);
                i++;
            } else {
                if (out.length() > 0 && Character.isLetterOrDigit(out.charAt(out.length() - 1))) {
                    out.append(' ');
                }
                out.append(word);
                i += len;
            }
            lastWord = word != null;
        }
        return out.toString();
    }

    /**
     * Each line: id, word, UK and US phonetics, meanings ("n. 回答；答案|v. 回答"). English takes the
     * first meaning; every meaning leads back to the first word (by id) that has it.
     */
    private static synchronized void loadWords() throws Exception {
        if (enToZh != null) {
            return;
        }
        Map<String, String> en = new HashMap<>();
        Map<String, String> zh = new HashMap<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(
                Utils.getApp().getAssets().open("en_words.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = r.readLine()) != null) {
                String[] f = line.split("\t");
                if (f.length < 5) {
                    continue;
                }
                for (String entry : f[4].split("\\|")) {
                    String means = entry.replaceFirst("^[a-z]+\\.\\s*", "").replaceAll("（[^）]*）", "");
                    for (String mean : means.split("[；;，,]")) {
                        mean = mean.trim();
                        if (mean.isEmpty()) {
                            continue;
                        }
                        en.putIfAbsent(f[1].toLowerCase(), mean);
                        zh.putIfAbsent(mean, f[1]);
                        maxZhLen = Math.max(maxZhLen, mean.length());
                    }
                }
            }
        }
        zhToEn = zh;
        enToZh = en;
    }

    private static boolean isHan(int codePoint) {
        return Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.HAN;
    }
}
