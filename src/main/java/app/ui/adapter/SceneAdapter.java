/*
 * Renders scene summaries as cards, each with a nested horizontal list, a navigation arrow and an
 * on/off switch. The response type set through setResponseType decides what the nested list holds:
 * code 4 shows the scene's devices through SceneDeviceAdapter, and any other code shows its config
 * entries through SceneSummaryAdapter. The arrow passes the scene to the SceneEditListener, while
 * the switch click goes through the base adapter's child-click handling. The refresh and load-more
 * callbacks do nothing here, so the list is changed through the base adapter's own methods.
 */
package app.ui.adapter;

import android.text.Html;
import android.view.View;
import android.widget.Switch;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.enums.SceneTypeEnum;
import com.eltalix.tellarix.model.scene.SceneResponseTypeModel;
import com.eltalix.tellarix.model.scene.SceneSummaryResponseModel;
import com.eltalix.tellarix.widget.SmartFloorRightDividerDecorate;

import app.contract.SceneEditListener;
import app.dialog.timepicker.HtmlTagHandler;
import lib.base.core.util.Logger;
import lib.base.core.util.StringUtils;
import module.base.common.rx.adapter.AppListAdapter;
import com.google.gson.Gson;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 场景分类
 */
public class SceneAdapter extends BaseQuickAdapter<SceneSummaryResponseModel, BaseViewHolder> implements
        AppListAdapter<SceneSummaryResponseModel> {

    public SceneEditListener clickListener;
    /**
     * Must be set before the first row binds, because convert parses its code on every bind; a
     * null value or a non-numeric code throws.
     */
    public SceneResponseTypeModel responseType;
    /**
     * Read only by the debug log in convert; setPosition does not change how rows bind.
     */
    public int position = 0;

    public void setPosition(int position) {
        this.position = position;
    }


    public SceneAdapter(int layout, List<SceneSummaryResponseModel> data) {
        super(layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SceneSummaryResponseModel item) {
        helper.setText(R.id.styleNameTxt, item.getSceneName());
        // The bound space count is prefixed to a small grey label, and HtmlTagHandler handles the
        // custom bluefont tag.
        helper.setText(R.id.styleDetailTxt, Html.fromHtml(String.format("%1$s<bluefont  color='#4dFFFFFF' size='12'>空间已使用</bluefont>", item.getBindingSpaceNum()), null, new HtmlTagHandler()));

        FeedRootRecyclerView recyclerView = helper.getView(R.id.hzRecyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        List<MultiItemEntity> datas = new ArrayList<>();
        if (Integer.parseInt(responseType.getCode()) != 4) {
            if (item.getConfigList() != null) {
                datas.addAll(item.getConfigList());
            }
            Logger.debug("convert === " + position + "," + new Gson().toJson(item.getConfigList()));

            SceneSummaryAdapter adapter = new SceneSummaryAdapter(datas);
            // A recycled card still carries the decoration added on an earlier bind, so it is
            // removed before a new one is added, which keeps spacing from stacking. On a fresh
            // card there is no decoration at index 0, and the exception this throws is caught.
            try {
                recyclerView.removeItemDecorationAt(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            /*关于间隔的调整*/
            recyclerView.addItemDecoration(new SmartFloorRightDividerDecorate(mContext));
            recyclerView.setAdapter(adapter);
        } else {
            if (item.getCims() != null) {
                datas.addAll(item.getCims());
            }
            SceneDeviceAdapter adapter = new SceneDeviceAdapter(datas);
            try {
                recyclerView.removeItemDecorationAt(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            /*关于间隔的调整*/
            recyclerView.addItemDecoration(new SmartFloorRightDividerDecorate(mContext));
            recyclerView.setAdapter(adapter);

        }

        helper.getView(R.id.arrowNextImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onSummaryLoaded(item);
                }
            }
        });

        // Source 1 marks a custom scene, which has its own icon. Other sources map the numeric
        // type through SceneTypeEnum, and types the switch does not list fall back to the
        // work-style icon.
        if (item.getSource() == 1) {
            helper.setImageResource(R.id.sceneImg, R.drawable.ic_icon_svg_custom_scene);
        } else {
            SceneTypeEnum sceneTypeEnum = SceneTypeEnum.fromInteger(Integer.parseInt(item.getType()));
            int resId = R.drawable.ic_icon_svg_work_style;
            switch (sceneTypeEnum) {
                case OFFICETYPE:
                    resId = R.drawable.ic_icon_svg_work_select;
                    break;
                case MEETINGTYPE:
                    resId = R.drawable.ic_icon_svg_office_style;
                    break;
                case EXHIBITIONHALLTYPE:
                    resId = R.drawable.ic_icon_svg_meet_style;
                    break;
            }
            helper.setImageResource(R.id.sceneImg, resId);
        }
        Switch btn = helper.getView(R.id.btn_switch);
        // Any status other than "0" shows the switch as on.
        btn.setChecked(!StringUtils.isEqual(item.getStatus(), "0"));
        // Registers the switch as a child view, so taps reach the base adapter's item-child click
        // listener; convert itself does not react to them.
        helper.addOnClickListener(R.id.btn_switch);
    }

    public void setClickListener(SceneEditListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setResponseType(SceneResponseTypeModel responseType) {
        this.responseType = responseType;
    }

    @Override
    public void onRefreshList(List<SceneSummaryResponseModel> list) {
    }

    @Override
    public void onLoadMoreList(List<SceneSummaryResponseModel> list) {
    }
}
