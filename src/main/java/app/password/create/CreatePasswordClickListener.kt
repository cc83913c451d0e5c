/*
 * On click, passes the driver object that CreatePasswordActivity received on to
 * NewPasswordActivity, under the same "transientDriverData" extra key.
 */
package app.password.create

import android.content.Intent
import android.view.View
import br.com.garlebex.roadcardapp.data.model.MidDriver
import br.com.garlebex.roadcardapp.ui.password.createPassword.CreatePasswordActivity
import br.com.garlebex.roadcardapp.ui.password.createPassword.NewPasswordActivity

class CreatePasswordClickListener(
    private val activity: CreatePasswordActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The unchecked cast throws if the extra is missing or is not a MidDriver.
        val driver = activity.intent?.extras?.getSerializable("transientDriverData") as MidDriver

        Intent(activity, NewPasswordActivity::class.java).apply {
            putExtra("transientDriverData", driver)
        }.also(activity::startActivity)
    }

}
