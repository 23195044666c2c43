/*
 * Holds one automation rule (schedule, spaces, delays, condition groups and device-state triggers)
 * and turns itself into a JSON request body with Gson in toRequestBody. Several getters do more
 * than read: the list getters replace a null list with a new stored empty one, getActionDelay and
 * getDuration recompute their numbers from the nested DelayTime and DurationTime, and
 * getDateDescribe rewrites dateDescribe from dateType and customizeDays. Gson serializes fields
 * rather than getters, so those getters must run before toRequestBody for their results to reach
 * the body. The nested condition and trigger beans point at devices through AutoSubjectBean lists.
 */
package com.eltalix.tellarix.model.scene;

import com.eltalix.tellarix.model.BundleData;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lib.base.core.util.StringUtils;

import net.talretra.framework.rx.model.BaseModel;
import net.talretra.framework.rx.request.AbstractCernoHttpRequest;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Request whose body is built by toRequestBody from its own public fields; the nested beans and
 * AutoSubjectBean lists are carried inside that same body.
 */
public class AutoSceneRequestModel extends AbstractCernoHttpRequest implements Serializable {

    public String id;
    /**
     * 自动化名称
     */
    @SerializedName(alternate = "ruleName", value = "name")
    public String name;
    /**
     * 规则描述
     */
    public String description;
    /**
     * 重复周期。EVERYDAY--每天/WORKINGDAY--法定工作日/NONWORKINGDAY--法定节假日/CUSTOMIZE--自定义
     */
    public String dateType = "EVERYDAY";
    /**
     * 规则定时列表
     */
    public List<TimesBean> times;
    /**
     * 空间
     */
    public List<SpaceVosBean> spaceVos;
    /**
     * 空间ID
     */
    public String spaceIds;
    /**
     * 执行步骤之间动作延迟，单位S
     */
    public Integer actionDelay;

    /**
     * Optional hour/minute/second form of the step delay; while it is non-null it wins over
     * actionDelay, which getActionDelay overwrites from it. Gson sends this object as well as
     * actionDelay.
     */
    public DelayTime delayTime;
    /**
     * 遥控器耗时，单位分钟
     */
    public Integer duration;

    /**
     * Optional hour/minute form of duration; while it is non-null getDuration overwrites duration
     * from it, and its second field never enters that result.
     */
    public DurationTime durationTime;
    /**
     * 是否有执行步骤动作延迟
     */
    public boolean hasActionDelay;
    /**
     * 是否有遥控器耗时
     */
    public boolean hasDuration;
    /**
     * 是否有状态触发
     */
    public boolean hasAlgorithm;
    /**
     * 是否有场景面板变化触发
     */
    public boolean hasPanelChange;
    /**
     * 触发条件，默认OR(或)
     */
    public String ruleCondition = "OR";

    /**
     * Gson writes this list as "configs" but reads either "configs" or "conditions", the same
     * pattern that lets name be read from "ruleName".
     */
    @SerializedName(alternate = "conditions", value = "configs")
    public List<ConfigsBean> configs = new ArrayList<>();
    /**
     * 自定义重复的星期，逗号分隔，1为周日，2至7为周一至周六
     */
    public String customizeDays = "";
    /**
     * 状态触发集合（设备状态触发）
     */
    public List<SmartRuleTriggerBean> smartRuleTrigger;

    /**
     * Sent as DEFINE unless setType or the incoming JSON supplies another value.
     */
    public String type = "DEFINE";

    /**
     * Starts as 每天 to match the EVERYDAY default of dateType; getDateDescribe overwrites it on
     * each call unless dateType is unrecognized.
     */
    public String dateDescribe = "每天";

    /**
     * Written as projectCode, read from either projectCode or projectNo.
     */
    @SerializedName(alternate = "projectNo", value = "projectCode")
    public String projectCode;


    /**
     * Returns the live list, creating and storing an empty one if configs was set to null, so
     * callers can add groups without a null check.
     */
    public List<ConfigsBean> getConfigs() {
        if (configs == null){
            configs = new ArrayList<>();
        }
        return configs;
    }

