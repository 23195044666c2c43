/*
 * Holds one panel's cim, a space id, an error flag and a list of panel items. Each item carries
 * codes, a value, a scene id and name, and two drawable ids for the selected and unselected
 * states. The outer model only stores these values; its one piece of logic is the null-safe list
 * getter.
 */
package com.eltalix.tellarix.model.scene;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class SceneSpacePanelNumModel extends BaseModel {

    /**
     * Defaults to false, and only setError or a direct write sets it.
     */
    public boolean isError;
    public String panelCim;
    public List<PanelItemListBean> panelItemList;
    public int spaceId;

    public String getPanelCim() {
        return panelCim;
    }

    public List<PanelItemListBean> getPanelItemList() {
        // A null field yields a fresh empty ArrayList on each call, so callers can iterate without
        // a null check. Anything added to that fresh list is not kept; call setPanelItemList to
        // store a list.
        return panelItemList == null ? new ArrayList<>() : panelItemList;
    }

    public int getSpaceId() {
        return spaceId;
    }

    public boolean isError() {
        return isError;
    }

    public void setError(boolean error) {
        isError = error;
    }

    public void setPanelCim(String panelCim) {
        this.panelCim = panelCim;
    }

    public void setPanelItemList(List<PanelItemListBean> panelItemList) {
        this.panelItemList = panelItemList;
    }

    public void setSpaceId(int spaceId) {
        this.spaceId = spaceId;
    }

    public static class PanelItemListBean extends BaseModel {

        public String itemCode;
        /**
         * selectBg and notSelectBg are plain ints with no initial value, so both read 0 until set.
         */
        public int selectBg;
        public int notSelectBg;
        public String sceneName;
        public String sceneId;
        public String tuyaCode;
        public String value;

        public String getItemCode() {
            return itemCode;
        }

        public int getNotSelectBg() {
            return notSelectBg;
        }

        public String getSceneId() {
            return sceneId;
        }

        public String getSceneName() {
            return sceneName;
        }

        public int getSelectBg() {
            return selectBg;
        }

        public String getTuyaCode() {
            return tuyaCode;
        }

        public String getValue() {
            return value;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public void setNotSelectBg(int notSelectBg) {
            this.notSelectBg = notSelectBg;
        }

        public void setSceneId(String sceneId) {
            this.sceneId = sceneId;
        }

        public void setSceneName(String sceneName) {
            this.sceneName = sceneName;
        }

        public void setSelectBg(int selectBg) {
            this.selectBg = selectBg;
        }

        public void setTuyaCode(String tuyaCode) {
            this.tuyaCode = tuyaCode;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
