/*
 * Lists automation scenes, each row showing a fixed icon, the rule name, a count of spaces in use,
 * an on/off switch and a horizontal strip of trigger cards. convert sets a fresh inner adapter on
 * the strip every time a row is bound. Each trigger card gets an icon chosen by thing-model code,
 * a name, the item name and a status text with an optional unit suffix. Unit names come from a
 * JSON dictionary stored under the unit_value preference key, parsed again for each card. Switch
 * and arrow taps go through the base adapter's view-click handling.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.Switch;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.UnitValueModel;
import com.eltalix.tellarix.model.scene.AutoSceneModel;
import com.eltalix.tellarix.model.scene.AutoSubjectBean;
import com.eltalix.tellarix.widget.SmartFloorRightDividerDecorate;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemTypeProvider;
import app.dialog.timepicker.HtmlTagHandler;
import app.prefs.SpPreferences;

import com.google.gson.Gson;

import lib.base.core.util.StringUtils;

import java.util.List;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

/**
 * 智能场景
 *
 */
public class SmartSceneAdapter extends BaseRecyclerAdapter<AutoSceneModel.ResultBean> {

    public SmartSceneAdapter(Context context, List<AutoSceneModel.ResultBean> list) {
        // Layout ids are used as view types: every scene uses the scene layout, and getEmptyType
        // supplies the empty-state layout.
        super(context, list, new ItemTypeProvider<AutoSceneModel.ResultBean>() {
            @Override
            public int getEmptyType() {
                return R.layout.layout_empty_list_item_2;
            }

            @Override
            public int getItemType(AutoSceneModel.ResultBean item) {
                return R.layout.item_smart_scene_layout;
            }

        });
    }

