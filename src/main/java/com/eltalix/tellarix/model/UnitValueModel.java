/*
 * Data model for one dictionary type and its entries. The outer object carries the type's own
 * fields and a list of DictionaryListBean entries. Each entry repeats its type as a
 * DictionaryTypeBean and lists the platforms it maps to as PlatformListBean. All fields are public
 * with plain accessors. Only getDictionaryList on the outer class replaces a missing list.
 */
package com.eltalix.tellarix.model;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class UnitValueModel extends BaseModel {


    public String dictionaryCodeGroup;
    /**
     * A primitive int, so it reads 0 when absent from the data; the DictionaryTypeBean sample also
     * shows 0.
     */
    public int dictionaryCodeRule;
    public String dictionaryTypeName;
    public String id;
    /**
     * Held as a string; the entry sample shows 1 here and the type sample shows null.
     */
    public String orderId;
    public List<DictionaryListBean> dictionaryList;

    public String getDictionaryCodeGroup() {
        return dictionaryCodeGroup;
    }

    public void setDictionaryCodeGroup(String dictionaryCodeGroup) {
        this.dictionaryCodeGroup = dictionaryCodeGroup;
    }

    public int getDictionaryCodeRule() {
        return dictionaryCodeRule;
    }

    public void setDictionaryCodeRule(int dictionaryCodeRule) {
        this.dictionaryCodeRule = dictionaryCodeRule;
    }

    public String getDictionaryTypeName() {
        return dictionaryTypeName;
    }

    public void setDictionaryTypeName(String dictionaryTypeName) {
        this.dictionaryTypeName = dictionaryTypeName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * When the field is null, this creates and stores an empty list. Later calls return that same
     * list, items added to it stay in this model, and callers never get null here.
     */
    public List<DictionaryListBean> getDictionaryList() {
        if (dictionaryList==null)
        {
            dictionaryList=new ArrayList<>();
        }
        return dictionaryList;
    }

    public void setDictionaryList(List<DictionaryListBean> dictionaryList) {
        this.dictionaryList = dictionaryList;
    }



    /**
     * One dictionary entry, as in the sample below: a code, a display name, the id of its type, an
     * order value and the platforms linked to it.
     */
    public static class DictionaryListBean extends BaseModel{
        /**
         * decribe : null
         * dictionaryCode : ROUTER
         * dictionaryName : 路由器
         * dictionaryType : {"dictionaryCodeGroup":"","dictionaryCodeRule":0,"dictionaryList":[],"dictionaryTypeName":"网关设备分类","id":"8686134ee96a43ab89b0547987d58453","orderId":null}
         * dictionaryTypeId : 8686134ee96a43ab89b0547987d58453
         * id : 4528b04cd2784b2abaf3be8165ca6956
         * imageUrl : null
         * orderId : 1
         * platformList : [{"id":32,"platformCode":"ROUTER","platformName":"路由器","platformUrl":null}]
         */

        public Object decribe;
        public String dictionaryCode;
        public String dictionaryName;
        /**
         * Has the same fields as the outer UnitValueModel, but its dictionaryList is a wildcard
         * list, so the embedded type carries no typed entries. The sample shows that list empty.
         */
        public DictionaryTypeBean dictionaryType;
        /**
         * In the sample this equals the id held inside dictionaryType.
         */
        public String dictionaryTypeId;
        public String id;
        /**
         * Typed Object like decribe, so callers must check the runtime type before using either.
         * Both are null in the sample.
         */
        public Object imageUrl;
        public String orderId;
        /**
         * Returned as stored, so getPlatformList gives null when the data had no list, unlike the
         * outer getDictionaryList.
         */
        public List<PlatformListBean> platformList;

        public Object getDecribe() {
            return decribe;
        }

        public void setDecribe(Object decribe) {
            this.decribe = decribe;
        }

        public String getDictionaryCode() {
            return dictionaryCode;
        }

        public void setDictionaryCode(String dictionaryCode) {
            this.dictionaryCode = dictionaryCode;
        }

        public String getDictionaryName() {
            return dictionaryName;
        }

        public void setDictionaryName(String dictionaryName) {
            this.dictionaryName = dictionaryName;
        }

        public DictionaryTypeBean getDictionaryType() {
            return dictionaryType;
        }

        public void setDictionaryType(DictionaryTypeBean dictionaryType) {
            this.dictionaryType = dictionaryType;
        }

        public String getDictionaryTypeId() {
            return dictionaryTypeId;
        }

        public void setDictionaryTypeId(String dictionaryTypeId) {
            this.dictionaryTypeId = dictionaryTypeId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(Object imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public List<PlatformListBean> getPlatformList() {
            return platformList;
        }

        public void setPlatformList(List<PlatformListBean> platformList) {
            this.platformList = platformList;
        }

        /**
         * Copy of the type fields embedded in each entry. Unlike the outer class, it holds no
         * typed entries of its own.
         */
        public static class DictionaryTypeBean extends BaseModel{
            /**
             * dictionaryCodeGroup :
             * dictionaryCodeRule : 0
             * dictionaryList : []
             * dictionaryTypeName : 网关设备分类
             * id : 8686134ee96a43ab89b0547987d58453
             * orderId : null
             */

            public String dictionaryCodeGroup;
            public int dictionaryCodeRule;
            public String dictionaryTypeName;
            public String id;
            public String orderId;
            /**
             * A wildcard list: elements can only be read as Object, and nothing but null can be
             * added.
             */
            public List<?> dictionaryList;

            public String getDictionaryCodeGroup() {
                return dictionaryCodeGroup;
            }

            public void setDictionaryCodeGroup(String dictionaryCodeGroup) {
                this.dictionaryCodeGroup = dictionaryCodeGroup;
            }

            public int getDictionaryCodeRule() {
                return dictionaryCodeRule;
            }

            public void setDictionaryCodeRule(int dictionaryCodeRule) {
                this.dictionaryCodeRule = dictionaryCodeRule;
            }

            public String getDictionaryTypeName() {
                return dictionaryTypeName;
            }

            public void setDictionaryTypeName(String dictionaryTypeName) {
                this.dictionaryTypeName = dictionaryTypeName;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public List<?> getDictionaryList() {
                return dictionaryList;
            }

            public void setDictionaryList(List<?> dictionaryList) {
                this.dictionaryList = dictionaryList;
            }
        }

        /**
         * One platform linked to an entry; in the sample its platformCode equals the entry's
         * dictionaryCode.
         */
        public static class PlatformListBean extends BaseModel{
            /**
             * id : 32
             * platformCode : ROUTER
             * platformName : 路由器
             * platformUrl : null
             */

            public int id;
            public String platformCode;
            public String platformName;
            /**
             * Null in the sample; as a String field it stays null when absent.
             */
            public String platformUrl;

            /**
             * Returns an int, unlike the string ids of the other beans here, so a missing id reads
             * 0.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getPlatformCode() {
                return platformCode;
            }

            public void setPlatformCode(String platformCode) {
                this.platformCode = platformCode;
            }

            public String getPlatformName() {
                return platformName;
            }

            public void setPlatformName(String platformName) {
                this.platformName = platformName;
            }

            public String getPlatformUrl() {
                return platformUrl;
            }

            public void setPlatformUrl(String platformUrl) {
                this.platformUrl = platformUrl;
            }
        }
    }
}
