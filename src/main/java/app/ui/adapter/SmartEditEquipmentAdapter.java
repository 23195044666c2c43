/*
 * Renders the device configurations of a scene being edited as cards, with view type 4 for
 * switches, 10 for air conditioners, 11 for projectors and 12 for curtains. convert casts each
 * item to a configuration entry and dispatches to a binder, which turns the entry's item codes and
 * values into a status line and sets the device name when one is given. The air conditioner binder
 * always rewrites its detail text and clears its icon when no mode item is present, so recycled
 * views do not carry over those values.
 */
package app.ui.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.enums.SceneTypeEnum;
import com.eltalix.tellarix.model.scene.edit.SceneEditHeadModel;

import app.dialog.timepicker.ColoredTextSpan;
import app.dialog.timepicker.WifiUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import lib.base.core.util.DensityUtils;
import lib.base.core.util.Logger;
import lib.base.core.util.StringUtils;

import java.util.List;

public class SmartEditEquipmentAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

  public SmartEditEquipmentAdapter(List<MultiItemEntity> data) {
    super(data);
    this.addItemType(4, R.layout.item_smart_edit_equipment_type_list_switch_layout);//智能开关
    this.addItemType(10, R.layout.item_smart_edit_equipment_type_list_air_conditioner_layout);//智能空调
    this.addItemType(11, R.layout.item_smart_equipment_type_list_projecter_control_layout);//智能投影仪
    this.addItemType(12, R.layout.item_smart_equipment_type_list_curtain_layout);//幕布
  }

  //从外部传TYPE进来 还是直接判断？
  public void setSceneType(SceneTypeEnum sceneTypeEnum) {

  }

  @Override
  public void convert(BaseViewHolder helper, MultiItemEntity item) {
    // Types not listed are left unbound; items of the listed types must be ConfigBean or the cast
    // fails.
    switch (helper.getItemViewType()) {
      case 4:
        bindSwitch(helper, (SceneEditHeadModel.ConfigBean) item);
        break;
      case 10:
        bindAirConditioner(helper, (SceneEditHeadModel.ConfigBean) item);
        break;
      case 11:
        bindProjector(helper, (SceneEditHeadModel.ConfigBean) item);
        break;
      case 12:
        bindCurtain(helper, (SceneEditHeadModel.ConfigBean) item);
        break;
    }
  }

  /**
   * Builds the air conditioner summary in detailTxt from its STswitch, MDctrl, ORDtemp and
   * MDWSpeed entries. The detail text is cleared when the item has no entries.
   */
  public final void bindAirConditioner(BaseViewHolder helper, SceneEditHeadModel.ConfigBean item) {
    List<SceneEditHeadModel.ConfigBean.ItemsBean> itemsBeans = item.getItems();

    //   mode   String   1:制冷,2:制热,3:除湿,4:送风

    String valueStr = "";

    TextViewDrawable tv = helper.getView(R.id.detailTxt);
    int tvId = R.drawable.ic_icon_air_condition_make_gray_cool;

    Logger.d("configBean == " + new Gson().toJson(item));
    if (itemsBeans != null && itemsBeans.size() > 0) {
      //查询关机状态
      SceneEditHeadModel.ConfigBean.ItemsBean switchItem = item.getItemByType("STswitch");
      // An STswitch value of "0" makes the text the off label alone; mode, temperature and speed
      // are skipped, and the icon is left as it was.
      if (switchItem != null && StringUtils.equals(switchItem.getValue(), "0")) {
        valueStr = "已关机" ;
      } else {
        //查询模式
        SceneEditHeadModel.ConfigBean.ItemsBean configBeanDetail = item.getItemByType("MDctrl");
        if (configBeanDetail != null) {
          String modeValue = TextUtils.isEmpty(configBeanDetail.getValue()) ? "" : configBeanDetail.getValue();
          int modeValueInt = -1;
          // Mode codes "1" to "4" become indexes 0 to 3 for the cool, heat, dry and fan icons;
          // empty or unknown codes stay -1 and use the cool icon.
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
          // The icon is set only when an MDctrl entry exists. Otherwise the view's icon is
          // cleared.
          tv.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(tvId), null, null, null);
          tv.setCompoundDrawablePadding(4);
        } else {
          tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        SceneEditHeadModel.ConfigBean.ItemsBean temConfigBean = item.getItemByType("ORDtemp");
        Logger.d("configBean == " + new Gson().toJson(temConfigBean));
        // Parts are appended with a leading space, so temperature "24" and speed "3" give " 24"
        // plus the unit, then a space and the high wind string; speed values other than 1 to 3 add
        // nothing.
        if (temConfigBean != null && !TextUtils.isEmpty(temConfigBean.getValue())) {
          valueStr = valueStr + " " + temConfigBean.getValue() + mContext.getResources().getString(R.string.temperature_unit);
        }
        SceneEditHeadModel.ConfigBean.ItemsBean configBeanSpeedDetail = item.getItemByType("MDWSpeed");
        if (configBeanSpeedDetail != null) {
          if ("1".equals(configBeanSpeedDetail.getValue())) {
            valueStr = valueStr + " " + mContext.getResources().getString(R.string.wind_low);
          } else if ("2".equals(configBeanSpeedDetail.getValue())) {
            valueStr = valueStr + " " + mContext.getResources().getString(R.string.wind_middle);
          } else if ("3".equals(configBeanSpeedDetail.getValue())) {
            valueStr = valueStr + " " + mContext.getResources().getString(R.string.wind_big);
          }
        }
      }
    }

    helper.setText(R.id.detailTxt, valueStr);
    // The name is written only when non-empty, so an unnamed device keeps the text already in the
    // view.
    if (!TextUtils.isEmpty(item.getDeviceName())) {
      helper.setText(R.id.nameTxt, item.getDeviceName());
    }
  }

  /**
   * Only the first item is read: value "1" shows the open string, anything else the close string;
   * an empty list leaves the status text unchanged.
   */
  public final void bindProjector(BaseViewHolder helper, SceneEditHeadModel.ConfigBean item) {
    List<SceneEditHeadModel.ConfigBean.ItemsBean> itemsBeans = item.getItems();
    if (itemsBeans != null && itemsBeans.size() > 0) {
      SceneEditHeadModel.ConfigBean.ItemsBean configBeanDetail = itemsBeans.get(0);
      if (configBeanDetail != null) {
        if ("1".equals(configBeanDetail.getValue())) {
          helper.setText(R.id.statusTxt, mContext.getResources().getString(R.string.equipment_open));
        } else {
          helper.setText(R.id.statusTxt, mContext.getResources().getString(R.string.equipment_close));
        }
      }
    }
    if (!TextUtils.isEmpty(item.getDeviceName())) {
      helper.setText(R.id.nameTxt, item.getDeviceName());
    }

  }

  /**
   * Same rule as bindProjector: the first item decides open or closed, and the status is untouched
   * when there are no items.
   */
  public final void bindCurtain(BaseViewHolder helper, SceneEditHeadModel.ConfigBean item) {
    List<SceneEditHeadModel.ConfigBean.ItemsBean> itemsBeans = item.getItems();
    if (itemsBeans != null && itemsBeans.size() > 0) {
      SceneEditHeadModel.ConfigBean.ItemsBean configBeanDetail = itemsBeans.get(0);
      if (configBeanDetail != null) {
        if ("1".equals(configBeanDetail.getValue())) {
          helper.setText(R.id.statusTxt, mContext.getResources().getString(R.string.equipment_open));
        } else {
          helper.setText(R.id.statusTxt, mContext.getResources().getString(R.string.equipment_close));
        }
      }
    }
    if (!TextUtils.isEmpty(item.getDeviceName())) {
      helper.setText(R.id.nameTxt, item.getDeviceName());
    }
  }

  /**
   * Builds a status line with one open or close word per item whose code contains "switch",
   * separated by " | ", and styles each separator smaller and grey. With no matching items the
   * status is empty.
   */
  public final void bindSwitch(BaseViewHolder helper, SceneEditHeadModel.ConfigBean item) {
    List<SceneEditHeadModel.ConfigBean.ItemsBean> itemsBeans = item.getItems();
    String newStateStr = "";
    for (SceneEditHeadModel.ConfigBean.ItemsBean bean : itemsBeans) {
      if (bean.getItemCode().contains("switch")) {
        if ("1".equals(bean.getValue())) {
          newStateStr = newStateStr + mContext.getResources().getString(R.string.equipment_open) + " | ";
        } else {
          newStateStr = newStateStr + mContext.getResources().getString(R.string.equipment_close) + " | ";
        }
      }
    }

    // Each word is followed by " | ", so dropping the last two characters removes the trailing "|
    // "; for two matches the text becomes open + " | " + close + " ", and trim later drops the
    // final space.
    if (newStateStr.contains("|")) {
      newStateStr = newStateStr.substring(0, newStateStr.length() - 2);
    }
    // These positions are taken before trim and used as span offsets into the trimmed text; they
    // stay valid because trim here only removes the trailing space, as long as the open and close
    // strings do not start with whitespace.
    List<Integer> indexsList = WifiUtil.indexesOfIgnoreCase(newStateStr,
        "|");

    SpannableString span = new SpannableString(newStateStr.trim());
    for (int i = 0; i < indexsList.size(); i++) {
      Logger.d("textSpan == " + indexsList.get(i));
      // Each separator gets an 11sp size span and a color span, both covering just that one
      // character.
      AbsoluteSizeSpan textSpan = new AbsoluteSizeSpan(11, true);
      ColoredTextSpan colorSpan = new ColoredTextSpan(DensityUtils.dp2px(11.0f), Color.parseColor("#515761"));
      span.setSpan(textSpan, indexsList.get(i), indexsList.get(i) + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      span.setSpan(colorSpan, indexsList.get(i), indexsList.get(i) + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    // An empty device name falls back to the generic smart switch label.
    helper.setText(R.id.nameTxt, TextUtils.isEmpty(item.getDeviceName()) ? mContext.getResources().getString(R.string.smart_switch) : item.getDeviceName());
    TextView tv = helper.getView(R.id.statusTxt);
    tv.setText(span);
  }
}
