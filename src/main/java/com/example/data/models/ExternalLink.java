/*
 * Parcelable link record holding an id, a key, a link string, a name, a link type, a display link
 * type and creation and update timestamps. The public constructor builds an instance from a
 * Parcel, reading fields in the order writeToParcel writes them, and CREATOR delegates to that
 * constructor.
 */
package com.example.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;

public class ExternalLink implements Parcelable{


    private String id;
    private DateTime updatedAt;
    private DateTime createdAt;
    private String externalLinkKey;
    private String externalLink;
    private String name;
    private String linkType;
    private String displayLinkType;


    /**
     * Parcel order is id, key, link, name, type, display type, createdAt, updatedAt, which differs
     * from the field declaration order; only the write order matters.
     */
    public ExternalLink(Parcel parcel){
        id = parcel.readString();
        externalLinkKey = parcel.readString();
        externalLink = parcel.readString();
        name = parcel.readString();
        linkType = parcel.readString();
        displayLinkType = parcel.readString();
        // The Joda DateTime values are read back as Serializable objects and cast; within this
        // class, only this constructor assigns them.
        createdAt = (DateTime) parcel.readSerializable();
        updatedAt = (DateTime) parcel.readSerializable();
    }

    public String getDisplayLinkType() {
        return displayLinkType;
    }

    public String getExternalLink() {
        return externalLink;
    }

    public String getExternalLinkKey() {
        return externalLinkKey;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getName() {
        return name;
    }

    public void setDisplayLinkType(String displayLinkType) {
        this.displayLinkType = displayLinkType;
    }

    public void setExternalLink(String externalLink) {
        this.externalLink = externalLink;
    }

    public void setExternalLinkKey(String externalLinkKey) {
        this.externalLinkKey = externalLinkKey;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must mirror the constructor's read order field for field.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {

        parcel.writeString(id);
        parcel.writeString(externalLinkKey);
        parcel.writeString(externalLink);
        parcel.writeString(name);
        parcel.writeString(linkType);
        parcel.writeString(displayLinkType);
        parcel.writeSerializable(createdAt);
        parcel.writeSerializable(updatedAt);
    }

    public static final Parcelable.Creator<ExternalLink> CREATOR = new Parcelable.Creator<ExternalLink>() {
        @Override
        public ExternalLink createFromParcel(Parcel parcel) {
            return new ExternalLink(parcel);
        }

        @Override
        public ExternalLink[] newArray(int size) {
            return new ExternalLink[size];
        }
    };
}
