// Stands in for the WheelView library (com.contrarywind), which no registry serves here.
package com.contrarywind.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;

/**
 * A vertical wheel of items: the current one sits between two divider lines in the centre colour,
 * its neighbours above and below in the outer colour. Dragging turns it and it settles on the item
 * nearest the centre; a tap on a row brings that row to the centre.
 */
public class WheelView extends View {
    /** How far the dividers reach: the whole width, or just past the widest item. */
    public enum DividerType { FILL, WRAP }

    private static final int VISIBLE_ITEMS = 7;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private WheelAdapter<?> adapter;
    private int currentItem;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;
    private float lineSpacingMultiplier = 1.6f;
    private DividerType dividerType = DividerType.FILL;
    private boolean cyclic = true;
    /** Distance the wheel is turned past currentItem, in px, while dragged. */
    private float scroll;
    private float downY;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(20 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        scroll = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    /** Text size in dp. */
    public void setTextSize(float size) {
        if (size > 0) {
            paint.setTextSize(size * getResources().getDisplayMetrics().density);
            requestLayout();
            invalidate();
        }
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        return Math.max(1f, paint.getTextSize() * lineSpacingMultiplier);
    }

    private float widestItem() {
        float widest = 0;
        for (int i = 0; i < count(); i++) {
            widest = Math.max(widest, paint.measureText(String.valueOf(adapter.getItem(i))));
        }
        return widest;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) widestItem() + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * Rows are drawn flat, at an even spacing and in one of two colours. The library's WheelView
     * instead draws them as if on a turning cylinder.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        float itemH = itemHeight();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float top = currentItem * itemH + scroll;
        int first = (int) Math.floor((top - centerY) / itemH) - 1;
        int last = (int) Math.ceil((top + centerY) / itemH) + 1;
        for (int j = first; j <= last && n > 0; j++) {
            int index = cyclic ? ((j % n) + n) % n : j;
            if (index < 0 || index >= n) continue;
            float y = centerY + j * itemH - top;
            paint.setColor(Math.abs(y - centerY) < itemH / 2 ? textColorCenter : textColorOut);
            canvas.drawText(String.valueOf(adapter.getItem(index)), centerX, y - (fm.ascent + fm.descent) / 2, paint);
        }
        float left = 0;
        float right = getWidth();
        if (dividerType == DividerType.WRAP) {
            float half = widestItem() / 2 + paint.getTextSize() / 2;
            left = Math.max(0, centerX - half);
            right = Math.min(getWidth(), centerX + half);
        }
        paint.setColor(dividerColor);
        canvas.drawLine(left, centerY - itemH / 2, right, centerY - itemH / 2, paint);
        canvas.drawLine(left, centerY + itemH / 2, right, centerY + itemH / 2, paint);
    }

    /**
     * On release the wheel jumps straight to the nearest item, and a fast swipe carries it no
     * further. The library animates the settle and keeps turning after a fling.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int n = count();
        if (n == 0) return false;
        float itemH = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scroll += lastY - event.getY();
                lastY = event.getY();
                if (!cyclic) {
                    scroll = Math.max(-currentItem * itemH, Math.min((n - 1 - currentItem) * itemH, scroll));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (Math.abs(event.getY() - downY) < touchSlop) {
                    scroll = event.getY() - getHeight() / 2f;
                }
                int item = currentItem + Math.round(scroll / itemH);
                setCurrentItem(cyclic ? ((item % n) + n) % n : Math.max(0, Math.min(n - 1, item)));
                break;
        }
        return true;
    }
}
