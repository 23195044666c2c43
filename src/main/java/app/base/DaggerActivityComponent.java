/*
 * Wires activity injection. The Builder requires both an ActivityModule and an AppComponent, and
 * the constructor runs initialize, which chains App provider, presenter provider, members injector
 * and delegating injector. SceneEditPresenter serves EditSceneNewActivity. BillSearchPresenter,
 * from one shared provider, serves both OrderSearchActivity and KotlinMvpActivity.
 */
package app.base;

import com.eltalix.tellarix.activity.BaseMvpActivity;
import com.eltalix.tellarix.activity.BaseMvpKtActivity;
import com.eltalix.tellarix.activity.KotlinMvpActivity;
import com.eltalix.tellarix.activity.pay.OrderSearchActivity;
import com.eltalix.tellarix.activity.smart.EditSceneNewActivity;
import com.eltalix.tellarix.app.App;

import app.ahu.MeBinding;
import app.inject.MvpActivityMembersInjector;
import app.inject.MvpKtActivityMembersInjector;
import app.presenter.BillSearchPresenter;
import app.presenter.BillSearchPresenterFactory;
import app.presenter.SceneEditPresenter;
import app.presenter.SceneEditPresenterFactory;
import app.view.BillListView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
    /**
     * Reads App from the AppComponent on every get call and throws NullPointerException if it
     * returns null.
     */
    public Provider<App> appProvider;
    /**
     * Supplies SceneEditPresenter and is used only by the injector for EditSceneNewActivity.
     */
    public Provider<SceneEditPresenter> searchPresenterProvider;
    public MembersInjector<BaseMvpActivity<SceneEditPresenter>> searchInjector;
    public MembersInjector<EditSceneNewActivity> editSceneInjector;
    /**
     * Supplies BillSearchPresenter; both kmInjector and kotlinActivityInjector are built over this
     * same provider.
     */
    public Provider<BillSearchPresenter> kmPresenterProvider;
    public MembersInjector<BaseMvpActivity<BillSearchPresenter>> kmInjector;
    public MembersInjector<OrderSearchActivity> orderSearchInjector;
    public MembersInjector<BaseMvpKtActivity<BillListView, BillSearchPresenter, MeBinding>> kotlinActivityInjector;
    public MembersInjector<KotlinMvpActivity> kotlinMvpInjector;

    /**
     * Public, but only build checks that the modules are set; calling the constructor directly
     * skips those checks.
     */
    public DaggerActivityComponent(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(OrderSearchActivity activity) {
        orderSearchInjector.injectMembers(activity);
    }

    @Override
    public void inject(KotlinMvpActivity activity) {
        kotlinMvpInjector.injectMembers(activity);
    }

    @Override
    public void inject(EditSceneNewActivity activity) {
        editSceneInjector.injectMembers(activity);
    }

    /**
     * The order of the steps matters: each field is built from one assigned earlier, for example
     * searchInjector needs searchPresenterProvider, so moving a line up would pass a null
     * provider.
     */
    public final void initialize(final Builder builder) {
        this.appProvider = new Factory<App>() {
            // The AppComponent is read from the builder once, when this provider is created;
            // setting a different one on the builder later has no effect here.
            public final AppComponent appComponent = Builder.getAppComponent(builder);
            @Override
            public App get() {
                App context = appComponent.getContext();
                if (context == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return context;
            }
        };
        // noOp means the presenter gets no member injection beyond what its factory does with
        // appProvider.
        this.searchPresenterProvider = SceneEditPresenterFactory.create(MembersInjectors.noOp(), appProvider);
        this.searchInjector =
                MvpActivityMembersInjector.create(MembersInjectors.noOp(),
                        searchPresenterProvider);
        // EditSceneNewActivity gets only the members set by the BaseMvpActivity injector.
        this.editSceneInjector = MembersInjectors.delegatingTo(searchInjector);
        this.kmPresenterProvider = BillSearchPresenterFactory.create(MembersInjectors.noOp(), appProvider);
        this.kmInjector =
                MvpActivityMembersInjector.create(MembersInjectors.noOp(),
                        kmPresenterProvider);
        this.orderSearchInjector = MembersInjectors.delegatingTo(kmInjector);
        this.kotlinActivityInjector =
                MvpKtActivityMembersInjector.create(MembersInjectors.noOp(), kmPresenterProvider);
        // KotlinMvpActivity is filled through the BaseMvpKtActivity injector, with
        // BillSearchPresenter from kmPresenterProvider.
        this.kotlinMvpInjector = MembersInjectors.delegatingTo(kotlinActivityInjector);
    }

    public static final class Builder {
        public ActivityModule activityModule;
        public AppComponent appComponent;

        public Builder() {
        }

        public static AppComponent getAppComponent(Builder builder) {
            return builder.appComponent;
        }

        /**
         * Both the ActivityModule and the AppComponent must be set first; either missing throws
         * IllegalStateException here rather than failing later in initialize.
         */
        public ActivityComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException("activityModule must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException("appComponent must be set");
            }
            return new DaggerActivityComponent(this);
        }

        /**
         * A null argument is rejected at once, so the error names the argument instead of
         * surfacing later in build.
         */
        public Builder setActivityModule(ActivityModule activityModule) {
            if (activityModule == null) {
                throw new NullPointerException("activityModule");
            }
            this.activityModule = activityModule;
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            if (appComponent == null) {
                throw new NullPointerException("appComponent");
            }
            this.appComponent = appComponent;
            return this;
        }

    }
}
