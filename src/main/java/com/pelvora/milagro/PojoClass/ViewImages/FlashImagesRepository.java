/*
 * Wraps FlashDao for callers that hold a Context. Reads run synchronously on the calling thread,
 * while inserts and deletes are each handed to a new AsyncTask and return at once.
 */
package com.pelvora.milagro.PojoClass.ViewImages;

import android.content.Context;
import android.os.AsyncTask;

import com.pelvora.milagro.Room.AppDatabase;

import java.util.List;

public class FlashImagesRepository
{
    private List<FlashImage> flashImages;
    public FlashDao flashDao;

    public FlashImagesRepository(Context context)
    {
        AppDatabase db = AppDatabase.getDatabase(context);
        flashDao = db.flashDao();
    }

    public List<FlashImage> getFlashImages()
    {
        // Runs the query on the caller's thread and returns a fresh list each call.
        return flashDao.getAllImages();
    }

    public void addFlashImage(FlashImage images)
    {
        // execute uses AsyncTask's default serial executor, so adds and deletes run in the order
        // they are submitted. A read made right after this call may not yet see the new image.
        new InsertFlashData(flashDao).execute(images);
    }

    public void deleteFlashImage(FlashImage image)
    {
        new DeleteFlashImage(flashDao).execute(image);
    }

    private static class InsertFlashData extends AsyncTask<FlashImage, Void, Void>
    {
        private final FlashDao mAsyncTaskDao;

        public InsertFlashData(FlashDao dao)
        {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final FlashImage... params)
        {
            // Only the first argument is used; execute is always called with a single image.
            mAsyncTaskDao.addImage(params[0]);
            return null;
        }
    }

    private static class DeleteFlashImage extends AsyncTask<FlashImage, Void, Void>
    {
        private final FlashDao mAsyncTaskDao;

        public DeleteFlashImage(FlashDao dao)
        {
            mAsyncTaskDao = dao;
        }

        @Override
        protected Void doInBackground(final FlashImage... params)
        {
            mAsyncTaskDao.deleteImage(params[0]);
            return null;
        }
    }
}
