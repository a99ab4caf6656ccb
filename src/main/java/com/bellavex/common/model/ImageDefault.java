package com.bellavex.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * An image the server stores: its id and the absolute URL it loads from. Declared in Java so that
 * Kotlin callers can read defaultPath both as a property and through getDefaultPath(), and can
 * reach the creator both as CREATOR and through the static createFromParcel.
 */
public class ImageDefault implements Parcelable {

  @SerializedName("_id")
  private String id;

  @SerializedName("default_path")
  private String defaultPath;

  @SerializedName("default_thumbnail")
  private String defaultThumbnail;

  public ImageDefault() {
  }

  public ImageDefault(String id, String defaultPath) {
    this.id = id;
    this.defaultPath = defaultPath;
  }

  protected ImageDefault(Parcel in) {
    this(in.readString(), in.readString());
    defaultThumbnail = in.readString();
  }

  public String getId() {
    return id;
  }

  public String getDefaultThumbnail() {
    return defaultThumbnail;
  }

  public String getDefaultPath() {
    return defaultPath;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(defaultPath);
    dest.writeString(defaultThumbnail);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static ImageDefault createFromParcel(Parcel in) {
    return new ImageDefault(in);
  }

  public static final Creator<ImageDefault> CREATOR = new Creator<ImageDefault>() {
    @Override
    public ImageDefault createFromParcel(Parcel in) {
      return new ImageDefault(in);
    }

    @Override
    public ImageDefault[] newArray(int size) {
      return new ImageDefault[size];
    }
  };
}
