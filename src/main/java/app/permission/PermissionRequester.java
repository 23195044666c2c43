/*
 * Requests Android permissions through RxPermissions and forwards the Boolean result to a
 * callback. Both the activity and the callback are held weakly, so either may be gone by the time
 * it is used. setListener must be called before request. LOCK is static, so the request setup is
 * serialized across all instances.
 */
package app.permission;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.lang.ref.WeakReference;

import ui.kit.base.mvp.view.BaseContract;
import lib.base.core.http.HttpSubscriber;

public class PermissionRequester {

    public WeakReference<PermissionCallback> listenerRef;

    public WeakReference<Activity> activityRef;

    public final static Object LOCK = new Object();

    public PermissionRequester(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public PermissionRequester(Fragment fragment) {
        // The activity is read only here; if the fragment is not yet attached it can be null, and
        // request then returns without asking.
        this.activityRef = new WeakReference<>(fragment.getActivity());
    }

    /**
     * @param listener 回调监听
     * @return 自身
     */
    public PermissionRequester setListener(PermissionCallback listener) {
        this.listenerRef = new WeakReference<>(listener);
        return this;
    }


    public void request(String[] permissions) {
        synchronized (LOCK){
            // This check fails only when setListener was never called. A listener that was set and
            // later collected just means the result is dropped.
            if (listenerRef == null) {
                throw new IllegalArgumentException("权限回调没有赋值");
            }
            if (activityRef.get() == null) {
                return;
            }
            new RxPermissions(activityRef.get())
                .request(permissions)
                .subscribe(new HttpSubscriber<Boolean>((BaseContract) activityRef.get()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        if (listenerRef.get() != null) {
                            listenerRef.get().onPermissionResult(aBoolean);
                        }
                    }
                }.setShow(false));
        }
    }
}
