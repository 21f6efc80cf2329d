package flc.ast.utils;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import flc.ast.adapter.ScriptClickListener;

import java.util.Collections;
import java.util.List;

import stark.common.api.StkResApi;
import stark.common.base.IStkResListener;
import stark.common.bean.StkResBean;
import stark.common.bean.StkResEnSentence;

/**
 * The script list as the screens show it, and the sentences of a script.
 */
public class ScriptHelper {
    private static final String SCRIPT_URL = "http://api.scriptlib.example/api/tag/getTagResourceList/hDsh3QwtqGT";

    /**
     * Orders a fetched list by id from the highest down, so that each script's row is the
     * position the screens give its id (7665 first, then 7664, 7663, 7661 ... 7655).
     */
    public static void prepareScriptList(List<StkResBean> list) {
        Collections.sort(list, (a, b) -> Integer.compare(b.getId(), a.getId()));
    }

    /**
     * The sentences of the script at this position of the ordered script list.
     */
    public static void getSentenceList(LifecycleOwner owner, int position, IStkResListener<List<StkResEnSentence>> listener) {
        StkResApi.getTagResourceList(owner, SCRIPT_URL, StkResApi.createParamMap(0, 10), (success, msg, list) -> {
            if (!success) {
                listener.onResult(false, msg, null);
                return;
            }
            prepareScriptList(list);
            if (position >= list.size()) {
                listener.onResult(false, "no script at " + position, null);
                return;
            }
            StkResApi.getEnSentenceList(owner, list.get(position).getId(), listener);
        });
    }

    /**
     * Lets view, one of the views of the script row at position, hand its clicks on to the row; a
     * null view leaves the row as it is.
     */
    public static void bindItem(@Nullable View view, int position, ScriptClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }
}
