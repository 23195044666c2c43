/*
 * Checks where the splash screen sends the user once its countdown ends, driven only by values in
 * SpPreferences. Each test calls splashRoute to build a fresh splash and consume the one intent it
 * started. With no login token the route ends on LoginActivity with its fields showing. With a
 * token it goes to MainActivity, or to WaterMainActivity once personal_login is also set.
 */
package com.eltalix.tellarix;

import android.content.Intent;
import android.view.View;

import com.eltalix.tellarix.activity.MainActivity;
import com.eltalix.tellarix.activity.SplashActivity;
import com.eltalix.tellarix.activity.WaterMainActivity;
import com.eltalix.tellarix.activity.config.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.prefs.SpPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash screen routes by the saved session once its countdown ends. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Intent splashRoute() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // peek leaves the intent queued, so the later get still returns it.
        assertNull("nothing starts before the countdown ends", shadowOf(splash).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        // get removes the intent from the queue, so each call sees only its own splash's start.
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void withoutTokenTheStartEndsOnLoginWithItsFields() {
        Intent next = splashRoute();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Building with the routed intent gives LoginActivity the same extras the splash sent.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, login.accountEdit.getVisibility());
        assertEquals(View.VISIBLE, login.pwdEdit.getVisibility());
        // isShown also needs every ancestor to be visible and attached, which getVisibility alone
        // does not check.
        assertTrue(login.accountEdit.isShown());
    }

    @Test
    public void savedTokenRoutesToMainOrToTheUtilityBranch() {
        // The token stays saved for both routes below, so the second assertion differs from the
        // first only by the personal_login flag.
        SpPreferences.getInstance().putString2("login_token", "t");
        assertEquals(MainActivity.class.getName(), splashRoute().getComponent().getClassName());
        SpPreferences.getInstance().putBoolean2("personal_login", true);
        assertEquals(WaterMainActivity.class.getName(), splashRoute().getComponent().getClassName());
    }
}
