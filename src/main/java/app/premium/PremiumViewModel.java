package app.premium;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import kotlin.Lazy;

import app.base.BaseViewModel;
import com.android.billingclient.api.ProductDetails;
import kotlin.LazyKt;

public final class PremiumViewModel extends BaseViewModel {

    /**
     * The store's products (getProducts), filled by the screen's product query.
     */
    public final ArrayList history = new ArrayList<>();

    /**
     * Fields initialize in declaration order, so each holder must be declared before the u_2 field
     * that reads it. Otherwise getValue() would be called on null.
     */
    public final Lazy historyData$delegate = LazyKt.lazy(HistoryLiveDataInit.INSTANCE);

    /**
     * getValue() runs in the initializer, so every u_2 exists once construction is done.
     */
    public final MutableLiveData historyLiveData = (MutableLiveData) historyData$delegate.getValue();

    public final Lazy progressData = LazyKt.lazy(ProgressLiveDataInit.INSTANCE);

    public final MutableLiveData progressLiveData = (MutableLiveData) progressData.getValue();

    public final Lazy errorData = LazyKt.lazy(ErrorLiveDataInit.INSTANCE);

    public final MutableLiveData errorLiveData = (MutableLiveData) errorData.getValue();

    public final Lazy resultData = LazyKt.lazy(ResultLiveDataInit.INSTANCE);

    public final MutableLiveData resultLiveData = (MutableLiveData) resultData.getValue();

    public final Lazy statusData = LazyKt.lazy(StatusLiveDataInit.INSTANCE);

    public final MutableLiveData statusLiveData = (MutableLiveData) statusData.getValue();

    public PremiumViewModel(Application application) {
        super(application);
    }

    // Read by PremiumActivity under these names; the order of the fields above follows its observers.
    public final ArrayList<ProductDetails> getProducts() {
        return history;
    }

    public final MutableLiveData<ProductDetails> getProductDetails() {
        return historyLiveData;
    }

    public final MutableLiveData<String> getWeeklyProductDetails() {
        return progressLiveData;
    }

    public final MutableLiveData<String> getMonthlyProductDetails() {
        return errorLiveData;
    }

    public final MutableLiveData<String> getYearlyProductDetails() {
        return resultLiveData;
    }

    public final MutableLiveData<Boolean> getShowLoadingLiveData() {
        return statusLiveData;
    }

    /**
     * Continue: the subscription the screen's query loaded goes to the purchase flow. With none loaded
     * (the store did not connect or listed no product), loading ends and the screen tells of no connection.
     */
    public final void startConnection(Activity activity) {
        if (history.isEmpty()) {
            statusLiveData.setValue(false);
        } else {
            historyLiveData.setValue(history.get(0));
        }
    }
}
