/*
 * Application base that stores its base Context in a static field during onCreate, installs a
 * StrictMode VM policy and then hands off to the subclass's initApp. getProcessName reads the
 * current process name from /proc. When that read fails, it falls back to ActivityManager's
 * running-process list, which needs appContext and so needs onCreate to have run first.
 */
package net.talretra.framework.app;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

import lib.base.core.util.Logger;

public abstract class BaseApp extends MultiDexApplication {
  /**
   * Set in onCreate and null until then; it is static so that getAppContext and getProcessName can
   * reach it without an instance.
   */
  @SuppressLint("StaticFieldLeak") public static Context appContext;

  public static Context getAppContext() {
    return appContext;
  }

  /**
   * For pid 1234 the name is the first line of /proc/1234/cmdline, trimmed. If that file is empty,
   * readLine returns null, and that null is returned unchanged.
   */
  public static String getProcessName() {
    int pid = android.os.Process.myPid();
    BufferedReader reader = null;
    String processName;

    try {
      reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
      processName = reader.readLine();

      if (!TextUtils.isEmpty(processName)) {
        processName = processName.trim();
      }
    } catch (Throwable throwable) {
      try {
        throwable.printStackTrace();
      } finally {
        if (reader != null) {
          try {
            reader.close();
          } catch (IOException exception) {
            exception.printStackTrace();
          }
        }
      }
      // Fall back to the running process list when /proc cannot be read
      ActivityManager mActivityManager =
          (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
      List<ActivityManager.RunningAppProcessInfo> mRunningProcess =
          mActivityManager.getRunningAppProcesses();
      // The literal "unKnow" is returned when the list is null or when no entry matches the pid.
      if (mRunningProcess == null) return "unKnow";
      for (ActivityManager.RunningAppProcessInfo appProcess : mRunningProcess) {
        if (appProcess.pid == pid) return appProcess.processName;
      }
      return "unKnow";
    }
    try {
      reader.close();
    } catch (IOException exception) {
      exception.printStackTrace();
    }
    return processName;
  }

  @Override public void onCreate() {
    super.onCreate();
    appContext = this.getBaseContext();

    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
    StrictMode.setVmPolicy(builder.build());
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) builder.detectFileUriExposure();
    // initApp runs last, once appContext is set, so subclass setup can already use getAppContext.
    initApp();
  }

  @Override public void onTrimMemory(int level) {
    Logger.info("level " + level);
    super.onTrimMemory(level);
  }

  @Override public void onTerminate() {
    Logger.info("onTerminate");
    super.onTerminate();
  }

  public abstract void initApp();
}
