package app.more;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import br.com.garlebex.roadcardapp.data.model.LastDownloadType;
import br.com.garlebex.roadcardapp.data.model.ProcessingStatus;
import br.com.garlebex.roadcardapp.ui.splash.SplashActivity;

import f.k.f2;

import app.menu.DocumentsCache;
import app.data.store.TableDao;
import app.data.store.sqlite.DatabaseManager;
import app.register.poll.EmptyFieldsHolder;
import app.util.PictureStorage;
import app.cache.prefs.SessionCache;

/**
 * Logout action: resets the processing and blocked flags, empties the documents table, clears
 * session caches and banner files, then finishes the activity and opens the splash screen.
 */
public final class LogoutListener implements View.OnClickListener {
    public final FragmentActivity activity;

    public final MoreMenuFragment fragment;

    public LogoutListener(FragmentActivity fragmentActivity, MoreMenuFragment moreMenuFragment) {
        this.activity = fragmentActivity;
        this.fragment = moreMenuFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity fragmentActivity = this.activity;
        MoreMenuFragment moreMenuFragment = this.fragment;
        int i = MoreMenuFragment.defaultFlag;
        if (EmptyFieldsHolder.instance == null) {
            EmptyFieldsHolder.instance = new EmptyFieldsHolder();
        }
        EmptyFieldsHolder companion = EmptyFieldsHolder.instance;
        if (companion != null) {
            companion.isEmpty();
        }
        ProcessingStatus processingStatus = ProcessingStatus.NONE;
        String processingStatus2 = processingStatus.toString();
        // Both processing keys are set to the string form of NONE, so no document is left marked
        // as in processing.
        fragmentActivity.getSharedPreferences("com.roadcard.android.prefs", 0).edit().putString("doc_in_processing", processingStatus2).apply();
        String processingStatus3 = processingStatus.toString();
        fragmentActivity.getSharedPreferences("com.roadcard.android.prefs", 0).edit().putString("type_processing", processingStatus3).apply();
        Context requireContext = moreMenuFragment.requireContext();
        requireContext.getSharedPreferences("com.roadcard.android.prefs", 0).edit().putBoolean("prefs_driver_blocked", false).apply();
        DocumentsCache documentsCache = moreMenuFragment.adapter;
        if (documentsCache != null) {
            // Empties the locally stored table
            TableDao tableDao = documentsCache.dao;
            String table = tableDao.table;
            DatabaseManager manager = tableDao.manager;
            // The manager is opened first because its database field can be null; with no database
            // the table is left as it is.
            manager.open();
            SQLiteDatabase database = manager.database;
            if (database != null) {
                // A null where clause deletes every row in the table.
                database.delete(table, null, null);
                if (database.isOpen()) {
                    // Any pending transaction is ended before the database is closed.
                    if (database.inTransaction()) {
                        database.endTransaction();
                    }
                    database.close();
                }
            }
        }
        SessionCache cache = new SessionCache(moreMenuFragment.requireActivity());
        cache.resetDocuments();
        if (!f2.E("removeExternalUserId()") && !f2.E("removeExternalUserId()")) {
            f2.C("", null);
        }
        cache.resetAll();
        cache.resetLanteLin();
        Context context = cache.context;
        String value = LastDownloadType.BANNER.getValue();
        // Stores 0 under the banner's last-download key, alongside deleting the banner files
        // below.
        context.getSharedPreferences("com.roadcard.android.prefs", 0).edit().putLong(value, 0L).apply();
        PictureStorage.instance.clearBannerFiles();
        // The current activity is finished before the splash starts, and the extra asks the splash
        // to deny automatic login.
        fragmentActivity.finish();
        Intent putExtra = new Intent(moreMenuFragment.requireActivity(), SplashActivity.class).putExtra("AUTOMATIC_LOGIN", "DENY");
        fragmentActivity.startActivity(putExtra);
    }
}
