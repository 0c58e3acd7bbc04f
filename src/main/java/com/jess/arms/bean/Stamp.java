/*
 * Adds no fields of its own; the CREATOR lets parcels read back as Stamp objects, with all reading
 * left to the UserSeal constructor.
 */
package com.jess.arms.bean;

import android.os.Parcel;

/**
 * A seal ("stamp") another user put on the current user, as pushed by the IM custom message 1311
 * and shown by the stamp screen; the fields, JSON keys and parcel layout of {@link UserSeal}.
 */
public class Stamp extends UserSeal {

    protected Stamp(Parcel in) {
        super(in);
    }

    /**
     * newArray returns a Stamp[] rather than a UserSeal[].
     */
    public static final Creator<Stamp> CREATOR = new Creator<Stamp>() {
        @Override
        public Stamp createFromParcel(Parcel in) {
            return new Stamp(in);
        }

        @Override
        public Stamp[] newArray(int size) {
            return new Stamp[size];
        }
    };
}
