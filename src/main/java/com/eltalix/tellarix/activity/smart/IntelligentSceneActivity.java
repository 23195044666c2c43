/*
 * Shows a project's scenes as pages of a ViewPager driven by a sliding tab strip, under a
 * collapsing header whose background image fades and changes with the scene type. Intent extras
 * read in beforeSetContentView choose the mode. In one mode showAutoSceneOnly builds a single
 * AutoSceneFragment page; in the other loadSceneTypes builds one SceneFragment per scene type
 * fetched from the server. Both paths rebuild the shared typeNames and sceneFragments lists, which
 * the inner pager adapter reads directly, and then refresh the adapter, the tab strip and the
 * offscreen limit. The activity passes itself to each SceneFragment and AutoSceneFragment it
 * creates, except the bare one added for an empty response; onIndexChanged updates the header for
 * the current tab, and a bottom dialog switches between the two modes.
 */
package com.eltalix.tellarix.activity.smart;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.app.App;
import com.eltalix.tellarix.enums.SceneTypeEnum;
import com.eltalix.tellarix.fragment.scene.AutoSceneFragment;
import com.eltalix.tellarix.fragment.scene.SceneFragment;
import com.eltalix.tellarix.model.scene.SceneResponseTypeModel;
import com.eltalix.tellarix.model.smart.SmartHardProjectFloorShopModel;
import com.eltalix.tellarix.widget.dialog.CommonDialog;
import com.jaeger.library.StatusBarUtil;

import app.api.core.ApiClient;
import app.prefs.AppConstants;
import app.prefs.SpPreferences;
import app.contract.IndexListener;
import app.dialog.timepicker.ScreenUtils;
import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;
import app.dialog.holder.DialogViewHolder;
import app.dialog.holder.ItemChildClickListener;
import app.dialog.holder.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.util.DensityUtils;
import lib.base.core.util.Logger;
import lib.base.core.util.StringUtils;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.view.HackyViewPager;
import net.talretra.framework.rx.view.TitleManager;

/**
 * The layout comes from the ContentView annotation, and the fields marked with BindView are view
 * references from that layout. Clicks on the back button, the mode label and the add button are
 * handled by onClick, and fragment reports arrive through onIndexChanged.
 */
@ContentView(R.layout.activity_intelligent_scene_layout)
public class IntelligentSceneActivity extends BaseActivity implements View.OnClickListener, IndexListener {

    @BindView(R.id.listTableLayout)
    public SlidingTabLayout listTableLayout;
    @BindView(R.id.viewPage)
    public HackyViewPager viewPage;
    @BindView(R.id.ivBack)
    public ImageView ivBack;
    @BindView(R.id.addBtn)
    public ImageButton addBtn;
    @BindView(R.id.tv_switch)
    public TextView tv_switch;
    @BindView(R.id.search_layout)
    public RelativeLayout search_layout;
    @BindView(R.id.slidBg)
    public RelativeLayout slidBg;
    @BindView(R.id.sceneLayout)
    public RelativeLayout sceneLayout;
    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;
    @BindView(R.id.sceneTxt)
    public TextView sceneTxt;
    @BindView(R.id.noDataTxt)
    public TextView noDataTxt;
    @BindView(R.id.sceneNumTxt)
    public TextView sceneNumTxt;
    @BindView(R.id.buildNameTxt)
    public TextView buildNameTxt;
    /**
     * Width in pixels of the scene title text plus the count text, minus 5dp. measureTitleGap
     * recomputes it, and the app bar listener uses it to bound the title margin.
     */
    public int titleGap = 0;

    /**
     * Holds the pages in the same order as typeNames. The adapter takes its count from typeNames
     * and its items from this list, so both lists must always be rebuilt together.
     */
    public ArrayList<SceneFragment> sceneFragments;
    public SceneFragmentPagerAdapter pagerAdapter;
    public List<String> typeNames;

    /**
     * Set in initView to the action bar height plus the status bar height, and used as the upper
     * bound for the header translation.
     */
    public int toolbarOffset;//滑动隐藏的偏移

