/*
 * Handles the driver value published to the driver license review screen. A null driver just
 * closes the fragment. During account creation the driver is saved as JSON in shared preferences
 * and passed on to the vehicle document tutorial. Otherwise the driver's images are rebuilt from
 * stored pictures and sent in an update request, and DriverUpdateCallback handles the result.
 */
package app.resume.rg.viewmodel

import android.content.Context
import android.content.Intent
import br.com.garlebex.roadcardapp.data.model.DocumentsView
import br.com.garlebex.roadcardapp.data.model.MidDriver
import br.com.garlebex.roadcardapp.data.model.MidDriverToUpdate
import br.com.garlebex.roadcardapp.data.model.MidImage
import br.com.garlebex.roadcardapp.ui.photo.resume.driverlicense.DriverLicenseResumeActivity
import br.com.garlebex.roadcardapp.ui.tutorial.defaultTutorial.TutorialDefaultActivity
import com.google.gson.Gson
import app.util.PictureStorage
import androidx.lifecycle.Observer

class DriverLicenseResumeObserver(private val activity: DriverLicenseResumeActivity) : Observer<Any>
{
	override fun onChanged(t: Any?)
	{
		val midDriver = t as MidDriver?
		if (midDriver == null)
		{
			activity.popFragment()
			return
		}
		
		// A missing extras bundle or key reads as false, so the update path is the default.
		val createAccountArgs = activity.intent?.extras?.getBoolean("createAccountPiceturesArgs") ?: false
		if (createAccountArgs) /*! --- The user is creating a new account --- !*/
		{
			
			activity.popFragment()
			
			// Go to tutorial vehicle documentation
			val driverToMemory = Gson().toJson(midDriver)
			activity.getSharedPreferences("com.roadcard.android.prefs", Context.MODE_PRIVATE).edit().putString("prefs_mid_driver", driverToMemory).apply()
			val returnIntent = Intent(activity, TutorialDefaultActivity::class.java)
			/*! --- Generate a vehicle tutorial template to send to tutorial CRLV --- !*/
			val documentView = DocumentsView.generateDocVehicle("EM_ANALISE")
			returnIntent.putExtra("documentViewArgs", documentView)
			/*! --- Send that payload to the CRLV tutorial --- !*/
			returnIntent.putExtra("transientDriverData", midDriver)
			returnIntent.putExtra("createAccountPiceturesArgs", true)
			// The CNH-skipped flag is passed on unchanged so later screens in the creation flow
			// still see it.
			val cnhSkipped = activity.intent?.extras?.getBoolean("cnhSkippedPictureArgs") ?: false
			returnIntent.putExtra("cnhSkippedPictureArgs", cnhSkipped)
			returnIntent.putExtra("CRLV", true)
			activity.startActivity(returnIntent)
			return
		}
		
		// Otherwise update the driver with the selfie and driver license images
		val viewModel = activity.resumeViewModel
		val cnhSkipped = activity.intent?.extras?.getBoolean("cnhSkippedPictureArgs") ?: false
		val SKIP_IMAGE_NAME = activity.intent?.extras?.getString("SKIP_IMAGE_NAME") ?: "NONE"
		
		viewModel.markDone()
		
		val driver = viewModel.driver
		// The image list is cleared and refilled so that only the pictures built now are sent, and
		// the cast requires images to be an ArrayList.
		if (driver != null)
		{
			(driver.images as ArrayList<MidImage>).clear()
			// With the default "NONE" the selfie is added, and only "SKIP_SELFIE" leaves it out,
			// so the update then carries just the driver license.
			if (SKIP_IMAGE_NAME != "SKIP_SELFIE")
			{
				val selfie = PictureStorage.instance.buildDocumentImage(DocumentsView.generateSelfie("EM_ANALISE"))
				
				if (selfie != null)
					(driver.images as ArrayList<MidImage>).add(selfie)
			}
			val driverLicense = PictureStorage.instance.buildDocumentImage(DocumentsView.generateDriverLicense("EM_ANALISE"))
			
			if (driverLicense != null)
				(driver.images as ArrayList<MidImage>).add(driverLicense)
			
			// The callback receives the same driver and the CNH-skipped flag so it can act on the
			// server's answer.
			viewModel.registerAndUpdateRepository.updateDriver(MidDriverToUpdate.transform(driver))
				.enqueue(DriverUpdateCallback(viewModel, cnhSkipped, driver))
		}
	}
}
