/*
 * Delivers a status read from TelariscoLocalStore to the screen. d ignores its argument, posts a
 * one-entry map with key false and the captured status to statusLiveData, then calls clearDone.
 * TelariscoStatusObserver reads the false key as local data, so it shows the status without saving
 * it again.
 */
package app.lantelin;

import br.com.garlebex.roadcardapp.data.model.DriverStatus;

import java.util.HashMap;


import r.m_2;
import r.r.b.l;
import kotlin.jvm.internal.Intrinsics;
import r.r.c.k;
import androidx.lifecycle.MutableLiveData;

/**
 * Posts the locally stored status to the view model, keyed as not remote.
 */
public final class DownloadFallbackAction extends k<m_2> implements l<TelariscoViewModel, m_2> {
    public final TelariscoViewModel viewModel;
    public final DriverStatus status;

    public DownloadFallbackAction(TelariscoViewModel viewModel, DriverStatus status) {
        super(1);
        this.viewModel = viewModel;
        this.status = status;
    }

    @Override
    public m_2 d(TelariscoViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "it");
        TelariscoViewModel viewModel2 = this.viewModel;
        DriverStatus status = this.status;
        MutableLiveData<HashMap<Boolean, DriverStatus>> statusLiveData = viewModel2.statusLiveData;
        HashMap<Boolean, DriverStatus> map = new HashMap<>();
        // The status may be null when the store holds no LANTELIN row, and the observer then draws
        // nothing.
        map.put(false, status);
        statusLiveData.setValue(map);
        viewModel2.clearDone();
        return m_2.a;
    }
}
