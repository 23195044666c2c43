/*
 * Choice listener that writes the chosen payment method label into the activity's pay-type row.
 * Cancelling leaves the row unchanged.
 */
package app.inject.listener;

import com.eltalix.tellarix.activity.water.WaitPayDetailActivity;

import app.contract.ChoiceListener;

public class PayTypeSelectListener implements ChoiceListener {
	private final
	WaitPayDetailActivity activity;
	public PayTypeSelectListener(WaitPayDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelect(int choice) {
		// Choice 0 gives the first label; any other value gives the second.
		activity.ll_pay_type.setTv_right(choice == 0? "余额支付" : "在线支付");
	}

	@Override
	public void onCancel() {

	}
}
