/*
 * Shows every card stored through the DAO in a vertical list, with a label when there are none,
 * and routes all edits through a card editor fragment. onViewCreated wires the views, builds the
 * adapter, then loads the data. reloadData refreshes the list, and it runs again after a confirmed
 * delete or when the editor reports a save. The floating button opens the editor on a freshly
 * built default card, a tap opens it on the tapped card, and a long press offers deletion behind a
 * confirmation dialog.
 */
package com.ralvono.ultteam.ui.fragment.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralvono.ultteam.BaseFragment;
import com.ralvono.ultteam.Constants;
import com.ralvono.ultteam.R;
import com.ralvono.ultteam.model.Card;
import com.ralvono.ultteam.ui.fragment.createcard.CardCreateFragment;
import com.ralvono.ultteam.utils.DBUtil;
import com.ralvono.ultteam.utils.DefaultCardUtil;
import com.ralvono.ultteam.utils.DialogUtils;

import java.util.List;

public class HomeFragment extends BaseFragment {

    private TextView emptyListLabel;
    private CardListAdapter cardListAdapter;
    /**
     * Null until the first reloadData; the adapter is built with this null and only gets the
     * loaded list through updateDataSet.
     */
    private List<Card> cardDataSet;

    public static HomeFragment newInstance(){
        return new HomeFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initListView(view);
        // Must follow initViews and initListView, since reloadData uses both the empty label and
        // the adapter that they set.
        reloadData();
    }

    private void initViews(View view) {
        emptyListLabel = view.findViewById(R.id.empty_list_label);

        FloatingActionButton fab = view.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new card exists only in memory here; it appears in the list only after a
                // reload reads it back from the DAO.
                openCardFragment(DefaultCardUtil.getNewCard(getActivity()));
            }
        });
    }

    private void initListView(View view) {
        RecyclerView cardList = view.findViewById(R.id.card_list_view);
        cardList.setHasFixedSize(true);
        // use a linear layout manager
        cardList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // specify an adapter
        cardListAdapter = new CardListAdapter(getActivity(), cardDataSet, new CardListAdapter.CardListAdapterListener() {
            @Override
            public void onItemClick(Card card) {
                openCardFragment(card);
            }

            @Override
            public void onDeleteCard(Card card) {
                // The dialog has no title; the positive button deletes, and the negative button
                // has no listener, so it only closes the dialog.
                DialogUtils.showAlertCustomButtons(getActivity(),
                        null,
                        getString(R.string.dialog_delete_card_message),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteCard(card);
                            }
                        }, getString(R.string.delete), null, getString(R.string.no));
            }
        });
        cardList.setAdapter(cardListAdapter);
    }

    private void updateEmptyLabel(boolean empty) {
        emptyListLabel.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    private void deleteCard(Card card){
        DBUtil.getDaoSession(getActivity()).getCardDao().delete(card);
        reloadData();
    }

    /**
     * Replaces the adapter's list with a fresh loadAll and rebinds every row; for example an empty
     * table gives size 0, so the empty label is shown.
     */
    public void reloadData(){
        cardDataSet = DBUtil.getDaoSession(getActivity()).getCardDao().loadAll();
        cardListAdapter.updateDataSet(cardDataSet);
        cardListAdapter.notifyDataSetChanged();
        updateEmptyLabel(cardDataSet.size() == 0);
    }

    private void openCardFragment(Card card) {
        // Only a save reloads the list; save, share and download all send the same broadcast.
        CardCreateFragment fragment = CardCreateFragment.newInstance(card, new CardCreateFragment.Listener() {
            @Override
            public void onCardSaved() {
                getActivity().sendBroadcast(new Intent(Constants.BROADCAST_OPEN_OGURY_INTERESTIAL));
                reloadData();
            }

            @Override
            public void onCardShared() {
                getActivity().sendBroadcast(new Intent(Constants.BROADCAST_OPEN_OGURY_INTERESTIAL));
            }

            @Override
            public void onCardDownloaded() {
                getActivity().sendBroadcast(new Intent(Constants.BROADCAST_OPEN_OGURY_INTERESTIAL));
            }
        });
        // Using add rather than replace keeps this fragment under the editor, and the back stack
        // entry lets Back remove the editor again; commitAllowingStateLoss does not throw if the
        // activity state was already saved.
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.activity_open_enter, R.anim.activity_open_exit, R.anim.activity_close_enter, R.anim.activity_close_exit)
                .add(R.id.fragment_container, fragment, CardCreateFragment.TAG)
                .addToBackStack(CardCreateFragment.TAG)
                .commitAllowingStateLoss();
        getActivity().sendBroadcast(new Intent(Constants.BROADCAST_OPEN_ADMOB_INTERESTIAL));
    }
}
