/*
 * Connects the views of the fragment_ahu_layout resource to typed final fields, so callers reach
 * them without repeated lookups. A binding is built either through inflate, which inflates the
 * layout and passes its root to bind, or by calling bind on a tree that is already inflated. bind
 * looks up every ID in a fixed order and calls the constructor only after each lookup has found a
 * view. If any lookup comes back null, bind stops at that ID and throws a NullPointerException
 * that names its resource entry, so a binding never holds a null view.
 */
package app.ahu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.CircleProgressView;

/**
 * A class that represents bindings of views in {@code fragment_ahu_layout}.
 */
public final class FragmentAhuLayoutBinding implements ViewBinding {
  /**
   * Every field is final and set once in the constructor, and each holds the view that bind found
   * under the matching ID in the inflated tree.
   */
  @NonNull
  public final ImageView airFanImg;

  @NonNull
  public final TextViewDrawable airFanTitleTxt;

  @NonNull
  public final TextView airFanTitleUnitTxt;

  @NonNull
  public final TextView airFanTitleUnitTxt1;

  @NonNull
  public final TextView airFanTitleUnitTxt2;

  @NonNull
  public final TextViewDrawable airFanTitleValueTxt;

  /**
   * This field has the custom CircleProgressView type, so the view under R.id.arcProgressBar in
   * the layout must be that class. The lookup in bind casts to it.
   */
  @NonNull
  public final CircleProgressView arcProgressBar;

  @NonNull
  public final TextView backWindHumidityValueTxt;

  @NonNull
  public final TextView backWindHumidityValueUnitTxt;

  @NonNull
  public final TextView backWindTempTxt;

  @NonNull
  public final TextView backWindTempValueTxt;

  /**
   * The field name and R.id.fucntionImg use the same spelling. Renaming the ID in the layout means
   * changing the lookup in bind as well, or bind throws for it.
   */
  @NonNull
  public final ImageView fucntionImg;

  @NonNull
  public final TextViewDrawable giveFanTitleValueTxt;

  @NonNull
  public final ImageView handleImg;

  @NonNull
  public final TextView handleTxt;

  @NonNull
  public final TextViewDrawable huiFanTitleValueTxt;

  @NonNull
  public final TextView humidityTxt;

  @NonNull
  public final TextView humidityValueTxt;

  @NonNull
  public final TextView humidityValueUnitTxt;

  @NonNull
  public final ImageView innerBgImg;

  @NonNull
  public final ImageView innerNoWindBgImg;

  @NonNull
  public final TextView leftNumTxt;

  @NonNull
  public final ImageView makeCodeImg;

  @NonNull
  public final TextView makeCodeTxt;

  @NonNull
  public final TextView middleNumTxt;

  /**
   * The field name differs from its resource ID: bind fills it from R.id.settings_iv, not from an
   * ID named after the field.
   */
  @NonNull
  public final ImageView settingsImg;

  @NonNull
  public final TextView showWorkModeTxt;

  @NonNull
  public final TextView statusTitleTxt;

  @NonNull
  public final TextView statusValueUnitTxt;

  @NonNull
  public final ImageView switchImg;

  @NonNull
  public final TextView temperatureTxt;

  @NonNull
  public final TextView temperatureValueTxt;

  @NonNull
  public final TextView temperatureValueUnitTxt;

  @NonNull
  public final ImageView timerImg;

  @NonNull
  public final ImageView totalBg;

  /**
   * The five warning fields come from IDs named warning_1_iv through warning_5_iv, so warning1Img
   * holds the view under warning_1_iv, and so on up to 5.
   */
  @NonNull
  public final ImageView warning1Img;

  @NonNull
  public final ImageView warning2Img;

  @NonNull
  public final ImageView warning3Img;

  @NonNull
  public final ImageView warning4Img;

  @NonNull
  public final ImageView warning5Img;

  @NonNull
  public final TextViewDrawable waterValueNumbTxt;

  @NonNull
  public final TextView waterValueNumbUnitTxt;

  @NonNull
  public final TextViewDrawable waterValueTxt;

  @NonNull
  public final TextView windTxt;

  @NonNull
  public final TextView windValueTxt;

  @NonNull
  public final TextView windValueUnitTxt;

