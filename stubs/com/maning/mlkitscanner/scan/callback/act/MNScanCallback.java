// Stand-in for MNMLKitScanner (com.github.maning0303:MNMLKitScanner, not served here): only the members this app calls.
package com.maning.mlkitscanner.scan.callback.act;

import android.content.Intent;

public interface MNScanCallback {
    /** resultCode 0 success (INTENT_KEY_RESULT_SUCCESS), 1 failure (INTENT_KEY_RESULT_ERROR), 2 cancelled. */
    void onActivityResult(int resultCode, Intent data);
}
