/*
 * Fills the fields of an MVP activity for Dagger. injectMembers first hands the instance to the
 * base activity injector, then sets its presenter from the provider, so inherited fields are
 * filled before the presenter.
 */
package app.inject;

import com.eltalix.tellarix.activity.BaseActivity;
import com.eltalix.tellarix.activity.BaseMvpActivity;

import app.base.MvpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MvpActivityMembersInjector<T extends MvpPresenter> implements MembersInjector<BaseMvpActivity<T>> {
    private final MembersInjector<BaseActivity> superInjector;
    private final Provider<T> presenterProvider;

    public MvpActivityMembersInjector(MembersInjector<BaseActivity> baseActivityMembersInjector, Provider<T> presenterProvider) {
        this.superInjector = baseActivityMembersInjector;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory that only calls the constructor.
     */
    public static <T extends MvpPresenter> MembersInjector<BaseMvpActivity<T>> create(MembersInjector<BaseActivity> baseActivityMembersInjector, Provider<T> presenterProvider) {
        return new MvpActivityMembersInjector<T>(baseActivityMembersInjector, presenterProvider);
    }

    @Override
    public void injectMembers(BaseMvpActivity<T> instance) {
        // A null instance throws a NullPointerException before either injector runs, so nothing is
        // half-written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            superInjector.injectMembers(instance);
            // The provider is asked once per call. Whether it returns a new presenter depends on
            // how that provider is bound.
            instance.presenter = presenterProvider.get();
        }
    }
}
