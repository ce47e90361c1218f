/*
 * Loads the card type list from the cardsType.json asset with Gson and looks types up by id. Each
 * lookup re-reads and re-parses the whole asset.
 */
package com.ralvono.ultteam.utils;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralvono.ultteam.model.Card;
import com.ralvono.ultteam.model.CardType;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;

public class CardsTypeUtil {
    public static CardType getCardTypeFromCard(Context context, Card card) {
        List<CardType> cardTypes = getCardTypeList(context);
        for (CardType type : cardTypes) {
            if (type.id == card.cardTypeId) {
                return type;
            }
        }
        // Reached when no type in the list has the card's cardTypeId.
        throw new Resources.NotFoundException();
    }

    public static List<CardType> getCardTypeList(Context context){
        String json = null;
        try {
            InputStream is = context.getAssets().open("cardsType.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer);

        } catch (IOException ex) {
            ex.printStackTrace();
            // After a read failure the stack trace is printed and an empty string is handed to
            // Gson instead.
            json = "";
        }

        Gson gson = new Gson();

        Type listType = new TypeToken<List<CardType>>() {}.getType();

        return gson.fromJson(json, listType );
    }

    /**
     * Returns the position of the last entry with a matching id, or 0 when none matches; for ids
     * [5, 9, 23] and a type with id 23 the result is 2, and with id 7 it is 0.
     */
    public static int getTypeIndexFromCard(List<CardType> cardTypeList, CardType cardType) {
        int i = 0;
        int index = 0;
        for(CardType type: cardTypeList) {
            if(type.id == cardType.id) {
                index = i;
            }
            i++;
        }
        return index;
    }
}
