/*
 * Logs the user out when the exit dialog's button is pressed. It resets the processing and blocked
 * flags in the com.roadcard.android.prefs file and empties the cached documents table. It also
 * clears the last-download records and banner files and resets the OneSignal external user id.
 * Finally it finishes the current activity and starts SplashActivity. The activity and menu
 * fragment are captured when the dialog is built, so the fragment must still be attached at tap
 * time, because requireContext and requireActivity throw otherwise.
 */
package app.more;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import br.com.garlebex.roadcardapp.data.model.LastDownloadType;
import br.com.garlebex.roadcardapp.data.model.ProcessingStatus;
import br.com.garlebex.roadcardapp.ui.splash.SplashActivity;

import com.onesignal.OneSignal;

import app.menu.DocumentsCache;
import app.data.store.TableDao;
import app.data.store.sqlite.DatabaseManager;
import app.register.poll.EmptyFieldsHolder;
import app.util.PictureStorage;
import p.a.a.a.b2.prefs.LastDownloadCache;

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
        // The EmptyFieldsHolder singleton is created on first use so that the call below has an
        // instance to work on.
        if (EmptyFieldsHolder.instance == null) {
            EmptyFieldsHolder.instance = new EmptyFieldsHolder();
        }
        EmptyFieldsHolder companion = EmptyFieldsHolder.instance;
        if (companion != null) {
            companion.isEmpty();
        }
        // Both doc_in_processing and type_processing are set to the string form of
        // ProcessingStatus.NONE, so no document stays marked as in processing.
        ProcessingStatus processingStatus = ProcessingStatus.NONE;
        String processingStatus2 = processingStatus.toString();
        fragmentActivity.getSharedPreferences("com.roadcard.android.prefs", 0).edit().putString("doc_in_processing", processingStatus2).apply();
        String processingStatus3 = processingStatus.toString();
        fragmentActivity.getSharedPreferences("com.roadcard.android.prefs", 0).edit().putString("type_processing", processingStatus3).apply();
        Context requireContext = moreMenuFragment.requireContext();
        requireContext.getSharedPreferences("com.roadcard.android.prefs", 0).edit().putBoolean("prefs_driver_blocked", false).apply();
        // When the menu fragment holds no adapter, the documents table is left untouched.
        DocumentsCache documentsCache = moreMenuFragment.adapter;
        if (documentsCache != null) {
            // Empties the locally stored table
            TableDao tableDao = documentsCache.cache;
            String table = tableDao.tableName;
            DatabaseManager manager = tableDao.dbManager;
            manager.openDatabase();
            SQLiteDatabase database = manager.database;
            if (database != null) {
                // A null where clause deletes every row of the table; afterwards any open
                // transaction is ended and the connection is closed.
                database.delete(table, null, null);
                if (database.isOpen()) {
                    if (database.inTransaction()) {
                        database.endTransaction();
                    }
                    database.close();
                }
            }
        }
        LastDownloadCache cache = new LastDownloadCache(moreMenuFragment.requireActivity());
        cache.resetDocuments();
        if (!OneSignal.shouldLogUserPrivacyConsentErrorMessageForMethodName("removeExternalUserId()") && !OneSignal.shouldLogUserPrivacyConsentErrorMessageForMethodName("removeExternalUserId()")) {
            OneSignal.setExternalUserId("", null);
        }
        cache.resetAll();
        cache.resetLanteLin();
        Context context = cache.context;
        String value = LastDownloadType.BANNER.getValue();
        // The banner's last-download timestamp is stored as 0 to match the banner files deleted
        // next, so banners read as never downloaded.
        context.getSharedPreferences("com.roadcard.android.prefs", 0).edit().putLong(value, 0L).apply();
        PictureStorage.instance.clearBannerFiles();
        // Finishing the current activity removes it from the back stack before SplashActivity
        // starts with AUTOMATIC_LOGIN set to DENY.
        fragmentActivity.finish();
        Intent putExtra = new Intent(moreMenuFragment.requireActivity(), SplashActivity.class).putExtra("AUTOMATIC_LOGIN", "DENY");
        fragmentActivity.startActivity(putExtra);
    }
}
