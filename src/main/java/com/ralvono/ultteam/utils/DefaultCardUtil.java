/*
 * Builds an unsaved card filled with default values: a random player name from JsonAssetUtil,
 * string resources for the type value and label, the six stats with their labels and the basic
 * text, fixed type and nationality ids, and not a goalkeeper.
 */
package com.ralvono.ultteam.utils;

import android.content.Context;

import com.ralvono.ultteam.R;
import com.ralvono.ultteam.model.Card;

public class DefaultCardUtil {
    /**
     * These ids must match entries in the card type and nationality assets, or the lookups in
     * CardsTypeUtil and NationalitiesUtil throw Resources.NotFoundException for this card.
     */
    private static final int CARD_TYPE_ID = 23;
    private static final boolean GOAL_KEEPER = false;
    private static final int NATIONALITY_ID = 73;
    public static Card getNewCard(Context context){
        Card card = new Card();
        card.setCardTypeId(CARD_TYPE_ID);
        card.setNationalityId(NATIONALITY_ID);
        // Reads and parses the names asset on every call.
        card.setName(JsonAssetUtil.getRandomPlayerName(context));
        card.setTypeValue(context.getString(R.string.player_name_value_default));
        card.setTypeLabel(context.getString(R.string.player_name_label_default));
        card.setStat1(context.getString(R.string.player_stat1_default));
        card.setStat2(context.getString(R.string.player_stat2_default));
        card.setStat3(context.getString(R.string.player_stat3_default));
        card.setStat4(context.getString(R.string.player_stat4_default));
        card.setStat5(context.getString(R.string.player_stat5_default));
        card.setStat6(context.getString(R.string.player_stat6_default));
        card.setStat1Label(context.getString(R.string.stat_1));
        card.setStat2Label(context.getString(R.string.stat_2));
        card.setStat3Label(context.getString(R.string.stat_3));
        card.setStat4Label(context.getString(R.string.stat_4));
        card.setStat5Label(context.getString(R.string.stat_5));
        card.setStat6Label(context.getString(R.string.stat_6));
        card.setBasic(context.getString(R.string.basic));
        card.setIsGoalKeeper(GOAL_KEEPER);
        return card;
    }
}
