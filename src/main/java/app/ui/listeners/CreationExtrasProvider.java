package app.ui.listeners;

import androidx.fragment.app.Fragment;

import kg.l_2;
import kg.m_2;

/**
 * Supplies the activity's default creation extras, matching the activity-scoped store. Throws if
 * the fragment is not attached.
 */
public final class CreationExtrasProvider extends m_2 implements jg.a_2 {
  public final Fragment fragment;

  public CreationExtrasProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    p2.a_2 defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
    l_2.e(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
    return defaultViewModelCreationExtras;
  }
}
