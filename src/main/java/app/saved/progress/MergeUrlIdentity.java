/*
 * Single-argument function used as the element transform when joining merge input URLs. It
 * null-checks the string and returns it unchanged, and the shared instance holds no state.
 */
package app.saved.progress;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class MergeUrlIdentity extends Lambda implements Function1 {
    public static final MergeUrlIdentity instance = new MergeUrlIdentity();

    public MergeUrlIdentity() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        return str;
    }
}
