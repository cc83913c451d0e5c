/*
 * Fills the insurance-company spinner on the activity whenever the observed company list changes,
 * then calls the activity's popFragment. Each CiaInsurenceResponse contributes its getName(), in
 * list order. A list of three responses gives a three-entry adapter, and an empty list gives an
 * empty spinner.
 */
package app.insurance.questions;

import android.widget.ArrayAdapter;
import android.widget.Spinner;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.network.response.CiaInsurenceResponse;
import br.com.garlebex.roadcardapp.ui.insurance.InsuranceQuestionsActivity;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class CompanyListObserver implements Observer {
  public final InsuranceQuestionsActivity activity;

  public CompanyListObserver(InsuranceQuestionsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object obj) {
    InsuranceQuestionsActivity this$0 = this.activity;
    List<CiaInsurenceResponse> list = (List) obj;
    InsuranceQuestionsActivity.Companion companion = InsuranceQuestionsActivity.Companion;
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    // A null list leaves the spinner as it was, but popFragment below still runs. The callback in
    // this package publishes null when a request fails.
    if (list != null) {
      ArrayList arrayList = new ArrayList();
      for (CiaInsurenceResponse ciaInsurenceResponse : list) {
        arrayList.add(ciaInsurenceResponse.getName());
      }
      ArrayAdapter arrayAdapter = new ArrayAdapter(this$0, R.layout.spinner_layout, arrayList);
      ((Spinner) this$0.findViewById(R.id.insurance_companies_spinner)).setAdapter(arrayAdapter);
      ((Spinner) this$0.findViewById(R.id.insurance_companies_spinner)).setOnItemSelectedListener(this$0);
    }
    this$0.popFragment();
  }
}
