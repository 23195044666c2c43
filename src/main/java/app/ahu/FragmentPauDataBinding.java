/*
 * Wraps a view tree built from fragment_pau_data_layout, exposing its image views, text views,
 * progress view and ComposeLayout panels as fields for the code that fills them in. The inflate
 * methods inflate the layout and pass its root to bind. bind can also be called directly on an
 * existing root. bind looks up every expected child by ID in a fixed order and aborts with a
 * NullPointerException naming the first one it cannot find. The guidelines, rightLine,
 * strainerBgImg, titleTxt and totalBg are required to be present but are not stored in fields.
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
import com.eltalix.tellarix.widget.ComposeLayout;

public final class FragmentPauDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView airFanImg;

  @NonNull
  public final ImageView airFanWarningImg;

  /**
   * Typed as CircleProgressView, so a layout view with this ID of another class fails the cast in
   * bind.
   */
  @NonNull
  public final CircleProgressView arcProgressBar;

  /**
   * backHumidityLayout and the other ComposeLayout fields below must be ComposeLayout instances in
   * the layout, or the cast in bind throws.
   */
  @NonNull
  public final ComposeLayout backHumidityLayout;

  @NonNull
  public final ComposeLayout backWindLayout;

  @NonNull
  public final ComposeLayout coolWaterLayout;

  @NonNull
  public final ComposeLayout fanLayout;

  @NonNull
  public final ImageView handleImg;

  @NonNull
  public final TextView handleTxt;

  @NonNull
  public final ComposeLayout heatingLayout;

  @NonNull
  public final ImageView innerBgImg;

  @NonNull
  public final ImageView innerNoWindBgImg;

  @NonNull
  public final ComposeLayout newWindLayout;

  @NonNull
  public final ComposeLayout sendWindLayout;

  @NonNull
  public final TextViewDrawable statusTitleTxt;

  @NonNull
  public final ImageView strainerWarningImg;

  /**
   * warning1Img through warning5Img are found under the IDs warning_1_iv through warning_5_iv, not
   * under IDs matching their field names.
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
  public final ComposeLayout wetLayout;

  /**
   * Requires the guideline, rightLine, strainerBgImg, titleTxt and totalBg views as arguments but
   * keeps none of them. Only the remaining views become fields, and they are assigned in the same
   * order as their parameters.
   */
  public FragmentPauDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView airFanImg, @NonNull ImageView airFanWarningImg,
      @NonNull CircleProgressView arcProgressBar, @NonNull ComposeLayout backHumidityLayout,
      @NonNull ComposeLayout backWindLayout, @NonNull ComposeLayout coolWaterLayout,
      @NonNull ComposeLayout fanLayout, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4, @NonNull Guideline guideline5,
      @NonNull Guideline guideline6, @NonNull ImageView handleImg, @NonNull TextView handleTxt,
      @NonNull ComposeLayout heatingLayout, @NonNull ImageView innerBgImg,
      @NonNull ImageView innerNoWindBgImg, @NonNull ComposeLayout newWindLayout,
      @NonNull TextView rightLine, @NonNull ComposeLayout sendWindLayout,
      @NonNull TextViewDrawable statusTitleTxt, @NonNull ImageView strainerBgImg,
      @NonNull ImageView strainerWarningImg, @NonNull TextViewDrawable titleTxt,
      @NonNull ImageView totalBg, @NonNull ImageView warning1Img, @NonNull ImageView warning2Img,
      @NonNull ImageView warning3Img, @NonNull ImageView warning4Img, @NonNull ImageView warning5Img,
      @NonNull ComposeLayout wetLayout) {
    this.rootView = rootView;
    this.airFanImg = airFanImg;
    this.airFanWarningImg = airFanWarningImg;
    this.arcProgressBar = arcProgressBar;
    this.backHumidityLayout = backHumidityLayout;
    this.backWindLayout = backWindLayout;
    this.coolWaterLayout = coolWaterLayout;
    this.fanLayout = fanLayout;
    this.handleImg = handleImg;
    this.handleTxt = handleTxt;
    this.heatingLayout = heatingLayout;
    this.innerBgImg = innerBgImg;
    this.innerNoWindBgImg = innerNoWindBgImg;
    this.newWindLayout = newWindLayout;
    this.sendWindLayout = sendWindLayout;
    this.statusTitleTxt = statusTitleTxt;
    this.strainerWarningImg = strainerWarningImg;
    this.warning1Img = warning1Img;
    this.warning2Img = warning2Img;
    this.warning3Img = warning3Img;
    this.warning4Img = warning4Img;
    this.warning5Img = warning5Img;
    this.wetLayout = wetLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPauDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching. The root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPauDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here. If a parent is given, the inflater can still use it to
    // create layout params for the root, while the attaching itself is done below.
    View root = inflater.inflate(R.layout.fragment_pau_data_layout, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null, since addView is then called on
      // null.
      parent.addView(root);
    }
    // The view bound is the layout's own root even when it was attached, so getRoot never returns
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPauDataBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the ID that was not found.
    int id;
    // A labelled block stands in for early returns: any missing view breaks out to the error path
    // after the block. A complete set of views returns from inside it.
    missingId: {
      id = R.id.airFanImg;
      // A view that is present but of another class than the cast makes this throw
      // ClassCastException rather than reach the missing-ID path.
      ImageView airFanImg = (ImageView) rootView.findViewById(id);
      if (airFanImg == null) {
        break missingId;
      }

      id = R.id.airFanWarningImg;
      ImageView airFanWarningImg = (ImageView) rootView.findViewById(id);
      if (airFanWarningImg == null) {
        break missingId;
      }

      id = R.id.arcProgressBar;
      CircleProgressView arcProgressBar = (CircleProgressView) rootView.findViewById(id);
      if (arcProgressBar == null) {
        break missingId;
      }

      id = R.id.backHumidityLayout;
      ComposeLayout backHumidityLayout = (ComposeLayout) rootView.findViewById(id);
      if (backHumidityLayout == null) {
        break missingId;
      }

      id = R.id.backWindLayout;
      ComposeLayout backWindLayout = (ComposeLayout) rootView.findViewById(id);
      if (backWindLayout == null) {
        break missingId;
      }

      id = R.id.coolWaterLayout;
      ComposeLayout coolWaterLayout = (ComposeLayout) rootView.findViewById(id);
      if (coolWaterLayout == null) {
        break missingId;
      }

      id = R.id.fanLayout;
      ComposeLayout fanLayout = (ComposeLayout) rootView.findViewById(id);
      if (fanLayout == null) {
        break missingId;
      }

      id = R.id.guideline1;
      // The six guidelines must exist in the layout and be Guideline instances. After this check
      // they are only passed to the constructor, which discards them.
      Guideline guideline1 = (Guideline) rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = (Guideline) rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = (Guideline) rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = (Guideline) rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = (Guideline) rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.handleImg;
      ImageView handleImg = (ImageView) rootView.findViewById(id);
      if (handleImg == null) {
        break missingId;
      }

      id = R.id.handleTxt;
      TextView handleTxt = (TextView) rootView.findViewById(id);
      if (handleTxt == null) {
        break missingId;
      }

      id = R.id.heatingLayout;
      ComposeLayout heatingLayout = (ComposeLayout) rootView.findViewById(id);
      if (heatingLayout == null) {
        break missingId;
      }

      id = R.id.innerBgImg;
      ImageView innerBgImg = (ImageView) rootView.findViewById(id);
      if (innerBgImg == null) {
        break missingId;
      }

      id = R.id.innerNoWindBgImg;
      ImageView innerNoWindBgImg = (ImageView) rootView.findViewById(id);
      if (innerNoWindBgImg == null) {
        break missingId;
      }

      id = R.id.newWindLayout;
      ComposeLayout newWindLayout = (ComposeLayout) rootView.findViewById(id);
      if (newWindLayout == null) {
        break missingId;
      }

      id = R.id.rightLine;
      // rightLine is required to be a TextView. Like the guidelines, it is checked and then not
      // kept.
      TextView rightLine = (TextView) rootView.findViewById(id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.sendWindLayout;
      ComposeLayout sendWindLayout = (ComposeLayout) rootView.findViewById(id);
      if (sendWindLayout == null) {
        break missingId;
      }

      id = R.id.statusTitleTxt;
      TextViewDrawable statusTitleTxt = (TextViewDrawable) rootView.findViewById(id);
      if (statusTitleTxt == null) {
        break missingId;
      }

      id = R.id.strainerBgImg;
      ImageView strainerBgImg = (ImageView) rootView.findViewById(id);
      if (strainerBgImg == null) {
        break missingId;
      }

      id = R.id.strainerWarningImg;
      ImageView strainerWarningImg = (ImageView) rootView.findViewById(id);
      if (strainerWarningImg == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextViewDrawable titleTxt = (TextViewDrawable) rootView.findViewById(id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.totalBg;
      ImageView totalBg = (ImageView) rootView.findViewById(id);
      if (totalBg == null) {
        break missingId;
      }

      id = R.id.warning_1_iv;
      // The lookup IDs here use the warning_N_iv form. Renaming them in the layout without
      // updating these lines makes bind fail with a missing-view error.
      ImageView warning1Img = (ImageView) rootView.findViewById(id);
      if (warning1Img == null) {
        break missingId;
      }

      id = R.id.warning_2_iv;
      ImageView warning2Img = (ImageView) rootView.findViewById(id);
      if (warning2Img == null) {
        break missingId;
      }

      id = R.id.warning_3_iv;
      ImageView warning3Img = (ImageView) rootView.findViewById(id);
      if (warning3Img == null) {
        break missingId;
      }

      id = R.id.warning_4_iv;
      ImageView warning4Img = (ImageView) rootView.findViewById(id);
      if (warning4Img == null) {
        break missingId;
      }

      id = R.id.warning_5_iv;
      ImageView warning5Img = (ImageView) rootView.findViewById(id);
      if (warning5Img == null) {
        break missingId;
      }

      id = R.id.wetLayout;
      ComposeLayout wetLayout = (ComposeLayout) rootView.findViewById(id);
      if (wetLayout == null) {
        break missingId;
      }

      // The root is cast here, after all child lookups have passed, so a root of the wrong type is
      // reported only when every child was found. Arguments follow the constructor's parameter
      // order exactly.
      return new FragmentPauDataBinding((ConstraintLayout) rootView, airFanImg, airFanWarningImg,
          arcProgressBar, backHumidityLayout, backWindLayout, coolWaterLayout, fanLayout,
          guideline1, guideline2, guideline3, guideline4, guideline5, guideline6, handleImg,
          handleTxt, heatingLayout, innerBgImg, innerNoWindBgImg, newWindLayout, rightLine,
          sendWindLayout, statusTitleTxt, strainerBgImg, strainerWarningImg, titleTxt, totalBg,
          warning1Img, warning2Img, warning3Img, warning4Img, warning5Img, wetLayout);
    }
    // Only reached through a break, so id holds the ID that failed. For example, if guideline3 is
    // absent, lookups stop there, id is R.id.guideline3, and the message names that resource
    // without trying any later views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
