package stark.common.basic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

/**
 * A TextView whose text shrinks to fit its width and height (Android's auto-size; the view needs a
 * set size, not wrap_content).
 */
public class AdaptionSizeTextView extends TextView {

    public AdaptionSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    }
}
