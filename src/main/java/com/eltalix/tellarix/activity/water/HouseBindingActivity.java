/*
 * Lets the signed-in user look up a house by its code and bind it to their account as owner or
 * family member. Leaving the code field, or pressing Done, which clears focus, runs queryHouse; it
 * sends the code with the displayed phone and then shows either the address with the bind button
 * or the no-result panel. The identity row opens a bottom dialog whose adapter keeps the chosen
 * position and writes its label into the row. The bind button goes ahead only when a house was
 * found, cached user info exists and an identity is chosen; bindHouse then posts, broadcasts
 * "orders_refresh" and finishes with RESULT_OK.
 */
package com.eltalix.tellarix.activity.water;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.model.config.AuthUserInfoModel;
import com.eltalix.tellarix.model.water.WaterHouseModel;
import com.eltalix.tellarix.widget.waterView.LinearViewDrawable;

import app.api.core.ApiClient;
import app.prefs.SpPreferences;
import app.ui.widget.BottomChoiceDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Arrays;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.response.CernoHttpCommonResponse;
import net.talretra.framework.rx.view.TitleManager;

import skin.support.content.res.SkinCompatResources;

/**
 * 绑定新房
 */
@ContentView(R.layout.activity_house_binding)
public class HouseBindingActivity extends BaseActivity{

    @BindView(R.id.HouseBindingBtn) public Button HouseBindingBtn;
    @BindView(R.id.ll_identify) public LinearViewDrawable ll_identify;
    @BindView(R.id.ll_user_name) public LinearViewDrawable ll_user_name;
    @BindView(R.id.ll_name) public LinearViewDrawable ll_name;
    @BindView(R.id.ll_phone) public LinearViewDrawable ll_phone;
    @BindView(R.id.et_user_code) public EditText et_user_code;
    @BindView(R.id.tv_location_one) public TextView tv_location_one;   //一级地址
    @BindView(R.id.tv_location_two) public TextView tv_location_two;   //二级地址
    @BindView(R.id.ly_house) public ConstraintLayout ly_house;
    @BindView(R.id.ll_no_result) public LinearLayout ll_no_result;

