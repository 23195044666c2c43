/*
 * Holds one space's smart-hardware data as parsed from JSON: a device list (ListBean), each device
 * with data points (DeviceItemsBean) whose raw string values are turned into named states through
 * their itemStateList, plus a list of one-click scenes. Device helpers look up a point by item
 * code and compare its raw value with the state values to decide on/off, online or normal. The
 * outer model combines these over all devices into a space-level switch state and an
 * online/offline count. Scene helpers add a manual-mode entry with a null id and find the current
 * scene by curOneClickSceneId or, if that is null, by name. Both levels implement MultiItemEntity,
 * so getItemType gives a multi-item adapter its view type.
 */
package com.eltalix.tellarix.model.smart;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.eltalix.tellarix.R;

import app.ui.adapter.SmartHardEquipmentAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.talretra.framework.rx.model.BaseModel;

public class SmartHardEquipmentModel extends BaseModel implements MultiItemEntity {
    public String spaceId;
    public String spaceName;
    public String floorId;
    public String floorName;
    public String curOneClickSceneName;
    /**
     * Null means the current scene has no id; getSelectSceneListBeanIndex then matches by
     * curOneClickSceneName, while getSelectSceneListBean matches the first entry whose id is also
     * null.
     */
    public Integer curOneClickSceneId;
    public String curOneClickSceneSource;
    public int cimNum;
    /**
     * May be null after parsing; getList substitutes an empty list, but getAllEquipmentStatus,
     * isOpenState and getOnOfflineNum read this field directly and check for null themselves.
     */
    public List<ListBean> list;
    /**
     * getSceneList replaces null here with a stored empty list, so the field is no longer null
     * after the first call to it.
     */
    public List<SceneListBean> sceneList;
    public boolean error;
    public boolean top;

    /**
     * One one-click scene as sent by the server; isHandle is true only on the synthetic
     * manual-mode entry built by getHandleSceneList.
     */
    public static class SceneListBean extends BaseModel {
        public Object config;
        public String configName;
        public String createdDate;
        public Integer id;
        public String name;
        public String source;
        public Object spaceName;
        public String spaceNames;
        public String status;
        public Object tasks;
        public String type;
        public boolean isHandle = false;
        /**
         * The getters for selectBg and selectNotBg work out a drawable from source and type on
         * every call and do not read these fields, so values set here are not what those getters
         * return.
         */
        public Integer selectBg;
        public Integer selectNotBg;
        public Object getConfig() {
            return config;
        }

        public void setConfig(Object config) {
            this.config = config;
        }

        public String getConfigName() {
            return configName;
        }

