/*
 * Fits the bitmap with FIT_CENTER and keeps a crop frame in view coordinates. updateImageRect, run
 * on each draw, on touch-down and before cropping, maps the drawable's bounds through the image
 * matrix and rebuilds the frame whenever frameReset was set. onTouchEvent stores in dragging what
 * the first touch hit and moves or resizes the frame on each move, clamped to the image.
 * getCroppedBitmap undoes the same mapping to turn the frame into bitmap pixels.
 */
package com.elvolor.reecosys.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Shows a bitmap fitted in the view with a crop frame over it. Dragging inside the frame moves it,
 * dragging a corner resizes it; the frame always stays on the image. getCroppedBitmap returns the
 * part of the bitmap under the frame.
 */
public class CropImageView extends ImageView {

    public enum CropMode {
        RATIO_FREE
    }

    /**
     * Both lie outside the corner indices 0 to 3, so dragging can hold a corner, a whole-frame
     * move or nothing.
     */
    private static final int NONE = -1;
    private static final int MOVE = 4;

    /**
     * Turns dp into pixels: 2 for the stroke, 6 handle radius, 24 touch reach, 32 minimum side; at
     * density 2 the reach is 48 px.
     */
    private final float density = getResources().getDisplayMetrics().density;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private final RectF frame = new RectF();
    private final RectF image = new RectF();

    private Bitmap bitmap;
    private boolean frameReset = true;
    // NONE, MOVE, or the corner being dragged: 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left
    private int dragging = NONE;
    private float lastX, lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * density);
        shadePaint.setColor(0x99000000);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        // A frame sized for the previous image could lie off the new one, so it is rebuilt on the
        // next draw.
        frameReset = true;
        super.setImageBitmap(bm);
    }

    /**
     * RATIO_FREE is the only mode: the frame takes any shape. The frame starts afresh.
     */
    public void setCropMode(CropMode mode) {
        frameReset = true;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fitted image moves and scales with the view, so the old frame would no longer match
        // it.
        frameReset = true;
    }

    /**
     * The image's bounds in view coordinates; a new frame covers its middle, an eighth in from
     * each side.
     */
    private void updateImageRect() {
        if (bitmap == null) {
            image.setEmpty();
            return;
        }
        // Example: a 400x300 drawable in an 800x800 view without padding is scaled by 2 and
        // centred, giving image (0,100,800,700); the new frame is inset 100 and 75, giving
        // (100,175,700,625).
        image.set(getDrawable().getBounds());
        getImageMatrix().mapRect(image);
        // The image matrix works inside the padded content area, so padding is added to reach view
        // coordinates.
        image.offset(getPaddingLeft(), getPaddingTop());
        if (frameReset) {
            frame.set(image);
            frame.inset(image.width() / 8, image.height() / 8);
            frameReset = false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateImageRect();
        if (bitmap == null) {
            return;
        }
        // Top and bottom strips span the image width, the side strips only the frame's height, so
        // nothing is shaded twice and the inside stays clear.
        canvas.drawRect(image.left, image.top, image.right, frame.top, shadePaint);
        canvas.drawRect(image.left, frame.bottom, image.right, image.bottom, shadePaint);
        canvas.drawRect(image.left, frame.top, frame.left, frame.bottom, shadePaint);
        canvas.drawRect(frame.right, frame.top, image.right, frame.bottom, shadePaint);
        canvas.drawRect(frame, framePaint);
        float handle = 6 * density;
        // framePaint is shared, so it turns to FILL for the handles and back to STROKE for the
        // next outline.
        framePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(frame.left, frame.top, handle, framePaint);
        canvas.drawCircle(frame.right, frame.top, handle, framePaint);
        canvas.drawCircle(frame.right, frame.bottom, handle, framePaint);
        canvas.drawCircle(frame.left, frame.bottom, handle, framePaint);
        framePaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                updateImageRect();
                dragging = cornerAt(x, y);
                // Corners are tested first, so a touch near a corner resizes even when it falls
                // inside the frame.
                if (dragging == NONE && frame.contains(x, y)) {
                    dragging = MOVE;
                }
                lastX = x;
                lastY = y;
                if (dragging != NONE) {
                    // Keeps a scrolling parent from taking over the drag; returning false when
                    // nothing was hit means this view gets no more events of that gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragging != NONE;
            case MotionEvent.ACTION_MOVE:
                if (dragging == MOVE) {
                    // Clamps the step to keep the frame on the image: with image 0 to 800 and
                    // frame 100 to 700, dx ranges from -100 to 100, so a 150 px step moves only
                    // 100.
                    float dx = Math.max(image.left - frame.left, Math.min(image.right - frame.right, x - lastX));
                    float dy = Math.max(image.top - frame.top, Math.min(image.bottom - frame.bottom, y - lastY));
                    frame.offset(dx, dy);
                } else if (dragging != NONE) {
                    moveCorner(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = NONE;
                return true;
        }
        return true;
    }

    private int cornerAt(float x, float y) {
        // Corners are tried in order 0 to 3, each within a square 24 dp either way; on a small
        // frame the squares overlap and the lower index wins.
        float reach = 24 * density;
        float[] xs = {frame.left, frame.right, frame.right, frame.left};
        float[] ys = {frame.top, frame.top, frame.bottom, frame.bottom};
        for (int i = 0; i < 4; i++) {
            if (Math.abs(x - xs[i]) <= reach && Math.abs(y - ys[i]) <= reach) {
                return i;
            }
        }
        return NONE;
    }

    // The dragged corner follows the finger, kept on the image and at least minSize from the others.
    private void moveCorner(float x, float y) {
        // Capped by the image's shorter side: at density 2 an image 40 px wide gives minSize 40
        // instead of 64.
        float minSize = Math.min(32 * density, Math.min(image.width(), image.height()));
        // Corners 0 and 3 own the left edge, 1 and 2 the right; 0 and 1 the top, 2 and 3 the
        // bottom. Example: corner 0 with frame.right 500 and minSize 64 dragged to x 480 stops at
        // 436.
        if (dragging == 0 || dragging == 3) {
            frame.left = Math.max(image.left, Math.min(x, frame.right - minSize));
        } else {
            frame.right = Math.min(image.right, Math.max(x, frame.left + minSize));
        }
        if (dragging == 0 || dragging == 1) {
            frame.top = Math.max(image.top, Math.min(y, frame.bottom - minSize));
        } else {
            frame.bottom = Math.min(image.bottom, Math.max(y, frame.top + minSize));
        }
    }

    /**
     * The bitmap region under the frame, in the bitmap's own pixels; null when there is no bitmap.
     */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        updateImageRect();
        RectF r = new RectF(frame);
        r.offset(-getPaddingLeft(), -getPaddingTop());
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        inverse.mapRect(r);
        // From drawable units (which may be density-scaled) to bitmap pixels
        float scale = bitmap.getWidth() / (float) getDrawable().getBounds().width();
        r.set(r.left * scale, r.top * scale, r.right * scale, r.bottom * scale);
        // Rounded and clipped to the bitmap, as createBitmap throws IllegalArgumentException for a
        // region reaching outside it.
        int left = Math.max(0, Math.round(r.left));
        int top = Math.max(0, Math.round(r.top));
        int right = Math.min(bitmap.getWidth(), Math.round(r.right));
        int bottom = Math.min(bitmap.getHeight(), Math.round(r.bottom));
        // A region under one pixel wide or high gives back the whole, uncropped bitmap object.
        if (right - left < 1 || bottom - top < 1) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }
}
