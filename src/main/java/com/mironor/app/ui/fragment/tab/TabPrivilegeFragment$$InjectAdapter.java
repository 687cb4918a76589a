/*
 * Wires Dagger injection for TabPrivilegeFragment. attach asks the Linker for bindings of
 * WukongClient, Account and the members of BaseCacheFragment, and getDependencies reports all
 * three as members-injection dependencies. injectMembers fills the fragment's two fields and then
 * hands the object to the superclass binding. attach has to run before get or injectMembers,
 * because the three binding fields stay null until then.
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

/**
 * Binding
 *
 */
public final class TabPrivilegeFragment$$InjectAdapter extends Binding<TabPrivilegeFragment> implements MembersInjector<TabPrivilegeFragment>, Provider<TabPrivilegeFragment> {
  private Binding<WukongClient> wukongClient;
  private Binding<Account> account;
  private Binding<BaseCacheFragment> supertype;

  public TabPrivilegeFragment$$InjectAdapter() {
    // The first key is the provide key and the second is the members key; false marks the binding
    // as not a singleton, so each get call builds a new fragment.
    super("com.mironor.app.ui.fragment.tab.TabPrivilegeFragment", "members/com.mironor.app.ui.fragment.tab.TabPrivilegeFragment", false, TabPrivilegeFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    wukongClient = (Binding<WukongClient>) linker.requestBinding("com.mironor.app.net.WukongClient", TabPrivilegeFragment.class, getClass().getClassLoader());
    account = (Binding<Account>) linker.requestBinding("com.mironor.app.model.Account", TabPrivilegeFragment.class, getClass().getClassLoader());
    // The supertype is requested by its members key, so the call returns a binding that injects
    // BaseCacheFragment's own fields rather than one that provides an instance.
    supertype = (Binding<BaseCacheFragment>) linker.requestBinding("members/com.mironor.app.ui.fragment.BaseCacheFragment", TabPrivilegeFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(wukongClient);
    injectMembersBindings.add(account);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TabPrivilegeFragment get() {
    // get builds the fragment through its no-arg constructor and injects it right away, so a
    // provided fragment already has both fields set.
    TabPrivilegeFragment result = new TabPrivilegeFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TabPrivilegeFragment object) {
    object.wukongClient = wukongClient.get();
    object.account = account.get();
    // This class's fields are set first and the superclass members last.
    supertype.injectMembers(object);
  }

}
