package app.ringtone.scan;

import xf.z_2;

/**
 * Only dismisses the dialog it was built with. It has no other effect.
 */
public final class CloseDialogAction extends kg.m_2 implements jg.a_2 {
    public final androidx.appcompat.app.d_2 dialog;

    @Override
    public final Object invoke() {
        this.dialog.dismiss();
        return z_2.a;
    }

    public CloseDialogAction(androidx.appcompat.app.d_2 dialog) {
        super(0);
        this.dialog = dialog;
    }

}
