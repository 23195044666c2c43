package com.eltalix.tellarix.model.scene.edit;

import h.e.a.c.a.e.b;
import app.dialog.timepicker.s;

import net.talretra.framework.rx.model.BaseModel;

/**
 * @Purpose scene/edit
 */


public class BaseSceneEditModel extends BaseModel implements b , s {

    /**
     * Item type 0 unless a subclass overrides it; SceneAddItemModel returns 1.
     */
    @Override
    public int getItemType() {
        return 0;}

    @Override
    public int getSpanSize(){
        return 0;
    };
}
