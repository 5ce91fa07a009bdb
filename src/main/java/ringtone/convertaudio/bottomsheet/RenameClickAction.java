/*
 * Passes the rename choice from the convert bottom sheet to the sheet's listener, then dismisses
 * the sheet. An unset listener throws UninitializedPropertyAccessException before the dismiss, so
 * the sheet is left open.
 */
package ringtone.convertaudio.bottomsheet;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class RenameClickAction extends Lambda implements Function0 {
  public final BottomFragmentAudioConvert sheet;

  public RenameClickAction(final BottomFragmentAudioConvert sheet) {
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
    clickBottomSheetMoreListener.onRename();
    sheet.dismiss();
    return Unit.INSTANCE;
  }
}
