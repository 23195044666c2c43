/*
 * Shows space search results and returns the tapped one to the search activity. Each row shows the
 * floor prefix and the label. When a keyword is set, the label moves to a second view, where every
 * match is coloured using start offsets the item already carries. A tap puts the item in the
 * result intent and closes the activity.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.smart.EnergizeSpaceSearchActivity;
import com.eltalix.tellarix.model.scene.edit.SceneEnergizeSpaceModel;

import lib.base.core.util.Logger;

import java.io.Serializable;
import java.util.List;

//绑定空间楼层
public class EnergizeSpaceSearchAdapter extends BaseQuickAdapter<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean, BaseViewHolder> {

    /**
     * Null or empty means no search, so the label is shown unhighlighted in the floor view; it is
     * set by setKeyword before the list is refreshed.
     */
    public String keyword;

    public EnergizeSpaceSearchAdapter(int layoutResId, @Nullable List<SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, SceneEnergizeSpaceModel.ChildrenBean.ChildrenItemBean childrenItemBean) {
        TextView floorNameTxt=(TextView) baseViewHolder.getView(R.id.floorNameTxt);
        // With no keyword the label follows the floor. With a keyword only "floor | " is shown
        // here, and the label goes to spaceNameTxt. With no floor the "floor | " part is left out.
        floorNameTxt.setText((TextUtils.isEmpty(childrenItemBean.getFloor())?"":childrenItemBean.getFloor()+" | ")+(TextUtils.isEmpty(keyword)?childrenItemBean.getLabel():""));
        TextView spaceNameTxt=(TextView) baseViewHolder.getView(R.id.spaceNameTxt);
        // Start offsets of each keyword match inside the label, supplied with the item rather than
        // computed here.
        List<Integer> index=childrenItemBean.getIncludeIndexList();
        if (index!=null&&index.size()>0&&!TextUtils.isEmpty(keyword)&&keyword.length()>0){
            Logger.log("keyword == "+keyword);
            // highlight every match of the keyword in the label
            SpannableString builder = new SpannableString(childrenItemBean.getLabel());
            for (Integer integer:index){
                Logger.log("keyword == "+keyword);
                // Each span runs from its offset for the keyword's length: label "Room 201",
                // keyword "20", offset 5 colours chars 5 to 7. Each offset plus the length must
                // lie within the label, or setSpan throws.
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#5273E0")),integer,integer+keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            spaceNameTxt.setText(builder);
        }
        // With no keyword the second view is emptied, since the label already appears in
        // floorNameTxt.
        if (TextUtils.isEmpty(keyword)){
            spaceNameTxt.setText("");
        }
        baseViewHolder.getView(R.id.card_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                Bundle bundle=new Bundle();
                // The position is read when the click happens rather than at bind time, so it
                // still matches after the list changes. The context must be an
                // EnergizeSpaceSearchActivity, because it is cast to one to set the result and
                // finish.
                bundle.putSerializable("serial_key", (Serializable) getData().get(baseViewHolder.getAdapterPosition()));
                intent.putExtras(bundle);
                ((EnergizeSpaceSearchActivity)mContext).setResult(Activity.RESULT_OK,intent);
                ((EnergizeSpaceSearchActivity)mContext).finish();
            }
        });

    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
