/*
 * Gives typed access to the views of the fragment_pau_layout layout. The static inflate methods
 * create the view tree and pass it to bind. bind looks up each required child by resource id,
 * fails with a NullPointerException naming the first id that is absent, and otherwise builds the
 * binding through the constructor. The binding then exposes a subset of the found views as public
 * final fields, with the root ConstraintLayout returned by getRoot. Nothing in the binding changes
 * after construction, so a new layout needs a new call to inflate or bind.
 */
package app.ahu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.CircleProgressView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing the
 * concrete field set; each field is set once in the constructor and never reassigned.
 */
public final class FragmentPauLayoutBinding implements ViewBinding {
  /**
   * Holds the same object that bind received as rootView, cast to ConstraintLayout; getRoot
   * returns it, so callers add this view to the screen rather than any child.
   */
  public final ConstraintLayout rootLayout;

  public final ImageView airFanImg;

  /**
   * Filled from id airFanTitleTxt only; bind also requires airFanTitleTxt_1 and airFanTitleTxt_2
   * to exist but this class keeps no field for them.
   */
  public final TextViewDrawable airFanTitleTxt;

  public final TextView airFanTitleUnitTxt;

  /**
   * Maps to resource id airFanTitleUnitTxt_1; the field name drops the underscore, as with the _2
   * variant below.
   */
  public final TextView airFanTitleUnitTxt1;

  public final TextView airFanTitleUnitTxt2;

  public final TextViewDrawable airFanTitleValueTxt;

  /**
   * A CircleProgressView from the app's widget package rather than a platform view, so its API
   * comes from that class, not from android.widget.
   */
  public final CircleProgressView arcProgressBar;

  public final TextView backWindHumidityValueTxt;

  public final TextView backWindHumidityValueUnitTxt;

  public final TextView backWindTempTxt;

  public final TextView backWindTempValueTxt;

  public final ImageView fucntionImg;

  public final TextViewDrawable giveFanTitleValueTxt;

  public final ImageView handleImg;

  public final TextView handleTxt;

  public final TextViewDrawable huiFanTitleValueTxt;

  public final TextView humidityTxt;

  public final TextView humidityValueTxt;

  public final TextView humidityValueUnitTxt;

  public final ImageView innerBgImg;

  public final ImageView innerNoWindBgImg;

  public final TextView leftNumTxt;

  public final ImageView makeCodeImg;

  public final TextView makeCodeTxt;

  public final TextView middleNumTxt;

  /**
   * Unlike the other fields, this name keeps the underscore of its resource id settings_iv, while
   * the constructor parameter is named settingsIv; code referring to the field must use the
   * underscored form.
   */
  public final ImageView settings_iv;

  public final TextView showWorkModeTxt;

  public final TextView statusTitleTxt;

  public final TextView statusValueUnitTxt;

  public final ImageView switchImg;

  public final TextView temperatureTxt;

  public final TextView temperatureValueTxt;

  public final TextView temperatureValueUnitTxt;

  public final ImageView timerImg;

  public final ImageView totalBg;

  /**
   * The five warning fields are filled from ids warning_1_iv through warning_5_iv, in that order;
   * a mix-up there shows the wrong warning icon without any error.
   */
  public final ImageView warning1Iv;

  public final ImageView warning2Iv;

  public final ImageView warning3Iv;

  public final ImageView warning4Iv;

  public final ImageView warning5Iv;

  public final TextViewDrawable waterValueNumbTxt;

  public final TextView waterValueNumbUnitTxt;

  public final TextViewDrawable waterValueTxt;

  public final TextView windTxt;

  public final TextView windValueTxt;

  public final TextView windValueUnitTxt;

