package app.presenter;

import com.eltalix.tellarix.app.App;

public final class AlarmListPresenterFactory implements i.b.a<AlarmListPresenter> {
    public final i.a<AlarmListPresenter> membersInjector;

    public final k.a.a<App> appProvider;

    public AlarmListPresenterFactory(i.a<AlarmListPresenter> membersInjector, k.a.a<App> appProvider) {
        this.membersInjector = membersInjector;
        this.appProvider = appProvider;
    }

    @Override
    public AlarmListPresenter get() {
        // membersInjector.a runs after construction and before return, so the constructor cannot
        // rely on anything that call provides.
        AlarmListPresenter instance = new AlarmListPresenter(appProvider.get());
        membersInjector.a(instance);
        return instance;
    }

    /**
     * Every get() on the returned factory builds a new presenter.
     */
    public static i.b.a<AlarmListPresenter> create(i.a<AlarmListPresenter> membersInjector, k.a.a<App> appProvider) {
        return new AlarmListPresenterFactory(membersInjector, appProvider);
    }
}
