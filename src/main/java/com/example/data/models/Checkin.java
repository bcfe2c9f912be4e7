/*
 * Records a check-in that links a Course and a User, holding the nested objects next to their ids,
 * a count, and creation and update times, and moves it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must process the fields in the same order. The nested
 * Course and User are written as Parcelables and the two times through Java serialization.
 */
package com.example.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;

public class Checkin implements Parcelable {

    private Course course;
    private User user;
    private int count;
    private String userId;
    private String courseId;
    /**
     * Exposed through getId and setId despite the underscore in the field name.
     */
    private String _id;
    private DateTime createdAt;
    private DateTime updatedAt;

    public int getCount() {
        return count;
    }

    public Course getCourse() {
        return course;
    }

    public String getCourseId() {
        return courseId;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public String getId() {
        return _id;
    }

    public DateTime getUpdatedAt() {
        return updatedAt;
    }

    public User getUser() {
        return user;
    }

    public String getUserId() {
        return userId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCourse(Course course) {
        this.course = course;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(String id) {
        this._id = id;
    }

    public void setUpdatedAt(DateTime updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name before the data, so a null course or user is
        // allowed and reads back as null.
        dest.writeParcelable(course, flags);
        dest.writeParcelable(user, flags);
        dest.writeInt(count);
        dest.writeString(userId);
        dest.writeString(courseId);
        dest.writeString(_id);
        dest.writeSerializable(createdAt);
        dest.writeSerializable(updatedAt);
    }

    public Checkin() {
    }

    /**
     * Must mirror the order used by writeToParcel. Each nested object is read with its own class's
     * loader so Android can instantiate it.
     */
    public Checkin(Parcel in) {
        course = (Course) in.readParcelable(Course.class.getClassLoader());
        user = (User) in.readParcelable(User.class.getClassLoader());
        count = in.readInt();
        userId = in.readString();
        courseId = in.readString();
        _id = in.readString();
        createdAt = (DateTime) in.readSerializable();
        updatedAt = (DateTime) in.readSerializable();
    }

    /**
     * Android finds this static field by name when it rebuilds a Checkin from a Parcel.
     */
    public static final Parcelable.Creator<Checkin> CREATOR
            = new Parcelable.Creator<Checkin>() {
        public Checkin createFromParcel(Parcel in) {
            return new Checkin(in);
        }

        public Checkin[] newArray(int size) {
            return new Checkin[size];
        }
    };
}
