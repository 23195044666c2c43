/*
 * A horizontally scrolling tab strip that keeps its tab views in one horizontal LinearLayout and
 * brings the chosen tab to the centre with a smooth scroll. addTab tags each view with an index
 * under R.id.item_position. selectTab reads that tag back, centres the child at that index, marks
 * only that model as selected in the list given to setListData, and then calls the listener from
 * setUiNotify. scrollToTab only centres, with no model change and no callback. The tag is used
 * with getChildAt, so tab views should be added in order starting at 0.
 */
package com.eltalix.tellarix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.BaseTableLayoutModel;

import java.util.List;

public class CustomCenterTabLayout<T extends BaseTableLayoutModel> extends HorizontalScrollView {

    public interface TabSelectListener{
        void onTabSelected(final int index,final boolean needClick);
    }
    public TabSelectListener uiNotify;





    public List<T> tabItems;





    public LinearLayout container;




    public void addTab(View view, int index){
       // The stored index is later passed to getChildAt, so it must equal the view's position in
       // the container.
       view.setTag(R.id.item_position,index);
        container.addView(view);
    }
    public void selectTab(View view){

        if(view.getTag(R.id.item_position)!=null){
            int index= (int) view.getTag(R.id.item_position);
            View childItem=  container.getChildAt(index);
            int scrollChildWidth=childItem.getWidth();
            int measureWidth=this.getWidth();
            // scroll so that the selected tab ends up in the horizontal center
            int padding=measureWidth/2-scrollChildWidth/2;
            // Example: strip width 400 and tab width 100 give a padding of 150; a tab whose left
            // is 600 scrolls to 450, which puts it at 150 to 250 on screen, centred on 200.
            int target_x=childItem.getLeft()-padding;
            this.smoothScrollTo(target_x,0);
            if(tabItems!=null){
                int selectedIndex=0;
                // Each item except the one at index is deselected; if index lies beyond the list,
                // no item is selected and selectedIndex stays 0.
                for (int i=0;i<tabItems.size();i++){
                    if(i!=index){
                        tabItems.get(i).setSelect(false);
                    }else{
                        selectedIndex=i;
                        tabItems.get(i).setSelect(true);
                    }
                }
                if(uiNotify!=null){
                    // The second argument is always true when selection comes through selectTab.
                    uiNotify.onTabSelected(selectedIndex,true);
                }
            }
        }

    }

    /**
     * Uses the same centring as selectTab, but does not update the models or call the listener;
     * before layout the widths are 0, so it scrolls to the tab's left edge.
     */
    public void scrollToTab(int index){
        View childItem=  container.getChildAt(index);
        int scrollChildWidth=childItem.getWidth();
        int measureWidth=this.getWidth();
        int padding=measureWidth/2-scrollChildWidth/2;
        int target_x=childItem.getLeft()-padding;
        this.smoothScrollTo(target_x,0);
    }







    public CustomCenterTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        container=new LinearLayout(context);

        container.setOrientation(LinearLayout.HORIZONTAL);

        // WRAP_CONTENT width lets the row grow wider than the scroll view so it can scroll; the
        // params are FrameLayout ones because HorizontalScrollView is a FrameLayout.
        FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

        container.setGravity(Gravity.CENTER_VERTICAL);
        this.addView(container,params);



    }



    public LinearLayout getLinear(){

        return container;
    }


    public void setListData(List<T> list){
        tabItems=list;
    }

    public void setUiNotify(TabSelectListener listener){
        this.uiNotify=listener;

    }


}
