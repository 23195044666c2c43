/*
 * Builds per-position dividers for a mixed list of SceneEnergizeSpaceModel ChildrenBean and
 * ChildrenItemBean entries held in items. A ChildrenBean position gets a divider from a builder
 * with no setters. A ChildrenItemBean position picks one of three line sets from its own
 * getIndex() % 3, not from the list position i. getDivider reads items, so items must be set
 * before any divider is requested.
 */
package com.eltalix.tellarix.widget;

import android.content.Context;

import com.eltalix.tellarix.model.scene.edit.SceneEnergizeSpaceModel;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;

import java.util.List;

public class SmartChangeEnergizeSpaceDividerDecorate extends Y_DividerItemDecoration {
    /**
     * Every position passed to getDivider must hold a ChildrenBean or a ChildrenItemBean; any other type
     * fails the cast below.
     */
    public List<MultiItemEntity> items;
    /**
     * This constructor leaves items null, so getDivider would throw NullPointerException at
     * items.get unless the public field is assigned first.
     */
    public SmartChangeEnergizeSpaceDividerDecorate(Context context) {
        super(context);

    }
    public SmartChangeEnergizeSpaceDividerDecorate(Context context, List<MultiItemEntity> items) {
        super(context);
        this.items = items;
    }

    @Override
    public com.yanyusong.y_divideritemdecoration.Y_Divider getDivider(int i) {
        // items.get(i) throws IndexOutOfBoundsException when i is not below the list size, so
        // items must stay in step with the adapter's positions.
        if (items.get(i) instanceof SceneEnergizeSpaceModel.ChildrenBean){
            return new Y_DividerBuilder()
                    .create();
        }else {
            SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean itemBean = (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean) items.get(i);
            // For example, getIndex() 4 gives 1, so left and right are 5f and bottom is 10f.
            // getIndex() 3 gives 0, so only right 5f and bottom 10f are set.
            if (itemBean.getIndex() % 3 == 0){
                Y_DividerBuilder builder = new Y_DividerBuilder();
                builder.setRightSideLine(true,0xffffff, 5f, 0f, 0f);
                builder.setBottomSideLine(true,0xffffff, 10f, 0f, 0f);
                return builder.create();
            }else if (itemBean.getIndex() % 3 == 1){
                Y_DividerBuilder builder = new Y_DividerBuilder();
                builder.setLeftSideLine(true,0xffffff,5f, 0f, 0f);
                builder.setRightSideLine(true,0xffffff,5f, 0f, 0f);
                builder.setBottomSideLine(true,0xffffff,10f, 0f, 0f);
                return builder.create();
            }else {
                Y_DividerBuilder builder = new Y_DividerBuilder();
                builder.setLeftSideLine(true,0xffffff,5f, 0f, 0f);
                builder.setBottomSideLine(true,0xffffff,10f, 0f, 0f);
                return builder.create();
            }
        }
    }
}
