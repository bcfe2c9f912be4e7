/*
 * Named moments, each pairing a string momentId with an int priority that is fixed at declaration
 * and read through getters.
 */
package com.example.data.models;

public enum TelvonoMoment {
    FIRST_CHECKIN("1",1),
    FIRST_ROUND_PLAYED("2",1),
    HOLE_IN_ONE("3",3),
    EAGLE_STREAK("4",4),
    BIRDIE_STREAK("5",14),
    EAGLE("6",8),
    BIRDIE("7",15),
    BEST_ROUND("8",2),
    MOST_EAGLES("9",5),
    MOST_BIRDIES("10",6),
    MOST_PARS("11",7),
    CHECKIN_FACEBOOK("12",4),
    CHECKIN_TWITTER("13",3),
    CHECKIN_FACEBOOK_AND_TWITTER("14",2),
    TRIPLE_BOGEY("15",20),
    ROUND_PLAYED("16",22),
    CHECKIN("17",5),
    INVITE_FRIEND("Invite Friend",1),
    SHARE_ROUND("Share Round",9999),
    GHIN("GHIN",16),
    MOST_GIR("most_gir",9),
    FEWEST_GIR("fewest_gir",17),
    MOST_FIR("most_fir",10),
    FEWEST_FIR("fewest_fir",18),
    MOST_PUTTS("most_putts",19),
    FEWEST_PUTTS("fewest_putts",11),
    MOST_PENALTIES("most_penalties", 21),
    ONE_PUTT("one_putt", 12),
    SCRAMBLING("scrambling", 13);



    /**
     * Ids mix the numeric strings "1" to "17" with word ids such as "most_gir", so any comparison
     * must match the exact string.
     */
    private String momentId;
    /**
     * Priorities repeat; for example, FIRST_CHECKIN, FIRST_ROUND_PLAYED and INVITE_FRIEND all use
     * 1, so sorting by priority alone leaves ties.
     */
    private int priority;

    private TelvonoMoment(String momentId, int priority) {
        this.momentId = momentId;
        this.priority = priority;
    }

    public String getMomentId() {

        return momentId;
    }

    public int getPriority() {
        return priority;
    }
}
