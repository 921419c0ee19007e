/*
 * Keeps a background terminal task for an activity inside a DataFragment tagged with the
 * activity's local class name plus "Data", so a new activity instance can find that task again and
 * rebind to it. Subclasses supply the progress dialog, the work body in run() and the completion
 * callback onTaskCompleted().
 */
package com.pelvora.milagro.PaxPayment;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.pelvora.milagro.Fragment.DataFragment;

/***
 * 用于封装各Activity的异步任务逻辑与核心业务分离
 */
abstract class BaseFragmentActivity extends FragmentActivity implements Runnable {

    /**
     * 任务执行实体
     */
    protected AsyncPosLinkTask mTask;
    protected DataFragment dataFragment;

    /**
     * Looks up the fragment by tag and adds a new one if none exists, then takes whatever task it
     * holds and points that task at this activity; mTask stays null when the fragment holds no
     * task, and the caller must then create one.
     */
    public void setTask(String taskType) {
        FragmentManager fm = getSupportFragmentManager();
        dataFragment = (DataFragment) fm.findFragmentByTag(this.getLocalClassName() + "Data");
        // create the fragment and data the first time
        if (dataFragment == null) {
            // add the fragment
            dataFragment = new DataFragment();
            fm.beginTransaction().add(dataFragment, this.getLocalClassName() + "Data").commit();
        }
        mTask = (AsyncPosLinkTask) dataFragment.getData();
        if (mTask != null) {
            mTask.setActivity(this);
        }
    }

    abstract DialogFragment createDialog();

    /**
     * 任务完成操作，刷新界面
     */
    abstract void onTaskCompleted();

    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    public void run() {

    }

}
