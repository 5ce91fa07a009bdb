/*
 * Bundles an int and two objects so one instance can serve as any of three callbacks. invoke uses
 * a to pick which a_2 method gets b, c and its argument. onFileReady puts the source from c and
 * the new file on the Downloader.Slave in b, then runs its onReady hook. execute passes the events
 * in c to b on the c field of the j_2 in b, and returns null.
 */
package com.applovin.exoplayer2.analytics;

import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.l.p_2;

import java.io.File;

import ka.j_2;

import app.analytics.session.DownloadTask;

import download.Downloader;
import download.Source;

public final class j0_2 implements p_2.a_2, DownloadTask.Listener, ma.b_2.a_2 {
    public final int a;
    public final Object b;
    public final Object c;

    @Override
    public final void invoke(Object obj) {
        // a selects which listener event this instance dispatches
        switch (this.a) {
            case 0:
                a_2.g0((b_2.a_2) this.b, (ak) this.c, (b_2) obj);
                return;
            case 1:
                a_2.W((b_2.a_2) this.b, (ac_2) this.c, (b_2) obj);
                return;
            // Every a other than 0 and 1 ends here, so c must then be an Exception.
            default:
                a_2.y((b_2.a_2) this.b, (Exception) this.c, (b_2) obj);
                return;
        }
    }

    public j0_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final void onFileReady(File file) {
        Downloader.Slave slave = (Downloader.Slave) this.b;
        Source source = (Source) this.c;
        slave.source = source;
        slave.file = file;
        Runnable onReady = slave.onReady;
        if (onReady != null) {
            onReady.run();
        }
    }

    @Override
    public final Object execute() {
        j_2 uploader = (j_2) this.b;
        Iterable events = (Iterable) this.c;
        uploader.c.b(events);
        return null;
    }
}
