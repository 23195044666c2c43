package com.eltalix.tellarix.model.ahu;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import net.talretra.framework.rx.model.BaseModel;

import app.dialog.timepicker.SpanSizeProvider;

/**
 * A name/value cell of a device's data grid. itemType 0 uses the layout with a level icon, 1 the
 * plain one; spanSize is the number of grid columns the cell takes.
 */
public class AhuDetailModel extends BaseModel implements MultiItemEntity, SpanSizeProvider {
    private int itemType;
    private int spanSize;
    private boolean showBottomLine;
    private String name;
    private String value;

    public AhuDetailModel(int itemType, int spanSize, boolean showBottomLine, String name, String value) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.showBottomLine = showBottomLine;
        this.name = name;
        this.value = value;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public int getSpanSize() {
        return spanSize;
    }

    public boolean isShowBottomLine() {
        return showBottomLine;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
