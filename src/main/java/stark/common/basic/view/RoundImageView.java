/*
 * Clips an ImageView's drawing to its bounds with corners rounded by 8dp, converted to pixels on
 * each draw.
 */
package stark.common.basic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView drawn with its corners rounded by 8dp.
 */
public class RoundImageView extends ImageView {
    private final Path mPath = new Path();

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 8dp converted to pixels; at density 3 the radius is 24 px.
        float r = 8 * getResources().getDisplayMetrics().density;
        mPath.reset();
        mPath.addRoundRect(0, 0, getWidth(), getHeight(), r, r, Path.Direction.CW);
        // save and restore keep the clip limited to the image, so drawing after onDraw is not
        // clipped.
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
