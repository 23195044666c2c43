/*
 * Shows a circle image that scales up and down in a loop. The constructor inflates
 * item_smart_search_hard_result_layout into this RelativeLayout, finds circleImg and starts
 * scale_large_in_center. When that animation ends, its listener calls the static
 * onLargeAnimationEnd, which starts scale_small_in_center. When that one ends, onSmallAnimationEnd
 * starts the large animation again. Each round loads a fresh Animation with its own
 * AccelerateDecelerateInterpolator, and detaching from the window clears the image's animation.
 */
package com.eltalix.tellarix.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.hard.SmartDeviceInfoModel;

public class SmartCircleViewLayout extends RelativeLayout implements View.OnClickListener{

    public ImageView circleImage;


    public SmartCircleViewLayout(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Because this is passed as the root, the inflated views are attached to this layout and
        // inflate returns the root, so findViewById searches this layout's children.
        View itemView = inflater.inflate( R.layout.item_smart_search_hard_result_layout,this);
        circleImage = itemView.findViewById(R.id.circleImg);
        // The loop starts inside the constructor, so circleImage must already be assigned on the
        // line above or startAnimation would fail on null.
        startLargeAnimation();
    }


    /**
     * 开始放大动画
     */
    public final void startLargeAnimation(){
        AccelerateDecelerateInterpolator sinInterpolator = new AccelerateDecelerateInterpolator();
        Animation animation = AnimationUtils.loadAnimation(getContext(),R.anim.scale_large_in_center);
        animation.setInterpolator(sinInterpolator);
        circleImage.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                onLargeAnimationEnd(SmartCircleViewLayout.this);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 大动画结束后调用
     */
    public static void onLargeAnimationEnd(SmartCircleViewLayout view){
        view.startSmallAnimation();
    }

    /**
     * 开始缩小动画
     */
    public final void startSmallAnimation(){
        AccelerateDecelerateInterpolator sinInterpolator = new AccelerateDecelerateInterpolator();
        Animation animation = AnimationUtils.loadAnimation(getContext(),R.anim.scale_small_in_center);
        animation.setInterpolator(sinInterpolator);
        circleImage.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                onSmallAnimationEnd(SmartCircleViewLayout.this);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Closes the loop back to the large animation, so together with onLargeAnimationEnd the two
     * scale animations keep alternating.
     */
    public static void onSmallAnimationEnd(SmartCircleViewLayout view){
        view.startLargeAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        if (circleImage != null){
            circleImage.clearAnimation();
        }
        super.onDetachedFromWindow();
    }


    @Override
    public void onClick(View v) {
    }

    public void setSmartDeviceInfoModel(SmartDeviceInfoModel smartDeviceInfoModel) {
    }
}
