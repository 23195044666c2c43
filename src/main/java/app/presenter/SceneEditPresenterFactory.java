/*
 * Builds SceneEditPresenter instances for dependency injection. get() constructs one with the App
 * from the provider and then runs the members injector on it, so injected members are only present
 * after construction. The static create() returns a new factory holding the two given
 * collaborators.
 */
package app.presenter;

import com.eltalix.tellarix.app.App;

import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SceneEditPresenterFactory implements Factory<SceneEditPresenter> {
    public final MembersInjector<SceneEditPresenter> membersInjector;
    public final Provider<App> appProvider;

    public SceneEditPresenterFactory(MembersInjector<SceneEditPresenter> membersInjector, Provider<App> appProvider) {
        this.membersInjector = membersInjector;
        this.appProvider = appProvider;
    }

    @Override
    public SceneEditPresenter get() {
        SceneEditPresenter instance = new SceneEditPresenter(appProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<SceneEditPresenter> create(MembersInjector<SceneEditPresenter> membersInjector, Provider<App> appProvider) {
        return new SceneEditPresenterFactory(membersInjector, appProvider);
    }
}
