/*
 * Passes the change-cover choice from the convert bottom sheet to the sheet's listener, then
 * dismisses the sheet. If the listener was never set, an UninitializedPropertyAccessException is
 * thrown before the dismiss, so the sheet stays open.
 */
package ringtone.convertaudio.bottomsheet;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ChangeCoverClickAction extends Lambda implements Function0 {
  public final BottomFragmentAudioConvert sheet;

  public ChangeCoverClickAction(final BottomFragmentAudioConvert sheet) {
    super(0);
    this.sheet = sheet;
  }

  @Override
  public final Object invoke() {
    BottomFragmentAudioConvert.ClickBottomSheetMoreListener clickBottomSheetMoreListener = sheet.listener;
    if (clickBottomSheetMoreListener == null) {
      Intrinsics.throwUninitializedPropertyAccessException("clickBottomSheet");
      throw null;
    }
    clickBottomSheetMoreListener.onChangeCover();
    sheet.dismiss();
    return Unit.INSTANCE;
  }
}
