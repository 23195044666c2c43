/*
 * Shows alarm lists in a pager of three AlarmListFragment pages under a sliding tab strip, above a
 * horizontal list of alarm type items that filter the visible page. initData2 runs from
 * beforeSetContentView and builds the titles, the fragments and the type adapter from the alarm
 * type passed in the intent. initView then wires up the pager, and initData attaches the
 * listeners. The tab and page listeners select each other and restyle the titles through
 * highlightTab. Tapping a type item toggles it and sends the checked values to the current page as
 * a comma-joined filter.
 */
package com.eltalix.tellarix.activity.alarm;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.fragment.alarm.AlarmListFragment;
import com.eltalix.tellarix.model.alarm.AlarmTypeDetailModel;

import androidx.fragment.app.FragmentPagerAdapter;

import com.flyco.tablayout.listener.OnTabSelectListener;
import app.ui.adapter.AlarmTypeAdapter;
import app.contract.Marker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.util.Logger;

import net.talretra.framework.rx.view.FeedRootRecyclerView;
import net.talretra.framework.rx.view.HackyViewPager;
import net.talretra.framework.rx.view.TitleManager;

@ContentView(R.layout.activity_alarm_ahu_new_list)
public class AlarmAhuListActivity extends BaseActivity implements View.OnClickListener, Marker {

    @Override
    public boolean isAllowShowProgressUI() {
        return true;
    }

    /**
     * Static wrapper the listeners use to restyle the tab titles.
     */
    public static void selectTabFrom(AlarmAhuListActivity activity, int tab) {
        activity.highlightTab(tab);
    }

    /**
     * Returns the live list; the pager adapter replaces its entries with the fragments the
     * FragmentManager actually attaches.
     */
    public static ArrayList getFragments(AlarmAhuListActivity activity) {
        return activity.fragments;
    }

    @BindView(R.id.listTableLayout)
    public SlidingTabLayout listTableLayout;

    @BindView(R.id.viewPage)
    public HackyViewPager viewPage;

    @BindView(R.id.feetRecyclerView)
    public FeedRootRecyclerView feetRecyclerView;

    /**
     * Alarm type read from the launching intent's int_key extra and handed to every page as
     * string_key.
     */
    public int selectedType;
    public List<String> tabTitles;
    public ArrayList<AlarmListFragment> fragments = new ArrayList<>();

    public List<AlarmTypeDetailModel> arithmeticList;
    public AlarmTypeAdapter arithmeticAdapter;

    @Override
    public void beforeSetContentView() {

        super.beforeSetContentView();
        // getExtras() is null for an intent without extras, so the launcher must supply int_key.
        selectedType = getIntent().getExtras().getInt("int_key");
        List<HashMap<String, Object>> typeMapList = new ArrayList<HashMap<String, Object>>();
        // Runs here so tabTitles, fragments and arithmeticAdapter exist before initView and
        // initData read them.
        initData2();
    }

    @Override
    public TitleManager.Builder applyTitleStyle(TitleManager.Builder titleBuilder) {
        titleBuilder.setTitle("告警列表");
        return titleBuilder;
    }

    @Override
    public void initData() {
        super.initData();
        listTableLayout.setCurrentTab(0);
        // Size 20 matches highlightTab's selected style for the starting tab.
        listTableLayout.getTitleView(0).setTextSize(20);
        listTableLayout.setOnTabSelectListener(new OnTabSelectListener() {
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // Tab taps move the pager and page changes move the tab strip, so swipes and taps
                // stay in step; each path restyles the titles.
                viewPage.setCurrentItem(position);
                selectTabFrom(AlarmAhuListActivity.this, position);
            }
        });
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                listTableLayout.setCurrentTab(position);
                selectTabFrom(AlarmAhuListActivity.this, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        arithmeticAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The current page's fragment is looked up by pager index; a tap while that page
                // is requesting is ignored and leaves the checks unchanged.
                int fIndex = viewPage.getCurrentItem();
                AlarmListFragment asf = (AlarmListFragment) AlarmAhuListActivity.getFragments(AlarmAhuListActivity.this).get(fIndex);
                if (asf.isRequesting()) {
                    return;
                }
                AlarmTypeDetailModel arithmeticModel = arithmeticList.get(position);
                arithmeticModel.setChecked(!arithmeticModel.isChecked());
                arithmeticAdapter.notifyDataSetChanged();
                String selectArithmetic = "";
                // Joins the checked values in list order. With the first and third items checked
                // and values 1 and 3, the string becomes 1,3 once the trailing comma is cut. With
                // none checked, an empty string goes to filterList.
                for (AlarmTypeDetailModel model : arithmeticList) {
                    if (model.isChecked()) {
                        selectArithmetic += (model.getValue() + ",");
                    }
                }
                if (!TextUtils.isEmpty(selectArithmetic)) {
                    selectArithmetic = selectArithmetic.substring(0, selectArithmetic.length() - 1);
                }

                Logger.debug("selectArithmetic = " + selectArithmetic);
                ((AlarmListFragment) AlarmAhuListActivity.getFragments(AlarmAhuListActivity.this).get(fIndex)).filterList(selectArithmetic);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // The type items scroll horizontally in their own list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        feetRecyclerView.setLayoutManager(layoutManager);
        feetRecyclerView.setAdapter(arithmeticAdapter);
        viewPage.setOffscreenPageLimit(tabTitles.size());
        AlarmPagerAdapter pageAdapter = new AlarmPagerAdapter(getSupportFragmentManager());
        viewPage.setAdapter(pageAdapter);

        viewPage.setOffscreenPageLimit(3);
        listTableLayout.setViewPager(viewPage);
        // Styles the titles for page 0 once the strip is bound to the pager.
        highlightTab(0);
    }

