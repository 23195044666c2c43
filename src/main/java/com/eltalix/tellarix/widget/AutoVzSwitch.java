/*
 * Vertical on/off switch drawn from three bitmaps: a track for each state and a thumb drawn on top
 * at thumbX, thumbTop. A tap flips the state. A drag of more than 20px moves the thumb between
 * offTop and onTop, and the release point picks the state. Each touch change updates currentBitmap
 * and thumbTop together, then reports index and state through StatusListener. setChecked updates
 * the same fields but reports nothing.
 */
package com.eltalix.tellarix.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.eltalix.tellarix.R;

import lib.base.core.util.Logger;

public class AutoVzSwitch extends View  implements View.OnClickListener {
    public boolean checked=true;
    public Bitmap onBitmap;
    public Bitmap offBitmap;
    public Bitmap thumbBitmap;
    public Bitmap currentBitmap;
    public Paint paint;
    public StatusListener statusListener;

    /*按钮开/或关的，margin top*/
    public int thumbTop=30;
    /**
     * The off position stays at 30px, so off is the upper position; initBitmaps recomputes onTop
     * from the bitmaps.
     */
    public int offTop = 30;
    public int onTop = 30;
    public int thumbX = 0;

    public AutoVzSwitch(Context context) {
        this(context, null);
        initBitmaps();
    }

