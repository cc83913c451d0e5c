/*
 * Receives the entity list posted by UsefulLinksCallback. When the list is non-null, it fills the
 * fragment's recycler_entities list through a vertical EntityAdapter. In every case it then calls
 * goBackToActivity, so a null posted after a failed request still ends the loading state.
 */
package app.ui.usefullinks;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.garlebex.roadcardapp.R;

import java.util.List;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class LinksLoadObserver implements Observer {
    public final UsefulLinksFragment fragment;

    public LinksLoadObserver(UsefulLinksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        UsefulLinksFragment fragment = this.fragment;
        List entities = (List) value;
        UsefulLinksFragment.Companion companion = UsefulLinksFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (entities != null) {
            View view = fragment.getView();
            // The fragment's view must be present and contain recycler_entities whenever a list
            // arrives.
            RecyclerView recycler = (RecyclerView) (view == null ? null : view.findViewById(R.id.recycler_entities));
            recycler.setLayoutManager(new LinearLayoutManager(fragment.requireActivity()));
            recycler.setAdapter(new EntityAdapter(entities));
        }
        fragment.goBackToActivity();
    }
}
