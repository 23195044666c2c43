/*
 * Dagger factory that builds a BillSearchPresenter from the App supplied by appProvider and then
 * runs member injection on it.
 */
package app.presenter;

import com.eltalix.tellarix.app.App;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BillSearchPresenterFactory implements Factory<BillSearchPresenter> {
  public final MembersInjector<BillSearchPresenter> membersInjector;

  public final Provider<App> appProvider;

  public BillSearchPresenterFactory(MembersInjector<BillSearchPresenter> membersInjector, Provider<App> appProvider) {
    this.membersInjector = membersInjector;
    this.appProvider = appProvider;
  }

  @Override
  public BillSearchPresenter get() {
    // The constructor runs before injectMembers, so injected members are not yet set while it
    // executes.
    BillSearchPresenter instance = new BillSearchPresenter(appProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static creator; it only stores both arguments and does not call either provider.
   */
  public static Factory<BillSearchPresenter> create(MembersInjector<BillSearchPresenter> membersInjector,
      Provider<App> appProvider) {
    return new BillSearchPresenterFactory(membersInjector, appProvider);
  }
}