    /**
     * Built on first use by getPickerDialog and reused after that.
     */
    public BottomChoiceDialog pickerDialog;
    public HouseOwnerTypeAdapter identifyAdapter;
    /**
     * Result of the last OK lookup; null when the server found no house, which keeps the bind
     * button from acting.
     */
    public WaterHouseModel house;
    /**
     * Trimmed code of the last OK lookup, not the field's current text. It is set with house on
     * each OK response and left as it was on failure.
     */
    private String houseCode;

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        // List order sets the positions: position 0 is treated as the owner by the adapter, the
        // label and memberType.
        String[] identify = getResources().getStringArray(R.array.house_owner_type);
        identifyAdapter = new HouseOwnerTypeAdapter(R.layout.custom_bottom_item, Arrays.asList(identify));
    }

    @Override
    public TitleManager.Builder applyTitleStyle(TitleManager.Builder titleBuilder) {
        titleBuilder.setBackgroundColor(R.color.color_toolbar_bg);
        titleBuilder.setTitle(getResources().getString(R.string.bind_new_house));
        return titleBuilder;
    }

    @Override
    public void initData() {
        super.initData();
        et_user_code.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Clearing focus hands control to the focus listener below, which runs the lookup.
                // Returning true consumes every editor action, not only Done.
                hideSoftInput(getCurrentFocus().getWindowToken());
                et_user_code.clearFocus();
            }
            return true;
        });
        et_user_code.setOnFocusChangeListener((v, hasFocus) -> {
            // Runs on each loss of focus, so leaving the field again resends the query even if the
            // code is unchanged; an empty code is sent as is.
            if (!hasFocus) {
                queryHouse();
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // info is captured by the bind button's listener, so bindHouse uses this snapshot of the
        // cache.
        AuthUserInfoModel info = SpPreferences.getInstance().getUserInfo();
        if (info != null) {
            ll_user_name.setTv_right(info.getUserAccount());
            ll_name.setTv_right(info.getRealName());
            ll_phone.setTv_right(info.getMobile());
        }

        ll_identify.setOnClickListener(v -> {
            if (getPickerDialog().isShowing()) {
                getPickerDialog().dismiss();
            }
            // Rebinding the rows before showing makes the highlight match selectedPosition, since
            // the item click does not refresh the list itself.
            identifyAdapter.notifyDataSetChanged();
            getPickerDialog().show();
        });

        HouseBindingBtn.setOnClickListener(v -> {
            if (house != null && info != null) {
                // An empty identity label means no choice yet; the tap then does nothing, as it
                // does when the lookup or cache is missing.
                if (!TextUtils.isEmpty(ll_identify.getTv_right())) {
                    //绑定房屋
                    bindHouse(info);
                }
            }
        });
    }

    /**
     * Sends the code confirmed by the last lookup and the cached user captured in initView. memberType is
     * position plus one: the owner at position 0 sends 1, and a member at position 1 sends 2.
     */
    public final void bindHouse(AuthUserInfoModel info){
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        request.put("houseCode", houseCode);
        request.put("phone", info.getMobile());
        // 身份类型从 1 开始
        request.put("memberType", identifyAdapter.getSelectedPosition()+1);
        request.put("name", info.getRealName());
        request.put("userId", info.getId());
        request.put("userName", info.getUserAccount());
        RequestHelper.subscribe(ApiClient.getInstance().fetchStringByBody12(request.toRequestBody()), new HttpSubscriber<CernoHttpCommonResponse<String>>(this) {
            @Override
            public void onNext(CernoHttpCommonResponse<String> model) {
                super.onNext(model);
                if (model.isResponseOK()) {
                    // Tells other listeners to refresh, then returns RESULT_OK to the screen that
                    // started this one.
                    LiveEventBus.get("orders_refresh").post("true");
                    //绑定成功
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                } else{
                    ToastUtils.makeText(HouseBindingActivity.this,"绑定房屋失败").show();
                }
            }
        });
    }

    public final void queryHouse(){
        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        // Held in a final local so the callback records the code that was sent, even if the field
        // changes before the response.
        final String code = et_user_code.getText().toString().trim();
        request.put("houseCode", code);
        request.put("phone", ll_phone.getTv_right());
        RequestHelper.subscribe(ApiClient.getInstance().fetchWaterHouse(request.toRequestBody()),
                new HttpSubscriber<CernoHttpCommonResponse<WaterHouseModel>>(this) {
                    @Override
                    public void onNext(CernoHttpCommonResponse<WaterHouseModel> model) {
                        super.onNext(model);
                        if (model.isResponseOK()) {
                            house = model.getData();
                            houseCode = code;
                            if (house != null) {
                                ll_no_result.setVisibility(View.GONE);
                                ly_house.setVisibility(View.VISIBLE);
                                HouseBindingBtn.setVisibility(View.VISIBLE);
                                tv_location_one.setText(house.getAddress());
                                // Joins three parts with dashes: building "A", floor "3" and space
                                // "301" give "A-3-301".
                                tv_location_two.setText(house.getBuildingName() + "-" + house.getFloorName() + "-" + house.getSpaceName());
                            } else{
                                ll_no_result.setVisibility(View.VISIBLE);
                                ly_house.setVisibility(View.GONE);
                                HouseBindingBtn.setVisibility(View.GONE);
                            }
                        } else {
                            // A non-OK response hides the house panel and bind button just like an
                            // empty result.
                            ll_no_result.setVisibility(View.VISIBLE);
                            ly_house.setVisibility(View.GONE);
                            HouseBindingBtn.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse errors show the no-result panel too; house and
                        // houseCode keep their previous values.
                        ll_no_result.setVisibility(View.VISIBLE);
                        ly_house.setVisibility(View.GONE);
                        HouseBindingBtn.setVisibility(View.GONE);
                    }
                });
    }

    public final BottomChoiceDialog<String> getPickerDialog(){
        if (pickerDialog == null) {
            BottomChoiceDialog.Builder builder = new BottomChoiceDialog.Builder<>();
            builder.setContext(this);
            builder.setTitle("身份选择");
            builder.setHeight(205);
            builder.setCancelable(false);
            builder.setAdapter(identifyAdapter);
            pickerDialog = builder.build();
        }
        return pickerDialog;
    }

    public class HouseOwnerTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        /**
         * -1 means nothing chosen: no row is highlighted and the identity label stays empty.
         */
        public int selectedPosition = -1;

        public HouseOwnerTypeAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(BaseViewHolder holder, String item) {
            Drawable drawable;
            // Position 0 gets the owner icon, every other row the member icon; the coloured
            // version is used only at the selected position.
            if (holder.getAdapterPosition() == 0) {
                drawable = getDrawable(selectedPosition == holder.getAdapterPosition() ? R.mipmap.ic_house_owner : R.mipmap.ic_house_owner_gray);
            } else{
                drawable = getDrawable(selectedPosition == holder.getAdapterPosition() ? R.mipmap.ic_house_member : R.mipmap.ic_house_member_gray);
            }
            TextView tv_custom_bottom_item = holder.getView(R.id.tv_custom_bottom_item);
            tv_custom_bottom_item.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.setGone(R.id.divide, holder.getAdapterPosition() != 0);    //第一个无分割线
            holder.setText(R.id.tv_custom_bottom_item, item);
            // The selected row uses a fixed accent colour; the others take white_a45 from the
            // current skin.
            holder.setTextColor(R.id.tv_custom_bottom_item, selectedPosition != holder.getAdapterPosition() ? SkinCompatResources.getInstance().getColor(R.color.white_a45) : Color.parseColor("#6E8DF5"));
            holder.setGone(R.id.iv_custom_bottom_item, selectedPosition == holder.getAdapterPosition());

            holder.getView(R.id.custom_bottom_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the holder's position at click time, not at bind time. Position 0 is
                    // labelled owner and any other family member; this label is what the bind
                    // button checks.
                    selectedPosition = holder.getAdapterPosition();
                    ll_identify.setTv_right(identifyAdapter.getSelectedPosition() == 0 ? "业主" : "家庭成员");
                    ll_identify.setTv_right_color(SkinCompatResources.getColor(HouseBindingActivity.this, R.color.white));
                    getPickerDialog().dismiss();
                }
            });
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }
    }
}
