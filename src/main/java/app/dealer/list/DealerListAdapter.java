/*
 * Lists dealers with single-choice radio selection and an optional placeholder row. Data enters
 * through setDealers, which replaces the list and clears the selection, or appendDealers for
 * further pages. A tap moves selectedPosition and rebinds the old and new rows with a payload, so
 * the payload overload redraws only their radio icons, then reports the dealer to the click
 * listener.
 */
package app.dealer.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.common.network.entities.DealerListResult;

import app.databinding3.Drawables;
import app.databinding3.IdResources;
import app.databinding3.LayoutIds;

import java.util.ArrayList;
import java.util.List;

public class DealerListAdapter extends RecyclerView.Adapter<DealerListAdapter.DealerViewHolder>{
    /**
     * Null until the first setDealers or appendDealers call; both copy entries into this list,
     * which the adapter owns.
     */
    public List<DealerListResult.Dealer> dealers;
    public LayoutInflater inflater;
    public View emptyView;

    public DealerListAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    /**
     * A null or empty batch changes nothing. The list is created on first use, and only the new
     * range is announced, starting at the old size, after the empty row if one was shown.
     */
    public void appendDealers(List<DealerListResult.Dealer> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        if (dealers == null) {
            dealers = new ArrayList<>();
        }
        int start = dealers.size();
        if (start == 0 && emptyView != null) {
            notifyItemRemoved(0);
        }
        dealers.addAll(datas);
        // With 10 dealers shown, appending 5 announces positions 10 through 14 as inserted.
        notifyItemRangeInserted(start, datas.size());
    }

    public void setDealers(List<DealerListResult.Dealer> dealers) {
        selectedPosition = -1;
        // The identity check keeps clear() from also wiping the caller's list when the adapter's
        // own list is passed back; in that case the contents stay and only a refresh happens.
        if (this.dealers != dealers) {
            if (this.dealers == null) {
                this.dealers = new ArrayList<>();
            } else {
                this.dealers.clear();
            }
            // A null or empty argument leaves an empty, non-null list, so the placeholder row
            // shows if an empty view is set.
            if (dealers != null && !dealers.isEmpty()) {
                this.dealers.addAll(dealers);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With no list yet nothing shows, not even the empty view; an empty list with an empty
        // view gives one placeholder row.
        if (dealers == null) {
            return 0;
        }
        if (dealers.size() == 0 && emptyView != null) {
            return 1;
        }
        return dealers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (dealers == null || dealers.size() == 0) {
            return 1000;
        }
        return 0;
    }

    public void setEmptyView(View view) {
        this.emptyView = view;
    }

    @Override
    public DealerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1000) {
            return new DealerViewHolder(emptyView);
        }
        View view = inflater.inflate(LayoutIds.item_dealer, parent, false);
        return new DealerViewHolder(view);
    }

    public final String formatDistance(float distance) {
        // Truncates to whole metres first: 850.7 gives "约850m", 999.9 gives "约999m", and 1530.9
        // becomes 1530, so 1.53 prints as "约1.5km".
        int i = (int) distance;
        if (i < 1000) {
            return String.format("约%dm", i);
        }
        return String.format("约%.1fkm", i / 1000.0F);
    }

    public OnItemClickListener itemClickListener;
    @Override
    public void onBindViewHolder(DealerViewHolder holder, int position) {
        if (getItemViewType(position) == 1000) {
            return;
        }
        final DealerListResult.Dealer item = dealers.get(position);
        holder.nameText.setText(item.dealerName);
        holder.distanceText.setText(formatDistance(item.distance));
        holder.addressText.setText(String.format("%s · %s · %s", item.province, item.city, item.county));
        if (selectedPosition == position) {
            holder.checkIcon.setImageResource(Drawables.radio_button_on);
        } else {
            holder.checkIcon.setImageResource(Drawables.radio_button_off);
        }
        // Captures this bind's position and item; the old row is rebound only when a selection
        // already existed.
        holder.itemView.setOnClickListener(v -> {
            int oldPosition = selectedPosition;
            selectedPosition = position;
            if (oldPosition != -1) {
                notifyItemChanged(oldPosition, "");
            }
            notifyItemChanged(selectedPosition, "");
            if (itemClickListener != null) {
                itemClickListener.onItemClick(item);
            }
        });
    }

    @Override
    public void onBindViewHolder(DealerViewHolder holder, int position, List<Object> payloads) {
        // Without a payload, RecyclerView.Adapter's default forwards to the full bind above; with
        // one, only the check icon is refreshed.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        if (selectedPosition == position) {
            holder.checkIcon.setImageResource(Drawables.radio_button_on);
        } else {
            holder.checkIcon.setImageResource(Drawables.radio_button_off);
        }
    }

    public static class DealerViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView distanceText;
        public TextView addressText;
        public ImageView checkIcon;

        /**
         * findViewById returns null for ids the empty view lacks, and the full bind returns before
         * touching these fields for the placeholder.
         */
        public DealerViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(IdResources.name_tv);
            distanceText = itemView.findViewById(IdResources.distance_tv);
            addressText = itemView.findViewById(IdResources.address_tv);
            checkIcon = itemView.findViewById(IdResources.check_state_iv);
        }
    }

    /**
     * -1 means no row is selected; a tap sets it, setDealers resets it, and appendDealers leaves
     * it alone.
     */
    public int selectedPosition = -1;

    public interface OnItemClickListener {
        void onItemClick(DealerListResult.Dealer dealer);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
