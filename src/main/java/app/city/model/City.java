/*
 * Data holder for one city, Parcelable so it can travel in an Intent or Bundle. writeToParcel and
 * the Parcel constructor must keep the same field order: six strings, then hot as one byte. Adding
 * a field means changing both in step, or every later value is read into the wrong field.
 */
package app.city.model;

import android.os.Parcel;
import android.os.Parcelable;

public class City implements Parcelable {

    /**
     * 拼音
     */
    public String pinyin;
    /**
     * 省市对应code
     */
    public String provinceCode;
    /**
     * 城市名称
     */
    public String cityName;
    /**
     * 城市对应code
     */
    public String cityCode;
    /**
     * 城市 首字母
     */
    public String sortLetter;
    /**
     * 城市邮编
     */
    public String zipCode;
    /**
     * 是否是热门
     */
    public boolean hot;

    public City() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pinyin);
        dest.writeString(this.provinceCode);
        dest.writeString(this.cityName);
        dest.writeString(this.cityCode);
        dest.writeString(this.sortLetter);
        dest.writeString(this.zipCode);
        // hot travels as byte 1 or 0, and the reader treats any non-zero byte as true.
        dest.writeByte(this.hot ? (byte) 1 : (byte) 0);
    }

    public City(Parcel in) {
        this.pinyin = in.readString();
        this.provinceCode = in.readString();
        this.cityName = in.readString();
        this.cityCode = in.readString();
        this.sortLetter = in.readString();
        this.zipCode = in.readString();
        this.hot = in.readByte() != 0;
    }

    /**
     * Required by Parcelable; unparceling goes through the Parcel constructor.
     */
    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel source) {
            return new City(source);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
