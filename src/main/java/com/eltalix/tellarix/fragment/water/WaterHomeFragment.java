/*
 * Shows the water home screen: a three-page tab pager of EnergyPayListFragment lists, a house
 * picker, and links to the recharge and query screens. initParams builds the page fragments and
 * starts the first house fetch. initEvents wires the clicks and keeps the tab strip and pager in
 * step. initViewData attaches the pager adapter, so the fragments list must be filled before the
 * adapter is set. loadHouses rebuilds the house list in houseAdapter and keeps the earlier choice
 * when it still exists; it then either opens the picker dialog or hands the chosen house to the
 * host WaterMainActivity.
 */
package com.eltalix.tellarix.fragment.water;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.WaterMainActivity;
import com.eltalix.tellarix.activity.water.InvestActivity;
import com.eltalix.tellarix.activity.water.PayQueryActivity;
import com.eltalix.tellarix.fragment.BaseLazyFragment;
import com.eltalix.tellarix.model.water.WaterHouseModel;

import app.ui.adapter.WaterHouseAdapter2;
import app.api.core.ApiClient;
import app.dialog.timepicker.DialogFactory;
import app.ui.widget.BottomChoiceDialog;

import androidx.fragment.app.FragmentPagerAdapter;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.rx.response.CernoHttpCommonResponse;

import skin.support.flycotablayout.widget.SkinSlidingTabLayout;

