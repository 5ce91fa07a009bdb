/*
 * Holds three untyped values that serve two unrelated callbacks, and each callback reads them
 * differently. invoke forwards an event, a load and data together with the listener to a_2.s. then
 * decides, from two completed fetch tasks, whether a config snapshot is saved. The caller must
 * pass the values in the order the chosen callback casts them, or a ClassCastException follows.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.h.m_2;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import config.RemoteConfig;

import app.audio.CallbackHandler;

import snapshot.ConfigSnapshot;

public final class t_2 implements p_2.a_2, Continuation {
    public final Object a;
    public final Object b;
    public final Object c;

    public t_2(Object first, Object second, Object third) {
        a = first;
        b = second;
        c = third;
    }

    @Override
    public final void invoke(Object obj) {
        // The listener passed in here goes last in the call to a_2.s, after the three stored
        // fields.
        a_2.s((b_2.a_2) a, (j_2) b, (m_2) c, (b_2) obj);
    }

    @Override
    public final Object then(Task task) {
        RemoteConfig remoteConfig = (RemoteConfig) a;
        Task firstFetchTask = (Task) b;
        Task fetchTask = (Task) c;
        // A failed first fetch, or one with a null result, ends in a FALSE task with nothing
        // saved.
        if (firstFetchTask.isSuccessful() && firstFetchTask.getResult() != null) {
            ConfigSnapshot currentConfigs = (ConfigSnapshot) firstFetchTask.getResult();
            if (fetchTask.isSuccessful()) {
                ConfigSnapshot fetchedConfigs = (ConfigSnapshot) fetchTask.getResult();
                // Nothing to activate when the fetched values match the current ones.
                boolean changed = true;
                if (fetchedConfigs != null) {
                    if (currentConfigs.content.equals(fetchedConfigs.content)) {
                        changed = false;
                    }
                }
                if (!changed) {
                    return Tasks.forResult(Boolean.FALSE);
                }
            }
            // Reached when fetchTask failed, returned null or returned different content; it saves
            // currentConfigs, and CallbackHandler mode 8, run on remoteConfig.executor, supplies
            // the returned task's result.
            Task apply = remoteConfig.configStore.save(currentConfigs).continueWith(remoteConfig.executor, new CallbackHandler(remoteConfig, 8));
            return apply;
        }
        return Tasks.forResult(Boolean.FALSE);
    }
}
