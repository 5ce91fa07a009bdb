/*
 * Runnable that, by kind, casts its single target to the type that kind expects and passes it to
 * one method of a bundled library class. No further argument is carried.
 */
package app.tasks;

import com.inmobi.media.n6_2;
import com.inmobi.media.vd_2;
import com.inmobi.unifiedId.InMobiUnifiedIdService;
import com.inmobi.unifiedId.InMobiUserDataModel;
import com.vungle.ads.v_2$a;

public final class BoundTask implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * Takes target before kind, the reverse of the ArgsTask and SwitchTask constructors, so call
     * sites must pass arguments in this order.
     */
    public BoundTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                QueryHandler handler = (QueryHandler) target;
                throw null;
            }
            case 1: {
                com.applovin.impl.sdk.a.f_2 source = (com.applovin.impl.sdk.a.f_2) target;
                com.applovin.impl.sdk.a.f_2.b(source);
                return;
            }
            case 2: {
                com.applovin.impl.sdk.o_2 sdkComponent = (com.applovin.impl.sdk.o_2) target;
                com.applovin.impl.sdk.o_2.a(sdkComponent);
                return;
            }
            case 3: {
                com.inmobi.ads.controllers.b_2 controller = (com.inmobi.ads.controllers.b_2) target;
                com.inmobi.ads.controllers.b_2.a(controller);
                return;
            }
            case 5: {
                n6_2 media = (n6_2) target;
                n6_2.c(media);
                return;
            }
            case 6: {
                vd_2 media = (vd_2) target;
                vd_2.a(media);
                return;
            }
            case 7: {
                InMobiUnifiedIdService.a((InMobiUserDataModel) target);
                return;
            }
            case 8: {
                // Unlike the other cases, this one calls an instance method on the target instead
                // of a static helper.
                com.tbuonomo.viewpagerdotsindicator.a_2 indicator = (com.tbuonomo.viewpagerdotsindicator.a_2) target;
                indicator.d();
                return;
            }
            case 9: {
                v_2$a.g((com.vungle.ads.v_2) target);
                return;
            }
            // Any kind not matched above, including 4, negative values and values above 9, falls
            // through to this call, so target must then be castable to d_2.
            default: {
                com.vungle.ads.internal.presenter.d_2.e((com.vungle.ads.internal.presenter.d_2) target);
                return;
            }
        }
    }
}
