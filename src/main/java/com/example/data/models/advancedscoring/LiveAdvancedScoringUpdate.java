/*
 * Extends AdvancedScore with one extra string, scoreKey, and relies on the implicit call to the
 * parent constructor for the default values and the createdAt stamp.
 */
package com.example.data.models.advancedscoring;

import java.io.Serializable;

public class LiveAdvancedScoringUpdate extends AdvancedScore implements Serializable {

    private String scoreKey;

    public LiveAdvancedScoringUpdate() {
    }

    public String getScoreKey() {
        return scoreKey;
    }

    public void setScoreKey(String scoreKey) {
        this.scoreKey = scoreKey;
    }
}
