/*
 * Keeps two rectangles in view coordinates, the crop frame and the limit it may not leave, both
 * set by setCropRect. A down event picks what the gesture does through five flags (move, or edges,
 * two at once at a corner). Each move event applies the finger's change since the last event,
 * clamped to the limit and a least size, then redraws.
 */
package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Crop frame drawn over an image: the outside is shaded; dragging inside the frame moves it,
 * dragging an edge or corner resizes it, always within the rectangle it was first given.
 */
public class CropImageView extends View {

    private final RectF mCropRect = new RectF();
    private final RectF mBounds = new RectF();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mShadePaint = new Paint();
    /**
     * Both the reach of an edge's touch area on either side and, doubled, the least width and
     * height of the frame.
     */
    private final float mTouchSize;
    private boolean mMove, mLeft, mTop, mRight, mBottom;
    private float mLastX, mLastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mTouchSize = 24 * density;
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * density);
        mFramePaint.setColor(Color.WHITE);
        mShadePaint.setColor(0x99000000);
    }

    /** Sets the frame, in view coordinates; it also becomes the limit the frame stays within. */
    public void setCropRect(RectF rect) {
        mBounds.set(rect);
        mCropRect.set(rect);
        invalidate();
    }

    /** A copy of the frame, in view coordinates. */
    public RectF getCropRect() {
        return new RectF(mCropRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before setCropRect the frame is empty and nothing is drawn.
        if (mCropRect.isEmpty()) return;
        RectF r = mCropRect;
        // Top and bottom bands run the full width; the side bands span only between them, so no
        // area is shaded twice.
        canvas.drawRect(0, 0, getWidth(), r.top, mShadePaint);
        canvas.drawRect(0, r.bottom, getWidth(), getHeight(), mShadePaint);
        canvas.drawRect(0, r.top, r.left, r.bottom, mShadePaint);
        canvas.drawRect(r.right, r.top, getWidth(), r.bottom, mShadePaint);
        canvas.drawRect(r, mFramePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        RectF r = mCropRect;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                boolean inX = x > r.left - mTouchSize && x < r.right + mTouchSize;
                boolean inY = y > r.top - mTouchSize && y < r.bottom + mTouchSize;
                mLeft = inY && Math.abs(x - r.left) < mTouchSize;
                // When both edges are near, left wins: left 100, right 130, reach 24 and x 115
                // pick left only. Top wins over bottom the same way.
                mRight = inY && !mLeft && Math.abs(x - r.right) < mTouchSize;
                mTop = inX && Math.abs(y - r.top) < mTouchSize;
                mBottom = inX && !mTop && Math.abs(y - r.bottom) < mTouchSize;
                mMove = !(mLeft || mRight || mTop || mBottom) && r.contains(x, y);
                mLastX = x;
                mLastY = y;
                // Returning false lets the gesture pass on, and this view gets no further events
                // from it.
                return mMove || mLeft || mRight || mTop || mBottom;
            case MotionEvent.ACTION_MOVE:
                float dx = x - mLastX, dy = y - mLastY;
                mLastX = x;
                mLastY = y;
                float min = 2 * mTouchSize;
                if (mMove) {
                    // The offset is clamped to what keeps each side inside the limit: left 10,
                    // limit left 0 and dx -30 gives -10.
                    r.offset(clamp(dx, mBounds.left - r.left, mBounds.right - r.right),
                            clamp(dy, mBounds.top - r.top, mBounds.bottom - r.bottom));
                }
                // the limit wins over the least size, so the frame never leaves the limit
                if (mLeft) r.left = Math.max(mBounds.left, Math.min(r.right - min, r.left + dx));
                // Example: limit right 200, left 180, least size 48: max gives 228, then min caps
                // it at 200, so the frame ends narrower than the least size.
                if (mRight) r.right = Math.min(mBounds.right, Math.max(r.left + min, r.right + dx));
                if (mTop) r.top = Math.max(mBounds.top, Math.min(r.bottom - min, r.top + dy));
                if (mBottom) r.bottom = Math.min(mBounds.bottom, Math.max(r.top + min, r.bottom + dy));
                invalidate();
                return true;
            // Up and cancel are consumed; the flags stay set until the next down resets them.
            default:
                return true;
        }
    }

    private static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }
}
