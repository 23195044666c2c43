/*
 * Drives an energy dashboard for one selected project and fills bound text views and a history
 * chart from network responses. A project arrives through setProjects or through the project
 * dialog's onSelected, which stores it and calls navigateToProject. That chain first asks for the
 * project's menu apps to tell MainActivity which page code to use. It then fires the energy list,
 * energy analysis and energy statistics requests, and each of these writes its own results into
 * the views. The statistics chart reports its y range back, and buildScaleLabels turns that range
 * into axis labels inside scaleLayout. The data_tv, month_tv and year_tv tabs change
 * statisticsType and reload only the statistics for selectedProject, so a project has to be
 * selected first.
 */
package com.eltalix.tellarix.fragment.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.MainActivity;
import com.eltalix.tellarix.fragment.BaseLazyFragment;
import com.eltalix.tellarix.model.home.EnergyAnalysisModel;
import com.eltalix.tellarix.model.home.EnergyModel;
import com.eltalix.tellarix.model.home.EnergyStatisticsModel;
import com.eltalix.tellarix.model.home.MenuApp;
import com.eltalix.tellarix.model.project.AllProjectModel;
import com.eltalix.tellarix.widget.CustomBottomFloorDialog4List;
import com.eltalix.tellarix.widget.EnergyUseHistoryView;
import com.eltalix.tellarix.widget.ProjectRealUseEnergyView;

import androidx.core.content.ContextCompat;

import app.prefs.AppConstants;
import app.api.core.ApiClient;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.util.Logger;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;

@ContentView(R.layout.fragment_home)
public class HomePageFragment extends BaseLazyFragment implements View.OnClickListener, CustomBottomFloorDialog4List.SelectionListener {

    @BindView
    public RelativeLayout scaleLayout;
    @BindView
    public ProjectRealUseEnergyView useEnergyView_1;
    @BindView
    public EnergyUseHistoryView useEnergyView_2;
    @BindView
    public TextView realUseEnergyValueTxt;
    @BindView
    public TextView basicUseEnergyValueTxt;
    @BindView
    public TextView reduceValueTxt;
    @BindView
    public TextView reduceCoalNumTxt;
    @BindView
    public TextView waterNumTxt;
    @BindView
    public TextView eleNumTxt;
    @BindView
    public TextView gasNumTxt;
    @BindView
    public TextView otherNumTxt;
    @BindView
    public TextView monitTimeTxt;
    @BindView
    public TextView treeNumValueTxt;
    @BindView
    public TextView data_tv;
    @BindView
    public TextView month_tv;
    @BindView
    public TextView year_tv;
    @BindView
    public TextView projectNameTxt;
    @BindView
    public TextView reduceCarbonNumValueTxt;
    @BindView
    public TextView synthesizeEnergyTxt;
    @BindView
    public TextView equalPercentTxt;

    /**
     * Created in initViewData, and again on a project-name click if it is still null. Its listener
     * is this fragment, which is how dialog picks reach onSelected.
     */
    public CustomBottomFloorDialog4List projectDialog;
    /**
     * setProjects replaces the contents of this list in place and never reassigns the field;
     * onSelected and the dialog index into it.
     */
    public List<AllProjectModel> projectList = new ArrayList<>();
    /**
     * Sent with every statistics request. The initial "1" matches data_tv being preselected in
     * initViewData; onClick sets "2" for month_tv and "3" for year_tv.
     */
    public String statisticsType = "1";
    /**
     * The tab clicks reload statistics for this project; it stays null until setProjects or
     * onSelected runs.
     */
    public AllProjectModel selectedProject;  // 记录选中的项目
    /**
     * Number of label intervals last drawn by buildScaleLabels; it is forced to 0 when maxY is 0,
     * so only one label is drawn.
     */
    public int scaleCount = 0;

    @Override
    public void onLazyPrepare() {
        super.onLazyPrepare();
        // Reapplies the translucent status bar after the base lazy preparation.
        setStatusBarColor();
    }

