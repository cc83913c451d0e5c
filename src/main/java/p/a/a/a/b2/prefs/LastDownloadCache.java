/*
 * Keeps per-type download timestamps as epoch-millis longs in the private
 * "com.roadcard.android.prefs" file, keyed by each LastDownloadType value. markDownloaded and
 * markValueDownloaded store the current time. isExpired and isValueExpired compare that time
 * against a 15-minute window, or 6 hours for LANTELIN and DOCUMENTS. resetDocuments, resetLanteLin
 * and the extract keys in resetAll store 0, which the expiry check treats as never downloaded, so
 * the next check reports expired. resetAll builds extract keys from paymentBalances, which must be
 * assigned first or those keys are skipped.
 */
package p.a.a.a.b2.prefs;

import android.content.Context;

import br.com.garlebex.roadcardapp.data.model.LastDownloadType;
import br.com.garlebex.roadcardapp.data.model.OperationTypeExtract;
import br.com.garlebex.roadcardapp.data.network.response.PaymentBalanceResponse;

import java.util.ArrayList;
import java.util.Calendar;

import app.util.PreferencesKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Updates the preferences cache with the last time a data type has been downloaded.
 */
public final class LastDownloadCache {

	/**
	 * Never assigned in this class; only resetAll reads it, and null means no extract keys are
	 * reset.
	 */
	public ArrayList<PaymentBalanceResponse> paymentBalances;

	/**
	 * Used to open the preferences file on every read and write.
	 */
	public final Context context;

	/**
	 * Constructor.
	 */
	public LastDownloadCache(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		this.context = context;
	}

	/**
	 * Returns whether or not this is expired.
	 */
	public final boolean isExpired(LastDownloadType lastDownload) {
		Intrinsics.checkNotNullParameter(lastDownload, "lastDownload");
		return isValueExpired(lastDownload.getValue());
	}

	/**
	 * Returns whether or not this is expired.
	 */
	public final boolean isValueExpired(String prefrsArgs) {
		Intrinsics.checkNotNullParameter(prefrsArgs, "value");
		// 15000 * 60 = 900,000 ms, that is 15 minutes, the window for every other type.
		long magicExpirationTime = 15000 * 60L;

		if (Intrinsics.areEqual(prefrsArgs, LastDownloadType.LANTELIN.getValue()) || Intrinsics.areEqual(prefrsArgs, LastDownloadType.DOCUMENTS.getValue())) {
			// 1000 * 60 * 360 = 21,600,000 ms, which is 6 hours. Only LANTELIN and DOCUMENTS get
			// this longer window.
			magicExpirationTime = 1000 * 60L * (6 * 60L);
		}

		Calendar calendar = Calendar.getInstance();

		Context context = this.context;
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(prefrsArgs, "prefrsArgs");
		// Mode 0 is MODE_PRIVATE; a missing key returns the default 0, the same as a reset key.
		long lastHarvestedTime = context
				.getSharedPreferences("com.roadcard.android.prefs", 0)
				.getLong(prefrsArgs, 0L);

		if (lastHarvestedTime == 0L) {
			return true; //it's first time
		}
		// Example: saved at 1,000,000 and now 1,900,000 gives 900,000, which equals the 15-minute
		// window and counts as expired because the test is >=. If the clock moves back, the
		// difference is negative and the data is not expired.
		return (calendar.getTimeInMillis() - lastHarvestedTime) >= magicExpirationTime;
	}

	/**
	 * Marks as downloaded and saves the time.
	 */
	public final void markDownloaded(LastDownloadType lastDownload) {
		Intrinsics.checkNotNullParameter(lastDownload, "lastDownload");
		markValueDownloaded(lastDownload.getValue());
	}

	public final void markValueDownloaded(String prefrsArgs) {
		Intrinsics.checkNotNullParameter(prefrsArgs, "value");
		// Wall-clock epoch millis, the same base isValueExpired subtracts from.
		long now = Calendar.getInstance().getTimeInMillis();

		Context context = this.context;
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(prefrsArgs, "prefrsArgs");
		// apply() writes to disk asynchronously, but the new value is visible at once to later
		// reads of the same preferences.
		context.getSharedPreferences("com.roadcard.android.prefs", 0)
				.edit().putLong(prefrsArgs, now).apply();
		Intrinsics.stringPlus("Done ", prefrsArgs);
		Intrinsics.checkNotNullParameter("LastDownload", "tag");
	}

