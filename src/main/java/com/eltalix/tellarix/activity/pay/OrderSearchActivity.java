/*
 * Shows a searchable list of bills and returns the one the user picks to the caller. The "int_key"
 * extra decides whether the presenter searches by order (0) or by refund (any other value). The
 * presenter receives the search box and sends results back through showBills, which replaces the
 * adapter's contents. Tapping a row sets RESULT_OK with that row's name under "string_key" and
 * finishes. The adapter is built before the content view so that it already exists when initView
 * attaches it.
 */
package com.eltalix.tellarix.activity.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseMvpActivity;
import com.eltalix.tellarix.model.pay.BillSearchDetailModel;
import com.eltalix.tellarix.widget.LinearLayoutCommonDividerDecorate;

import app.ui.adapter.BillSearchAdapter;
import app.presenter.BillSearchPresenter;
import app.view.BillListView;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;

import net.talretra.framework.rx.view.FeedRootRecyclerView;
import net.talretra.framework.rx.view.TitleManager;

// 订单搜索
@ContentView(R.layout.activity_bill_search_layout)
public class OrderSearchActivity extends BaseMvpActivity<BillSearchPresenter> implements BillListView, View.OnClickListener {
    @BindView(R.id.feetRecyclerView)
    FeedRootRecyclerView feetRecyclerView;

    @BindView(R.id.cancelBtn)
    Button cancelBtn;

    @BindView(R.id.searchEdit)
    EditText searchEdit;

    /**
     * Created in beforeSetContentView with an empty list; showBills later changes that same
     * backing list in place.
     */
    BillSearchAdapter adapter;
    /**
     * Read from the "int_key" extra: 0 selects order search and any other value selects refund
     * search. getExtras() is used directly, so the starting intent must carry a bundle.
     */
    int searchType = 0;


    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        searchType = getIntent().getExtras().getInt("int_key");

        List<BillSearchDetailModel> temps = new ArrayList<>();
        adapter = new BillSearchAdapter(R.layout.item_bill_search_layout, temps);
    }

    @Override
    public TitleManager.Builder applyTitleStyle(TitleManager.Builder titleBuilder) {
        titleBuilder.setTitle(getResources().getString(R.string.bill_search));
        return titleBuilder;
    }

    @Override
    public void initData() {
        super.initData();
        cancelBtn.setOnClickListener(this);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads through the outer adapter field, not the callback parameter; position
                // indexes the list that showBills last filled.
                String str = OrderSearchActivity.this.adapter.getData().get(position).getName();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("string_key", str);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

    }

    @Override
    public void initView() {
        super.initView();
        feetRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        feetRecyclerView.addDecoration(new LinearLayoutCommonDividerDecorate(this, 1f, 0f, 0f,
                0x1AFFFFFF, true));
        feetRecyclerView.setAdapter(adapter);
        // The search starts once here, after the adapter is attached, so results arriving through
        // showBills have a list to render into. Both branches pass true as the second argument.
        if (searchType == 0) {
            presenter.loadBillsByOrder(searchEdit, true);
        } else {
            this.presenter.loadBillsByRefund(searchEdit, true);
        }
    }

    @Override
    public void showBills(List<BillSearchDetailModel> billSearchModels) {
        // The keyword is taken from the current box text, trimmed, before the data swap, so
        // rebound rows see the new keyword. Clear followed by addAll keeps the adapter's own list
        // object, and notifyDataSetChanged redraws every row. An empty result leaves the list
        // empty.
        adapter.setKeyword(searchEdit.getText().toString().trim());
        adapter.getData().clear();
        adapter.getData().addAll(billSearchModels);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void initInjection() {
        // Fills the presenter field that initView calls into.
        createPresenterComponent().inject(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelBtn:
                // No setResult call happens on this path, so the caller receives the default
                // canceled result.
                finish();
                break;
            default:
                break;
        }
    }
}
