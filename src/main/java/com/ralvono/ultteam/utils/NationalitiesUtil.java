/*
 * Loads the nationality list from the nationalities.json asset with Gson and finds the one whose
 * id matches a card's nationalityId, re-reading the asset on every lookup.
 */
package com.ralvono.ultteam.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralvono.ultteam.model.Card;
import com.ralvono.ultteam.model.Nationality;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;

public class NationalitiesUtil {
    private static final String TAG = "NationalitiesUtil";
    public static Nationality getNationalityByCard(Context context, Card card) {
        // The logged value is the card's nationalityId, the same id the loop below compares
        // against.
        Log.i(TAG, "getNationalityByCard: card id is" + card.nationalityId);
        List<Nationality> nationalities = getNationalityList(context);
        for (Nationality nationality : nationalities) {
            if (nationality.id == card.nationalityId) {
                return nationality;
            }
        }
        // Thrown when no nationality has the card's id, as CardsTypeUtil does for an unknown type
        // id.
        throw new Resources.NotFoundException();
    }

    public static List<Nationality> getNationalityList(Context context){
        String json = null;
        try {
            InputStream is = context.getAssets().open("nationalities.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer);

        } catch (IOException ex) {
            ex.printStackTrace();
            // After a read failure the stack trace is printed and Gson parses an empty string
            // instead.
            json = "";
        }

        Gson gson = new Gson();
        Type listType = new TypeToken<List<Nationality>>() {}.getType();

        return gson.fromJson(json, listType );
    }
}
