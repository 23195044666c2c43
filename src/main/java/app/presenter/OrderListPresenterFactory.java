/*
 * Builds OrderListPresenter instances for dependency injection. get() constructs one with the App
 * taken from the provider and then runs the members injector on it, so injected members are set
 * only after the constructor returns. create() wraps the two collaborators in a new factory.
 */
package app.presenter;

import com.eltalix.tellarix.app.App;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderListPresenterFactory implements Factory<OrderListPresenter> {
  public final MembersInjector<OrderListPresenter> membersInjector;

  public final Provider<App> appProvider;

  public OrderListPresenterFactory(
      MembersInjector<OrderListPresenter> membersInjector, Provider<App> appProvider) {
    this.membersInjector = membersInjector;
    this.appProvider = appProvider;
  }

  @Override
  public OrderListPresenter get() {
    OrderListPresenter instance = new OrderListPresenter(appProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OrderListPresenter> create(
      MembersInjector<OrderListPresenter> membersInjector, Provider<App> appProvider) {
    return new OrderListPresenterFactory(membersInjector, appProvider);
  }
}
