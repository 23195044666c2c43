package app.ui.adapter

import com.eltalix.tellarix.model.pay.BillDataTestModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Rows take their whole look from layoutResourceId; model fields never reach the view.
 */
class BillAdapter(layoutResourceId: Int, data: MutableList<BillDataTestModel>) :
    BaseQuickAdapter<BillDataTestModel, BaseViewHolder>(layoutResourceId, data) {

    // Items are shown as laid out; nothing is bound.
    override fun convert(helper: BaseViewHolder, model: BillDataTestModel?) {
    }


}
