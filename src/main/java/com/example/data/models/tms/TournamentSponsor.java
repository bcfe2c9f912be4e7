/*
 * Read-only sponsor record. Its fields have no setters or constructor arguments here, so every
 * value comes from outside and is exposed through a getter. Snake_case field names such as
 * mobile_logo are kept as written. holes lists the round holes the sponsor owns and stays null
 * unless filled in.
 */
package com.example.data.models.tms;

import java.util.List;

/**
 * A tournament sponsor: name, logos, message, website and the round holes it owns.
 */
public class TournamentSponsor {
    private String id;
    private String name;
    private String logo;
    private String mobile_logo;
    private String message;
    private String website;
    private String sponsorship_type;
    private List<TournamentSponsorRoundHole> holes;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getLogo() { return logo; }
    public String getMobile_logo() { return mobile_logo; }
    public String getMessage() { return message; }
    public String getWebsite() { return website; }
    public String getSponsorship_type() { return sponsorship_type; }
    public List<TournamentSponsorRoundHole> getHoles() { return holes; }
}