  /**
   * Arguments are positional and many adjacent ones share a type, so swapping two TextView
   * arguments here or in bind still compiles but binds the wrong view; the parameter order must
   * stay aligned with the argument list in bind. Guidelines, line images, rightNumTxt,
   * runSwitchTxt, titleTxt, backWindHumidityTxt and the two extra airFanTitleTxt views are
   * accepted but not kept in fields.
   */
  public FragmentPauLayoutBinding(ConstraintLayout rootLayout, ImageView airFanImg,
      TextViewDrawable airFanTitleTxt, TextViewDrawable airFanTitleTxt1,
      TextViewDrawable airFanTitleTxt2, TextView airFanTitleUnitTxt, TextView airFanTitleUnitTxt1,
      TextView airFanTitleUnitTxt2, TextViewDrawable airFanTitleValueTxt,
      CircleProgressView arcProgressBar, TextView backWindHumidityTxt,
      TextView backWindHumidityValueTxt, TextView backWindHumidityValueUnitTxt,
      TextView backWindTempTxt, TextView backWindTempValueTxt, ImageView fucntionImg,
      TextViewDrawable giveFanTitleValueTxt, Guideline guideline1, Guideline guideline2,
      Guideline guideline3, Guideline guideline4, Guideline guideline5, Guideline guideline6,
      ImageView handleImg, TextView handleTxt, TextViewDrawable huiFanTitleValueTxt,
      TextView humidityTxt, TextView humidityValueTxt, TextView humidityValueUnitTxt,
      ImageView innerBgImg, ImageView innerNoWindBgImg, TextView leftNumTxt, ImageView lineTxt,
      ImageView lineTxt1, ImageView lineTxt2, ImageView makeCodeImg, TextView makeCodeTxt,
      TextView middleNumTxt, TextView rightNumTxt, TextView runSwitchTxt, ImageView settingsIv,
      TextView showWorkModeTxt, TextView statusTitleTxt, TextView statusValueUnitTxt,
      ImageView switchImg, TextView temperatureTxt, TextView temperatureValueTxt,
      TextView temperatureValueUnitTxt, ImageView timerImg, TextViewDrawable titleTxt,
      ImageView totalBg, ImageView warning1Iv, ImageView warning2Iv, ImageView warning3Iv,
      ImageView warning4Iv, ImageView warning5Iv, TextViewDrawable waterValueNumbTxt,
      TextView waterValueNumbUnitTxt, TextViewDrawable waterValueTxt, TextView windTxt,
      TextView windValueTxt, TextView windValueUnitTxt) {
    this.rootLayout = rootLayout;
    this.airFanImg = airFanImg;
    this.airFanTitleTxt = airFanTitleTxt;
    this.airFanTitleUnitTxt = airFanTitleUnitTxt;
    this.airFanTitleUnitTxt1 = airFanTitleUnitTxt1;
    this.airFanTitleUnitTxt2 = airFanTitleUnitTxt2;
    this.airFanTitleValueTxt = airFanTitleValueTxt;
    this.arcProgressBar = arcProgressBar;
    this.backWindHumidityValueTxt = backWindHumidityValueTxt;
    this.backWindHumidityValueUnitTxt = backWindHumidityValueUnitTxt;
    this.backWindTempTxt = backWindTempTxt;
    this.backWindTempValueTxt = backWindTempValueTxt;
    this.fucntionImg = fucntionImg;
    this.giveFanTitleValueTxt = giveFanTitleValueTxt;
    this.handleImg = handleImg;
    this.handleTxt = handleTxt;
    this.huiFanTitleValueTxt = huiFanTitleValueTxt;
    this.humidityTxt = humidityTxt;
    this.humidityValueTxt = humidityValueTxt;
    this.humidityValueUnitTxt = humidityValueUnitTxt;
    this.innerBgImg = innerBgImg;
    this.innerNoWindBgImg = innerNoWindBgImg;
    this.leftNumTxt = leftNumTxt;
    this.makeCodeImg = makeCodeImg;
    this.makeCodeTxt = makeCodeTxt;
    this.middleNumTxt = middleNumTxt;
    // The parameter settingsIv lands in the field settings_iv, the one place where parameter and
    // field names differ.
    this.settings_iv = settingsIv;
    this.showWorkModeTxt = showWorkModeTxt;
    this.statusTitleTxt = statusTitleTxt;
    this.statusValueUnitTxt = statusValueUnitTxt;
    this.switchImg = switchImg;
    this.temperatureTxt = temperatureTxt;
    this.temperatureValueTxt = temperatureValueTxt;
    this.temperatureValueUnitTxt = temperatureValueUnitTxt;
    this.timerImg = timerImg;
    this.totalBg = totalBg;
    this.warning1Iv = warning1Iv;
    this.warning2Iv = warning2Iv;
    this.warning3Iv = warning3Iv;
    this.warning4Iv = warning4Iv;
    this.warning5Iv = warning5Iv;
    this.waterValueNumbTxt = waterValueNumbTxt;
    this.waterValueNumbUnitTxt = waterValueNumbUnitTxt;
    this.waterValueTxt = waterValueTxt;
    this.windTxt = windTxt;
    this.windValueTxt = windValueTxt;
    this.windValueUnitTxt = windValueUnitTxt;
  }

