/*
 * Connects TicketFragment to the Dagger object graph. attach asks the linker for the client
 * binding and for the members binding of BaseNoCacheFragment, and getDependencies reports both as
 * member-injection dependencies. injectMembers sets the client field and then lets the base
 * binding fill the inherited fields. get builds a fresh fragment and injects it, so attach has to
 * run before either of them.
 */
package com.mironor.app.ui.fragment;

import com.mironor.app.net.WukongClient;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

public final class TicketFragment$$InjectAdapter extends Binding<TicketFragment> implements MembersInjector<TicketFragment>, Provider<TicketFragment> {
  private Binding<WukongClient> clientBinding;
  private Binding<BaseNoCacheFragment> baseBinding;

  public TicketFragment$$InjectAdapter() {
    super("com.mironor.app.ui.fragment.TicketFragment", "members/com.mironor.app.ui.fragment.TicketFragment", false, TicketFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    clientBinding = (Binding<WukongClient>) linker.requestBinding("com.mironor.app.net.WukongClient", TicketFragment.class, getClass().getClassLoader());
    baseBinding = (Binding<BaseNoCacheFragment>) linker.requestBinding("members/com.mironor.app.ui.fragment.BaseNoCacheFragment", TicketFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(clientBinding);
    injectMembersBindings.add(baseBinding);
  }

  @Override
  public TicketFragment get() {
    TicketFragment result = new TicketFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TicketFragment object) {
    object.client = clientBinding.get();
    // The fragment's own field is set first, then the base binding fills the fields declared in
    // BaseNoCacheFragment.
    baseBinding.injectMembers(object);
  }

}
