/*
 * Confirm callback that unbinds the named house through the given activity when confirmed.
 * Cancelling does nothing.
 */
package app.inject.listener;

import com.eltalix.tellarix.activity.water.MyHouseActivity;

import lib.base.core.view.dialog.ConfirmCallback;

public class MyHouseActionTask implements ConfirmCallback {
	private final MyHouseActivity activity;
	private final String name;
	public MyHouseActionTask(MyHouseActivity activity, String name) {
		this.activity = activity;
		this.name = name;
	}
	@Override
	public void onConfirm() {
		// The name given at construction is passed on unchanged.
		activity.unbindHouse(name);
	}

	@Override
	public void onCancel() {

	}
}
