/*
 * Lists the five fragment types that can ask for injection; DaggerFragmentComponent gives each one
 * its own presenter provider, and the parameter names do not always match the types.
 */
package app.base;

import com.eltalix.tellarix.fragment.alarm.AlarmListFragment;
import com.eltalix.tellarix.fragment.home.SmartPageNewFragment;
import com.eltalix.tellarix.fragment.pay.BillQueryListFragment;
import com.eltalix.tellarix.fragment.pay.OrderStatusFragment;
import com.eltalix.tellarix.fragment.pay.RefundStatusFragment;

public interface FragmentComponent {
    void inject(OrderStatusFragment orderStatusFragment);

    void inject(AlarmListFragment alarmListFragment);

    void inject(BillQueryListFragment billFragment);

    void inject(RefundStatusFragment refundFragment);

    /**
     * This takes a SmartPageNewFragment even though the parameter is named orderStatusFragment;
     * the presenter it receives is HardwareControlPresenter.
     */
    void inject(SmartPageNewFragment orderStatusFragment);

}