    @Override
    public void onClick(View v) {
        // Only the ivBack view closes the activity; other clicks do nothing.
        if (v.getId() == R.id.ivBack) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public final void highlightTab(int index) {
        // Selected title: size 20, opaque white; others: size 13, white with alpha 0x88.
        for (int i = 0; i < listTableLayout.getTabCount(); i++) {
            TextView tv = listTableLayout.getTitleView(i);
            if (index == i) {
                tv.setTextSize(20);
                tv.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                tv.setTextSize(13);
                tv.setTextColor(Color.parseColor("#88FFFFFF"));
            }
        }
    }

    public final void initData2() {
        List<Boolean> x = new ArrayList<Boolean>();
        x.add(true);
        x.add(true);
        x.add(true);
        List<Boolean> y = new ArrayList<Boolean>();
        y.add(true);
        y.add(true);
        y.add(true);
        List<Boolean> z = new ArrayList<Boolean>();
        z.add(true);
        z.add(true);
        z.add(true);

        // Titles come from the alarm_array resource, while fragments always holds three pages.
        // getCount uses the titles and getItem indexes fragments, so the array must not have more
        // than three entries.
        tabTitles = new ArrayList<String>();
        arithmeticList = new ArrayList<>();
        String[] titles = getResources().getStringArray(R.array.alarm_array);
        Collections.addAll(tabTitles, titles);
        AlarmListFragment alarmFragment = new AlarmListFragment();
        {
            Bundle args = new Bundle();
            // The pages differ only in int_key (0, 2 and 4); string_key carries selectedType as
            // text, so 7 becomes "7".
            args.putInt("int_key", 0);
            args.putString("string_key", selectedType + "");
            alarmFragment.setArguments(args);
        }
        alarmFragment.onStatusEvent(this);

        fragments.add(alarmFragment);
        alarmFragment = new AlarmListFragment();
        alarmFragment.onStatusEvent(this);
        {
            Bundle args = new Bundle();
            args.putInt("int_key", 2);
            args.putString("string_key", selectedType + "");
            alarmFragment.setArguments(args);
        }
        fragments.add(alarmFragment);
        alarmFragment = new AlarmListFragment();
        alarmFragment.onStatusEvent(this);
        {
            Bundle args = new Bundle();
            args.putInt("int_key", 4);
            args.putString("string_key", selectedType + "");
            alarmFragment.setArguments(args);
        }
        alarmFragment.onStatusEvent(this);
        fragments.add(alarmFragment);

        // The adapter wraps this same list, so toggling isChecked and calling notifyDataSetChanged
        // updates the items on screen.
        arithmeticList.addAll(AlarmTypeDetailModel.getArithmeticList());

        arithmeticAdapter = new AlarmTypeAdapter(R.layout.item_alarm_type_list_layout, arithmeticList);
    }

    public class AlarmPagerAdapter extends FragmentPagerAdapter {

        public AlarmPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // On re-creation the FragmentManager may return an already attached fragment instead
            // of the one from getItem. Storing it back keeps getFragments pointing at the instance
            // on screen, which the filter tap relies on.
            AlarmListFragment f = (AlarmListFragment) super.instantiateItem(container, position);
            fragments.set(position, f);
            return f;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }
    }
}
