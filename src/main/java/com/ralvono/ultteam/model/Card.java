package com.ralvono.ultteam.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A player card as stored by greenDAO in the CARD table. cardTypeId and nationalityId are public
 * because CardsTypeUtil and NationalitiesUtil read them as fields.
 */
@Entity
public class Card {

    @Id(autoincrement = true)
    private Long id;
    private String name;
    private String typeLabel;
    private String typeValue;
    private String stat1;
    private String stat2;
    private String stat3;
    private String stat4;
    private String stat5;
    private String stat6;
    private String stat1Label;
    private String stat2Label;
    private String stat3Label;
    private String stat4Label;
    private String stat5Label;
    private String stat6Label;
    private String basic;
    private boolean isGoalKeeper;
    private String imagePath;
    public int cardTypeId;
    public int nationalityId;

    @Generated
    public Card(Long id, String name, String typeLabel, String typeValue, String stat1, String stat2, String stat3, String stat4, String stat5, String stat6, String stat1Label, String stat2Label, String stat3Label, String stat4Label, String stat5Label, String stat6Label, String basic, boolean isGoalKeeper, String imagePath, int cardTypeId, int nationalityId) {
        this.id = id;
        this.name = name;
        this.typeLabel = typeLabel;
        this.typeValue = typeValue;
        this.stat1 = stat1;
        this.stat2 = stat2;
        this.stat3 = stat3;
        this.stat4 = stat4;
        this.stat5 = stat5;
        this.stat6 = stat6;
        this.stat1Label = stat1Label;
        this.stat2Label = stat2Label;
        this.stat3Label = stat3Label;
        this.stat4Label = stat4Label;
        this.stat5Label = stat5Label;
        this.stat6Label = stat6Label;
        this.basic = basic;
        this.isGoalKeeper = isGoalKeeper;
        this.imagePath = imagePath;
        this.cardTypeId = cardTypeId;
        this.nationalityId = nationalityId;
    }

    @Generated
    public Card() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypeLabel() {
        return this.typeLabel;
    }

    public void setTypeLabel(String typeLabel) {
        this.typeLabel = typeLabel;
    }

    public String getTypeValue() {
        return this.typeValue;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }

    public String getStat1() {
        return this.stat1;
    }

    public void setStat1(String stat1) {
        this.stat1 = stat1;
    }

    public String getStat2() {
        return this.stat2;
    }

    public void setStat2(String stat2) {
        this.stat2 = stat2;
    }

    public String getStat3() {
        return this.stat3;
    }

    public void setStat3(String stat3) {
        this.stat3 = stat3;
    }

    public String getStat4() {
        return this.stat4;
    }

    public void setStat4(String stat4) {
        this.stat4 = stat4;
    }

    public String getStat5() {
        return this.stat5;
    }

    public void setStat5(String stat5) {
        this.stat5 = stat5;
    }

    public String getStat6() {
        return this.stat6;
    }

    public void setStat6(String stat6) {
        this.stat6 = stat6;
    }

    public String getStat1Label() {
        return this.stat1Label;
    }

    public void setStat1Label(String stat1Label) {
        this.stat1Label = stat1Label;
    }

    public String getStat2Label() {
        return this.stat2Label;
    }

    public void setStat2Label(String stat2Label) {
        this.stat2Label = stat2Label;
    }

    public String getStat3Label() {
        return this.stat3Label;
    }

    public void setStat3Label(String stat3Label) {
        this.stat3Label = stat3Label;
    }

    public String getStat4Label() {
        return this.stat4Label;
    }

    public void setStat4Label(String stat4Label) {
        this.stat4Label = stat4Label;
    }

    public String getStat5Label() {
        return this.stat5Label;
    }

    public void setStat5Label(String stat5Label) {
        this.stat5Label = stat5Label;
    }

    public String getStat6Label() {
        return this.stat6Label;
    }

    public void setStat6Label(String stat6Label) {
        this.stat6Label = stat6Label;
    }

    public String getBasic() {
        return this.basic;
    }

    public void setBasic(String basic) {
        this.basic = basic;
    }

    public boolean getIsGoalKeeper() {
        return this.isGoalKeeper;
    }

    public void setIsGoalKeeper(boolean isGoalKeeper) {
        this.isGoalKeeper = isGoalKeeper;
    }

    public String getImagePath() {
        return this.imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getCardTypeId() {
        return this.cardTypeId;
    }

    public void setCardTypeId(int cardTypeId) {
        this.cardTypeId = cardTypeId;
    }

    public int getNationalityId() {
        return this.nationalityId;
    }

    public void setNationalityId(int nationalityId) {
        this.nationalityId = nationalityId;
    }
}
