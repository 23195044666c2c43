/*
 * Pairs a name with a list of integer indexes and never hands out a null list.
 */
package com.eltalix.tellarix.model.pay;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class BillSearchDetailModel extends BaseModel {

    public String name;
    public List<Integer> includeIndexList;


    public BillSearchDetailModel(String name){
        this.name = name;
    }


    public List<Integer> getIncludeIndexList() {
        // A null list yields a fresh empty list that is not stored, so anything added to the
        // returned list is lost until setIncludeIndexList is called.
        return includeIndexList==null?new ArrayList<>():includeIndexList;
    }

    public String getName() {
        return name;
    }

    public void setIncludeIndexList(List<Integer> includeIndexList) {
        this.includeIndexList = includeIndexList;
    }

    public void setName(String name) {
        this.name = name;
    }
}
