/*
 * Renders a two-level list: view type 0 rows show a CcbDeviceListModel's name and id, and view
 * type 1 rows show a CcbDeviceModel's run status, names and a warning icon. A typeface loaded once
 * from the black.ttf asset in the constructor is shared by every row. The icon's visibility is
 * derived from six named states that the device model reports through isStateOk.
 */
package app.ui.adapter;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.app.App;
import com.eltalix.tellarix.model.CcbDeviceListModel;

import app.ui.widget.GradientTextSpan;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import lib.base.core.util.Logger;
import lib.base.core.util.StringUtils;

import java.util.List;

public class HomeAhuAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public Typeface typeface;

    public HomeAhuAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_home_ahu_name_layout);
        addItemType(1, R.layout.item_home_ahu_detail_layout);

        // Loaded through the App singleton's assets, so that instance must exist before the
        // adapter is built. Every setTypeface call below reuses this one object.
        typeface = Typeface.createFromAsset(App.getInstance().getAssets(), "black.ttf");
    }

    @Override
    public void convert(BaseViewHolder h, MultiItemEntity item) {
        switch (h.getItemViewType()) {
            case 0:

                // These casts rely on type 0 rows being CcbDeviceListModel and type 1 rows being
                // CcbDeviceModel.
                bindCcbItem(h, (CcbDeviceListModel) item);
                break;
            case 1:
                bindDeviceItem(h, (CcbDeviceListModel.CcbDeviceModel) item);
                break;
        }
    }

    public final void bindDeviceItem(BaseViewHolder h, CcbDeviceListModel.CcbDeviceModel item) {

        TextView statusTxt = (TextView) h.getView(R.id.statusTxt);
        ImageView stateImg = (ImageView) h.getView(R.id.stateImg);
        // Serializes the whole item with Gson on every bind, only for this debug log.
        Logger.debug("=====nameTxt === " + new Gson().toJson(item));
        if (item != null) {

            // Run state picks the string, the leading circle drawable and the text styling
            // together. Running gets GradientTextSpan(2) across the whole text, and stopped gets a
            // white_a4d color span.
            String statusText = (item.isSysOnOff() ? mContext.getResources().getString(R.string.ahu_run_start)
                    : mContext.getResources().getString(R.string.ahu_run_stop));
            SpannableString spannableString = new SpannableString(statusText);
            Drawable drawable = item.isSysOnOff() ? mContext.getResources().getDrawable(R.drawable.shape_circle_ahu_blue_run_bg_xml)
                    : mContext.getResources().getDrawable(R.drawable.shape_circle_ahu_gray_stop_bg_xml);
            if (item.isSysOnOff()) {
                spannableString.setSpan(new GradientTextSpan(2), 0, spannableString.length() - 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.white_a4d)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            statusTxt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            statusTxt.setText(spannableString);

        } else {
            // A null item gets the stopped look, with fixed text instead of the string resource.
            String statusText = "已停止";
            SpannableString spannableString = new SpannableString(statusText);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.shape_circle_ahu_gray_stop_bg_xml);
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.white_a4d)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            statusTxt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            statusTxt.setText(spannableString);
        }
        h.setTypeface(R.id.statusTxt, typeface);

        h.setText(R.id.nameTxt, item.getCimName());
        h.setTypeface(R.id.nameTxt, typeface);
        // The extra name label is shown only when getCcbName is non-empty and is hidden otherwise.
        if (!StringUtils.isEmpty(item.getCcbName())) {
            h.setText(R.id.ccbNameTxt, item.getCcbName());
            h.setVisible(R.id.ccbNameTxt, true);
        } else {
            h.setVisible(R.id.ccbNameTxt, false);
        }


        boolean FDiffState = item.isStateOk("FDiff");
        boolean MDiffState = item.isStateOk("MDiff");
        boolean AfstState = item.isStateOk("AFST");
        boolean SaRunState = item.isStateOk("SARun");
        boolean SaFaultState = item.isStateOk("SAFault");
        boolean SaDiffState = item.isStateOk("SADiff");

        // The icon stays hidden only when FDiff, MDiff, AFST and SAFault are all OK and either
        // SARun is not OK or SADiff is OK. Example: everything OK except SADiff while SARun is OK
        // shows the icon; if SARun is also not OK, it hides again.
        if (FDiffState && MDiffState && AfstState && SaFaultState && (!SaRunState || SaDiffState)) {
            stateImg.setVisibility(View.GONE);
        } else {
            stateImg.setVisibility(View.VISIBLE);
        }


    }

    public final void bindCcbItem(BaseViewHolder h, CcbDeviceListModel item) {

        h.setTypeface(R.id.nameTxt, typeface);
        h.setTypeface(R.id.numberTxt, typeface);
        // Concatenating with "" always hands setText a string, so the id is shown as text and
        // never taken as a resource id. A null name shows as "null".
        h.setText(R.id.nameTxt, item.getCcbName() + "");
        h.setText(R.id.numberTxt, item.getId() + "");

    }
}
