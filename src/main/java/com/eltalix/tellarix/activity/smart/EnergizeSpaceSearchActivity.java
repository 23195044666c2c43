/*
 * Searches the spaces of one building as the user types and lists what comes back. The building
 * arrives as a serializable extra before the layout is set. Each change to the search box calls
 * searchSpaces, which either resets to the empty state or posts the trimmed keyword with the
 * building id, flattens the per-floor response into one list and hands it to the adapter. The
 * adapter and the list it was built over are created once and reused by every search. The image
 * and text notice take turns with the list.
 */
package com.eltalix.tellarix.activity.smart;

import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.model.scene.edit.EnergizeSpaceModel;
import com.eltalix.tellarix.model.scene.edit.SceneEnergizeSpaceModel;
import com.eltalix.tellarix.model.smart.SmartHardProjectFloorShopModel;
import com.eltalix.tellarix.widget.LinearLayoutDividerDecorate;

import app.api.core.ApiClient;
import app.dialog.timepicker.HtmlTagHandler;
import app.dialog.timepicker.WifiUtil;
import app.ui.adapter.EnergizeSpaceSearchAdapter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import common.base.framework.rx.RxLifecycle;
import lib.base.core.util.Logger;
import lib.base.core.util.StringUtils;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.view.FeedRootRecyclerView;

@ContentView(R.layout.activity_energize_space_search_layout)
public class EnergizeSpaceSearchActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.recyclerView)
    public FeedRootRecyclerView recyclerView;
    @BindView(R.id.searchEdit)
    public EditText searchEdit;
    @BindView(R.id.deleteBtn)
    public ImageView deleteBtn;
    @BindView(R.id.cancelBtn)
    public Button cancelBtn;
    @BindView(R.id.searchResultImg)
    public ImageView searchResultImg;
    @BindView(R.id.noDataNoticeTxt)
    public TextView noDataNoticeTxt;

    /**
     * Building whose id scopes every request; it comes from the extra under "serial_key", so the
     * activity must be started with it.
     */
    public SmartHardProjectFloorShopModel floorShop;
    /**
     * List the adapter is created over; it starts empty, matching the empty state shown at first.
     */
    public List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> searchResults;
    public EnergizeSpaceSearchAdapter adapter;

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();

        // getExtras() must be non-null here, and a missing bundle or a value of another type fails
        // at start-up.
        floorShop = (SmartHardProjectFloorShopModel) getIntent().getExtras().getSerializable("serial_key");
        searchResults = new ArrayList<>();
        // Built before the layout so that initView can attach it to the recycler view.
        adapter = new EnergizeSpaceSearchAdapter(R.layout.item_energize_space_search_layout,searchResults);
    }

    @Override
    public void initData() {
        super.initData();

        cancelBtn.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
        // Every edit, including the clear done by the delete button, triggers a search, so one
        // request can go out per keystroke.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                searchSpaces(s.toString());
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // Divider, vertical layout and adapter are wired once here; searches later only swap the
        // adapter's data.
        recyclerView.addItemDecoration(new LinearLayoutDividerDecorate(EnergizeSpaceSearchActivity.this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The initial screen matches an empty keyword: the empty-view image plus the no-data text,
        // until a search returns.
        searchResultImg.setImageResource(R.mipmap.icon_empty_view);
        searchResultImg.setVisibility(View.VISIBLE);
        noDataNoticeTxt.setText("暂无数据");
    }

    @Override
    public void onErrorReload() {
        super.onErrorReload();
    }

    public final void searchSpaces(String keyword){
        // An empty keyword sends no request; it clears the adapter's data and restores the same
        // empty state that initView sets up.
        if(StringUtils.isEmpty(keyword)){
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            searchResultImg.setImageResource(R.mipmap.icon_empty_view);
            searchResultImg.setVisibility(View.VISIBLE);
            noDataNoticeTxt.setVisibility(View.VISIBLE);
            noDataNoticeTxt.setText("暂无数据");
        }else{
            // The keyword is trimmed for the request and for every later check, so leading or
            // trailing spaces do not change what is searched.
            CernoHttpCommonRequest request = new CernoHttpCommonRequest();
            request.put("buildingId", floorShop.getId());
            request.put("spaceName", keyword.trim());

            Observable<List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean>> observable = ApiClient.getInstance()
                    .fetchEnergizeSpace(request.toRequestBody())
                    .map((EnergizeSpaceModel model) -> {
                        List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> list = new ArrayList<>();
                        List<SceneEnergizeSpaceModel.ChildrenBean> floorList = model.getChildren();
                        // A null floor list yields an empty result, which onNext shows as "no
                        // results".
                        if (floorList != null) {
                            for (SceneEnergizeSpaceModel.ChildrenBean floor : floorList) {
                                // A floor without a child list contributes nothing and gets no
                                // further processing.
                                if (floor.getChildren() == null) continue;
                                for (SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean space : floor.getChildren()) {
                                    space.setFloor(floor.getLabel());
                                    // The label must contain the trimmed keyword as typed before
                                    // the keyword's positions in it are looked up.
                                    if(!TextUtils.isEmpty(space.getLabel()) && space.getLabel().contains(keyword.trim())){
                                        space.setIncludeIndexList(WifiUtil.indexesOfIgnoreCase(space.getLabel(),keyword.trim()));
                                    }
                                }

                                list.addAll(floor.getChildren());
                            }
                        }

                        return list;
                    });

            // The cast requires the current context to implement RxLifecycle.
            RequestHelper.subscribe(observable, new HttpSubscriber<List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean>>((RxLifecycle) getContext()) {
                @Override
                public void onNext(List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> model) {
                    super.onNext(model);
                    // A response for a keyword that no longer matches the box is dropped.
                    if (!keyword.trim().equals(searchEdit.getText().toString().trim())) return;
                    // Keyword and data are set on the adapter before notifying, so the rows bind
                    // with the current term.
                    adapter.setKeyword(searchEdit.getText().toString().trim());
                    adapter.setNewData(model);
                    adapter.notifyDataSetChanged();
                    // A null or empty list shows the no-result image and a message quoting the
                    // current keyword, rendered as HTML with a custom tag handler; otherwise both
                    // notice views are hidden.
                    if(model!= null && model.size() != 0){
                        noDataNoticeTxt.setVisibility(View.GONE);
                        searchResultImg.setVisibility(View.GONE);
                    }else{
                        searchResultImg.setImageResource(R.mipmap.icon_search_no_data);
                        searchResultImg.setVisibility(View.VISIBLE);
                        noDataNoticeTxt.setVisibility(View.VISIBLE);
                        String txt = String.format(
                                "找不到任何“</font><font  color='#66FFFFFF' size='14'>%1$s</font>”的内容",
                                searchEdit.getText().toString().trim()
                        );
                        noDataNoticeTxt.setText(Html.fromHtml(txt,null,new HtmlTagHandler()));
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    // Logs the failure, then lets the base subscriber handle it.
                    Logger.log("keyword =EnergizeSpaceModel= " + throwable.getLocalizedMessage());

                    super.onError(throwable);
                }
            }.setShow(false).setErrorUIReference(this));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.deleteBtn:
                // Clearing the text fires the watcher with an empty string, which resets to the
                // empty state without a request.
                searchEdit.setText("");
                break;
            case R.id.cancelBtn:
                // Cancel leaves the screen the same way the system back action does.
                onBackPressed();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The keyboard is hidden before the base teardown runs.
        WifiUtil.hideKeyboard(this);

        super.onDestroy();
    }
}
