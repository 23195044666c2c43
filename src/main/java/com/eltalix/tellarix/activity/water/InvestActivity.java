/*
 * Runs the water-fee top-up screen: it shows a house's details and balance, takes an amount, and
 * starts payment. beforeSetContentView reads the house and a selectable flag from the Intent.
 * initView then either fetches the house list and picks the first house (which calls initView
 * again), or fills the labels from the passed house and fetches its balance. loadInvestInfo stores
 * the result in investModel, and submitInvest needs it to build the charge request before opening
 * PayCenterActivity. selectedHouse, investModel and the adapter's checked item are the state
 * shared between the dialog, the reload event and the network callbacks.
 */
package com.eltalix.tellarix.activity.water;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.airsaid.statelayout.StateLayout;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.activity.pay.PayCenterActivity;
import com.eltalix.tellarix.model.water.ThirdChargeModel;
import com.eltalix.tellarix.model.water.WaterHouseModel;
import com.eltalix.tellarix.model.water.WaterInvestModel;
import com.jeremyliao.liveeventbus.LiveEventBus;

import androidx.lifecycle.Observer;

import app.ui.adapter.WaterHouseAdapter2;
import app.dialog.timepicker.DialogFactory;
import app.ui.widget.BottomChoiceDialog;
import h.p.a.state.ErrorStateView;
import app.api.core.ApiClient;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.response.CernoHttpCommonResponse;
import net.talretra.framework.rx.view.TitleManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 水费充值
 */
