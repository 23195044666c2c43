/*
 * Row of BannerItemView pills marking the current page: the selected item is widened and fully
 * opaque, while the others are round dots at 0.4 alpha. setUpWidthViewPager builds the items and
 * listens for page changes. createItems builds them for callers that drive selectIndex themselves.
 * Every change goes through switchIndicator, which animates each item's rectWidth to widen the new
 * item and narrow the previous one. selectedIndex must still hold the previous index while it
 * runs.
 */
package com.eltalix.tellarix.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.eltalix.tellarix.R;

import lib.base.core.util.DensityUtils;

public class BannerIndicator extends LinearLayout  {
    public int selectedIndex;
    public int itemSpacing;
    public int itemWidth;
    public int itemHeight;
    public int itemLocation;
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (selectedIndex != position) {
                switchIndicator(selectedIndex, position);
                selectedIndex = position;
            }
        }
    };

    public BannerIndicator(Context context) {
        this(context, null);
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BannerIndicator);
        // Styleable indices 0 to 3 are spacing, location, height and width. Defaults are 3dp
        // spacing, a 12dp by 4dp item and location 1.
        itemSpacing = (int) typedArray.getDimension(0, DensityUtils.dpToPx(3));
        itemWidth = (int) typedArray.getDimension(3, DensityUtils.dpToPx(12));
        itemHeight = (int) typedArray.getDimension(2, DensityUtils.dpToPx(4));
        itemLocation = typedArray.getInt(1, 1);
        typedArray.recycle();
    }

    public void setUpWidthViewPager(ViewPager viewPager) {
        removeAllViews(); //先移除所有的子控件
        // With fewer than two pages the indicator stays empty, since the old items were already
        // removed.
        if (viewPager != null && viewPager.getAdapter() != null && viewPager.getAdapter().getCount() >= 2) {
            selectedIndex = 0;
            for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
                BannerItemView itemView = new BannerItemView(getContext(), itemLocation);
                LayoutParams itemParams = new LayoutParams(itemWidth, itemHeight);
                if (i > 0) {
                    itemParams.setMargins(itemSpacing, 0, 0, 0);
                    itemView.setAlpha(0.4f);
                } else {
                    itemParams.setMargins(0, 0, 0, 0);
                    itemView.setAlpha(1);
                }
                itemView.setLayoutParams(itemParams);
                addView(itemView);
                setLarge(0);
            }
            // Removing first keeps the same listener from being registered twice when this is
            // called again for the same pager.
            viewPager.removeOnPageChangeListener(pageChangeListener);
            viewPager.addOnPageChangeListener(pageChangeListener);
        }
    }

    public void selectIndex(int index) {
        // Only the upper end is clamped; an index past the last item selects the last one.
        if (index>= getChildCount()){
            index = getChildCount()-1;
        }
        if (selectedIndex != index) {
            switchIndicator(selectedIndex, index);
            selectedIndex = index;
        }
    }

    public void createItems(int count,int selected) {
        removeAllViews(); //先移除所有的子控件
        selectedIndex = selected;
        for (int i = 0; i < count; i++) {
            BannerItemView itemView = new BannerItemView(getContext(), itemLocation);
            LayoutParams itemParams = new LayoutParams(itemWidth, itemHeight);
            if (i > 0) {
                itemParams.setMargins(itemSpacing, 0, 0, 0);
            } else {
                itemParams.setMargins(0, 0, 0, 0);
            }
            itemView.setAlpha(i == selected ? 1 : 0.4f);
            itemView.setLayoutParams(itemParams);
            addView(itemView);
            setLarge(selected);
        }
    }

    //滑动切换
    public final void switchIndicator(int last, int cur) {
        setLarge(cur);
        setSmall(last);
    }

    private void setLarge(int index) {
        // getChildAt returns null for an index outside the children, so an out-of-range index
        // animates nothing.
        if (getChildAt(index) instanceof BannerItemView) {
            AnimatorSet animatorSet = new AnimatorSet();
            ValueAnimator targetAnimator = createShowAnimator((BannerItemView) getChildAt(index));
            // ObjectAnimator reaches the properties through setRectWidth and setAlpha on the item,
            // so width and fade run together for 618 ms.
            ObjectAnimator shapeAnimator = ObjectAnimator.ofFloat(getChildAt(index), "alpha", .4f, 1f);
            animatorSet.play(targetAnimator).with(shapeAnimator);
            animatorSet.setDuration(618);
            animatorSet.start();
        }
    }

    public void setSmall(int index) {
        if (getChildAt(index) instanceof BannerItemView) {
            AnimatorSet animatorSet = new AnimatorSet();
            ValueAnimator targetShowAnimator = createHideAnimator((BannerItemView) getChildAt(index));
            // The fade targets selectedIndex, not index. When called through switchIndicator, that
            // is still the previous item, the same one being narrowed.
            ObjectAnimator shapeShowAnimator = ObjectAnimator.ofFloat(getChildAt(selectedIndex), "alpha", 1f, 0.4f);
            animatorSet.play(targetShowAnimator).with(shapeShowAnimator);
            animatorSet.setDuration(618);
            animatorSet.start();
        }
    }

    public final ValueAnimator createShowAnimator(BannerItemView target) {
        int targetWidth = computeTargetWidth(target);
        ValueAnimator animator = ObjectAnimator.ofFloat(target, "rectWidth", 0, targetWidth);
        return animator;
    }

    /**
     * Extra width added to the round dot so the item fills itemWidth. Centered items (0) grow by
     * half the difference on each side, while right-aligned (1) and left-aligned (2) items grow by
     * all of it on one side. Example: a 36px by 12px item gives 12 for location 0 and 24 for 1 or
     * 2. Any other location gives 0, so the item never widens.
     */
    public final int computeTargetWidth(BannerItemView target) {
        int targetWidth = 0;
        switch (target.getLocation()) {
            case 0:
                targetWidth = (itemWidth-itemHeight)/2;
                break;
            case 1:
                targetWidth = (itemWidth - itemHeight);
                break;
            case 2:
                targetWidth = (itemWidth - itemHeight);
                break;
        }
        return targetWidth;
    }

    public final ValueAnimator createHideAnimator(BannerItemView target) {
        int targetWidth = computeTargetWidth(target);
        ValueAnimator animator = ObjectAnimator.ofFloat(target, "rectWidth",targetWidth , 0);
        return animator;
    }


}
