/*
 * Builds a full-width dialog pinned to the bottom of the window that shows one house record: its
 * building, address, building-floor-space path, house code, up to four optional meter numbers and
 * one row per member. Builder gathers the context, the two listeners and the record, then copies
 * them into a new dialog. No view exists until the framework calls onCreate; onCreate runs
 * initView, which fills the rows and then calls initWindow. The record and listeners must
 * therefore be set before the dialog is first shown. Both buttons pass the record id as a string
 * to their listener and then dismiss.
 */
package com.eltalix.tellarix.widget.waterView;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.water.WaterHouseDetailModel;

import java.util.List;

import skin.support.content.res.SkinCompatResources;

/**
 * 仿ios底部弹出框
 */
public class CustomBottomDialog4House extends AlertDialog {
    /**
     * Kept so initView can inflate the layout with the same context that was given to the
     * constructor.
     */
    public Context context;
    public Button sureButton;
    public Button cancelButton;
    /**
     * Read only inside initView; when it is null, no row is filled and no member row is added.
     */
    public WaterHouseDetailModel houseDetail;
    /**
     * Both listeners receive the id after the "" + conversion, so an id of 42 arrives as "42".
     */
    public ConfirmListener<String> confirmListener;
    public CancelListener<String> cancelListener;
    public TextView areaView;
    public LinearViewDrawable addressView, houseView, userCodeView, electricCodeView, waterCodeView, gasCodeView, coolCodeView;
    /**
     * initView appends one LinearViewDrawable per member here and removes none, so each run of
     * initView adds a full set of rows.
     */
    public LinearLayout memberLayout;

    public interface ConfirmListener<T> {

        void onConfirm(T value);
    }

    public interface CancelListener<T> {
        void onCancel(T value);
    }

    /**
     * Applies the ios_bottom_dialog theme at construction; building the content waits for
     * onCreate.
     */
    public CustomBottomDialog4House(Context context) {
        super(context, R.style.ios_bottom_dialog);
        this.context = context;

    }

