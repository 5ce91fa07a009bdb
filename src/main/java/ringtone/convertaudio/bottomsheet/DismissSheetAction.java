/*
 * Dismisses the convert bottom sheet when invoked, as a no-argument callback returning Unit,
 * without notifying the sheet's listener.
 */
package ringtone.convertaudio.bottomsheet;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DismissSheetAction extends Lambda implements Function0 {
  public final BottomFragmentAudioConvert sheet;

  public DismissSheetAction(final BottomFragmentAudioConvert sheet) {
    super(0);
    this.sheet = sheet;
  }

  @Override
  public final Object invoke() {
    sheet.dismiss();
    return Unit.INSTANCE;
  }
}
