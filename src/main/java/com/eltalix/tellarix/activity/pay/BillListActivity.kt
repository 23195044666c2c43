/*
 * Shows sample bills in a RecyclerView, places MeKtFragment in R.id.layoutId, and titles the
 * screen with the pay_bill string. loadData builds the items and the adapter, initViews attaches
 * them, and initData only logs a ten-day date range.
 */
package com.eltalix.tellarix.activity.pay

import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.BillAdapter
import app.ahu.BillListBinding
import app.util.date.iterator
import com.eltalix.tellarix.R
import com.eltalix.tellarix.activity.BaseKtActivity
import com.eltalix.tellarix.fragment.home.MeKtFragment
import com.eltalix.tellarix.model.pay.BillDataTestModel
import net.talretra.framework.rx.view.TitleManager
import lib.base.core.util.Logger
import java.time.LocalDate

class BillListActivity : BaseKtActivity<BillListBinding>() {

    lateinit var billAdapter: BillAdapter;


    override fun initData() {
        super.initData()

        var startDate = LocalDate.now()
        var endDate = startDate.plusDays(10)

        // startDate..endDate is a ClosedRange<LocalDate> that covers today through ten days ahead,
        // with both ends included. It logs as start..end.
        var range = startDate .. endDate

        Logger.log("========" + range)

        // ClosedRange has no iterator of its own; this one comes from the imported app.util.date
        // extension, and each element it yields is logged.
        var iterator = range.iterator()
        while(iterator.hasNext()) {
            Logger.log("========" + iterator.next())
        }
    }


    override fun loadData() {
        super.loadData()

        // The adapter gets 23 identical entries, each with the label "历史" and 0.
        var billDataTestModelList = mutableListOf<BillDataTestModel>()
        billDataTestModelList.add(BillDataTestModel("历史", 0))
        billDataTestModelList.add(BillDataTestModel("历史", 0))
        billDataTestModelList.add(BillDataTestModel("历史", 0))
        billDataTestModelList.add(BillDataTestModel("历史", 0))
        billDataTestModelList.add(BillDataTestModel("历史", 0))
        billDataTestModelList.add(BillDataTestModel("历史", 0))
        billDataTestModelList.add(BillDataTestModel("历史", 0))
        billDataTestModelList.add(BillDataTestModel("历史", 0))
        billDataTestModelList.add(BillDataTestModel("历史", 0))
        billDataTestModelList.add(BillDataTestModel("历史", 0))
        billDataTestModelList.add(BillDataTestModel("历史", 0))
        billDataTestModelList.add(BillDataTestModel("历史", 0))
        billDataTestModelList.add(BillDataTestModel("历史", 0))
        billDataTestModelList.add(BillDataTestModel("历史", 0))
        billDataTestModelList.add(BillDataTestModel("历史", 0))
        billDataTestModelList.add(BillDataTestModel("历史", 0))
        billDataTestModelList.add(BillDataTestModel("历史", 0))
        billDataTestModelList.add(BillDataTestModel("历史", 0))
        billDataTestModelList.add(BillDataTestModel("历史", 0))
        billDataTestModelList.add(BillDataTestModel("历史", 0))
        billDataTestModelList.add(BillDataTestModel("历史", 0))
        billDataTestModelList.add(BillDataTestModel("历史", 0))
        billDataTestModelList.add(BillDataTestModel("历史", 0))

        // billAdapter is lateinit and set only here, so loadData must run before initViews reads
        // it.
        billAdapter = BillAdapter(R.layout.item_bill_deal_success_layout, billDataTestModelList)
    }

    override fun initViews() {
        super.initViews()

        // A LinearLayoutManager lays the bill rows out in a single vertical list.
        binding.feedRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.feedRecyclerView.adapter = billAdapter

        replaceFragment(R.id.layoutId, MeKtFragment(), false)
    }


    /**
     * A null builder passes through unchanged, so the title is set only when the base supplies a
     * builder.
     */
    override fun configTitle(builder: TitleManager.Builder?): TitleManager.Builder? {
        builder?.setTitle(resources.getString(R.string.pay_bill))
        return builder
    }
}
