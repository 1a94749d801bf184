/*
 * Builds HybridPagesFeatureImpl by combining Dependencies from the caller with values pulled from
 * two stored providers, one for the ViewModelProvider.Factory and one for the page cache. Both
 * get(deps) and the static newInstance end in the same constructor call.
 */
package co.belvirex.hybridpages.di;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HybridPagesFeatureImpl_Factory {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<HybridPageCacheInterface> hybridPageCacheInterfaceProvider;

  public HybridPagesFeatureImpl_Factory(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HybridPageCacheInterface> hybridPageCacheInterfaceProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.hybridPageCacheInterfaceProvider = hybridPageCacheInterfaceProvider;
  }

  // Both providers are read again on every call, and a new HybridPagesFeatureImpl is constructed
  // each time, even when deps is the same.
  public HybridPagesFeatureImpl get(HybridPagesFeatureInterface.Dependencies deps) {
    return newInstance(deps, viewModelFactoryProvider.get(), hybridPageCacheInterfaceProvider.get());
  }

  // Only stores the two providers; nothing is fetched until get(deps) runs.
  public static HybridPagesFeatureImpl_Factory create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<HybridPageCacheInterface> hybridPageCacheInterfaceProvider) {
    return new HybridPagesFeatureImpl_Factory(viewModelFactoryProvider, hybridPageCacheInterfaceProvider);
  }

  // Takes finished values instead of providers, so callers that already hold a factory and a cache
  // can skip the provider step.
  public static HybridPagesFeatureImpl newInstance(HybridPagesFeatureInterface.Dependencies deps,
      ViewModelProvider.Factory viewModelFactory,
      HybridPageCacheInterface hybridPageCacheInterface) {
    return new HybridPagesFeatureImpl(deps, viewModelFactory, hybridPageCacheInterface);
  }
}
