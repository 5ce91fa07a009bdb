package ads;

/**
 * Whether the user holds a subscription, as the last purchase check found it; read before an
 * app-open ad is shown.
 */
public final class PurchaseManager {
    public boolean isPurchased;

    public static final class Holder {
        public static final PurchaseManager INSTANCE = new PurchaseManager();
    }
}
