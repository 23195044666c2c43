package com.eltalix.tellarix.widget;

import android.content.Context;

import com.eltalix.tellarix.model.scene.edit.SceneEnergizeSpaceModel;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

import h.e.a.c.a.e.b;
import h.h0.a.c;

import java.util.List;

public class SmartChangeEnergizeSpaceDividerDecorate extends Y_DividerItemDecoration {
    /**
     * Every position passed to p must hold a ChildrenBean or a ChildrenItemBean; any other type
     * fails the cast below.
     */
    public List<b> items;
    public SmartChangeEnergizeSpaceDividerDecorate(Context context) {
        super(context);

    }
    public SmartChangeEnergizeSpaceDividerDecorate(Context context, List<b> items) {
        super(context);
        this.items = items;
    }

    @Override
    public h.h0.a.b p(int i) {
        // ChildrenBean entries get a builder with no setters called.
        if (items.get(i) instanceof SceneEnergizeSpaceModel.ChildrenBean){
            return new c()
                    .a();
        }else {
            SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean itemBean = (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean) items.get(i);
            // Cycles on getIndex(), not on i, so ChildrenBean entries placed before it don't shift
            // the cycle; e.g. getIndex() 4 gives 4 % 3 = 1, the second branch.
            if (itemBean.getIndex() % 3 == 0){
                c builder = new c();
                builder.d(true,0xffffff, 5f, 0f, 0f);
                builder.b(true,0xffffff, 10f, 0f, 0f);
                return builder.a();
            }else if (itemBean.getIndex() % 3 == 1){
                c builder = new c();
                builder.c(true,0xffffff,5f, 0f, 0f);
                builder.d(true,0xffffff,5f, 0f, 0f);
                builder.b(true,0xffffff,10f, 0f, 0f);
                return builder.a();
            }else {
                c builder = new c();
                builder.c(true,0xffffff,5f, 0f, 0f);
                builder.b(true,0xffffff,10f, 0f, 0f);
                return builder.a();
            }
        }
    }
}