    /**
     * Builds one Rx chain from the project at index: a menu lookup, then the list and analysis
     * loads, then the statistics observable. Each flatMap before the last starts its own request
     * and passes the same project on unchanged. The host activity must be a MainActivity, because
     * the menu result is cast to it.
     */
    @SuppressLint("CheckResult")
    public final void navigateToProject(List<AllProjectModel> projectList, int index) {

        RequestHelper.execute(Observable.just(projectList.get(index))
                        .flatMap(new Function<AllProjectModel, ObservableSource<AllProjectModel>>() {
                            @Override
                            public ObservableSource<AllProjectModel> apply(AllProjectModel allProjectModel) throws Exception {
                                // The menu request is subscribed here on its own and is not
                                // returned, so the chain does not wait for it. Its result arrives
                                // later on the main thread, while the chain has already moved on.
                                ApiClient.getInstance().fetchMenuApps("" + allProjectModel.getId())
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<List<MenuApp>>() {

                                            @Override
                                            public void accept(List<MenuApp> menuApps) throws Exception {
                                                // A null or empty menu, or a first entry without
                                                // children, falls back to "app-data". This branch
                                                // passes this fragment's projectList at index rather
                                                // than allProjectModel; when called from onSelected,
                                                // both are the same project.
                                                if (menuApps == null || menuApps.size() == 0 || menuApps.get(0).getChildren() == null) {
                                                    ((MainActivity) getActivity()).onProjectDataChanged("app-data", HomePageFragment.this.projectList, HomePageFragment.this.projectList.get(index));
                                                    return;
                                                }
                                                List<MenuApp.ChildrenBean> children = menuApps.get(0).getChildren();
                                                int size = children.size();
                                                // The page code depends on the child count. Zero or
                                                // two children give "app-data". One child gives
                                                // "app-data" only when its page code is "app-data",
                                                // and "app-control" otherwise. With three or more
                                                // children no case matches and MainActivity is not
                                                // notified.
                                                switch (size) {
                                                    case 0:
                                                        ((MainActivity) getActivity()).onProjectDataChanged("app-data", HomePageFragment.this.projectList, allProjectModel);
                                                        break;
                                                    case 1:
                                                        if ("app-data".equals(children.get(0).getPageCode())) {
                                                            ((MainActivity) getActivity()).onProjectDataChanged("app-data", HomePageFragment.this.projectList, allProjectModel);
                                                        } else {
                                                            ((MainActivity) getActivity()).onProjectDataChanged("app-control", HomePageFragment.this.projectList, allProjectModel);
                                                        }
                                                        break;
                                                    case 2:
                                                        ((MainActivity) getActivity()).onProjectDataChanged("app-data", HomePageFragment.this.projectList, allProjectModel);
                                                        break;
                                                }
                                            }
                                        }, new Consumer<Throwable>() {

                                            @Override
                                            public void accept(Throwable throwable) throws Exception {
                                                // A failed menu request is only logged; the rest of
                                                // the chain still runs, because it never depended on
                                                // this result.
                                                Log.e("accept", "fetchMenuApps failed", throwable);
                                            }
                                        });
                                return Observable.just(allProjectModel);
                            }
                        })
                        .flatMap(new Function<AllProjectModel, ObservableSource<AllProjectModel>>() {
                            @Override
                            public ObservableSource<AllProjectModel> apply(AllProjectModel allProjectModel) throws Exception {
                                // loadEnergyList and loadEnergyAnalysis subscribe on their own, so
                                // their results do not flow down this chain.
                                loadEnergyList(allProjectModel);
                                return Observable.just(allProjectModel);
                            }
                        })
                        .flatMap(new Function<AllProjectModel, ObservableSource<AllProjectModel>>() {
                            @Override
                            public ObservableSource<AllProjectModel> apply(AllProjectModel allProjectModel) throws Exception {
                                loadEnergyAnalysis(allProjectModel);
                                return Observable.just(allProjectModel);
                            }
                        })
                        .flatMap(new Function<AllProjectModel, ObservableSource<EnergyStatisticsModel>>() {
                            @Override
                            public ObservableSource<EnergyStatisticsModel> apply(AllProjectModel allProjectModel) throws Exception {
                                // The chain ends on the statistics observable, which the outer
                                // HttpSubscriber also receives. That subscriber overrides nothing,
                                // so the visible updates come from the subscriber inside
                                // loadEnergyStatistics.
                                return loadEnergyStatistics(allProjectModel);
                            }
                        })
                ,
                new HttpSubscriber<EnergyStatisticsModel>(this) {
                }.setErrorUIReference(this).setShow(false));
    }

    public final void loadEnergyAnalysis(AllProjectModel allProjectModel) {
        // Posts the projectId and fills the summary text views from the response; the request is
        // marked not cancelable.
        RequestHelper.execute(ApiClient.getInstance().fetchEnergyAnalysis(
                new CernoHttpCommonRequest().put("projectId", allProjectModel.getId()).toRequestBody()),
                new HttpSubscriber<EnergyAnalysisModel>(this) {

                    @Override
                    public void onNext(EnergyAnalysisModel model) {
                        super.onNext(model);
                        Log.e("accept", model.toString());
                        if (model != null) {
                            //将碳减排换算成煤减排
                            double reduceCoalNum = model.getSaveCarbon() * 1000D / 0.604 * 0.1229;
                            reduceCoalNumTxt.setText(String.format("%.2f", reduceCoalNum));
                            // %.0f rounds the day count, so 12.6 is shown as "13".
                            monitTimeTxt.setText("已监控" + String.format("%.0f", model.getProjectDays()) + "天");
                            reduceCarbonNumValueTxt.setText(String.valueOf(model.getSaveCarbon()));
                            treeNumValueTxt.setText(String.valueOf(model.getSaveTree()));
                            synthesizeEnergyTxt.setText(String.valueOf(model.getUnitAreaEnergy()));
                            // A null rate shows "+0%"; any other value gets a "+" prefix and a "%"
                            // suffix, so 3.5 shows "+3.5%".
                            equalPercentTxt.setText(model.getRate() != null ? "+" + model.getRate() + "%" : "+0%");
                        }
                    }
                }.setCancelable(false).
                        setShow(false));
    }

    public final void loadEnergyList(AllProjectModel allProjectModel) {
        // Requests the energy list for the project. onNext only hands the list to the base
        // subscriber, so no view changes here.
        RequestHelper.execute(ApiClient.getInstance().fetchEnergyList(
                new CernoHttpCommonRequest().put("projectId", allProjectModel.getId()).toRequestBody()),
                new HttpSubscriber<List<EnergyModel>>(this) {

                    @Override
                    public void onNext(List<EnergyModel> energyModels) {
                        super.onNext(energyModels);
                    }
                }.setCancelable(false).
                        setShow(false));
    }

    /**
     * 能耗数据统计
     */
    public final ObservableSource<EnergyStatisticsModel> loadEnergyStatistics(AllProjectModel allProjectModel) {
        // The same Observable is executed here with its own subscriber and also returned.
        // navigateToProject's chain ends on it, while onClick ignores the return value.
        Observable energyStatistics = ApiClient.getInstance().fetchEnergyStatistics(new CernoHttpCommonRequest()
                .put("projectId", allProjectModel.getId())
                .put("statisticsType", statisticsType).toRequestBody());
        RequestHelper.execute(energyStatistics, new HttpSubscriber<EnergyStatisticsModel>(this) {

            @Override
            public void onNext(EnergyStatisticsModel data) {
                super.onNext(data);
                Log.e("accept", data.toString());
                // The chart and labels update only when both lines are present; otherwise the
                // previous chart is left as it was.
                if (data.getBaseLine() != null && data.getEnergyLine() != null) {
                    useEnergyView_2.clearData();
                    List<String> xList = new ArrayList<>();
                    List<Double> energyLineList = new ArrayList<>();
                    List<Double> baseLineList = new ArrayList<>();
                    for (EnergyStatisticsModel.EnergyLineBean value : data.getEnergyLine()) {
                        // The x label is the time text up to its first space; a time without a
                        // space is used whole.
                        xList.add(value.getTime().split(" ")[0]);
                        energyLineList.add(value.getValue());
                    }
                    for (EnergyStatisticsModel.BaseLineBean value : data.getBaseLine()) {
                        baseLineList.add(value.getValue());
                    }
                    // Shows the last point of each line, so both lists must be non-empty at this
                    // point.
                    realUseEnergyValueTxt.setText(data.getEnergyLine().get(data.getEnergyLine().size() - 1).getValue() + "kgce");
                    basicUseEnergyValueTxt.setText(data.getBaseLine().get(data.getBaseLine().size() - 1).getValue() + "kgce");
                    reduceValueTxt.setText(data.getTodayEnergyUse() + "");
                    // The chart calls onRangeChanged with its y range and layout offsets, which
                    // rebuilds the axis labels. It calls onPointSelected with a tapped index,
                    // which is read from both lines, so the baseline must be at least as long as
                    // the energy line.
                    useEnergyView_2.setChartOutLineNotify(new EnergyUseHistoryView.ChartOutlineListener() {
                        @Override
                        public void onRangeChanged(double maxY, double minY, double everyStepValue, int startHeight, int bottomMargin, int scaleCount) {
                            buildScaleLabels(scaleLayout, maxY, minY, everyStepValue, startHeight, bottomMargin,scaleCount);
                        }

                        @Override
                        public void onPointSelected(int pointIndex) {
                            realUseEnergyValueTxt.setText(data.getEnergyLine().get(pointIndex).getValue() + "kgce");
                            basicUseEnergyValueTxt.setText(data.getBaseLine().get(pointIndex).getValue() + "kgce");
                        }
                    });
                    useEnergyView_2.setLineType(EnergyUseHistoryView.LineType.ARC);
                    // The data is applied 10 ms later through the view's message queue, after the
                    // listener and line type are set. ensureVisible receives the last baseline
                    // index.
                    useEnergyView_2.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            useEnergyView_2.setData(xList, baseLineList, energyLineList);
                            useEnergyView_2.ensureVisible(baseLineList.size() - 1);
                        }
                    }, 10);
                }

            }
        }.setCancelable(false).
                setShow(false));
        return energyStatistics;
    }

    /**
     * 根据指定值生成刻度值TextView列表
     */
    public final void buildScaleLabels(final RelativeLayout layout, final double maxY, final double minY, final double everyStepValue, final int startHeight,
                                  final int bottomMargin, final int scaleCount) {
        //清除所有子View
        layout.removeAllViews();
        // Only the removal of old labels happens immediately. The labels are built 100 ms later,
        // when layout.getHeight() reports the laid-out size. Label i sits firstStepHeight - i *
        // scaleValueStepHeight from the top, so label 0 is nearest the bottom.
        layout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Stores the count in the fragment field; the loop below reads this field, not the
                // parameter.
                HomePageFragment.this.scaleCount = scaleCount;
                //第一个距离底部的高度
                int firstStepHeight = layout.getHeight() - bottomMargin;
                // For example, height 300, bottomMargin 20, startHeight 40 and scaleCount 4 give
                // firstStepHeight 280, intervals 240 and 60 px between labels. With maxY 100 and
                // minY 0, step is 25.
                int intervals = layout.getHeight() - bottomMargin - startHeight;
                // This is integer division, so scaleCount must be above zero, and leftover pixels
                // are dropped: 243 / 4 gives 60.
                int scaleValueStepHeight = intervals / scaleCount;
                double step = (maxY - minY) / scaleCount;
                //最大值为0（没有数据）时只显示一个刻度值
                if (maxY == 0) {
                    // Only the loop count changes here; step was already computed from the
                    // scaleCount that was passed in.
                    HomePageFragment.this.scaleCount = 0;
                }
                //根据刻度个数循环算法
                for (int i = 0; i < HomePageFragment.this.scaleCount+1; i++) {
                    TextView tv = new TextView(getContext());
                    tv.setTextColor(getResources().getColor(R.color.white_a4d));
                    tv.setGravity(Gravity.RIGHT);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    // With step 25, everyStepValue 0 and minY 0, i from 0 to 4 gives 0, 25, 50, 75
                    // and 100. intValue truncates, so 37.9 shows as "37".
                    Double i1 = i * step + everyStepValue+minY;
                    final String numbValue = i1.intValue() + "";
                    Logger.log("numbValue = "+i1+","+HomePageFragment.this.scaleCount);
                    tv.setText(numbValue);
                    Rect bounds = new Rect();
                    TextPaint paint = tv.getPaint();
                    // Measures the text's pixel bounds so the label can be raised by its own
                    // height.
                    paint.getTextBounds(numbValue, 0, numbValue.length(), bounds);
                    //RelativeLayout布局参数
                    RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                    //顶部偏移量：第一个刻度的高度 - 刻度序号 * 刻度间距 - 刻度值文字高度
                    int topMargins = firstStepHeight - i * scaleValueStepHeight;
                    // With firstStepHeight 280, spacing 60 and text 16 px tall, label 1 gets
                    // topMargin 280 - 60 - 16 = 204.
                    param.topMargin = topMargins - (bounds.bottom - bounds.top);
                    layout.addView(tv, param);
                    // This runs on every pass, so the layout becomes visible once the first label
                    // is added.
                    layout.setVisibility(View.VISIBLE);
                }

            }
        }, 100);

    }


    @Override
    public void initParams() {
        super.initParams();
    }

    @Override
    public void initEvents() {
        super.initEvents();
        // All four clicks go to onClick, which dispatches on the view id.
        projectNameTxt.setOnClickListener(this);
        data_tv.setOnClickListener(this);
        month_tv.setOnClickListener(this);
        year_tv.setOnClickListener(this);

    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        super.initViewData(savedInstanceState);
        // Preselects data_tv to match the initial statisticsType of "1".
        data_tv.setSelected(true);
        data_tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        // The dialog has to exist before setProjects can sync a selection through it.
        projectDialog = new CustomBottomFloorDialog4List<>(getHostActivity(), "项目切换", false);
        projectDialog.setListener(this);
    }

    @Override
    public void setStatusBarColor() {
        // Makes the status bar translucent over the host activity, with alpha 0 and no view to
        // offset.
        StatusBarUtil.setTranslucentForImageView(getHostActivity(), 0, null);
    }

    /**
     * Called by the dialog, and indirectly by setProjects, with an index into projectList; floor
     * is not used. A project whose name equals the one already shown is ignored, so reselecting
     * the current project makes no requests. Otherwise the method records the project, updates the
     * title, stores its code and name in AppConstants.emptyText and AppConstants.versionCode, and
     * reloads everything through navigateToProject.
     */
    @Override
    public void onSelected(int project, int floor) {
        // 检查是否选择了相同的项目，如果是则忽略
        if (projectNameTxt.getText().equals(projectList.get(project).getProjectName())) {
            return;
        }
        selectedProject = projectList.get(project);
        projectNameTxt.setText(projectList.get(project).getProjectName());
        AppConstants.emptyText = projectList.get(project).getProjectCode() + "";
        AppConstants.versionCode = projectList.get(project).getProjectName();
        navigateToProject(projectList, project);
    }

    public void setProjects(List<AllProjectModel> projects, AllProjectModel projectSel) {
        // Copies the input first, so passing this.projectList itself is not emptied by clear().
        List<AllProjectModel> incoming = new ArrayList<>(projects);
        this.projectList.clear();
        this.projectList.addAll(incoming);
        selectedProject = projectSel;
        // 同步到底部弹窗
        if (projectDialog != null) {
            // Goes through the dialog's listener, which initViewData sets to this fragment, so the
            // selection runs onSelected. projectSel has to be in projects, because indexOf returns
            // -1 otherwise. Before initViewData the dialog is null, and nothing is loaded here.
            projectDialog.getListener().onSelected(projectList.indexOf(selectedProject), 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only logs the result Intent, serialized to JSON with Gson.
        Logger.log("@org.jetbrains.annotations == " + new Gson().toJson(data));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.data_tv:
                // A click on the tab that is already selected returns without reloading.
                if (data_tv.isSelected()) return; // 防止重复点击
                updateTabSelection(data_tv, data_tv, month_tv, year_tv);
                statisticsType = "1";
                // Reloads only the statistics, for selectedProject, which must already be set.
                loadEnergyStatistics(selectedProject);
                break;
            case R.id.month_tv:
                if (month_tv.isSelected()) return;
                updateTabSelection(month_tv, data_tv, month_tv, year_tv);
                statisticsType = "2";
                loadEnergyStatistics(selectedProject);
                break;
            case R.id.year_tv:
                if (year_tv.isSelected()) return;
                updateTabSelection(year_tv, data_tv, month_tv, year_tv);
                statisticsType = "3";
                loadEnergyStatistics(selectedProject);
                break;

            case R.id.projectNameTxt:
                // With no projects, a toast is shown instead of the dialog.
                if (projectList == null || projectList.size() == 0) {
                    ToastUtils.makeText(getHostActivity(), "暂无数据").show();
                    return;
                }
                // Recreates the dialog if it is missing, so this click always has a dialog to
                // show.
                if (projectDialog == null) {
                    projectDialog = new CustomBottomFloorDialog4List<>(getHostActivity(), "项目切换", false);
                    projectDialog.setListener(HomePageFragment.this);
                }
                projectDialog.setProjects(projectList);
                projectDialog.show();
                // Highlights the current project after show. indexOf compares with equals and
                // gives -1 when selectedProject is not in the list.
                int projectIndex = projectList.indexOf(selectedProject);
                projectDialog.setCurrentSelection(projectIndex, 0);
                break;
        }
    }

    /**
     * Resets every tab to unselected with the 40 percent white color, then selects selectedTab. It
     * is fine to include selectedTab in allTabs, because it is restored last.
     */
    public final void updateTabSelection(TextView selectedTab, TextView... allTabs) {
        for (TextView tab : allTabs) {
            tab.setSelected(false);
            tab.setTextColor(ContextCompat.getColor(getContext(), R.color.white_40_percent));
        }
        selectedTab.setSelected(true);
        selectedTab.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    /**
     * onStop, onResume and onPause add nothing beyond the base class.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Logs a marker before the base class teardown runs.
        Logger.log("onMethodCall =========");
        super.onDestroy();
    }

}
