/*
 * A runnable that retries the receiver's service start with one retry fewer than the count it was
 * built with; for example, 2 becomes 1.
 */
package app.ui.setcall;

import android.content.Context;

import com.valledex.daltavia.ui.component.setcallscreen.CustomPhoneStateReceiver;

public final class StartServiceRetry implements Runnable {
  public final CustomPhoneStateReceiver receiver;
  public final Context context;
  /**
   * Read on every run without being changed, so each run of one instance passes the same value.
   */
  public final int retriesLeft;

  public StartServiceRetry(CustomPhoneStateReceiver customPhoneStateReceiver, Context context, int retriesLeft) {
    this.receiver = customPhoneStateReceiver;
    this.context = context;
    this.retriesLeft = retriesLeft;
  }

  @Override
  public final void run() {
    // Try again with one retry fewer
    this.receiver.tryStartService(this.retriesLeft - 1, this.context);
  }
}
