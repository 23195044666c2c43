/*
 * Supplies the App held by an AppModule and throws NullPointerException when the module holds
 * null. DaggerAppComponent wraps it in DoubleCheck, so once a call succeeds its result is reused.
 */
package app.base;

import com.eltalix.tellarix.app.App;

import dagger.internal.Factory;

public final class ProvideAppFactory implements Factory<App> {
    public final AppModule module;

    public ProvideAppFactory(AppModule module) {
        this.module = module;
    }

    public static Factory<App> create(AppModule module) {
        return new ProvideAppFactory(module);
    }

    @Override
    public App get() {
        // getApp returns the module's field, so a null App is only caught here, when the App is
        // first requested, not when the AppModule is built.
        App result = module.getApp();
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        } else {
            return result;
        }
    }
}
