package com.tz.gg.zz.citypicker.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.city.picker.lib.core.Colors;
import app.city.picker.lib.core.Drawables;

/** How the city picker looks and where its city database lies (no default: CityDao's own name is a hidden string); a caller may pass its own in the intent. */
public class Options implements Parcelable {
    public Context context;
    public boolean locateEnabled = true;
    public String[] hotCityNames;
    public int historyCount = 6;
    public int titleBackground = Colors.white;
    public float searchTextSize = 14;
    public int searchTextColor;
    public int searchBackground = Drawables.button_selector;
    public int backIcon = Drawables.open_icon_back_white;
    public int indexTextColor;
    public float indexTextSize = 12;
    public boolean translucentStatusBar;
    public String databaseName;

    public Options(Context context) {
        this.context = context;
        searchTextColor = context.getResources().getColor(Colors.black);
        indexTextColor = searchTextColor;
    }

    public Options(Parcel in) {
        locateEnabled = in.readByte() != 0;
        hotCityNames = in.createStringArray();
        historyCount = in.readInt();
        titleBackground = in.readInt();
        searchTextSize = in.readFloat();
        searchTextColor = in.readInt();
        searchBackground = in.readInt();
        backIcon = in.readInt();
        indexTextColor = in.readInt();
        indexTextSize = in.readFloat();
        translucentStatusBar = in.readByte() != 0;
        databaseName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(locateEnabled ? (byte) 1 : (byte) 0);
        dest.writeStringArray(hotCityNames);
        dest.writeInt(historyCount);
        dest.writeInt(titleBackground);
        dest.writeFloat(searchTextSize);
        dest.writeInt(searchTextColor);
        dest.writeInt(searchBackground);
        dest.writeInt(backIcon);
        dest.writeInt(indexTextColor);
        dest.writeFloat(indexTextSize);
        dest.writeByte(translucentStatusBar ? (byte) 1 : (byte) 0);
        dest.writeString(databaseName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Options> CREATOR = new Creator<Options>() {
        @Override
        public Options createFromParcel(Parcel source) {
            return new Options(source);
        }

        @Override
        public Options[] newArray(int size) {
            return new Options[size];
        }
    };
}
