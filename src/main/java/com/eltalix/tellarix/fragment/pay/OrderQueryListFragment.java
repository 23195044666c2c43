/*
 * Shows order lists in a swipeable pager of OrderStatusFragment pages under a sliding tab strip,
 * with a search box and a query screen that feed filters to every page. initParams builds the page
 * fragments and reads the tab titles, initViewData wires the adapter and the tabs, and initEvents
 * keeps tabs, pages and tab styling in step. The time and status filter models are shared state:
 * they go out to OrderQueryActivity, come back through onActivityResult and are pushed to all
 * pages, and any page change wipes them and resets each page's filter. Typing in the search box
 * forwards the trimmed text to every page.
 */
package com.eltalix.tellarix.fragment.pay;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.pay.OrderQueryActivity;
import com.eltalix.tellarix.fragment.BaseLazyFragment;
import com.eltalix.tellarix.model.EventBusModel;
import com.eltalix.tellarix.model.pay.OrderQueryCheckModel;

import androidx.fragment.app.FragmentPagerAdapter;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.util.Logger;
import lib.base.core.util.StringUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ContentView(R.layout.fragment_order_list_layout)
public class OrderQueryListFragment extends BaseLazyFragment implements View.OnClickListener {

    @BindView(R.id.backImg)
    public ImageView backImg;

    @BindView(R.id.listTableLayout)
    public SlidingTabLayout listTableLayout;

    @BindView(R.id.viewPager)
    public ViewPager viewPager;

    @BindView(R.id.queryImg)
    public ImageView queryImg;

    @BindView(R.id.search_ll_search)
    public LinearLayout search_ll_search;

    @BindView(R.id.searchEdit)
    public EditText searchEdit;

    @BindView(R.id.deleteBtn)
    public ImageView deleteBtn;

    /**
     * Tab titles from a string array resource; their count sets how many pages the adapter
     * reports.
     */
    public List<String> orderStatusTitles;

    /**
     * Current query filters, where null means no filter; they are sent to the query screen so it
     * opens with the last choice, and cleared on every page change.
     */
    public OrderQueryCheckModel orderTimeModel;
    public OrderQueryCheckModel orderStatusModel;

    /**
     * Indexed by pager position; entries start as the fragments built in initParams and are
     * replaced by whatever the FragmentManager hands back in instantiateItem.
     */
    public ArrayList<OrderStatusFragment> statusFragments = new ArrayList<>();

    public void setOrderStatusModel(OrderQueryCheckModel orderStatusModel) {
        this.orderStatusModel = orderStatusModel;
    }

    public void setOrderTimeModel(OrderQueryCheckModel orderTimeModel) {
        this.orderTimeModel = orderTimeModel;
    }

    @Override
    public void initParams() {
        super.initParams();
        orderStatusTitles = Arrays.asList(getResources().getStringArray(R.array.order_status_array));

        // Three pages at positions 0, 1 and 2 carry int_key argument values 0, 1 and 4 in that
        // order, so the argument value is not the position.
        Fragment fragment1 = new OrderStatusFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("int_key", 0);
        fragment1.setArguments(bundle1);
        statusFragments.add((OrderStatusFragment) fragment1);

        Fragment fragment2 = new OrderStatusFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("int_key", 1);
        fragment2.setArguments(bundle2);
        statusFragments.add((OrderStatusFragment) fragment2);

        Fragment fragment3 = new OrderStatusFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("int_key", 4);
        fragment3.setArguments(bundle3);
        statusFragments.add((OrderStatusFragment) fragment3);
    }

