/*
 * Holds the set-call screen's state: the contact body, the selected item, the photo and a pending
 * flag, all assigned from outside after construction.
 */
package app.ui.setcall;

import android.app.Application;

import app.base.BaseViewModel;

import com.valledex.daltavia.data.model.ContactItem;
import com.valledex.daltavia.data.model.Item;
import com.valledex.daltavia.data.model.Photo;

import kotlin.jvm.internal.Intrinsics;

public final class SetCallViewModel extends BaseViewModel {
  public final Application application;
  public ContactItem.Body body;
  public Item item;
  public Photo photoSetCall;
  public boolean pending;

  public SetCallViewModel(Application application) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
    this.application = application;
  }

  /**
   * Throws UninitializedPropertyAccessException naming photoSetCall if no photo has been assigned
   * yet, so callers must set photoSetCall before reading it.
   */
  public final Photo getPhoto() {
    Photo photo = this.photoSetCall;
    if (photo == null) {
      Intrinsics.throwUninitializedPropertyAccessException("photoSetCall");
      throw null;
    }
    return photo;
  }
}
