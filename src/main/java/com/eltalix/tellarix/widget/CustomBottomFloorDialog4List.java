/*
 * Shows a bottom dialog with two wheels: the first lists projects and the second the buildings of
 * the project chosen in the first. Choosing a project swaps the second wheel's adapter for that
 * project's buildings and resets the building to index 0, while choosing a building just records
 * its index. The submit button sends the project wheel's current index and the recorded building
 * index to the SelectionListener, then dismisses. setProjects, and any preset indices, must come
 * before the dialog is first shown, because onCreate reads projects at projectIndex immediately.
 */
package com.eltalix.tellarix.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.project.AllProjectModel;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.google.gson.Gson;

import java.util.List;

import lib.base.core.util.DensityUtils;
import lib.base.core.util.Logger;
import lib.base.core.util.StringUtils;

public class CustomBottomFloorDialog4List<T> extends Dialog {
    public Context context;
    public SelectionListener listener;

    /**
     * Building index reported on submit; the building wheel updates it, and a project change
     * resets it to 0.
     */
    public int buildingIndex = 0;

    /**
     * Initial project position; submit reads the wheel itself rather than this field.
     */
    public int projectIndex = 0;
    public WheelView buildingWheel;
    public WheelView projectWheel;
    public List<AllProjectModel> projects;
    public CustomBottomFloorDialog4List<T>.BuildingAdapter buildingAdapter;

    /**
     * When false the building wheel is hidden but still filled, and its index is still reported.
     */
    public boolean showSecondWheel=false;
    public String title;

    public SelectionListener getListener() {
        return listener;
    }


    /**
     * Reads the dialog's projects field on each call, so it follows whatever list is set at that
     * moment.
     */
    public class ProjectAdapter implements WheelAdapter<AllProjectModel> {
        public ProjectAdapter() {
        }

        @Override
        public AllProjectModel getItem(int i) {
            return projects.get(i);
        }

        @Override
        public int getItemsCount() {
            return projects.size();
        }
    }

    public class BuildingAdapter implements WheelAdapter<AllProjectModel.BuildingVoListBean> {

        public List<AllProjectModel.BuildingVoListBean> buildings;

        public BuildingAdapter(List<AllProjectModel.BuildingVoListBean> buildings) {
            this.buildings = buildings;

        }

        @Override
        public AllProjectModel.BuildingVoListBean getItem(int i) {
            return buildings.get(i);
        }

        @Override
        public int getItemsCount() {
            // A project whose building list is null gives an empty wheel.
            if (buildings == null)
                return 0;
            return buildings.size();
        }
    }


    public CustomBottomFloorDialog4List(Context context) {
        /*
         * 定义Dialog 显示的动画弹出方式、位置 、、退出消失出动画显示方式
         */
        super(context, R.style.ios_bottom_dialog);
        this.context = context;
    }

    public CustomBottomFloorDialog4List(Context context, String title, boolean showSecondWheel) {
        /*
         * 定义Dialog 显示的动画弹出方式、位置 、、退出消失出动画显示方式
         */
        super(context, R.style.ios_bottom_dialog);
        this.context = context;
        this.showSecondWheel = showSecondWheel;
        this.title =title;
    }

    /**
     * Full width, 350dp tall and anchored to the bottom; tapping outside or pressing back closes
     * it.
     */
    public final void configureWindow() {
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();

        // 设置显示位置
        window.setGravity(Gravity.BOTTOM);
        // 设置动画
        window.setWindowAnimations(R.style.ios_bottom_dialog);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = DensityUtils.dp2px(350);//设置对话框宽度和高度
        window.setAttributes(wl);
    }

    public void setProjects(List<AllProjectModel> projects) {
        this.projects = projects;
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Before onCreate the wheels do not exist yet, so only the indices are stored and applied when
     * the wheels are built; after it the wheels move too.
     */
    public void setCurrentSelection(int projectIndex, int buildingIndex) {
        if (projectWheel != null) projectWheel.setCurrentItem(projectIndex);
        if (buildingWheel != null) buildingWheel.setCurrentItem(buildingIndex);
        this.projectIndex = projectIndex;
        this.buildingIndex = buildingIndex;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 自定义样式的布局
        View contentView = View.inflate(context, R.layout.custom_button_floor_dialog, null);
        setContentView(contentView);

        ImageButton closeBtn = contentView.findViewById(R.id.closeBtn);
        Button submitBtn = contentView.findViewById(R.id.submitBtn);
        projectWheel = contentView.findViewById(R.id.wheelview);
        buildingWheel = contentView.findViewById(R.id.whee2lview);
        if(!showSecondWheel){
            buildingWheel.setVisibility(View.GONE);
        }


        closeBtn.setOnClickListener((v)->{
            dismiss();
        });

        TextView cb_title = contentView.findViewById(R.id.cb_title);
        // An empty or null title keeps the layout's own title text.
        if(!StringUtils.isEmpty(title)){
            cb_title.setText(title);
        }

        buildingWheel.setLineSpacingMultiplier(2.5f);
        projectWheel.setLineSpacingMultiplier(2.5f);
        projectWheel.setTextSize(16F);
        buildingWheel.setTextSize(16F);
        projectWheel.setCyclic(false);
        projectWheel.setTextColorCenter(getContext().getResources().getColor(R.color.white));
        projectWheel.setTextColorOut(getContext().getResources().getColor(R.color.gray_888888));
        projectWheel.setDividerColor(getContext().getResources().getColor(R.color.all_line_color));
        projectWheel.setDividerWidth(DensityUtils.dp2px(0.5F));
        buildingWheel.setCyclic(false);
        buildingWheel.setTextColorCenter(getContext().getResources().getColor(R.color.white));
        buildingWheel.setTextColorOut(getContext().getResources().getColor(R.color.gray_888888));
        buildingWheel.setDividerColor(getContext().getResources().getColor(R.color.all_line_color));
        buildingWheel.setDividerWidth(DensityUtils.dp2px(0.5F));

        projectWheel.setCurrentItem(projectIndex);
        cb_title.setVisibility(View.VISIBLE);
        configureWindow();
        // The building adapter starts with the preselected project's buildings, so both wheels
        // agree before any scrolling. This throws if projects is null or projectIndex is out of
        // range.
        buildingAdapter = new BuildingAdapter(projects.get(projectIndex).getBuildingVoList());
        projectWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                Logger.debug("whee2lview == " + i + "," + new Gson().toJson(projects.get(i).getBuildingVoList()));

                // Each project gets a fresh adapter, and the building index is reset so it cannot
                // point past the new list.
                buildingAdapter = new BuildingAdapter(projects.get(i).getBuildingVoList());
                buildingWheel.setAdapter(buildingAdapter);
                buildingIndex = 0;
                buildingWheel.setCurrentItem(0);

            }
        });

        buildingWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                buildingIndex = i;
            }
        });


        projectWheel.setAdapter(new ProjectAdapter());


        buildingWheel.setAdapter(buildingAdapter);
        // Positions are set again now that both wheels have adapters.
        projectWheel.setCurrentItem(projectIndex);
        buildingWheel.setCurrentItem(buildingIndex);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    // parent is the project position from the wheel and child the building index.
                    // Example: the third project with its second building gives (2, 1).
                    listener.onSelected(projectWheel.getCurrentItem(), buildingIndex);
                }
                dismiss();
            }
        });
    }

    /**
     * Receives the chosen project position and building position.
     */
    public interface SelectionListener {
        void onSelected(int parent, int child);
    }
}
