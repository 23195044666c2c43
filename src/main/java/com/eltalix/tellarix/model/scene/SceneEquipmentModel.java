/*
 * Holds a space's id and name together with its subjects. Each subject carries category, model and
 * cim strings, a selection flag and a list of items. Data nests three levels deep:
 * SceneEquipmentModel, then SubjectsBean, then ItemsBean. Each level only stores and returns what
 * it was given, with no checks, defaults beyond the flag, or derived values. Every field is
 * public, so a direct read or write has the same effect as the matching accessor.
 */
package com.eltalix.tellarix.model.scene;

import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class SceneEquipmentModel extends BaseModel {

    public String spaceId;
    public String spaceName;
    /**
     * Returned as stored by getSubjects, so it stays null until set. Callers must check it before
     * iterating, unlike the null-safe list getters in the other scene models.
     */
    public List<SubjectsBean> subjects;

    public String getSpaceId() {
        return spaceId;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public List<SubjectsBean> getSubjects() {
        return subjects;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public void setSubjects(List<SubjectsBean> subjects) {
        this.subjects = subjects;
    }

    /**
     * One subject within the space. Its item list and selection flag are the parts a caller is
     * most likely to change after loading.
     */
    public static class SubjectsBean extends BaseModel {

        public String categoryCode;
        public String categoryName;
        public String cim;
        public List<ItemsBean> items;
        public String modelCode;
        public String name;
        /**
         * Starts false on every new instance. Only setSelected or a direct write changes it, so a
         * freshly built subject always reads as unselected.
         */
        public boolean isSelected = false;

        public String getCategoryCode() {
            return categoryCode;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getCim() {
            return cim;
        }

        /**
         * Hands back the stored list itself, which may be null. Changes made to the returned list
         * change this subject.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        public String getModelCode() {
            return modelCode;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setCim(String cim) {
            this.cim = cim;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public void setModelCode(String modelCode) {
            this.modelCode = modelCode;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        /**
         * All nine fields are strings, including value and timestamp, so any numeric or time
         * handling must parse them. Nothing here converts or validates them.
         */
        public static class ItemsBean extends BaseModel {

            public String dataType;
            public String itemAliaName;
            public String itemCode;
            public String itemName;
            public String itemState;
            public String modeType;
            public String timestamp;
            public String unit;
            public String value;

            public String getDataType() {
                return dataType;
            }

            public String getItemAliaName() {
                return itemAliaName;
            }

            public String getItemCode() {
                return itemCode;
            }

            public String getItemName() {
                return itemName;
            }

            public String getItemState() {
                return itemState;
            }

            public String getModeType() {
                return modeType;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public String getUnit() {
                return unit;
            }

            public String getValue() {
                return value;
            }

            public void setDataType(String dataType) {
                this.dataType = dataType;
            }

            public void setItemAliaName(String itemAliaName) {
                this.itemAliaName = itemAliaName;
            }

            public void setItemCode(String itemCode) {
                this.itemCode = itemCode;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public void setItemState(String itemState) {
                this.itemState = itemState;
            }

            public void setModeType(String modeType) {
                this.modeType = modeType;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
