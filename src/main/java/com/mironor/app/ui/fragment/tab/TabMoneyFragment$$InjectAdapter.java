/*
 * Connects TabMoneyFragment to the Dagger object graph. attach asks the linker for the client, the
 * account and the members binding of BaseCacheFragment, and getDependencies reports all three as
 * member-injection dependencies. injectMembers fills the two own fields from their bindings and
 * then hands the object to the base binding for the inherited fields. get creates a fresh fragment
 * and injects it, so attach has to be called before get or injectMembers.
 */
package com.mironor.app.ui.fragment.tab;

import com.mironor.app.model.Account;
import com.mironor.app.net.WukongClient;
import com.mironor.app.ui.fragment.BaseCacheFragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class TabMoneyFragment$$InjectAdapter extends Binding<TabMoneyFragment> implements MembersInjector<TabMoneyFragment>, Provider<TabMoneyFragment> {
  private Binding<WukongClient> clientBinding;
  private Binding<Account> accountBinding;
  private Binding<BaseCacheFragment> baseBinding;

  public TabMoneyFragment$$InjectAdapter() {
    super("com.mironor.app.ui.fragment.tab.TabMoneyFragment", "members/com.mironor.app.ui.fragment.tab.TabMoneyFragment", false, TabMoneyFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    clientBinding = (Binding<WukongClient>) linker.requestBinding("com.mironor.app.net.WukongClient", TabMoneyFragment.class, getClass().getClassLoader());
    accountBinding = (Binding<Account>) linker.requestBinding("com.mironor.app.model.Account", TabMoneyFragment.class, getClass().getClassLoader());
    baseBinding = (Binding<BaseCacheFragment>) linker.requestBinding("members/com.mironor.app.ui.fragment.BaseCacheFragment", TabMoneyFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(clientBinding);
    injectMembersBindings.add(accountBinding);
    injectMembersBindings.add(baseBinding);
  }

  @Override
  public TabMoneyFragment get() {
    TabMoneyFragment result = new TabMoneyFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TabMoneyFragment object) {
    object.client = clientBinding.get();
    object.account = accountBinding.get();
    // Runs after the own fields are set, so the BaseCacheFragment fields are filled last.
    baseBinding.injectMembers(object);
  }

}
