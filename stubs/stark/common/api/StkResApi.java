// Stands in for the script resource server's client (stark.common.api.StkResApi): the tag lists and
// the sentences of each resource are served from stk_res.json beside this file, not from the network.
package stark.common.api;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stark.common.base.IStkResListener;
import stark.common.bean.StkResBean;
import stark.common.bean.StkResEnSentence;

/**
 * Requests to the resource server. A tag list is named by the last segment of its URL; each call
 * gets new beans, read from the data file.
 */
public class StkResApi {
    private static final String PAGE = "pageIndex";
    private static final String PAGE_SIZE = "pageSize";

    /** A resource as the data file holds it: the bean and its sentences. */
    private static class Res extends StkResBean {
        List<StkResEnSentence> sentences;
    }

    /** Paging parameters: page from 0, and the number of resources a page. */
    public static Map<String, Object> createParamMap(int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        map.put(PAGE, page);
        map.put(PAGE_SIZE, pageSize);
        return map;
    }

    /** The page of the tag list at url that params asks for. */
    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, Object> params,
                                          IStkResListener<List<StkResBean>> listener) {
        String tag = url.substring(url.lastIndexOf('/') + 1);
        List<Res> all = load().get(tag);
        if (all == null) {
            listener.onResult(false, "no resource tag " + tag, null);
            return;
        }
        int size = (int) params.get(PAGE_SIZE);
        int from = Math.min((int) params.get(PAGE) * size, all.size());
        listener.onResult(true, "success", new ArrayList<StkResBean>(all.subList(from, Math.min(from + size, all.size()))));
    }

    /** The sentences of the resource with this id. */
    public static void getEnSentenceList(LifecycleOwner owner, int resId, IStkResListener<List<StkResEnSentence>> listener) {
        for (List<Res> list : load().values()) {
            for (Res res : list) {
                if (res.getId() == resId) {
                    listener.onResult(true, "success", new ArrayList<>(res.sentences));
                    return;
                }
            }
        }
        listener.onResult(false, "no resource " + resId, null);
    }

    private static Map<String, List<Res>> load() {
        try (Reader reader = new InputStreamReader(StkResApi.class.getResourceAsStream("stk_res.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, new TypeToken<Map<String, List<Res>>>() {
            }.getType());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
