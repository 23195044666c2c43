/*
 * A view that turns a vertical swipe into a floor up or down callback. It records the raw Y on
 * down, follows it on each move, and on up compares the total travel with 20dp. Upward travel,
 * where Y decreases, reports an increase; downward travel reports a decrease. The silent flag is
 * always false.
 */
package com.eltalix.tellarix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import lib.base.core.util.DensityUtils;
import lib.base.core.util.Logger;

public class GestureFloorView extends View {

    public interface FloorChangeListener{

        void onFloorChanged(final boolean isIncrease,final boolean silent);
    }

    public float touchDownY;
    public float touchCurrentY;



    public FloorChangeListener floorListener;

    public GestureFloorView(Context context) {
        super(context);
    }

    public GestureFloorView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:


                // Raw screen coordinates keep the measure independent of where this view sits.
                touchDownY=event.getRawY();
                touchCurrentY=touchDownY;
                break;
            case MotionEvent.ACTION_MOVE:

                touchCurrentY=event.getRawY();
                break;
            case MotionEvent.ACTION_UP:

                Logger.log("resultIndex == "+String.valueOf(touchCurrentY)+","+String.valueOf(touchCurrentY));
                Logger.log("resultIndex == "+String.valueOf((Math.abs(touchCurrentY-touchDownY)>DensityUtils.dpToPx(20.0F))));
                // If no ACTION_MOVE arrived, touchCurrentY still holds the down position of this
                // gesture.
                if(Math.abs(touchCurrentY-touchDownY)>DensityUtils.dpToPx(20.0F)){
                    // Example: down at 800 and up at 700 gives -100, so the callback gets increase
                    // true if 100 px is more than 20dp.
                    if(touchCurrentY-touchDownY<0){
                        if(floorListener!=null){
                            floorListener.onFloorChanged(true,false);
                        }

                    }else{
                        if(floorListener!=null){
                            floorListener.onFloorChanged(false,false);
                        }
                    }

                }
                // Only down, move and up are handled, so a cancelled gesture fires no callback.
                break;
        }


        // Returning true claims the down event, so the later move and up events of the gesture are
        // delivered here.
        return true;
    }



    public void setFloorIndexUpdate(FloorChangeListener listener){

        this.floorListener=listener;
    }


}
