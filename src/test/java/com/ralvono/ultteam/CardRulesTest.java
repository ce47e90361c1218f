/*
 * Checks the card utilities without any screen. A default card must resolve to its type and
 * nationality from the app's assets, unknown ids must raise Resources.NotFoundException, and a
 * type's index must be its list position, with 0 as the fallback. Each test builds its card with
 * DefaultCardUtil.getNewCard and then sets ids directly.
 */
package com.ralvono.ultteam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.res.Resources;

import com.ralvono.ultteam.model.Card;
import com.ralvono.ultteam.model.CardType;
import com.ralvono.ultteam.utils.CardsTypeUtil;
import com.ralvono.ultteam.utils.DefaultCardUtil;
import com.ralvono.ultteam.utils.NationalitiesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CardRulesTest {
    /**
     * The Robolectric application serves as the context for the asset and resource lookups.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void newCardResolvesItsTypeAndNationalityFromTheShippedAssets() {
        Card card = DefaultCardUtil.getNewCard(context);

        CardType type = CardsTypeUtil.getCardTypeFromCard(context, card);
        assertEquals("Gold", type.getName());
        assertEquals(R.drawable.card_gold, type.getBackgroundResourceId(context));
        assertEquals(R.drawable.flag_italy, NationalitiesUtil.getNationalityByCard(context, card).getNationalityResourceId(context));
    }

    @Test
    public void unknownTypeOrNationalityIsNotFound() {
        Card card = DefaultCardUtil.getNewCard(context);
        // An id of 999 matches no type or nationality, so both lookups throw instead of returning
        // a fallback.
        card.setCardTypeId(999);
        card.setNationalityId(999);

        assertThrows(Resources.NotFoundException.class, () -> CardsTypeUtil.getCardTypeFromCard(context, card));
        assertThrows(Resources.NotFoundException.class, () -> NationalitiesUtil.getNationalityByCard(context, card));
    }

    @Test
    public void typeIndexIsTheMatchingPositionOrZero() {
        List<CardType> types = CardsTypeUtil.getCardTypeList(context);
        Card card = DefaultCardUtil.getNewCard(context);
        card.setCardTypeId(25);

        // Type id 25 sits at position 4 of the list, the same index CardEditorTest selects to save
        // 25.
        assertEquals(4, CardsTypeUtil.getTypeIndexFromCard(types, CardsTypeUtil.getCardTypeFromCard(context, card)));
        CardType unknown = types.get(2);
        // A real type with its id changed to 999 is searched in a sublist holding only positions 0
        // and 1. It finds no match, so the result is 0, the same value a match at the first
        // position would give.
        unknown.id = 999;
        assertEquals(0, CardsTypeUtil.getTypeIndexFromCard(types.subList(0, 2), unknown));
    }
}
