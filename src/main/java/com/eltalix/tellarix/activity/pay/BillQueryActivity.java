/*
 * Builds a three-page screen whose pages are the bill, order and refund list fragments, each
 * paired with a tab. setupTabs runs from initView and creates the pager adapter from a list of
 * fragment arguments. Tab titles come from a separate list, so the two lists must agree in order
 * and length. Two listeners keep the tab strip and the pager on the same index in both directions.
 */
package com.eltalix.tellarix.activity.pay;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.fragment.pay.BillQueryListFragment;
import com.eltalix.tellarix.fragment.pay.OrderQueryListFragment;
import com.eltalix.tellarix.fragment.pay.RefundQueryListFragment;
import com.eltalix.tellarix.model.BaseFragmentArgs;
import com.eltalix.tellarix.model.HomeTabEntity;

import app.ui.adapter.FragmentArgsPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;

import net.talretra.framework.rx.view.TitleManager;

/**
 * 账单、订单、退款查询界面
 */
@ContentView(R.layout.activity_bill_equery_layout)
public class BillQueryActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    public ViewPager viewPager;
    @BindView(R.id.tabLayout)
    public CommonTabLayout tabLayout;
    /**
     * Built in setupTabs, so it stays null until initView has run.
     */
    public FragmentArgsPagerAdapter pagerAdapter;

    @Override
    public TitleManager.Builder applyTitleStyle(TitleManager.Builder titleManager) {
        titleManager.setTitle(getResources().getString(R.string.pay_fee_list));
        return titleManager;
    }


    @Override
    public void initView() {
        super.initView();
        setupTabs();
    }

    @SuppressWarnings("unchecked")
    public final void setupTabs() {
        // One empty Bundle is shared by all three pages, so none of them receives page-specific
        // arguments.
        Bundle bundle = new Bundle();
        List<BaseFragmentArgs> data = new ArrayList<>();
        BaseFragmentArgs args = new BaseFragmentArgs(BillQueryListFragment.class, R.string.pay_fee_list, R.drawable.selector_icon_back);
        args.addBundle(bundle);
        data.add(args);

        BaseFragmentArgs args1 = new BaseFragmentArgs(OrderQueryListFragment.class, R.string.service, R.drawable.selector_icon_back);
        args1.addBundle(bundle);
        data.add(args1);

        BaseFragmentArgs args3 = new BaseFragmentArgs(RefundQueryListFragment.class,  R.string.pay_back_record, R.drawable.selector_icon_back);
        args3.addBundle(bundle);
        data.add(args3);
        FragmentManager manager = getSupportFragmentManager();
        getContext();
        pagerAdapter = new FragmentArgsPagerAdapter(manager, this, data);
        // A limit equal to the page count (3) keeps every page alive once created, so switching
        // tabs does not recreate the fragments.
        viewPager.setOffscreenPageLimit(data.size());
        viewPager.setAdapter(pagerAdapter);
        // Titles and icons shown in the strip come from this list, not from the string and
        // drawable ids given to BaseFragmentArgs above.
        tabLayout.setTabData(HomeTabEntity.getPayTabList());
        // Both widgets start at index 0, so they agree before the listeners are attached.
        viewPager.setCurrentItem(0);
        tabLayout.setCurrentTab(0);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // Selecting a tab moves the pager; the page listener below mirrors swipes back to
                // the tab strip.
                viewPager.setCurrentItem(position);

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }
        });
    }
}