        public void setConfigName(String configName) {
            this.configName = configName;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public Object getSpaceName() {
            return spaceName;
        }

        public void setSpaceName(Object spaceName) {
            this.spaceName = spaceName;
        }

        public String getSpaceNames() {
            return spaceNames;
        }

        public void setSpaceNames(String spaceNames) {
            this.spaceNames = spaceNames;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public Object getTasks() {
            return tasks;
        }

        public void setTasks(Object tasks) {
            this.tasks = tasks;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public boolean isHandle() {
            return isHandle;
        }

        public void setHandle(boolean handle) {
            isHandle = handle;
        }

        /**
         * Source wins over type: any non-empty source without a '0' character, e.g. "2", picks the
         * custom-scene drawable. A null source, "0" or "10" falls through to type, where "1" and
         * "2" share one drawable, "3" has its own, and any other type, null included, gets the
         * manual style.
         */
        public Integer getSelectBg() {
            if(!TextUtils.isEmpty(source) && !source.contains("0")){
                return R.drawable.ic_icon_svg_custom_scene;
            }else if("1".equals(type)){
                return R.drawable.ic_icon_svg_work_select;
            }else if("2".equals(type)){
                return R.drawable.ic_icon_svg_work_select;
            }else if("3".equals(type)){
                return R.drawable.ic_icon_svg_break_select;
            }else {
                return R.drawable.ic_icon_scene_hand_select_style;
            }
        }

        public void setSelectBg(Integer selectBg) {
            this.selectBg = selectBg;
        }


        /**
         * Mirrors the decision tree of getSelectBg but returns the unselected drawables; a new
         * type or source rule has to be added to both methods in the same order.
         */
        public Integer getSelectNotBg() {
            if(!TextUtils.isEmpty(source) && !source.contains("0")){
                return R.drawable.ic_icon_svg_custom_scene_not_select;
            }else if("1".equals(type)){
                return R.drawable.ic_icon_svg_work;
            }else if("2".equals(type)){
                return R.drawable.ic_icon_svg_work;
            }else if("3".equals(type)){
                return R.drawable.ic_icon_svg_break;
            }else {
                return R.drawable.ic_icon_scene_hand_style;
            }
        }

        public void setSelectNotBg(Integer selectNotBg) {
            this.selectNotBg = selectNotBg;
        }
    }
    /**
     * One device: categoryCode picks its view type, and items holds the data points that the state
     * helpers below look up by item code.
     */
    public static class ListBean extends BaseModel implements MultiItemEntity {
        public String agentId;
        public Object category;
        public String categoryCode;
        public String ccbName;
        public String cim;
        public String cimName;
        public String manufacturer;
        public Object model;
        public String parentId;
        public int spaceId;
        /**
         * The JSON key is "items"; when absent the field stays null, and getItems hands out a
         * fresh empty list without storing it.
         */
        @SerializedName("items")
        public List<DeviceItemsBean> items;
        public List<ChildItemBean> children;

        public int id;
        public boolean calendarFlag;

        public void setCalendarFlag(boolean calendarFlag){
            this.calendarFlag = calendarFlag;
        }

        public boolean isCalendarFlag() {
            return calendarFlag;
        }

        public String getAgentId() {
            return agentId;
        }

        public void setAgentId(String agentId) {
            this.agentId = agentId;
        }

        public Object getCategory() {
            return category;
        }

        public void setCategory(Object category) {
            this.category = category;
        }

        public String getCategoryCode() {
            return categoryCode;
        }

        public void setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
        }

        public String getCcbName() {
            return ccbName;
        }

        public void setCcbName(String ccbName) {
            this.ccbName = ccbName;
        }

        public String getCim() {
            return cim;
        }

        public void setCim(String cim) {
            this.cim = cim;
        }

        public String getCimName() {
            return cimName;
        }

        public void setCimName(String cimName) {
            this.cimName = cimName;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }

        public Object getModel() {
            return model;
        }

        public void setModel(Object model) {
            this.model = model;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public int getSpaceId() {
            return spaceId;
        }

        public void setSpaceId(int spaceId) {
            this.spaceId = spaceId;
        }

        /**
         * Matches by substring, so codes such as "STswitch1" and "STswitch2" are all collected.
         * The sort is a plain String comparison, so "STswitch10" comes before "STswitch2". Reads
         * the field rather than getItems, so a null list gives an empty result.
         */
        public List<DeviceItemsBean> getDeviceItemsBySwitch() {
            List<DeviceItemsBean> aimItems = new ArrayList<>();
            if (items == null) {
                return aimItems;
            }
            for (DeviceItemsBean item : items) {
                if (item.getItemCode().contains("STswitch")) {
                    // Copies this device's cim onto each matching point; the points are the same
                    // objects held in items, so the change is visible through every other
                    // reference to them.
                    item.setCim(cim);
                    aimItems.add(item);
                }
            }
            Collections.sort(aimItems, new Comparator<DeviceItemsBean>() {
                @Override
                public int compare(DeviceItemsBean o1, DeviceItemsBean o2) {
                    return o1.getItemCode().compareTo(o2.getItemCode());
                }
            });
            return aimItems;
        }

        /**
         * Exact match on itemCode, and the first match wins. With no match or no items it returns
         * a new empty DeviceItemsBean instead of null, so callers see a null raw value and a null
         * state list. The function argument must not be null.
         */
        public DeviceItemsBean getDetailModelByFunction(String function) {
            DeviceItemsBean aimDevice = new DeviceItemsBean();
            List<DeviceItemsBean> deviceItems = getItems();
            if (deviceItems == null) {
                return aimDevice;
            }
            for (DeviceItemsBean item : deviceItems) {
                if (function.equals(item.getItemCode())) {
                    aimDevice = item;
                    break;
                }
            }
            return aimDevice;
        }

        public List<ChildItemBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildItemBean> children) {
            this.children = children;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public static class ChildItemBean extends BaseModel {
            public String cim;
            public String id;
            public String projectNo;
            public String subjectName;

            public String getCim() {
                return cim;
            }

            public void setCim(String cim) {
                this.cim = cim;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getProjectNo() {
                return projectNo;
            }

            public void setProjectNo(String projectNo) {
                this.projectNo = projectNo;
            }

            public String getSubjectName() {
                return subjectName;
            }

            public void setSubjectName(String subjectName) {
                this.subjectName = subjectName;
            }
        }
        /**
         * A named state (code) paired with the integer value a data point reports for it;
         * getValueStateBean uses a bean with code "" and value 0 to mean that no state matched.
         */
        public static class ItemStateBean extends BaseModel{
            public ItemStateBean(String code, int value) {
                this.code = code;
                this.value = value;
            }

            public String code;
            public int value;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }

        /**
         * One data point of a device. Its value is kept as a String and is compared with the
         * integer values of itemStateList after converting them to text.
         */
        public static class DeviceItemsBean extends BaseModel{
            public String agentCode;
            public String agentProtocol;
            public String cim;
            public String cimAlias;
            public String cimDescription;
            public String cimName;
            public String cimUnit;
            public String code;
            /**
             * Parsed as a BigDecimal scale by getValueStateBean, so state values are matched as
             * formatted decimals, e.g. "1.0" when this is "1".
             */
            public String decimalPlace;
            public int devId;
            public String deviceId;
            public String deviceItemId;
            public String deviceName;
            public String itemCode;
            public String itemId;
            public String itemName;
            public String modelCode;
            public String modelType;
            public int rate;
            public String time;
            public String timestamp;
            public String tuyaCode;
            public String uniqueIndex;
            public String value;
            public String valueMax;
            public String valueMin;
            public List<ItemStateBean> itemStateList;
            public boolean switchState;

            public String getAgentCode() {
                return agentCode;
            }

            public void setAgentCode(String agentCode) {
                this.agentCode = agentCode;
            }

            public String getAgentProtocol() {
                return agentProtocol;
            }

            public void setAgentProtocol(String agentProtocol) {
                this.agentProtocol = agentProtocol;
            }

            public String getCim() {
                return cim;
            }

            public void setCim(String cim) {
                this.cim = cim;
            }

            public String getCimAlias() {
                return cimAlias;
            }

            public void setCimAlias(String cimAlias) {
                this.cimAlias = cimAlias;
            }

            public String getCimDescription() {
                return cimDescription;
            }

            public void setCimDescription(String cimDescription) {
                this.cimDescription = cimDescription;
            }

            public String getCimName() {
                return cimName;
            }

            public void setCimName(String cimName) {
                this.cimName = cimName;
            }

            public String getCimUnit() {
                return cimUnit;
            }

            public void setCimUnit(String cimUnit) {
                this.cimUnit = cimUnit;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getDecimalPlace() {
                return decimalPlace;
            }

            public void setDecimalPlace(String decimalPlace) {
                this.decimalPlace = decimalPlace;
            }

            public int getDevId() {
                return devId;
            }

            public void setDevId(int devId) {
                this.devId = devId;
            }

            public String getDeviceId() {
                return deviceId;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public String getDeviceItemId() {
                return deviceItemId;
            }

            public void setDeviceItemId(String deviceItemId) {
                this.deviceItemId = deviceItemId;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public String getItemCode() {
                return itemCode;
            }

            public void setItemCode(String itemCode) {
                this.itemCode = itemCode;
            }

            public String getItemId() {
                return itemId;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getModelCode() {
                return modelCode;
            }

            public void setModelCode(String modelCode) {
                this.modelCode = modelCode;
            }

            public String getModelType() {
                return modelType;
            }

            public void setModelType(String modelType) {
                this.modelType = modelType;
            }

            public int getRate() {
                return rate;
            }

            public void setRate(int rate) {
                this.rate = rate;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public String getTuyaCode() {
                return tuyaCode;
            }

            public void setTuyaCode(String tuyaCode) {
                this.tuyaCode = tuyaCode;
            }

            public String getUniqueIndex() {
                return uniqueIndex;
            }

            public void setUniqueIndex(String uniqueIndex) {
                this.uniqueIndex = uniqueIndex;
            }

            /**
             * Null or empty becomes "0", so callers cannot tell a missing value from a real zero;
             * getRealValue keeps that difference.
             */
            public String getValue() {
                if (TextUtils.isEmpty(value)) {
                    return "0";
                }
                return value;
            }

            // Raw value, without the "0" fallback of getValue()
            public String getRealValue() {
                return value;
            }

            /**
             * Gives the value that toggles the point. With exactly two states and the current
             * value matching one, it returns the other's value: states [{0},{1}] and value "1"
             * give index 1, then 1 - 1 = 0, so "0". Otherwise a raw "0" or "1" is flipped
             * directly, and any other value yields "".
             */
            public String getOppositeValue() {
                if (getItemStateList() != null && getValueStateBean()!= null && getItemStateList().size() == 2
                        && getItemStateList().indexOf(getValueStateBean()) >= 0) {
                    int indexOf = getItemStateList().indexOf(getValueStateBean());
                    // Only 0 or 1 can reach here because the list size was checked to be exactly
                    // 2, so 1 - indexOf always names the other state.
                    int aimIndex = 1 - indexOf;
                    return getItemStateList().get(aimIndex).value + "";
                } else if (!TextUtils.isEmpty(getRealValue()) && (getRealValue().equals("0") || getRealValue().equals("1"))){
                    // parseInt cannot fail here since the raw value was just checked to be exactly
                    // "0" or "1"; "0" becomes "1" and "1" becomes "0".
                    return (1 - (Integer.parseInt(getRealValue()))) + "";
                }else {
                    return "";
                }
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getValueMax() {
                return valueMax;
            }

            public void setValueMax(String valueMax) {
                this.valueMax = valueMax;
            }

            public String getValueMin() {
                return valueMin;
            }

            public void setValueMin(String valueMin) {
                this.valueMin = valueMin;
            }

            public List<ItemStateBean> getItemStateList() {
                return itemStateList;
            }

            public void setItemStateList(List<ItemStateBean> itemStateList) {
                this.itemStateList = itemStateList;
            }

            public boolean isSwitchState() {
                return switchState;
            }

            public void setSwitchState(boolean switchState) {
                this.switchState = switchState;
            }

            /**
             * Turns a boolean into the state name for this kind of point: codes containing
             * "STswitch" use "开"/"关" (on/off), and the exact code "STOnLine" uses "在线"/"离线"
             * (online/offline). It then returns that state's value as text, e.g. states
             * [{"开",1},{"关",0}] with true give "1". Any other code, or a name missing from the
             * states, gives "".
             */
            public String getSwitchValueByCode(boolean state) {
                String aimCode = "";
                if (getItemCode().contains("STswitch")) {
                    if (state) {
                        aimCode = "开";
                    } else {
                        aimCode = "关";
                    }
                } else if (getItemCode().equals("STOnLine")) {
                    if (state) {
                        aimCode = "在线";
                    } else {
                        aimCode = "离线";
                    }
                }
                if (TextUtils.isEmpty(aimCode)) {
                    return "";
                }
                if (getItemStateList() != null) {
                    for (ItemStateBean itemStateBean : getItemStateList()) {
                        if (aimCode.equals(itemStateBean.getCode())) {
                            return itemStateBean.getValue() + "";
                        }
                    }
                }
                return "";
            }


            /**
             * Finds the state whose value, formatted with decimalPlace as its scale, equals the
             * raw value text exactly. With decimalPlace "1", state 1 formats as "1.0" and matches
             * raw "1.0" but not "1". It never returns null; a null or empty value, a null list or
             * no match gives a bean with code "", which isEmptyPoint treats as unknown.
             */
            public ItemStateBean getValueStateBean() {
                List<ItemStateBean> itemStateList = getItemStateList();
                String value = getRealValue();
                int scale = 0;
                if (!TextUtils.isEmpty(getDecimalPlace())) {
                    try {
                        // An unparsable decimalPlace only prints the stack trace and leaves the
                        // scale at 0, so matching falls back to whole-number text.
                        scale = Integer.parseInt(getDecimalPlace());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (itemStateList != null && !TextUtils.isEmpty(value)) {
                    for (ItemStateBean itemState : itemStateList) {

                        if (new BigDecimal(itemState.getValue()).setScale(scale).toPlainString().equals(value)) {
                            return itemState;
                        }
                    }
                }
                return new ItemStateBean("", 0);
            }

            /**
             * Maps each state code to its value as text; when two states share a code, the later
             * one in the list overwrites the earlier.
             */
            public Map<String, String> getStateMap() {
                Map<String, String> stateMap = new HashMap<>();
                List<ItemStateBean> itemStateList = getItemStateList();
                if (itemStateList != null) {
                    for (ItemStateBean itemStateBean : itemStateList) {
                        stateMap.put(itemStateBean.getCode(), itemStateBean.getValue() + "");
                    }
                }
                return stateMap;
            }
        }

        /**
         * Uses the first state whose value text equals the raw value, then checks its code against
         * the normal name for this point. Exact "SARun" expects "运行" (running), codes containing
         * "STswitch" expect "开" (on), codes containing "STlwir" expect "有人" (occupied), and
         * anything else expects "正常" (normal). Example: "STswitch2" with states [{"关",0},{"开",1}]
         * and raw "1" gives true.
         */
        public boolean isStateOk(String cim) {
            DeviceItemsBean detailModelByFunction = getDetailModelByFunction(cim);
            boolean flag = false;
            if (detailModelByFunction == null) {
                return false;
            }
            String value = detailModelByFunction.getRealValue();
            String normalState = "正常";
            if (cim.equals("SARun")) {
                normalState = "运行";
            } else if (cim.contains("STswitch")) {
                normalState = "开";
            } else if (cim.contains("STlwir")) {
                normalState = "有人";
            }
            // Unlike getValueStateBean, the comparison below converts the int with no scale, so a
            // raw "1.0" never matches a state of value 1 here.
            List<ItemStateBean> itemStateList = detailModelByFunction.getItemStateList();

            if (value != null && itemStateList != null && itemStateList.size() > 0) {// null validation
                // only the first state matching the current value decides
                for (ItemStateBean model : itemStateList) {
                    if (value.equals(model.getValue()+"")) {
                        if (model.getCode().equals(normalState)) {
                            flag = true;
                        }
                        break;
                    }
                }
            }
            return flag;
        }

        /**
         * Starts from true and turns false only when the first state whose value equals the
         * "SYSOnOff" point's parsed raw value has code "关闭" (off). A missing point has a null
         * value and stays true.
         */
        public boolean isSysOnOff() {
            DeviceItemsBean detailModelByFunction = getDetailModelByFunction("SYSOnOff");
            String value = detailModelByFunction.getRealValue();
            List<ItemStateBean> itemStateList = detailModelByFunction.getItemStateList();
            boolean flag = true;
            if (value != null && itemStateList != null && itemStateList.size() > 0) {
                for (ItemStateBean model : itemStateList) {
                    // The raw value is read with Integer.parseInt on each pass, so it must hold a
                    // whole number such as "0"; text like "1.0" makes this call throw.
                    if (model.getValue() == Integer.parseInt(value)) {
                        if (model.getCode().equals("关闭")) {
                            flag = false;
                        }
                        break;
                    }
                }
            }
            return flag;
        }

        /**
         * Counts points whose itemCode contains the lowercase substring "switch", which includes
         * every "STswitch…" code; points with null or empty codes are skipped.
         */
        public int getEquipmentNum() {
            int count = 0;
            for (DeviceItemsBean itemsBean : getItems()) {
                if (!TextUtils.isEmpty(itemsBean.getItemCode()) && itemsBean.getItemCode().contains("switch")) {
                    count++;
                }
            }
            return count;
        }

        /**
         * Reports true when the point is absent (the empty bean has a null value), its raw value
         * is empty, it has no states, or the value matches no state under the decimalPlace-scaled
         * comparison. The checks run in this order, so getValueStateBean is reached only with a
         * non-empty value and a non-empty state list.
         */
        public boolean isEmptyPoint(String cim) {
            DeviceItemsBean detailModelByFunction = getDetailModelByFunction(cim);
            if (detailModelByFunction == null) {
                return true;
            }
            if (TextUtils.isEmpty(detailModelByFunction.getRealValue())) {
                return true;
            }
            if (detailModelByFunction.getItemStateList() == null || detailModelByFunction.getItemStateList().size() == 0) {
                return true;
            }
            // 未知
            else if (TextUtils.isEmpty(detailModelByFunction.getValueStateBean().getCode())) {
                return true;
            }
            return false;
        }

        /**
         * Defaults to online: a missing "STOnLine" point, a null value or an empty state list all
         * return true. Only the first state whose value text equals the raw value can make it
         * false, and only when its code is "离线" (offline).
         */
        public boolean itemIsOnLine() {
            DeviceItemsBean detailModelByFunction = getDetailModelByFunction("STOnLine");
            boolean flag = true;
            if (detailModelByFunction == null) {
                return flag;
            }
            String value = detailModelByFunction.getRealValue();
            List<ItemStateBean> itemStateList = detailModelByFunction.getItemStateList();

            if (value != null && itemStateList != null && itemStateList.size() > 0) {// null validation
                for (ItemStateBean model : itemStateList) {
                    if (value.equals(model.getValue()+"")) {
                        if (model.getCode().equals("离线")) {
                            flag = false;
                        }
                        break;
                    }
                }
            }
            return flag;
        }

        /**
         * Takes the first point in list order whose code starts with "STswitch";
         * getDeviceItemsBySwitch instead sorts by code and matches anywhere in the code, so the
         * two can pick different points. Returns null when no code starts with that prefix.
         */
        public DeviceItemsBean getSwitchItem() {
            List<DeviceItemsBean> deviceItems = getItems();
            if (deviceItems == null) {
                return null;
            }
            DeviceItemsBean aimItem = null;
            for (DeviceItemsBean item : deviceItems) {
                if (item.getItemCode().startsWith("STswitch")) {
                    aimItem = item;
                    break;
                }
            }
            return aimItem;
        }

        /**
         * A null field yields a new empty list on each call and nothing is stored, so items added
         * to that result are lost.
         */
        public List<DeviceItemsBean> getItems() {
            return items == null ? new ArrayList<>() : items;
        }

        public void setItems(List<DeviceItemsBean> items) {
            this.items = items;
        }

        /**
         * Maps categoryCode to a fixed view-type number. Codes not listed here, and a null code,
         * return 0, the same number as "PIR", so they share its view type. The numbers are not in
         * source order, and 5 is not used by any code, so a new category needs a number not
         * already taken below.
         */
        @Override
        public int getItemType() {
            if ("PIR".equals(categoryCode)) {
                return 0;
            } else if ("THS".equals(categoryCode)) {
                return 1;
            } else if ("ZD0009004".equals(categoryCode)) {
                return 2;
            } else if ("SmartPlug".equals(categoryCode)) {
                return 3;
            } else if ("SWC".equals(categoryCode)) {
                return 4;
            } else if ("ZD0009010".equals(categoryCode)) {
                return 9;
            } else if ("BRI".equals(categoryCode)) {
                return 7;
            } else if ("Gateway".equals(categoryCode)) {
                return 6;
            } else if ("ZD0009009".equals(categoryCode)) {
                return 8;
            } else if ("AC".equals(categoryCode)) {
                return 10;
            }else if("CUR".equals(categoryCode)){
                return 12;
            }else if("MicroWaveRadar".equals(categoryCode)){
                return 20;
            }else if("WSENS".equals(categoryCode)){
                return 21;
            } else if("PRO".equals(categoryCode)){
                return 11;
            }else if("AHU".equals(categoryCode)){
                return 13;
            }
            else if("PAU".equals(categoryCode)){
                return 22;
            }
            else if("KK1001".equals(categoryCode)){
                return 14;
            }
            else if("JSJ1001".equals(categoryCode)){
                return 15;
            }
            else if("PYJ1001".equals(categoryCode)){
                return 16;
            }
            else if("GQZM1001".equals(categoryCode)){
                return 17;
            }
            else if("XJJQR1001".equals(categoryCode)){
                return 18;
            }
            else if("SCP".equals(categoryCode)){
                return 19;
            }
            return 0;
        }


    }


    public String getSpaceId() {
        return spaceId;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public String getSpaceName() {
        return spaceName;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public String getFloorId() {
        return floorId;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public String getCurOneClickSceneName() {
        return curOneClickSceneName;
    }

    public void setCurOneClickSceneName(String curOneClickSceneName) {
        this.curOneClickSceneName = curOneClickSceneName;
    }

    public Integer getCurOneClickSceneId() {
        return curOneClickSceneId;
    }

    public void setCurOneClickSceneId(Integer curOneClickSceneId) {
        this.curOneClickSceneId = curOneClickSceneId;
    }

    public String getCurOneClickSceneSource() {
        return curOneClickSceneSource;
    }

    public void setCurOneClickSceneSource(String curOneClickSceneSource) {
        this.curOneClickSceneSource = curOneClickSceneSource;
    }

    public int getCimNum() {
        return cimNum;
    }

    public void setCimNum(int cimNum) {
        this.cimNum = cimNum;
    }

    /**
     * The empty fallback is not stored, unlike getSceneList, so adding to a list obtained while
     * the field is null has no effect on the model.
     */
    public List<ListBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    /**
     * Returns whatever SmartHardEquipmentAdapter.count holds at the moment of the call, so every
     * instance reports the same type and that type follows later changes to the static field.
     */
    @Override
    public int getItemType() {
        return SmartHardEquipmentAdapter.count;
    }

    /**
     * Stores the empty list it creates, so scenes added through the returned list stay in the
     * model.
     */
    public List<SceneListBean> getSceneList() {
        if (sceneList == null) {
            sceneList = new ArrayList<>();
        }
        return sceneList;
    }

    public void setSceneList(List<SceneListBean> sceneList) {
        this.sceneList = sceneList;
    }

    /**
     * Builds a new list on each call: every server scene, the same objects, with isHandle reset to
     * false, followed by a new manual-mode entry "手动模式" with a null id and isHandle true. The
     * manual entry is therefore always last, at index sceneList.size(), and is a different object
     * on each call.
     */
    public List<SceneListBean> getHandleSceneList() {
        List<SceneListBean> availableList = new ArrayList<>();
        for (SceneListBean scene : getSceneList()) {
            availableList.add(scene);
            scene.setHandle(false);
        }
        SceneListBean sceneListBean = new SceneListBean();
        sceneListBean.setHandle(true);
        sceneListBean.setId(null);
        sceneListBean.setName("手动模式");

        availableList.add(sceneListBean);
        return availableList;
    }

    /**
     * Compares ids with Objects.equals, so a null curOneClickSceneId matches the first entry with
     * a null id, which is the manual entry unless a server scene also has a null id. Example:
     * scene ids [3, 7] and current id 7 give the second scene. Returns null when nothing matches.
     */
    public SceneListBean getSelectSceneListBean() {
        List<SceneListBean> sceneListMoudels = getHandleSceneList();
        for (SceneListBean item : sceneListMoudels) {
            if (Objects.equals(item.getId(), curOneClickSceneId)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Unlike getSelectSceneListBean, a null id alone selects nothing: it matches by name, so only
     * curOneClickSceneName "手动模式" or a scene's own name finds an entry. Example: scenes [A id 3, B
     * id 7], null id and name "B" give 1. A non-null id compares int values, and -1 means no
     * match.
     */
    public int getSelectSceneListBeanIndex() {
        List<SceneListBean> sceneListMoudels = getHandleSceneList();
        for (int i = 0; i < sceneListMoudels.size(); i++) {
            SceneListBean aimModel = sceneListMoudels.get(i);
            if (curOneClickSceneId == null) {
                if (curOneClickSceneName != null) {
                    if (curOneClickSceneName.equals(aimModel.getName())) {
                        return i;
                    }
                }
            } else {
                // the manual-mode entry has no id
                if (aimModel.getId() != null && curOneClickSceneId.intValue() == aimModel.getId().intValue()) {
                    return i;
                }
            }
        }
        return -1;
    }


    /**
     * Returns true as soon as one device is online and either its point coded exactly "STswitch"
     * is in the "开" state, or another point whose code contains "STswitch" matches "开" under
     * getValueStateBean's scaled comparison. A null device list gives false.
     */
    public boolean getAllEquipmentStatus(){
        List<ListBean> dataList = list;
        if (dataList != null) {
            for (ListBean deviceItem : dataList) {
                // 判断设备在线，且开关开着，如果有一个满足则开关显示开着
                deviceItem.getDetailModelByFunction("STOnLine");
                deviceItem.getDetailModelByFunction("switch");
                if(deviceItem.itemIsOnLine() && deviceItem.isStateOk("STswitch")){
                    return true;
                }
                // Covers points whose codes only contain "STswitch", such as "STswitch1", which
                // the exact-code lookup inside isStateOk("STswitch") above cannot find.
                for (ListBean.DeviceItemsBean itemsBean : deviceItem.getItems()) {
                    if(deviceItem.itemIsOnLine() && itemsBean != null && itemsBean.getItemCode().contains("STswitch")){
                        if(itemsBean.getValueStateBean() != null){
                            if(!deviceItem.isStateOk("STswitch")){
                                if(itemsBean.getValueStateBean().getCode().equals("开")){
                                    return  true;
                                }
                            }
                        }else {
                            if(!deviceItem.isStateOk("STswitch")){
                                if(!itemsBean.getValue().equals("0")){
                                    return  true;
                                }
                            }

                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * True when any online device has a point whose code contains "STswitch" and that same exact
     * code is in the "开" state according to isStateOk. Each point is looked up by its own code, so
     * suffixed codes count too, but the match is unscaled, unlike the fallback in
     * getAllEquipmentStatus.
     */
    public boolean isOpenState() {
        if (list == null || list.size() == 0) {
            return false;
        }
        for (ListBean listBean : list) {
            if (listBean.itemIsOnLine()) {
                for (ListBean.DeviceItemsBean item : listBean.getItems()) {
                    if (item != null && item.getItemCode().contains("STswitch")) {
                        if (listBean.isStateOk(item.getItemCode())) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Returns "online/offline" counts as text; devices without an "STOnLine" point count as online
     * because itemIsOnLine defaults to true. A null or empty list gives "0/0".
     */
    public String getOnOfflineNum() {
        if (list == null || list.size() == 0) {
            return "0/0";
        }
        int offlineCount = 0;
        for (ListBean listBean : list) {
            if (!listBean.itemIsOnLine()) {
                offlineCount++;
            }

        }
        // Evaluation runs left to right, so size minus offlineCount is worked out as an int before
        // any text is joined: 5 devices with 2 offline give "3/2". Putting the "/" first would
        // join the numbers as text instead.
        return list.size() - offlineCount + "/" + offlineCount;
    }


}
