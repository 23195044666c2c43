/*
 * Binds bill search results to list rows, showing each item's name and, when a keyword is set,
 * colouring every match of that keyword inside the name. The start offsets of the matches come
 * ready-made from the item. The adapter only adds the keyword length to each offset to find where
 * the colour ends, so the offsets and the keyword must come from the same search.
 */
package app.ui.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.pay.BillSearchDetailModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import lib.base.core.util.Logger;

import java.util.List;

/**
 * 流水
 */
public class BillSearchAdapter extends BaseQuickAdapter<BillSearchDetailModel, BaseViewHolder> {

    /**
     * Search term whose length sets the width of each highlight; null or empty turns highlighting
     * off, so the plain name stays.
     */
    public String keyword;

    public BillSearchAdapter(int layoutResId, List<BillSearchDetailModel> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, BillSearchDetailModel item) {
        TextView nameTxt = helper.getView(R.id.nameTxt);
        nameTxt.setText(item.getName());
        // Start offsets of the keyword in the name; e.g. name "Water bill", keyword "bill", offset
        // 6 colours characters 6 up to 10.
        List<Integer> list = item.getIncludeIndexList();
        if (list != null && list.size() > 0) {
            if (!TextUtils.isEmpty(keyword) && keyword.length() > 0) {
                Logger.log("keyword == " + keyword);
                SpannableString spanStyle = new SpannableString(item.getName());
                for (Integer i : list) {
                    Logger.log("keyword == " + keyword);
                    // An offset plus the keyword length past the end of the name makes setSpan
                    // throw, so each offset must fit this name and keyword.
                    spanStyle.setSpan(new ForegroundColorSpan(Color.parseColor("#5273E0")), i, i + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                nameTxt.setText(spanStyle);
            }
        }
    }

    /**
     * Affects only rows bound after this call; nothing here refreshes rows already shown.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
