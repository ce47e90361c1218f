/*
 * A card editor built as a RelativeLayout: it inflates the editor layout, loads the card type and
 * nationality lists, and binds one Card to editable text fields, a type spinner, a nation picker
 * and a player image. setCard fills the fields from the card. The spinner and the nation dialog
 * write their choice into the card straight away, while saveCard copies the text fields back only
 * when the save button is pressed. Share and export both render the card layout to a bitmap and
 * save it to disk. setListener and setCard must be called before the user taps anything, because
 * the handlers use mListener and currentCard without null checks.
 */
package com.ralvono.ultteam.ui.fragment.createcard;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ralvono.ultteam.R;
import com.ralvono.ultteam.model.Card;
import com.ralvono.ultteam.model.CardType;
import com.ralvono.ultteam.model.Nationality;
import com.ralvono.ultteam.utils.CardsTypeUtil;
import com.ralvono.ultteam.utils.ImageUtilV2;
import com.ralvono.ultteam.utils.NationalitiesUtil;
import com.ralvono.ultteam.utils.NotificationUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class CardView extends RelativeLayout {

    private static final String TAG = "CardView";

    private CardViewListener mListener;
    private ImageView cardImageBackground;
    private RoundedImageView cardPlayerImage;
    private EditText cardNameEdit;
    private EditText cardTypeLabelEdit;
    private EditText cardTypeValueEdit;
    private ImageView cardNationImage;
    private EditText cardStat1Edit, cardStat2Edit, cardStat3Edit, cardStat4Edit, cardStat5Edit, cardStat6Edit;
    private EditText cardStat1Label, cardStat2Label, cardStat3Label, cardStat4Label, cardStat5Label, cardStat6Label;
    private EditText basicEdit;
    /**
     * The card being edited, changed in place by the spinner, the nation dialog and saveCard, then
     * handed to the listener on save.
     */
    private Card currentCard;
    /**
     * Kept in the same order as the spinner entries, so a spinner position indexes this list
     * directly.
     */
    private List<CardType> cardTypeList;
    private Spinner cardTypeSpinner;
    private CheckBox goalKeeperCheckbox;
    private RelativeLayout mainCardLayout;
    /**
     * Kept in the same order as the nation dialog items, so the dialog's "which" index maps
     * straight into this list.
     */
    private List<Nationality> nationalityList;
    /**
     * Shown only while a snapshot is taken, so it appears in shared or exported images but not on
     * screen.
     */
    private ImageView temporaryCardBackground;
    private RelativeLayout shareAdText;
    /**
     * Set only by setNewPlayerImageBitmap; saveCard writes it to the card only when it is
     * non-null, so saving without a new image keeps the card's old image path.
     */
    private Uri playerImageUri;

    public CardView(Context context) {
        super(context);
        init();
    }

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The lists are loaded even in the layout editor preview; only view wiring and the spinner
     * setup are skipped there.
     */
    private void init() {

        inflate(getContext(), R.layout.view_card_create, this);
        cardTypeList = CardsTypeUtil.getCardTypeList(getContext());
        nationalityList = NationalitiesUtil.getNationalityList(getContext());
        if (isInEditMode()) {
            return;
        }
        initViews();
        setCardTypeSpinner();


    }

    private void initViews() {
        mainCardLayout = findViewById(R.id.main_card_layout);

        temporaryCardBackground = findViewById(R.id.temporary_card_background);
        shareAdText = findViewById(R.id.share_ad_text);

        cardImageBackground = findViewById(R.id.card_image_background);

        cardPlayerImage = findViewById(R.id.player_image);
        // Tapping the player image only notifies the listener; setNewPlayerImageBitmap is the
        // public way to supply the new image.
        cardPlayerImage.setOnClickListener((v) -> changePlayerImage());

        cardNameEdit = findViewById(R.id.card_name_edit_text);

        cardTypeLabelEdit = findViewById(R.id.card_type_label_edit_text);
        cardTypeValueEdit = findViewById(R.id.card_type_value_edit_text);

        cardNationImage = findViewById(R.id.nation_image);
        cardNationImage.setOnClickListener((v) -> changeNation());

        cardStat1Edit = findViewById(R.id.card_stat_1_edit_text);
        cardStat2Edit = findViewById(R.id.card_stat_2_edit_text);
        cardStat3Edit = findViewById(R.id.card_stat_3_edit_text);
        cardStat4Edit = findViewById(R.id.card_stat_4_edit_text);
        cardStat5Edit = findViewById(R.id.card_stat_5_edit_text);
        cardStat6Edit = findViewById(R.id.card_stat_6_edit_text);
        cardStat1Label = findViewById(R.id.card_stat_1_label);
        cardStat2Label = findViewById(R.id.card_stat_2_label);
        cardStat3Label = findViewById(R.id.card_stat_3_label);
        cardStat4Label = findViewById(R.id.card_stat_4_label);
        cardStat5Label = findViewById(R.id.card_stat_5_label);
        cardStat6Label = findViewById(R.id.card_stat_6_label);
        basicEdit = findViewById(R.id.card_basic_edit_text);

        cardTypeSpinner = findViewById(R.id.card_type_spinner);
        goalKeeperCheckbox = findViewById(R.id.goal_keeper_checkbox);
        // Changes only the six stat labels; the stat values are left untouched.
        goalKeeperCheckbox.setOnCheckedChangeListener((compoundButton, checked) -> changeToGoalKeeperStats(checked));


        findViewById(R.id.save_button).setOnClickListener((v) -> saveCard());
        findViewById(R.id.share_button).setOnClickListener((v) -> shareCard());
        findViewById(R.id.export_button).setOnClickListener((v) -> exportCard());


    }

    /**
     * Builds the entries by walking cardTypeList in order, so entry i is the name of
     * cardTypeList.get(i).
     */
    private void setCardTypeSpinner() {
        List<String> items = new ArrayList<>();
        for (CardType cardType : cardTypeList) {
            items.add(cardType.getName());
        }
        String[] data = items.toArray(new String[items.size()]);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, data);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cardTypeSpinner.setAdapter(dataAdapter);
        cardTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                CardType cardType = cardTypeList.get(i);
                Log.d(TAG, "onItemSelected selected new card " + cardType.id);
                // The type id is stored on the card first, because refreshCardType looks the type
                // up again from the card rather than using this local.
                currentCard.setCardTypeId(cardType.id);
                changeCardTextColor(cardType);
                refreshCardType();


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    public void setListener(CardViewListener listener) {
        this.mListener = listener;
    }

    /**
     * Public entry point that replaces the edited card and redraws every field from it.
     */
    public void setCard(Card card) {
        this.currentCard = card;
        refreshCardValue();
    }

    private void refreshCardValue() {
        Log.d(TAG, "##Current card " + currentCard.toString());
        // setChecked can fire the goalkeeper listener and reset the labels to defaults, but the
        // card's own labels are written a few lines below, so the stored labels win.
        goalKeeperCheckbox.setChecked(currentCard.getIsGoalKeeper());
        cardNameEdit.setText(currentCard.getName());
        cardTypeLabelEdit.setText(currentCard.getTypeLabel());
        cardTypeValueEdit.setText(currentCard.getTypeValue());
        cardStat1Edit.setText(currentCard.getStat1());
        cardStat2Edit.setText(currentCard.getStat2());
        cardStat3Edit.setText(currentCard.getStat3());
        cardStat4Edit.setText(currentCard.getStat4());
        cardStat5Edit.setText(currentCard.getStat5());
        cardStat6Edit.setText(currentCard.getStat6());
        cardStat1Label.setText(currentCard.getStat1Label());
        cardStat2Label.setText(currentCard.getStat2Label());
        cardStat3Label.setText(currentCard.getStat3Label());
        cardStat4Label.setText(currentCard.getStat4Label());
        cardStat5Label.setText(currentCard.getStat5Label());
        cardStat6Label.setText(currentCard.getStat6Label());
        basicEdit.setText(currentCard.getBasic());

        // Text colors are applied only by the spinner listener, never directly by this method.
        CardType cardType = CardsTypeUtil.getCardTypeFromCard(getContext(), currentCard);
        int typeIndex = CardsTypeUtil.getTypeIndexFromCard(cardTypeList, cardType);
        // Passing false selects the entry without animating; the index comes from matching the
        // card's type against cardTypeList.
        cardTypeSpinner.setSelection(typeIndex, false);
        refreshCardType();
        refreshNationality();

        // The image is loaded only for a non-null, non-empty path; otherwise the player image
        // keeps whatever the layout shows.
        if (currentCard.getImagePath() != null) {
            Uri imageUri = Uri.parse(currentCard.getImagePath());
            if (imageUri != null && !imageUri.toString().isEmpty()) {
                Picasso.with(getContext())
                        .load(imageUri)
                        .fit()
                        .into(cardPlayerImage);
            }
        }
    }

    /**
     * Reads the type from the card's current id each time, so it reflects changes made by the
     * spinner or by setCard.
     */
    private void refreshCardType() {
        CardType cardType = CardsTypeUtil.getCardTypeFromCard(getContext(), currentCard);
        cardImageBackground.setImageResource(cardType.getBackgroundResourceId(getContext()));
    }

    private void refreshNationality() {
        Nationality nationality = NationalitiesUtil.getNationalityByCard(getContext(), currentCard);
        cardNationImage.setImageResource(nationality.getNationalityResourceId(getContext()));
    }

    private void changePlayerImage() {
        mListener.onClickChangeImage();
    }

    /**
     * Shows the image right away, but the card's image path is updated only when saveCard runs.
     */
    public void setNewPlayerImageBitmap(Uri imageUri) {
        Picasso.with(getContext())
                .load(imageUri)
                .fit()
                .into(cardPlayerImage);
        playerImageUri = imageUri;

    }

    /**
     * Picking a nation sets the nationality id on the card and redraws the flag at once, without
     * waiting for the save button.
     */
    private void changeNation() {
        List<String> nations = new ArrayList<>();
        for (Nationality nationality : nationalityList) {
            nations.add(nationality.getName());
        }
        String[] options = nations.toArray(new String[nations.size()]);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.dialog_nation_title)
                .setItems(options, (dialog, which) -> {
                    currentCard.setNationalityId(nationalityList.get(which).id);
                    refreshNationality();
                });
        builder.create();
        // If showing the dialog throws, the stack trace is printed and no dialog appears, so the
        // nationality stays unchanged.
        try {
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The name and basic fields use the bar color, the type label and value use the top color, and
     * all stat values and labels use the default color.
     */
    private void changeCardTextColor(CardType cardType) {
        int topTextColor = cardType.getTextColorTop();
        int barTextColor = cardType.getTextColorBar();
        int defaultTextColor = cardType.getTextColorDefault();
        cardNameEdit.setTextColor(barTextColor);
        cardTypeLabelEdit.setTextColor(topTextColor);
        cardTypeValueEdit.setTextColor(topTextColor);
        cardStat1Edit.setTextColor(defaultTextColor);
        cardStat2Edit.setTextColor(defaultTextColor);
        cardStat3Edit.setTextColor(defaultTextColor);
        cardStat4Edit.setTextColor(defaultTextColor);
        cardStat5Edit.setTextColor(defaultTextColor);
        cardStat6Edit.setTextColor(defaultTextColor);
        cardStat1Label.setTextColor(defaultTextColor);
        cardStat2Label.setTextColor(defaultTextColor);
        cardStat3Label.setTextColor(defaultTextColor);
        cardStat4Label.setTextColor(defaultTextColor);
        cardStat5Label.setTextColor(defaultTextColor);
        cardStat6Label.setTextColor(defaultTextColor);
        basicEdit.setTextColor(barTextColor);
    }

    /**
     * The labels are read back in saveCard, so the goalkeeper or outfield label set chosen here is
     * what gets stored on the card.
     */
    private void changeToGoalKeeperStats(boolean isGoalKeeper) {
        cardStat1Label.setText(isGoalKeeper ? R.string.stat_1_por : R.string.stat_1);
        cardStat2Label.setText(isGoalKeeper ? R.string.stat_2_por : R.string.stat_2);
        cardStat3Label.setText(isGoalKeeper ? R.string.stat_3_por : R.string.stat_3);
        cardStat4Label.setText(isGoalKeeper ? R.string.stat_4_por : R.string.stat_4);
        cardStat5Label.setText(isGoalKeeper ? R.string.stat_5_por : R.string.stat_5);
        cardStat6Label.setText(isGoalKeeper ? R.string.stat_6_por : R.string.stat_6);
    }

    private Bitmap takeSnapshotCardBitmap() {
        //To include the "share with" text when taking the picture, we turn on visibility here and the turn off
        shareAdText.setVisibility(VISIBLE);
        //Background for temporary card
        temporaryCardBackground.setVisibility(VISIBLE);
        mainCardLayout.setDrawingCacheEnabled(true);
        mainCardLayout.buildDrawingCache(true);
        // Moves focus to the root view, off the card's edit fields, before the cached image is
        // copied.
        findViewById(R.id.root_root).requestFocus();
        // createBitmap copies the cache, so the returned bitmap stays valid after
        // destroyDrawingCache on the next line.
        Bitmap bitmap = Bitmap.createBitmap(mainCardLayout.getDrawingCache());
        mainCardLayout.destroyDrawingCache();
        mainCardLayout.buildDrawingCache(false);
        // INVISIBLE rather than GONE keeps the space these views take in the layout, so hiding
        // them again does not shift the card.
        shareAdText.setVisibility(INVISIBLE);
        temporaryCardBackground.setVisibility(INVISIBLE);
        return bitmap;
    }

    /**
     * Renders the card, saves the image with the current name field as its name input, and passes
     * the saved image's URI to the listener.
     */
    private void shareCard() {
        Bitmap bitmap = takeSnapshotCardBitmap();
        Uri imageUri = ImageUtilV2.saveImageOnDisk(getContext(),bitmap, cardNameEdit.getText().toString());
        mListener.onShareCard(imageUri);
    }

    /**
     * Renders and saves the card the same way share does, then shows a toast and a notification
     * for the saved image. The listener gets no URI here.
     */
    private void exportCard() {

        Bitmap bitmap = takeSnapshotCardBitmap();
        Uri imageUri = ImageUtilV2.saveImageOnDisk(getContext(),bitmap, cardNameEdit.getText().toString());

        //show message in toast
        Toast.makeText(getContext(), R.string.toast_image_saved, Toast.LENGTH_SHORT).show();
        //show notification
        NotificationUtil.showNotification(getContext(), imageUri, bitmap);
        mListener.onExportCard();
    }

    /**
     * Nationality and card type are already on the card by this point; this step copies back only
     * the text fields, the checkbox and the image URI.
     */
    private void saveCard() {

        currentCard.setName(cardNameEdit.getText().toString());
        currentCard.setIsGoalKeeper(goalKeeperCheckbox.isChecked());
        currentCard.setTypeLabel(cardTypeLabelEdit.getText().toString());
        currentCard.setTypeValue(cardTypeValueEdit.getText().toString());
        currentCard.setStat1(cardStat1Edit.getText().toString());
        currentCard.setStat2(cardStat2Edit.getText().toString());
        currentCard.setStat3(cardStat3Edit.getText().toString());
        currentCard.setStat4(cardStat4Edit.getText().toString());
        currentCard.setStat5(cardStat5Edit.getText().toString());
        currentCard.setStat6(cardStat6Edit.getText().toString());
        currentCard.setStat1Label(cardStat1Label.getText().toString());
        currentCard.setStat2Label(cardStat2Label.getText().toString());
        currentCard.setStat3Label(cardStat3Label.getText().toString());
        currentCard.setStat4Label(cardStat4Label.getText().toString());
        currentCard.setStat5Label(cardStat5Label.getText().toString());
        currentCard.setStat6Label(cardStat6Label.getText().toString());
        currentCard.setBasic(basicEdit.getText().toString());

        if (playerImageUri != null) {
            currentCard.setImagePath(playerImageUri.toString());
        }
        mListener.onSaveCard(currentCard);

    }

    /**
     * Callbacks the host gives through setListener; each handler in this view calls one of them
     * without a null check.
     */
    public interface CardViewListener {
        void onClickChangeImage();

        void onExportCard();

        void onSaveCard(Card card);

        void onShareCard(Uri imageUri);
    }

}
