/*
 * Carries one page of payment orders from a paged query. pageNumber and pageSize place the page,
 * totalElements counts the orders across all pages, and result holds this page's entries, which
 * getResult replaces with an empty list when unset.
 */
package com.eltalix.tellarix.model.water;

import net.talretra.framework.rx.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the water account's payment orders, with the paging counts.
 */
public class WaterOrderPageModel extends BaseModel {
    private int pageNumber;
    private int pageSize;
    private int totalElements;
    private List<WaterOrderModel> result;

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    /**
     * Never null.
     */
    public List<WaterOrderModel> getResult() {
        // The empty list is kept in the field, so later additions to the returned list remain on
        // the page.
        if (result == null) {
            result = new ArrayList<>();
        }
        return result;
    }

    public void setResult(List<WaterOrderModel> result) {
        this.result = result;
    }
}
