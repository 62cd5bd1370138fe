/*
 * Holds one bank contact entry and passes it between Android components as a Parcel. An entry is
 * either name-only (type 1) or a full entry with account number and bank code (type 0). The Parcel
 * constructor must read the fields in the same order that writeToParcel writes them.
 */
package com.meltara.quickpush.ui.open.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelContactBankBean implements Parcelable {

    public static final Creator<ModelContactBankBean> CREATOR = new Creator<ModelContactBankBean>() {
        @Override
        public ModelContactBankBean createFromParcel(Parcel source) {
            return new ModelContactBankBean(source);
        }

        @Override
        public ModelContactBankBean[] newArray(int size) {
            return new ModelContactBankBean[size];
        }
    };
    public String name;
    public String bankNo;
    public String bankCode;
    /**
     * Set by the constructor used: 1 for the name-only form and 0 for the three-field form.
     */
    public int    type;

    public ModelContactBankBean(String name) {
        this.name = name;
        this.type = 1;//类型标记
    }

    public ModelContactBankBean(String name, String bankNo, String bankCode) {
        this.name = name;
        this.bankNo = bankNo;
        this.bankCode = bankCode;
        this.type = 0;//类型标记
    }

    /**
     * The order is name, bankNo, bankCode, then type, matching writeToParcel. Reordering either
     * side shifts every later field.
     */
    protected ModelContactBankBean(Parcel in) {
        this.name = in.readString();
        this.bankNo = in.readString();
        this.bankCode = in.readString();
        this.type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.bankNo);
        dest.writeString(this.bankCode);
        dest.writeInt(this.type);
    }
}
