/*
 * Represents a login reply (message, success flag and user details) that can be passed between
 * Android components as a Parcel or written with Java serialization. writeToParcel and the Parcel
 * constructors must write and read fields in the same order, both in the outer class and in
 * DataGetSet, which the outer class writes as a nested Parcelable. Getters and setters are plain
 * accessors without checks.
 */
package com.elvolor.reecosys.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class LoginResponseNew implements Parcelable, Serializable {
    /**
     * Message :
     * Success : false
     * Data : {"IsNewUser":false,"id":0,"name":"","email":"","contact":"","profile_image": ""}
     */

    public LoginResponseNew() {
    }

    private String Message = "";
    private boolean Success = false;
    /**
     * Starts as an empty DataGetSet so getData is non-null on a fresh object; setData(null), or a
     * null read back from a Parcel, can still make it null.
     */
    private DataGetSet Data = new DataGetSet();

    protected LoginResponseNew(Parcel in) {
        // Reads Message, then Success from one byte where any non-zero value means true, then
        // Data; this order must mirror writeToParcel.
        Message = in.readString();
        Success = in.readByte() != 0;
        // DataGetSet's class loader is passed so its CREATOR can be found when the nested object
        // is rebuilt.
        Data = in.readParcelable(DataGetSet.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel;
     * newArray serves typed arrays.
     */
    public static final Creator<LoginResponseNew> CREATOR = new Creator<LoginResponseNew>() {
        @Override
        public LoginResponseNew createFromParcel(Parcel in) {
            return new LoginResponseNew(in);
        }

        @Override
        public LoginResponseNew[] newArray(int size) {
            return new LoginResponseNew[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Message);
        // The flag is written as one byte, 1 for true and 0 for false, to match the read in the
        // constructor.
        dest.writeByte((byte) (Success ? 1 : 0));
        dest.writeParcelable(Data, flags);
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean success) {
        Success = success;
    }

    public DataGetSet getData() {
        return Data;
    }

    public void setData(DataGetSet data) {
        Data = data;
    }

    /**
     * Nested record for user details. It is Parcelable for the writeParcelable call above, and
     * Serializable because Java serialization of the outer class must also write its Data field.
     */
    public static class DataGetSet implements Parcelable, Serializable {
        public DataGetSet() {
        }

        /**
         * IsNewUser : false
         * id : 0
         * name :
         * email :
         * contact :
         * profile_image :
         */

        private boolean IsNewUser = false;
        private int id = 0;
        private String name = "";
        private String email = "";
        private String contact = "";
        private String profile_image = "";

        /**
         * Read order is the flag byte, the int id, then the name, email, contact and profile_image
         * strings; a new field must go in at the same position here and in writeToParcel.
         */
        protected DataGetSet(Parcel in) {
            IsNewUser = in.readByte() != 0;
            id = in.readInt();
            name = in.readString();
            email = in.readString();
            contact = in.readString();
            profile_image = in.readString();
        }

        /**
         * Rebuilds DataGetSet for the outer constructor's readParcelable call.
         */
        public static final Creator<DataGetSet> CREATOR = new Creator<DataGetSet>() {
            @Override
            public DataGetSet createFromParcel(Parcel in) {
                return new DataGetSet(in);
            }

            @Override
            public DataGetSet[] newArray(int size) {
                return new DataGetSet[size];
            }
        };

        public boolean isIsNewUser() {
            return IsNewUser;
        }

        public void setIsNewUser(boolean IsNewUser) {
            this.IsNewUser = IsNewUser;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getProfile_image() {
            return profile_image;
        }

        public void setProfile_image(String profile_image) {
            this.profile_image = profile_image;
        }

        @Override
        public int describeContents() {
            // 0 declares no special contents such as file descriptors; the same holds for the
            // outer class.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must match the Parcel constructor above field for field.
            dest.writeByte((byte) (IsNewUser ? 1 : 0));
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(email);
            dest.writeString(contact);
            dest.writeString(profile_image);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
