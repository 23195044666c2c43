package com.eltalix.tellarix.model.smart;

import net.talretra.framework.rx.model.BaseModel;

import java.util.List;

/**
 * A device type (thing model) offered for automation rules, e.g. "TuyaAC", with the attributes
 * its devices report.
 */
public class SceneEquipmentTypeModel extends BaseModel {
    private String code;
    private String name;
    private List<ItemsBean> items;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One attribute of the type. cim is the attribute's item code. dataType is e.g. "STATE" for
     * an attribute with a fixed set of states, listed in items and kept raw in itemState;
     * modeType "READ" marks a read-only attribute.
     */
    public static class ItemsBean extends BaseModel {
        private String cim;
        private String name;
        private String unit;
        private String value;
        private String modeType;
        private String dataType;
        private String itemState;
        private String thingModelCode;
        private List<StateBean> items;

        public String getCim() {
            return cim;
        }

        public void setCim(String cim) {
            this.cim = cim;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getModeType() {
            return modeType;
        }

        public void setModeType(String modeType) {
            this.modeType = modeType;
        }

        public String getDataType() {
            return dataType;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public String getItemState() {
            return itemState;
        }

        public void setItemState(String itemState) {
            this.itemState = itemState;
        }

        public String getThingModelCode() {
            return thingModelCode;
        }

        public void setThingModelCode(String thingModelCode) {
            this.thingModelCode = thingModelCode;
        }

        public List<StateBean> getItems() {
            return items;
        }

        public void setItems(List<StateBean> items) {
            this.items = items;
        }

        /**
         * One state of a STATE attribute: its label code and the value sent for it.
         */
        public static class StateBean extends BaseModel {
            private String code;
            private String value;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
