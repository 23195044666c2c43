/*
 * Generic paged-list envelope holding one page's items together with pageRow, startPage and
 * totalRow.
 */
package com.eltalix.tellarix.model;

import java.util.ArrayList;
import java.util.List;

import net.talretra.framework.rx.model.BaseModel;

public class ServerListBean<T extends BaseModel> extends BaseModel {


    public  List<T> list;
    public int pageRow;
    public int startPage;
    public int totalRow;


    /**
     * A null list yields a new empty ArrayList that is not stored, so adding to it does not change
     * this bean.
     */
    public List<T> getList() {
        if (list==null)
        {
            return new ArrayList<>();
        }

        return list;
    }


    public int getTotalRow() {
        return totalRow;
    }



    /**
     * Example: a 5-item list gives totalRow 5, pageRow 100 and startPage 0.
     */
    public void testInit(List<T> list){
        this.list=list;
        this.pageRow=100;
        this.startPage=0;
        this.totalRow=list.size();
    }
}
