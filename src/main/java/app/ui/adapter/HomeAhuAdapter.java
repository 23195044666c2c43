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
import h.e.a.c.a.a;
import h.e.a.c.a.c;
import h.e.a.c.a.e.b;
import h.m.e.e_2;
import lib.base.core.util.Logger;
import lib.base.core.util.StringUtils;

import java.util.List;

/**
 * Type 0 rows must be CcbDeviceListModel and type 1 rows CcbDeviceModel, or the casts in y throw.
 */
public class HomeAhuAdapter extends a<b, c> {
    public Typeface typeface;

    public HomeAhuAdapter(List<b> data) {
        super(data);
        r0(0, R.layout.item_home_ahu_name_layout);
        r0(1, R.layout.item_home_ahu_detail_layout);

        // The font is loaded once per adapter and shared by every row. Typeface.createFromAsset
        // throws if the asset cannot be read.
        typeface = Typeface.createFromAsset(App.getInstance().getAssets(), "black.ttf");
    }

    @Override
    public void y(c h, b item) {
        switch (h.getItemViewType()) {
            case 0:

                bindCcbItem(h, (CcbDeviceListModel) item);
                break;
            case 1:
                bindDeviceItem(h, (CcbDeviceListModel.CcbDeviceModel) item);
                break;
        }
    }

    public final void bindDeviceItem(c h, CcbDeviceListModel.CcbDeviceModel item) {

        TextView statusTxt = (TextView) h.e(R.id.statusTxt);
        ImageView stateImg = (ImageView) h.e(R.id.stateImg);
        Logger.debug("=====nameTxt === " + new e_2().r(item));
        if (item != null) {

            String statusText = (item.isSysOnOff() ? w.getResources().getString(R.string.ahu_run_start)
                    : w.getResources().getString(R.string.ahu_run_stop));
            SpannableString spannableString = new SpannableString(statusText);
            Drawable drawable = item.isSysOnOff() ? w.getResources().getDrawable(R.drawable.shape_circle_ahu_blue_run_bg_xml)
                    : w.getResources().getDrawable(R.drawable.shape_circle_ahu_gray_stop_bg_xml);
            if (item.isSysOnOff()) {
                // A running unit gets the gradient over the whole text, and a stopped one gets a
                // flat colour. The dot drawable follows the same flag.
                spannableString.setSpan(new GradientTextSpan(2), 0, spannableString.length() - 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(new ForegroundColorSpan(w.getResources().getColor(R.color.white_a4d)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            statusTxt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            statusTxt.setText(spannableString);

        } else {
            // A null item shows fixed stopped text with the stopped dot.
            String statusText = "已停止";
            SpannableString spannableString = new SpannableString(statusText);
            Drawable drawable = w.getResources().getDrawable(R.drawable.shape_circle_ahu_gray_stop_bg_xml);
            spannableString.setSpan(new ForegroundColorSpan(w.getResources().getColor(R.color.white_a4d)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            statusTxt.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            statusTxt.setText(spannableString);
        }
        h.m(R.id.statusTxt, typeface);

        h.k(R.id.nameTxt, item.getCimName());
        h.m(R.id.nameTxt, typeface);
        // The name label is shown only when the name is non-empty, so a recycled row does not keep
        // the previous name visible.
        if (!StringUtils.isEmpty(item.getCcbName())) {
            h.k(R.id.ccbNameTxt, item.getCcbName());
            h.n(R.id.ccbNameTxt, true);
        } else {
            h.n(R.id.ccbNameTxt, false);
        }


        boolean FDiffState = item.isStateOk("FDiff");
        boolean MDiffState = item.isStateOk("MDiff");
        boolean AfstState = item.isStateOk("AFST");
        boolean SaRunState = item.isStateOk("SARun");
        boolean SaFaultState = item.isStateOk("SAFault");
        boolean SaDiffState = item.isStateOk("SADiff");

        // The warning icon is hidden only when FDiff, MDiff, AFST and SAFault are all ok. SADiff
        // counts only while SARun is ok. For example, SARun ok with SADiff not ok shows the icon.
        if (FDiffState && MDiffState && AfstState && SaFaultState && (!SaRunState || SaDiffState)) {
            stateImg.setVisibility(View.GONE);
        } else {
            stateImg.setVisibility(View.VISIBLE);
        }


    }

    public final void bindCcbItem(c h, CcbDeviceListModel item) {

        h.m(R.id.nameTxt, typeface);
        h.m(R.id.numberTxt, typeface);
        // Appending "" turns a null name into the text "null".
        h.k(R.id.nameTxt, item.getCcbName() + "");
        h.k(R.id.numberTxt, item.getId() + "");

    }
}
