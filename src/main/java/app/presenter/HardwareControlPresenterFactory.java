package app.presenter;

import com.eltalix.tellarix.app.App;

/**
 * Builds a new HardwareControlPresenter on every get(). No instance is cached.
 */
public final class HardwareControlPresenterFactory implements i.b.a<HardwareControlPresenter> {
  public final i.a<HardwareControlPresenter> membersInjector;

  public final k.a.a<App> appProvider;

  public HardwareControlPresenterFactory(
      i.a<HardwareControlPresenter> membersInjector, k.a.a<App> appProvider) {
    this.membersInjector = membersInjector;
    this.appProvider = appProvider;
  }

  @Override
  public HardwareControlPresenter get() {
    HardwareControlPresenter instance = new HardwareControlPresenter(appProvider.get());
    // The instance goes to membersInjector after construction, because the constructor keeps
    // nothing from the App it receives.
    membersInjector.a(instance);
    return instance;
  }

  public static i.b.a<HardwareControlPresenter> create(
      i.a<HardwareControlPresenter> membersInjector, k.a.a<App> appProvider) {
    return new HardwareControlPresenterFactory(membersInjector, appProvider);
  }
}
