package app.ui.vehicle;

import static br.com.garlebex.roadcardapp.Screens.click;
import static br.com.garlebex.roadcardapp.Screens.nextIntent;
import static br.com.garlebex.roadcardapp.Screens.start;
import static br.com.garlebex.roadcardapp.Screens.type;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.MidDriver;
import br.com.garlebex.roadcardapp.ui.insurance.InsuranceQuestionsActivity;
import br.com.garlebex.roadcardapp.ui.photo.resume.vehicledocument.VehicleDocumentResumeActivity;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The vehicle document's data, checked and carried on to the insurance questions. */
@RunWith(RobolectricTestRunner.class)
public class VehicleDocumentResumeTest {

    @Test
    public void aModelOfNextYearMadeThisYearGoesOn() throws Exception {
        int year = Calendar.getInstance().get(Calendar.YEAR);
        VehicleDocumentResumeActivity resume = start(new Intent(RuntimeEnvironment.getApplication(), VehicleDocumentResumeActivity.class)
                .putExtra("transientDriverData", new MidDriver()));
        type(resume, R.id.licensePlateEditText, "ABC1D23");
        type(resume, R.id.crvNumberEditText, "123456789");
        type(resume, R.id.ownerNameEditText, "João Carlos da Silva");
        type(resume, R.id.ownerNumberDocumentEditText, "52998224725");
        type(resume, R.id.renavamNumberEditText, "12345678901");
        type(resume, R.id.chassisNumberEditText, "9BWZZZ377VT004251");
        type(resume, R.id.capPotCilEditText, "23T/540CV");
        type(resume, R.id.brandEditText, "VOLVO");
        type(resume, R.id.modelEditText, "FH 540");
        type(resume, R.id.manufacturingYearEditText, String.valueOf(year));
        type(resume, R.id.modelYearEditText, String.valueOf(year + 1));
        click(resume, R.id.acceptDataButton);

        Intent insurance = nextIntent(resume, 2);
        assertEquals(InsuranceQuestionsActivity.class.getName(), insurance.getComponent().getClassName());
        MidDriver driver = (MidDriver) insurance.getSerializableExtra("transientDriverData");
        assertEquals(Integer.valueOf(year + 1), driver.getVehicles().get(0).getModelYear());
    }
}
