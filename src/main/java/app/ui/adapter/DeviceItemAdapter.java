/*
 * Binds device property rows from SmartHardEquipmentDetailModel: items whose model type is "RW"
 * get a control layout, all others a read-only layout, and the layout id itself serves as the view
 * type. bindItemClickListeners wires listeners per control holder and installs a CommonInputFilter
 * on its value field. convert then decides on each bind whether a control row shows a switch, an
 * on/off image button or a numeric field, and gives that filter a callback carrying the current
 * item's range. Switch taps, image-button clicks and edited values reach the caller through the
 * item click listener, together with the view that triggered them.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentDetailModel;
import com.eltalix.tellarix.utils.CommonInputFilter;

import app.dialog.timepicker.ListUtils;
import app.dialog.timepicker.MatcherUtils;
import app.dialog.timepicker.UnitValueHelper;
import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemTypeProvider;
import lib.base.core.util.StringUtils;
import lib.base.core.util.ToastUtils;

import java.util.Arrays;
import java.util.List;

/**
 * @Description: 机组属性列表适配器
 */
public class DeviceItemAdapter extends BaseRecyclerAdapter<SmartHardEquipmentDetailModel.DeviceItemsBean> {
    final android.os.Handler timer = new android.os.Handler();
    /**
     * Item codes drawn as switches. The check applies only within the first eight rows, positions
     * 0 to 7.
     */
    public List<String> modeCodes = Arrays.asList(
            "SAHOA", "HumHOA", "OAValveHOA"
    );
    /**
     * Holds the state list of the read-only item bound most recently; each read-only bind in
     * convert overwrites it.
     */
    public List<SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean> currentStateList;


    public DeviceItemAdapter(Context context, List<SmartHardEquipmentDetailModel.DeviceItemsBean> dataList) {
        super(context, dataList, new ItemTypeProvider<SmartHardEquipmentDetailModel.DeviceItemsBean>() {
            @Override
            public int getItemType(SmartHardEquipmentDetailModel.DeviceItemsBean bean) {
                // Layout ids double as view types, so bindItemClickListeners and convert switch
                // directly on R.layout values.
                if ("RW".equals(bean.getModelType())) {
                    return R.layout.layout_ahu_list_control_item;
                }
                return R.layout.layout_ahu_list_read_only_item;
            }
        });
    }

