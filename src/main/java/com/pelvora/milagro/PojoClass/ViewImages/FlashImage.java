package com.pelvora.milagro.PojoClass.ViewImages;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An image picked for the login screen's slider, stored as its raw bytes in flashImages.
 */
@Entity(tableName = "flashImages")
public class FlashImage
{
    @PrimaryKey(autoGenerate = true)
    public int id;

    public byte[] image;

    public FlashImage()
    {
    }

    public FlashImage(byte[] image)
    {
        this.image = image;
    }

    public byte[] getImage()
    {
        return image;
    }
}
