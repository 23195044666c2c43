/*
 * Wraps a view tree built from the fragment_me layout, checking that each required child is
 * present before handing back a binding object. Callers use one of the inflate methods, which
 * inflate the layout and pass its root to bind, or they call bind directly on a root they already
 * have. bind looks each view up by ID in a fixed order and builds the binding from the results.
 * The first view not found ends the lookups with a NullPointerException naming that ID. Only the
 * root and aboutMeTxt stay reachable afterwards.
 */
package app.ahu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.eltalix.tellarix.R;

public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextViewDrawable aboutMeTxt;

  /**
   * Takes every view bind found but stores only rootView and aboutMeTxt, so the other arguments
   * are dropped once the constructor returns. Code needing any of those views has to look them up
   * again from getRoot().
   */
  public FragmentMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextViewDrawable aboutMeTxt, @NonNull TextViewDrawable accountManageTv,
      @NonNull ImageButton alarmBtn, @NonNull ConstraintLayout changeProject,
      @NonNull LinearLayout changeProjectTv, @NonNull TextViewDrawable changePwdTxt,
      @NonNull TextViewDrawable clearDishTxt, @NonNull TextViewDrawable deviceAccessTv,
      @NonNull TextViewDrawable deviceManageTv, @NonNull TextView dutyTxt, @NonNull Button exitBtn,
      @NonNull ImageView headerPortraitImg, @NonNull RelativeLayout messageLayout,
      @NonNull TextView nameTxt, @NonNull TextViewDrawable payFeesTxt,
      @NonNull TextViewDrawable receiptTxt, @NonNull TextViewDrawable tvAutoScene,
      @NonNull TextView tvProject, @NonNull TextView unReadTxt, @NonNull View viewEmpty,
      @NonNull LinearLayout zhuxiao) {
    this.rootView = rootView;
    this.aboutMeTxt = aboutMeTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the new root has no parent layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done by hand below so that bind always receives
    // the layout's own root, never the parent. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a failed lookup it still names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labelled block. Success returns from inside the block,
    // so the code after it runs only on failure.
    missingId: {
      id = R.id.aboutMeTxt;
      // The cast throws ClassCastException, not the NullPointerException below, if a view with
      // this ID exists but is of another type.
      TextViewDrawable aboutMeTxt = (TextViewDrawable) rootView.findViewById(id);
      if (aboutMeTxt == null) {
        break missingId;
      }

      id = R.id.account_manage_tv;
      TextViewDrawable accountManageTv = (TextViewDrawable) rootView.findViewById(id);
      if (accountManageTv == null) {
        break missingId;
      }

      id = R.id.alarmBtn;
      ImageButton alarmBtn = (ImageButton) rootView.findViewById(id);
      if (alarmBtn == null) {
        break missingId;
      }

      // The root layout itself is passed as this view
      ConstraintLayout changeProject = (ConstraintLayout) rootView;

      // changeProject is never looked up and so can never be reported missing. The cast above
      // throws instead if the root is not a ConstraintLayout.
      id = R.id.change_project_tv;
      LinearLayout changeProjectTv = (LinearLayout) rootView.findViewById(id);
      if (changeProjectTv == null) {
        break missingId;
      }

      id = R.id.changePwdTxt;
      TextViewDrawable changePwdTxt = (TextViewDrawable) rootView.findViewById(id);
      if (changePwdTxt == null) {
        break missingId;
      }

      id = R.id.clearDishTxt;
      TextViewDrawable clearDishTxt = (TextViewDrawable) rootView.findViewById(id);
      if (clearDishTxt == null) {
        break missingId;
      }

      id = R.id.device_access_tv;
      TextViewDrawable deviceAccessTv = (TextViewDrawable) rootView.findViewById(id);
      if (deviceAccessTv == null) {
        break missingId;
      }

      id = R.id.device_manage_tv;
      TextViewDrawable deviceManageTv = (TextViewDrawable) rootView.findViewById(id);
      if (deviceManageTv == null) {
        break missingId;
      }

      id = R.id.dutyTxt;
      TextView dutyTxt = (TextView) rootView.findViewById(id);
      if (dutyTxt == null) {
        break missingId;
      }

      id = R.id.exitBtn;
      Button exitBtn = (Button) rootView.findViewById(id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.headerPortraitImg;
      ImageView headerPortraitImg = (ImageView) rootView.findViewById(id);
      if (headerPortraitImg == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      RelativeLayout messageLayout = (RelativeLayout) rootView.findViewById(id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.nameTxt;
      TextView nameTxt = (TextView) rootView.findViewById(id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.payFeesTxt;
      TextViewDrawable payFeesTxt = (TextViewDrawable) rootView.findViewById(id);
      if (payFeesTxt == null) {
        break missingId;
      }

      id = R.id.receiptTxt;
      TextViewDrawable receiptTxt = (TextViewDrawable) rootView.findViewById(id);
      if (receiptTxt == null) {
        break missingId;
      }

      id = R.id.tv_auto_scene;
      TextViewDrawable tvAutoScene = (TextViewDrawable) rootView.findViewById(id);
      if (tvAutoScene == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = (TextView) rootView.findViewById(id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.unReadTxt;
      TextView unReadTxt = (TextView) rootView.findViewById(id);
      if (unReadTxt == null) {
        break missingId;
      }

      id = R.id.view_empty;
      // No cast is needed because any View type is accepted for this ID.
      View viewEmpty = rootView.findViewById(id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.zhuxiao;
      LinearLayout zhuxiao = (LinearLayout) rootView.findViewById(id);
      if (zhuxiao == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once as changeProject.
      return new FragmentMeBinding(changeProject, aboutMeTxt, accountManageTv,
          alarmBtn, changeProject, changeProjectTv, changePwdTxt, clearDishTxt, deviceAccessTv,
          deviceManageTv, dutyTxt, exitBtn, headerPortraitImg, messageLayout, nameTxt, payFeesTxt,
          receiptTxt, tvAutoScene, tvProject, unReadTxt, viewEmpty, zhuxiao);
    }
    // Turns the numeric ID into its resource name for the message. For example, if changePwdTxt is
    // absent, id still holds R.id.changePwdTxt at the break, so the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
