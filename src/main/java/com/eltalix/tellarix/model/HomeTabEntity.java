package com.eltalix.tellarix.model;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.app.App;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

/**
 * One tab of a CommonTabLayout. The lists below give the tabs in the order of the pager pages
 * they select.
 */
public class HomeTabEntity implements CustomTabEntity {
    private String title;
    private int selectedIcon;
    private int unSelectedIcon;

    public HomeTabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }

    /**
     * The two bottom tabs of the main screens: the home page (page 0) and the me page (page 1).
     */
    public static ArrayList<CustomTabEntity> getHomeTabList() {
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new HomeTabEntity(App.getInstance().getString(R.string.home), 0, 0));
        tabs.add(new HomeTabEntity(App.getInstance().getString(R.string.me), 0, 0));
        return tabs;
    }

    /**
     * The three tabs of BillQueryActivity: bills, service orders and refunds, in pager order.
     */
    public static ArrayList<CustomTabEntity> getPayTabList() {
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        tabs.add(new HomeTabEntity(App.getInstance().getString(R.string.pay_fee_list), 0, 0));
        tabs.add(new HomeTabEntity(App.getInstance().getString(R.string.service), 0, 0));
        tabs.add(new HomeTabEntity(App.getInstance().getString(R.string.pay_back_record), 0, 0));
        return tabs;
    }
}
