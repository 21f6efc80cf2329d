package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Box of a page's first event slot (ads); this app shows none, so it stays empty.
 */
public class StkEvent1Container extends StkRelativeLayout {

    public StkEvent1Container(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
