package app.ui.listeners;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kg.l_2;
import kg.m_2;

/**
 * Supplies the activity's default factory, so view models are built as the activity would build
 * them. Throws if the fragment is not attached.
 */
public final class ViewModelFactoryProvider extends m_2 implements jg.a_2 {
  public final Fragment fragment;

  public ViewModelFactoryProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();

    l_2.e(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
    return defaultViewModelProviderFactory;
  }
}
