/*
 * Lists entities in a RecyclerView. Each row shows the entity's name and a nested vertical list of
 * its links, which a click on the row expands or collapses. The Context is taken from the first
 * parent seen in onCreateViewHolder and reused in onBindViewHolder to build each nested
 * UsefulLinksAdapter, its layout manager and its divider. Toggling is handed to
 * ExpandClickListener, which works on the same view holder.
 */
package app.ui.usefullinks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.data.model.Entity;

import java.util.List;

import androidx.recyclerview.widget.DividerItemDecoration;
import kotlin.jvm.internal.Intrinsics;

public final class EntityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until the first onCreateViewHolder call; while it is null, binding skips the nested
     * list.
     */
    public Context context;
    public final List<Entity> entities;

    public static final class EntityViewHolder extends RecyclerView.ViewHolder {
        public final ImageView expandIcon;
        public final TextView titleView;
        public final View itemLayout;
        public final RecyclerView linksRecycler;

        /**
         * Each lookup throws through Intrinsics when the adapter_entities layout lacks that id, so
         * the layout must contain all four views.
         */
        public EntityViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View expand = itemView.findViewById(R.id.adapter_entities_expand);
            Intrinsics.checkNotNullExpressionValue(expand, "itemView.findViewById(R.\u2026.adapter_entities_expand)");
            this.expandIcon = (ImageView) expand;
            View title = itemView.findViewById(R.id.adapter_entities_txt_title);
            Intrinsics.checkNotNullExpressionValue(title, "itemView.findViewById(R.\u2026apter_entities_txt_title)");
            this.titleView = (TextView) title;
            View layout = itemView.findViewById(R.id.adapter_entities);
            Intrinsics.checkNotNullExpressionValue(layout, "itemView.findViewById(R.id.adapter_entities)");
            this.itemLayout = layout;
            View recycler = itemView.findViewById(R.id.recycler_useful_links);
            Intrinsics.checkNotNullExpressionValue(recycler, "itemView.findViewById(R.id.recycler_useful_links)");
            this.linksRecycler = (RecyclerView) recycler;
        }
    }

    @Override
    public int getItemCount() {
        return this.entities.size();
    }

    public EntityAdapter(List<Entity> entities) {
        Intrinsics.checkNotNullParameter(entities, "entities");
        this.entities = entities;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (this.context == null) {
            this.context = parent.getContext();
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_entities, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inf\u2026_entities, parent, false)");
        return new EntityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        EntityViewHolder entityViewHolder = (EntityViewHolder) holder;
        // The row is read at the holder's current adapter position rather than at the index passed
        // in.
        Entity item = this.entities.get(entityViewHolder.getAdapterPosition());
        entityViewHolder.titleView.setText(item.getName());
        // A new listener replaces the one from the holder's previous binding, so a recycled row
        // toggles its own list.
        entityViewHolder.itemLayout.setOnClickListener(new ExpandClickListener(entityViewHolder));
        Context context = this.context;
        if (context != null) {
            // Orientation 1 is vertical. A fresh UsefulLinksAdapter is built on every bind, so the
            // nested list always matches the entity just bound.
            entityViewHolder.linksRecycler.setLayoutManager(new LinearLayoutManager(context, 1, false));
            RecyclerView recyclerView = entityViewHolder.linksRecycler;
            recyclerView.setAdapter(new UsefulLinksAdapter(context, item.getId(), item.getListLinks()));
            // Holders are recycled, so without this check each rebind would stack one more divider
            // on the same nested list.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new DividerItemDecoration(context, 1));
            }
        }
    }
}
