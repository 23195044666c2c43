/*
 * Draws a picture with a dark square gap, an outlined piece at the gap's height that shows the
 * picture's pixels from the gap, and a slider strip whose thumb moves with the piece. offset holds
 * the x of both piece and thumb. A drag on the thumb sets offset, and on release check() compares
 * it with gapX: a match locks the piece in place, and a miss calls refresh to slide it back.
 * refresh(true) and onSizeChanged pick a new gap through placeGap, so the gap follows the view's
 * current size.
 */
package com.eltalix.tellarix.widget.captcha;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Random;

/**
 * Jigsaw slide captcha. The picture shows a gap; the user drags the slider under it to move the
 * matching piece into the gap. Released within a few pixels of the gap it passes (onAccess with the
 * time taken); otherwise it counts a failure (onFailed) and, after MAX_FAILED failures, resets with
 * a new gap (onMaxFailed).
 */
public class Captcha extends View {
    private static final int MAX_FAILED = 3;
    /**
     * check() multiplies this by density; at density 2 a release within 12 px of gapX passes.
     */
    private static final float TOLERANCE_DP = 6f;

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint gapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint piecePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private final float density;
    /**
     * Pixel sizes from dp: the slider strip under the picture is 40 dp tall, and the piece and
     * thumb are 44 dp square.
     */
    private final float sliderHeight;
    private final float pieceSize;

    private Bitmap bitmap;
    private CaptchaListener captchaListener;
    /**
     * Top-left corner of the gap in view pixels, inside the picture area above the slider strip.
     */
    private float gapX;
    private float gapY;
    /**
     * Left x shared by the piece and the slider thumb, kept between 0 and getWidth() - pieceSize
     * while dragging.
     */
    private float offset;
    private boolean dragging;
    /**
     * Set by a passing release; while true, touches are ignored and the piece's picture is not
     * drawn until refresh clears it.
     */
    private boolean passed;
    private int failCount;
    /**
     * Taken at each ACTION_DOWN, so onAccess gets only the duration of the passing drag, not of
     * earlier failed ones.
     */
    private long startTime;

    public Captcha(Context context) {
        this(context, null);
    }