    @Override
    public void initEvents() {
        super.initEvents();
        backImg.setOnClickListener(this);
        search_ll_search.setOnClickListener(this);
        listTableLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // Moving the pager also fires onPageSelected when the page actually changes, so a
                // tab tap clears the filters too.
                viewPager.setCurrentItem(position);
                syncTabStyle(position);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                listTableLayout.setCurrentTab(i);

                // Switching pages clears the query filters on every list
                syncTabStyle(i);
                orderTimeModel = null;
                orderStatusModel = null;
                for (OrderStatusFragment fragment : statusFragments) {
                    fragment.applyFilter(null, null, "");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is hidden while the box is empty and shown otherwise.
                if (StringUtils.isEmpty(s.toString())) {
                    deleteBtn.setVisibility(View.GONE);
                } else {
                    deleteBtn.setVisibility(View.VISIBLE);
                }
                // Each text change passes the trimmed text to every page, not only the visible
                // one.
                for (OrderStatusFragment fragment : statusFragments) {
                    fragment.showSearchEmpty(s.toString().trim());
                }
            }
        });
    }

    /**
     * Restyles every tab: with position 1, tab 1 becomes 20sp opaque white and tabs 0 and 2 become
     * 13sp white with alpha 0x88, about 53% opaque. It runs after each tab tap, each page change
     * and once at setup.
     */
    public final void syncTabStyle(int position) {
        for (int i = 0; i < listTableLayout.getTabCount(); i++) {
            TextView tab = listTableLayout.getTitleView(i);
            if (position == i) {
                tab.setTextSize(20f);
                tab.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                tab.setTextSize(13f);
                tab.setTextColor(Color.parseColor("#88FFFFFF"));
            }
        }
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        super.initViewData(savedInstanceState);
        OrderPagerAdapter pagerAdapter = new OrderPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive, enough for all three list
        // fragments to stay created while swiping.
        viewPager.setOffscreenPageLimit(3);
        // The tab strip is attached after the adapter is set, so it has pages to build its tabs
        // from.
        listTableLayout.setViewPager(viewPager);

        // Page 0 is shown first, so its tab gets the selected style at setup.
        syncTabStyle(0);

        queryImg.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled result changes nothing; request 10014 is the
        // one started by the query button in onClick.
        if (resultCode == -1) {
            if (requestCode == 10014) {

                // When another page was showing, this fires onPageSelected, which clears the
                // filters on every page.
                viewPager.setCurrentItem(0);

                // The delayed run on this thread's Handler comes after that clearing, so the
                // returned filters are the ones that stay, and the current search text is kept
                // alongside them.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        for (OrderStatusFragment fragment : statusFragments) {

                            // The same two extras are read on each loop pass, so the shared models
                            // end up holding the returned values, or null for an extra the query
                            // screen did not send.
                            orderTimeModel = (OrderQueryCheckModel) data.getExtras().getSerializable("order_time");
                            orderStatusModel = (OrderQueryCheckModel) data.getExtras().getSerializable("order_status");
                            fragment.applyFilter(orderTimeModel, orderStatusModel, searchEdit.getText().toString().trim());
                        }
                    }
                }, 80);
            } else if (requestCode == 10017) {
                // Moving to page 0 first lets onPageSelected clear the filters before the search
                // below is applied.
                viewPager.setCurrentItem(0);
                // Setting the text also runs the TextWatcher, which updates the clear button and
                // calls showSearchEmpty on every page before the filter below is applied.
                String result = data.getExtras().getString("string_key");
                searchEdit.setText(result);
                for (OrderStatusFragment fragment : statusFragments) {
                    fragment.applyFilter(null, null, result);
                }
            }
            // Both branches end with the first tab selected, matching page 0.
            listTableLayout.setCurrentTab(0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backImg:
                getHostActivity().finish();
                break;
            case R.id.queryImg:
                // Opens the query screen with the current filters, so its selection starts from
                // them; the result comes back to onActivityResult under 10014.
                Intent intent = new Intent(getHostActivity(), OrderQueryActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("int_key", 0);
                bundle.putSerializable("order_time", orderTimeModel);
                bundle.putSerializable("order_status", orderStatusModel);
                intent.putExtras(bundle);
                startActivityForResult(intent, 10014);
                break;
            case R.id.deleteBtn:
                // setText runs the watcher, which hides the clear button and forwards the empty
                // text; the loop then sends the empty text to each page as well.
                searchEdit.setText("");
                for (OrderStatusFragment fragment : statusFragments) {
                    fragment.showSearchEmpty("");
                }
                break;
            case R.id.search_ll_search:
                Logger.debug("search_ll_search");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusModel message) {
    }

    /**
     * Serves pages from statusFragments, with count and titles from orderStatusTitles, so both
     * lists must line up by position. If the titles outnumber the fragments, getItem throws
     * IndexOutOfBoundsException.
     */
    public class OrderPagerAdapter extends FragmentPagerAdapter {

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return statusFragments.get(position);
        }

        @Override
        public int getCount() {
            return orderStatusTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return orderStatusTitles.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super.instantiateItem returns the fragment already registered in the child
            // FragmentManager for this position when there is one, such as after recreation;
            // writing it back makes later filter calls reach the instance that is actually
            // attached.
            OrderStatusFragment f = (OrderStatusFragment) super.instantiateItem(container, position);
            statusFragments.set(position, f);
            return f;
        }
    }
}
