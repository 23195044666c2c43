/*
 * Holds one subject record with identifiers, codes and a list of item-code and value pairs, each
 * kept in the nested SubjectModel. Getters return the stored fields as they are, so an unset items
 * list comes back null and an unset id or pid reads as 0.
 */
package com.eltalix.tellarix.model.hard;

import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class ProjectSubjectModel extends BaseModel {
    public String categoryCode;
    public String cim;
    public long id;
    /**
     * Shared with callers, not copied: changes made through the list returned by getItems show up
     * in this object.
     */
    public List<SubjectModel> items;
    public String modelCode;
    public long pid;
    public String subjectName;

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getCim() {
        return cim;
    }

    public long getId() {
        return id;
    }

    public List<SubjectModel> getItems() {
        return items;
    }

    public String getModelCode() {
        return modelCode;
    }

    public long getPid() {
        return pid;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setCim(String cim) {
        this.cim = cim;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setItems(List<SubjectModel> items) {
        this.items = items;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * Plain pair of an item code and its value, both text; unlike the outer class it does not
     * extend BaseModel.
     */
    public static class SubjectModel {
        public String itemCode;
        public String value;

        public String getItemCode() {
            return itemCode;
        }

        public String getValue() {
            return value;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