    /**
     * Builds the label for CUSTOMIZE. The fixed strings are tried first: "2,3,4,5,6" gives 周一至周五,
     * and either listed order of all seven codes gives 每天. If none of them matches, each day code
     * is tested through StringUtils.contains. If StringUtils.isEmpty holds for customizeDays, the result is "".
     */
    private String getCustomizeDaysDescribe() {
        // The fixed matches are exact string comparisons, so "3,2,4,5,6" misses this branch and
        // the loop below builds 周一,周二,周三,周四,周五 instead.
        if(StringUtils.isEqual(getCustomizeDays(),"2,3,4,5,6")){
            return "周一至周五";
        }else if(StringUtils.isEqual(getCustomizeDays(),"2,3,4,5,6,7,1")||StringUtils.isEqual(getCustomizeDays(),"1,2,3,4,5,6,7")){
            return "每天";
        }else if(!StringUtils.isEmpty(getCustomizeDays())){
            String dateDescribe = "";
            List<BundleData> values = new ArrayList<>();
            // The table runs Monday to Sunday, so the label follows that order whatever order
            // customizeDays uses: "1,3" yields 周二,周日.
            values.add(new BundleData("周一","2"));
            values.add(new BundleData("周二","3"));
            values.add(new BundleData("周三","4"));
            values.add(new BundleData("周四","5"));
            values.add(new BundleData("周五","6"));
            values.add(new BundleData("周六","7"));
            values.add(new BundleData("周日","1"));
            for (BundleData value:values){
                if(StringUtils.contains(getCustomizeDays(),value.getParam2())){
                    // The first match has no leading comma because dateDescribe is still empty;
                    // later matches append ",label". This local shadows the field, which only
                    // getDateDescribe updates.
                    dateDescribe= (StringUtils.isEmpty(dateDescribe)? "":dateDescribe+",")+value.getParam1();
                }
            }
            return dateDescribe;
        }else{
            return "";
        }
    }

    /**
     * Recomputes and stores dateDescribe from dateType, then returns the stored field. dateType
     * must be non-null, because a switch on a null String throws NullPointerException.
     */
    public String getDateDescribe() {
        switch (getDateType()){
            case "EVERYDAY":
                dateDescribe = "每天";
                break;
            case "WORKINGDAY":
                dateDescribe = "法定工作日";
                break;
            case "NONWORKINGDAY":
                dateDescribe = "法定节假日";
                break;
            // CUSTOMIZE labels come from customizeDays, so "2,3,4,5,6" stores 周一至周五 and an empty
            // customizeDays stores "".
            case "CUSTOMIZE":
                dateDescribe = getCustomizeDaysDescribe();
                break;
            // An unlisted dateType keeps whatever dateDescribe already held, such as the 每天
            // default or a value from setDateDescribe.
            default:
                break;
        }
        return dateDescribe;
    }

    public void setConfigs(List<ConfigsBean> configs) {
        this.configs = configs;
    }

    public String getCustomizeDays() {
        return customizeDays;
    }

    /**
     * Only matters while dateType is CUSTOMIZE, when getDateDescribe reads it.
     */
    public void setCustomizeDays(String customizeDays) {
        this.customizeDays = customizeDays;
    }

    public String getDateType() {
        return dateType;
    }

    /**
     * Does not update dateDescribe; the label changes only on the next getDateDescribe call.
     */
    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    /**
     * A value set here lasts only until getDateDescribe runs with one of the four known dateType
     * values.
     */
    public void setDateDescribe(String dateDescribe) {
        this.dateDescribe = dateDescribe;
    }

    /**
     * Converts delayTime to seconds, stores the result in actionDelay and returns it. With no
     * delayTime it returns actionDelay as set, which may be null.
     */
    public Integer getActionDelay() {
        if(delayTime != null){
            // Example: 0 h 1 min 30 s gives 0*3600 + 1*60 + 30 = 90 seconds, the same formula as
            // DelayTime.getSeconds.
            actionDelay = delayTime.getHour()*60*60+delayTime.getMinute()*60+delayTime.getSecond();
        }
        return actionDelay;
    }


