/*
 * Binds the views of the fragment_ahu_data_layout resource to typed fields, following the same
 * inflate-then-bind path as the other bindings here. bind walks thirty-two ids below the root in a
 * fixed order, from airFanImg to wetLayout, and stops at the first one that is absent. On success
 * it passes every view it found to the constructor, which keeps the root and twenty-two of them as
 * public fields for callers to read.
 */
package app.ahu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.eltalix.tellarix.R;
import com.eltalix.tellarix.widget.CircleProgressView;
import com.eltalix.tellarix.widget.ComposeLayout;

public final class AhuDataBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Holds the inflated layout's root, which getRoot also returns; bind casts it, so the layout's
   * root must be a ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  public final ImageView airFanImage;

  public final ImageView airFanWarningImage;

  public final CircleProgressView arcProgressBar;

  public final ComposeLayout backHumidityLayout;

  public final ComposeLayout backWindLayout;

  public final ComposeLayout coolWaterLayout;

  public final ComposeLayout fanLayout;

  public final ImageView handleImage;

  public final TextView handleText;

  public final ComposeLayout heatingLayout;

  public final ImageView innerBgImage;

  public final ImageView innerNoWindBgImage;

  public final ComposeLayout newWindLayout;

  public final ComposeLayout sendWindLayout;

  public final TextViewDrawable statusTitleText;

  public final ImageView strainerWarningImage;

  public final ImageView warning1Image;

  public final ImageView warning2Image;

  public final ImageView warning3Image;

  public final ImageView warning4Image;

  public final ImageView warning5Image;

  public final ComposeLayout wetLayout;

  /**
   * The parameter order must match the argument order in bind exactly. Many parameters share a
   * type, so swapping two ImageView or ComposeLayout arguments would still compile and bind the
   * wrong views to the fields.
   */
  public AhuDataBinding(ConstraintLayout rootView, ImageView airFanImage,
      ImageView airFanWarningImage, CircleProgressView arcProgressBar,
      ComposeLayout backHumidityLayout, ComposeLayout backWindLayout,
      ComposeLayout coolWaterLayout, ComposeLayout fanLayout,
      Guideline guideline1, Guideline guideline2, Guideline guideline3,
      Guideline guideline4, Guideline guideline5, Guideline guideline6,
      ImageView handleImage, TextView handleText,
      ComposeLayout heatingLayout, ImageView innerBgImage,
      ImageView innerNoWindBgImage, ComposeLayout newWindLayout,
      TextView rightLineText, ComposeLayout sendWindLayout,
      TextViewDrawable statusTitleText, ImageView strainerBgImage,
      ImageView strainerWarningImage, TextViewDrawable titleText,
      ImageView totalBgImage, ImageView warning1Image,
      ImageView warning2Image, ImageView warning3Image,
      ImageView warning4Image, ImageView warning5Image,
      ComposeLayout wetLayout) {
    this.rootView = rootView;
    this.airFanImage = airFanImage;
    this.airFanWarningImage = airFanWarningImage;
    this.arcProgressBar = arcProgressBar;
    this.backHumidityLayout = backHumidityLayout;
    this.backWindLayout = backWindLayout;
    this.coolWaterLayout = coolWaterLayout;
    this.fanLayout = fanLayout;
    this.handleImage = handleImage;
    this.handleText = handleText;
    this.heatingLayout = heatingLayout;
    this.innerBgImage = innerBgImage;
    this.innerNoWindBgImage = innerNoWindBgImage;
    this.newWindLayout = newWindLayout;
    this.sendWindLayout = sendWindLayout;
    this.statusTitleText = statusTitleText;
    this.strainerWarningImage = strainerWarningImage;
    this.warning1Image = warning1Image;
    this.warning2Image = warning2Image;
    this.warning3Image = warning3Image;
    this.warning4Image = warning4Image;
    this.warning5Image = warning5Image;
    this.wetLayout = wetLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AhuDataBinding inflate(LayoutInflater inflater) {
    // With a null parent, LayoutInflater creates no layout params for the root, so its layout_
    // attributes are dropped and the caller decides how to attach it.
    return inflate(inflater, null, false);
  }

  public static AhuDataBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so that parent only supplies layout params. The view is
    // attached by hand below when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ahu_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required view is missing, the exception is
    // thrown with the root already attached to parent.
    return bind(root);
  }

  public static AhuDataBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // Every failed lookup breaks out of this labelled block, skipping the constructor call and
    // landing on the throw, with id naming the lookup that failed.
    missingId: {
      id = R.id.airFanImg;
      ImageView airFanImage = rootView.findViewById(id);
      if (airFanImage == null) {
        break missingId;
      }

      id = R.id.airFanWarningImg;
      ImageView airFanWarningImage = rootView.findViewById(id);
      if (airFanWarningImage == null) {
        break missingId;
      }

      id = R.id.arcProgressBar;
      // findViewById infers its return type from the variable it is assigned to. A view with this
      // id but of a class other than CircleProgressView throws ClassCastException here instead of
      // the missing-view error, and the same holds for every lookup in this method.
      CircleProgressView arcProgressBar = rootView.findViewById(id);
      if (arcProgressBar == null) {
        break missingId;
      }

      id = R.id.backHumidityLayout;
      ComposeLayout backHumidityLayout = rootView.findViewById(id);
      if (backHumidityLayout == null) {
        break missingId;
      }

      id = R.id.backWindLayout;
      ComposeLayout backWindLayout = rootView.findViewById(id);
      if (backWindLayout == null) {
        break missingId;
      }

      id = R.id.coolWaterLayout;
      ComposeLayout coolWaterLayout = rootView.findViewById(id);
      if (coolWaterLayout == null) {
        break missingId;
      }

      id = R.id.fanLayout;
      ComposeLayout fanLayout = rootView.findViewById(id);
      if (fanLayout == null) {
        break missingId;
      }

      // The six guidelines are looked up and checked like any other view, so the layout must keep
      // each of guideline1 through guideline6 or bind fails at the first one missing.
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
      ImageView handleImage = rootView.findViewById(id);
      if (handleImage == null) {
        break missingId;
      }

      id = R.id.handleTxt;
      TextView handleText = rootView.findViewById(id);
      if (handleText == null) {
        break missingId;
      }

      id = R.id.heatingLayout;
      ComposeLayout heatingLayout = rootView.findViewById(id);
      if (heatingLayout == null) {
        break missingId;
      }

      id = R.id.innerBgImg;
      ImageView innerBgImage = rootView.findViewById(id);
      if (innerBgImage == null) {
        break missingId;
      }

      id = R.id.innerNoWindBgImg;
      ImageView innerNoWindBgImage = rootView.findViewById(id);
      if (innerNoWindBgImage == null) {
        break missingId;
      }

      id = R.id.newWindLayout;
      ComposeLayout newWindLayout = rootView.findViewById(id);
      if (newWindLayout == null) {
        break missingId;
      }

      id = R.id.rightLine;
      TextView rightLineText = rootView.findViewById(id);
      if (rightLineText == null) {
        break missingId;
      }

      id = R.id.sendWindLayout;
      ComposeLayout sendWindLayout = rootView.findViewById(id);
      if (sendWindLayout == null) {
        break missingId;
      }

      id = R.id.statusTitleTxt;
      TextViewDrawable statusTitleText = rootView.findViewById(id);
      if (statusTitleText == null) {
        break missingId;
      }

      id = R.id.strainerBgImg;
      ImageView strainerBgImage = rootView.findViewById(id);
      if (strainerBgImage == null) {
        break missingId;
      }

      id = R.id.strainerWarningImg;
      ImageView strainerWarningImage = rootView.findViewById(id);
      if (strainerWarningImage == null) {
        break missingId;
      }

      // R.id.titleTxt is the same id that AhuAppLayoutBinding uses. Because findViewById searches
      // only rootView and its descendants, this lookup finds the copy in this layout's own tree.
      id = R.id.titleTxt;
      TextViewDrawable titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.totalBg;
      ImageView totalBgImage = rootView.findViewById(id);
      if (totalBgImage == null) {
        break missingId;
      }

      // The five warning images are checked in numeric order. A missing warning_3_iv, for example,
      // throws before warning_4_iv and warning_5_iv are even looked up.
      id = R.id.warning_1_iv;
      ImageView warning1Image = rootView.findViewById(id);
      if (warning1Image == null) {
        break missingId;
      }

      id = R.id.warning_2_iv;
      ImageView warning2Image = rootView.findViewById(id);
      if (warning2Image == null) {
        break missingId;
      }

      id = R.id.warning_3_iv;
      ImageView warning3Image = rootView.findViewById(id);
      if (warning3Image == null) {
        break missingId;
      }

      id = R.id.warning_4_iv;
      ImageView warning4Image = rootView.findViewById(id);
      if (warning4Image == null) {
        break missingId;
      }

      id = R.id.warning_5_iv;
      ImageView warning5Image = rootView.findViewById(id);
      if (warning5Image == null) {
        break missingId;
      }

      id = R.id.wetLayout;
      ComposeLayout wetLayout = rootView.findViewById(id);
      if (wetLayout == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException
      // here, after all thirty-two lookups have passed.
      return new AhuDataBinding((ConstraintLayout) rootView, airFanImage, airFanWarningImage,
          arcProgressBar, backHumidityLayout, backWindLayout, coolWaterLayout, fanLayout,
          guideline1, guideline2, guideline3, guideline4, guideline5, guideline6, handleImage,
          handleText, heatingLayout, innerBgImage, innerNoWindBgImage, newWindLayout, rightLineText,
          sendWindLayout, statusTitleText, strainerBgImage, strainerWarningImage, titleText,
          totalBgImage, warning1Image, warning2Image, warning3Image, warning4Image, warning5Image,
          wetLayout);
    }
    // getResourceName expands the numeric id to a name such as package:id/wetLayout, so the
    // message identifies the view rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
