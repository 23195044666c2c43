/*
 * Dagger members injector for BaseMvpFragment. It first runs the BaseLazyFragment injector on the
 * instance, then assigns the presenter field from the provider.
 */
package app.inject2;

import com.eltalix.tellarix.fragment.BaseLazyFragment;
import com.eltalix.tellarix.fragment.BaseMvpFragment;

import app.base.MvpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentMembersInjector<T extends MvpPresenter> implements MembersInjector<BaseMvpFragment<T>> {
  public final MembersInjector<BaseLazyFragment> superInjector;

  public final Provider<T> presenterProvider;

  public FragmentMembersInjector(MembersInjector<BaseLazyFragment> superInjector, Provider<T> presenterProvider) {
    this.superInjector = superInjector;
    this.presenterProvider = presenterProvider;
  }

  public static <T extends MvpPresenter> MembersInjector<BaseMvpFragment<T>> create(
      MembersInjector<BaseLazyFragment> superInjector, Provider<T> presenterProvider) {
    return new FragmentMembersInjector<T>(superInjector, presenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpFragment<T> instance) {
    // Null instances are rejected before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before the presenter is set, and each call takes a fresh
    // get() from presenterProvider.
    superInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }
}
