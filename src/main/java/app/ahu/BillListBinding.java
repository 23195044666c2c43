/*
 * Binds the activity_bill_list_layout resource. inflate builds the tree, and bind requires
 * card_view, feetRecyclerView and layoutId below the root before it constructs the binding. Only
 * the root and the FeedRootRecyclerView are kept as fields, and a missing id raises a
 * NullPointerException named after it.
 */
package app.ahu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.eltalix.tellarix.R;

import net.talretra.framework.rx.view.FeedRootRecyclerView;

public final class BillListBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final FeedRootRecyclerView feedRecyclerView;

  public BillListBinding(ConstraintLayout rootView,
      CardView cardView, FeedRootRecyclerView feedRecyclerView,
      LinearLayout linearLayout) {
    this.rootView = rootView;
    this.feedRecyclerView = feedRecyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BillListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BillListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // When given, parent only supplies layout params here; attaching happens in the next step and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bill_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BillListBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // The layout id is feetRecyclerView while the field is feedRecyclerView, so renaming one
      // does not rename the other.
      id = R.id.feetRecyclerView;
      FeedRootRecyclerView feedRecyclerView = rootView.findViewById(id);
      if (feedRecyclerView == null) {
        break missingId;
      }

      id = R.id.layoutId;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new BillListBinding((ConstraintLayout) rootView, cardView,
          feedRecyclerView, linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
