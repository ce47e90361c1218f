/*
 * Picks a random player name from the string array in the names.json asset, read and parsed with
 * Gson on every call.
 */
package com.ralvono.ultteam.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.ralvono.ultteam.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class JsonAssetUtil {
    public static String getRandomPlayerName(Context context){
        String json = null;
        try {
            InputStream is = context.getAssets().open("names.json");

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer);

        } catch (IOException ex) {
            ex.printStackTrace();
            // On a read failure the player_name string resource is returned instead of a random
            // name.
            return context.getString(R.string.player_name);
        }

        Gson gson = new Gson();

        String[] rawNamesList = gson.fromJson(json, String[].class );

        Random random = new Random();
        // nextInt gives 0 to length minus 1, so each name is equally likely; an empty array makes
        // nextInt throw.
        int index = random.nextInt(rawNamesList.length);
        return rawNamesList[index];
    }
}
