/*
 * Lets the user choose which items of one device a calendar action should change and to what
 * value, then returns the edited device model to the caller. The model arrives serialized under
 * "serial_key" in the intent extras. beforeSetContentView splits its items by category code into a
 * main switch item (currentItem) and the list rows (items), and seeds selectedItems from items
 * already flagged selected. initView builds the switch view and a RecyclerView adapter over items,
 * and initData then wires the confirm button, the switch icon and row clicks, all of which edit
 * the shared item beans and selectedItems. On confirm the same model object, edited in place, is
 * sent back with RESULT_OK.
 */
package com.eltalix.tellarix.activity.calendar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentDetailModel;

import app.dialog.timepicker.ConfirmDialogHelper;
import app.dialog.timepicker.ListUtils;
import app.dialog.timepicker.MatcherUtils;
import app.dialog.timepicker.UnitValueHelper;
import app.ui.widget.ListDividerDecoration;
import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemClickListener;
import app.adapter.ItemTypeProvider;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.util.DensityUtils;
import lib.base.core.util.StringUtils;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.rx.view.TitleManager;

@ContentView(R.layout.activity_calendar_do_action)
public class CalendarDoActionActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    public RecyclerView recycler_view;
    @BindView(R.id.tv_sure)
    public TextView tv_sure;
    @BindView(R.id.tv_switch)
    public TextView tv_switch;
    @BindView(R.id.iv_switch)
    public ImageView iv_switch;

    /**
     * Device passed in by the caller; its item beans are edited in place and this same object is
     * put in the result on confirm.
     */
    public SmartHardEquipmentDetailModel detailModel; // 选中设备
    /**
     * Rows the user has ticked or given a value. It starts from pre-flagged items and is kept in
     * step with each bean's selected flag by row clicks, pickers and single-row binding.
     */
    public List<SmartHardEquipmentDetailModel.DeviceItemsBean> selectedItems = new ArrayList<>(); // 已选中执行动作
    public BaseRecyclerAdapter<SmartHardEquipmentDetailModel.DeviceItemsBean> adapter;
    /**
     * For "SWC" and "SmartPlug" this is the full item list, switch item included; for "AC" it is a
     * subList view without item 0, so it shares storage with the model's list.
     */
    public List<SmartHardEquipmentDetailModel.DeviceItemsBean> items; // 用于显示列表
    /**
     * Set to the model's first item for each known category; its value drives the switch label and
     * icon, and for "SWC" it is copied onto every selected item on confirm.
     */
    public SmartHardEquipmentDetailModel.DeviceItemsBean currentItem; // 主开关项

    /**
     * Matched exactly against "SWC", "AC" and "SmartPlug"; any other code leaves currentItem and
     * items unset.
     */
    public String categoryCode = "";

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        if(getIntent().getExtras()!=null) {
            detailModel = (SmartHardEquipmentDetailModel) getIntent().getExtras().getSerializable("serial_key");
            categoryCode = detailModel.getCategoryCode();
        }
        if(detailModel != null && !detailModel.getItems().isEmpty()) {
            switch (categoryCode) {
                case "SWC":
                    currentItem = detailModel.getItems().get(0);
                    // With several switch items the switch value is reset to "0" as the starting
                    // state; a single item keeps its own value.
                    if(detailModel.getItems().size() != 1) {
                        // 多项时开关默认为 0
                        currentItem.setValue("0");
                    }
                    items = detailModel.getItems();
                    break;
                case "AC":
                    // 调温设备--首项为开关，其余项显示在列表中
                    currentItem = detailModel.getItems().get(0);
                    // subList(1, size) of a one-item list is empty, so an AC device with only its
                    // switch item shows no rows.
                    items = detailModel.getItems().subList(1, detailModel.getItems().size());
                    break;
                case "SmartPlug":
                    // 电器--开关
                    currentItem = detailModel.getItems().get(0);
                    items = detailModel.getItems();
                    break;
            }

            // Items flagged selected in the incoming model start out ticked and count toward
            // confirm validation.
            for (SmartHardEquipmentDetailModel.DeviceItemsBean item : items) {
                if (item.isSelected()) {
                    selectedItems.add(item);
                }
            }
        }
    }

    @Override
    public TitleManager.Builder applyTitleStyle(TitleManager.Builder builder) {
        builder.setTitle("执行动作");
        builder.setBackgroundColor(R.color.color_toolbar_bg);
        return builder;
    }

    @Override
    public void initData() {
        super.initData();

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For "SWC" the chosen switch value is written onto the selected items before
                // returning.
                if(StringUtils.isEqual(categoryCode, "SWC")) {
                    // With no rows there is nothing to apply, so the click is ignored and the
                    // screen stays open.
                    if(items == null || items.isEmpty()) {
                        return;
                    }
                    if(selectedItems.isEmpty()) {
                        ToastUtils.show(getContext(), "请选择 执行设备");
                        return;
                    }

                    // 将选择好的同步到设备参数内
                    for (SmartHardEquipmentDetailModel.DeviceItemsBean itemsBean : detailModel.getItems()) {
                        for (SmartHardEquipmentDetailModel.DeviceItemsBean item : selectedItems) {
                            if(StringUtils.isEqual(itemsBean.getItemCode(), item.getItemCode())) {
                                itemsBean.setValue(currentItem.getItemValue());
                                itemsBean.setSelected(true);
                            }
                        }
                    }
                }

                // 调温
                if(StringUtils.isEqual(categoryCode, "AC")) {

                    // Keeps only selected rows with a non-empty item value; a row ticked but never
                    // given a value does not count.
                    List<SmartHardEquipmentDetailModel.DeviceItemsBean> itemsBeans = ListUtils.filterItems(selectedItems, new ListUtils.Matcher2<SmartHardEquipmentDetailModel.DeviceItemsBean>() {
                        @Override
                        public boolean filter(SmartHardEquipmentDetailModel.DeviceItemsBean itemsBean) {
                            return !StringUtils.isEmpty(itemsBean.getItemValue());
                        }
                        @Override
                        public boolean equals(SmartHardEquipmentDetailModel.DeviceItemsBean first, SmartHardEquipmentDetailModel.DeviceItemsBean second) {
                            return MatcherUtils.isSameBy(this, first, second);
                        }
                    });

                    if(itemsBeans.isEmpty()) {
                        ToastUtils.show(getContext(), "请选择 执行设备");
                        return;
                    }
                }

                // Categories other than SWC and AC, such as SmartPlug, reach this point without
                // any check; the result uses the same "serial_key" as the input.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("serial_key", detailModel);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        // Tapping the switch moves currentItem to the first state whose value differs from the
        // current one. Example: states 0 and 1 with value "1" leave only state 0, so the value
        // becomes "0" and the view shows the off styling.
        iv_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing switch item or an empty item value is reported as a configuration
                // error and nothing changes.
                if(currentItem == null || StringUtils.isEmpty(currentItem.getItemValue())) {
                    ToastUtils.show(getContext(), "配置错误，请检查配置");
                    return;
                }

                List<SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean> itemStateListBeans = ListUtils.filterItems(currentItem.getItemStateList(),
                        new ListUtils.Matcher2<SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean>() {
                            @Override
                            public boolean filter(SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean itemStateListBean) {
                                // 找与当前值不同项
                                return !StringUtils.isEqual(itemStateListBean.getValue() + "", currentItem.getValue());
                            }
                            @Override
                            public boolean equals(SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean first, SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean second) {
                                return MatcherUtils.isSameBy(this, first, second);
                            }
                        });
                // If no state differs from the current value, or the state list is empty, the tap
                // has no effect.
                if(itemStateListBeans.isEmpty()) {
                    return;
                }
                currentItem.setValue(itemStateListBeans.get(0).getValue() + "");
                // 刷新文本和按钮颜色状态
                updateSwitchView(currentItem);
            }
        });

        // Row clicks come from the one child id each layout registers in bindItemClickListeners:
        // iv_select on non-AC rows and tv_describe on AC rows.
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapter, BaseViewHolder holder, View view, int position) {
                SmartHardEquipmentDetailModel.DeviceItemsBean itemsBean = (SmartHardEquipmentDetailModel.DeviceItemsBean) adapter.getData().get(position);

                // A row with an empty item value is rejected before either action.
                if(StringUtils.isEmpty(itemsBean.getItemValue())) {
                    ToastUtils.show(getContext(), "配置错误，请检查配置");
                    return;
                }

                switch (view.getId()) {
                    case R.id.iv_select:
                        // A single non-AC row stays selected, matching convert, which forces it
                        // selected when bound.
                        if(!StringUtils.isEqual(categoryCode, "AC") && items.size() == 1) {
                            // 非调温设备只有一项时不可取消选择
                            return;
                        }

                        // Only this row's icon is redrawn from the holder; the adapter is not
                        // notified.
                        itemsBean.setSelected(!itemsBean.isSelected());
                        ImageView imageView = (ImageView) holder.getView(R.id.iv_select);
                        imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), itemsBean.isSelected()?R.mipmap.icon_calender_selected:R.mipmap.icon_calender_unselected));
                        if(itemsBean.isSelected()) {
                            selectedItems.add(itemsBean);
                        } else {
                            selectedItems.remove(itemsBean);
                        }
                        break;
                    case R.id.tv_describe:
                        // Values can be picked only while the switch label reads "开启" (on), the
                        // text updateSwitchView writes for the on state.
                        if(StringUtils.isEqual(tv_switch.getText().toString(), "开启")) {
                            CalendarDoActionActivity.this.showPicker(
                                    (TextView) holder.getView(R.id.tv_describe),
                                    itemsBean
                            );
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();

        tv_switch.setText("开启");

        updateSwitchView(currentItem);

        recycler_view.addItemDecoration(new ListDividerDecoration(
                this, 0,
                DensityUtils.dp2px(0.5f),
                getResources().getColor(R.color.all_line_color), DensityUtils.dp2px(20), DensityUtils.dp2px(20)));
        // The layout resource id doubles as the view type: AC rows get a name plus value text that
        // opens a picker, all other categories get a name plus select icon.
        adapter = new BaseRecyclerAdapter<SmartHardEquipmentDetailModel.DeviceItemsBean>(this, items, new ItemTypeProvider<SmartHardEquipmentDetailModel.DeviceItemsBean>() {
            @Override
            public int getItemType(SmartHardEquipmentDetailModel.DeviceItemsBean itemsBean) {
                switch (categoryCode) {
                    case "AC":
                        return R.layout.item_calendar_do_action_layout;
                    default:
                        return R.layout.item_calendar_do_action_layout_1;
                }
            }
        }) {
            @Override
            public void bindItemClickListeners(BaseViewHolder holder, int viewType) {
                super.bindItemClickListeners(holder, viewType);
                switch (viewType) {
                    case R.layout.item_calendar_do_action_layout:
                        holder.addOnClickListener(R.id.tv_describe);
                        break;
                    case R.layout.item_calendar_do_action_layout_1:
                        holder.addOnClickListener(R.id.iv_select);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void convert(BaseViewHolder baseViewHolder, SmartHardEquipmentDetailModel.DeviceItemsBean itemsBean, int i) {
                switch (baseViewHolder.getItemViewType()) {
                    case R.layout.item_calendar_do_action_layout:

                        // Finds the state whose value equals this item's value so its code can be
                        // shown as the label.
                        List<SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean> itemStateListBeans = ListUtils.filterItems(itemsBean.getItemStateList(),
                                new ListUtils.Matcher2<SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean>() {
                                    @Override
                                    public boolean filter(SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean itemStateListBean) {
                                        // 找与当前值相同项
                                        return StringUtils.isEqual(itemStateListBean.getValue() + "", itemsBean.getItemValue());
                                    }
                                    @Override
                                    public boolean equals(SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean first, SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean second) {
                                        return MatcherUtils.isSameBy(this, first, second);
                                    }
                                });

                        baseViewHolder.setText(R.id.tv_item_name, itemsBean.getItemName());
                        // An empty value shows "请选择" (please choose). A unit name of "-" marks
                        // enumerated states, so the matching state's code is shown, or "请选择" if
                        // none matches; otherwise the formatted value is followed by the unit
                        // name.
                        baseViewHolder.setText(R.id.tv_describe,
                                // 1.无单位
                                StringUtils.isEmpty(itemsBean.getItemValue())? "请选择" :
                                        StringUtils.isEqual("-", UnitValueHelper.getUnitNameByCode(itemsBean.getCimUnit()))
                                        ? (itemStateListBeans.isEmpty()? "请选择" : itemStateListBeans.get(0).getCode()) :
                                        // 2.有单位
                                        StringUtils.formatValue(itemsBean.getItemValue()) + UnitValueHelper.getUnitNameByCode(itemsBean.getCimUnit()));
                        break;
                    case R.layout.item_calendar_do_action_layout_1:

                        // A lone non-AC row is forced selected; the isSelected check keeps
                        // rebinding from adding it to selectedItems twice.
                        if(!StringUtils.isEqual(categoryCode, "AC") && items.size() == 1) {
                            // 非调温设备只有一项时默认选中
                            if(!itemsBean.isSelected()) {
                                itemsBean.setSelected(true);
                                selectedItems.add(itemsBean);
                            }
                        }

                        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv_select);
                        imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), itemsBean.isSelected()?R.mipmap.icon_calender_selected:R.mipmap.icon_calender_unselected));
                        baseViewHolder.setText(R.id.tv_item_name, itemsBean.getItemName());
                        break;
                }
            }
        };
        recycler_view.setAdapter(adapter);

    }

    /**
     * Opens a picker for one AC row. With unit name "-" the options are the state codes; otherwise
     * every integer between the smallest and largest state value. A choice updates the row text,
     * stores the value and selects the row if it was not yet selected.
     */
    public final void showPicker(final TextView tv_describe, SmartHardEquipmentDetailModel.DeviceItemsBean itemsBean) {
        if(StringUtils.isEqual("-", UnitValueHelper.getUnitNameByCode(itemsBean.getCimUnit()))) {
            final List<String> titles = ListUtils.mapItems(itemsBean.getItemStateList(), new ListUtils.Converter2<SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean, String>() {
                @Override
                public String convert(SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean sourceItem) {
                    return sourceItem.getCode();
                }
            });
            List<String> value = ListUtils.mapItems(itemsBean.getItemStateList(), new ListUtils.Converter2<SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean, String>() {
                @Override
                public String convert(SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean sourceItem) {
                    return sourceItem.getValue() + "";
                }
            });
            // Preselects the current value's position; when it is not found (-1) the first option
            // is used.
            int index = value.indexOf(itemsBean.getItemValue());
            ConfirmDialogHelper.createOptionsPicker(
                    this,
                    titles, "",
                    index == -1 ? 0 : index,
                    new ConfirmDialogHelper.ConfirmCallback() {
                        @Override
                        public void onSelected(int position) {
                            // titles was mapped from getItemStateList in the same order, so the
                            // chosen position indexes the matching state.
                            tv_describe.setText(itemsBean.getItemStateList().get(position).getCode());
                            itemsBean.setValue(itemsBean.getItemStateList().get(position).getValue() + "");
                            if(!itemsBean.isSelected()) {
                                itemsBean.setSelected(true);
                                selectedItems.add(itemsBean);
                            }
                        }
                        @Override
                        public void execute() {
                        }
                    })
                    .show();
        } else {
            // 数值范围选择
            itemsBean.getItemStateList()
                    .sort(new Comparator<SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean>() {
                        @Override
                        public int compare(SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean o1, SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean o2) {
                            return o1.getValue() - o2.getValue();
                        }
                    });
            // Needs a non-empty state list, since get(0) would throw on an empty one.
            final SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean start_code = itemsBean.getItemStateList().get(0);
            final SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean end_code = itemsBean.getItemStateList().get(itemsBean.getItemStateList().size()-1);
            final List<String> titles = new ArrayList<>();
            // Builds every integer from minimum to maximum inclusive, e.g. states 16 and 30 give
            // "16" to "30", fifteen options; states in between only widen nothing.
            for(int i = start_code.getValue(); i <= end_code.getValue(); i ++) {
                titles.add(i+"");
            }
            // The current value is matched as text after formatValue; no match preselects the
            // first option, the minimum.
            int index = titles.indexOf(StringUtils.formatValue(itemsBean.getValue()));
            ConfirmDialogHelper.createOptionsPicker(
                    this,
                    titles, UnitValueHelper.getUnitNameByCode(itemsBean.getCimUnit()),
                    index == -1 ? 0 : index,
                    new ConfirmDialogHelper.ConfirmCallback() {
                        @Override
                        public void onSelected(int position) {
                            tv_describe.setText(titles.get(position) + UnitValueHelper.getUnitNameByCode(itemsBean.getCimUnit()));
                            // Stores the integer text itself, so the next picker finds it in
                            // titles and preselects it.
                            itemsBean.setValue(titles.get(position));
                            if(!itemsBean.isSelected()) {
                                itemsBean.setSelected(true);
                                selectedItems.add(itemsBean);
                            }
                        }
                        @Override
                        public void execute() {
                        }
                    })
                    .show();
        }
    }

    // 刷新开关V
    public final void updateSwitchView(SmartHardEquipmentDetailModel.DeviceItemsBean currentItem) {
        // The parameter shadows the field of the same name. The method derives a status label from
        // the state matching the item's value, folds it to "开启" (on) or "关闭" (off), then sets
        // label, colour and icon; a null item leaves the views untouched.
        if(currentItem == null) {
            return;
        }

        // Off is the default when no state matches or the category is not one of the three handled
        // below.
        String status = "关闭";


        // 找与当前值相同项
        List<SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean> itemStateListBeans = ListUtils.filterItems(currentItem.getItemStateList(),
                new ListUtils.Matcher2<SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean>() {
                    @Override
                    public boolean filter(SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean itemStateListBean) {
                        return StringUtils.isEqual(itemStateListBean.getValue() + "", currentItem.getValue());
                    }
                    @Override
                    public boolean equals(SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean first, SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean second) {
                        return MatcherUtils.isSameBy(this, first, second);
                    }
                });

        switch (categoryCode) {
            case "AC":
            case "SmartPlug":
                status = itemStateListBeans.isEmpty() ? "关闭" : itemStateListBeans.get(0).getCode();
                break;
            case "SWC":
                // For SWC, if nothing matched or the match count differs from the row count, the
                // same lookup runs again on a final copy; if that finds nothing the views keep
                // their old state, otherwise the value is rewritten from the first match and its
                // code becomes the status.
                if(itemStateListBeans.isEmpty() || itemStateListBeans.size() != items.size()) {
                    final SmartHardEquipmentDetailModel.DeviceItemsBean currentItem_ = currentItem;
                    itemStateListBeans = ListUtils.filterItems(currentItem.getItemStateList(),
                            new ListUtils.Matcher2<SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean>() {
                                @Override
                                public boolean filter(SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean itemStateListBean) {
                                    return StringUtils.isEqual(itemStateListBean.getValue() + "", currentItem_.getValue());
                                }
                                @Override
                                public boolean equals(SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean first, SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean second) {
                                    return MatcherUtils.isSameBy(this, first, second);
                                }
                            });
                    if(itemStateListBeans.isEmpty()) {
                        return;
                    }
                    currentItem.setValue(itemStateListBeans.get(0).getValue() + "");
                    status = itemStateListBeans.get(0).getCode() + "";
                } else {
                    status = itemStateListBeans.get(0).getCode();
                }
                break;
        }


        // 统一为 开启/关闭
        if(status.contains("开")) status = "开启";
        if(status.contains("关")) status = "关闭";

        // On uses the blue colour; any other status, including an unfolded label, is shown as-is
        // in white at alpha 0x66 (about 40%) with the off icon.
        if(StringUtils.isEqual("开启", status)) {
            // 开启
            tv_switch.setText("开启");
            tv_switch.setTextColor(Color.parseColor("#6E8DF5"));
            iv_switch.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_switch_on));
        } else {
            tv_switch.setText(status);
            tv_switch.setTextColor(Color.parseColor("#66FFFFFF"));
            iv_switch.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.icon_switch_off));
        }
    }
}
