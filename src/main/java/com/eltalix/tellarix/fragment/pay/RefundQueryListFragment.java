/*
 * Hosts three refund-list pages in a ViewPager under a tab strip, along with a search field and a
 * button that opens a filter screen, and pushes every filter change into each page. Time and
 * status filters come back from that screen in onActivityResult and are kept in timeFilter and
 * statusFilter, so the next launch can start from them. The search text goes to every page on each
 * edit. Swiping to another page clears the time and status filters on all pages, and pages report
 * removed filter chips back through setTimeFilter and setStatusFilter.
 */
package com.eltalix.tellarix.fragment.pay;

import android.app.Activity;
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
import lib.base.core.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ContentView(R.layout.fragment_pay_refund_list_layout)
public class RefundQueryListFragment extends BaseLazyFragment implements View.OnClickListener {
    /**
     * Holds one page per tab, in tab order, and each page's "int_key" argument (0, 1, 4) becomes
     * its tabType. instantiateItem overwrites entries with the instances the pager actually shows,
     * so the loops over this list reach the live pages.
     */
    public ArrayList<RefundStatusFragment> fragments = new ArrayList<>();

    @BindView
    public SlidingTabLayout listTableLayout;
    @BindView
    public ViewPager viewPager;
    @BindView
    public ImageView queryImg;
    @BindView
    public ImageView backImg;
    @BindView
    public LinearLayout search_ll_search;//搜索框
    @BindView
    public EditText searchEdit;//搜索内容
    @BindView
    public ImageView deleteBtn;
    /**
     * The adapter takes its page count and titles from this list, but getItem reads fragments at
     * the same position, so the string array must not be longer than fragments.
     */
    public List<String> statusTitles;
    /**
     * These hold the last filters returned by the query screen and are sent back to it when
     * queryImg is tapped. Null means no filter, and both are reset whenever the visible page
     * changes.
     */
    public OrderQueryCheckModel timeFilter, statusFilter;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventBusModel eventModel) {

    }

    @Override
    public void initParams() {
        super.initParams();

        statusTitles = Arrays.asList(getResources().getStringArray(R.array.refund_status_array));//装入所有状态集合

        RefundStatusFragment f1 = new RefundStatusFragment();
        Bundle b1 = new Bundle();
        b1.putInt("int_key", 0);
        f1.setArguments(b1);
        fragments.add(f1);

        RefundStatusFragment f2 = new RefundStatusFragment();
        Bundle b2 = new Bundle();
        b2.putInt("int_key", 1);
        f2.setArguments(b2);
        fragments.add(f2);

        RefundStatusFragment f3 = new RefundStatusFragment();
        Bundle b3 = new Bundle();
        b3.putInt("int_key", 4);
        f3.setArguments(b3);
        fragments.add(f3);
    }

    @Override
    public void initEvents() {
        super.initEvents();
        backImg.setOnClickListener(this);
        search_ll_search.setOnClickListener(this);
        listTableLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);//当列表类型切换是viewpager跳到对应页面
                selectTab(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                listTableLayout.setCurrentTab(position);//滑动是选中对应tab
                selectTab(position);

                // A page switch drops both filters here and on every page. Each page also gets an
                // empty search keyword and reloads its list.
                timeFilter = null;
                statusFilter = null;

                for (RefundStatusFragment statusFragment : fragments) {
                    statusFragment.applyFilters(null, null, "");
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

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
                // The clear button shows only while the field holds text. The trimmed text goes to
                // every page, so each keystroke reloads all three lists.
                if (StringUtils.isEmpty(s.toString())) {
                    deleteBtn.setVisibility(View.GONE);
                } else {
                    deleteBtn.setVisibility(View.VISIBLE);
                }
                for (RefundStatusFragment refundStatusFragment : fragments) {
                    refundStatusFragment.setSearchKeyword(s.toString().trim());
                }
            }
        });
    }


    @Override
    public void initViewData(Bundle savedInstanceState) {
        super.initViewData(savedInstanceState);
        // Order matters here: setViewPager builds the tab titles from this adapter, and
        // selectTab(0) restyles nothing until those title views exist.
        viewPager.setAdapter(new RefundPagerAdapter(getChildFragmentManager()));
        // With three pages, a limit of 3 keeps all of them created, so the calls made to every
        // entry in fragments find their views in place.
        viewPager.setOffscreenPageLimit(3);
        listTableLayout.setViewPager(viewPager);
        selectTab(0);

        queryImg.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
    }

    /**
     * Makes the title at position large (20) and opaque white, and every other title smaller (13)
     * with alpha 0x88. Both tab taps and swipes call it, so the style follows the current page.
     */
    public final void selectTab(int position) {
        for (int i = 0; i < listTableLayout.getTabCount(); i++) {
            TextView textView = listTableLayout.getTitleView(i);
            if (position == i) {
                textView.setTextSize(20);
                textView.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                textView.setTextSize(13);
                textView.setTextColor(Color.parseColor("#88FFFFFF"));
            }
        }
    }

    /**
     * Serves the prebuilt pages in fragments instead of creating new ones in getItem.
     */
    public class RefundPagerAdapter extends FragmentPagerAdapter {
        public RefundPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return statusTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return statusTitles.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // When the FragmentManager already holds a fragment for this position, for example
            // after the host was recreated, super returns that one without calling getItem.
            // Writing it back keeps fragments pointing at the instances on screen.
            RefundStatusFragment f = (RefundStatusFragment) super.instantiateItem(container, position);
            fragments.set(position, f);
            return f;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled, so a cancelled screen leaves the filters as they
        // were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10014) {
                // Moving to the first page can fire onPageSelected, which clears every filter.
                // Applying the returned filters after an 80 ms delay lets that reset run first, so
                // it does not wipe them.
                viewPager.setCurrentItem(0);//切换到第一个tab

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        for (RefundStatusFragment refundStatusFragment : fragments) {
                            timeFilter = (OrderQueryCheckModel) data.getExtras().getSerializable("order_time");
                            statusFilter = (OrderQueryCheckModel) data.getExtras().getSerializable("order_status");
                            // The status filter only takes effect on the page whose tabType is 0.
                            // A null keyword replaces each page's searchKeyword, so the search
                            // term is not sent with the next request.
                            refundStatusFragment.applyFilters(timeFilter, statusFilter, null);
                        }

                    }
                }, 80);
            } else if (requestCode == 10017) {
                // setText runs the TextWatcher above, which already passes the trimmed text to
                // every page. applyFilters then clears time and status on each page and reloads
                // again with the untrimmed result.
                String result = data.getExtras().getString("string_key");
                searchEdit.setText(result);

                for (RefundStatusFragment refundStatusFragment : fragments) {
                    refundStatusFragment.applyFilters(null, null, result);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.queryImg:
                // Opens the query screen with the current filters so it can start from them. Its
                // answer returns with request code 10014 in onActivityResult.
                Intent intent = new Intent(getHostActivity(), OrderQueryActivity.class);
                Bundle b = new Bundle();
                b.putInt("int_key", 1);
                b.putSerializable("order_time", timeFilter);
                b.putSerializable("order_status", statusFilter);
                intent.putExtras(b);
                startActivityForResult(intent, 10014);
                break;
            case R.id.backImg:
                getHostActivity().finish();
                break;
            case R.id.deleteBtn://删除关键词
                // Clearing the field also runs the watcher, which hides this button and sends the
                // empty keyword to each page.
                searchEdit.setText("");
                for (RefundStatusFragment refundStatusFragment : fragments) {
                    refundStatusFragment.setSearchKeyword("");
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A page calls this and setTimeFilter when the user removes one of its filter chips, so the
     * next query screen launch does not bring that filter back.
     */
    public void setStatusFilter(OrderQueryCheckModel model) {
        statusFilter = model;
    }

    public void setTimeFilter(OrderQueryCheckModel model) {
        timeFilter = model;
    }
}