  /**
   * This is the same view object that was passed to bind, cast to ConstraintLayout. It is the tree
   * every field was looked up in.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Arguments are positional and must follow the exact order bind passes them in. Many neighbours
   * share the type TextView or ImageView, so swapping two of the same type still compiles but
   * attaches the wrong view to a field.
   */
  public FragmentAhuLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView airFanImg,
      @NonNull TextViewDrawable airFanTitleTxt, @NonNull TextViewDrawable airFanTitleTxt1,
      @NonNull TextViewDrawable airFanTitleTxt2, @NonNull TextView airFanTitleUnitTxt,
      @NonNull TextView airFanTitleUnitTxt1, @NonNull TextView airFanTitleUnitTxt2,
      @NonNull TextViewDrawable airFanTitleValueTxt, @NonNull CircleProgressView arcProgressBar,
      @NonNull TextView backWindHumidityTxt, @NonNull TextView backWindHumidityValueTxt,
      @NonNull TextView backWindHumidityValueUnitTxt, @NonNull TextView backWindTempTxt,
      @NonNull TextView backWindTempValueTxt, @NonNull ImageView fucntionImg,
      @NonNull TextViewDrawable giveFanTitleValueTxt, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline4,
      @NonNull Guideline guideline5, @NonNull Guideline guideline6, @NonNull ImageView handleImg,
      @NonNull TextView handleTxt, @NonNull TextViewDrawable huiFanTitleValueTxt,
      @NonNull TextView humidityTxt, @NonNull TextView humidityValueTxt,
      @NonNull TextView humidityValueUnitTxt, @NonNull ImageView innerBgImg,
      @NonNull ImageView innerNoWindBgImg, @NonNull TextView leftNumTxt, @NonNull ImageView lineTxt,
      @NonNull ImageView lineTxt1, @NonNull ImageView lineTxt2, @NonNull ImageView makeCodeImg,
      @NonNull TextView makeCodeTxt, @NonNull TextView middleNumTxt, @NonNull TextView rightNumTxt,
      @NonNull TextView runSwitchTxt, @NonNull ImageView settingsImg,
      @NonNull TextView showWorkModeTxt, @NonNull TextView statusTitleTxt,
      @NonNull TextView statusValueUnitTxt, @NonNull ImageView switchImg,
      @NonNull TextView temperatureTxt, @NonNull TextView temperatureValueTxt,
      @NonNull TextView temperatureValueUnitTxt, @NonNull ImageView timerImg,
      @NonNull TextViewDrawable titleTxt, @NonNull ImageView totalBg,
      @NonNull ImageView warning1Img, @NonNull ImageView warning2Img,
      @NonNull ImageView warning3Img, @NonNull ImageView warning4Img,
      @NonNull ImageView warning5Img, @NonNull TextViewDrawable waterValueNumbTxt,
      @NonNull TextView waterValueNumbUnitTxt, @NonNull TextViewDrawable waterValueTxt,
      @NonNull TextView windTxt, @NonNull TextView windValueTxt, @NonNull TextView windValueUnitTxt) {
    this.rootView = rootView;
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
    this.settingsImg = settingsImg;
    this.showWorkModeTxt = showWorkModeTxt;
    this.statusTitleTxt = statusTitleTxt;
    this.statusValueUnitTxt = statusValueUnitTxt;
    this.switchImg = switchImg;
    this.temperatureTxt = temperatureTxt;
    this.temperatureValueTxt = temperatureValueTxt;
    this.temperatureValueUnitTxt = temperatureValueUnitTxt;
    this.timerImg = timerImg;
    this.totalBg = totalBg;
    this.warning1Img = warning1Img;
    this.warning2Img = warning2Img;
    this.warning3Img = warning3Img;
    this.warning4Img = warning4Img;
    this.warning5Img = warning5Img;
    this.waterValueNumbTxt = waterValueNumbTxt;
    this.waterValueNumbUnitTxt = waterValueNumbUnitTxt;
    this.waterValueTxt = waterValueTxt;
    this.windTxt = windTxt;
    this.windValueTxt = windValueTxt;
    this.windValueUnitTxt = windValueUnitTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root returned here is what a caller places on screen. It is the parent of every bound
    // field, so showing it shows all of them.
    return rootView;
  }

  @NonNull
  public static FragmentAhuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root therefore gets no layout params from a
    // container, and the caller is left to add it to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAhuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToRoot false. With true, LayoutInflater returns the
    // parent rather than the inflated layout, and bind needs the layout's own root. Passing the
    // parent still lets its layout params be generated for the root.
    View root = inflater.inflate(R.layout.fragment_ahu_layout, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout's root view. When
    // attachToParent is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. Its lookups search root and its descendants, so the
    // outcome does not depend on whether root was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentAhuLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it still names the view that was
    // missing, and the error message is built from it.
    int id;
    // A break from this labeled block jumps past the return to the error code below. The block's
    // last statement returns, so control reaches the throw only through a break.
    missingId: {
      // Lookups run top to bottom and stop at the first miss. For example, if airFanImg is found
      // but airFanTitleTxt is not, id is left as R.id.airFanTitleTxt and only that name appears in
      // the exception, even if later views are missing too.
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

      // IDs with an underscore suffix map to camel-case local names without it. Here
      // airFanTitleTxt_1 becomes airFanTitleTxt1, and the _2 variants follow the same pattern.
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
      // findViewById infers its result type from the variable, so a view under this ID of a
      // different class fails with a ClassCastException at this assignment, not with the
      // missing-view exception below.
      CircleProgressView arcProgressBar = rootView.findViewById(id);
      if (arcProgressBar == null) {
        break missingId;
      }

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

      // The six guidelines are also required. Removing any of them from the layout makes bind
      // throw at its lookup, even though no field of this class holds a Guideline.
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

      // These three IDs are looked up as ImageView despite their names. Turning them into text
      // views in the layout would fail the cast here.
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
      // The local variable and field are named settingsImg, but the ID is settings_iv, so a rename
      // in the layout must be mirrored on this line.
      ImageView settingsImg = rootView.findViewById(id);
      if (settingsImg == null) {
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

      id = R.id.titleTxt;
      // This lookup expects the custom TextViewDrawable type, like the other value and title views
      // of that type above and below.
      TextViewDrawable titleTxt = rootView.findViewById(id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.totalBg;
      ImageView totalBg = rootView.findViewById(id);
      if (totalBg == null) {
        break missingId;
      }

      // The five warning lookups run in numeric order, so when several are missing, the
      // lowest-numbered one is reported.
      id = R.id.warning_1_iv;
      ImageView warning1Img = rootView.findViewById(id);
      if (warning1Img == null) {
        break missingId;
      }

      id = R.id.warning_2_iv;
      ImageView warning2Img = rootView.findViewById(id);
      if (warning2Img == null) {
        break missingId;
      }

      id = R.id.warning_3_iv;
      ImageView warning3Img = rootView.findViewById(id);
      if (warning3Img == null) {
        break missingId;
      }

      id = R.id.warning_4_iv;
      ImageView warning4Img = rootView.findViewById(id);
      if (warning4Img == null) {
        break missingId;
      }

      id = R.id.warning_5_iv;
      ImageView warning5Img = rootView.findViewById(id);
      if (warning5Img == null) {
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

      // This is the final lookup. Passing it means every required view was found, and the
      // constructor call below is the only way out of the block without a break.
      id = R.id.windValueUnitTxt;
      TextView windValueUnitTxt = rootView.findViewById(id);
      if (windValueUnitTxt == null) {
        break missingId;
      }

      // The cast requires the root of the inflated layout to be a ConstraintLayout. Any other root
      // type throws ClassCastException here, after all lookups have succeeded. The argument order
      // must match the constructor's parameter list exactly.
      return new FragmentAhuLayoutBinding((ConstraintLayout) rootView, airFanImg, airFanTitleTxt,
          airFanTitleTxt1, airFanTitleTxt2, airFanTitleUnitTxt, airFanTitleUnitTxt1,
          airFanTitleUnitTxt2, airFanTitleValueTxt, arcProgressBar, backWindHumidityTxt,
          backWindHumidityValueTxt, backWindHumidityValueUnitTxt, backWindTempTxt,
          backWindTempValueTxt, fucntionImg, giveFanTitleValueTxt, guideline1, guideline2,
          guideline3, guideline4, guideline5, guideline6, handleImg, handleTxt, huiFanTitleValueTxt,
          humidityTxt, humidityValueTxt, humidityValueUnitTxt, innerBgImg, innerNoWindBgImg,
          leftNumTxt, lineTxt, lineTxt1, lineTxt2, makeCodeImg, makeCodeTxt, middleNumTxt,
          rightNumTxt, runSwitchTxt, settingsImg, showWorkModeTxt, statusTitleTxt,
          statusValueUnitTxt, switchImg, temperatureTxt, temperatureValueTxt,
          temperatureValueUnitTxt, timerImg, titleTxt, totalBg, warning1Img, warning2Img,
          warning3Img, warning4Img, warning5Img, waterValueNumbTxt, waterValueNumbUnitTxt,
          waterValueTxt, windTxt, windValueTxt, windValueUnitTxt);
    }
    // getResourceName gives package:type/entry, so a missing timer icon would read "Missing
    // required view with ID: com.eltalix.tellarix:id/timerImg".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here surfaces a missing view when the binding is created, instead of later when a
    // caller first touches a field. The message carries the full resource name of the first ID
    // that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
