/*
 * Builds the blocks page's dependency graph with Dagger from a caller-supplied RepositoryComponent
 * and injects it into BlocksPageFragment and BlocksPageFeatureImpl.EntryPoint. Callers go through
 * builder(), set the repository component, then call build(). The component's constructor runs
 * initialize once, chaining providers so that repository lookups feed the use-case factories,
 * which in turn feed the BlocksPageViewModel factory. The fragment receives a ViewModelFactory
 * keyed by view model class, and the entry point receives a feature factory. Every provider is a
 * field of the component instance, shared by each injection made through it, and none is wrapped
 * in a caching provider.
 */
package co.belvirex.app.blockspage.view.di;

import androidx.lifecycle.ViewModel;

import co.belvirex.app.blockspage.BlocksPageViewModel;
import co.belvirex.app.blockspage.BlocksPageViewModel_Factory;
import co.belvirex.app.blockspage.cache.BlocksPageCache_Factory;
import co.belvirex.app.blockspage.di.BlocksPageFeatureImpl;
import co.belvirex.app.blockspage.di.BlocksPageFeatureImpl_BlocksPageFeatureImplFactory_Impl;
import co.belvirex.app.blockspage.di.BlocksPageFeatureImpl_EntryPoint_MembersInjector;
import co.belvirex.app.blockspage.di.BlocksPageFeatureImpl_Factory;
import co.belvirex.app.blockspage.di.InternalBlocksPageFeature_Companion_ProvideApplyDiscountUseCaseFactory;
import co.belvirex.app.blockspage.di.InternalBlocksPageFeature_Companion_ProvideRemoveDiscountsUseCaseFactory;
import co.belvirex.app.blockspage.di.InternalBlocksPageFeature_Companion_ProvidesGatedLoginRepositoryFactory;
import co.belvirex.app.blockspage.view.BlocksPageFragment;
import co.belvirex.app.blockspage.view.BlocksPageFragment_MembersInjector;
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
import co.belvirex.app.utils.helpers.CustomBlockCartItemsHelper;
import co.belvirex.app.utils.helpers.CustomBlockCartItemsHelper_Factory;
import co.belvirex.app.utils.repositories.cart.CartRepositoryInterface;
import co.belvirex.app.utils.repositories.checkout.CheckoutRepositoryInterface;
import co.belvirex.app.utils.repositories.subscriptions.SubscriptionProductsRepositoryInterface;
import co.belvirex.app.utils.usecases.ShowGatedLoginDialogUseCase;
import co.belvirex.app.utils.usecases.ShowGatedLoginDialogUseCase_Factory;
import co.belvirex.app.utils.usecases.cart.AddItemsToCartUseCase;
import co.belvirex.app.utils.usecases.cart.AddItemsToCartUseCase_Factory;
import co.belvirex.app.utils.usecases.customblock.AddToCartFromCustomBlockUseCase;
import co.belvirex.app.utils.usecases.customblock.AddToCartFromCustomBlockUseCase_Factory;
import co.belvirex.app.utils.usecases.customblock.RemoveCustomBlockCartItemsUseCase;
import co.belvirex.app.utils.usecases.customblock.RemoveCustomBlockCartItemsUseCase_Factory;
import co.belvirex.commondomain.usecases.GetVersionSupportUseCase_Factory;
import co.belvirex.commonservicesapi.repositories.PagesRepositoryInterface;

