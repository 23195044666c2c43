/*
 * Drives the air-supply equipment screen, switching fragmentLayout between a mode fragment
 * (AirSupplyFragment) and a data fragment (AirSupplyDataFragment). The switching goes through a
 * HeaderInterceptor built over the support fragment manager. beforeSetContentView prepares the
 * font and that switcher; initView creates both fragments, shows them with the mode one last, and
 * starts loadDeviceDetail. onClick uses the indicator images' visibility as the current-tab state.
 * updateDetailOnlineStatus reads the "PY-F" item to set the title warning, fills the name labels
 * and pushes equipmentDetail to both fragments.
 */
package com.eltalix.tellarix.activity.smart.detail;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.fragment.airsupply.AirSupplyDataFragment;
import com.eltalix.tellarix.fragment.airsupply.AirSupplyFragment;
import com.eltalix.tellarix.model.smart.SmartHardEquipmentDetailModel;

import lib.base.core.annotation.ContentView;
import module.base.core.util.HeaderInterceptor;
import lib.base.core.util.ToastUtils;

@ContentView(R.layout.activity_air_supply)
public class AirSupplyActivity extends BaseSmartEquipmentActivity implements View.OnClickListener {
  @BindView(R.id.dataShowTxt)
  public TextView dataShowTxt;
  @BindView(R.id.modeControlTxt)
  public TextView modeControlTxt;
  @BindView(R.id.bacImg)
  public ImageView bacImg;
  @BindView(R.id.modeLayout)
  public RelativeLayout modeLayout;
  @BindView(R.id.dataLayout)
  public RelativeLayout dataLayout;
  @BindView(R.id.modeControlImg)
  public ImageView modeControlImg;
  @BindView(R.id.dataShowImg)
  public ImageView dataShowImg;
  @BindView(R.id.titleTxt)
  public TextView titleTxt;
  @BindView(R.id.ccbName_tv)
  public TextView ccbNameTvv;
  @BindView(R.id.collectingWellCode_tv)
  public TextView collectingWellCodeTv;


  public Typeface typeface;

  /**
   * Holds the last warning message. It is not cleared when the warning ends, so warningShown must
   * be checked before it is used.
   */
  public String warningText = "";
  public boolean warningShown = false;

  /**
   * Created in beforeSetContentView, ahead of initView, so it is already set when initView first
   * calls showFragment.
   */
  public HeaderInterceptor fragmentSwitcher;

  /**
   * Both fragments are built in initView and never reset to null in this class, so tab switches
   * reuse the same instances.
   */
  public AirSupplyFragment airSupplyFragment;
  public AirSupplyDataFragment airSupplyDataFragment;

  @Override
  public void initListener() {
    super.initListener();
  }

  @Override
  public void beforeSetContentView() {
    super.beforeSetContentView();
    typeface = Typeface.createFromAsset(getAssets(), "black.ttf");
    fragmentSwitcher = new HeaderInterceptor(getSupportFragmentManager(), R.id.fragmentLayout);
  }

  @Override
  public void initData() {
    super.initData();
    bacImg.setOnClickListener(this);
    modeLayout.setOnClickListener(this);
    dataLayout.setOnClickListener(this);
    titleTxt.setOnClickListener(this);
  }