    /**
     * Refreshed from the layout height of sceneTxt on every app bar offset change.
     */
    public int titleHeight;

    /**
     * Kept in a field so that a new applySceneBackground call can cancel the running fade before
     * it starts its own.
     */
    public ValueAnimator bgAnimator;
    /**
     * Read from the "serial_key" extra. Its name fills buildNameTxt, and it is forwarded to each
     * SceneFragment and to the add screens.
     */
    public SmartHardProjectFloorShopModel projectModel;
    /**
     * Built on the first showSwitchDialog call and reused afterwards.
     */
    public CommonDialog switchDialog;
    public BaseRecyclerAdapter dialogAdapter;
    /**
     * Mode labels in a fixed order: when the dialog is submitted, index 0 runs loadSceneTypes and
     * index 1 runs showAutoSceneOnly.
     */
    public List<String> dialogItems = new ArrayList<>();
    /**
     * The row highlighted in the switch dialog. onActivityResult also reads it to choose which
     * loader to run. It starts at 0 in both modes.
     */
    public int selectedIndex = 0;
    /**
     * Comes from "boolean_key" and defaults to false. When true, the add button is hidden, the
     * switch and add buttons get no click listener, and only the auto page is built.
     */
    public boolean autoOnly = false;
    /**
     * Set only in auto-only mode, from "string_key_1", and passed on to AutoSceneFragment under
     * the same key.
     */
    public String defaultSceneName = "";


    /**
     * Shows the chosen tab's title at 20sp in opaque white and every other title at 13sp in white
     * with alpha 0x88. An index at or beyond the tab count changes nothing; for example,
     * highlightTab(0) with no tabs returns at once.
     */
    public final void highlightTab(int currIndex) {

        if (currIndex >= listTableLayout.getTabCount()) {
            return;
        }

        for (int i = 0; i < listTableLayout.getTabCount(); i++) {
            TextView tabView = listTableLayout.getTitleView(i);
            if (currIndex == i) {
                tabView.setTextSize(20);
                tabView.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                tabView.setTextSize(13);
                tabView.setTextColor(Color.parseColor("#88FFFFFF"));
            }
        }
    }

    /**
     * Measures the glyph bounds of the current texts through their Paint rather than the laid-out
     * view widths, so it works before layout. For example, text widths of 120px and 40px, with 5dp
     * converting to 15px, give a titleGap of 145.
     */
    public final void measureTitleGap() {
        Rect sceneRect = new Rect();
        sceneTxt.getPaint().getTextBounds(sceneTxt.getText(), 0, sceneTxt.getText().toString().length(), sceneRect);
        Rect countRect = new Rect();
        sceneNumTxt.getPaint().getTextBounds(sceneNumTxt.getText(), 0, sceneNumTxt.getText().toString().length(), countRect);
        titleGap = (sceneRect.right - sceneRect.left) + (countRect.right - countRect.left) - DensityUtils.dp2px(5);
    }

