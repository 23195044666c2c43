/*
 * Pairs a space name, given at construction, with a list of integer indices.
 */
package com.eltalix.tellarix.model.scene.edit;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class EnergizeSpaceSearchModel extends BaseModel {

    /**
     * Never returns null. When the field is null, a fresh empty list is returned without being
     * stored, so anything added to it is lost; use setIncludeIndexList to keep a list.
     */
    public List<Integer> getIncludeIndexList() {
        return includeIndexList == null ? new ArrayList<>() : includeIndexList;
    }

    public String spaceName;

    public String getSpaceName() {
        return spaceName;
    }

    public List<Integer> includeIndexList;

    public EnergizeSpaceSearchModel(String name) {
        spaceName = name;
    }

    public void setSpaceName(String spaceName) {
        this.spaceName = spaceName;
    }

    public void setIncludeIndexList(List<Integer> includeIndexList) {
        this.includeIndexList = includeIndexList;
    }
}
