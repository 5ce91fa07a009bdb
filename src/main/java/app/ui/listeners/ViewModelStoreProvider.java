package app.ui.listeners;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kg.l_2;
import kg.m_2;

/**
 * Supplies the activity's ViewModelStore, so view models outlive this fragment. Throws if the
 * fragment is not attached.
 */
public final class ViewModelStoreProvider extends m_2 implements jg.a_2 {
  public final Fragment fragment;

  public ViewModelStoreProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
    l_2.e(viewModelStore, "requireActivity().viewModelStore");
    return viewModelStore;
  }
}
