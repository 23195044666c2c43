/*
 * Builds a screen for creating an account. It binds the form views, checks the typed name, phone
 * and chosen type in a fixed order, and posts them as one request through ApiClient. The type
 * comes from a bottom sheet that is built on the first tap of manager_layout and then reused; each
 * of its two rows copies its label into manager_tv and swaps icons through selectTab. A successful
 * reply shows a toast and closes the screen, and a failed reply toasts its error description. Two
 * known error messages open a one-button dialog from the interceptor instead.
 */
package com.eltalix.tellarix.activity.smart;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.app.App;
import com.eltalix.tellarix.fragment.CommonBottomDialog;
import com.eltalix.tellarix.fragment.Common_1Dialog;

import com.jaeger.library.StatusBarUtil;

import app.prefs.AppConstants;
import app.api.core.ApiClient;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.util.Logger;
import lib.base.core.util.StringUtils;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.response.CernoHttpCommonResponse;

/**
 * Inflates activity_add_account through the ContentView annotation. AddAccountActivity_ViewBinding
 * fills the public view fields below and sets them back to null in its unbind.
 */
@ContentView(R.layout.activity_add_account)
public class AddAccountActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back_iv)
    public ImageView back_iv;
    @BindView(R.id.project_name_et)
    public TextView project_name_et;
    @BindView(R.id.manager_layout)
    public LinearLayout manager_layout;
    @BindView(R.id.name_tv)
    public TextView name_tv;
    @BindView(R.id.cancel_tv)
    public TextView cancel_tv;
    @BindView(R.id.phone_tv)
    public TextView phone_tv;
    @BindView(R.id.manager_tv)
    public TextView manager_tv;
    @BindView(R.id.submit_tv)
    public TextView submit_tv;

    /**
     * Null until manager_layout is first tapped. After that, each tap shows this same dialog
     * again, with its listeners and the selected state of its rows kept.
     */
    public CommonBottomDialog bottomDialog;

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
    }

    @Override
    public void initData() {
        super.initData();

        // All four listeners route to onClick below. The bound fields must already be set when
        // this runs, or these calls throw a NullPointerException.
        back_iv.setOnClickListener(this);
        manager_layout.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);
        submit_tv.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        // This shows the name of the project the account will join, which the project choice
        // keeps in versionCode. submitAccount sends the matching code, AppConstants.emptyText.
        project_name_et.setText(AppConstants.versionCode);
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        // The third argument is the alpha of the dark overlay StatusBarUtil lays over the color; 0
        // adds none, so the bar shows the gray as given.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.gray_ff363a43), 0);
    }


    @Override
    public void onClick(View view) {
        // Back and cancel share one branch and just finish. Submit only starts validation, so
        // nothing is sent if a check fails.
        switch (view.getId()) {
            case R.id.back_iv:
            case R.id.cancel_tv:
                this.finish();
                break;
            case R.id.manager_layout:
                // The sheet is built lazily here. The listeners below capture tv_1 and tv_2 from
                // this first inflation, so later taps reuse those rows instead of inflating again.
                if (bottomDialog == null) {
                    View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_botom_dialog, null);
                    bottomDialog = new CommonBottomDialog(rootView, R.style.common_bottom_dialog_style);
                    bottomDialog.setResizeOnStart(true);
                    bottomDialog.setCancelableChained(true);
                    TextView tvCancel = rootView.findViewById(R.id.title_tv);
                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bottomDialog.dismiss();
                        }
                    });
                    TextView tv_1 = rootView.findViewById(R.id.tv_1);
                    TextView tv_2 = rootView.findViewById(R.id.tv_2);
                    // One drawable instance serves both rows. Its bounds must be set before
                    // setCompoundDrawables, which draws nothing for a drawable with empty bounds.
                    // This is the unselected look that selectTab later restores.
                    Drawable drawable = getResources().getDrawable(R.mipmap.icon_account_user);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_1.setCompoundDrawablePadding(60);
                    tv_1.setCompoundDrawables(drawable, null, null, null);
                    tv_2.setCompoundDrawablePadding(60);
                    tv_2.setCompoundDrawables(drawable, null, null, null);

                    tv_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping the row that is already selected skips selectTab. It still
                            // copies the row's label into manager_tv and closes the sheet, so
                            // choosing the same row twice is harmless.
                            if (!tv_1.isSelected()) {
                                selectTab(tv_1, tv_2);
                            }
                            manager_tv.setText(tv_1.getText().toString());
                            bottomDialog.dismiss();
                        }
                    });
                    tv_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!tv_2.isSelected()) {
                                selectTab(tv_2, tv_1);
                            }
                            manager_tv.setText(tv_2.getText().toString());
                            bottomDialog.dismiss();
                        }
                    });
                }
                // Runs with an empty tag on every tap, whether the sheet was just built or reused.
                bottomDialog.show( getSupportFragmentManager(),"");
                break;
            case R.id.submit_tv:
                submitAccount();
                break;

        }
    }

    /**
     * Gives selectTab the selected color plus a left and a right icon. Gives unSelectTab white
     * text and only the left user icon used at build time. New drawables are loaded on each call,
     * and each gets its bounds set so setCompoundDrawables shows it.
     */
    public final void selectTab(TextView selectTab, TextView unSelectTab) {
        selectTab.setSelected(true);
        selectTab.setTextColor(ContextCompat.getColor(getContext(), R.color.selected_text));
        unSelectTab.setSelected(false);
        unSelectTab.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        Drawable manager = getResources().getDrawable(R.mipmap.icon_account_manager_selected);
        manager.setBounds(0, 0, manager.getMinimumWidth(), manager.getMinimumHeight());
        Drawable succeed = getResources().getDrawable(R.mipmap.icon_succeed);
        succeed.setBounds(0, 0, succeed.getMinimumWidth(), succeed.getMinimumHeight());

        selectTab.setCompoundDrawablePadding(60);
        selectTab.setCompoundDrawables(manager, null, succeed, null);

        Drawable user = getResources().getDrawable(R.mipmap.icon_account_user);
        user.setBounds(0, 0, user.getMinimumWidth(), user.getMinimumHeight());
        unSelectTab.setCompoundDrawablePadding(60);
        unSelectTab.setCompoundDrawables(user, null, null, null);
    }

    /**
     * Checks run in order, and the first failure shows one warning and returns, so no request is
     * built. The length limits measure the trimmed name: "  Al " counts as 2 and passes, a single
     * trimmed letter fails the minimum, and 13 trimmed characters fail the maximum.
     */
    public final void submitAccount(){
        if(StringUtils.isEmpty(name_tv.getText().toString())){
            ToastUtils.warning(App.getInstance(),"请输入姓名").show();
            return;
        }
        if(name_tv.getText().toString().trim().length()<2){
            ToastUtils.warning(App.getInstance(),"姓名不能少于2个字符").show();
            return;
        }
        if(name_tv.getText().toString().trim().length()>12){
            ToastUtils.warning(App.getInstance(),"姓名不能大于12个字符").show();
            return;
        }

        if(!StringUtils.isMobileNumber(phone_tv.getText().toString())){
            ToastUtils.warning(App.getInstance(),"请输入正确的手机号码").show();
            return;
        }

        if(StringUtils.isBlank(manager_tv.getText().toString())){
            ToastUtils.warning(App.getInstance(),"请选择账号类型").show();
            return;
        }

        CernoHttpCommonRequest request = new CernoHttpCommonRequest();
        // The name is sent trimmed, matching what the length checks measured. The phone is sent
        // exactly as typed.
        request.put("name",name_tv.getText().toString().trim());
        request.put("phone",phone_tv.getText().toString());
        request.put("projectNo",AppConstants.emptyText);
        // roleType is 1 only when the label copied from the sheet equals this exact literal, and 2
        // for any other text. The row labels in the sheet must therefore match it character for
        // character.
        request.put("roleType",manager_tv.getText().toString().equals("管理员")  ? 1:2);

        // A response that arrives goes to onNext. Throwable failures are offered to the
        // interceptor attached below.
        RequestHelper.subscribe(ApiClient.getInstance().fetchRawResponse(request.toRequestBody()),
                new HttpSubscriber<CernoHttpCommonResponse>(AddAccountActivity.this){
                    @Override
                    public void onNext(CernoHttpCommonResponse response) {
                        super.onNext(response);
                        // A reply can arrive and still report failure. In that case its error
                        // description is toasted and the screen stays open with the form as
                        // entered.
                        if (response.isResponseOK()) {
                            ToastUtils.normal(App.getInstance(), "创建成功").show();
                            finish();
                        } else {
                            ToastUtils.normal(App.getInstance(), response.getErrDesc()).show();
                        }
                    }
                }.setShow(true).setInterceptor(new HttpSubscriber.ErrorInterceptor() {
                    // Returns true when the error has been handled with a dialog here
                    @Override
                    public boolean intercept(Throwable e) {
                        Logger.debug("Toasty.success " +e.getMessage());
                        // A null message cannot be matched, so false is returned and no dialog
                        // opens.
                        if (e.getMessage() == null) {
                            return false;
                        }
                        // The substrings are tested in this order, so a message containing both
                        // opens only the first dialog, and any other message returns false. Each
                        // match inflates a new dialog_layout_1 whose single button only dismisses
                        // it.
                        if (e.getMessage().contains("超过3个")) {
                            View dialogView = LayoutInflater.from(AddAccountActivity.this).inflate(R.layout.dialog_layout_1, null);
                            Common_1Dialog dialog1 = new Common_1Dialog(dialogView);
                            dialog1.setCancelOnTouchOutside(true);
                            ((TextView) dialogView.findViewById(R.id.tvResultFlag)).setText("管理员最多只能三个！");
                            ((TextView) dialogView.findViewById(R.id.tvContinue)).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog1.dismiss();
                                }
                            });
                            dialog1.show(getSupportFragmentManager(), "");
                            return  true ;
                        }else if (e.getMessage().contains("注册")){
                            // This dialog also shows the phone number as it is typed when the
                            // error arrives, which may differ from the number that was sent.
                            View dialogView = LayoutInflater.from(AddAccountActivity.this).inflate(R.layout.dialog_layout_1, null);
                            Common_1Dialog dialog1 = new Common_1Dialog(dialogView);
                            dialog1.setCancelOnTouchOutside(true);
                            ((TextView) dialogView.findViewById(R.id.tvResultFlag)).setText("该手机号已注册！\n"+phone_tv.getText().toString());
                            ((TextView) dialogView.findViewById(R.id.tvContinue)).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog1.dismiss();
                                }
                            });
                            dialog1.show(getSupportFragmentManager(), "");
                            return true ;
                        }
                        return false;
                    }
                }));
    }

}
