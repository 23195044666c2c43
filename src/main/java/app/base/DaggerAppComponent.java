/*
 * Builds the app-level component from an AppModule. initialize wraps ProvideAppFactory in
 * DoubleCheck.provider, so the App is taken from the module on the first getContext call and the
 * same instance is returned after that. build refuses to run until setAppModule has supplied a
 * module.
 */
package app.base;

import com.eltalix.tellarix.app.App;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
    public Provider<App> appProvider;

    public DaggerAppComponent(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }


    public final void initialize(final Builder builder) {
        // Because of DoubleCheck, ProvideAppFactory's null check runs only until one call
        // succeeds.
        this.appProvider = DoubleCheck.provider(ProvideAppFactory.create(Builder.getAppModule(builder)));
    }

    @Override
    public App getContext() {
        // The activity and fragment components reach App through this method.
        return appProvider.get();
    }

    public static final class Builder {
        public AppModule appModule;

        public Builder() {
        }

        public static AppModule getAppModule(Builder builder) {
            return builder.appModule;
        }

        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException("appModule must be set");
            }
            return new DaggerAppComponent(this);
        }

        public Builder setAppModule(AppModule appModule) {
            if (appModule == null) {
                throw new NullPointerException("appModule");
            }
            this.appModule = appModule;
            return this;
        }
    }
}
