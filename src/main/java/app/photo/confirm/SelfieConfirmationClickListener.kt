package app.photo.confirm

import android.content.Intent
import android.view.View
import br.com.garlebex.roadcardapp.data.model.DocumentsView
import br.com.garlebex.roadcardapp.data.model.MidDriver
import br.com.garlebex.roadcardapp.ui.photo.confirm.SelfieConfirmationActivity
import br.com.garlebex.roadcardapp.ui.tutorial.defaultTutorial.TutorialDefaultActivity

/**
 * Opens the driver license tutorial, passing on the driver data received by the selfie confirmation.
 */
class SelfieConfirmationClickListener(private val activity: SelfieConfirmationActivity) : View.OnClickListener
{
	override fun onClick(v: View)
	{
		val returnIntent = Intent(activity, TutorialDefaultActivity::class.java)
		/*! --- Generate a driver license template to send to CNH tutorial --- !*/
		returnIntent.putExtra("documentViewArgs", DocumentsView.generateDriverLicense("EM_ANALISE"))
		
		/*! --- Send that payload to the CNH tutorial --- !*/
		val driver = activity.getIntent()?.getExtras()?.getSerializable("transientDriverData") as MidDriver
		// The driver cast above throws if the selfie screen was opened without driver data.
		returnIntent.putExtra("transientDriverData", driver)
		// A missing flag becomes false, so the tutorial is told this is not account creation.
		val createAccountArgs = activity.getIntent()?.getExtras()?.getBoolean("createAccountPiceturesArgs") ?: false
		returnIntent.putExtra("createAccountPiceturesArgs", createAccountArgs)
		// "NONE" skips no image; the resume observer leaves out the selfie only for "SKIP_SELFIE".
		returnIntent.putExtra("SKIP_IMAGE_NAME","NONE")
		
		/* Flag the tutorial as CNH */
		
		returnIntent.putExtra("CNH",true)
		activity.startActivity(returnIntent)
	}
}
