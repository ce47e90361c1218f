package com.ralvono.ultteam.ui.fragment.createcard;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.ralvono.ultteam.BaseFragment;
import com.ralvono.ultteam.model.Card;
import com.ralvono.ultteam.utils.DBUtil;

/**
 * Card editor: shows a CardView on the given card, stores it on save, hands the snapshot to a
 * share chooser and tells the listener about each of these.
 */
public class CardCreateFragment extends BaseFragment implements CardView.CardViewListener {

    public static final String TAG = "CardCreateFragment";

    private Card card;
    private Listener listener;
    private CardView cardView;

    // The picked image comes back here and is shown on the card; the card keeps it on save.
    private final ActivityResultLauncher<String> pickImage = registerForActivityResult(
            new ActivityResultContracts.GetContent(), uri -> {
                if (uri != null) {
                    cardView.setNewPlayerImageBitmap(uri);
                }
            });

    public interface Listener {
        void onCardSaved();

        void onCardShared();

        void onCardDownloaded();
    }

    public static CardCreateFragment newInstance(Card card, Listener listener) {
        CardCreateFragment fragment = new CardCreateFragment();
        fragment.card = card;
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        cardView = new CardView(getActivity());
        // The editor is added over the home screen, so it hides it and takes its touches.
        cardView.setBackgroundColor(Color.WHITE);
        cardView.setClickable(true);
        cardView.setListener(this);
        cardView.setCard(card);
        return cardView;
    }

    @Override
    public void onClickChangeImage() {
        pickImage.launch("image/*");
    }

    @Override
    public void onExportCard() {
        listener.onCardDownloaded();
    }

    @Override
    public void onSaveCard(Card card) {
        // A new card has no id yet and is inserted; a stored one replaces its own row.
        DBUtil.getDaoSession(getActivity()).getCardDao().insertOrReplace(card);
        listener.onCardSaved();
    }

    @Override
    public void onShareCard(Uri imageUri) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/jpeg");
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        startActivity(Intent.createChooser(shareIntent, null));
        listener.onCardShared();
    }
}