  /**
   * The return type is narrowed from View to ConstraintLayout, which Java allows for overriding
   * methods, so callers get the layout type without a cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Shortcut for the case with no parent: passes a null parent and false, so the returned root has
   * no layout params taken from a container and is not attached anywhere.
   */
  public static FragmentPauLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null; with a null parent the addView call
   * below throws a NullPointerException after the inflation has already happened.
   */
  public static FragmentPauLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always passes false to the inflater even when attaching is wanted, so the inflater returns
    // the inflated root itself; with a non-null parent the inflater still uses it to build
    // matching layout params for the root.
    View root = inflater.inflate(R.layout.fragment_pau_layout, parent, false);
    // Attaching is done by hand after inflation so that root is known to be the layout's own top
    // view, which bind then casts to ConstraintLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen only after any attach, but since bind searches from root downward, being
    // attached to parent does not change which views it finds.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout containing every required id, whether
   * it came from inflate or was inflated elsewhere. Required ids are checked one by one in a fixed
   * order; the first absent id stops the lookups.
   */
  public static FragmentPauLayoutBinding bind(View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the error message below reads.
    int id;
    // A labeled block stands in for a goto: any break jumps past the successful return straight to
    // the error path, so each check needs only one line.
    missingId: {
      // Each step sets id before calling findViewById, which searches rootView and its
      // descendants. findViewById is generic, so the result is cast to the declared local type; a
      // view of another class under this id throws ClassCastException here instead of returning
      // null.
      id = R.id.airFanImg;
      ImageView airFanImg = rootView.findViewById(id);
      if (airFanImg == null) {
        break missingId;
      }

      id = R.id.airFanTitleTxt;
      TextViewDrawable airFanTitleTxt = rootView.findViewById(id);
      if (airFanTitleTxt == null) {
        break missingId;
      }

      id = R.id.airFanTitleTxt_1;
      TextViewDrawable airFanTitleTxt1 = rootView.findViewById(id);
      if (airFanTitleTxt1 == null) {
        break missingId;
      }

      id = R.id.airFanTitleTxt_2;
      TextViewDrawable airFanTitleTxt2 = rootView.findViewById(id);
      if (airFanTitleTxt2 == null) {
        break missingId;
      }

      id = R.id.airFanTitleUnitTxt;
      TextView airFanTitleUnitTxt = rootView.findViewById(id);
      if (airFanTitleUnitTxt == null) {
        break missingId;
      }

      id = R.id.airFanTitleUnitTxt_1;
      TextView airFanTitleUnitTxt1 = rootView.findViewById(id);
      if (airFanTitleUnitTxt1 == null) {
        break missingId;
      }

      id = R.id.airFanTitleUnitTxt_2;
      TextView airFanTitleUnitTxt2 = rootView.findViewById(id);
      if (airFanTitleUnitTxt2 == null) {
        break missingId;
      }

      id = R.id.airFanTitleValueTxt;
      TextViewDrawable airFanTitleValueTxt = rootView.findViewById(id);
      if (airFanTitleValueTxt == null) {
        break missingId;
      }

      id = R.id.arcProgressBar;
      CircleProgressView arcProgressBar = rootView.findViewById(id);
      if (arcProgressBar == null) {
        break missingId;
      }

      // backWindHumidityTxt has no field, yet its absence still fails the whole bind; removing it
      // from the layout XML therefore breaks this method.
      id = R.id.backWindHumidityTxt;
      TextView backWindHumidityTxt = rootView.findViewById(id);
      if (backWindHumidityTxt == null) {
        break missingId;
      }

      id = R.id.backWindHumidityValueTxt;
      TextView backWindHumidityValueTxt = rootView.findViewById(id);
      if (backWindHumidityValueTxt == null) {
        break missingId;
      }

      id = R.id.backWindHumidityValueUnitTxt;
      TextView backWindHumidityValueUnitTxt = rootView.findViewById(id);
      if (backWindHumidityValueUnitTxt == null) {
        break missingId;
      }

      id = R.id.backWindTempTxt;
      TextView backWindTempTxt = rootView.findViewById(id);
      if (backWindTempTxt == null) {
        break missingId;
      }

      id = R.id.backWindTempValueTxt;
      TextView backWindTempValueTxt = rootView.findViewById(id);
      if (backWindTempValueTxt == null) {
        break missingId;
      }

      id = R.id.fucntionImg;
      ImageView fucntionImg = rootView.findViewById(id);
      if (fucntionImg == null) {
        break missingId;
      }

      id = R.id.giveFanTitleValueTxt;
      TextViewDrawable giveFanTitleValueTxt = rootView.findViewById(id);
      if (giveFanTitleValueTxt == null) {
        break missingId;
      }

      // The six guidelines only position other views inside the ConstraintLayout, but they are
      // required here like any visible view. Example: if the layout lacked guideline3, the lookups
      // up to guideline2 would pass, id would be set to R.id.guideline3, and the break would
      // report that id.
      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.handleImg;
      ImageView handleImg = rootView.findViewById(id);
      if (handleImg == null) {
        break missingId;
      }

      id = R.id.handleTxt;
      TextView handleTxt = rootView.findViewById(id);
      if (handleTxt == null) {
        break missingId;
      }

      id = R.id.huiFanTitleValueTxt;
      TextViewDrawable huiFanTitleValueTxt = rootView.findViewById(id);
      if (huiFanTitleValueTxt == null) {
        break missingId;
      }

      id = R.id.humidityTxt;
      TextView humidityTxt = rootView.findViewById(id);
      if (humidityTxt == null) {
        break missingId;
      }

      id = R.id.humidityValueTxt;
      TextView humidityValueTxt = rootView.findViewById(id);
      if (humidityValueTxt == null) {
        break missingId;
      }

      id = R.id.humidityValueUnitTxt;
      TextView humidityValueUnitTxt = rootView.findViewById(id);
      if (humidityValueUnitTxt == null) {
        break missingId;
      }

      id = R.id.innerBgImg;
      ImageView innerBgImg = rootView.findViewById(id);
      if (innerBgImg == null) {
        break missingId;
      }

      id = R.id.innerNoWindBgImg;
      ImageView innerNoWindBgImg = rootView.findViewById(id);
      if (innerNoWindBgImg == null) {
        break missingId;
      }

      id = R.id.leftNumTxt;
      TextView leftNumTxt = rootView.findViewById(id);
      if (leftNumTxt == null) {
        break missingId;
      }

      // Declared as ImageView; the resource with this id must be an ImageView or a subclass for
      // the cast in findViewById to succeed.
      id = R.id.lineTxt;
      ImageView lineTxt = rootView.findViewById(id);
      if (lineTxt == null) {
        break missingId;
      }

      id = R.id.lineTxt_1;
      ImageView lineTxt1 = rootView.findViewById(id);
      if (lineTxt1 == null) {
        break missingId;
      }

      id = R.id.lineTxt_2;
      ImageView lineTxt2 = rootView.findViewById(id);
      if (lineTxt2 == null) {
        break missingId;
      }

      id = R.id.makeCodeImg;
      ImageView makeCodeImg = rootView.findViewById(id);
      if (makeCodeImg == null) {
        break missingId;
      }

      id = R.id.makeCodeTxt;
      TextView makeCodeTxt = rootView.findViewById(id);
      if (makeCodeTxt == null) {
        break missingId;
      }

      id = R.id.middleNumTxt;
      TextView middleNumTxt = rootView.findViewById(id);
      if (middleNumTxt == null) {
        break missingId;
      }

      // rightNumTxt and runSwitchTxt are required here although no field keeps them, unlike
      // leftNumTxt and middleNumTxt.
      id = R.id.rightNumTxt;
      TextView rightNumTxt = rootView.findViewById(id);
      if (rightNumTxt == null) {
        break missingId;
      }

      id = R.id.runSwitchTxt;
      TextView runSwitchTxt = rootView.findViewById(id);
      if (runSwitchTxt == null) {
        break missingId;
      }

      id = R.id.settings_iv;
      ImageView settingsIv = rootView.findViewById(id);
      if (settingsIv == null) {
        break missingId;
      }

      id = R.id.showWorkModeTxt;
      TextView showWorkModeTxt = rootView.findViewById(id);
      if (showWorkModeTxt == null) {
        break missingId;
      }

      id = R.id.statusTitleTxt;
      TextView statusTitleTxt = rootView.findViewById(id);
      if (statusTitleTxt == null) {
        break missingId;
      }

      id = R.id.statusValueUnitTxt;
      TextView statusValueUnitTxt = rootView.findViewById(id);
      if (statusValueUnitTxt == null) {
        break missingId;
      }

      id = R.id.switchImg;
      ImageView switchImg = rootView.findViewById(id);
      if (switchImg == null) {
        break missingId;
      }

      id = R.id.temperatureTxt;
      TextView temperatureTxt = rootView.findViewById(id);
      if (temperatureTxt == null) {
        break missingId;
      }

      id = R.id.temperatureValueTxt;
      TextView temperatureValueTxt = rootView.findViewById(id);
      if (temperatureValueTxt == null) {
        break missingId;
      }

      id = R.id.temperatureValueUnitTxt;
      TextView temperatureValueUnitTxt = rootView.findViewById(id);
      if (temperatureValueUnitTxt == null) {
        break missingId;
      }

      id = R.id.timerImg;
      ImageView timerImg = rootView.findViewById(id);
      if (timerImg == null) {
        break missingId;
      }

      // titleTxt is typed as TextViewDrawable like other title views, and must be that class or a
      // subclass in the layout.
      id = R.id.titleTxt;
      TextViewDrawable titleTxt = rootView.findViewById(id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.totalBg;
      ImageView totalBg = rootView.findViewById(id);
      if (totalBg == null) {
        break missingId;
      }

      // The ids use underscores (warning_1_iv); the locals and fields use camel case, so a search
      // for the field name will not find the id.
      id = R.id.warning_1_iv;
      ImageView warning1Iv = rootView.findViewById(id);
      if (warning1Iv == null) {
        break missingId;
      }

      id = R.id.warning_2_iv;
      ImageView warning2Iv = rootView.findViewById(id);
      if (warning2Iv == null) {
        break missingId;
      }

      id = R.id.warning_3_iv;
      ImageView warning3Iv = rootView.findViewById(id);
      if (warning3Iv == null) {
        break missingId;
      }

      id = R.id.warning_4_iv;
      ImageView warning4Iv = rootView.findViewById(id);
      if (warning4Iv == null) {
        break missingId;
      }

      id = R.id.warning_5_iv;
      ImageView warning5Iv = rootView.findViewById(id);
      if (warning5Iv == null) {
        break missingId;
      }

      id = R.id.waterValueNumbTxt;
      TextViewDrawable waterValueNumbTxt = rootView.findViewById(id);
      if (waterValueNumbTxt == null) {
        break missingId;
      }

      id = R.id.waterValueNumbUnitTxt;
      TextView waterValueNumbUnitTxt = rootView.findViewById(id);
      if (waterValueNumbUnitTxt == null) {
        break missingId;
      }

      id = R.id.waterValueTxt;
      TextViewDrawable waterValueTxt = rootView.findViewById(id);
      if (waterValueTxt == null) {
        break missingId;
      }

      id = R.id.windTxt;
      TextView windTxt = rootView.findViewById(id);
      if (windTxt == null) {
        break missingId;
      }

      id = R.id.windValueTxt;
      TextView windValueTxt = rootView.findViewById(id);
      if (windValueTxt == null) {
        break missingId;
      }

      id = R.id.windValueUnitTxt;
      TextView windValueUnitTxt = rootView.findViewById(id);
      if (windValueUnitTxt == null) {
        break missingId;
      }

      // Reached only if every lookup above returned non-null. Casting rootView to ConstraintLayout
      // throws ClassCastException if a caller binds a tree with another root type; that cast is
      // not guarded by the missing-id path.
      return new FragmentPauLayoutBinding((ConstraintLayout) rootView, airFanImg, airFanTitleTxt,
          airFanTitleTxt1, airFanTitleTxt2, airFanTitleUnitTxt, airFanTitleUnitTxt1,
          airFanTitleUnitTxt2, airFanTitleValueTxt, arcProgressBar, backWindHumidityTxt,
          backWindHumidityValueTxt, backWindHumidityValueUnitTxt, backWindTempTxt,
          backWindTempValueTxt, fucntionImg, giveFanTitleValueTxt, guideline1, guideline2,
          guideline3, guideline4, guideline5, guideline6, handleImg, handleTxt,
          huiFanTitleValueTxt, humidityTxt, humidityValueTxt, humidityValueUnitTxt, innerBgImg,
          innerNoWindBgImg, leftNumTxt, lineTxt, lineTxt1, lineTxt2, makeCodeImg, makeCodeTxt,
          middleNumTxt, rightNumTxt, runSwitchTxt, settingsIv, showWorkModeTxt, statusTitleTxt,
          statusValueUnitTxt, switchImg, temperatureTxt, temperatureValueTxt,
          temperatureValueUnitTxt, timerImg, titleTxt, totalBg, warning1Iv, warning2Iv, warning3Iv,
          warning4Iv, warning5Iv, waterValueNumbTxt, waterValueNumbUnitTxt, waterValueTxt, windTxt,
          windValueTxt, windValueUnitTxt);
    }
    // Only reached through a break, so id is always the first failing lookup in the order above.
    // getResourceName turns it into the full package:type/entry form, such as a name ending in
    // id/guideline3, which is easier to trace than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException rather than a checked exception, so callers of inflate and
    // bind are not forced to handle it; a layout missing a required id fails at binding time
    // instead of later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
