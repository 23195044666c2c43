/*
 * Routes a payment-option choice for the adapter item at a fixed position: index 0 pays through
 * fragment.payOrder and any other index through payByThirdParty. Cancelling does nothing.
 */
package app.inject.water;

import com.eltalix.tellarix.fragment.water.EnergyPayListFragment;
import com.eltalix.tellarix.model.water.WaterOrderModel;

import app.contract.ChoiceListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
     * 支付选项回调
     */
    public class EnergyPayChoiceListener implements ChoiceListener {
        public final EnergyPayListFragment fragment;
        public final BaseQuickAdapter adapter;
        public final int position;

        public EnergyPayChoiceListener(EnergyPayListFragment fragment, BaseQuickAdapter adapter,int position) {
            this.fragment = fragment;
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onSelect(int which) {
            // Only 0 is special-cased, so which = 1 and which = 2 both go to payByThirdParty; in
            // both branches the adapter item is cast to WaterOrderModel.
            if (which == 0) {
                fragment.payOrder((WaterOrderModel) adapter.getItem(position));
            }else {
                fragment.payByThirdParty((WaterOrderModel) adapter.getItem(position));
            }
        }

        @Override
        public void onCancel() {
        }
    }
