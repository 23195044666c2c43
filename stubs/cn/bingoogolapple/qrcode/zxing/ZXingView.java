// Stand-in for BGAQRCode-Android 1.3.x ZXingView (cn.bingoogolapple:bga-qrcode-zxing, not served here): only the members this app calls.
// Decodes nothing: the scanned text comes from the setting that QRCodeView reads.
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZXingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
