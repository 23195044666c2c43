/*
 * Dagger factory for BillQueryListPresenter. Each get() constructs a new presenter from the
 * provided App, applies the members injector, then returns it.
 */
package app.presenter;

import com.eltalix.tellarix.app.App;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BillQueryListPresenterFactory implements Factory<BillQueryListPresenter> {
    public final MembersInjector<BillQueryListPresenter> membersInjector;
    /**
     * Queried on every get(), although the presenter constructor ignores the App it receives.
     */
    public final Provider<App> appProvider;

    public BillQueryListPresenterFactory(MembersInjector<BillQueryListPresenter> membersInjector, Provider<App> appProvider) {
        this.membersInjector = membersInjector;
        this.appProvider = appProvider;
    }

    @Override
    public BillQueryListPresenter get() {
        // membersInjector.injectMembers runs after construction and before return, so the constructor cannot
        // rely on anything that call provides.
        BillQueryListPresenter instance = new BillQueryListPresenter(appProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static helper that wraps both arguments in a new factory.
     */
    public static Factory<BillQueryListPresenter> create(MembersInjector<BillQueryListPresenter> membersInjector, Provider<App> appProvider) {
        return new BillQueryListPresenterFactory(membersInjector, appProvider);
    }
}
