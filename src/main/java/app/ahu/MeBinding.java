/*
 * Binds the activity_test_kotlin_me resource, whose root must be a ConstraintLayout. bind looks up
 * ten ids in a fixed order, from allRightTxt to versionTxt, and throws a NullPointerException
 * named after the first one that is absent. When all ten are present it builds the binding, which
 * exposes the root and the version TextView.
 */
package app.ahu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.eltalix.tellarix.R;

public final class MeBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView versionText;

  /**
   * bind passes the views in lookup order. Six of these parameters are TextView, so reordering
   * them would still compile; keep this list and the call in bind in step.
   */
  public MeBinding(ConstraintLayout rootView, TextView allRightText,
      TextView appEnNameText, TextView appNameText, CheckBox checkBox,
      ImageView iconImage, TextView lineView, TextView line2View,
      TextViewDrawable privacyText, TextViewDrawable userServiceText,
      TextView versionText) {
    this.rootView = rootView;
    this.versionText = versionText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test_kotlin_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MeBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.allRightTxt;
      TextView allRightText = rootView.findViewById(id);
      if (allRightText == null) {
        break missingId;
      }

      id = R.id.appEnNameTxt;
      TextView appEnNameText = rootView.findViewById(id);
      if (appEnNameText == null) {
        break missingId;
      }

      id = R.id.appNameTxt;
      TextView appNameText = rootView.findViewById(id);
      if (appNameText == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.iconImg;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      // The line and line2 ids are assigned to TextView variables, so the layout must declare them
      // as TextView or a subclass, or the assignment throws ClassCastException.
      id = R.id.line;
      TextView lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2View = rootView.findViewById(id);
      if (line2View == null) {
        break missingId;
      }

      id = R.id.privacyText;
      TextViewDrawable privacyText = rootView.findViewById(id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.userServiceText;
      TextViewDrawable userServiceText = rootView.findViewById(id);
      if (userServiceText == null) {
        break missingId;
      }

      // versionTxt is checked last, so an earlier missing id is the one reported even when this
      // one is present.
      id = R.id.versionTxt;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      return new MeBinding((ConstraintLayout) rootView, allRightText, appEnNameText, appNameText,
          checkBox, iconImage, lineView, line2View, privacyText, userServiceText, versionText);
    }
    // The message carries the resource name, for example one ending in id/checkbox if that lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
