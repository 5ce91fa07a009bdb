/*
 * Element transform for joining mix input URLs. After a null check it puts each string in single
 * quotes behind an -i flag, so a.mp3 becomes -i 'a.mp3'.
 */
package app.saved.progress;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class MixInputFormatter extends Lambda implements Function1 {
    public static final MixInputFormatter instance = new MixInputFormatter();

    public MixInputFormatter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        return "-i '" + str + "'";
    }
}