    @Override
    public void bindItemClickListeners(final BaseViewHolder holder, int viewType) {
        if (viewType == R.layout.layout_ahu_list_control_item) {
            // Clicks on the image button go through the holder's view-click handling rather than
            // through a listener set here.
            holder.setOnViewClickListener(R.id.handle_iv);
            Switch sw = holder.findView(R.id.switch_btn);
            sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (getItemClickListener() != null) {
                        // Binding in convert calls setChecked on recycled switches, so without
                        // this check every rebind would be reported as a click.
                        if (!buttonView.isPressed()) {
                            //若通过代码改变switch的状态，则不处理
                            return;
                        }
                        //显式的重新设置回之前的状态
                        buttonView.setChecked(!buttonView.isChecked());
                        // Read at tap time rather than captured, because holders get recycled to
                        // other positions. -1 is RecyclerView.NO_POSITION, meaning the holder is
                        // not currently bound.
                        int position = holder.getAdapterPosition();
                        if (position == -1) {
                            //位置无效时忽略
                            return;
                        }
                        getItemClickListener().onItemClick(DeviceItemAdapter.this, holder, buttonView, position);
                    }
                }
            });
            final EditText etValue = holder.findView(R.id.item_value_et);
            // This filter is the only entry in the array. convert later fetches it by index 0 and
            // casts it, so it must stay first.
            etValue.setFilters(new InputFilter[]{new CommonInputFilter(getContext())});
            etValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Uses the layout position, unlike the switch path, and passes the EditText
                    // itself as the clicked view.
                    if (!hasFocus) {
                        //失去焦点时提交输入的数值
                        getItemClickListener().onItemClick(DeviceItemAdapter.this, holder, etValue, holder.getLayoutPosition());
                    }
                }
            });
        }
    }


    @Override
    public void convert(BaseViewHolder h, final SmartHardEquipmentDetailModel.DeviceItemsBean bean, int position) {
        int itemViewType = h.getItemViewType();
        switch (itemViewType) {
            case R.layout.layout_ahu_list_control_item: {
                h.setText(R.id.item_name_tv, bean.getItemName());
                // A control row among the first eight becomes a switch when its item code matches
                // a modeCodes entry; the matcher's equals uses String.equals. The other rows among
                // the first eight become image buttons, and rows from position 8 on become numeric
                // fields. Example: code "HumHOA" at position 3 shows a switch, while the same code
                // at position 9 shows a numeric field.
                if (position <= 7 && ListUtils.containsItem(modeCodes, bean.getItemCode(), new ListUtils.Matcher2<String>() {
                    @Override
                    public boolean equals(String left, String right) {
                        return left.equals(right);
                    }

                    @Override
                    public boolean filter(String item) {
                        return MatcherUtils.matchesBy(this, item);
                    }
                })) {
                    //开关
                    h.findView(R.id.handle_iv).setVisibility(View.INVISIBLE);
                    // The switch is checked for any value other than "0", including null.
                    h.findView(R.id.switch_btn).setVisibility(View.VISIBLE);
                    h.findView(R.id.item_value_et).setVisibility(View.INVISIBLE);
                    h.findView(R.id.item_value_unit_tv).setVisibility(View.INVISIBLE);
                    ((Switch) h.findView(R.id.switch_btn)).setChecked(!"0".equals(bean.getValue()));
                } else if (position <= 7) {
                    //自动按钮
                    h.findView(R.id.handle_iv).setVisibility(View.VISIBLE);
                    // The image shows icon_switch_no only for value "0". Here the unused views are
                    // INVISIBLE and keep their space, whereas numeric rows hide the controls with
                    // GONE.
                    h.findView(R.id.switch_btn).setVisibility(View.INVISIBLE);
                    h.findView(R.id.item_value_et).setVisibility(View.INVISIBLE);
                    h.findView(R.id.item_value_unit_tv).setVisibility(View.INVISIBLE);
                    ((ImageView) h.findView(R.id.handle_iv)).setImageResource("0".equals(bean.getValue()) ? R.mipmap.icon_switch_no : R.mipmap.icon_switch_yes);
                } else {
                    //数值
                    final EditText etValue = h.findView(R.id.item_value_et);
                    h.findView(R.id.handle_iv).setVisibility(View.GONE);
                    h.findView(R.id.switch_btn).setVisibility(View.GONE);
                    h.findView(R.id.item_value_et).setVisibility(View.VISIBLE);
                    h.findView(R.id.item_value_unit_tv).setVisibility(View.VISIBLE);
                    h.setText(R.id.item_value_unit_tv, UnitValueHelper.getUnitNameByCode(bean.getCimUnit()));
                    // Reuses the CommonInputFilter installed in bindItemClickListeners. Its
                    // callback is replaced on every bind, so a recycled field checks against this
                    // bean's min and max rather than a previous row's.
                    CommonInputFilter filter = (CommonInputFilter) etValue.getFilters()[0];
                    filter.setCallback(new CommonInputFilter.FilterCallback() {
                        @Override
                        public CharSequence transform(CharSequence source, CharSequence output) {
                            // Both limits are parsed from the bean's strings on every keystroke.
                            float maxValue = Float.parseFloat(bean.getValueMax());
                            float minValue = Float.parseFloat(bean.getValueMin());
                            // A lone "-" cannot parse as a number, so it is let through only when
                            // the minimum is negative. Example: with min -10, typing "-" into an
                            // empty field is kept; with min 0 it falls to the parse below and is
                            // dropped.
                            if (minValue < 0 && output.length() == 1 && StringUtils.equals("-", source)) {
                                return source;
                            }
                            try {
                                float value = Float.valueOf(output.toString());
                                // Each intermediate text must parse and still be able to reach
                                // [min, max] as more digits are typed, or the keystroke is dropped.
                                // With max 100, "100" is kept and typing another "0" is rejected.
                                if ((value >= 0 && value > maxValue) || (value < 0 && value < minValue)) {
                                    return "";
                                }
                            } catch (Exception e) {
                                // Text that fails to parse, such as "1-" or ".", drops the
                                // keystroke.
                                return "";
                            }
                            return source;
                        }
                    });
                    // Leaves this filter as the field's only one.
                    etValue.setFilters(new InputFilter[]{filter});
                    // The filter is installed first, and TextView.setText passes text through
                    // installed filters, so the bound value goes through the same check.
                    h.setText(R.id.item_value_et, bean.getValue());
                    etValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                        @Override
                        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                            // On Next, a parseable value returns false so the default action moves
                            // focus on, which fires the focus-loss submit wired in
                            // bindItemClickListeners. Otherwise a toast is shown and returning
                            // true consumes the action, keeping focus in the field; an empty field
                            // counts as unparseable.
                            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                                String value = etValue.getText().toString().trim();
                                try {
                                    Float.valueOf(value);
                                    return false;
                                } catch (Exception e) {
                                    ToastUtils.makeText(getContext(), "请输入正确数值").show();
                                }
                                return true;
                            }
                            return false;
                        }
                    });
                }
            }
            break;
            case R.layout.layout_ahu_list_read_only_item:
                h.setText(R.id.item_name_tv, bean.getItemName());
                currentStateList = bean.getItemStateList();
                // With a state list, the row shows the code of the first state whose value, as a
                // string, exactly equals the bean's value; if none matches, item_value_tv is not
                // set on this bind. Without a state list, the raw value is shown with its unit
                // name appended.
                if (currentStateList != null && currentStateList.size() > 0) {
                    for (SmartHardEquipmentDetailModel.DeviceItemsBean.ItemStateListBean stateBean : currentStateList) {
                        if (bean.getValue().equals(stateBean.getValue() + "")) {
                            h.setText(R.id.item_value_tv, stateBean.getCode());
                            break;
                        }
                    }
                } else {
                    h.setText(R.id.item_value_tv, bean.getValue() + UnitValueHelper.getUnitNameByCode(bean.getCimUnit()));
                }
                break;
        }

    }
}
