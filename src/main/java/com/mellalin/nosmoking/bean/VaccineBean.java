/*
 * Holds the vaccine schedule data: VaccineBean pairs a time label with its list of vaccines, and
 * each Vaccine carries eight text fields that are written to and read back from a Parcel in one
 * fixed order. The Parcel constructor and writeToParcel must stay in step. If a field is added,
 * removed or moved in one but not the other, every later field is read into the wrong member.
 */
package com.mellalin.nosmoking.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One time group of the vaccine schedule in assets/vaccine.json: the age it applies to and the
 * vaccines given then.
 */
public class VaccineBean {

    private String time;
    private List<Vaccine> list;

    public String getTime() {
        return time;
    }

    public List<Vaccine> getList() {
        return list;
    }

    /**
     * One vaccine; Parcelable so it can travel to VaccineDetActivity in the extras. count is kept
     * as text, as it goes to setText. The last four sections may be absent.
     */
    public static class Vaccine implements Parcelable {

        private String name;
        private String count;
        private String briefing;
        private String effect;
        private String considerations;
        private String nursing;
        private String reminder;
        private String replace;

        /**
         * Reads the eight strings in exactly the order writeToParcel writes them. A field written
         * as null comes back as null from readString, so absent sections stay null on the
         * receiving side.
         */
        protected Vaccine(Parcel in) {
            name = in.readString();
            count = in.readString();
            briefing = in.readString();
            effect = in.readString();
            considerations = in.readString();
            nursing = in.readString();
            reminder = in.readString();
            replace = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(count);
            dest.writeString(briefing);
            dest.writeString(effect);
            dest.writeString(considerations);
            dest.writeString(nursing);
            dest.writeString(reminder);
            dest.writeString(replace);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android rebuilds Parcelables through this public static field named CREATOR:
         * createFromParcel restores one Vaccine from the stream through the constructor above, and
         * newArray supplies typed arrays of them.
         */
        public static final Creator<Vaccine> CREATOR = new Creator<Vaccine>() {
            @Override
            public Vaccine createFromParcel(Parcel in) {
                return new Vaccine(in);
            }

            @Override
            public Vaccine[] newArray(int size) {
                return new Vaccine[size];
            }
        };

        public String getName() {
            return name;
        }

        public String getCount() {
            return count;
        }

        public String getBriefing() {
            return briefing;
        }

        public String getEffect() {
            return effect;
        }

        public String getConsiderations() {
            return considerations;
        }

        public String getNursing() {
            return nursing;
        }

        public String getReminder() {
            return reminder;
        }

        public String getReplace() {
            return replace;
        }
    }
}