	/**
	 * Writing 0 instead of removing the key makes the next DOCUMENTS check return true through the
	 * first-time branch.
	 */
	public final void resetDocuments() {
		Context context = this.context;
		String value = LastDownloadType.DOCUMENTS.getValue();
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(value, "prefrsArgs");
		context.getSharedPreferences("com.roadcard.android.prefs", 0).edit().putLong(value, 0L)
				.apply();
		Intrinsics.checkNotNullParameter("LastDownload", "tag");
	}

	/**
	 * Resets four fixed types through PreferencesKt.saveLong, then one extract key per payment
	 * balance.
	 */
	public final void resetAll() {
		PreferencesKt.saveLong(this.context,
				LastDownloadType.RECEIPTS.getValue(), 0L);
		PreferencesKt.saveLong(this.context,
				LastDownloadType.SCHEDULED.getValue(), 0L);
		PreferencesKt.saveLong(this.context,
				LastDownloadType.BALANCE.getValue(), 0L);
		PreferencesKt.saveLong(this.context,
				LastDownloadType.BB_CARD.getValue(), 0L);

		ArrayList<PaymentBalanceResponse> paymentBalances = this.paymentBalances;
		if (paymentBalances != null) {
			for (PaymentBalanceResponse paymentBalanceResponse : paymentBalances) {
				// Extract keys are built as "type-operation-lastFourDigits"
				StringBuilder builder;
				// Id 2 uses the BB operation with the card's last numbers as the suffix. Every
				// other id uses REFUEL with an empty suffix, so all those entries map to one
				// shared key.
				if (paymentBalanceResponse.getId() == 2) {
					OperationTypeExtract operationTypeCastExtract = OperationTypeExtract.BB;
					String lastFourDigitsOfTheCard = paymentBalanceResponse.lastNumbers();
					Intrinsics.checkNotNullParameter(operationTypeCastExtract, "operationTypeCastExtract");
					Intrinsics.checkNotNullParameter(lastFourDigitsOfTheCard, "lastFoutDigitsOfTheCard");
					// Picks EXTRACT_CARD when the operation's value equals BB's value, otherwise
					// EXTRACT; with BB here that gives EXTRACT_CARD.
					String cacheKeyType = (Intrinsics.areEqual(operationTypeCastExtract.getValue(), OperationTypeExtract.BB.getValue())
							? LastDownloadType.EXTRACT_CARD : LastDownloadType.EXTRACT).getValue();
					builder = new StringBuilder();
					builder.append(cacheKeyType);
					builder.append('-');
					// append(Object) uses the enum's toString(), not getValue(), so this part of
					// the key differs from the cache type part.
					builder.append(operationTypeCastExtract);
					builder.append('-');
					builder.append(lastFourDigitsOfTheCard);
				} else {
					OperationTypeExtract operationTypeCastExtract = OperationTypeExtract.REFUEL;
					Intrinsics.checkNotNullParameter(operationTypeCastExtract, "operationTypeCastExtract");
					Intrinsics.checkNotNullParameter("", "lastFoutDigitsOfTheCard");
					// For REFUEL this gives EXTRACT unless REFUEL's value equals BB's value.
					String cacheKeyType = (Intrinsics.areEqual(operationTypeCastExtract.getValue(), OperationTypeExtract.BB.getValue())
							? LastDownloadType.EXTRACT_CARD : LastDownloadType.EXTRACT).getValue();
					builder = new StringBuilder();
					builder.append(cacheKeyType);
					builder.append('-');
					builder.append(operationTypeCastExtract);
					builder.append('-');
					builder.append("");
				}
				// The key is cacheKeyType + "-" + operation + "-" + suffix, so the REFUEL key ends
				// with a trailing dash.
				String key = builder.toString();
				Context context = this.context;
				Intrinsics.checkNotNullParameter(context, "context");
				Intrinsics.checkNotNullParameter(key, "prefrsArgs");
				context.getSharedPreferences("com.roadcard.android.prefs", 0).edit().putLong(key, 0L)
						.apply();
				Intrinsics.stringPlus("Reset ", key);
				Intrinsics.checkNotNullParameter("LastDownload", "tag");
			}
		}
		Intrinsics.checkNotNullParameter("LastDownload", "tag");
	}

	/**
	 * Same as resetDocuments but for LANTELIN, forcing its next 6-hour check to report expired.
	 */
	public final void resetLanteLin() {
		Context context = this.context;
		String value = LastDownloadType.LANTELIN.getValue();
		Intrinsics.checkNotNullParameter(context, "context");
		Intrinsics.checkNotNullParameter(value, "prefrsArgs");
		context
				.getSharedPreferences("com.roadcard.android.prefs", 0)
				.edit().putLong(value, 0L).apply();
		Intrinsics.checkNotNullParameter("LastDownload", "tag");
	}
}