@ContentView(R.layout.fragment_water_home)
public class WaterHomeFragment extends BaseLazyFragment implements View.OnClickListener {
    @BindView(R.id.tv_invest)
    public TextView tv_invest;
    @BindView(R.id.listTableLayout)
    public SkinSlidingTabLayout listTableLayout;
    @BindView(R.id.queryImg)
    public ImageView queryImg;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.tv_houseId)
    public TextView tv_houseId;
    @BindView(R.id.view_statusbar)
    public View view_statusbar;
    /**
     * Page fragments in tab order. instantiateItem in TabPagerAdapter overwrites each entry with
     * the instance the fragment manager actually attaches, so applyFilter reaches the live pages.
     */
    public ArrayList<EnergyPayListFragment> fragments = new ArrayList<>();
    /**
     * Tab labels from the energy_invest_array resource. Its size is the page count, so it must not
     * exceed the three fragments built in initFragments.
     */
    public List<String> tabTitles;

    /**
     * Created on first use in openHouseSelector and reused on every later call.
     */
    public BottomChoiceDialog houseSelectDialog;
    public WaterHouseAdapter2 houseAdapter;
    /**
     * Backing list handed to houseAdapter; loadHouses clears and refills it through the adapter's
     * data.
     */
    public List<WaterHouseModel> houseList = new ArrayList();
    /**
     * Last filter chosen on PayQueryActivity, sent back to it on the next launch so the query
     * screen opens with the previous choice; empty and 0 until the first result arrives.
     */
    public ArrayList<String> investTypes=new ArrayList<>();
    public int investTime=0;


    @Override
    public void initParams() {
        super.initParams();

        // Any post on the orders_refresh bus reloads the houses without opening the picker,
        // including the post sent when a house is confirmed in openHouseSelector. The observer is
        // tied to this fragment's lifecycle.
        com.jeremyliao.liveeventbus.LiveEventBus.get("orders_refresh").observe(this, value -> loadHouses(false));

        // The adapter must exist before loadHouses runs, because the response handler reads and
        // refills it.
        houseAdapter = new WaterHouseAdapter2(R.layout.item_houseid_check_layout, houseList);

        loadHouses(false);

        initFragments();
    }

    /**
     * Builds one page per filter value, each fragment getting a different int under int_key: -1, 0
     * and 1 in tab order.
     */
    public final void initFragments() {
        tabTitles = Arrays.asList(getResources().getStringArray(R.array.energy_invest_array));
        EnergyPayListFragment f = new EnergyPayListFragment();
        Bundle b = new Bundle();
        b.putInt("int_key", -1);
        f.setArguments(b);
        fragments.add(f);

        EnergyPayListFragment fra = new EnergyPayListFragment();
        Bundle bu = new Bundle();
        bu.putInt("int_key", 0);
        fra.setArguments(bu);
        fragments.add(fra);

        EnergyPayListFragment fraa = new EnergyPayListFragment();
        Bundle bab = new Bundle();
        bab.putInt("int_key", 1);
        fraa.setArguments(bab);
        fragments.add(fraa);
    }

    @Override
    public void initEvents() {
        super.initEvents();

        tv_invest.setOnClickListener(this);
        queryImg.setOnClickListener(this);
        tv_houseId.setOnClickListener(this);

        listTableLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                //点击tab时，点击的tab字体大小改变为20sp
                viewPager.setCurrentItem(position);
                updateTabTextSize(position);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
        // Swipes change the page without touching the tab strip, so this listener moves the tab
        // highlight and font sizes to match.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                listTableLayout.setCurrentTab(i);
                updateTabTextSize(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Tapping a row in the picker only marks it checked; the choice takes effect when the
        // dialog's confirm button is pressed in openHouseSelector.
        houseAdapter.setOnItemClickListener((adapter, view, position) -> houseAdapter.checkItem(position));
    }

    @Override
    public void initViewData(Bundle bun) {
        super.initViewData(bun);
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(tabPagerAdapter);
        // With three pages, a limit of 3 keeps every page alive while off screen.
        viewPager.setOffscreenPageLimit(3);//设置ViewPager的缓存页数
        listTableLayout.setViewPager(viewPager);
        // Applies the selected and normal sizes for the starting page before any tab or page event
        // arrives.
        updateTabTextSize(0);  //初始化tab的字体大小
        queryImg.setOnClickListener(this);
    }

    /**
     * Sets the tab at selectedPosition to 20sp and every other tab to 13sp; for example, selecting
     * 1 of three tabs gives 13, 20, 13.
     */
    public final void updateTabTextSize(int selectedPosition) {
        //点击tab时字体大小变化
        for (int i = 0; i < listTableLayout.getTabCount(); i++) {
            TextView tabView = listTableLayout.getTitleView(i);
            if (selectedPosition == i) {
                //设置点击这个tab的时候，这个tab变大
                tabView.setTextSize(20);
            } else {
                //其他的tab为普通大小
                tabView.setTextSize(13);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.queryImg: {
                Intent myintent = new Intent(getHostActivity(), PayQueryActivity.class);
                Bundle b = new Bundle();
                // Passes the current filter so PayQueryActivity can show it; the chosen filter
                // comes back in onActivityResult under the same request code 10023.
                b.putStringArrayList("invest_type", investTypes);
                b.putInt("invest_time", investTime);
                myintent.putExtras(b);
                startActivityForResult(myintent,10023);
            }
            break;
            case R.id.tv_houseId: {

                houseAdapter.checkSelected();
                // Reloads before showing the picker so the dialog lists fresh houses; true makes
                // loadHouses open the dialog once the data arrives.
                loadHouses(true);
            }
            break;
            case R.id.tv_invest: {
                // The button is hidden when the fetched house list is empty, so a tap here sends
                // the currently checked house, possibly the id-0 all-houses entry.
                startActivity(new Intent(getActivity(), InvestActivity.class).putExtra("object_key", houseAdapter.getCheckedItem()).putExtra("boolean_key", true));
            }
            break;
        }
    }

    /**
     * Fetches the house list and rebuilds the adapter. When checkFlag is true the picker opens
     * afterwards; when it is false the checked house goes straight to the host activity.
     */
    public final void loadHouses(boolean checkFlag) {
        RequestHelper.subscribe(ApiClient.getInstance().fetchWaterHouseList(), new HttpSubscriber<CernoHttpCommonResponse<List<WaterHouseModel>>>(this) {
            @Override
            public void onNext(CernoHttpCommonResponse<List<WaterHouseModel>> respone) {
                super.onNext(respone);
                if (respone.isResponseOK()) {

                    // Remember the choice before clearing so it can be restored in the new list.
                    WaterHouseModel model = houseAdapter.getCheckedItem();

                    houseAdapter.clearItems();

                    if (respone.getData().size() == 0) {
                        tv_invest.setVisibility(View.GONE);
                    } else {
                        tv_invest.setVisibility(View.VISIBLE);
                        //id为0的项代表全部房产
                        houseAdapter.getData().add(new WaterHouseModel(0l));
                        // Real houses follow the all-houses entry, so index 0 is the placeholder
                        // whenever the list is not empty.
                        houseAdapter.getData().addAll(respone.getData());
                        houseAdapter.getData().get(0).setChecked(true);
                        tv_houseId.setText(getResources().getString(R.string.all_housecode));
                    }
                    // Restores an earlier specific house by walking the list: the first id match
                    // is checked and every earlier row is unchecked, including the all-houses row.
                    // Example: an earlier id 7 and new ids 0, 3, 7 leave only 7 checked, with its
                    // house code as the label. An earlier id-0 choice skips this and keeps the
                    // default.
                    if (model != null)
                        if (model.getId() != 0l) {
                            for (int i = 0; i < houseAdapter.getData().size(); i++) {
                                if (houseAdapter.getData().get(i).getId() == model.getId()) {
                                    houseAdapter.getData().get(i).setChecked(true);

                                    tv_houseId.setText(model.getHouseCode());
                                    break;
                                } else
                                    houseAdapter.getData().get(i).setChecked(false);
                            }
                            // When the earlier house is gone, every row ends unchecked, so the
                            // all-houses row is checked again; the label still shows the
                            // all-houses text set above.
                            if (houseAdapter.getCheckedItem() == null && !houseAdapter.getData().isEmpty())
                                houseAdapter.getData().get(0).setChecked(true);
                        }


                    // Keeps the adapter's selected model in step with the checked row before it is
                    // handed out.
                    houseAdapter.setSelectedModel(houseAdapter.getCheckedItem());
                    // The cast below requires the host to be a WaterMainActivity.
                    if (checkFlag) {
                        openHouseSelector();
                    } else
                        ((WaterMainActivity) getHostActivity()).setHouseModel(houseAdapter.getCheckedItem());
                }
            }
        });
    }

    public final void openHouseSelector() {
        // The dialog is built once; later calls reuse it with the same adapter, whose data
        // loadHouses refreshes in place.
        if (houseSelectDialog == null) {
            houseSelectDialog = DialogFactory.createDialogWithExtra(getHostActivity(), houseAdapter, new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    houseAdapter.setSelectedModel(houseAdapter.getCheckedItem());

                    if (houseAdapter.getCheckedItem() != null) {
                        // Id 0 is the all-houses placeholder, shown with the shared label instead
                        // of a house code.
                        if (houseAdapter.getCheckedItem().getId() == 0l) {
                            tv_houseId.setText(getResources().getString(R.string.all_housecode));
                        } else
                            tv_houseId.setText(houseAdapter.getCheckedItem().getHouseCode());
                        ((WaterMainActivity) getHostActivity()).setHouseModel(houseAdapter.getCheckedItem());
                        // Tells bus listeners that the house changed; this fragment's own observer
                        // then reloads the list.
                        com.jeremyliao.liveeventbus.LiveEventBus.get("orders_refresh").post("true");
                        houseSelectDialog.dismiss();
                    } else
                        ToastUtils.makeWarning(getHostActivity(), "请选择房产").show();
                }
            }, refreshView -> {
                // Pull-to-refresh reloads without reopening the picker; finishRefresh is called
                // right away, not when the response arrives.
                loadHouses(false);
                refreshView.finishRefresh();
            });
        }

        houseSelectDialog.show();
    }

    /**
     * Pages come from fragments and titles from tabTitles, both indexed by the same position.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The manager may return an instance it already holds instead of the one in fragments,
            // so the list is pointed at that instance.
            EnergyPayListFragment f = (EnergyPayListFragment) super.instantiateItem(container, position);
            fragments.set(position, f);
            return f;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK, and 10023 matches the request started from queryImg.
        if (resultCode == -1 && requestCode == 10023) {

            // Stored so the next query launch opens with these values.
            investTime = data.getExtras().getInt("invest_time");
            investTypes=data.getExtras().getStringArrayList("invest_type");

            // Every page gets the same time and type filter.
            for (EnergyPayListFragment fragment : fragments) {
                fragment.applyFilter(investTime,data.getExtras().getStringArrayList("invest_type"));
            }
        }
    }
}
