/*
 * Assigns the ListView with id list_question from the given root view to the activity's
 * list_question field, and clears that field on unbind.
 */
package com.eltalix.tellarix.activity.tuya;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltalix.tellarix.R;

public class TuyaNormalQuestionsActivity_ViewBinding implements Unbinder {
  public TuyaNormalQuestionsActivity target;

  public TuyaNormalQuestionsActivity_ViewBinding(TuyaNormalQuestionsActivity target,
      View source) {
    this.target = target;

    target.list_question = Utils.findRequiredViewAsType(source, R.id.list_question, "field 'list_question'", ListView.class);
  }

  @Override
  public void unbind() {
    TuyaNormalQuestionsActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list_question = null;
  }
}
