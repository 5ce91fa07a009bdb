package app.premium;

import android.app.Application;

import androidx.activity.r;
import androidx.lifecycle.u_2;

import java.util.ArrayList;

import xf.o_2;

import app.base.BaseViewModel;

public final class PremiumViewModel extends BaseViewModel {

    /**
     * A raw list; nothing in this class reads or fills it.
     */
    public final ArrayList history = new ArrayList<>();

    /**
     * Fields initialize in declaration order, so each holder must be declared before the u_2 field
     * that reads it. Otherwise getValue() would be called on null.
     */
    public final o_2 historyData$delegate = r.G(HistoryLiveDataInit.INSTANCE);

    /**
     * getValue() runs in the initializer, so every u_2 exists once construction is done.
     */
    public final u_2 historyLiveData = (u_2) historyData$delegate.getValue();

    public final o_2 progressData = r.G(ProgressLiveDataInit.INSTANCE);

    public final u_2 progressLiveData = (u_2) progressData.getValue();

    public final o_2 errorData = r.G(ErrorLiveDataInit.INSTANCE);

    public final u_2 errorLiveData = (u_2) errorData.getValue();

    public final o_2 resultData = r.G(ResultLiveDataInit.INSTANCE);

    public final u_2 resultLiveData = (u_2) resultData.getValue();

    public final o_2 statusData = r.G(StatusLiveDataInit.INSTANCE);

    public final u_2 statusLiveData = (u_2) statusData.getValue();

    public PremiumViewModel(Application application) {
        super(application);
    }
}