    public final void initView() {
        View v = View.inflate(context, R.layout.custom_button_house_dialog, null);
        setContentView(v);

        ImageView close = (ImageView) v.findViewById(R.id.closeBtn);
        // The close icon only dismisses, and unlike the cancel button it does not notify
        // cancelListener.
        close.setOnClickListener(view -> dismiss());
        sureButton = (Button) v.findViewById(R.id.sureBtn);
        cancelButton = (Button) v.findViewById(R.id.cancelBtn);
        areaView = (TextView) v.findViewById(R.id.tv_area);
        addressView = (LinearViewDrawable) v.findViewById(R.id.ll_address);
        houseView = (LinearViewDrawable) v.findViewById(R.id.ll_house);
        userCodeView = (LinearViewDrawable) v.findViewById(R.id.ll_user_code);
        electricCodeView = (LinearViewDrawable) v.findViewById(R.id.ll_electric_code);
        waterCodeView = (LinearViewDrawable) v.findViewById(R.id.ll_water_code);
        gasCodeView = (LinearViewDrawable) v.findViewById(R.id.ll_gas_code);
        coolCodeView = (LinearViewDrawable) v.findViewById(R.id.ll_cool_code);
        LinearViewDrawable ownerView = (LinearViewDrawable) v.findViewById(R.id.ll_owner);
        memberLayout = (LinearLayout) v.findViewById(R.id.ll_member);

        if (houseDetail != null) {
            // The "" + prefix turns a null building name into the text null instead of an empty
            // field.
            areaView.setText("" + houseDetail.getBuildingName());
            addressView.setTv_right("" + houseDetail.getAddress());
            // Joins the three names with hyphens, so building A, floor 3 and space 301 show as
            // A-3-301.
            houseView.setTv_right(houseDetail.getBuildingName() + "-" + houseDetail.getFloorName() + "-" + houseDetail.getSpaceName());
            userCodeView.setTv_right(houseDetail.getHouseCode());
            // TextUtils.isEmpty treats null and "" alike, so either one hides the row. GONE is
            // used, so the hidden row also gives up its space; the same holds for the three checks
            // below.
            if (!TextUtils.isEmpty(houseDetail.getElectricNumber())) {
                electricCodeView.setVisibility(View.VISIBLE);
                electricCodeView.setTv_right(houseDetail.getElectricNumber());
            } else {
                electricCodeView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(houseDetail.getWaterNumber())) {
                waterCodeView.setVisibility(View.VISIBLE);
                waterCodeView.setTv_right(houseDetail.getWaterNumber());
            } else {
                waterCodeView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(houseDetail.getGasNumber())) {
                gasCodeView.setVisibility(View.VISIBLE);
                gasCodeView.setTv_right(houseDetail.getGasNumber());
            } else {
                gasCodeView.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(houseDetail.getCoolingNumber())) {
                coolCodeView.setVisibility(View.VISIBLE);
                coolCodeView.setTv_right(houseDetail.getCoolingNumber());
            } else {
                coolCodeView.setVisibility(View.GONE);
            }

            // The label on each row depends only on memberType: 1 gets the first fixed label and
            // any other value gets the second. The left colour is taken from the active skin's
            // white_40_percent when the row is built.
            List<WaterHouseDetailModel.WaterHouseMemberModel> list = houseDetail.getMemberList();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getMemberType() == 1) {
                    memberLayout.addView(new LinearViewDrawable(getContext(), null, "业主", SkinCompatResources.getInstance().getColor(R.color.white_40_percent), list.get(i).getMemberName()));
                } else {
                    memberLayout.addView(new LinearViewDrawable(getContext(), null, "家庭成员", SkinCompatResources.getInstance().getColor(R.color.white_40_percent), list.get(i).getMemberName()));
                }
            }
        }

        // Each handler calls its listener with no null check before dismissing, so the builder
        // must supply both listeners.
        sureButton.setOnClickListener(view -> {
            confirmListener.onConfirm("" + houseDetail.getId());
            dismiss();
        });
        cancelButton.setOnClickListener(view -> {
            cancelListener.onCancel("" + houseDetail.getId());
            dismiss();
        });
        initWindow();
    }

    /**
     * Pins the window to the bottom edge at full width and content height. It lets a back press or
     * an outside touch cancel the dialog, and such a cancel does not reach cancelListener. The
     * style id used for the theme is also passed as the window animation.
     */
    public final void initWindow() {
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window mWindow = getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.setWindowAnimations(R.style.ios_bottom_dialog);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(lp);
    }


    /**
     * build makes a fresh dialog on every call and remembers the most recent one in the dialog
     * field.
     */
    public static class Builder {
        public Context context;
        public ConfirmListener<String> confirmListener;
        public CancelListener<String> cancelListener;
        /**
         * Set directly on this public field; build passes it on through setHouseDetail.
         */
        public WaterHouseDetailModel houseDetail;
        public CustomBottomDialog4House dialog;

        public CustomBottomDialog4House build() {
            CustomBottomDialog4House dialog = new CustomBottomDialog4House(context);
            this.dialog = dialog;
            dialog.cancelListener = cancelListener;
            dialog.confirmListener = confirmListener;
            dialog.setHouseDetail(houseDetail);
            return dialog;
        }

        /**
         * Each setter returns the builder, so calls can be chained before build.
         */
        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setConfirmListener(ConfirmListener<String> confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public Builder setCancelListener(CancelListener<String> cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }
    }

    /**
     * Only stores the record. Rows are filled from it in initView, so calling this after the
     * dialog has been shown does not refresh them.
     */
    public void setHouseDetail(WaterHouseDetailModel houseDetail) {
        this.houseDetail = houseDetail;
    }

    /**
     * initView runs here rather than in the constructor, so fields set after construction by the
     * builder or setters are in place when the views are filled.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

}
