/*
 * Shows a list of user accounts, with one of three layouts per row: a header row, a plain row, or
 * a swipeable row with edit and delete buttons. The layout resource IDs double as view types: the
 * item type provider picks one, bindItemClickListeners wires clicks and convert fills the views.
 * setCurrentUser must be called before swipeable rows are bound.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.CcbUserModel;
import com.eltalix.tellarix.model.config.LoginModel;
import com.eltalix.tellarix.widget.SwipeMenuLayout;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.ItemTypeProvider;
import app.adapter.BaseViewHolder;
import app.prefs.SpPreferences;
import com.google.gson.Gson;
import lib.base.core.util.StringUtils;

import java.util.List;

public class AccountManageAdapter extends BaseRecyclerAdapter<CcbUserModel.UsersBean> {

  public AccountManageAdapter(Context context, List<CcbUserModel.UsersBean> mData) {
    super(context, mData, new ItemTypeProvider<CcbUserModel.UsersBean>() {

      @Override
      public int getEmptyType() {
        return R.layout.layout_empty_list_item_2;
      }

      @Override
      public int getItemType(CcbUserModel.UsersBean usersBean) {
        String loginJson = SpPreferences.getInstance().getString("login_info", "");
        // The operator check applies only when saved login info exists; an operator row then gets
        // the non-swipe layout even if its account type is HEAD.
        if (!TextUtils.isEmpty(loginJson)) {
          LoginModel loginModel = new Gson().fromJson(loginJson, LoginModel.class);
          if (usersBean.isOperatorFlag()) {
            return R.layout.layout_account_manage_not_swipe_list_item;
          }
        }

        switch (usersBean.getAccountType()) {
          case "HEAD":
            return R.layout.layout_account_manage_list_head_item;
        }
        return R.layout.layout_account_manage_list_item;
      }
    });
  }

  @Override
  public void bindItemClickListeners(BaseViewHolder holder, int viewType) {
    super.bindItemClickListeners(holder, viewType);
    // Only swipeable rows get click handlers on the card, edit and delete views.
    switch (viewType) {
      case R.layout.layout_account_manage_list_item: {
        holder.setOnViewClickListener(R.id.card_view);
        holder.setOnViewClickListener(R.id.edit_iv);
        holder.setOnViewClickListener(R.id.delete_iv);
      }
    }
  }

  @Override
  public void convert(BaseViewHolder holder, CcbUserModel.UsersBean data, int position) {
    switch (holder.getItemViewType()) {
      case R.layout.layout_account_manage_list_item: {

        // Swiping is enabled only when the current user's account type is "1"; currentUser must
        // already be set here.
        if (StringUtils.equals(currentUser.getAccountType(),"1")){
          ((SwipeMenuLayout)holder.findView(R.id.swipe_menu_layout)).setSwipeEnable(true);

        }else {
          ((SwipeMenuLayout)holder.findView(R.id.swipe_menu_layout)).setSwipeEnable(false);
        }
      }
      // Reached directly and also by fall-through from the swipeable case, which has no break, so
      // both layouts show name and phone.
      case R.layout.layout_account_manage_not_swipe_list_item: {
        holder.setText(R.id.item_user_code_tv, data.getUserName());
        holder.setText(R.id.item_phone_tv, data.getTelphone());
        break;
      }
      case R.layout.layout_account_manage_list_head_item: {
        // A header row says administrator only when it is a HEAD row at position 0; any other
        // header row is labeled as ordinary users.
        holder.setText(R.id.item_title_tv, (StringUtils.equals(data.getAccountType(),"HEAD") && position == 0) ? "管理员" : "普通用户");
        break;
      }
    }
  }

  public CcbUserModel.UsersBean currentUser;
  public void setCurrentUser(CcbUserModel.UsersBean currentUser) {
    this.currentUser = currentUser;
  }
}
