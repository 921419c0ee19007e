package com.pelvora.milagro.Room.comment;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One special instruction typed for one unit (qty is the unit's zero-based position) of an item in
 * a category, stored in comments_data.
 */
@Entity(tableName = "comments_data")
public class Comments {

    @PrimaryKey(autoGenerate = true)
    private int commentId;

    private int qty;

    private String comment;

    private int itemId;

    private int categoryId;

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }
}
