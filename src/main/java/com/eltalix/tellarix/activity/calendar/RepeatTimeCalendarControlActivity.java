/*
 * Lets the user pick how a calendar command repeats from five fixed options and returns the choice
 * to the calling activity. beforeSetContentView fills frequencyOptions, reads the incoming
 * CalendarCmdModel from the "serial_key" extra and turns its frequency description into
 * selectedIndex. initView builds the list adapter, which marks the row at selectedIndex with a
 * check icon, and initData attaches row clicks to that adapter, so it relies on initView having
 * created it. The first and last options collect dates through a dialog; confirming sends
 * selectedIndex + 1 and, for those two options, the chosen dates back as the result.
 */
package com.eltalix.tellarix.activity.calendar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.model.calendar.CalendarCmdModel;
import com.eltalix.tellarix.widget.dialog.CommonDialog;

import app.dialog.timepicker.ConfirmDialogHelper;
import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;
import app.adapter.ItemClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lib.base.core.annotation.ContentView;

@ContentView(R.layout.activity_repeat_time_calendar_control)
public class RepeatTimeCalendarControlActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    public ImageView iv_back;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.tv_confirm)
    public TextView tv_confirm;

    /**
     * Zero-based index into frequencyOptions; -1 when the model's description matches no option,
     * in which case no row shows the icon and confirming reports 0.
     */
    public int selectedIndex = 0;

    public CalendarCmdModel cmdModel;

    public List<String> frequencyOptions = new ArrayList<>();
    public BaseRecyclerAdapter<String> adapter;
    public String freTypeDesc;

    public CommonDialog dateDialog;
    public CommonDialog customDialog;

    /**
     * Dates for option 0; taken from the model only when its freType is 1.
     */
    public List<Calendar> dateList;
    /**
     * Dates for option 4; taken from the model only when its freType is 5, so freType equals index
     * + 1, the same code sent back on confirm.
     */
    public List<Calendar> customDateList;

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();

        frequencyOptions.add("执行一次");
        frequencyOptions.add("每天");
        frequencyOptions.add("工作日");
        frequencyOptions.add("周末");
        frequencyOptions.add("自定义");

        // Without extras, cmdModel, freTypeDesc and both date lists stay null, and indexOf(null)
        // then yields -1.
        if (getIntent().getExtras() != null) {

            cmdModel = (CalendarCmdModel) getIntent().getExtras().getSerializable("serial_key");
            freTypeDesc = cmdModel.getFreTypeDescribe();

            // Each list either reuses the model's list or starts empty, so a dialog opens with
            // dates only for the option that was saved.
            dateList = cmdModel.getFreType() == 1 ? cmdModel.getCalendarList(): new ArrayList<>();
            customDateList = cmdModel.getFreType() == 5 ? cmdModel.getCalendarList(): new ArrayList<>();
        }
        selectedIndex = frequencyOptions.indexOf(freTypeDesc);



    }

    @Override
    public void initData() {
        super.initData();
        iv_back.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);

        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter adapterh, BaseViewHolder holder, View view, int position) {
                // "once" and "custom" pick their dates in a dialog before being selected
                switch (position) {
                    case 0:
                        dateDialog = ConfirmDialogHelper.createCalendarDialog(
                                getContext(), getSupportFragmentManager(), dateList, true,
                                new ConfirmDialogHelper.DateSelectListener() {
                                    @Override
                                    public void onCalendarsSelected(List<Calendar> dates) {
                                        dateList = dates;
                                        // selectedIndex changes only when the dialog reports
                                        // dates, so closing it without that callback keeps the
                                        // earlier choice.
                                        selectedIndex = position;
                                        adapterh.notifyDataSetChanged();
                                    }
                                });
                        dateDialog.show();
                        break;
                    case 1:
                        // notifyDataSetChanged rebinds every row, which moves the icon from the
                        // old row to the new one.
                        selectedIndex = position;
                        adapterh.notifyDataSetChanged();
                        break;
                    case 2:
                        selectedIndex = position;
                        adapterh.notifyDataSetChanged();
                        break;
                    case 3:
                        selectedIndex = position;
                        adapterh.notifyDataSetChanged();
                        break;
                    case 4:
                        customDialog = ConfirmDialogHelper.createCalendarDialog(
                                getContext(), getSupportFragmentManager(), customDateList, false,
                                new ConfirmDialogHelper.DateSelectListener() {
                                    @Override
                                    public void onCalendarsSelected(List<Calendar> dates) {
                                        customDateList = dates;
                                        selectedIndex = position;
                                        adapterh.notifyDataSetChanged();
                                    }
                                });
                        customDialog.show();
                        break;
                    default:
                        selectedIndex = position;
                        adapterh.notifyDataSetChanged();
                        break;
                }


            }
        });
    }

    @Override
    public void initView() {
        super.initView();

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);


        Drawable divider = new ColorDrawable(ContextCompat.getColor(RepeatTimeCalendarControlActivity.this, R.color.white_20_percent));
        itemDecoration.setDrawable(divider);


        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter = new BaseRecyclerAdapter<String>(this, frequencyOptions,
                R.layout.item_effective_time_layout) {
            @Override
            public void convert(final BaseViewHolder holder, final String bean, final int position) {

                holder.setText(R.id.tv_title, bean);
                View tv_describe = holder.findView(R.id.tv_describe);
                // INVISIBLE keeps the description's space in the row layout, unlike GONE.
                tv_describe.setVisibility(View.INVISIBLE);

                final ImageView iv = holder.findView(R.id.iv);

                // Unselected rows get null explicitly, since a recycled holder would otherwise
                // keep the icon from its previous position.
                iv.setImageDrawable(position == selectedIndex ? ContextCompat.getDrawable(getContext(), R.mipmap.icon_selected) : null);

            }

            @Override
            public void bindItemClickListeners(BaseViewHolder holder, int position) {
                super.bindItemClickListeners(holder, position);

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Finishing without setResult leaves the caller with RESULT_CANCELED.
                finish();
                break;
            case R.id.tv_confirm:
                Intent intent = new Intent();

                Bundle bundle = new Bundle();
                // The result code is one-based: "周末" at index 3 is sent as 4, matching the freType
                // values read in beforeSetContentView.
                bundle.putInt("int_key", selectedIndex + 1);
                // Only options 0 and 4 carry a date list; the other options send just the code.
                if (selectedIndex == 0) {
                    bundle.putSerializable("serial_key", (Serializable) dateList);
                }

                if (selectedIndex == 4) {
                    bundle.putSerializable("serial_key", (Serializable) customDateList);
                }
                intent.putExtras(bundle);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }




}
