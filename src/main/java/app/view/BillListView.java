/*
 * Screen contract through which a list of bill search details reaches the view.
 */
package app.view;

import com.eltalix.tellarix.model.pay.BillSearchDetailModel;

import app.base.ContextHost;

import java.util.List;

public interface BillListView extends ContextHost {
    void showBills(List<BillSearchDetailModel> list);
}
