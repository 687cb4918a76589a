package com.mironor.app.ui.activity;

import com.mironor.app.net.WukongClient;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<ProductDetailActivity>} that creates {@code ProductDetailActivity} instances
 * and injects their members via {@link #injectMembers(ProductDetailActivity)}.
 */
public final class ProductDetailActivity$$InjectAdapter extends Binding<ProductDetailActivity>
    implements Provider<ProductDetailActivity>, MembersInjector<ProductDetailActivity> {
  /**
   * These bindings stay null until attach runs, and injectMembers depends on them.
   */
  private Binding<WukongClient> wukongClient;
  private Binding<TopBarActivity> supertype;

  public ProductDetailActivity$$InjectAdapter() {
    // The second key, prefixed "members/", is the members-injection key. The false flag marks this
    // binding as not a singleton.
    super("com.mironor.app.ui.activity.ProductDetailActivity", "members/com.mironor.app.ui.activity.ProductDetailActivity", false, ProductDetailActivity.class);
  }

  /**
   * Links this {@code Binding} to other {@link Binding}s. If this {@code Binding}'s type is
   * assignable from other bindings, the supertype binding should be included in {@code attach}
   * so it can be {@link #injectMembers injected}.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    wukongClient = (Binding<WukongClient>) linker.requestBinding("com.mironor.app.net.WukongClient", ProductDetailActivity.class, getClass().getClassLoader());
    // The supertype is requested by its members key so TopBarActivity's own fields get injected
    // too.
    supertype = (Binding<TopBarActivity>) linker.requestBinding("members/com.mironor.app.ui.activity.TopBarActivity", ProductDetailActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Adds this {@code Binding}'s dependencies, including the supertype binding, to
   * {@code injectMembersBindings}.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(wukongClient);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ProductDetailActivity get() {
    // Each call creates and injects a new instance.
    ProductDetailActivity result = new ProductDetailActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ProductDetailActivity object) {
    // The own field is set first, then the supertype fields. Both bindings must already be
    // attached.
    object.wukongClient = wukongClient.get();
    supertype.injectMembers(object);
  }

}