    /**
     * Has a lasting effect only while delayTime is null; otherwise the next getActionDelay
     * replaces it.
     */
    public void setActionDelay(Integer actionDelay) {
        this.actionDelay = actionDelay;
    }

    public DelayTime getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(DelayTime delayTime) {
        this.delayTime = delayTime;
    }

    /**
     * Delay picked as hours, minutes and seconds. The parts are not range-checked, so 0 h 90 min 0
     * s is accepted and converts to 5400 seconds.
     */
    public static class DelayTime extends BaseModel{
        public int hour;
        public int minute;
        public int second;

        public int getHour() {
            return hour;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public int getMinute() {
            return minute;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        public int getSecond() {
            return second;
        }

        public void setSecond(int second) {
            this.second = second;
        }

        /**
         * Total seconds, e.g. 1 h 2 min 3 s gives 3600 + 120 + 3 = 3723.
         */
        public int getSeconds(){
            return hour*60*60+minute*60+second;
        }
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Converts durationTime to whole minutes, stores the result in duration and returns it.
     * Without durationTime it returns duration unchanged, possibly null.
     */
    public Integer getDuration() {
        if(durationTime != null){
            // Seconds are dropped: 1 h 30 min 45 s gives 60 + 30 = 90 minutes.
            duration = durationTime.getHour()*60+durationTime.getMinute();
        }
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public DurationTime getDurationTime() {
        return durationTime;
    }

    public void setDurationTime(DurationTime durationTime) {
        this.durationTime = durationTime;
    }

    /**
     * Same hour/minute/second holder as DelayTime, but its conversion, getMinutes, works in
     * minutes and leaves second out.
     */
    public static class DurationTime extends BaseModel{
        public int hour;
        public int minute;
        public int second;

        public int getHour() {
            return hour;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public int getMinute() {
            return minute;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }

        /**
         * e.g. 2 h 15 min gives 120 + 15 = 135.
         */
        public int getMinutes() {
            return hour*60+minute;
        }

        public int getSecond() {
            return second;
        }

        public void setSecond(int second) {
            this.second = second;
        }
    }

    /**
     * These has* flags are stored and sent as given; nothing in this class ties hasActionDelay to
     * delayTime or hasDuration to durationTime.
     */
    public boolean isHasActionDelay() {
        return hasActionDelay;
    }

    public void setHasActionDelay(boolean hasActionDelay) {
        this.hasActionDelay = hasActionDelay;
    }

    public boolean isHasDuration() {
        return hasDuration;
    }

    public void setHasDuration(boolean hasDuration) {
        this.hasDuration = hasDuration;
    }

    public boolean isHasAlgorithm() {
        return hasAlgorithm;
    }

    public void setHasAlgorithm(boolean hasAlgorithm) {
        this.hasAlgorithm = hasAlgorithm;
    }

    public boolean isHasPanelChange() {
        return hasPanelChange;
    }

    public void setHasPanelChange(boolean hasPanelChange) {
        this.hasPanelChange = hasPanelChange;
    }

    /**
     * Like the other list getters, this replaces null with a stored empty list. After this call
     * Gson sends [] instead of leaving the field out, since a default Gson skips null fields.
     */
    public List<SmartRuleTriggerBean> getSmartRuleTrigger() {
        if(smartRuleTrigger == null){
            smartRuleTrigger =new ArrayList<>();
        }
        return smartRuleTrigger;
    }

    public void setSmartRuleTrigger(List<SmartRuleTriggerBean> smartRuleTrigger) {
        this.smartRuleTrigger = smartRuleTrigger;
    }

    /**
     * times starts null, so it stays out of the JSON until this getter or setTimes fills it.
     */
    public List<TimesBean> getTimes() {
        if(times == null){
            times = new ArrayList<>();
        }
        return times;
    }

    public void setTimes(List<TimesBean> times) {
        this.times = times;
    }

    /**
     * spaceVos is created here on demand; spaceIds is a separate string that this class never
     * derives from spaceVos.
     */
    public List<SpaceVosBean> getSpaceVos() {
        if(spaceVos == null){
            spaceVos = new ArrayList<>();
        }
        return spaceVos;
    }

    public void setSpaceVos(List<SpaceVosBean> spaceVos) {
        this.spaceVos = spaceVos;
    }

    public String getSpaceIds() {
        return spaceIds;
    }

    public void setSpaceIds(String spaceIds) {
        this.spaceIds = spaceIds;
    }

    public String getRuleCondition() {
        return ruleCondition;
    }

    public void setRuleCondition(String ruleCondition) {
        this.ruleCondition = ruleCondition;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    /**
     * One time window of the rule, with start, end and display text all kept as strings exactly as
     * given.
     */
    public static class TimesBean extends BaseModel{
        public String startDate;

        public String endDate;

        public String describe;

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        /**
         * The no-arg constructor is what Gson uses to build the bean; the other constructor fills
         * all three fields at once.
         */
        public TimesBean() {}
        public TimesBean(String startDate, String endDate,String describe) {
            this.startDate = startDate;
            this.endDate = endDate;
            this.describe = describe;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }
    }

    /**
     * One entry of configs: a group with its display order, name, index and the subject rules it
     * holds, with insideRelation defaulting to OR.
     */
    public static class ConfigsBean extends BaseModel {
        /**
         * AND 且
         * OR  或
         */
        public String insideRelation = "OR";
        /**
         * 排序
         */
        public int disOrder;
        /**
         * 名称
         */
        public String name;
        /**
         * 规则索引
         */
        public int ruleIndex;
        /**
         * 子项
         */
        public List<SubjectRuleBean> subjectRule;

        public int getDisOrder() {
            return disOrder;
        }

        public void setDisOrder(int disOrder) {
            this.disOrder = disOrder;
        }

        public String getInsideRelation() {
            return insideRelation;
        }

        public void setInsideRelation(String insideRelation) {
            this.insideRelation = insideRelation;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getRuleIndex() {
            return ruleIndex;
        }

        public void setRuleIndex(int ruleIndex) {
            this.ruleIndex = ruleIndex;
        }

        /**
         * Created lazily like the outer lists, so adding a rule never needs a null check.
         */
        public List<SubjectRuleBean> getSubjectRule() {
            if(subjectRule == null){
                subjectRule = new ArrayList<>();
            }
            return subjectRule;
        }

        public void setSubjectRule(List<SubjectRuleBean> subjectRule) {
            this.subjectRule = subjectRule;
        }

        /**
         * Single rule inside a group: the property (thingModelCode, modelItemCode) compared using
         * judgeEnum, the time in that state (threshold), and the devices it covers through
         * subjectCim and subjectList.
         */
        public static class SubjectRuleBean extends BaseModel{
            /**
             * 排序
             */
            public int disOrder;
            /**
             * 进入该状态时长
             */
            public int threshold;

            public String timing;

            public int subjectNum;

            public int modeSubjectNum;

            public List<String> subjectCim;

            public String ruleCondition = "OR";

            public int getModeSubjectNum() {
                return modeSubjectNum;
            }

            public void setModeSubjectNum(int modeSubjectNum) {
                this.modeSubjectNum = modeSubjectNum;
            }

            /**
             * Declared between the methods but serialized like every other field; getSubjectList
             * creates it on demand.
             */
            public List<AutoSubjectBean> subjectList;

            /**
             * 判断符号
             */
            public String judgeEnum = "EQ";
            /**
             * 判断值
             */
            public String judgeEnumValue;

            public String thingModelName;
            public String thingModelCode;
            /**
             * 属性code
             */
            public String modelItemCode;
            /**
             * 属性名称
             */
            public String modelItemName;

            public String categoryCode;
            /**
             * 属性单位
             */
            public String unit;

            public String dataType;

            public String itemState;

            public int getSubjectNum() {
                return subjectNum;
            }

            public void setSubjectNum(int subjectNum) {
                this.subjectNum = subjectNum;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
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

            public String getCategoryCode() {
                return categoryCode;
            }

            public void setCategoryCode(String categoryCode) {
                this.categoryCode = categoryCode;
            }

            public String getRuleCondition() {
                return ruleCondition;
            }

            public void setRuleCondition(String ruleCondition) {
                this.ruleCondition = ruleCondition;
            }

            /**
             * Holds cim strings next to subjectList; the class does not keep the two lists in
             * step.
             */
            public List<String> getSubjectCim() {
                if(subjectCim == null){
                    subjectCim = new ArrayList<>();
                }
                return subjectCim;
            }

            public void setSubjectCim(List<String> subjectCim) {
                this.subjectCim = subjectCim;
            }

            public int getDisOrder() {
                return disOrder;
            }

            public void setDisOrder(int disOrder) {
                this.disOrder = disOrder;
            }

            public int getThreshold() {
                return threshold;
            }

            public void setThreshold(int threshold) {
                this.threshold = threshold;
            }

            public String getTiming() {
                return timing;
            }

            public void setTiming(String timing) {
                this.timing = timing;
            }

            /**
             * Lazy like getSubjectCim; each entry is an AutoSubjectBean that may carry its own
             * children and items.
             */
            public List<AutoSubjectBean> getSubjectList() {
                if(subjectList == null){
                    subjectList = new ArrayList<>();
                }
                return subjectList;
            }

            public void setSubjectList(List<AutoSubjectBean> subjectList) {
                this.subjectList = subjectList;
            }

            public String getJudgeEnum() {
                return judgeEnum;
            }

            public void setJudgeEnum(String judgeEnum) {
                this.judgeEnum = judgeEnum;
            }

            /**
             * Maps judgeEnum to its display sign: LE "<=", LT "<", EQ "=", GT ">", GE ">=". A
             * known symbol also overwrites the stored judgeEnumValue, so a value passed to
             * setJudgeEnumValue is lost on the next call. When StringUtils.isEmpty(judgeEnum) holds, "=" is
             * returned and the field is left unchanged.
             */
            public String getJudgeEnumValue() {
                if(StringUtils.isEmpty(judgeEnum)){
                    return "=";
                }
                switch (judgeEnum){
                    case "LE":
                        judgeEnumValue = "<=";
                        break;
                    case "LT":
                        judgeEnumValue = "<";
                        break;
                    case "EQ":
                        judgeEnumValue = "=";
                        break;
                    case "GT":
                        judgeEnumValue = ">";
                        break;
                    case "GE":
                        judgeEnumValue = ">=";
                        break;
                    default:
                        // unknown symbols show "=" without changing the stored value
                        return "=";
                }
                return judgeEnumValue;
            }

            public void setJudgeEnumValue(String judgeEnumValue) {
                this.judgeEnumValue = judgeEnumValue;
            }

            public String getModelItemCode() {
                return modelItemCode;
            }

            public void setModelItemCode(String modelItemCode) {
                this.modelItemCode = modelItemCode;
            }

            public String getModelItemName() {
                return modelItemName;
            }

            public void setModelItemName(String modelItemName) {
                this.modelItemName = modelItemName;
            }

            public String getThingModelName() {
                return thingModelName;
            }

            public void setThingModelName(String thingModelName) {
                this.thingModelName = thingModelName;
            }

            public String getThingModelCode() {
                return thingModelCode;
            }

            public void setThingModelCode(String thingModelCode) {
                this.thingModelCode = thingModelCode;
            }
        }
    }

    /**
     * Device-state trigger with the same comparison fields as SubjectRuleBean, but its id list is
     * serialized as subjectCimList rather than subjectCim, it adds triggerValue, and it has no
     * threshold, timing, disOrder or ruleCondition.
     */
    public static class SmartRuleTriggerBean extends BaseModel{
        public int subjectNum;

        public int modeSubjectNum;

        public List<String> subjectCimList;
        /**
         * 判断符号
         */
        public String judgeEnum = "EQ";
        /**
         * 判断值
         */
        public String judgeEnumValue;

        public String thingModelName;
        public String thingModelCode;
        /**
         * 属性code
         */
        public String modelItemCode;
        /**
         * 属性名称
         */
        public String modelItemName;
        /**
         * 属性单位
         */
        public String unit;

        public String categoryCode;
        /**
         * 数据类型
         */
        public String dataType;

        /**
         * Stored as text and returned unchanged; getJudgeEnumValue does not touch it.
         */
        public String triggerValue;
        /**
         * 属性状态
         */
        public String itemState;

        public List<AutoSubjectBean> subjectList;

        public int getModeSubjectNum() {
            return modeSubjectNum;
        }

        public void setModeSubjectNum(int modeSubjectNum) {
            this.modeSubjectNum = modeSubjectNum;
        }

        public String getCategoryCode() {
            return categoryCode;
        }

        public void setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
        }

        public String getItemState() {
            return itemState;
        }

        public void setItemState(String itemState) {
            this.itemState = itemState;
        }

        public int getSubjectNum() {
            return subjectNum;
        }

        public void setSubjectNum(int subjectNum) {
            this.subjectNum = subjectNum;
        }

        public String getDataType() {
            return dataType;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        /**
         * Lazy like the other list getters, so a trigger read from JSON without this key still
         * yields an empty list.
         */
        public List<String> getSubjectCimList() {
            if(subjectCimList == null){
                subjectCimList = new ArrayList<>();
            }
            return subjectCimList;
        }

        public void setSubjectCimList(List<String> subjectCimList) {
            this.subjectCimList = subjectCimList;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getTriggerValue() {
            return triggerValue;
        }

        public void setTriggerValue(String triggerValue) {
            this.triggerValue = triggerValue;
        }

        public List<AutoSubjectBean> getSubjectList() {
            if(subjectList == null){
                subjectList = new ArrayList<>();
            }
            return subjectList;
        }

        public void setSubjectList(List<AutoSubjectBean> subjectList) {
            this.subjectList = subjectList;
        }

        public String getJudgeEnum() {
            return judgeEnum;
        }

        public void setJudgeEnum(String judgeEnum) {
            this.judgeEnum = judgeEnum;
        }

        /**
         * Uses the same sign table as SubjectRuleBean: LE, LT, EQ, GT, GE map to <=, <, =, >, >=,
         * and each known code overwrites judgeEnumValue (GT stores and returns ">"). An empty
         * judgeEnum returns "=" without writing anything.
         */
        public String getJudgeEnumValue() {
            if(StringUtils.isEmpty(judgeEnum)){
                return "=";
            }
            switch (judgeEnum){
                case "LE":
                    judgeEnumValue = "<=";
                    break;
                case "LT":
                    judgeEnumValue = "<";
                    break;
                case "EQ":
                    judgeEnumValue = "=";
                    break;
                case "GT":
                    judgeEnumValue = ">";
                    break;
                case "GE":
                    judgeEnumValue = ">=";
                    break;
                default:
                    // unknown symbols show "=" without changing the stored value
                    return "=";
            }
            return judgeEnumValue;
        }

        public void setJudgeEnumValue(String judgeEnumValue) {
            this.judgeEnumValue = judgeEnumValue;
        }

        public String getThingModelName() {
            return thingModelName;
        }

        public void setThingModelName(String thingModelName) {
            this.thingModelName = thingModelName;
        }

        public String getThingModelCode() {
            return thingModelCode;
        }

        public void setThingModelCode(String thingModelCode) {
            this.thingModelCode = thingModelCode;
        }

        public String getModelItemCode() {
            return modelItemCode;
        }

        public void setModelItemCode(String modelItemCode) {
            this.modelItemCode = modelItemCode;
        }

        public String getModelItemName() {
            return modelItemName;
        }

        public void setModelItemName(String modelItemName) {
            this.modelItemName = modelItemName;
        }
    }



    /**
     * The body is whatever Gson().toJson produces for this whole object, nested lists included. It is
     * sent with the JSON media type in UTF-8.
     */
    @Override
    public RequestBody toRequestBody() {
        // Call getDateDescribe, getActionDelay and getDuration before this if their derived values
        // must be in the body, since Gson copies the fields as they stand at this moment.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),new Gson().toJson(this));
    }
}
