/*
 * Wires fragment injection in the same way as activities. The Builder requires a FragmentModule
 * and an AppComponent, and initialize builds, for each of five fragment types, a presenter
 * provider from the App provider, a FragmentMembersInjector over it, and a delegating injector
 * that the matching inject method calls. Pairings: OrderStatusFragment with OrderListPresenter,
 * AlarmListFragment with AlarmListPresenter, BillQueryListFragment with BillQueryListPresenter,
 * RefundStatusFragment with RefundListPresenter, SmartPageNewFragment with
 * HardwareControlPresenter. Take the pairings from initialize, because the field names follow a
 * different pattern.
 */
package app.base;

import com.eltalix.tellarix.app.App;
import com.eltalix.tellarix.fragment.BaseMvpFragment;
import com.eltalix.tellarix.fragment.alarm.AlarmListFragment;
import com.eltalix.tellarix.fragment.home.SmartPageNewFragment;
import com.eltalix.tellarix.fragment.pay.BillQueryListFragment;
import com.eltalix.tellarix.fragment.pay.OrderStatusFragment;
import com.eltalix.tellarix.fragment.pay.RefundStatusFragment;

import app.inject2.FragmentMembersInjector;
import app.presenter.AlarmListPresenter;
import app.presenter.AlarmListPresenterFactory;
import app.presenter.BillQueryListPresenter;
import app.presenter.BillQueryListPresenterFactory;
import app.presenter.HardwareControlPresenter;
import app.presenter.HardwareControlPresenterFactory;
import app.presenter.OrderListPresenter;
import app.presenter.OrderListPresenterFactory;
import app.presenter.RefundListPresenter;
import app.presenter.RefundListPresenterFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Reads App from the AppComponent on every get call and throws if it returns null.
   */
  public Provider<App> appProvider;
  public Provider<HardwareControlPresenter> fragmentPresenterProvider;
  /**
   * Carries HardwareControlPresenter and backs smartPageInjector, which serves
   * SmartPageNewFragment.
   */
  public MembersInjector<BaseMvpFragment<HardwareControlPresenter>> orderStatusInjector;
  public MembersInjector<SmartPageNewFragment> smartPageInjector;
  public Provider<AlarmListPresenter> presenterProvider;
  public MembersInjector<BaseMvpFragment<AlarmListPresenter>> alarmInjectorProvider;
  public MembersInjector<AlarmListFragment> alarmInjector;
  public Provider<BillQueryListPresenter> presenterProvider2;
  public MembersInjector<BaseMvpFragment<BillQueryListPresenter>> billInjectorProvider;
  public MembersInjector<BillQueryListFragment> billInjector;
  public Provider<OrderListPresenter> presenterProvider3;
  public MembersInjector<BaseMvpFragment<OrderListPresenter>> refundInjectorProvider;
  /**
   * Delegates to refundInjectorProvider, which carries OrderListPresenter, and is the injector
   * that OrderStatusFragment uses.
   */
  public MembersInjector<OrderStatusFragment> orderStatusInjectorRef;
  public Provider<RefundListPresenter> presenterProvider4;
  public MembersInjector<BaseMvpFragment<RefundListPresenter>> smartInjectorProvider;
  /**
   * Delegates to smartInjectorProvider, which carries RefundListPresenter, for
   * RefundStatusFragment.
   */
  public MembersInjector<RefundStatusFragment> refundInjector;

  public DaggerFragmentComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(OrderStatusFragment fragment) {
    orderStatusInjectorRef.injectMembers(fragment);
  }

  @Override
  public void inject(AlarmListFragment fragment) {
    alarmInjector.injectMembers(fragment);
  }

  @Override
  public void inject(BillQueryListFragment fragment) {
    billInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RefundStatusFragment fragment) {
    refundInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SmartPageNewFragment fragment) {
    smartPageInjector.injectMembers(fragment);
  }

  /**
   * Each group of three lines must keep its order of presenter provider, then injector, then
   * delegate, because every step reads the field assigned just before it.
   */
  public final void initialize(final Builder builder) {
    this.appProvider = new Factory<App>() {
      // The component is taken from the builder once, when this provider is created.
      public final AppComponent appComponent = Builder.getAppComponent(builder);
      @Override public App get() {
        App context = appComponent.getContext();
        if (context == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return context;
      }
    };
    // noOp leaves the presenter with no member injection beyond its factory's use of appProvider.
    this.fragmentPresenterProvider = HardwareControlPresenterFactory.create(MembersInjectors.noOp(), appProvider);
    this.orderStatusInjector =
        FragmentMembersInjector.create(MembersInjectors.noOp(),
                fragmentPresenterProvider);
    this.smartPageInjector = MembersInjectors.delegatingTo(orderStatusInjector);
    this.presenterProvider = AlarmListPresenterFactory.create(MembersInjectors.noOp(), appProvider);
    this.alarmInjectorProvider =
        FragmentMembersInjector.create(MembersInjectors.noOp(),
                presenterProvider);
    this.alarmInjector = MembersInjectors.delegatingTo(alarmInjectorProvider);
    this.presenterProvider2 = BillQueryListPresenterFactory.create(MembersInjectors.noOp(), appProvider);
    this.billInjectorProvider =
        FragmentMembersInjector.create(MembersInjectors.noOp(),
                presenterProvider2);
    this.billInjector = MembersInjectors.delegatingTo(billInjectorProvider);
    this.presenterProvider3 = OrderListPresenterFactory.create(MembersInjectors.noOp(), appProvider);
    this.refundInjectorProvider =
        FragmentMembersInjector.create(MembersInjectors.noOp(),
                presenterProvider3);
    this.orderStatusInjectorRef = MembersInjectors.delegatingTo(refundInjectorProvider);
    this.presenterProvider4 = RefundListPresenterFactory.create(MembersInjectors.noOp(), appProvider);
    this.smartInjectorProvider =
        FragmentMembersInjector.create(MembersInjectors.noOp(),
                presenterProvider4);
    this.refundInjector = MembersInjectors.delegatingTo(smartInjectorProvider);
  }

  public static final class Builder {
    public FragmentModule fragmentModule;
    public AppComponent appComponent;

    public Builder() {
    }

    public static AppComponent getAppComponent(Builder builder) {
      return builder.appComponent;
    }

    /**
     * Both the FragmentModule and the AppComponent must be set first, otherwise this throws
     * IllegalStateException before any provider is built.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException("fragmentModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * A null argument is rejected immediately, with the argument named in the exception.
     */
    public Builder setFragmentModule(FragmentModule fragmentModule) {
      if (fragmentModule == null) {
        throw new NullPointerException("fragmentModule");
      }
      this.fragmentModule = fragmentModule;
      return this;
    }

    /**
     * Rejects null at once, so the error is raised here and not inside initialize.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
