/*
 * Dependency graph for hybrid pages, built on Dagger: builder() requires a RepositoryComponent,
 * and build() creates the implementation, whose constructor wires every provider once in
 * initialize. Repository providers delegate to the RepositoryComponent on each get(), while other
 * dependencies come from module factory create() calls. Later, inject fills a
 * HybridPagesFeatureImpl.EntryPoint with an assisted feature factory, or a HybridPageFragment with
 * a ViewModelFactory. Nothing here wraps a provider in a caching scope, so each get() asks the
 * underlying factory again.
 */
package co.belvirex.hybridpages.di;

import androidx.lifecycle.ViewModel;

import co.belvirex.app.di.app.AnalyticsModule_Companion_ProvidesAnalyticsHelperFactory;
import co.belvirex.app.di.app.LoggingModule_Companion_ProvidesLogHelperFactory;
import co.belvirex.app.di.app.RepositoryComponent;
import co.belvirex.app.di.app.ResourcesModule_Companion_ProvidesResourceRepositoryFactory;
import co.belvirex.app.di.app.ShopifyModule_Companion_ProvidesProductsDataSourceFactory;
import co.belvirex.app.di.app.ShopifyModule_Companion_ProvidesShopifyStoreRepositoryFactory;
import co.belvirex.app.di.app.ShopifyModule_Companion_ProvidesShopifyVariantsDataSourceFactory;
import co.belvirex.app.di.app.BelvirexModule_Companion_ProvidesBelvirexConfigurationFactory;
import co.belvirex.app.di.app.UserModule_Companion_ProvidesUserRepositoryFactory;
import co.belvirex.app.di.app.ViewModelFactory;
import co.belvirex.app.di.app.ViewModelFactory_Factory;
import co.belvirex.app.utils.helpers.CustomBlockCartItemsHelper;
import co.belvirex.app.utils.helpers.CustomBlockCartItemsHelper_Factory;
import co.belvirex.app.utils.repositories.cart.CartRepositoryInterface;
import co.belvirex.app.utils.repositories.checkout.CheckoutRepositoryInterface;
import co.belvirex.app.utils.repositories.subscriptions.SubscriptionProductsRepositoryInterface;
import co.belvirex.app.utils.usecases.cart.AddItemsToCartUseCase;
import co.belvirex.app.utils.usecases.cart.AddItemsToCartUseCase_Factory;
import co.belvirex.app.utils.usecases.customblock.AddToCartFromCustomBlockUseCase;
import co.belvirex.app.utils.usecases.customblock.AddToCartFromCustomBlockUseCase_Factory;
import co.belvirex.app.utils.usecases.customblock.RemoveCustomBlockCartItemsUseCase;
import co.belvirex.app.utils.usecases.customblock.RemoveCustomBlockCartItemsUseCase_Factory;
import co.belvirex.commondomain.interfaces.AddToCartFromCustomBlockUseCaseInterface;
import co.belvirex.commondomain.interfaces.RemoveCustomBlockCartItemsUseCaseInterface;
import co.belvirex.commondomain.usecases.UrlFieldSubstitutionUseCase;
import co.belvirex.commondomain.usecases.UrlFieldSubstitutionUseCase_Factory;
import co.belvirex.commonservicesapi.repositories.PagesRepositoryInterface;
import co.belvirex.hybridpages.ui.HybridPageFragment;
import co.belvirex.hybridpages.ui.HybridPageFragment_MembersInjector;
import co.belvirex.hybridpages.ui.HybridPageViewModel;
import co.belvirex.hybridpages.ui.HybridPageViewModel_Factory;

