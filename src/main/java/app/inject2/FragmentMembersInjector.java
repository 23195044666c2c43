package app.inject2;

import com.eltalix.tellarix.fragment.BaseLazyFragment;
import com.eltalix.tellarix.fragment.BaseMvpFragment;

import app.base.MvpPresenter;

import i.a;

public final class FragmentMembersInjector<T extends MvpPresenter> implements a<BaseMvpFragment<T>> {
  public final a<BaseLazyFragment> superInjector;

  public final k.a.a<T> presenterProvider;

  public FragmentMembersInjector(a<BaseLazyFragment> superInjector, k.a.a<T> presenterProvider) {
    this.superInjector = superInjector;
    this.presenterProvider = presenterProvider;
  }

  public static <T extends MvpPresenter> a<BaseMvpFragment<T>> create(
      a<BaseLazyFragment> superInjector, k.a.a<T> presenterProvider) {
    return new FragmentMembersInjector<T>(superInjector, presenterProvider);
  }

  @Override
  public void a(BaseMvpFragment<T> instance) {
    // A null fragment is rejected up front, so the failure names the cause instead of surfacing
    // inside the chained call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The chained call runs on the same instance first. The presenter field is assigned last, from
    // presenterProvider on every call.
    superInjector.a(instance);
    instance.presenter = presenterProvider.get();
  }
}
