/*
 * Dagger factory that creates a HardwareControlPresenter with the App from appProvider and then
 * injects its members.
 */
package app.presenter;

import com.eltalix.tellarix.app.App;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class HardwareControlPresenterFactory implements Factory<HardwareControlPresenter> {
  public final MembersInjector<HardwareControlPresenter> membersInjector;

  public final Provider<App> appProvider;

  public HardwareControlPresenterFactory(
      MembersInjector<HardwareControlPresenter> membersInjector, Provider<App> appProvider) {
    this.membersInjector = membersInjector;
    this.appProvider = appProvider;
  }

  @Override
  public HardwareControlPresenter get() {
    // Each get builds a new presenter, so its floorShops and equipments fields start out null.
    HardwareControlPresenter instance = new HardwareControlPresenter(appProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static creator; it only stores both arguments in a new factory.
   */
  public static Factory<HardwareControlPresenter> create(
      MembersInjector<HardwareControlPresenter> membersInjector, Provider<App> appProvider) {
    return new HardwareControlPresenterFactory(membersInjector, appProvider);
  }
}