@ContentView(R.layout.activity_invest)
public class InvestActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.historyBtn)
    public Button historyBtn;
    @BindView(R.id.tv_ownerCode)
    public TextView tv_ownerCode;
    @BindView(R.id.tv_location_info)
    public TextView tv_location_info;
    @BindView(R.id.tv_village_info)
    public TextView tv_village_info;
    @BindView(R.id.tv_house_info)
    public TextView tv_house_info;
    @BindView(R.id.tv_rest_money)
    public TextView tv_rest_money;
    @BindView(R.id.moneyEdit)
    public EditText moneyEdit;
    @BindView(R.id.investBtn)
    public Button investBtn;
    @BindView(R.id.rg_invest_money)
    public RadioGroup rg_invest_money;
    @BindView(R.id.rb_100)
    public RadioButton rb_100;
    @BindView(R.id.rb_300)
    public RadioButton rb_300;
    @BindView(R.id.rb_500)
    public RadioButton rb_500;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_houseid)
    public TextView tv_houseid;
    @BindView(R.id.stateLayout)
    public StateLayout stateLayout;

    /**
     * Backing list handed to the adapter; loadHouses refills the adapter's data from the server on
     * each successful fetch.
     */
    public List<WaterHouseModel> houseList = new ArrayList<>();
    /**
     * Stays null until a loadInvestInfo call succeeds, and submitInvest does nothing while it is
     * null; its house and space ids are what the charge request sends.
     */
    public WaterInvestModel investModel;
    public WaterHouseAdapter2 houseAdapter;

    public BottomChoiceDialog houseDialog;
    public WaterHouseModel selectedHouse;
    /**
     * Comes from the Intent and defaults to true; when false, tapping the house id does not open
     * the picker.
     */
    public boolean houseSelectable;


    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        // Bound to this activity's lifecycle; each "recharge_refresh" event reloads the balance
        // for selectedHouse and clears any entered or preset amount, so it relies on selectedHouse
        // already being set.
        LiveEventBus.get("recharge_refresh").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                //刷新余额
                loadInvestInfo(selectedHouse.getId());
                rb_100.setChecked(false);
                rb_300.setChecked(false);
                rb_500.setChecked(false);
                moneyEdit.setText("");
            }
        });
        // "object_key" may be absent or carry an id of 0, and initView treats both as "no house
        // given".
        selectedHouse = (WaterHouseModel) getIntent().getSerializableExtra("object_key");
        houseSelectable = getIntent().getBooleanExtra("boolean_key", true);
        // Created before the views are bound so that initData can attach its item listener and
        // showHouseDialog can reuse the same instance.
        houseAdapter = new WaterHouseAdapter2(R.layout.item_houseid_check_layout, houseList);
    }

    @Override
    public TitleManager.Builder applyTitleStyle(TitleManager.Builder titleBuilder) {
        titleBuilder.setBackgroundColor(R.color.color_toolbar_bg);
        titleBuilder.setTitle(getResources().getString(R.string.money_invest));
        return titleBuilder;
    }

    @Override
    public void initData() {
        super.initData();
        iv_back.setOnClickListener(this);
        tv_houseid.setOnClickListener(this);
        historyBtn.setOnClickListener(this);
        investBtn.setOnClickListener(this);

        // Preset buttons only write the amount text; the TextWatcher below then re-syncs which
        // radio button is checked.
        rb_100.setOnClickListener(view -> {
            moneyEdit.setText("100");
        });

        rb_300.setOnClickListener(view -> {
            moneyEdit.setText("300");
        });

        rb_500.setOnClickListener(view -> {
            moneyEdit.setText("500");
        });
        // A tap only marks the row as checked; the choice takes effect when the dialog's confirm
        // callback in showHouseDialog runs.
        houseAdapter.setOnItemClickListener((adapter, view, position) -> houseAdapter.checkItem(position));

        moneyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String temp = editable.toString();
                // editable.replace would fire this watcher again, so it is detached while the text
                // is normalised and re-attached at the end.
                moneyEdit.removeTextChangedListener(this);
                int posDot = temp.indexOf(".");
                // Caps the field at 15 characters; it is reapplied on every change.
                moneyEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                // Cuts off digits beyond two decimals: for "12.345", posDot is 2 and 6 - 1 - 2 = 3
                // > 2, so the text becomes substring(0, 5) = "12.34".
                if (temp.contains(".") && temp.length() - 1 - posDot > 2) {
                    temp = temp.substring(0, posDot + 2 + 1);
                    editable.replace(0, editable.length(), temp.trim());
                }
                // A lone "." becomes "0.", so a decimal point typed first still gives a number.
                if (temp.trim().equals(".")) {
                    temp = "0" + temp;
                    editable.replace(0, editable.length(), temp.trim());
                }
                // A leading zero not followed by "." is dropped, so "05" turns into "5".
                if (temp.startsWith("0") && temp.trim().length() > 1) {
                    // The second character decides: "0.5" is kept, "07" becomes "7".
                    if (!temp.substring(1, 2).equals(".")) {
                        temp = temp.substring(1);
                        editable.replace(0, editable.length(), temp);
                    }
                }
                // A preset is checked only on an exact text match, so "100.0" or "100.5" leaves
                // all three unchecked.
                rb_500.setChecked(temp.equals("500"));
                rb_300.setChecked(temp.equals("300"));
                rb_100.setChecked(temp.equals("100"));
                moneyEdit.addTextChangedListener(this);
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // An id of 0 counts as no house. loadHouses(true) picks the first house and calls back
        // into initView, which then takes the else branch.
        if (selectedHouse == null || selectedHouse.getId() == 0) {
            loadHouses(true);
        } else {
            // House code fills both the id and owner-code labels at first; loadInvestInfo later
            // overwrites the owner code from its own response.
            tv_houseid.setText("" + selectedHouse.getHouseCode());
            tv_ownerCode.setText("" + selectedHouse.getHouseCode());
            tv_location_info.setText("" + selectedHouse.getAddress());
            tv_village_info.setText("" + selectedHouse.getBuildingName());
            tv_house_info.setText(selectedHouse.getFloorName() + " - " + selectedHouse.getSpaceName());
            loadInvestInfo(selectedHouse.getId());
            // Fetches the list only to mark the passed house as checked in the adapter, so the
            // picker and history button start from it.
            loadHouses(false);
            // Retrying from the error view reloads the balance of whichever house is selected at
            // that moment.
            stateLayout.getState(ErrorStateView.class).setRetryListener(view -> loadInvestInfo(selectedHouse.getId()));
        }
    }

    public final void submitInvest() {
        if (investModel == null) {
            return;
        }
        // Empty input stays 0. Input such as "0." or "0.00" also parses to 0, and both are
        // rejected with the toast below.
        Double totalPrice = 0d;
        if (!TextUtils.isEmpty(moneyEdit.getText().toString().trim()))
            totalPrice = Double.parseDouble(moneyEdit.getText().toString().trim());
        if (totalPrice == 0) {
            ToastUtils.makeText(InvestActivity.this, "请输入正确金额").show();
            return;
        }
        CernoHttpCommonRequest cernoHttpCommonRequest = new CernoHttpCommonRequest();
        // Ids come from investModel, the last balance response, not from selectedHouse; userId is
        // filled with the house code.
        cernoHttpCommonRequest.put("amount", totalPrice);
        cernoHttpCommonRequest.put("houseId", investModel.getHouseId());
        cernoHttpCommonRequest.put("spaceId", investModel.getSpaceId());
        cernoHttpCommonRequest.put("userId", investModel.getHouseCode());
        RequestHelper.subscribe(ApiClient.getInstance().fetchThirdChargeResult(cernoHttpCommonRequest.toRequestBody()), new HttpSubscriber<CernoHttpCommonResponse<ThirdChargeModel>>(this) {
            @Override
            public void onNext(CernoHttpCommonResponse<ThirdChargeModel> listCernoHttpCommonResponse) {
                super.onNext(listCernoHttpCommonResponse);
                if (listCernoHttpCommonResponse.isResponseOK()) {
                    Intent intent = new Intent(InvestActivity.this, PayCenterActivity.class);
                    Bundle bundle = new Bundle();
                    // The charge response is passed on as its toString() text, with a build id of
                    // 0.
                    bundle.putString("string_key", listCernoHttpCommonResponse.getData().toString());
                    bundle.putLong("build_id_key", 0);
                    intent.putExtras(bundle);
                    startActivity(intent);

                }
            }
        });


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_houseid:
                if (houseSelectable) {
                    // Called every time before the dialog opens, so the adapter's check state is
                    // prepared before it is shown.
                    houseAdapter.checkSelected();
                    showHouseDialog();
                }
                break;
            case R.id.historyBtn:
                // Passes whatever the adapter reports as checked, which may differ from a choice
                // that was checked in the dialog but never confirmed.
                startActivity(new Intent(this, InvestHistoryActivity.class).putExtra("object_key", houseAdapter.getCheckedItem()));
                break;
            case R.id.investBtn:
                submitInvest();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * @param selectFirst 是否选择第一个
     */
    public final void loadHouses(boolean selectFirst) {
        RequestHelper.subscribe(
                ApiClient.getInstance().fetchWaterHouseList()
                , new HttpSubscriber<CernoHttpCommonResponse<List<WaterHouseModel>>>(this) {
                    @Override
                    public void onNext(CernoHttpCommonResponse<List<WaterHouseModel>> listCernoHttpCommonResponse) {
                        super.onNext(listCernoHttpCommonResponse);
                        if (listCernoHttpCommonResponse.isResponseOK()) {
                            // Replaces the adapter's rows with the fetched list and does not call
                            // any notify method on the adapter here.
                            houseAdapter.getData().clear();
                            houseAdapter.getData().addAll(listCernoHttpCommonResponse.getData());
                            // Marks the first house as checked and selected, then re-runs
                            // initView; this reaches the loaded branch only if that house's id is
                            // not 0.
                            if (selectFirst) {
                                if (houseAdapter.getData().size() > 0) {
                                    houseAdapter.getData().get(0).setChecked(true);
                                    houseAdapter.setSelectedModel(houseAdapter.getCheckedItem());
                                    selectedHouse = houseAdapter.getData().get(0);
                                    initView();
                                }
                            } else {
                                // Matches by id. If no row matches, nothing is checked and
                                // selectedHouse stays the object from the Intent.
                                for (int i = 0; i < houseAdapter.getData().size(); i++) {
                                    if (houseAdapter.getData().get(i).getId() == selectedHouse.getId()) {
                                        houseAdapter.getData().get(i).setChecked(true);
                                        houseAdapter.setSelectedModel(houseAdapter.getCheckedItem());
                                        selectedHouse = houseAdapter.getData().get(i);
                                        tv_houseid.setText(selectedHouse.getHouseCode());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                });
    }

    public final void loadInvestInfo(long houseId) {
        CernoHttpCommonRequest cernoHttpCommonRequest = new CernoHttpCommonRequest();
        cernoHttpCommonRequest.put("houseId", houseId);
        RequestHelper.subscribe(ApiClient.getInstance().fetchWaterInvest(houseId), new HttpSubscriber<CernoHttpCommonResponse<WaterInvestModel>>(this)  {
            @Override
            public void onNext(CernoHttpCommonResponse<WaterInvestModel> waterInvestModelCernoHttpCommonResponse) {
                super.onNext(waterInvestModelCernoHttpCommonResponse);
                // A null payload leaves the screen unchanged. A successful load switches the
                // layout back to content after an earlier error state.
                if (waterInvestModelCernoHttpCommonResponse.isResponseOK() && waterInvestModelCernoHttpCommonResponse.getData() != null) {
                    stateLayout.showContent();
                    investModel = waterInvestModelCernoHttpCommonResponse.getData();
                    tv_ownerCode.setText(waterInvestModelCernoHttpCommonResponse.getData().getHouseCode());
                    tv_location_info.setText("" + waterInvestModelCernoHttpCommonResponse.getData().getAddress());
                    tv_village_info.setText("" + waterInvestModelCernoHttpCommonResponse.getData().getBuildingName());
                    tv_house_info.setText(waterInvestModelCernoHttpCommonResponse.getData().getFloorName() + " - " + waterInvestModelCernoHttpCommonResponse.getData().getSpaceName());
                    tv_rest_money.setText("" + waterInvestModelCernoHttpCommonResponse.getData().getAmount());
                    // Clears the amount whenever a balance loads, so an amount typed for one house
                    // does not carry over to the next.
                    rb_100.setChecked(false);
                    rb_300.setChecked(false);
                    rb_500.setChecked(false);
                    moneyEdit.setText("");
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Shows the error view, whose retry listener was set in initView only when a house
                // came from the Intent.
                stateLayout.showState(ErrorStateView.class);
            }
        });
    }

    public final void showHouseDialog() {
        // The dialog is built once, on first use, and reused afterwards with the same adapter and
        // confirm callback.
        if (houseDialog == null) {
            houseDialog = DialogFactory.createDialog(this, houseAdapter, v -> {
                // Confirming with no row checked does nothing and leaves the dialog open.
                if (houseAdapter.getCheckedItem() == null) {
                    return;
                }
                houseAdapter.setSelectedModel(houseAdapter.getCheckedItem());
                selectedHouse = houseAdapter.getCheckedItem();
                tv_houseid.setText(houseAdapter.getCheckedItem().getHouseCode());
                // investModel keeps the previous house's data until this request succeeds, so a
                // charge sent before then uses the old ids.
                loadInvestInfo(houseAdapter.getCheckedItem().getId());
                houseDialog.dismiss();
            });
        }
        houseDialog.show();
    }


}
