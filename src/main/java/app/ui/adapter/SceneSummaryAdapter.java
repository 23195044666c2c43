/*
 * Renders a read-only scene summary as device cards, with one of four view types per device kind:
 * switch, air conditioner, projector and curtain. convert casts each item to a configuration entry
 * and hands it to a binder, which reads the entry's item list and turns it into a status line. The
 * air conditioner binder looks items up by type code (STswitch, MDctrl, ORDtemp, MDWSpeed); the
 * other three scan every item whose code contains "switch" and append an on or off word per match.
 */
package app.ui.adapter;

import android.text.TextUtils;

import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.model.scene.SceneSummaryResponseModel;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import lib.base.core.util.Logger;
import lib.base.core.util.StringUtils;

import java.util.List;

public class SceneSummaryAdapter extends  BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
  public SceneSummaryAdapter(List<MultiItemEntity> data) {
    super(data);
    this.addItemType(SceneSummaryResponseModel.SWITCH, R.layout.item_smart_equipment_shop_hz_grid_smart_socket_layout);//智能开关
    this.addItemType(SceneSummaryResponseModel.AIR_CONDITION, R.layout.item_smart_equipment_type_hz_grid_vrv_air_conditioner_gate_way_layout);//智能空调
    this.addItemType(SceneSummaryResponseModel.PROJECTOR, R.layout.item_smart_equipment_type_hz_grid_projecter_layout);//智能投影仪
    this.addItemType(SceneSummaryResponseModel.CURTAIN, R.layout.item_smart_equipment_type_hz_grid_curtain_layout);//幕布
  }

  @Override
  public void convert(BaseViewHolder helper, MultiItemEntity item) {
    // Any other view type is left unbound. Items of these types must be ConfigListBean.
    Logger.d("SMART_PROJECTOR_CONTROL = " + helper.getItemViewType() );
    switch (helper.getItemViewType()) {
      case SceneSummaryResponseModel.SWITCH:
        bindSocket(helper, (SceneSummaryResponseModel.ConfigListBean) item);
        break;
      case SceneSummaryResponseModel.AIR_CONDITION:
        bindAirConditioner(helper, (SceneSummaryResponseModel.ConfigListBean) item);
        break;
      case SceneSummaryResponseModel.PROJECTOR:
        bindProjector(helper, (SceneSummaryResponseModel.ConfigListBean) item);
        break;
      case SceneSummaryResponseModel.CURTAIN:
        bindCurtain(helper, (SceneSummaryResponseModel.ConfigListBean) item);
        break;
    }
  }

  /**
   * Builds the air conditioner detail text and mode icon; when the item list is null or empty the
   * text is not touched, so a recycled view keeps its previous text.
   */
  public final void bindAirConditioner(BaseViewHolder helper, SceneSummaryResponseModel.ConfigListBean item) {
    List<SceneSummaryResponseModel.ConfigListBean.ItemsBean> itemsBeans = item.getItems();

    //   mode   String   1:制冷,2:制热,3:除湿,4:送风

    String valueStr = "";

    TextViewDrawable tv = helper.getView(R.id.detailTxt);
    int tvId = R.drawable.ic_icon_air_condition_make_gray_cool;


    if (itemsBeans != null && itemsBeans.size() > 0) {

      //查询关机状态
      SceneSummaryResponseModel.ConfigListBean.ItemsBean switchItem = item.getItemByType("STswitch");
      // A power value of "0" wins over everything else: the text is only the off label, and mode,
      // temperature and speed are not read.
      if (switchItem != null && StringUtils.equals(switchItem.getValue(), "0")) {
        valueStr = "已关机" ;
      } else {
        //查询模式
        SceneSummaryResponseModel.ConfigListBean.ItemsBean configBeanDetail = item.getItemByType("MDctrl");


        // The icon is updated only when an MDctrl item exists; without one the view keeps whatever
        // icon it had.
        if (configBeanDetail != null) {
          String modeValue = TextUtils.isEmpty(configBeanDetail.getValue()) ? "" : configBeanDetail.getValue();
          int modeValueInt = -1;
          // Mode codes "1" to "4" map to 0 to 3, which pick the cool, heat, dry and fan icons; an
          // empty or unknown code stays -1 and falls back to the cool icon. For example "3"
          // becomes 2 and shows the dry icon.
          switch (modeValue) {
            case "1":
              modeValueInt = 0;
              break;
            case "2":
              modeValueInt = 1;
              break;
            case "3":
              modeValueInt = 2;
              break;
            case "4":
              modeValueInt = 3;
              break;
          }
          switch (modeValueInt) {
            case 0://制冷
              tvId = R.drawable.ic_icon_air_condition_make_gray_cool;
              break;
            case 1://制热
              tvId = R.drawable.ic_icon_air_condition_make_gray_hot;
              break;
            case 2://除湿
              tvId = R.drawable.ic_icon_air_condition_make_gray_arefaction;
              break;
            case 3://送风
              tvId = R.drawable.ic_icon_air_condition_make_gray_wind;
              break;
            default:
              tvId = R.drawable.ic_icon_air_condition_make_gray_cool;
              break;
          }
          tv.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(tvId), null, null, null);
          tv.setCompoundDrawablePadding(4);
        }

        // Each part is appended with a leading space, so ORDtemp "26" and MDWSpeed "2" give " 26"
        // plus the temperature unit plus the medium wind label; speed values other than 1 to 3 add
        // nothing.
        SceneSummaryResponseModel.ConfigListBean.ItemsBean temConfigBean = item.getItemByType("ORDtemp");
        if (temConfigBean != null && !TextUtils.isEmpty(temConfigBean.getValue())) {
          valueStr = valueStr + " " + temConfigBean.getValue() + mContext.getResources().getString(R.string.temperature_unit);
        }
        SceneSummaryResponseModel.ConfigListBean.ItemsBean configBeanSpeedDetail = item.getItemByType("MDWSpeed");
        if (configBeanSpeedDetail != null) {
          if ("1".equals(configBeanSpeedDetail.getValue())) {
            valueStr = valueStr + " 风速低";
          } else if ("2".equals(configBeanSpeedDetail.getValue())) {
            valueStr = valueStr + " 风速中";
          } else if ("3".equals(configBeanSpeedDetail.getValue())) {
            valueStr = valueStr + " 风速高";
          }
        }
      }

      helper.setText(R.id.detailTxt, valueStr);
    }
  }

  /**
   * Appends " 开 " for each item whose code contains "switch" and whose value is "1", and " 关 " for
   * any other value, skipping null items; two such items valued "1" and "0" give " 开  关 ". With no
   * match an empty string is shown.
   */
  public final void bindCurtain(BaseViewHolder helper, SceneSummaryResponseModel.ConfigListBean item) {
    List<SceneSummaryResponseModel.ConfigListBean.ItemsBean> itemsBeans = item.getItems();
    String newStateStr = "";
    for (SceneSummaryResponseModel.ConfigListBean.ItemsBean bean : itemsBeans) {
      if (bean != null) {
        if (bean.getItemCode().contains("switch")) {
          if ("1".equals(bean.getValue())) {
            newStateStr = newStateStr + " 开 ";
          } else {
            newStateStr = newStateStr + " 关 ";
          }
        }
      }
    }
    helper.setText(R.id.statusTxt, newStateStr);
  }

  /**
   * Same scan as bindCurtain but without the null-item check, so the item list and its entries
   * must be non-null.
   */
  public final void bindProjector(BaseViewHolder helper, SceneSummaryResponseModel.ConfigListBean item) {
    List<SceneSummaryResponseModel.ConfigListBean.ItemsBean> itemsBeans = item.getItems();
    String newStateStr = "";
    for (SceneSummaryResponseModel.ConfigListBean.ItemsBean bean : itemsBeans) {
      if (bean.getItemCode().contains("switch")) {
        if ("1".equals(bean.getValue())) {
          newStateStr = newStateStr + " 开 ";
        } else {
          newStateStr = newStateStr + " 关 ";
        }
      }
    }
    helper.setText(R.id.statusTxt, newStateStr);
  }

  /**
   * Status and name are set only when the item list has entries; each matching switch appends the
   * all-open or all-close string with no separator, and items with an empty code are skipped.
   */
  public final void bindSocket(BaseViewHolder helper, SceneSummaryResponseModel.ConfigListBean item) {
    List<SceneSummaryResponseModel.ConfigListBean.ItemsBean> itemsBeans = item.getItems();
    if (itemsBeans != null && itemsBeans.size() > 0) {
      String newStateStr = "";
      for (SceneSummaryResponseModel.ConfigListBean.ItemsBean bean : itemsBeans) {
        if (!StringUtils.isEmpty(bean.getItemCode())) {
          if (bean.getItemCode().contains("switch")) {
            if ("1".equals(bean.getValue())) {
              newStateStr = newStateStr + mContext.getResources().getString(R.string.equipment_all_open);
            } else {
              newStateStr = newStateStr + mContext.getResources().getString(R.string.equipment_all_close);
            }
          }
        }
      }
      helper.setText(R.id.statusTxt, newStateStr);
      // Falls back to the generic smart switch name when the device has no name.
      helper.setText(R.id.nameTxt, TextUtils.isEmpty(item.getDeviceName()) ? mContext.getResources().getString(R.string.smart_switch) : item.getDeviceName());
    }
  }


}
