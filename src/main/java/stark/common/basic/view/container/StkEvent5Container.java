package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Box of a page's fifth event slot (ads); this app shows none, so it stays empty.
 */
public class StkEvent5Container extends StkRelativeLayout {

    public StkEvent5Container(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