    /**
     * Runs before any view exists, so it only prepares the lists, a first adapter and the state
     * taken from the extras bundle, which it reads directly.
     */
    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        sceneFragments = new ArrayList<>();
        typeNames = new ArrayList<>();
        pagerAdapter = new SceneFragmentPagerAdapter(getSupportFragmentManager());
        projectModel = (SmartHardProjectFloorShopModel) getIntent().getExtras().getSerializable("serial_key");
        autoOnly = getIntent().getExtras().getBoolean("boolean_key", false);
        if (autoOnly) {
            defaultSceneName = getIntent().getExtras().getString("string_key_1");
        }
        // The order matters: the dialog maps index 0 and 1 to the two loaders, and tv_switch text
        // is compared against these exact strings.
        dialogItems.add("一键执行");
        dialogItems.add("自动化");
    }

    @Override
    public TitleManager.Builder applyTitleStyle(TitleManager.Builder builder) {
        builder.setTitle(getResources().getString(R.string.smart_condition));
        return builder;
    }

    @Override
    public void initView() {
        super.initView();
        // Moves the search row below the status bar, because initStatusBar makes the status bar
        // translucent over the header image.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) search_layout.getLayoutParams();
        layoutParams.topMargin = DensityUtils.getStatusBarHeight(getBaseContext());
        search_layout.setLayoutParams(layoutParams);
        int left = sceneTxt.getLayoutParams().height;

        int height = sceneTxt.getLayoutParams().height;
        // The header translation computed in the app bar listener is clamped between the status
        // bar height and this value.
        toolbarOffset = DensityUtils.getActionBarHeight(this) + DensityUtils.getStatusBarHeight(this);
        buildNameTxt.setText(projectModel.getName());
        initStatusBar();
        // A placeholder count so that measureTitleGap measures a string of realistic width before
        // any fragment reports its size.
        sceneNumTxt.setText(". 0个");
        measureTitleGap();
        // Replaces the adapter made in beforeSetContentView. typeNames is still empty here, so the
        // offscreen limit passed next is 0, which ViewPager raises to its minimum of 1; each
        // loader sets the limit again after it rebuilds the pages.
        pagerAdapter = new SceneFragmentPagerAdapter(getSupportFragmentManager());
        viewPage.setAdapter(pagerAdapter);
        viewPage.setOffscreenPageLimit(typeNames.size());
        listTableLayout.setViewPager(viewPage);
        // 隐藏tab
        listTableLayout.setVisibility(View.INVISIBLE);
        // The office image is the default background until applySceneBackground picks one for a
        // scene type.
        slidBg.setBackgroundResource(R.mipmap.icon_office_bg);
        highlightTab(0);
        // Auto-only mode skips the network request. tv_switch shows the second label, so the add
        // button would choose the auto add screen.
        if (autoOnly) {
            addBtn.setVisibility(View.INVISIBLE);
            tv_switch.setText("自动化");
            showAutoSceneOnly();
        } else {
            loadSceneTypes();
        }

        Logger.debug("translationY ," + toolbarOffset);
    }

    /**
     * Wires all the listeners. Tab selection and page selection each bring the other widget in
     * line, then update the highlight, the count and the background for the new position.
     */
    @Override
    public void initData() {
        super.initData();
        ivBack.setOnClickListener(this);

        if (!autoOnly) {
            tv_switch.setOnClickListener(this);
            addBtn.setOnClickListener(this);
        }

        listTableLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                Logger.debug("typeAdapter == ");
                viewPage.setCurrentItem(position);

                highlightTab(position);
                // This relies on sceneFragments having an entry at every tab position, which holds
                // because the tabs are built from typeNames at the same time.
                onIndexChanged(position, sceneFragments.get(position).getItemCount());
                applySceneBackground(sceneFragments.get(position).getSceneType());
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                Logger.debug("typeAdapter == ");
                if (listTableLayout != null) {
                    listTableLayout.setCurrentTab(position);
                    highlightTab(position);
                    onIndexChanged(position, sceneFragments.get(position).getItemCount());
                    applySceneBackground(sceneFragments.get(position).getSceneType());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // verticalOffset is 0 when the app bar is fully expanded and becomes more negative as it
        // collapses, down to minus the total scroll range.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                Logger.debug("isFist == ," + toolbarOffset);
                if (Math.abs(verticalOffset) >= (appBarLayout.getTotalScrollRange()) * 2 / 3) {
                    if (slidBg.getBackground() != null) slidBg.getBackground().setAlpha(0);
                }
                measureTitleGap();
                int toolbarTemp = DensityUtils.getStatusBarHeight(IntelligentSceneActivity.this);
                // Example: with toolbarOffset 200 and verticalOffset -100, the result is 200 - 80
                // = 120. The two checks below clamp it to the range from the status bar height up
                // to toolbarOffset.
                int translationY = (int) (toolbarOffset + verticalOffset * 0.8f);
                if (translationY > toolbarOffset) {
                    translationY = toolbarOffset;
                }
                if (translationY <= toolbarTemp) {
                    translationY = toolbarTemp;
                }

                // Example: with toolbarOffset 200 and a status bar of 60 (difference 140),
                // verticalOffset -210 gives -210 / 3 / 140 + 1 = 0.5, so the background alpha
                // becomes 127. Alpha reaches 0 at an offset of -420 and is clamped there; at
                // offset 0 it is 1.
                float alpha = verticalOffset / 3f / (toolbarOffset - toolbarTemp) + 1;

                if (alpha < 0) {
                    alpha = 0f;
                }
                Logger.debug("alpha === " + alpha);
                if (slidBg.getBackground() != null)
                    slidBg.getBackground().setAlpha((int) (255 * alpha));
                // Scale rises as alpha falls. Alpha 0.5 gives 0.9, and any alpha of about 0.444 or
                // less gives the cap of 1.
                float scale = (1f - alpha) * 1.8f;
                if (scale > 1f) scale = 1f;

                // Example: with a screen width of 1080 and titleGap 200, the base is 540 - 100 =
                // 440. At scale 0.9 that gives 440 * 0.9 * 1.2 = 475, which the upper clamp lowers
                // to 440. The lower clamp is 18dp.
                int x = (int) ((DensityUtils.getScreenWidth() / 2 - titleGap / 2) * scale * 1.2);
                Logger.debug("alpha =marginLeft== " + x + "," + (DensityUtils.getScreenWidth() / 2 - titleGap / 2) + "," + scale);
                if (x < DensityUtils.dp2px(18)) {
                    x = DensityUtils.dp2px(18);
                }

                if (x > DensityUtils.getScreenWidth() / 2 - titleGap / 2) {
                    x = DensityUtils.getScreenWidth() / 2 - titleGap / 2;
                }
                titleHeight = sceneTxt.getLayoutParams().height;

                Logger.debug("translationY " + translationY + "," + verticalOffset + "," + alpha + "," + (toolbarOffset - toolbarTemp) + "," + (verticalOffset / 2) + "," + scale + "," + x);
                // This check runs after the alpha is set above, so a fully collapsed bar always
                // ends with the background hidden.
                if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (slidBg.getBackground() != null) slidBg.getBackground().setAlpha(0);
                }
            }
        });
    }

    /**
     * Creates the bottom list dialog once and shows the same instance on every later call. The
     * list adapter is built inside the bind-view callback and captures dialogItems and
     * selectedIndex.
     */
    public final void showSwitchDialog() {

        if (switchDialog == null) {

            CommonDialog.Builder builder = new CommonDialog.Builder(getSupportFragmentManager());
            builder.setLayoutRes(R.layout.dialog_bottom_list);
            builder.setScreenWidthAspect(this, 1f)
                    .setScreenHeightAspect(this, 0f)
                    .setGravity(Gravity.BOTTOM)
                    .setTag("DialogTest")
                    .setDimAmount(0.6f)
                    .setAnimationRes(R.style.common_bottom_dialog_style)
                    .setCancelableOutside(true)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                        }
                    })
                    .setOnBindViewListener(new ItemClickListener() {
                        @Override
                        public void onItemClick(DialogViewHolder holder) {

                            RecyclerView rv = holder.findView(R.id.rv);
                            DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
                            int bgUrl = ContextCompat.getColor(getContext(), R.color.white_20_percent);
                            divider.setDrawable(new ColorDrawable(bgUrl));
                            rv.addItemDecoration(divider);
                            dialogAdapter = new BaseRecyclerAdapter<String>(getContext(), dialogItems, R.layout.item_device_type_layout) {

                                @Override
                                public void convert(final BaseViewHolder holder, final String bean, final int position) {

                                    View itemView = holder.itemView;
                                    itemView.setPadding(DensityUtils.dp2px(16), 0, DensityUtils.dp2px(16), 0);

                                    TextView title = (TextView) holder.getView(R.id.tv_title);
                                    title.setText(bean);
                                    // Each row's text colour and tick follow selectedIndex.
                                    // Tapping a row only moves this highlight; the mode changes
                                    // only when the dialog is submitted.
                                    title.setTextColor(selectedIndex == position ? ContextCompat.getColor(getContext(), R.color.selected_text) : ContextCompat.getColor(getContext(), R.color.white));
                                    View select = holder.getView(R.id.iv_select);
                                    select.setVisibility(selectedIndex == position ? View.VISIBLE : View.INVISIBLE);

                                    // Matches the exact label strings from dialogItems. Any other
                                    // label would keep whatever image the row layout already has.
                                    switch (bean) {
                                        case "自动化":
                                            holder.setImageResource(R.id.iv_label, selectedIndex == position ? R.mipmap.icon_auto_selected : R.mipmap.icon_auto);
                                            break;
                                        case "一键执行":

                                            holder.setImageResource(R.id.iv_label, selectedIndex == position ? R.mipmap.icon_not_auto_selected : R.mipmap.icon_not_auto);
                                            break;
                                    }
                                }

                                @Override
                                public void bindItemClickListeners(BaseViewHolder holder, int viewType) {
                                    holder.setItemClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            int holderPosition = holder.getAdapterPosition();
                                            // -1 is RecyclerView.NO_POSITION, returned when the
                                            // holder is no longer bound to an adapter position, so
                                            // such a tap is ignored.
                                            if (holderPosition == -1) {
                                                return;
                                            }
                                            selectedIndex = holderPosition;
                                            notifyDataSetChanged();
                                        }
                                    });
                                }
                            };
                            rv.setAdapter(dialogAdapter);
                        }
                    })
                    .addOnClickListener(R.id.cancel_tv, R.id.submit_tv, R.id.tv_1, R.id.tv_2)
                    .setOnViewClickListener(new ItemChildClickListener() {
                        @Override
                        public void onChildClick(DialogViewHolder holder, View view, CommonDialog d) {
                            switch (view.getId()) {
                                case R.id.cancel_tv:
                                    // Cancelling resets the highlight to the mode currently shown,
                                    // so the next opening matches tv_switch. If the text is not in
                                    // the list, the selection stays as it is.
                                    int shownIndex = dialogItems.indexOf(tv_switch.getText().toString());
                                    if (shownIndex >= 0) {
                                        selectedIndex = shownIndex;
                                    }
                                    d.dismissDialog();
                                    break;
                                case R.id.submit_tv:
                                    String item = dialogItems.get(selectedIndex);

                                    // Submitting the mode that is already shown only closes the
                                    // dialog, so the pages are not rebuilt.
                                    if (StringUtils.isEqual(item, tv_switch.getText().toString())) {
                                        d.dismissDialog();
                                        return;
                                    }
                                    tv_switch.setText(dialogItems.get(selectedIndex));
                                    if (selectedIndex == 0) {
                                        loadSceneTypes();
                                    } else {
                                        showAutoSceneOnly();
                                    }
                                    d.dismissDialog();
                                    break;
                            }
                        }
                    })
                    .setOnKeyListener(new DialogInterface.OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            // Returning false leaves every key event, including back, to the
                            // dialog's default handling.
                            return false;
                        }
                    });

            switchDialog = builder.create();
        }

        switchDialog.show();
    }

    @Override
    public void onErrorReload() {
        super.onErrorReload();
        loadSceneTypes();
    }

    @Override
    public void initStatusBar() {

        Logger.debug("setStatusBar");
        // Makes the status bar transparent and draws the header image under it; the top margin set
        // in initView keeps the search row clear of it.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    /**
     * This override and onSaveInstanceState only call super; the mode, the selection and the page
     * lists are not written to the bundle.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }


    /**
     * Handles calls from the tab and page listeners above, and comes from IndexListener, the type
     * passed to each fragment's setListener. It only acts when the index is the current tab, so a
     * report for another page leaves the header alone. Example: page 0 reporting 3 items while tab
     * 0 is current sets the count to ". 3个" and makes both sceneLayout and the tab strip visible.
     */
    @Override
    public void onIndexChanged(int newIndex, int size) {

        if (newIndex == listTableLayout.getCurrentTab()) {
            sceneLayout.setVisibility(View.VISIBLE);

            applySceneBackground(sceneFragments.get(newIndex).getSceneType());
            sceneNumTxt.setText(". " + size + "个");
            listTableLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Checks only the result code, not the request code. With RESULT_OK and selectedIndex 0 the
     * types are fetched again; with any other selectedIndex the auto page is rebuilt only when no
     * result intent came back.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (selectedIndex == 0) {
                loadSceneTypes();
            } else {
                if (data == null) {
                    showAutoSceneOnly();
                }
            }

        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.addBtn:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("serial_key", projectModel);
                intent.putExtras(bundle);
                // Chooses the add screen from the label shown: the first label opens
                // AddSceneActivity and any other text opens AddAutoSceneActivity. The result comes
                // back to onActivityResult.
                if (tv_switch.getText().toString().equals("一键执行")) {
                    intent.setClass(this, AddSceneActivity.class);
                } else {
                    intent.setClass(this, AddAutoSceneActivity.class);
                }
                startActivityForResult(intent, 10007);
                break;
            case R.id.tv_switch:
                showSwitchDialog();
                break;
        }
    }

    /**
     * Replaces all pages with one AutoSceneFragment titled with the second label and given
     * defaultSceneName. It restores full background alpha because the app bar listener may have
     * faded the background to 0.
     */
    public final void showAutoSceneOnly() {

        slidBg.setBackgroundResource(R.mipmap.icon_office_bg);
        typeNames.clear();
        sceneFragments.clear();
        typeNames.add("自动化");
        AutoSceneFragment fragment = new AutoSceneFragment();
        Bundle args = new Bundle();
        args.putString("string_key_1", defaultSceneName);
        fragment.setArguments(args);
        fragment.setListener(this);
        sceneFragments.add(fragment);

        if (slidBg.getBackground() != null) {
            slidBg.getBackground().setAlpha(255);
        }
        // Because getItemPosition returns POSITION_NONE, this notify drops the old pages and asks
        // the adapter for the new fragments.
        pagerAdapter.notifyDataSetChanged();

        viewPage.setOffscreenPageLimit(typeNames.size());
        listTableLayout.notifyDataSetChanged();
        noDataTxt.setVisibility(View.GONE);
    }

    /**
     * Posts a request with projectCode set to AppConstants.emptyText and rebuilds the pages from
     * the returned type list. Any error goes through the interceptor to showErrorView, from which
     * onErrorReload calls this method again.
     */
    public final void loadSceneTypes() {

        CernoHttpCommonRequest params = new CernoHttpCommonRequest();
        params.put("projectCode", AppConstants.emptyText);

        HttpSubscriber<List<SceneResponseTypeModel>> httpSubscriber = new HttpSubscriber<List<SceneResponseTypeModel>>(this) {

            @Override
            public void onNext(List<SceneResponseTypeModel> data) {
                super.onNext(data);

                // Caches the raw list both in the App instance and as JSON under "scene_type"
                // before the pages are rebuilt.
                App.getInstance().setScenes(data);
                SpPreferences.getInstance().putString2("scene_type", new Gson().toJson(data));
                typeNames.clear();
                sceneFragments.clear();
                for (int i = 0; i < data.size(); i++) {
                    typeNames.add(data.get(i).getName());
                    SceneFragment fragment = new SceneFragment();
                    fragment.setListener(IntelligentSceneActivity.this);
                    // Each type code must be a decimal string, since Integer.parseInt throws
                    // NumberFormatException otherwise.
                    SceneTypeEnum typeEnum = SceneTypeEnum.fromInteger(Integer.parseInt(data.get(i).getCode()));
                    Bundle args = new Bundle();
                    args.putSerializable("enum_key", typeEnum);
                    // The page index and the raw type model travel with the enum and the project,
                    // so each fragment knows its position and its type.
                    args.putInt("int_key", i);
                    args.putSerializable("serial_scene_type_space", data.get(i));
                    args.putSerializable("serial_key", projectModel);
                    fragment.setArguments(args);
                    sceneFragments.add(fragment);
                }

                // An empty response still leaves one page, with an empty title and an
                // AutoSceneFragment that has no arguments and no listener.
                if (sceneFragments.size() == 0) {
                    typeNames.add("");
                    sceneFragments.add(new AutoSceneFragment());
                }

                if (slidBg.getBackground() != null) {
                    slidBg.getBackground().setAlpha(255);
                }
                pagerAdapter.notifyDataSetChanged();
                viewPage.setOffscreenPageLimit(typeNames.size());
                listTableLayout.notifyDataSetChanged();
            }
        }.setShow(false).setErrorUIReference(this).setInterceptor(new HttpSubscriber.ErrorInterceptor() {
            @Override
            public boolean intercept(Throwable error) {

                showErrorView(error);
                return true;
            }
        });

        RequestHelper.execute(ApiClient.getInstance().fetchSceneResponseTypes(params.toRequestBody()), httpSubscriber);
    }

    /**
     * Chooses a tablet or phone image for the scene type. Enum values not listed keep the office
     * image set before the switch. It then plays a scale animation and fades the background alpha
     * from 0 to 255 over 1000ms.
     */
    public final void applySceneBackground(SceneTypeEnum currSceneTypeEnum) {

        int bgId = ScreenUtils.isPad(IntelligentSceneActivity.this) ? R.mipmap.icon_office_bg_pad : R.mipmap.icon_office_bg;
        switch (currSceneTypeEnum) {
            case OFFICETYPE:
                bgId = ScreenUtils.isPad(IntelligentSceneActivity.this) ? R.mipmap.icon_office_bg_pad : R.mipmap.icon_office_bg;
                break;
            case EXHIBITIONHALLTYPE:
                bgId = ScreenUtils.isPad(IntelligentSceneActivity.this) ? R.mipmap.icon_exhibitionhall_bg_pad : R.mipmap.icon_exhibitionhall_bg;
                break;
            case MEETINGTYPE:
                bgId = ScreenUtils.isPad(IntelligentSceneActivity.this) ? R.mipmap.icon_scene_administration_office_pad : R.mipmap.icon_scene_administration_office;
                break;
            case CUSTOMETYPE:
                bgId = ScreenUtils.isPad(IntelligentSceneActivity.this) ? R.mipmap.icon_custom_bg_pad : R.mipmap.icon_custom_bg;
                break;
            case AITYPE:
                bgId = ScreenUtils.isPad(IntelligentSceneActivity.this) ? R.mipmap.icon_office_bg : R.mipmap.icon_office_bg;
                break;
        }
        slidBg.setBackgroundResource(bgId);
        // Cancels the previous fade first, so that quick tab changes do not leave two animators
        // writing to the same drawable's alpha.
        if (bgAnimator != null) {
            bgAnimator.cancel();
            bgAnimator = null;
        }
        LinearInterpolator interpolator = new LinearInterpolator();
        Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.scale_large_in_center);
        myAnim.setInterpolator(interpolator);
        slidBg.startAnimation(myAnim);
        bgAnimator = ValueAnimator.ofInt(0, 255);
        bgAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int x = (int) animation.getAnimatedValue();
                slidBg.getBackground().setAlpha(x);
            }
        });
        bgAnimator.setDuration(1000);
        bgAnimator.start();

    }

    @Override
    public boolean isAllowShowProgressUI() {
        return true;
    }

    @Override
    public boolean isAllowDealErrorUI() {
        return true;
    }

    /**
     * Reads the outer lists live. getCount uses typeNames and getItem uses sceneFragments, so the
     * two must always be the same length.
     */
    public class SceneFragmentPagerAdapter extends FragmentPagerAdapter {

        public SceneFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            return sceneFragments.get(position);
        }

        @Override
        public long getItemId(int position) {

            // FragmentPagerAdapter tags fragments by this id. Using the fragment's hashCode means
            // a new fragment instance at the same position gets a fresh tag instead of reusing the
            // old fragment.
            return sceneFragments.get(position).hashCode();
        }

        @Override
        public int getCount() {
            return typeNames.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return typeNames.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every existing page as gone, so each notifyDataSetChanged rebuilds all pages
            // from the lists.
            return POSITION_NONE;
        }
    }
}