import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerHybridPagesInternalGraphComponent {
  private DaggerHybridPagesInternalGraphComponent() {
  }

  /**
   * The only way to obtain a component; the builder must receive a RepositoryComponent before
   * build().
   */
  public static HybridPagesInternalGraphComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements HybridPagesInternalGraphComponent.Builder {
    private RepositoryComponent repositoryComponent;

    @Override
    public Builder repositoryComponent(RepositoryComponent component) {
      // Null is rejected here at once rather than later at build().
      this.repositoryComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public HybridPagesInternalGraphComponent build() {
      // Fails when repositoryComponent(...) was never called, so the component never starts with
      // missing repositories.
      Preconditions.checkBuilderRequirement(repositoryComponent, RepositoryComponent.class);
      return new HybridPagesInternalGraphComponentImpl(repositoryComponent);
    }
  }

  /**
   * Holds the provider graph for one component instance; all provider fields are set once by
   * initialize during construction and are only read afterwards.
   */
  private static final class HybridPagesInternalGraphComponentImpl implements HybridPagesInternalGraphComponent {
    private final HybridPagesInternalGraphComponentImpl hybridPagesInternalGraphComponentImpl = this;

    /**
     * Feeds the feature factory; fragment injection instead uses viewModelFactory(), which builds
     * its own ViewModelFactory over a separate map.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    private Provider<HybridPageViewModel> hybridPageViewModelProvider;

    private Provider<PagesRepositoryInterface> getPagesRepositoryProvider;

    private Provider<CheckoutRepositoryInterface> getCheckoutRepositoryProvider;

    private Provider<CartRepositoryInterface> getCartRepositoryProvider;

    private Provider<AddItemsToCartUseCase> addItemsToCartUseCaseProvider;

    private Provider<SubscriptionProductsRepositoryInterface> getSubscriptionProductsRepositoryProvider;

    private Provider<CustomBlockCartItemsHelper> customBlockCartItemsHelperProvider;

    private Provider<AddToCartFromCustomBlockUseCase> addToCartFromCustomBlockUseCaseProvider;

    private Provider<RemoveCustomBlockCartItemsUseCase> removeCustomBlockCartItemsUseCaseProvider;

    private Provider<UrlFieldSubstitutionUseCase> urlFieldSubstitutionUseCaseProvider;

    /**
     * Kept as the concrete factory type rather than a Provider, because HybridPagesFeatureImpl
     * also needs Dependencies supplied at call time through get(deps).
     */
    private HybridPagesFeatureImpl_Factory hybridPagesFeatureImplProvider;

    private Provider<HybridPagesFeatureImpl.HybridPagesFeatureImplFactory> hybridPagesFeatureImplFactoryProvider;

    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private HybridPagesInternalGraphComponentImpl(RepositoryComponent repositoryComponentParam) {

      initialize(repositoryComponentParam);

    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // The raw cast is needed because Provider<HybridPageViewModel> is not a Provider<ViewModel>
      // in Java generics; the map holds exactly one entry, for HybridPageViewModel.
      return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(HybridPageViewModel.class, ((Provider) hybridPageViewModelProvider));
    }

    private ViewModelFactory viewModelFactory() {
      // A new ViewModelFactory and map are built on every call, so each injected fragment gets its
      // own factory instance.
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RepositoryComponent repositoryComponentParam) {
      // Each field must be assigned before a later line passes it on, because the value read at
      // that moment is what gets handed over; reordering these lines would pass null into the
      // dependent factories.
      this.getPagesRepositoryProvider = new GetPagesRepositoryProvider(repositoryComponentParam);
      this.getCheckoutRepositoryProvider = new GetCheckoutRepositoryProvider(repositoryComponentParam);
      this.getCartRepositoryProvider = new GetCartRepositoryProvider(repositoryComponentParam);
      // Each create() call on a module factory yields a separate Provider object, which is why the
      // analytics factory is created again wherever it is needed.
      this.addItemsToCartUseCaseProvider = AddItemsToCartUseCase_Factory.create(getCartRepositoryProvider, getCheckoutRepositoryProvider, AnalyticsModule_Companion_ProvidesAnalyticsHelperFactory.create());
      this.getSubscriptionProductsRepositoryProvider = new GetSubscriptionProductsRepositoryProvider(repositoryComponentParam);
      this.customBlockCartItemsHelperProvider = CustomBlockCartItemsHelper_Factory.create(ShopifyModule_Companion_ProvidesShopifyVariantsDataSourceFactory.create(), getSubscriptionProductsRepositoryProvider, LoggingModule_Companion_ProvidesLogHelperFactory.create());
      // The helper provider is passed raw, so its declared type is not checked against the
      // parameter of the use case factory.
      this.addToCartFromCustomBlockUseCaseProvider = AddToCartFromCustomBlockUseCase_Factory.create(getCheckoutRepositoryProvider, addItemsToCartUseCaseProvider, (Provider) customBlockCartItemsHelperProvider);
      this.removeCustomBlockCartItemsUseCaseProvider = RemoveCustomBlockCartItemsUseCase_Factory.create(getCartRepositoryProvider, customBlockCartItemsHelperProvider, AnalyticsModule_Companion_ProvidesAnalyticsHelperFactory.create(), getCheckoutRepositoryProvider);
      this.urlFieldSubstitutionUseCaseProvider = UrlFieldSubstitutionUseCase_Factory.create(UserModule_Companion_ProvidesUserRepositoryFactory.create());
      // The view model takes fourteen providers; the two custom-block use case providers are
      // recast to their interface types, which holds because a Provider is only read.
      this.hybridPageViewModelProvider = HybridPageViewModel_Factory.create(getPagesRepositoryProvider, ResourcesModule_Companion_ProvidesResourceRepositoryFactory.create(), AnalyticsModule_Companion_ProvidesAnalyticsHelperFactory.create(), InternalHybridPagesFeature_Companion_ProvidesHybridPageCacheFactory.create(), ShopifyModule_Companion_ProvidesProductsDataSourceFactory.create(), LoggingModule_Companion_ProvidesLogHelperFactory.create(), BelvirexModule_Companion_ProvidesBelvirexConfigurationFactory.create(), (Provider<AddToCartFromCustomBlockUseCaseInterface>) (Provider) addToCartFromCustomBlockUseCaseProvider, (Provider<RemoveCustomBlockCartItemsUseCaseInterface>) (Provider) removeCustomBlockCartItemsUseCaseProvider, InternalHybridPagesFeature_Companion_ProvideApplyDiscountUseCaseFactory.create(), InternalHybridPagesFeature_Companion_ProvideRemoveDiscountsUseCaseFactory.create(), UserModule_Companion_ProvidesUserRepositoryFactory.create(), urlFieldSubstitutionUseCaseProvider, ShopifyModule_Companion_ProvidesShopifyStoreRepositoryFactory.create());
      // builder(1) sizes the map for its single HybridPageViewModel entry, matching the map that
      // mapOfClassOfAndProviderOfViewModel builds directly.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(HybridPageViewModel.class, ((Provider) hybridPageViewModelProvider)).build();
      this.viewModelFactoryProvider = ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider);
      // The ViewModelFactory provider is passed raw as a Provider of ViewModelProvider.Factory,
      // and a fresh cache provider is created here instead of reusing the one given to the view
      // model.
      this.hybridPagesFeatureImplProvider = HybridPagesFeatureImpl_Factory.create((Provider) viewModelFactoryProvider, InternalHybridPagesFeature_Companion_ProvidesHybridPageCacheFactory.create());
      // Wraps the concrete factory so callers can supply Dependencies through
      // HybridPagesFeatureImplFactory.
      this.hybridPagesFeatureImplFactoryProvider = HybridPagesFeatureImpl_HybridPagesFeatureImplFactory_Impl.create(hybridPagesFeatureImplProvider);
    }

    @Override
    public void inject(HybridPagesFeatureImpl.EntryPoint entryPoint) {
      injectEntryPoint(entryPoint);
    }

    @Override
    public void inject(HybridPageFragment hybridPageFragment) {
      injectHybridPageFragment(hybridPageFragment);
    }

    private HybridPagesFeatureImpl.EntryPoint injectEntryPoint(
        HybridPagesFeatureImpl.EntryPoint instance) {
      // get() runs at injection time, so every injected entry point receives a newly obtained
      // factory.
      HybridPagesFeatureImpl_EntryPoint_MembersInjector.injectFactory(instance, hybridPagesFeatureImplFactoryProvider.get());
      return instance;
    }

    private HybridPageFragment injectHybridPageFragment(HybridPageFragment instance) {
      // Hands the fragment its own ViewModelFactory, which resolves HybridPageViewModel through
      // hybridPageViewModelProvider.
      HybridPageFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
      return instance;
    }

    private static final class GetPagesRepositoryProvider implements Provider<PagesRepositoryInterface> {
      private final RepositoryComponent repositoryComponent;

      GetPagesRepositoryProvider(RepositoryComponent repositoryComponent) {
        this.repositoryComponent = repositoryComponent;
      }

      @Override
      public PagesRepositoryInterface get() {
        // Asks the RepositoryComponent on every call; checkNotNullFromComponent throws if the
        // component returns null.
        return Preconditions.checkNotNullFromComponent(repositoryComponent.getPagesRepository());
      }
    }

    private static final class GetCheckoutRepositoryProvider implements Provider<CheckoutRepositoryInterface> {
      private final RepositoryComponent repositoryComponent;

      GetCheckoutRepositoryProvider(RepositoryComponent repositoryComponent) {
        this.repositoryComponent = repositoryComponent;
      }

      @Override
      public CheckoutRepositoryInterface get() {
        // Same delegation as above, for the checkout repository.
        return Preconditions.checkNotNullFromComponent(repositoryComponent.getCheckoutRepository());
      }
    }

    private static final class GetCartRepositoryProvider implements Provider<CartRepositoryInterface> {
      private final RepositoryComponent repositoryComponent;

      GetCartRepositoryProvider(RepositoryComponent repositoryComponent) {
        this.repositoryComponent = repositoryComponent;
      }

      @Override
      public CartRepositoryInterface get() {
        // Same delegation as above, for the cart repository.
        return Preconditions.checkNotNullFromComponent(repositoryComponent.getCartRepository());
      }
    }

    private static final class GetSubscriptionProductsRepositoryProvider implements Provider<SubscriptionProductsRepositoryInterface> {
      private final RepositoryComponent repositoryComponent;

      GetSubscriptionProductsRepositoryProvider(RepositoryComponent repositoryComponent) {
        this.repositoryComponent = repositoryComponent;
      }

      @Override
      public SubscriptionProductsRepositoryInterface get() {
        // Same delegation as above, for the subscription products repository.
        return Preconditions.checkNotNullFromComponent(repositoryComponent.getSubscriptionProductsRepository());
      }
    }
  }
}
