/*
 * Reacts to the driver result delivered to the confirmation screen and routes the flow by which
 * document pair the activity was opened for. A non-null driver first has its non-empty plate saved
 * in uppercase to shared preferences. Both branches then open the CNH or RG tutorial when that
 * flag is set, or otherwise finish the selfie-only flow.
 */
package app.photo.confirm

import android.content.Context
import br.com.garlebex.roadcardapp.data.model.HomeType
import br.com.garlebex.roadcardapp.data.model.MidDriver
import br.com.garlebex.roadcardapp.ui.photo.confirm.ConfirmPictureDocumentsGenericActivity
import java.util.Locale
import androidx.lifecycle.Observer

class ConfirmPicturesObserver(private val activity: ConfirmPictureDocumentsGenericActivity) : Observer<Any>
{
	override fun onChanged(t: Any?)
	{
		val midDriver = t as MidDriver?
		if (midDriver != null)
		{
			val driverVehicle = midDriver.plateVehicle
			/*! --- Remember the last plate used --- !*/
			if (!driverVehicle.isNullOrEmpty())
				activity.getSharedPreferences("com.roadcard.android.prefs", Context.MODE_PRIVATE).edit()
					.putString("prefs_lats_plate_used", driverVehicle.uppercase(Locale.getDefault())).apply()
			
			// The selfie flags must be non-null here, or the !! throws, and CNH takes precedence
			// over RG when both are true.
			if (activity.selfieAndCnh!!)
			{
				activity.startTutorialWithDefault(activity, "CNH")
			}
			else if (activity.selfieAndRg!!)
			{
				activity.startTutorialWithDefault(activity, "RG")
			}
			else
			{
				activity.selfieOnly!!
				activity.resetProcessingStatus(activity)
				activity.showMessage(activity.documentViewModel.message)
			}
		}
		else
		{
			if (activity.selfieAndCnh!!)
			{
				activity.startTutorialWithDefault(activity, "CNH")
			}
			else if (activity.selfieAndRg!!)
			{
				activity.startTutorialWithDefault(activity, "RG")
			}
			else
			{
				activity.selfieOnly!!
				activity.setProcessingStatus(activity)
				activity.openMainActivity(activity, HomeType.Public)
			}
		}
	}
}
