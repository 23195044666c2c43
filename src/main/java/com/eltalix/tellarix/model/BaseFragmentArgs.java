/*
 * Describes one fragment entry by its class, title and icon resources and an argument Bundle, and
 * builds that fragment on first request, reusing it afterwards. bundle and instance are transient,
 * so only the class and resource ids survive Java serialization.
 */
package com.eltalix.tellarix.model;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.eltalix.tellarix.R;
import com.eltalix.tellarix.fragment.BaseFragment;

import java.io.Serializable;

public class BaseFragmentArgs implements Serializable {
    public static final long serialVersionUID = 1L;

    public transient Bundle bundle;
    public int name;
    public int drawable;
    public transient Fragment instance;
    public Class<? extends BaseFragment> fragment;

    public BaseFragmentArgs(Class<? extends BaseFragment> aClass, int str, int icon) {
        fragment = aClass;
        // A zero resource id falls back to the app name string and the launcher icon.
        this.name = str == 0 ? R.string.app_name : str;
        this.drawable = icon == 0 ? R.mipmap.ic_launcher : icon;
        this.addBundle(new Bundle());
    }

    public BaseFragmentArgs addBundle(Bundle value) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putAll(value);
        return this;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public Class<? extends BaseFragment> getFragment() {
        return fragment;
    }

    public Fragment getFragmentInstance() {
        if (instance != null) return instance;
        try {
            // Needs an accessible no-arg constructor; if reflection fails the trace is printed and
            // null is returned, so the next call tries again.
            instance = fragment.newInstance();
            instance.setArguments(bundle);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return instance;
    }

}