    public AutoVzSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
        initBitmaps();
    }
    public AutoVzSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initBitmaps();
    }


    /**
     * ratioWidth and ratioHeight are output pixel sizes, not factors, e.g. a 100x40 origin with 5
     * and 1 gives a 5x1 bitmap.
     */
    public static Bitmap scaleBitmap(Bitmap origin, float ratioWidth, float ratioHeight) {
        int w = origin.getWidth();
        int h = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(ratioWidth/w,ratioHeight/h);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, w, h, matrix, true);
        return newBM;

    }
    public float downY;
    //手指在竖直方向上的拖动距离
    public float maxMarginTop;
    /**
     * Passed back with each status change so one listener can tell several switches apart.
     */
    public int index = 0;
    public void setIndex(int index){
        this.index = index;
    }
    //标示是否正在拖动
    public boolean dragging = false;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        // While the listener reports offline, a press only triggers onOfflineClick. Returning
        // false on ACTION_DOWN keeps the rest of the gesture from reaching this view.
        if(statusListener != null  && event.getAction() == MotionEvent.ACTION_DOWN && !statusListener.isOnline()){
            statusListener.onOfflineClick();
            return false;
        }
        // Every event is fed to the tracker, which is created lazily here and released at
        // ACTION_UP or ACTION_CANCEL.
        trackVelocity(event);
        switch (event.getAction()){
        case MotionEvent.ACTION_DOWN:
            event.getX();
            downY = event.getY();
            break;
        case MotionEvent.ACTION_CANCEL:
            // A cancelled gesture snaps the thumb back to the position of the unchanged state.
            thumbTop = checked?onTop:offTop;
            invalidate();
            recycleVelocityTracker();
            dragging = false;
            break;
        case MotionEvent.ACTION_UP:
            if(!dragging){
                //切换开关状态
                checked = !checked;
                if(checked){
                    thumbTop = onTop;
                    currentBitmap = onBitmap;
                }else {
                    thumbTop = offTop;
                    currentBitmap = offBitmap;
                }
                Logger.log("maxMarginTop == "+checked);
                invalidate();
                notifyStatusChanged();
            }else {
                // Uses the integer half of the height. Releasing in the upper half means off and
                // the lower half means on, whatever the drag direction.
                if(event.getY() < getHeight()/2){
                    checked = false;
                }else {
                    checked = true;
                }
                if(!checked){
                    thumbTop = offTop;
                    currentBitmap = offBitmap;
                }else {
                    thumbTop = onTop;
                    currentBitmap = onBitmap;
                }
                notifyStatusChanged();
                invalidate();
            }
            Logger.log("maxMarginTop == "+checked);
            recycleVelocityTracker();
            dragging = false;
            break;
        case MotionEvent.ACTION_MOVE:
            maxMarginTop = (event.getY() - downY);
            // Moves of 20px or less still count as a tap; once past that, the gesture counts as a
            // drag until release.
            if(Math.abs(maxMarginTop)>20){
                dragging = true;

                Logger.log("maxMarginTop == "+maxMarginTop);
                if(maxMarginTop >0 && !checked){
                    // Example with offTop 30 and onTop 95: dragging down 40px from off puts the
                    // thumb at 70, while 80px would give 110 and is capped at 95. The thumb moves
                    // down only while off and up only while on.
                    thumbTop = (int) (offTop+maxMarginTop);
                    if(thumbTop >= onTop){
                        thumbTop= onTop;
                    }
                }
                else if(maxMarginTop < 0 && checked){
                    thumbTop = (int) (onTop + maxMarginTop);
                    if(thumbTop <= offTop){
                        thumbTop = offTop;
                    }
                }
            }
            invalidate();
            break;
        }
        return true;
    }

    /**
     * 速度追踪器
     */
    public VelocityTracker velocityTracker = null;
    public final void recycleVelocityTracker()
    {
        velocityTracker.recycle();
        velocityTracker = null;
    }
    /**
     * 使用速度追踪器.
     *
     * @param event
     *            the event
     */
    public final void trackVelocity(MotionEvent event)
    {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
    }

    /**
     * Scroll velocity int.
     *
     * @return the int
     */
    private int getScrollVelocity()
    {
        // Units of 1000 give pixels per second; only the horizontal speed is read, as an absolute
        // value.
        velocityTracker.computeCurrentVelocity(1000);
        int velocity = (int) velocityTracker.getXVelocity();
        Logger.log("getScrollVelocity = "+velocity);
        return Math.abs(velocity);
    }
    public final void notifyStatusChanged(){
        if(statusListener != null){
            statusListener.onStatusChanged(index,checked);
        }
    }

    /**
     * Sets the switch status listener.
     *
     * @param listener
     *            the listener
     */
    public void setAutoVzSwitchStatus(StatusListener listener)
    {
        statusListener = listener;
    }


    public boolean isChecked(){
        return  checked;
    }

    /**
     * Changes the state without calling notifyStatusChanged, so programmatic changes don't reach
     * the listener.
     */
    public void setChecked(boolean checked){
        this.checked=checked;
        currentBitmap=checked?onBitmap:offBitmap;
        thumbTop = this.checked?onTop:offTop;
        invalidate();
    }

    public final void initBitmaps() {
        onBitmap=BitmapFactory.decodeResource(getResources(), R.mipmap.icon_switch_vz_open);
        offBitmap=BitmapFactory.decodeResource(getResources(),R.mipmap.icon_switch_vz_off);
        thumbBitmap=BitmapFactory.decodeResource(getResources(),R.mipmap.icon_switch_vz_thumb);
        currentBitmap=checked?onBitmap:offBitmap;
        // The on position sits 25px above the bottom of the track, e.g. a 200px track and an 80px
        // thumb give onTop 95.
        onTop = onBitmap.getHeight()- thumbBitmap.getHeight()-25;
        thumbTop = checked?onTop:offTop;
        paint=new Paint();
        paint.setAntiAlias(true);
        scaleBitmap(onBitmap,5,1);
        scaleBitmap(offBitmap,5,1);
        scaleBitmap(thumbBitmap,5,1);
        int  onHeight=onBitmap.getHeight();
        int  thumbHeight=thumbBitmap.getHeight();
        setOnClickListener(this);
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawBitmap(currentBitmap ,0,0,paint);
        canvas.drawBitmap(thumbBitmap ,thumbX,thumbTop,paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Centers the thumb horizontally: a 60px track and a 40px thumb give thumbX 10.
        thumbX = (onBitmap.getWidth() - thumbBitmap.getWidth())/2;
        int  onHeight=onBitmap.getHeight();
        int  thumbHeight=thumbBitmap.getHeight();
        // Ignores the measure specs; the view is always exactly the size of the on bitmap.
        setMeasuredDimension(onBitmap.getWidth(),onBitmap.getHeight());
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 开关状态监听
     */
    public interface StatusListener {

        /**
         * With these defaults, a listener that doesn't override them never blocks touches.
         */
        default boolean isOnline() { return true; }
        default void onOfflineClick() { }

        void onStatusChanged(int index, boolean status);

    }

}
