/*
 * Declares the Room database over nine entity classes at schema version 1 and hands out its four
 * DAOs. getDatabase lazily creates the single instance that every caller shares.
 */
package com.pelvora.milagro.Room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.pelvora.milagro.PojoClass.CouponCodeSearch.CouponSearchResponse;
import com.pelvora.milagro.PojoClass.EditModifierOption;
import com.pelvora.milagro.PojoClass.Permissions.UserPermissionDataList;
import com.pelvora.milagro.PojoClass.ResponseBody.QuickService_Response;
import com.pelvora.milagro.PojoClass.SplitConfirmListModelClass;
import com.pelvora.milagro.PojoClass.ViewImages.FlashDao;
import com.pelvora.milagro.PojoClass.ViewImages.FlashImage;
import com.pelvora.milagro.Room.comment.Comments;
import com.pelvora.milagro.Room.comment.CommentsDao;
import com.pelvora.milagro.Room.table.TableDao;
import com.pelvora.milagro.Room.table.TableFloorItem;

/**
 * The app's one local database. Room.databaseBuilder loads AppDatabase_Impl, which holds the
 * schema and the DAO implementations.
 */
@Database(entities = {QuickService_Response.Datum.class, QuickService_Response.ItemArray.class,
        SplitConfirmListModelClass.ItemModel.class, EditModifierOption.class, UserPermissionDataList.class,
        CouponSearchResponse.CouponSearchDataItem.class, TableFloorItem.class, Comments.class, FlashImage.class},
        version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // volatile, so a thread that reads it as non-null outside the lock also sees the fully built
    // database.
    private static volatile AppDatabase INSTANCE;

    // Implemented in AppDatabase_Impl, where each getter returns one DAO object per database.
    public abstract ItemAndCategoryDao itemAndCategoryDao();

    public abstract CommentsDao commentsDao();

    public abstract TableDao mTableDao();

    public abstract FlashDao flashDao();

    /**
     * One instance per process, built on the application context. Screens query on the main
     * thread (DashBoard_activity, ManagerPermissionPopup), so main-thread queries are allowed.
     */
    public static AppDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                // Checked again under the lock, because two threads can both pass the first check;
                // only the first to enter builds the database.
                if (INSTANCE == null) {
                    // The file name decides which database is opened. No migrations are given, so
                    // opening a file left at a different version makes Room throw.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "milagro_database")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
