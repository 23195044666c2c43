/*
 * Binds the activity_ahu_temperature_input__layout resource, whose root is a RelativeLayout. bind
 * looks up inputEdit, marginTxt, sureBtn and unitTxt below the root and treats the root itself as
 * the container. It throws a NullPointerException naming the first id it cannot find. The binding
 * exposes the edit field, the container, the button and the unit text.
 */
package app.ahu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltalix.tellarix.R;

public final class TemperatureInputBinding implements androidx.viewbinding.ViewBinding {
  public final RelativeLayout rootView;

  public final EditText inputEdit;

  public final RelativeLayout containerLayout;

  public final Button sureButton;

  public final TextView unitText;

  public TemperatureInputBinding(RelativeLayout rootView, EditText inputEdit,
      RelativeLayout containerLayout, TextView marginText,
      Button sureButton, TextView unitText) {
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    this.containerLayout = containerLayout;
    this.sureButton = sureButton;
    this.unitText = unitText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static TemperatureInputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TemperatureInputBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ahu_temperature_input__layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws with the root already
    // attached to parent.
    return bind(root);
  }

  public static TemperatureInputBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.inputEdit;
      EditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      // The container is not looked up: it is the root cast to RelativeLayout, so containerLayout
      // and rootView always refer to the same object. A root that is not a RelativeLayout fails
      // here with ClassCastException, before marginTxt is checked.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.marginTxt;
      TextView marginText = rootView.findViewById(id);
      if (marginText == null) {
        break missingId;
      }

      id = R.id.sureBtn;
      Button sureButton = rootView.findViewById(id);
      if (sureButton == null) {
        break missingId;
      }

      id = R.id.unitTxt;
      TextView unitText = rootView.findViewById(id);
      if (unitText == null) {
        break missingId;
      }

      return new TemperatureInputBinding((RelativeLayout) rootView, inputEdit, containerLayout,
          marginText, sureButton, unitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
