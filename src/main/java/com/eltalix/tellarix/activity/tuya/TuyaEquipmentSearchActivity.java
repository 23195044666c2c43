/*
 * Shows a two-page device search screen, with a manual search fragment and an automatic search
 * fragment, under a tab bar tied to a pager. beforeSetContentView fills the fragment list, and
 * initData later hands that list to a pager adapter, so the list must be complete before initData
 * runs. The tabs take their text from the titles array, which must stay the same length as
 * fragments. An EventBus message with code 10032 switches the view back to the first tab.
 */
package com.eltalix.tellarix.activity.tuya;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.fragment.tuya.TuYaAutoSearchContainerFragment;
import com.eltalix.tellarix.fragment.tuya.TuYaHandSearchFragment;
import com.eltalix.tellarix.model.EventBusModel;
import com.eltalix.tellarix.widget.NoScrollViewPager;

import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.adapter.FragmentTabAdapter;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@ContentView(R.layout.activity_tuya_equipment_search)
public class TuyaEquipmentSearchActivity extends BaseActivity implements View.OnClickListener {
  @BindView(R.id.noViewPage)
  public NoScrollViewPager noViewPage;
  @BindView(R.id.tab_layout)
  public TabLayout tabLayout;
  @BindView(R.id.backImg)
  public ImageView backImg;
  @BindView(R.id.topLayout)
  public RelativeLayout topLayout;
  /**
   * Titles line up by index with fragments, so getPageTitle(i) names fragments.get(i).
   */
  public String[] titles = {"手动添加","自动发现"};
  public List<Fragment> fragments = new ArrayList<>();
  @Override
  public void beforeSetContentView() {
    super.beforeSetContentView();
    EventBus.getDefault().register(this);
    TuYaHandSearchFragment tuYaHandSearchFragment = new TuYaHandSearchFragment();//手动查找界面
    fragments.add(tuYaHandSearchFragment);
    TuYaAutoSearchContainerFragment tuYaAutoSearchContainerFragment = new TuYaAutoSearchContainerFragment();//自动查找界面
    fragments.add(tuYaAutoSearchContainerFragment);
    FragmentTabAdapter tabAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments);

  }

  @Override
  public void initData() {
    super.initData();

    backImg.setOnClickListener(this);

    noViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }
    });
    // The adapter reads the shared fragments list on every call, so getCount returns 2 here, and
    // positions 0 and 1 return the manual and the automatic fragment.
    noViewPage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
      @Override
      public Fragment getItem(int position) {
        return fragments.get(position);
      }

      @Override
      public int getCount() {
        return fragments.size();
      }

      @Override
      public CharSequence getPageTitle(int position) {
        return titles[position];
      }
    });
  }

  @Override
  public void initView() {
    super.initView();
    for (int i = 0; i < titles.length; i++) {
      TabLayout.Tab tab = tabLayout.newTab();
      tab.setText(titles[i]);
      tabLayout.addTab(tab);
    }

    // setupWithViewPager clears the tab bar and rebuilds it from the adapter's page titles;
    // passing false means later adapter changes do not refresh the tabs.
    tabLayout.setupWithViewPager(noViewPage, false);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.backImg:
        finish();
        break;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unregistering here stops delivery to onGetMessage, which began with the registration in
    // beforeSetContentView.
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onGetMessage(EventBusModel messageEvent) {
    // All other codes are ignored; tab 0 is the manual search page.
    if (messageEvent.getCode() == 10032) {
      tabLayout.getTabAt(0).select();
    }
  }
}
