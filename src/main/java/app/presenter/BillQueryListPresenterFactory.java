package app.presenter;

import com.eltalix.tellarix.app.App;

public final class BillQueryListPresenterFactory implements i.b.a<BillQueryListPresenter> {
    public final i.a<BillQueryListPresenter> membersInjector;
    public final k.a.a<App> appProvider;

    public BillQueryListPresenterFactory(i.a<BillQueryListPresenter> membersInjector, k.a.a<App> appProvider) {
        this.membersInjector = membersInjector;
        this.appProvider = appProvider;
    }

    @Override
    public BillQueryListPresenter get() {
        // membersInjector.a runs after construction and before return, so the constructor cannot
        // rely on anything that call provides.
        BillQueryListPresenter instance = new BillQueryListPresenter(appProvider.get());
        membersInjector.a(instance);
        return instance;
    }

    /**
     * Every get() on the returned factory builds a new presenter.
     */
    public static i.b.a<BillQueryListPresenter> create(i.a<BillQueryListPresenter> membersInjector, k.a.a<App> appProvider) {
        return new BillQueryListPresenterFactory(membersInjector, appProvider);
    }
}
