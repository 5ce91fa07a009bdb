/*
 * Passes the set-ringtone choice from the convert bottom sheet to the sheet's listener, then
 * dismisses the sheet. If the listener was never set, an UninitializedPropertyAccessException is
 * thrown first and the sheet stays open.
 */
package ringtone.convertaudio.bottomsheet;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class SetRingtoneClickAction extends Lambda implements Function0 {
  public final BottomFragmentAudioConvert sheet;

  public SetRingtoneClickAction(final BottomFragmentAudioConvert sheet) {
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
    clickBottomSheetMoreListener.onSetRingtone();
    sheet.dismiss();
    return Unit.INSTANCE;
  }
}