    public Captcha(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Captcha(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        sliderHeight = 40 * density;
        pieceSize = 44 * density;
        gapPaint.setColor(Color.parseColor("#99000000"));
        piecePaint.setColor(Color.parseColor("#CCFFFFFF"));
        piecePaint.setStyle(Paint.Style.STROKE);
        piecePaint.setStrokeWidth(2 * density);
        trackPaint.setColor(Color.parseColor("#33FFFFFF"));
        thumbPaint.setColor(Color.parseColor("#6E8DF5"));
    }

    /**
     * Told how the user did. The returned text is not used.
     */
    public interface CaptchaListener {
        String onAccess(long time);

        String onFailed(int failCount);

        String onMaxFailed();
    }

    public void setCaptchaListener(CaptchaListener captchaListener) {
        this.captchaListener = captchaListener;
    }

    /**
     * Sets the picture from a drawable resource and starts over.
     */
    public void setBitmap(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        refresh(true);
    }

    /**
     * Puts the piece back at the start; with newGap true a new gap position is drawn and the
     * failure count starts again.
     */
    public void refresh(boolean newGap) {
        offset = 0;
        passed = false;
        dragging = false;
        // With newGap false the gap and the failure count stay, so the next try uses the same gap.
        if (newGap) {
            failCount = 0;
            placeGap();
        }
        invalidate();
    }

    private void placeGap() {
        // Before layout, getWidth() and imageHeight() are 0 or less, so 280 dp by 160 dp are used;
        // onSizeChanged places the gap again with the real size.
        float width = getWidth() > 0 ? getWidth() : 280 * density;
        float height = imageHeight() > 0 ? imageHeight() : 160 * density;
        // The gap starts at least one and a half pieces from the left edge, clear of the piece's
        // start at x 0. At density 2 and width 600: pieceSize 88, minX 132, range 380, so gapX
        // falls in [132, 512) and the gap's right edge stays inside the view. max(1f, ...) keeps
        // the range positive in a narrow view.
        float minX = pieceSize * 1.5f;
        float range = Math.max(1f, width - pieceSize - minX);
        gapX = minX + random.nextFloat() * range;
        gapY = random.nextFloat() * Math.max(1f, height - pieceSize);
    }

    private float imageHeight() {
        return getHeight() - sliderHeight;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        placeGap();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height follows the bitmap's aspect ratio at the given width: 600 px wide with a 300 by
        // 200 bitmap gives 400, rounded down by integer division. The slider strip is added, and
        // resolveSize fits the total to the parent's height spec.
        int imageHeight = bitmap != null && bitmap.getWidth() > 0
                ? width * bitmap.getHeight() / bitmap.getWidth() : (int) (160 * density);
        setMeasuredDimension(width, resolveSize(imageHeight + (int) sliderHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float imageHeight = imageHeight();
        RectF imageRect = new RectF(0, 0, getWidth(), imageHeight);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, imageRect, bitmapPaint);
        }
        canvas.drawRect(gapX, gapY, gapX + pieceSize, gapY + pieceSize, gapPaint);
        if (bitmap != null && !passed) {
            // The piece shows the part of the picture that belongs in the gap.
            float scaleX = bitmap.getWidth() / (float) getWidth();
            float scaleY = bitmap.getHeight() / Math.max(1f, imageHeight);
            Rect src = new Rect((int) (gapX * scaleX), (int) (gapY * scaleY),
                    (int) ((gapX + pieceSize) * scaleX), (int) ((gapY + pieceSize) * scaleY));
            // The piece is drawn at gapY, so only its x differs from the gap's.
            RectF dst = new RectF(offset, gapY, offset + pieceSize, gapY + pieceSize);
            canvas.drawBitmap(bitmap, src, dst, bitmapPaint);
        }
        canvas.drawRect(offset, gapY, offset + pieceSize, gapY + pieceSize, piecePaint);
        float trackTop = imageHeight + sliderHeight / 4;
        canvas.drawRect(0, trackTop, getWidth(), trackTop + sliderHeight / 2, trackPaint);
        // The thumb spans the same x range as the piece, so dragging it moves both.
        canvas.drawRect(offset, imageHeight, offset + pieceSize, imageHeight + sliderHeight, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (passed) {
            // Returning false ignores every gesture until refresh clears passed.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a press in the slider strip, at or left of the thumb's right edge, starts a
                // drag; returning false drops the rest of that gesture.
                if (event.getY() < imageHeight() || event.getX() > offset + pieceSize) {
                    return false;
                }
                dragging = true;
                startTime = SystemClock.uptimeMillis();
                // Keeps parent containers from taking over the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // Centres the piece under the finger and clamps it to the view: a finger at x
                    // 100 with an 88 px piece gives offset 56.
                    offset = Math.max(0, Math.min(getWidth() - pieceSize, event.getX() - pieceSize / 2));
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture is judged like a release.
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    check();
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * onTouchEvent calls this once per finished drag, so click listeners and accessibility see it
     * as a click.
     */
    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void check() {
        // At density 2, gapX 150 and a release at offset 140 differ by 10, within 12, so the try
        // passes.
        if (Math.abs(offset - gapX) <= TOLERANCE_DP * density) {
            passed = true;
            // Snaps the piece exactly into the gap.
            offset = gapX;
            invalidate();
            if (captchaListener != null) {
                captchaListener.onAccess(SystemClock.uptimeMillis() - startTime);
            }
            return;
        }
        failCount++;
        // Failures 1 and 2 call onFailed and slide back on the same gap. The third calls
        // onMaxFailed, then refresh(true) zeroes the count and picks a new gap.
        if (failCount >= MAX_FAILED) {
            if (captchaListener != null) {
                captchaListener.onMaxFailed();
            }
            refresh(true);
        } else {
            if (captchaListener != null) {
                captchaListener.onFailed(failCount);
            }
            refresh(false);
        }
    }
}
