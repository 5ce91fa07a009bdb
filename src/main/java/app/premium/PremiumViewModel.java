package app.premium;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import kotlin.Lazy;

import app.base.BaseViewModel;
import kotlin.LazyKt;

public final class PremiumViewModel extends BaseViewModel {

    /**
     * A raw list; nothing in this class reads or fills it.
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
}
