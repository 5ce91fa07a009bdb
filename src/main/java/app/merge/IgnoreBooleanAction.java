package app.merge;

/**
 * single-argument action that casts its input to Boolean and discards it; a non-Boolean input
 * throws.
 */
public final class IgnoreBooleanAction extends kg.m_2 implements jg.l_2 {
    public static final IgnoreBooleanAction INSTANCE = new IgnoreBooleanAction();

    public IgnoreBooleanAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return xf.z_2.a;
    }
}
