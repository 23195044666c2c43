/*
 * Builds RefundListPresenter instances for dependency injection. get() constructs one with the App
 * from the provider and then runs the members injector on it, so injected members are filled in
 * only after construction. The static create() wraps both collaborators in a new factory.
 */
package app.presenter;

import com.eltalix.tellarix.app.App;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RefundListPresenterFactory implements Factory<RefundListPresenter> {
  public final MembersInjector<RefundListPresenter> membersInjector;

  public final Provider<App> appProvider;

  public RefundListPresenterFactory(
      MembersInjector<RefundListPresenter> membersInjector, Provider<App> appProvider) {
    this.membersInjector = membersInjector;
    this.appProvider = appProvider;
  }

  @Override
  public RefundListPresenter get() {
    RefundListPresenter instance = new RefundListPresenter(appProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RefundListPresenter> create(
      MembersInjector<RefundListPresenter> membersInjector, Provider<App> appProvider) {
    return new RefundListPresenterFactory(membersInjector, appProvider);
  }
}
