package app.presenter;

import com.eltalix.tellarix.app.App;

/**
 * Builds a new BillSearchPresenter on every get(). No instance is cached.
 */
public final class BillSearchPresenterFactory implements i.b.a<BillSearchPresenter> {
  public final i.a<BillSearchPresenter> membersInjector;

  public final k.a.a<App> appProvider;

  public BillSearchPresenterFactory(i.a<BillSearchPresenter> membersInjector, k.a.a<App> appProvider) {
    this.membersInjector = membersInjector;
    this.appProvider = appProvider;
  }

  @Override
  public BillSearchPresenter get() {
    BillSearchPresenter instance = new BillSearchPresenter(appProvider.get());
    // The instance goes to membersInjector after construction, because the constructor keeps
    // nothing.
    membersInjector.a(instance);
    return instance;
  }

  public static i.b.a<BillSearchPresenter> create(i.a<BillSearchPresenter> membersInjector,
      k.a.a<App> appProvider) {
    return new BillSearchPresenterFactory(membersInjector, appProvider);
  }
}