  @Override
  public void initView() {
    super.initView();

    dataShowTxt.setTypeface(typeface);
    modeControlTxt.setTypeface(typeface);
    ccbNameTvv.setTypeface(typeface);
    collectingWellCodeTv.setTypeface(typeface);


    modeControlTxt.setTextColor(getResources().getColor(R.color.white_a4d));
    dataShowTxt.setTextColor(getResources().getColor(R.color.white));
    modeControlImg.setVisibility(View.VISIBLE);
    dataShowImg.setVisibility(View.INVISIBLE);

    // Overrides the pair two lines up, so the screen starts with the mode tab white and the data
    // tab dimmed.
    modeControlTxt.setTextColor(getResources().getColor(R.color.white));
    dataShowTxt.setTextColor(getResources().getColor(R.color.white_a4d));

    airSupplyFragment = new AirSupplyFragment();
    airSupplyDataFragment = new AirSupplyDataFragment();

    Bundle bundle = new Bundle();
    bundle.putSerializable("serial_key", equipmentDetail);
    // Only the mode fragment gets arguments here; the data fragment gets its bundle when the data
    // tab is selected.
    airSupplyFragment.setArguments(bundle);

    // The mode fragment is passed last, matching the highlighted mode tab.
    fragmentSwitcher.showFragment(airSupplyDataFragment);
    fragmentSwitcher.showFragment(airSupplyFragment);

    loadDeviceDetail();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.bacImg:
        finish();
        break;
      case R.id.modeLayout:
        if (equipmentDetail == null)
          return;
        // The tab switches only while its indicator is hidden, so tapping the active tab does
        // nothing. The indicator images must therefore stay consistent with the fragment shown.
        if (modeControlImg.getVisibility() == View.INVISIBLE) {
          modeControlImg.setVisibility(View.VISIBLE);
          dataShowImg.setVisibility(View.INVISIBLE);
          modeControlTxt.setTextColor(getResources().getColor(R.color.white));
          dataShowTxt.setTextColor(getResources().getColor(R.color.white_a4d));
          if (airSupplyFragment == null) {
            airSupplyFragment = new AirSupplyFragment();
          }

          // A fresh bundle holding the current equipmentDetail is attached on each switch, so the
          // fragment's arguments follow the latest loaded detail.
          Bundle bundle = new Bundle();
          bundle.putSerializable("serial_key", equipmentDetail);
          airSupplyFragment.setArguments(bundle);

          fragmentSwitcher.showFragment(airSupplyFragment);
        }
        break;
      case R.id.dataLayout:
        if (equipmentDetail == null) {
          return;
        }

        if (dataShowImg.getVisibility() == View.INVISIBLE) {
          modeControlImg.setVisibility(View.INVISIBLE);
          dataShowImg.setVisibility(View.VISIBLE);
          dataShowTxt.setTextColor(getResources().getColor(R.color.white));
          modeControlTxt.setTextColor(getResources().getColor(R.color.white_a4d));

          if (airSupplyDataFragment == null) {
            airSupplyDataFragment = new AirSupplyDataFragment();
          }

          Bundle bundle = new Bundle();
          bundle.putSerializable("serial_key", equipmentDetail);
          airSupplyDataFragment.setArguments(bundle);
          fragmentSwitcher.showFragment(airSupplyDataFragment);
        }
        break;
      // Shows the stored warning as a toast only while a warning is active; otherwise the tap is
      // ignored.
      case R.id.titleTxt:
        if (!warningShown) {
          return;
        }
        ToastUtils.makeText(this, warningText).show();
        break;
    }
  }

  @Override
  public void onErrorReload() {
    super.onErrorReload();
    loadDeviceDetail();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // 大于等于5.0的，隐藏底部虚拟导航栏
        View decorView2 = getWindow().getDecorView();
        decorView2.setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
      } else {
        View v = this.getWindow().getDecorView();
        v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
      }
    }

  }

  @Override
  public void updateDetailOnlineStatus() {
    super.updateDetailOnlineStatus();


    // Only the "PY-F" item decides the title. A missing item, or any value other than "1"
    // including null, takes a normal branch. Example: value "1" shows the left warning icon, a
    // right-hand drawable and the warning text. Value "0" sets both drawables first, then the
    // inner else removes them again.
    SmartHardEquipmentDetailModel.DeviceItemsBean paoyanji = equipmentDetail.getDetailModelByFunction("PY-F");
    if (paoyanji != null) {
      Drawable drawableLeft = getResources().getDrawable(R.mipmap.icon_hua_warn);
      Drawable right = getResources().getDrawable(R.drawable.ic_icon_svg_me_back);
      titleTxt.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, right, null);
      if ("1".equals(paoyanji.getValue())) {
        titleTxt.setText("排烟机故障警告");
        warningText = "排烟机故障警告";
        warningShown = true;
      } else {
        titleTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        titleTxt.setText(getResources().getString(R.string.ahu_noraml));
        warningShown = false;
      }
    } else {
      titleTxt.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
      titleTxt.setText(getResources().getString(R.string.ahu_noraml));
      warningShown = false;
    }

    // The two name labels come from different sources: the cim name from equipmentDetail and the
    // ccb name from the equipment field.
    collectingWellCodeTv.setText(equipmentDetail.getCimName());
    ccbNameTvv.setText(equipment.getCcbName());

    // Each existing fragment receives the refreshed model through setEquipmentModel, whether or
    // not it is the one on screen.
    if (airSupplyFragment != null) {
      airSupplyFragment.setEquipmentModel(equipmentDetail);
    }

    if (airSupplyDataFragment != null) {
      airSupplyDataFragment.setEquipmentModel(equipmentDetail);
    }

  }
}
