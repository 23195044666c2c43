/*
 * Lists the sub-accounts for the current project code and lets the user delete, edit or add them.
 * initListener builds the adapter over the shared userList. loadAccounts refills that list from
 * the server on every resume and after a successful delete, then tells the adapter to redraw. A
 * click on a row's delete icon goes through a confirmation dialog to deleteAccount, and the edit
 * icon opens ModifyAccountActivity. loadAccounts uses the adapter, so it relies on initListener
 * having run first.
 */
package com.eltalix.tellarix.activity.smart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.app.App;
import com.eltalix.tellarix.fragment.CommonDialog;
import com.eltalix.tellarix.model.CcbUserModel;
import com.eltalix.tellarix.widget.SwipeMenuLayout;

import com.jaeger.library.StatusBarUtil;

import app.ui.adapter.AccountManageAdapter;
import app.api.core.ApiClient;
import app.prefs.AppConstants;
import app.dialog.timepicker.ListUtils;
import app.adapter.ItemClickListener;
import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.annotation.ContentView;
import lib.base.core.http.HttpSubscriber;
import lib.base.core.http.RequestHelper;
import lib.base.core.util.StringUtils;
import lib.base.core.util.ToastUtils;

import net.talretra.framework.rx.response.CernoHttpCommonResponse;