    @Override
    public void bindItemClickListeners(BaseViewHolder holder, int viewType) {
        super.bindItemClickListeners(holder, viewType);
        // Only scene rows register the switch and arrow, so the empty-state row gets no handlers.
        if (viewType == R.layout.item_smart_scene_layout) {
            holder.setOnViewClickListener(R.id.btn_switch);
            holder.setOnViewClickListener(R.id.arrowNextImg);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, AutoSceneModel.ResultBean item, int position) {
        holder.setImageResource(R.id.sceneImg, R.drawable.ic_icon_svg_custom_scene);
        holder.setText(R.id.styleNameTxt, item.getRuleName());
        // The count is the size of the space id list followed by a measure word; a null list
        // throws here.
        String name = item.getSpaceIds().size() + "个";

        // bluefont is not a standard HTML tag, so Html.fromHtml hands it to HtmlTagHandler; for 3
        // spaces the source starts with 3 and the measure word, then the tagged suffix.
        CharSequence charSequence = Html.fromHtml(String.format("%1$s<bluefont  color='#4dFFFFFF' size='12'>空间已使用</bluefont>", name), null, new HtmlTagHandler());
        holder.setText(R.id.styleDetailTxt, charSequence);
        Switch btnSwitch = holder.findView(R.id.btn_switch);
        // The switch is set from the item status on every bind, so a recycled row never keeps the
        // previous scene's state.
        btnSwitch.setChecked(item.isStatus());
        FeedRootRecyclerView hzRecyclerView = holder.findView(R.id.hzRecyclerView);
        // Disabling nested scrolling keeps the horizontal strip out of the outer list's nested
        // scroll handling.
        hzRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        hzRecyclerView.setLayoutManager(manager);
        // The divider is added only when the strip has none, so a recycled strip does not stack
        // another divider on each rebind.
        if (hzRecyclerView.getItemDecorationCount() == 0) {
            hzRecyclerView.addItemDecoration(new SmartFloorRightDividerDecorate(getContext()));
        }
        // A new anonymous adapter is built on every bind from the scene's trigger list and the
        // socket card layout, so no inner adapter state carries over between scenes.
        hzRecyclerView.setAdapter(new BaseRecyclerAdapter<AutoSceneModel.ResultBean.SmartRuleTriggerBean>(getContext(), item.getSmartRuleTrigger(), R.layout.item_smart_equipment_shop_hz_grid_smart_socket_layout) {
            @Override
            public void convert(BaseViewHolder holder, AutoSceneModel.ResultBean.SmartRuleTriggerBean itemBean, int position) {
                // Any exception while filling a card, such as a null subject list, is printed and
                // the card stays partly filled rather than stopping the list.
                try {
                    // A null thing-model code leaves the icon as it was, since a switch on a null
                    // string would throw; any code not listed gets the unified icon.
                    if (itemBean.getThingModelCode() != null) {
                        switch (itemBean.getThingModelCode()) {
                            case "TuyaCUR":
                                holder.setImageResource(R.id.iconImg, R.mipmap.icon_auto_curtains);
                                break;
                            case "TuyaPRO":
                                holder.setImageResource(R.id.iconImg, R.mipmap.icon_auto_projector);
                                break;
                            case "TuyaAC":
                                holder.setImageResource(R.id.iconImg, R.mipmap.icon_auto_air_conditioner);
                                break;
                            case "TuyaSMPS":
                                holder.setImageResource(R.id.iconImg, R.mipmap.icon_auto_switch);
                                break;
                            case "TuyaSCP":
                                holder.setImageResource(R.id.iconImg, R.mipmap.icon_auto_scenario_panel);
                                break;
                            case "TuyaTHS":
                                holder.setImageResource(R.id.iconImg, R.mipmap.icon_auto_temp_hum_sensor);
                                break;
                            case "TuyaBRI":
                                holder.setImageResource(R.id.iconImg, R.mipmap.icon_auto_light_sensor);
                                break;
                            case "TuyaIRTHS":
                                holder.setImageResource(R.id.iconImg, R.mipmap.icon_auto_humidity_sensor);
                                break;
                            case "TuyaPIR":
                                holder.setImageResource(R.id.iconImg, R.mipmap.icon_auto_infrared_sensor);
                                break;
                            case "TuyaWSENS":
                                holder.setImageResource(R.id.iconImg, R.mipmap.icon_auto_water_sensor);
                                break;
                            case "TuyaSmartPlug":
                                holder.setImageResource(R.id.iconImg, R.mipmap.icon_auto_socket);
                                break;
                            case "TuyaMWRadar":
                                holder.setImageResource(R.id.iconImg, R.mipmap.icon_auto_radar);
                                break;
                            case "TuyaGateway":
                                holder.setImageResource(R.id.iconImg, R.mipmap.icon_auto_gateway);
                                break;
                            default:
                                holder.setImageResource(R.id.iconImg, R.mipmap.icon_auto_unified);
                                break;
                        }
                    }
                    // With exactly one subject the card shows that subject's name; with zero or
                    // several it shows the thing-model name.
                    holder.setText(R.id.nameTxt, itemBean.getSubjectList().size() == 1 ? itemBean.getSubjectList().get(0).getName() : itemBean.getThingModelName());

                    holder.setText(R.id.statusTxt, itemBean.getModelItemName());
                    String status = "";
                    // An empty item state falls back to "=" plus the trigger value, for example a
                    // trigger value of 26 gives "=26"; otherwise the item state is shown as is.
                    if (StringUtils.isEmpty(itemBean.getItemState())) {

                        status = "=" + itemBean.getTriggerValue();
                    } else {
                        status = itemBean.getItemState();
                    }
                    // When parsing yields null the unit step is skipped and the status is shown
                    // without a suffix.
                    UnitValueModel unitValueModel = new Gson().fromJson(SpPreferences.getInstance().getString("unit_value", ""), UnitValueModel.class);
                    if (null != unitValueModel) {
                        for (UnitValueModel.DictionaryListBean dictionaryListBean : unitValueModel.getDictionaryList()
                        ) {
                            // Every entry whose code equals the item's unit and whose name is not
                            // "-" is appended, so duplicate codes append more than one name; for
                            // example "=26" with a matching name "°C" becomes "=26°C".
                            if (StringUtils.isEqual(itemBean.getUnit(), dictionaryListBean.getDictionaryCode()) && !StringUtils.isEqual("-", dictionaryListBean.getDictionaryName())) {
                                status = status + dictionaryListBean.getDictionaryName();
                            }
                        }
                    }
                    holder.setText(R.id.tv_describe, status);
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }
}
