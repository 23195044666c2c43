/*
 * Dagger factory for AlarmListPresenter. Each get() builds a new presenter from the provided App,
 * runs the members injector on it, and returns it.
 */
package app.presenter;

import com.eltalix.tellarix.app.App;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AlarmListPresenterFactory implements Factory<AlarmListPresenter> {
    public final MembersInjector<AlarmListPresenter> membersInjector;

    /**
     * Read on every get(), so an App is fetched for each presenter created.
     */
    public final Provider<App> appProvider;

    public AlarmListPresenterFactory(MembersInjector<AlarmListPresenter> membersInjector, Provider<App> appProvider) {
        this.membersInjector = membersInjector;
        this.appProvider = appProvider;
    }

    @Override
    public AlarmListPresenter get() {
        // membersInjector.injectMembers runs after construction and before return, so the constructor cannot
        // rely on anything that call provides.
        AlarmListPresenter instance = new AlarmListPresenter(appProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static entry point that wraps both arguments in a new factory.
     */
    public static Factory<AlarmListPresenter> create(MembersInjector<AlarmListPresenter> membersInjector, Provider<App> appProvider) {
        return new AlarmListPresenterFactory(membersInjector, appProvider);
    }
}
