/*
 * Validates the driver license review form on click and, when every check passes, copies the
 * fields into the view model's driver. Each check writes its result to a view model value, where
 * true means the field is valid, so the screen can observe them. The final gate reads all of these
 * values back. When any check fails, clearDone is called instead.
 */
package app.resume.rg.viewmodel

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.data.model.Cnh
import br.com.garlebex.roadcardapp.data.model.MidDriver
import br.com.garlebex.roadcardapp.ui.photo.resume.driverlicense.DriverLicenseResumeActivity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.core.lib.common.data.remote.api.validation.FieldValidator
import app.util.text.stripPhoneFormatting
import app.util.CpfValidator
import app.util.DateValidator

/**
 * Validates the driver license form and saves the driver when every field is valid.
 */
class DriverLicenseSaveClickListener(private val resumeActivity: DriverLicenseResumeActivity, private val skipValidation: Boolean) : View.OnClickListener
{
	override fun onClick(v: View)
	{
		
		val name = resumeActivity.findViewById<EditText>(R.id.nameEditText)
		val registerNumber = resumeActivity.findViewById<EditText>(R.id.registerNumberEditText)
		
		val inputMethodManager = resumeActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
		inputMethodManager.hideSoftInputFromWindow(registerNumber.windowToken, 0)
		
		val resumeViewModel = resumeActivity.resumeViewModel
		val name_s = name.text.toString()
		val registerNumber_s = resumeActivity.findViewById<EditText>(R.id.registerNumberEditText).text.toString()
		val expireDate_s = resumeActivity.findViewById<EditText>(R.id.expireDateEditText).text.toString()
		val category_s = resumeActivity.findViewById<EditText>(R.id.categoryEditText).text.toString().trim()
		val cpfNumber_s = resumeActivity.findViewById<EditText>(R.id.cpfNumberEditText).text.toString()
		val birthday_s = resumeActivity.findViewById<EditText>(R.id.birthdayEditText).text.toString()
		val rgNumber_s = resumeActivity.findViewById<EditText>(R.id.rgNumberEditText).text.toString()
		// selectedUf must already hold a value, including the placeholder "Selecione", or the !!
		// throws.
		val ufEmissorRg_s = resumeActivity.selectedUf!!
		val fatherName_s = resumeActivity.findViewById<EditText>(R.id.fatherNameEditText).text.toString()
		val motherName_s = resumeActivity.findViewById<EditText>(R.id.motherNameEditText).text.toString()
		val textName = name_s.split(" ")
		
		
		// A name needs a second word right after the first space: "Ana" fails, "Ana  Souza" fails
		// because the two spaces give an empty second part, and "Ana Souza" passes.
		resumeViewModel.nameError.setValue(!(name_s.isEmpty() || textName.size <= 1 || textName[1].isEmpty()))
		// With skipValidation the license number, expiry and category are accepted as they are,
		// and the license is later saved with all its fields null.
		if (skipValidation)
		{
			resumeViewModel.registerNumberError.setValue(true)
			resumeViewModel.expireDateError.setValue(true)
			resumeViewModel.categoryError.setValue(true)
		}
		else
		{
			resumeViewModel.registerNumberError.setValue(registerNumber_s.isNotEmpty() && registerNumber_s.length <= 11)
			var validation = false
			// Only a ten-character string is parsed, and the non-lenient format rejects impossible
			// dates such as 31/02/2030.
			if ((!expireDate_s.isEmpty()) && expireDate_s.length == 10)
			{
				val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
				sdf.isLenient = false
				
				var isValid = false
				try
				{
					val date = sdf.parse(expireDate_s)
					println(date)
					isValid = true
				}
				catch (e: ParseException)
				{
					e.printStackTrace()
				}
				
				if (isValid)
				{
					val dateYesterday = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
					dateYesterday.isLenient = false
					var before = false
					try
					{
						val dateToParse = dateYesterday.parse(expireDate_s)
						// The parsed date is midnight of that day and is compared with the current
						// moment, so an expiry date of today already counts as before now and
						// fails.
						before = dateToParse.before(Date())
					}
					catch (e: ParseException)
					{
						e.printStackTrace()
					}
					validation = !before
				}
			}
			resumeViewModel.expireDateError.setValue(validation)
			resumeViewModel.categoryError.setValue(Cnh.validateCategory(category_s))
		}
		
		resumeViewModel.cpfError.setValue(cpfNumber_s.isNotEmpty() && CpfValidator.isValid(cpfNumber_s.stripPhoneFormatting()))
		resumeViewModel.birthdayError.setValue(resumeViewModel.isValidBirthday(birthday_s))
		resumeViewModel.rgError.setValue(rgNumber_s.isNotEmpty())
		resumeViewModel.ufStateError.setValue(ufEmissorRg_s.equals("Selecione").not())
		resumeViewModel.fatherNameError.setValue(FieldValidator.isValid(fatherName_s))
		resumeViewModel.motherNameError.setValue(FieldValidator.isValid(motherName_s))
		// The CPF match check runs only for a valid CPF. It is true when the stripped input equals
		// the driver's stored CPF, and false when there is no driver.
		if (resumeViewModel.cpfError.value!!)
		{
			val driver = resumeViewModel.driver
			resumeViewModel.cpfDifferentError.setValue(driver?.cpf.equals(cpfNumber_s.stripPhoneFormatting()))
		}
		
		// The && chain stops at the first false, so cpfDifferentError is read only after a valid
		// CPF has just set it.
		if ((resumeViewModel.nameError.value!!
			 && resumeViewModel.registerNumberError.value!!
			 && resumeViewModel.expireDateError.value!!
			 && resumeViewModel.categoryError.value!!
			 && resumeViewModel.cpfError.value!!
			 && resumeViewModel.birthdayError.value!!
			 && resumeViewModel.rgError.value!!
			 && resumeViewModel.ufStateError.value!!
			 && resumeViewModel.fatherNameError.value!!
			 && resumeViewModel.motherNameError.value!!
			 && resumeViewModel.cpfDifferentError.value!!))
		{
			val driver: MidDriver? = resumeViewModel.driver
			if (driver != null)
			{
				/*! --- prepare driver --- !*/
				val driverCnh = ArrayList<Cnh>()
				// The expiry has its slashes turned into dashes before DateValidator.formatDate
				// converts it.
				val cnh = if (skipValidation) Cnh(
					null,
					null,
					null
				)
				else Cnh(
					registerNumber_s,
					DateValidator.formatDate(expireDate_s.replace("/", "-"), "-"),
					category_s
				)
				driverCnh.add(cnh)
				driver.cnh = driverCnh
				driver.name = name_s
				driver.cpf = cpfNumber_s.stripPhoneFormatting()
				
				/*
				 F O R M A T   T H E   B I R T H D A Y
				 Default birthday format: yyyy-MM-dd
				 User birthday format: dd/MM/yyyy
				 */
				
				var formatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
				// Parsing relies on isValidBirthday having accepted the text, since an unparseable
				// string would throw ParseException here. For example, 25/12/1990 becomes
				// 1990-12-25.
				val date = formatter.parse(birthday_s) /*! --- Birthday user format --- !*/
				formatter.applyPattern("yyyy-MM-dd")
				val formattedBirthday = formatter.format(date) /*! --- Birthday server format --- !*/
				
				driver.birthday = formattedBirthday
				driver.rgNumber = rgNumber_s
				driver.ufEmissorRG = ufEmissorRg_s
				driver.fatherName = fatherName_s
				driver.motherName = motherName_s
				// rntrc is cleared on every save from this form.
				driver.rntrc = null
				// The filled driver is published through driverData and also stored with
				// setDriver.
				resumeViewModel.driverData.setValue(driver)
				resumeViewModel.setDriver(driver)
			}
		}
		else
		{
			// Any failed check clears the done state instead of saving.
			resumeViewModel.clearDone()
		}
	}
	
}
