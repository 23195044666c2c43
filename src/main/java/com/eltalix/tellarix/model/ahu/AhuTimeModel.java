package com.eltalix.tellarix.model.ahu;

import net.talretra.framework.rx.model.BaseModel;

import java.util.List;

/**
 * A timer task of a device: at time, repeating on the week days of expression (comma separated
 * codes, null or empty for once), it sends its commands. status "1" means enabled.
 */
public class AhuTimeModel extends BaseModel {
    private Integer id;
    private String time;
    private String loopType;
    private String expression;
    private String status;
    private List<CommandListBean> commandList;
    /**
     * The switch state shown in the list; until it is set it follows status.
     */
    private Boolean check;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLoopType() {
        return loopType;
    }

    public void setLoopType(String loopType) {
        this.loopType = loopType;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<CommandListBean> getCommandList() {
        return commandList;
    }

    public void setCommandList(List<CommandListBean> commandList) {
        this.commandList = commandList;
    }

    public boolean isCheck() {
        return check != null ? check : "1".equals(status);
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * Label for the repeat of the task: 仅一次, 每天, 工作日, 周末 or 自定义.
     */
    public String workDay() {
        if (expression == null || expression.isEmpty()) {
            return "仅一次";
        }
        switch (expression) {
            case "MON,TUE,WED,THU,FRI,SAT,SUN":
                return "每天";
            case "MON,TUE,WED,THU,FRI":
                return "工作日";
            case "SAT,SUN":
                return "周末";
            default:
                return "自定义";
        }
    }

    /**
     * A command of the task; value is what it writes, "1" to switch on.
     */
    public static class CommandListBean extends BaseModel {
        private String cim;
        private String itemCode;
        private String value;

        public String getCim() {
            return cim;
        }

        public void setCim(String cim) {
            this.cim = cim;
        }

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
