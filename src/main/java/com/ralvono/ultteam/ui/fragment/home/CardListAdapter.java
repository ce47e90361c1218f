package com.ralvono.ultteam.ui.fragment.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvono.ultteam.R;
import com.ralvono.ultteam.model.Card;
import com.ralvono.ultteam.model.CardType;
import com.ralvono.ultteam.utils.CardsTypeUtil;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Adapter listing saved cards. It keeps the caller's list by reference and does not copy it.
 */
public class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.ViewHolder>{

    private List<Card> dataSet;
    private Context context;
    private CardListAdapterListener listener;

    public interface CardListAdapterListener {
        void onItemClick(Card card);
        void onDeleteCard(Card card);
    }

    public CardListAdapter(Context context, List<Card> dataset, CardListAdapterListener listener) {
        this.context = context;
        this.dataSet = dataset;
        this.listener = listener;
    }

    /**
     * Only swaps the reference. The caller must call notifyDataSetChanged() afterwards, as
     * HomeFragment.reloadData() does.
     */
    public void updateDataSet(List<Card> cards) {
        this.dataSet = cards;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view, which defines the UI of the list item
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // Get element from your dataset at this position and replace the
        // contents of the view with that element
        Card currentCard = dataSet.get(position);
        // Reads and parses the card type asset on every bind. Throws Resources.NotFoundException
        // if no type matches the card's cardTypeId.
        CardType type = CardsTypeUtil.getCardTypeFromCard(context, dataSet.get(viewHolder.getAdapterPosition()));

        viewHolder.mImageView.setImageResource(type.getBackgroundResourceId(context));
        // capitalize() upper-cases only the first character. A null name stays null and the row
        // shows empty text.
        viewHolder.mTextView.setText(StringUtils.capitalize(currentCard.getName()));
    }

    @Override
    public int getItemCount() {
        // dataSet must be set before the list lays out, because size() on null throws.
        return dataSet.size();
    }

    /**
     * Non-static so the click handlers can read the adapter's current dataSet and listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTextView;
        ImageView mImageView;

        ViewHolder(View item) {
            super(item);
            mTextView = item.findViewById(R.id.item_text);
            mImageView = item.findViewById(R.id.item_image);

            // The card is looked up when the click happens, by current adapter position, so it
            // follows any later updateDataSet(). A tap while that position is unknown, before a
            // reloaded list is laid out again, is dropped.
            item.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    listener.onItemClick(dataSet.get(position));
                }
            });
            // A long press opens a context menu with a single delete entry, for the card the row
            // shows when the menu opens; with the position unknown the menu stays empty and does
            // not open. Returning true marks the menu click as handled.
            item.setOnCreateContextMenuListener((menu, v, menuInfo) -> {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Card card = dataSet.get(position);
                    menu.add(R.string.delete_card)
                            .setOnMenuItemClickListener(menuItem -> {
                                listener.onDeleteCard(card);
                                return true;
                            });
            });
        }
    }
}
