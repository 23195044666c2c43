/*
 * Edits an existing user account. The name and account type can be changed, while the account code
 * and phone number are shown read-only. The user arrives as a Serializable extra under
 * "string_key" in beforeSetContentView. initView copies its values into the views, and initData
 * makes this activity the click handler. The account type is picked in a bottom dialog that writes
 * the chosen label into manager_tv. submitChanges validates the form and sends the update; on
 * success it finishes, otherwise it shows the server's message or, for two known errors, a dialog.
 * manager_tv's text is the shared state read by both the dialog and the request, compared against
 * "管理员".
 */
package com.eltalix.tellarix.activity.smart;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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
import com.eltalix.tellarix.model.CcbUserModel;

import com.jaeger.library.StatusBarUtil;

import app.api.core.ApiClient;
import app.prefs.AppConstants;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.util.Logger;
import lib.base.core.util.StringUtils;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.rx.request.CernoHttpCommonRequest;
import net.talretra.framework.rx.response.CernoHttpCommonResponse;

@ContentView(R.layout.activity_modify_account)
public class ModifyAccountActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back_iv)
    public ImageView back_iv;
    @BindView(R.id.project_name_et)
    public TextView project_name_et;
    @BindView(R.id.account_1_tv)
    public TextView account_tv;
    @BindView(R.id.account_layout)
    public LinearLayout account_layout;
    @BindView(R.id.phone_layout)
    public LinearLayout phone_layout;
    @BindView(R.id.manager_layout)
    public LinearLayout manager_layout;
    @BindView(R.id.name_tv)
    public EditText name_tv;
    @BindView(R.id.cancel_tv)
    public TextView cancel_tv;
    @BindView(R.id.phone_1_tv)
    public TextView phone_tv;
    @BindView(R.id.manager_tv)
    public TextView manager_tv;
    @BindView(R.id.submit_tv)
    public TextView submit_tv;

    /**
     * Created on the first tap of the type row and reused afterwards, so its listeners are
     * attached only once.
     */
    public CommonBottomDialog bottomDialog;

    /**
     * Stays null when the extra is absent; initView then leaves the fields empty.
     */
    public CcbUserModel.UsersBean user;

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
        user = (CcbUserModel.UsersBean) getIntent().getExtras().getSerializable("string_key");
    }

    @Override
    public void initData() {
        super.initData();
        back_iv.setOnClickListener(this);
        manager_layout.setOnClickListener(this);
        cancel_tv.setOnClickListener(this);
        submit_tv.setOnClickListener(this);
        // The account and phone views get listeners only so that a tap explains, by toast, that
        // they cannot be changed.
        account_tv.setOnClickListener(this);
        phone_tv.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        project_name_et.setText(AppConstants.versionCode);
        if (user != null) {
            account_tv.setText(user.getUserCode());
            phone_tv.setText(user.getTelphone());
            name_tv.setText(user.getUserName());
            // Account type "2" is a regular user, anything else an administrator
            manager_tv.setText(StringUtils.isEqual(user.getAccountType(),"2")?"普通用户" : "管理员");
        }
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        // StatusBarUtil's last argument is the status bar alpha; 0 applies the colour without
        // darkening.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.gray_ff363a43), 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back and cancel both leave without sending anything.
            case R.id.back_iv:
            case R.id.cancel_tv:
                finish();
                break;
            case R.id.account_1_tv:
                ToastUtils.info(getContext(), "账号不能修改").show();
                break;
            case R.id.phone_1_tv:
                ToastUtils.info(getContext(), "手机号码不能修改").show();
                break;
            case R.id.submit_tv:
                submitChanges();
                break;
            case R.id.manager_layout:
                // The first highlight follows manager_tv when the dialog is built: "管理员"
                // highlights tv_2, anything else tv_1. The code therefore treats tv_2 as the
                // administrator entry. Later opens reuse this dialog, and the option clicks keep
                // the highlight in step.
                if (bottomDialog == null) {
                    View commonView = LayoutInflater.from(this).inflate(R.layout.layout_botom_dialog, null);
                    bottomDialog = new CommonBottomDialog(commonView, R.style.common_bottom_dialog_style);
                    bottomDialog.setCancelableChained(true);
                    bottomDialog.setResizeOnStart(true);
                    ((TextView) commonView.findViewById(R.id.title_tv)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bottomDialog.dismiss();
                        }
                    });
                    TextView tv_1 = (TextView) commonView.findViewById(R.id.tv_1);
                    TextView tv_2 = (TextView) commonView.findViewById(R.id.tv_2);
                    if (manager_tv.getText().toString().equals("管理员")) {
                        highlightOption(tv_2, tv_1);
                    } else {
                        highlightOption(tv_1, tv_2);
                    }
                    tv_1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The highlight is redrawn only when switching options. Either way the
                            // option's own text becomes manager_tv's text, which submitChanges
                            // compares with "管理员" to pick the role.
                            if (!tv_1.isSelected()) {
                                selectOption(ModifyAccountActivity.this, tv_1, tv_2);
                            }
                            manager_tv.setText(tv_1.getText().toString());
                            bottomDialog.dismiss();
                        }
                    });
                    tv_2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!tv_2.isSelected()) {
                                selectOption(ModifyAccountActivity.this, tv_2, tv_1);
                            }
                            manager_tv.setText(tv_2.getText().toString());
                            bottomDialog.dismiss();
                        }
                    });
                }
                bottomDialog.show(getSupportFragmentManager(), "");
                break;
        }
    }

    /**
     * Static entry point that forwards to highlightOption on the given activity.
     */
    public static void selectOption(ModifyAccountActivity ctx, TextView tv_1, TextView tv_2) {
        ctx.highlightOption(tv_1, tv_2);
    }

    /**
     * tv1 becomes selected with the selected colour, a left icon and a right tick. tv2 becomes
     * unselected with white text and only a left icon. setBounds is required because
     * setCompoundDrawables, unlike the intrinsic-bounds variant, draws nothing for drawables
     * without bounds. The padding of 60 is in pixels.
     */
    public final void highlightOption(TextView tv1, TextView tv2) {
        tv1.setSelected(true);
        tv1.setTextColor(ContextCompat.getColor(getContext(), R.color.selected_text));
        tv2.setSelected(false);
        tv2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_account_manager_selected);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        Drawable drawable1 = getResources().getDrawable(R.mipmap.icon_succeed);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        tv1.setCompoundDrawablePadding(60);
        tv1.setCompoundDrawables(drawable, null, drawable1, null);
        Drawable drawable2 = getResources().getDrawable(R.mipmap.icon_account_user);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        tv2.setCompoundDrawablePadding(60);
        tv2.setCompoundDrawables(drawable2, null, null, null);
    }

    /**
     * Checks run in order, and the first failure shows a warning and returns without sending.
     */
    public final void submitChanges() {
        // This tests the untrimmed text, so a whitespace-only name passes here. The trimmed check
        // below catches it: "  " trims to length 0, which is under 2.
        if (StringUtils.isEmpty(name_tv.getText().toString())) {
            ToastUtils.warning(App.getInstance(), "请输入姓名").show();
            return;
        }
        if (name_tv.getText().toString().trim().length() < 2) {
            ToastUtils.warning(App.getInstance(), "姓名不能少于2个字符").show();
            return;
        }
        // A trimmed name of 17 or more characters is rejected; 16 is the longest accepted.
        if (name_tv.getText().toString().trim().length() > 16) {
            ToastUtils.warning(App.getInstance(), "姓名不能大于12个字符").show();
            return;
        }
        if (StringUtils.isBlank(manager_tv.getText().toString())) {
            ToastUtils.warning(App.getInstance(), "请选择账号类型").show();
            return;
        }
        // The phone comes from the read-only view. roleType is 1 when the label is "管理员" and 2 for
        // any other label.
        CernoHttpCommonRequest commonRequest = new CernoHttpCommonRequest();
        commonRequest.put("id", user.getId());
        commonRequest.put("name", name_tv.getText().toString().trim());
        commonRequest.put("phone", phone_tv.getText().toString());
        commonRequest.put("projectNo", AppConstants.emptyText);
        commonRequest.put("roleType", manager_tv.getText().toString().equals("管理员")?1:2);

        // On an OK response a toast is shown and the activity finishes; otherwise the response's
        // error description is shown and the form stays open.
        RequestHelper.subscribe(ApiClient.getInstance().submitRaw(commonRequest.toRequestBody()),
                new HttpSubscriber<CernoHttpCommonResponse>(this) {
                    @Override
                    public void onNext(CernoHttpCommonResponse response) {
                        super.onNext(response);
                        if (response.isResponseOK()) {
                            ToastUtils.normal(App.getInstance(), "修改成功").show();
                            ModifyAccountActivity.this.finish();
                        } else {
                            ToastUtils.normal(App.getInstance(), response.getErrDesc()).show();
                        }
                    }
                }.setShow(true)
                        .setShow(true)
                        .setInterceptor(new HttpSubscriber.ErrorInterceptor() {
                            // Known server errors get a dialog; returning false leaves the default handling
                            @Override
                            public boolean intercept(Throwable e) {
                                Logger.debug("Toasty.success " + e.getMessage());
                                // A null message cannot be matched, so it goes to the default
                                // error handling.
                                if (e.getMessage() == null) {
                                    return false;
                                } else if (e.getMessage().contains("超过3个")) {
                                    // A message containing "超过3个" opens a dialog saying there can
                                    // be at most three administrators. Returning true stops the
                                    // default handling.
                                    final View dialogView = LayoutInflater.from(ModifyAccountActivity.this).inflate(R.layout.dialog_layout_1, null);
                                    final Common_1Dialog dialog = new Common_1Dialog(dialogView);
                                    ((TextView) dialogView.findViewById(R.id.tvResultFlag)).setText("管理员最多只能三个！");
                                    ((TextView) dialogView.findViewById(R.id.tvContinue)).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show(getSupportFragmentManager(), "");
                                    return true;
                                } else if (e.getMessage().contains("注册")) {
                                    // A message containing "注册" opens a dialog saying the phone
                                    // number is already registered, followed by the number shown
                                    // on screen.
                                    final View dialogView = LayoutInflater.from(ModifyAccountActivity.this).inflate(R.layout.dialog_layout_1, null);
                                    final Common_1Dialog dialog = new Common_1Dialog(dialogView);
                                    ((TextView) dialogView.findViewById(R.id.tvResultFlag)).setText("该手机号已注册！\n" + phone_tv.getText().toString());
                                    ((TextView) dialogView.findViewById(R.id.tvContinue)).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    dialog.show(getSupportFragmentManager(), "");
                                    return true;
                                }
                                // Any other message falls through to the default handling.
                                return false;
                            }
                        }));
    }

}
