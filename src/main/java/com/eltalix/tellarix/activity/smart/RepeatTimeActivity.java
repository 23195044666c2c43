/*
 * Lets the user pick how a schedule repeats: every day, statutory working days, statutory
 * holidays, Monday to Friday, or a custom set of weekdays. The caller's current choice arrives as
 * a BundleData under "serial_key" and selects one of five fixed rows. A tap on the custom row goes
 * through ItemClickListener to WeekActivity, and the weeks that come back are turned into a label
 * on row 4. tv_add returns the result and closes the screen.
 */
package com.eltalix.tellarix.activity.smart;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BaseRecyclerAdapter;
import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.model.BundleData;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.util.StringUtils;

@ContentView(R.layout.activity_repeat_time)
public class RepeatTimeActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.tv_add)
    public TextView tv_add;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public BaseRecyclerAdapter<BundleData> adapter;
    /**
     * The order is fixed: index 4 is the custom row, and that index is hard-coded here, in
     * onActivityResult and in ItemClickListener.
     */
    public List<BundleData> items = new ArrayList<>();
    /**
     * Read by RepeatTimeAdapter.convert to decide which row shows the checkmark.
     */
    public int selectedIndex = 0; // 当前选中项的下标
    public String repeatType;
    public BundleData selectedData;
    public String weeksValue;// 星期数值，如 2,3,4,5,6
    public List<BundleData> selectedWeeks;// 自定义选中的星期

    /**
     * These static accessors let ItemClickListener read and replace this activity's list and its
     * custom weeks.
     */
    public static List<BundleData> getItems(RepeatTimeActivity activity) {
        return activity.items;
    }

    public static List<BundleData> getSelectedWeeks(RepeatTimeActivity activity) {
        return activity.selectedWeeks;
    }

    public static List<BundleData> setSelectedWeeks(RepeatTimeActivity activity, List<BundleData> list) {
        activity.selectedWeeks = list;
        return list;
    }

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        items.add(new BundleData("每天", ""));
        items.add(new BundleData("法定工作日", "(智能跳过节假日)"));
        items.add(new BundleData("法定节假日", "(智能跳过工作日)"));
        items.add(new BundleData("周一至周五", ""));
        items.add(new BundleData("自定义", ""));

        // When extras exist, "serial_key" is expected to hold a BundleData, since selectedData is
        // dereferenced at once.
        if (getIntent().getExtras() != null) {
            selectedData = (BundleData) getIntent().getExtras().getSerializable("serial_key");
            weeksValue = selectedData.getParam3();
            String repeat = selectedData.getParam1();
            // A label of "每天" maps to row 0 only when its type is "EVERYDAY". For example, a
            // custom pick of all seven days is saved as ("每天", "CUSTOMIZE", "2,3,4,5,6,7,1"), so
            // on reopening it selects row 4 and shows "每天" there. A saved "周一至周五" selects row 3
            // whatever its type. Any other label selects row 4 and becomes that row's description.
            switch (repeat){
                case "每天":
                    if (StringUtils.isEqual(selectedData.getParam2(),"EVERYDAY")) {
                        selectedIndex = 0;
                    }else{
                        selectedIndex = 4;
                        items.get(4).setParam2(selectedData.getParam1());
                    }
                    break;
                case "法定工作日":
                    selectedIndex = 1;
                    break;
                case "法定节假日":
                    selectedIndex = 2;
                    break;
                case "周一至周五":
                    selectedIndex = 3;
                    break;
                    default:
                        selectedIndex = 4;
                        items.get(4).setParam2(selectedData.getParam1());
                        break;
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        iv_back.setOnClickListener(this);
        tv_add.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.white_20_percent)));
        recyclerView.addItemDecoration(dividerItemDecoration);
        // The activity is passed in so the adapter and its click listeners can reach selectedIndex
        // and the weeks state.
        recyclerView.setAdapter(adapter = new RepeatTimeAdapter(this, getContext(), items, R.layout.item_effective_time_layout));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled week picker leaves the selection and row 4 unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                // Result of WeekActivity, started by ItemClickListener under request code 1.
                selectedWeeks = (List<BundleData>) intent.getExtras().getSerializable("serial_key");
                weeksValue = BundleData.getWeeks(selectedWeeks);
                // The comparison needs this exact order: "2,3,4,5,6,7,1" labels the custom row
                // "每天", and "2,3,4,5,6" labels it "周一至周五". Every other set gets its label from
                // BundleData.getWeeksLabel. In all three branches row 4 becomes the selected row.
                if (StringUtils.isEqual(weeksValue, "2,3,4,5,6,7,1")) {
                    selectedIndex = 4;
                    adapter.getData().get(4).setParam2("每天");
                    adapter.notifyDataSetChanged();
                    return;
                }
                if (StringUtils.isEqual(weeksValue, "2,3,4,5,6")) {
                    selectedIndex = 4;
                    adapter.getData().get(4).setParam2("周一至周五");
                    adapter.notifyDataSetChanged();
                    return;
                }
                selectedIndex = 4;
                adapter.getData().get(4).setParam2(BundleData.getWeeksLabel(selectedWeeks));
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Returns "object_key" (label, type, weeks) and "string_key" (type). Cases 0 to 2
            // modify the incoming object, set its label and clear the weeks. Cases 3 and 4
            // replace the object entirely.
            case R.id.tv_add: {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Without an incoming choice, a new empty BundleData is filled in instead.
                selectedData = selectedData == null ? new BundleData() : selectedData;

                // In case 4, weeksValue may still be the incoming param3 if the week picker was
                // not used in this session. For example, choosing Monday and Wednesday returns
                // (that label, "CUSTOMIZE", weeksValue).
                switch (selectedIndex) {
                    case 0:
                        repeatType = "EVERYDAY";
                        selectedData.setParam1("每天");
                        selectedData.setParam2("EVERYDAY");
                        selectedData.setParam3("");
                        break;
                    case 1:
                        repeatType = "WORKINGDAY";
                        selectedData.setParam1("法定工作日");
                        selectedData.setParam2("WORKINGDAY");
                        selectedData.setParam3("");
                        break;
                    case 2:
                        repeatType = "NONWORKINGDAY";
                        selectedData.setParam1("法定节假日");
                        selectedData.setParam2("NONWORKINGDAY");
                        selectedData.setParam3("");
                        break;
                    case 3:
                        repeatType = "CUSTOMIZE";
                        selectedData = new BundleData("周一至周五", "CUSTOMIZE", "2,3,4,5,6");
                        break;
                    case 4:
                        repeatType = "CUSTOMIZE";
                        selectedData = new BundleData(adapter.getData().get(4).getParam2(), repeatType, weeksValue);
                        break;
                }
                bundle.putSerializable("object_key", selectedData);
                bundle.putString("string_key", repeatType);
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }
}
