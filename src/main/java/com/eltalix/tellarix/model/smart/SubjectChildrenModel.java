/*
 * Holds one subject's identifying strings and two lists: items, each a coded value with metadata,
 * and children, each a small entry with its own id. The only logic is isOnLine, which derives an
 * online flag by scanning items for the entry coded "STOnLine". Everything else is plain field
 * access, and since every field is public, getters and direct writes see the same state. Both
 * nested beans are inner (non-static) classes, so code that constructs one directly needs an
 * enclosing SubjectChildrenModel instance.
 */
package com.eltalix.tellarix.model.smart;

import android.text.TextUtils;

import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class SubjectChildrenModel extends BaseModel {

    public String categoryCode;
    public String modelCode;
    public String name;
    public String cim;

    /**
     * Returns true at the first item whose code is exactly "STOnLine" and whose value is non-empty
     * and not "0". Items without that code, or with an empty or null value, are skipped and the
     * scan goes on. It returns false when nothing matches or the list is empty. items must be
     * non-null, because the for-each dereferences it. Example: [STOnLine="0", STOnLine="1"]
     * returns true at the second item, while a lone STOnLine="" returns false.
     */
    public boolean isOnLine() {
        for (SubjectChildrenModel.ItemsBean itemsBean : items) {
            //通过STOnLine字段查询在线状态
            if (!TextUtils.isEmpty(itemsBean.getItemCode()) && itemsBean.getItemCode().equals("STOnLine")) {
                if (!TextUtils.isEmpty(itemsBean.getValue()) ) {
                    // Any value other than the exact string "0" counts as online, so "1", "true"
                    // or " 0" with a leading space all return true.
                    if (itemsBean.getValue().equals("0") == false) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    /**
     * This is the list isOnLine scans; the getter and setter hand out and store this same list
     * reference, not a copy.
     */
    public List<ItemsBean> items;
    public List<ChildItemBean> children;

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getModelCode() {
        return modelCode;
    }

    public String getName() {
        return name;
    }

    public String getCim() {
        return cim;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public List<ChildItemBean> getChildren() {
        return children;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCim(String cim) {
        this.cim = cim;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setChildren(List<ChildItemBean> children) {
        this.children = children;
    }



    /**
     * A child entry with a numeric id and three strings. Because the class is inner, each instance
     * is bound to an enclosing SubjectChildrenModel.
     */
    public class ChildItemBean extends BaseModel{

        public long id;
        public String cim;
        public String subjectName;
        public String projectNo;

        public long getId() {
            return id;
        }

        public String getCim() {
            return cim;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getProjectNo() {
            return projectNo;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setCim(String cim) {
            this.cim = cim;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public void setProjectNo(String projectNo) {
            this.projectNo = projectNo;
        }
    }

    /**
     * One coded value. isOnLine reads only itemCode and value; the other fields are just carried
     * along.
     */
    public class ItemsBean extends BaseModel{

        public long timestamp;
        public String itemCode;
        public String itemName;
        public String itemAliaName;
        public String value;
        public String itemState;
        public String dataType;
        public String modeType;
        public String unit;

        public long getTimestamp() {
            return timestamp;
        }

        public String getItemCode() {
            return itemCode;
        }

        public String getItemName() {
            return itemName;
        }

        public String getItemAliaName() {
            return itemAliaName;
        }

        public String getValue() {
            return value;
        }

        public String getItemState() {
            return itemState;
        }

        public String getDataType() {
            return dataType;
        }

        public String getModeType() {
            return modeType;
        }

        public String getUnit() {
            return unit;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setItemAliaName(String itemAliaName) {
            this.itemAliaName = itemAliaName;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setItemState(String itemState) {
            this.itemState = itemState;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public void setModeType(String modeType) {
            this.modeType = modeType;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
