/*
 * Describes one subject that a rule can target: its name, cim, model and category codes, the child
 * entries under it and the property items it reports. The rule and trigger beans of
 * AutoSceneRequestModel hold lists of it in subjectList. Unlike the list getters there,
 * getChildren and getItems return the fields as they are, so either may be null when nothing was
 * set or the JSON left it out.
 */
package com.eltalix.tellarix.model.scene;

import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class AutoSubjectBean extends BaseModel {

    public String name;

    public String cim;

    public String modelCode;

    public String categoryCode;

    public List<ChildrenBean> children;

    public List<ItemsBean> items;

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCim() {
        return cim;
    }

    public void setCim(String cim) {
        this.cim = cim;
    }

    public String getModelCode() {
        return modelCode;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    /**
     * Returns the stored list itself, or null; callers check before iterating.
     */
    public List<ChildrenBean> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBean> children) {
        this.children = children;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Child entry under a subject, keyed by its cim, with projectNo and a numeric id kept as
     * given.
     */
    public static class ChildrenBean  extends BaseModel{
        /**
         * cim : 属性的唯一标识
         * subjectName : 属性名称
         */

        public String cim;
        public String subjectName;
        public String projectNo;
        /**
         * id is an int, so when the JSON has no id it stays 0.
         */
        public int id;

        public String getCim() {
            return cim;
        }

        public void setCim(String cim) {
            this.cim = cim;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getProjectNo() {
            return projectNo;
        }

        public void setProjectNo(String projectNo) {
            this.projectNo = projectNo;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * One reported property of a subject. value, dataType and unit are all strings, so a BOOLEAN
     * item carries its value as the text "true" and callers must parse it.
     */
    public static class ItemsBean extends BaseModel {
        /**
         * value : true                     属性状态
         * itemAliaName : 遥控        属性别名
         * itemCode : YK                   属性的code
         * itemName : YK                    属性的名字
         * modeType : YK                    所属模式
         * itemState : SET                  属性状态类型
         * dataType : BOOLEAN              数据类型
         * unit : 无
         */

        public String value;
        public String itemAliaName;
        public String itemCode;
        public String itemName;
        public String modeType;
        public String itemState;
        public String dataType;
        public String unit;
        //当前属性的最新上报时间
        public int timestamp;
        /**
         * Returned exactly as stored; when the JSON has no timestamp it stays 0.
         */
        public int getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(int timestamp) {
            this.timestamp = timestamp;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getItemAliaName() {
            return itemAliaName;
        }

        public void setItemAliaName(String itemAliaName) {
            this.itemAliaName = itemAliaName;
        }

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getModeType() {
            return modeType;
        }

        public void setModeType(String modeType) {
            this.modeType = modeType;
        }

        public String getItemState() {
            return itemState;
        }

        public void setItemState(String itemState) {
            this.itemState = itemState;
        }

        public String getDataType() {
            return dataType;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
