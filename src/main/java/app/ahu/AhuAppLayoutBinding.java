/*
 * Binds the views of the activity_ahu_app_layout resource to typed fields. inflate builds the view
 * tree from that layout and hands it to bind. bind looks up ten ids below the root in a fixed
 * order and either builds the binding or throws, naming the first id it cannot find. Callers then
 * reach the views through the public fields, and getRoot gives the top ConstraintLayout.
 */
package app.ahu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.eltalix.tellarix.R;

public final class AhuAppLayoutBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView backgroundImage;

  public final RelativeLayout dataLayout;

  public final ImageView dataShowImage;

  public final TextView dataShowText;

  public final ImageView modeControlImage;

  public final TextView modeControlText;

  public final RelativeLayout modeLayout;

  /**
   * bind calls this with views it has already checked are non-null, passed in the order it found
   * them; the fields keep the root and seven of those views.
   */
  public AhuAppLayoutBinding(ConstraintLayout rootView, ImageView backgroundImage,
      RelativeLayout dataLayout, ImageView dataShowImage,
      TextView dataShowText, ConstraintLayout fragmentLayout,
      ImageView modeControlImage, TextView modeControlText,
      RelativeLayout modeLayout, ImageView titleImage,
      TextViewDrawable titleText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.dataLayout = dataLayout;
    this.dataShowImage = dataShowImage;
    this.dataShowText = dataShowText;
    this.modeControlImage = modeControlImage;
    this.modeControlText = modeControlText;
    this.modeLayout = modeLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AhuAppLayoutBinding inflate(LayoutInflater inflater) {
    // With a null parent, LayoutInflater creates no layout params for the root, so its layout_
    // attributes are dropped and the view is left detached.
    return inflate(inflater, null, false);
  }

  public static AhuAppLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false and then adding the view by hand lets parent supply layout params without
    // attaching during inflation. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_ahu_app_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AhuAppLayoutBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // Any break from this labelled block skips the return and falls through to the throw below,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.bacImg;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.dataLayout;
      RelativeLayout dataLayout = rootView.findViewById(id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.dataShowImg;
      ImageView dataShowImage = rootView.findViewById(id);
      if (dataShowImage == null) {
        break missingId;
      }

      id = R.id.dataShowTxt;
      TextView dataShowText = rootView.findViewById(id);
      if (dataShowText == null) {
        break missingId;
      }

      id = R.id.fragmentLayout;
      ConstraintLayout fragmentLayout = rootView.findViewById(id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.modeControlImg;
      ImageView modeControlImage = rootView.findViewById(id);
      if (modeControlImage == null) {
        break missingId;
      }

      id = R.id.modeControlTxt;
      TextView modeControlText = rootView.findViewById(id);
      if (modeControlText == null) {
        break missingId;
      }

      id = R.id.modeLayout;
      RelativeLayout modeLayout = rootView.findViewById(id);
      if (modeLayout == null) {
        break missingId;
      }

      id = R.id.title_iv;
      ImageView titleImage = rootView.findViewById(id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextViewDrawable titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; with any other root type this
      // throws ClassCastException.
      return new AhuAppLayoutBinding((ConstraintLayout) rootView, backgroundImage, dataLayout,
          dataShowImage, dataShowText, fragmentLayout, modeControlImage, modeControlText, modeLayout,
          titleImage, titleText);
    }
    // getResourceName turns the int id into its package:type/entry name, so a missing dataShowTxt
    // is reported by that name rather than by a raw number. Only the first missing id is reported,
    // since the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
