/*
 * Base for entries in the scene edit list. It reports item type 0 and span size 0, and subclasses
 * override getItemType.
 */
package com.eltalix.tellarix.model.scene.edit;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import app.dialog.timepicker.SpanSizeProvider;

import net.talretra.framework.rx.model.BaseModel;

/**
 * @Purpose scene/edit
 */


public class BaseSceneEditModel extends BaseModel implements MultiItemEntity , SpanSizeProvider {

    @Override
    public int getItemType() {
        return 0;}

    @Override
    public int getSpanSize(){
        return 0;
    };
}
