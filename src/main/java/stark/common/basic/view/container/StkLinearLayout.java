/*
 * LinearLayout subclass with no added behavior; its two-argument constructor lets layouts inflate
 * it from XML.
 */
package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * A LinearLayout of the app's layouts.
 */
public class StkLinearLayout extends LinearLayout {

    public StkLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
