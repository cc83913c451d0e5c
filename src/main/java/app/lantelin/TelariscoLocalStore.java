package app.lantelin;

import android.content.Context;

import br.com.garlebex.roadcardapp.data.model.DriverStatus;
import br.com.garlebex.roadcardapp.data.model.LastDownloadType;

import java.util.ArrayList;
import java.util.Collection;

import app.data.store.TableDao;

import kotlin.jvm.internal.Intrinsics;

/**
 * Local data storage and retrieval.
 */
public final class TelariscoLocalStore {
    public final TableDao<DriverStatus> table;

    public TelariscoLocalStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // All rows live in the tb_lantelin table.
        table = new TableDao<>(context, "tb_lantelin");
    }

    public final DriverStatus loadStatus() {
        // Only the first row is returned, and null means nothing is stored yet, which the observer
        // treats as no update.
        Collection collection = table.selectItems(DriverStatus.Companion.builderEmpty(), LastDownloadType.LANTELIN.getValue());
        return collection.isEmpty() ? null : (DriverStatus) ((ArrayList) collection).get(0);
    }

    public final void saveStatus(DriverStatus driverStatus) {
        Intrinsics.checkNotNullParameter(driverStatus, "driverStatus");
        // Rows are tagged with the same LANTELIN value that loadStatus filters on, so change both
        // together.
        table.insertItem(driverStatus, true, LastDownloadType.LANTELIN.getValue());
    }
}