@ContentView(R.layout.activity_account_manage)
public class AccountManageActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back_iv)
    public ImageView back_iv;

    @BindView(R.id.new_account_layout)
    public LinearLayout new_account_layout;

    @BindView(R.id.noticeLayout)
    public LinearLayout noticeLayout;
    @BindView(R.id.reloadBtn)
    public Button reloadBtn;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * userList is handed to the adapter when it is created, and loadAccounts only clears and
     * refills it in place, never reassigning it, so the adapter keeps seeing the current contents.
     */
    public AccountManageAdapter adapter;
    public List<CcbUserModel.UsersBean> userList = new ArrayList<>();

    @Override
    public void initListener() {
        super.initListener();
        adapter = new AccountManageAdapter(this, userList);
        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter baseQuickAdapter, BaseViewHolder baseViewHolder, View view, int position) {
                // The id of the clicked child view picks the action; clicks on any other view
                // match no case and do nothing.
                switch (view.getId()) {
                    // Both branches close the row's swipe menu first, then read the user from the
                    // adapter's data at the clicked position.
                    case R.id.delete_iv:
                        ((SwipeMenuLayout)baseViewHolder.getView(R.id.swipe_menu_layout)).closeMenu();
                        CcbUserModel.UsersBean s = (CcbUserModel.UsersBean) baseQuickAdapter.getData().get(position);
                        showDeleteDialog(s);
                        break;
                    case R.id.edit_iv:
                        ((SwipeMenuLayout)baseViewHolder.getView(R.id.swipe_menu_layout)).closeMenu();
                        Intent intent = new Intent(getContext(), ModifyAccountActivity.class);
                        Bundle bundle = new Bundle();
                        // The whole user object goes to ModifyAccountActivity as a Serializable
                        // extra under "string_key", so the receiving screen must read it back with
                        // that exact key.
                        bundle.putSerializable("string_key", (CcbUserModel.UsersBean) baseQuickAdapter.getData().get(position));
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    public void beforeSetContentView() {
        super.beforeSetContentView();
    }

    @Override
    public void initData() {
        super.initData();
        // The click listeners are wired here rather than in initListener, and every click is
        // routed to onClick below.
        back_iv.setOnClickListener(this);
        new_account_layout.setOnClickListener(this);
        reloadBtn.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        // Tints the status bar with the dark gray colour, passing an alpha argument of 0.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.gray_ff363a43), 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.reloadBtn:
                // Retries with the project code AppConstants.emptyText holds now; an empty value
                // only shows the notice again.
                loadAccounts(AppConstants.emptyText);
                break;
            case R.id.new_account_layout:
                //添加子账户界面
                Intent intent = new Intent(getContext(), AddAccountActivity.class);
                startActivity(intent);

                break;
        }
    }

    /**
     * Asks for confirmation before deleting. Confirming dismisses the dialog and then calls
     * deleteAccount; cancelling only dismisses it. The dialog is shown with an empty tag.
     */
    public final void showDeleteDialog(CcbUserModel.UsersBean s)
    {
        CommonDialog dialog = new CommonDialog();
        dialog.setResultText("确定删除账号:" + s.getUserName());
        dialog.setCancelText("取消");
        dialog.setConfirmText("确定");

        dialog.setForceLayout(true);
        dialog.setConfirmListener(new CommonDialog.ConfirmListener() {

            @Override
            public void onConfirm() {
                dialog.dismiss();
                deleteAccount(s);
            }
        });
        dialog.setCancelListener(new CommonDialog.CancelListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager(), "");
    }
    //删除子账户
    public final void deleteAccount(CcbUserModel.UsersBean s) {

        // The user id becomes a string through +"" for the delete request. An OK response shows a
        // toast and reloads the list with the current project code; any other response shows its
        // error description instead.
        HttpSubscriber<CernoHttpCommonResponse> ccbSpaceListModelCernoHttpResponse = new HttpSubscriber<CernoHttpCommonResponse>(this) {
            @Override
            public void onNext(CernoHttpCommonResponse response) {
                super.onNext(response);

                if (response.isResponseOK()) {
                    ToastUtils.makeText(App.getAppContext(), "删除成功").show();
                    loadAccounts(AppConstants.emptyText);
                } else {
                    ToastUtils.makeText(App.getAppContext(), response.getErrDesc()).show();
                }

            }
        }.setShow(true);
        RequestHelper.subscribe(ApiClient.getInstance().apiService.deleteCcbUser(s.getId()+""), ccbSpaceListModelCernoHttpResponse);
    }
    @Override
    public void onResume() {
        // Reloading on every resume picks up accounts added or changed in AddAccountActivity or
        // ModifyAccountActivity once the user comes back here.
        super.onResume();
        loadAccounts(AppConstants.emptyText);
    }

    /**
     * An empty or null project code shows the notice layout and sends no request. Otherwise the
     * notice is hidden and the account list is fetched.
     */
    public final void loadAccounts(String deviceNumber) {
        if (StringUtils.isEmpty(deviceNumber)) {
            noticeLayout.setVisibility(View.VISIBLE);
            return;
        } else {
            noticeLayout.setVisibility(View.GONE);
        }
        HttpSubscriber<CcbUserModel> ccbSpaceListModelCernoHttpResponse = new HttpSubscriber<CcbUserModel>(this) {
            @Override
            public void onNext(CcbUserModel ccbSpaceListModel) {
                super.onNext(ccbSpaceListModel);
                if (ccbSpaceListModel != null) {
                    // Rebuilds userList from scratch. A HEAD marker and the admin result are added
                    // only when the admin list is non-empty, then a second HEAD marker is always
                    // added, followed by the normal-user result. For example, with no admins the
                    // list starts directly at the second marker.
                    userList.clear();

                    if (ccbSpaceListModel.getAdminUsers() != null && ccbSpaceListModel.getAdminUsers().size() > 0)
                    {
                        userList.add(new CcbUserModel.UsersBean("HEAD"));
                        // moveMatchingTo gets the admin list, the operator-flag matcher and index
                        // 0, and the list it returns is appended as-is.
                        final List<CcbUserModel.UsersBean> operatorFlagTrueList = ListUtils.moveMatchingTo(ccbSpaceListModel.getAdminUsers(), new ListUtils.Matcher2<CcbUserModel.UsersBean>() {
                            @Override
                            public boolean filter(CcbUserModel.UsersBean u) {
                                return u.isOperatorFlag();
                            }
                        }, 0);
                        userList.addAll(operatorFlagTrueList);

                    }
                    userList.add(new CcbUserModel.UsersBean("HEAD"));

                    if (ccbSpaceListModel.getNormalUsers() != null && ccbSpaceListModel.getNormalUsers().size() > 0) {
                        final List<CcbUserModel.UsersBean> operatorFlagTrueList = ListUtils.moveMatchingTo(ccbSpaceListModel.getNormalUsers(), new ListUtils.Matcher2<CcbUserModel.UsersBean>() {
                            @Override
                            public boolean filter(CcbUserModel.UsersBean u) {
                                return u.isOperatorFlag();
                            }
                        }, 0);
                        userList.addAll(operatorFlagTrueList);
                    }

                    // Collects every entry whose operator flag is set. If there is none, the
                    // account counts as a sub-account: the add entry is hidden and the list
                    // redrawn before returning.
                    final List<CcbUserModel.UsersBean> operatorFlagTrueList = ListUtils.filterItems(userList, new ListUtils.Matcher2<CcbUserModel.UsersBean>() {
                        @Override
                        public boolean filter(CcbUserModel.UsersBean u) {
                            return u.isOperatorFlag();
                        }
                    });
                    //获取操作员账号
                    if (operatorFlagTrueList.isEmpty()) {
                        //当前帐号是子账户
                        new_account_layout.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // The first entry with the operator flag set becomes the adapter's current
                    // user.
                    adapter.setCurrentUser(operatorFlagTrueList.get(0));
                    adapter.notifyDataSetChanged();
                    // The add-account entry is shown only when the first operator in userList has
                    // account type "1"; any other type hides it.
                    for (CcbUserModel.UsersBean e : userList) {
                        if (e.isOperatorFlag()) {
                            new_account_layout.setVisibility(StringUtils.equals(e.getAccountType(), "1") ? View.VISIBLE : View.GONE);
                            break;
                        }
                    }
                }
            }
        }.setShow(true);
        RequestHelper.subscribe(ApiClient.getInstance().fetchCcbUser(deviceNumber), ccbSpaceListModelCernoHttpResponse);
    }
}
