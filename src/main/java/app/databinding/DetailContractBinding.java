package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.garlebex.roadcardapp.R;

/**
 * The view binding of layout detail_contract: one field per view the contract screen uses.
 */
public final class DetailContractBinding {
    public final LinearLayout root;
    public final ImageView backButtonImage;
    public final TextView contractSummaryTitle;
    public final LinearLayout contractSummaryLayout;
    public final TextView contractDetailsTitle;
    public final LinearLayout contractDetailsLayout;
    public final TextView txtContractSummary;
    public final TextView txtContractDetails;
    public final Button btnSharePdf;

    private DetailContractBinding(LinearLayout root) {
        this.root = root;
        backButtonImage = root.findViewById(R.id.backButtonImage);
        contractSummaryTitle = root.findViewById(R.id.contractSummaryTitle);
        contractSummaryLayout = root.findViewById(R.id.contractSummaryLayout);
        contractDetailsTitle = root.findViewById(R.id.contractDetailsTitle);
        contractDetailsLayout = root.findViewById(R.id.contractDetailsLayout);
        txtContractSummary = root.findViewById(R.id.txtContractSummary);
        txtContractDetails = root.findViewById(R.id.txtContractDetails);
        btnSharePdf = root.findViewById(R.id.btn_share_pdf);
    }

    public static DetailContractBinding inflate(LayoutInflater inflater) {
        return new DetailContractBinding((LinearLayout) inflater.inflate(R.layout.detail_contract, null, false));
    }

    public View getRoot() {
        return root;
    }
}
