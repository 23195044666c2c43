/*
 * Holds the App it was given, which ProvideAppFactory returns, failing if it is null.
 */
package app.base;

import com.eltalix.tellarix.app.App;

public class AppModule {

    public final App app;

    public AppModule(App app) {
        this.app = app;
    }

    public App getApp() {
        return app;
    }

}
