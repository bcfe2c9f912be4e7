/*
 * Describes a golf course as a mutable, parcelable value: descriptive strings, a total hole count,
 * a playable hole range, an opening date, a virtual flag, its tees and any component courses. A
 * second constructor joins a front and a back course into one 18-hole course. The new course's
 * component list holds both originals, and its single tee is built from both. Instances pass
 * between Android components through writeToParcel and the private Parcel constructor, which must
 * read fields in exactly the order they are written; component courses nest recursively through
 * CREATOR.
 */
package com.example.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class CourseDetails implements Parcelable {

    private String igolfId;
    private String slug;
    private String name;
    private String green;
    private String holeType;
    private String category;
    private String designer;
    private int holes;
    /**
     * Hole range defaults to 1 through 18; the combining constructor keeps these defaults, while
     * the Parcel constructor and the setters overwrite them.
     */
    private int startingHole=1;
    private int endingHole=18;
    private DateTime openedOn;
    /**
     * Boxed Boolean that starts false; it is written to the parcel as a single byte.
     */
    private Boolean virtual=false;

    private List<Tee> tees=new ArrayList<>();
    /**
     * Empty for a plain course; the combining constructor fills it with exactly the front and back
     * courses, in that order.
     */
    private ArrayList<CourseDetails> componentCourses=new ArrayList<CourseDetails>();

    public String getCategory() {
        return category;
    }

    public ArrayList<CourseDetails> getComponentCourses() {
        return componentCourses;
    }

    public String getDesigner() {
        return designer;
    }

    public int getEndingHole() {
        return endingHole;
    }

    public int getFirstHole(){
        return startingHole;
    }
    public String getGreen() {
        return green;
    }

    public String getHoleType() {
        return holeType;
    }

    public int getHoles() {
        return holes;
    }

    public String getIgolfId() {
        return igolfId;
    }

    /**
     * Caps the ending hole at the hole count: with holes 9 and the default endingHole 18 it
     * returns 9; with holes 18 and endingHole 9 it also returns 9.
     */
    public int getLastHole() {
        return endingHole>holes?holes:endingHole;
    }
    public String getName() {
        return name;
    }

    /**
     * Leaves every field at its initializer: empty tee and component lists, virtual false, range 1
     * to 18, and strings null.
     */
    public CourseDetails() {
        super();

    }

    /**
     * The name becomes the front name, a slash, then the back name, so "North" and "South" give
     * "North/South". Slug, green, hole type, category, designer and opening date come from the
     * front course only. igolfId stays null and the hole range keeps its 1 to 18 defaults.
     */
    public CourseDetails(CourseDetails frontCourse,CourseDetails backCourse,int teeNumberToCombine) {
        super();
        this.slug=frontCourse.getSlug();
        this.name=frontCourse.getName()+"/"+backCourse.getName();
        this.green=frontCourse.getGreen();
        this.holeType=frontCourse.getHoleType();
        this.category=frontCourse.getCategory();
        this.designer=frontCourse.getDesigner();
        this.holes=18;
        this.openedOn=frontCourse.getOpenedOn();
        this.componentCourses=new ArrayList<CourseDetails>();
        this.componentCourses.add(frontCourse);
        this.componentCourses.add(backCourse);
        // The combined course is virtual if either part is; both parts' virtual values are unboxed
        // here.
        this.virtual=frontCourse.virtual||backCourse.virtual?true:false;

        this.tees=new ArrayList<>();
        // The new course holds exactly one tee, built by Tee from both courses and
        // teeNumberToCombine.
        tees.add(new Tee(frontCourse, backCourse,teeNumberToCombine));
    }


    public String getSlug() {
        return slug;
    }

    public int getStartingHole() {
        return startingHole;
    }

    /**
     * Linear scan that returns the first tee whose number equals teeNumber, or null when none
     * matches or the list is empty.
     */
    public Tee getTeeNumbered(int teeNumber){
        for (Tee tee : tees) {
            if(tee.getTeeNumber()==teeNumber)
                return tee;
        }
        return null;
    }

    public List<Tee> getTees() {
        return tees;
    }

    public Boolean isVirtual() {
        return virtual;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setComponentCourses(ArrayList<CourseDetails> componentCourses) {
        this.componentCourses = componentCourses;
    }

    public void setDesigner(String designer) {
        this.designer = designer;
    }

    public void setEndingHole(int endingHole) {
        this.endingHole = endingHole;
    }

    public void setGreen(String green) {
        this.green = green;
    }

    public void setHoleType(String holeType) {
        this.holeType = holeType;
    }

    public void setHoles(int holes) {
        this.holes = holes;
    }

    public void setIgolfId(String igolfId) {
        this.igolfId = igolfId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenedOn(DateTime openedOn) {
        this.openedOn = openedOn;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setStartingHole(int startingHole) {
        this.startingHole = startingHole;
    }

    public void setTees(List<Tee> tees) {
        this.tees = tees;
    }

    public void setVirtual(Boolean virtual) {
        this.virtual = virtual;
    }

    public DateTime getOpenedOn() {
        return openedOn;
    }

    /**
     * Inclusive count from the stored range, so 10 to 18 gives 9; it reads endingHole directly
     * rather than the capped value from getLastHole.
     */
    public int getNumberOfHolesToPlay() {
        return endingHole - startingHole + 1;
    }

    /**
     * Reads fields in the same order writeToParcel writes them; reordering either side without the
     * other shifts every later field.
     */
    private CourseDetails(Parcel in) {
        slug = in.readString();
        name = in.readString();
        green = in.readString();
        holeType = in.readString();
        category = in.readString();
        designer = in.readString();
        holes = in.readInt();
        startingHole = in.readInt();
        endingHole = in.readInt();
        // The Joda DateTime travels as a Serializable object and is cast back on read.
        openedOn = (DateTime) in.readSerializable();
        igolfId = in.readString();
        // A byte of 1 means true; any nonzero byte reads back as true.
        virtual = in.readByte() != 0;
        tees = in.createTypedArrayList(Tee.CREATOR);
        // Nested component courses are rebuilt through this class's own CREATOR, so a combined
        // course carries its two parts recursively.
        componentCourses = in.createTypedArrayList(CourseDetails.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here defines the parcel layout that the private constructor expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(slug);
        dest.writeString(name);
        dest.writeString(green);
        dest.writeString(holeType);
        dest.writeString(category);
        dest.writeString(designer);
        dest.writeInt(holes);
        dest.writeInt(startingHole);
        dest.writeInt(endingHole);
        dest.writeSerializable(openedOn);
        dest.writeString(igolfId);
        dest.writeByte((byte) (virtual ? 1 : 0));
        dest.writeTypedList(tees);
        dest.writeTypedList(componentCourses);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<CourseDetails> CREATOR = new Parcelable.Creator<CourseDetails>() {
        @Override
        public CourseDetails createFromParcel(Parcel in) {
            return new CourseDetails(in);
        }

        @Override
        public CourseDetails[] newArray(int size) {
            return new CourseDetails[size];
        }
    };
}
