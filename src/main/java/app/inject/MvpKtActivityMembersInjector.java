/*
 * Injects an MVP activity that is also typed by a view binding. The BaseKtActivity<BD> injector
 * fills the inherited fields first, then the presenter field is set from the provider. The type
 * parameters tie the presenter's view type V to the activity and keep BD the same for the activity
 * and its base injector.
 */
package app.inject;

import com.eltalix.tellarix.activity.BaseKtActivity;
import com.eltalix.tellarix.activity.BaseMvpKtActivity;

import androidx.viewbinding.ViewBinding;

import app.base.ContextHost;
import app.base.MvpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MvpKtActivityMembersInjector<V extends ContextHost,
        T extends MvpPresenter<V>,
        BD extends ViewBinding>
        implements MembersInjector<BaseMvpKtActivity<V, T, BD>> {
    private final MembersInjector<BaseKtActivity<BD>> superInjector;
    private final Provider<T> presenterProvider;

    public MvpKtActivityMembersInjector(MembersInjector<BaseKtActivity<BD>> baseKtActivityMembersInjector,
                                        Provider<T> presenterProvider) {
        this.superInjector = baseKtActivityMembersInjector;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory that only calls the constructor. Its type parameters are inferred from the
     * arguments and the target type.
     */
    public static <V extends ContextHost,
            T extends MvpPresenter<V>,
            BD extends ViewBinding> MembersInjector<BaseMvpKtActivity<V, T, BD>> create(
            MembersInjector<BaseKtActivity<BD>> baseKtActivityMembersInjector,
            Provider<T> presenterProvider) {
        return new MvpKtActivityMembersInjector<V, T, BD>(baseKtActivityMembersInjector,
                presenterProvider);
    }

    @Override
    public void injectMembers(BaseMvpKtActivity<V, T, BD> instance) {
        // Null is rejected with a NullPointerException before any injection, so no field is
        // written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            superInjector.injectMembers(instance);
            // Set after the base injection, with one provider lookup per call.
            instance.presenter = presenterProvider.get();
        }
    }
}
