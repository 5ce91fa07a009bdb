package app.merge;

/**
 * no-argument action that dismisses the held dialog each time it is invoked.
 */
public final class DismissDialogAction extends kg.m_2 implements jg.a_2 {
    public final androidx.appcompat.app.d_2 dialog;

    @Override
    public final Object invoke() {
        this.dialog.dismiss();
        return xf.z_2.a;
    }

    public DismissDialogAction(androidx.appcompat.app.d_2 alertDialog) {
        super(0);
        this.dialog = alertDialog;
    }
}
