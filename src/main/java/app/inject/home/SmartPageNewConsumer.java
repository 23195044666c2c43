/*
 * RxJava Consumer that, on a true value, opens the scanner from the fragment's host activity and
 * hands a scanned string to fragment.requestScanLogin; a false value does nothing.
 */
package app.inject.home;

import android.content.Intent;

import com.eltalix.tellarix.fragment.home.SmartPageNewFragment;

import app.dialog.timepicker.ScanLauncher;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class SmartPageNewConsumer implements Consumer<Boolean> {
    public final SmartPageNewFragment fragment;
    public SmartPageNewConsumer(SmartPageNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Boolean aBoolean) throws Exception {
        if (aBoolean) {
            ScanLauncher.startScan(fragment.getHostActivity(),new ScanLauncher.ScanCallback() {
                @Override
                public void onResult(int requestCode, Intent data) {
                    // The result list is read from the "INTENT_KEY_RESULT_SUCCESS" extra, and only
                    // element 0 is forwarded; any further entries are ignored.
                    final ArrayList<String> ret = data.getStringArrayListExtra("INTENT_KEY_RESULT_SUCCESS");
                    fragment.requestScanLogin(ret.get(0));
                }
            });
        }
    }
}