import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerBlocksPageInternalGraphComponent {
    /**
     * Private so the graph can only be reached through builder().
     */
    private DaggerBlocksPageInternalGraphComponent() {
    }

    /**
     * Each call returns a fresh builder, so separate graphs built this way share no providers with
     * each other.
     */
    public static BlocksPageInternalGraphComponent.Builder builder() {
        return new Builder();
    }

    private static final class Builder implements BlocksPageInternalGraphComponent.Builder {
        /**
         * Stays null until repositoryComponent(...) is called; build() depends on that call having
         * happened.
         */
        private RepositoryComponent repositoryComponent;

        @Override
        public Builder repositoryComponent(RepositoryComponent component) {
            // Rejects null here, so a null component fails at the setter rather than later inside
            // a provider's get().
            repositoryComponent = Preconditions.checkNotNull(component);
            return this;
        }

        @Override
        public BlocksPageInternalGraphComponent build() {
            // If the setter was never called, this throws IllegalStateException instead of
            // building a graph whose repository providers would hold null.
            Preconditions.checkBuilderRequirement(repositoryComponent, RepositoryComponent.class);
            return new BlocksPageInternalGraphComponentImpl(repositoryComponent);
        }
    }

    /**
     * Holds the wired providers for one built graph; both inject methods read from the same
     * fields, so every fragment and entry point injected here uses one provider chain.
     */
    private static final class BlocksPageInternalGraphComponentImpl implements BlocksPageInternalGraphComponent {
        private final BlocksPageInternalGraphComponentImpl blocksPageInternalGraphComponentImpl = this;

        private Provider<CartRepositoryInterface> getCartRepositoryProvider;

        private Provider<PagesRepositoryInterface> getPagesRepositoryProvider;

        private Provider<CheckoutRepositoryInterface> getCheckoutRepositoryProvider;

        private Provider<AddItemsToCartUseCase> addItemsToCartUseCaseProvider;

        private Provider<SubscriptionProductsRepositoryInterface> getSubscriptionProductsRepositoryProvider;

        private Provider<CustomBlockCartItemsHelper> customBlockCartItemsHelperProvider;

        private Provider<AddToCartFromCustomBlockUseCase> addToCartFromCustomBlockUseCaseProvider;

        private Provider<RemoveCustomBlockCartItemsUseCase> removeCustomBlockCartItemsUseCaseProvider;

        private Provider<ShowGatedLoginDialogUseCase> showGatedLoginDialogUseCaseProvider;

        private Provider<BlocksPageViewModel> blocksPageViewModelProvider;

        /**
         * Typed as the concrete factory because it is handed straight to the feature factory
         * implementation in initialize, not read elsewhere.
         */
        private BlocksPageFeatureImpl_Factory blocksPageFeatureImplProvider;

        private Provider<BlocksPageFeatureImpl.BlocksPageFeatureImplFactory> blocksPageFeatureImplFactoryProvider;

        /**
         * All wiring happens once, here, before the instance is returned from build(), so the
         * inject methods never see unset provider fields.
         */
        private BlocksPageInternalGraphComponentImpl(RepositoryComponent repositoryComponentParam) {

            initialize(repositoryComponentParam);

        }

        private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
            // A single-entry map that only knows BlocksPageViewModel. The raw cast is needed
            // because Provider<BlocksPageViewModel> is not a Provider<ViewModel> under Java
            // generics.
            return Collections.<Class<? extends ViewModel>, Provider<ViewModel>>singletonMap(BlocksPageViewModel.class, ((Provider) blocksPageViewModelProvider));
        }

        /**
         * Builds a new ViewModelFactory on each call, so every injected fragment gets its own
         * factory instance. All of them still draw from the same blocksPageViewModelProvider.
         */
        private ViewModelFactory viewModelFactory() {
            return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
        }

        /**
         * Assignment order matters: each provider must be set before a later factory captures it.
         * For example, addItemsToCartUseCaseProvider must exist before
         * addToCartFromCustomBlockUseCaseProvider is created, or that factory would capture null.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final RepositoryComponent repositoryComponentParam) {
            // The repository providers only hold the component and defer the actual lookup until
            // get(), so nothing is fetched from RepositoryComponent during wiring.
            this.getCartRepositoryProvider = new GetCartRepositoryProvider(repositoryComponentParam);
            this.getPagesRepositoryProvider = new GetPagesRepositoryProvider(repositoryComponentParam);
            this.getCheckoutRepositoryProvider = new GetCheckoutRepositoryProvider(repositoryComponentParam);
            // The cart and checkout providers assigned just above are passed in here, along with
            // the module's analytics helper factory.
            this.addItemsToCartUseCaseProvider = AddItemsToCartUseCase_Factory.create(getCartRepositoryProvider, getCheckoutRepositoryProvider, AnalyticsModule_Companion_ProvidesAnalyticsHelperFactory.create());
            this.getSubscriptionProductsRepositoryProvider = new GetSubscriptionProductsRepositoryProvider(repositoryComponentParam);
            // The same helper provider is shared by the add-to-cart and remove-items use cases
            // created next.
            this.customBlockCartItemsHelperProvider = CustomBlockCartItemsHelper_Factory.create(ShopifyModule_Companion_ProvidesShopifyVariantsDataSourceFactory.create(), getSubscriptionProductsRepositoryProvider, LoggingModule_Companion_ProvidesLogHelperFactory.create());
            this.addToCartFromCustomBlockUseCaseProvider = AddToCartFromCustomBlockUseCase_Factory.create(getCheckoutRepositoryProvider, addItemsToCartUseCaseProvider, customBlockCartItemsHelperProvider);
            // Shares the cart, checkout and helper providers with the add-to-cart chain, but each
            // get() still resolves through those providers rather than a stored instance.
            this.removeCustomBlockCartItemsUseCaseProvider = RemoveCustomBlockCartItemsUseCase_Factory.create(getCartRepositoryProvider, customBlockCartItemsHelperProvider, AnalyticsModule_Companion_ProvidesAnalyticsHelperFactory.create(), getCheckoutRepositoryProvider);
            this.showGatedLoginDialogUseCaseProvider = ShowGatedLoginDialogUseCase_Factory.create(ResourcesModule_Companion_ProvidesResourceRepositoryFactory.create(), ShopifyModule_Companion_ProvidesShopifyStoreRepositoryFactory.create());
            // Combines module-level factories with the use-case providers built above. Anything
            // the view model needs from RepositoryComponent reaches it only through
            // getPagesRepositoryProvider and the use-case chains.
            this.blocksPageViewModelProvider = BlocksPageViewModel_Factory.create(AnalyticsModule_Companion_ProvidesAnalyticsHelperFactory.create(), getPagesRepositoryProvider, ShopifyModule_Companion_ProvidesProductsDataSourceFactory.create(), ResourcesModule_Companion_ProvidesResourceRepositoryFactory.create(), BelvirexModule_Companion_ProvidesBelvirexConfigurationFactory.create(), LoggingModule_Companion_ProvidesLogHelperFactory.create(), addToCartFromCustomBlockUseCaseProvider, removeCustomBlockCartItemsUseCaseProvider, InternalBlocksPageFeature_Companion_ProvideApplyDiscountUseCaseFactory.create(), InternalBlocksPageFeature_Companion_ProvideRemoveDiscountsUseCaseFactory.create(), GetVersionSupportUseCase_Factory.create(), BlocksPageCache_Factory.create(), UserModule_Companion_ProvidesUserRepositoryFactory.create(), showGatedLoginDialogUseCaseProvider, InternalBlocksPageFeature_Companion_ProvidesGatedLoginRepositoryFactory.create());
            this.blocksPageFeatureImplProvider = BlocksPageFeatureImpl_Factory.create();
            // Wraps the feature-impl factory so that injectEntryPoint can hand out a
            // BlocksPageFeatureImplFactory.
            this.blocksPageFeatureImplFactoryProvider = BlocksPageFeatureImpl_BlocksPageFeatureImplFactory_Impl.create(blocksPageFeatureImplProvider);
        }

        @Override
        public void inject(BlocksPageFeatureImpl.EntryPoint entryPointParam) {
            injectEntryPoint(entryPointParam);
        }

        @Override
        public void inject(BlocksPageFragment entryPointParam) {
            injectBlocksPageFragment(entryPointParam);
        }

        private BlocksPageFeatureImpl.EntryPoint injectEntryPoint(BlocksPageFeatureImpl.EntryPoint instance) {
            // Calls get() at injection time, so each entry point receives whatever the factory
            // provider returns at that moment.
            BlocksPageFeatureImpl_EntryPoint_MembersInjector.injectFactory(instance, blocksPageFeatureImplFactoryProvider.get());
            return instance;
        }

        private BlocksPageFragment injectBlocksPageFragment(BlocksPageFragment instance) {
            // Gives the fragment the map-backed factory through which BlocksPageViewModel
            // instances are obtained.
            BlocksPageFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory());
            return instance;
        }

        /**
         * Adapts RepositoryComponent.getCartRepository() to a Provider; each get() asks the
         * component again rather than keeping the result.
         */
        private static final class GetCartRepositoryProvider implements Provider<CartRepositoryInterface> {
            private final RepositoryComponent repositoryComponent;

            GetCartRepositoryProvider(RepositoryComponent repositoryComponentParam) {
                this.repositoryComponent = repositoryComponentParam;
            }

            @Override
            public CartRepositoryInterface get() {
                // checkNotNullFromComponent throws NullPointerException if the component returns
                // null, so a missing repository surfaces when a dependent object is created.
                return Preconditions.checkNotNullFromComponent(repositoryComponent.getCartRepository());
            }
        }

        private static final class GetPagesRepositoryProvider implements Provider<PagesRepositoryInterface> {
            private final RepositoryComponent repositoryComponent;

            GetPagesRepositoryProvider(RepositoryComponent repositoryComponentParam) {
                this.repositoryComponent = repositoryComponentParam;
            }

            @Override
            public PagesRepositoryInterface get() {
                // Same null check as for the cart repository; the pages repository is used
                // directly by the view model factory.
                return Preconditions.checkNotNullFromComponent(repositoryComponent.getPagesRepository());
            }
        }

        private static final class GetCheckoutRepositoryProvider implements Provider<CheckoutRepositoryInterface> {
            private final RepositoryComponent repositoryComponent;

            GetCheckoutRepositoryProvider(RepositoryComponent repositoryComponentParam) {
                this.repositoryComponent = repositoryComponentParam;
            }

            @Override
            public CheckoutRepositoryInterface get() {
                // Checkout lookups feed three chains: add-items, add-from-custom-block and
                // remove-custom-block-items.
                return Preconditions.checkNotNullFromComponent(repositoryComponent.getCheckoutRepository());
            }
        }

        private static final class GetSubscriptionProductsRepositoryProvider implements Provider<SubscriptionProductsRepositoryInterface> {
            private final RepositoryComponent repositoryComponent;

            GetSubscriptionProductsRepositoryProvider(RepositoryComponent repositoryComponentParam) {
                this.repositoryComponent = repositoryComponentParam;
            }

            @Override
            public SubscriptionProductsRepositoryInterface get() {
                // Only CustomBlockCartItemsHelper consumes this provider in the wiring above.
                return Preconditions.checkNotNullFromComponent(repositoryComponent.getSubscriptionProductsRepository());
            }
        }
    }
}
