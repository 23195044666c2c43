/*
 * Holds one page of rule records: paging counters plus a list of ResultBean, each of which carries
 * a list of SmartRuleTriggerBean entries. Every accessor only reads or writes its field except
 * getSmartRuleTrigger, which swaps a null list for a new empty ArrayList. Because of that, a
 * caller can loop over or add to a rule's triggers without a null check. SubjectListBean, nested
 * in the trigger class, groups ItemsBean readings and ChildrenBean entries under one subject.
 */
package com.eltalix.tellarix.model.scene;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class AutoSceneModel extends BaseModel{

    /**
     * The four paging counters are independent ints that start at 0, and nothing here derives one
     * from another. A page count of 3 for 45 elements at size 20 holds only if the source sent
     * those values. Whether pageNumber counts from 0 or 1 is not fixed here.
     */
    public int pageNumber;
    public int pageSize;
    public int totalPages;
    public int totalElements;
    /**
     * result starts null and its getter returns it unchanged, unlike the trigger list inside each
     * entry, so callers must null-check it before looping.
     */
    public List<ResultBean> result;

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    /**
     * One rule record: id and status are primitives, so missing values read as 0 and false rather
     * than null, while the text fields and spaceIds stay null until set.
     */
    public static class ResultBean extends BaseModel{

        public int id;
        public String projectNo;
        public String ruleName;
        public String type;
        public boolean status;
        /**
         * The wildcard element type means elements come out as Object and must be cast or
         * inspected by the caller, and the compiler allows no adds to a List<?> except null.
         */
        public List<?> spaceIds;
        public List<SmartRuleTriggerBean> smartRuleTrigger;

        public int getId() {
            return id;
        }

        public String getProjectNo() {
            return projectNo;
        }

        public String getRuleName() {
            return ruleName;
        }

        /**
         * The first call that finds null stores an empty list, so this getter can change the
         * object and it returns a non-null list. After setSmartRuleTrigger(null), the next read
         * installs a fresh empty list. Items added to the returned list stay in this bean because
         * the same reference is kept.
         */
        public List<SmartRuleTriggerBean> getSmartRuleTrigger() {
            // Without this check, a bean whose trigger list was never set would hand null to
            // callers that iterate over it.
            if (smartRuleTrigger == null)
                smartRuleTrigger = new ArrayList<>();
            return smartRuleTrigger;
        }

        public List<?> getSpaceIds() {
            return spaceIds;
        }

        public String getType() {
            return type;
        }

        public boolean isStatus() {
            return status;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setProjectNo(String projectNo) {
            this.projectNo = projectNo;
        }

        public void setRuleName(String ruleName) {
            this.ruleName = ruleName;
        }

        /**
         * Stores the given reference as is, null included; the getter handles the null case on the
         * next read.
         */
        public void setSmartRuleTrigger(List<SmartRuleTriggerBean> smartRuleTrigger) {
            this.smartRuleTrigger = smartRuleTrigger;
        }

        public void setSpaceIds(List<?> spaceIds) {
            this.spaceIds = spaceIds;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * One trigger entry: codes and names for a thing model and one of its items, plus the item
         * state, trigger value, unit and category code, all as text. Any numeric use of
         * triggerValue needs the caller to parse it.
         */
        public static class SmartRuleTriggerBean extends BaseModel {

            public String thingModelCode;
            public String thingModelName;
            public String modelItemCode;
            public String modelItemName;
            public String itemState;
            public String triggerValue;
            public String unit;
            public String categoryCode;
            /**
             * This list holds AutoSubjectBean elements, a different type from the SubjectListBean
             * nested below. Its getter returns the field as is, null included, with no lazy
             * default.
             */
            public List<AutoSubjectBean> subjectList;

            public String getCategoryCode() {
                return categoryCode;
            }

            public String getItemState() {
                return itemState;
            }

            public String getModelItemCode() {
                return modelItemCode;
            }

            public String getModelItemName() {
                return modelItemName;
            }

            public List<AutoSubjectBean> getSubjectList() {
                return subjectList;
            }

            public String getThingModelCode() {
                return thingModelCode;
            }

            public String getThingModelName() {
                return thingModelName;
            }

            public String getTriggerValue() {
                return triggerValue;
            }

            public String getUnit() {
                return unit;
            }

            public void setCategoryCode(String categoryCode) {
                this.categoryCode = categoryCode;
            }

            public void setItemState(String itemState) {
                this.itemState = itemState;
            }

            public void setModelItemCode(String modelItemCode) {
                this.modelItemCode = modelItemCode;
            }

            public void setModelItemName(String modelItemName) {
                this.modelItemName = modelItemName;
            }

            public void setSubjectList(List<AutoSubjectBean> subjectList) {
                this.subjectList = subjectList;
            }

            public void setThingModelCode(String thingModelCode) {
                this.thingModelCode = thingModelCode;
            }

            public void setThingModelName(String thingModelName) {
                this.thingModelName = thingModelName;
            }

            public void setTriggerValue(String triggerValue) {
                this.triggerValue = triggerValue;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            /**
             * Groups one subject's item readings (items) and child entries (children) with its
             * codes and name; both lists start null and their getters return them unchanged.
             */
            public static class SubjectListBean extends BaseModel{

                public String cim;
                public String name;
                public String modelCode;
                public String categoryCode;
                public List<ItemsBean> items;
                public List<ChildrenBean> children;

                public String getCategoryCode() {
                    return categoryCode;
                }

                public List<ChildrenBean> getChildren() {
                    return children;
                }

                public String getCim() {
                    return cim;
                }

                public List<ItemsBean> getItems() {
                    return items;
                }

                public String getModelCode() {
                    return modelCode;
                }

                public String getName() {
                    return name;
                }

                public void setCategoryCode(String categoryCode) {
                    this.categoryCode = categoryCode;
                }

                public void setChildren(List<ChildrenBean> children) {
                    this.children = children;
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

                /**
                 * One item reading: value stays text whatever dataType holds, and no conversion
                 * between them happens here.
                 */
                public static class ItemsBean {

                    public String itemCode;
                    public String itemName;
                    public String itemAliaName;
                    public String value;
                    public String dataType;
                    public String modeType;
                    /**
                     * Stored as a 32-bit int, so values range from -2147483648 to 2147483647 and
                     * read as 0 when unset.
                     */
                    public int timestamp;
                    public String unit;
                    public String itemState;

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

                    public int getTimestamp() {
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

                    public void setTimestamp(int timestamp) {
                        this.timestamp = timestamp;
                    }

                    public void setUnit(String unit) {
                        this.unit = unit;
                    }

                    public void setValue(String value) {
                        this.value = value;
                    }
                }

                /**
                 * A child entry with an int id that is 0 when unset and text fields that are null
                 * when unset; like ItemsBean it extends nothing, unlike SubjectListBean, which
                 * extends BaseModel.
                 */
                public static class ChildrenBean {
                    public int id;
                    public String cim;
                    public String subjectName;
                    public String projectNo;

                    public String getCim() {
                        return cim;
                    }

                    public int getId() {
                        return id;
                    }

                    public String getProjectNo() {
                        return projectNo;
                    }

                    public String getSubjectName() {
                        return subjectName;
                    }

                    public void setCim(String cim) {
                        this.cim = cim;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public void setProjectNo(String projectNo) {
                        this.projectNo = projectNo;
                    }

                    public void setSubjectName(String subjectName) {
                        this.subjectName = subjectName;
                    }
                }
            }
        }
    }
}
